/*
 * Request typed to APIResponse<NoticeResponse>; the listener receives the typed result and the
 * error listener handles failures.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.NoticeResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取最新通知
 */
public class NoticeRequest extends APIRequest<APIResponse<NoticeResponse>> {

    private static final String INTERFACE = "notice";

    /**
     * The literal URL is on the same host and port as the food, honor and login requests, so a
     * host move needs the same edit in all four.
     */
    public NoticeRequest(Response.Listener<APIResponse<NoticeResponse>> listener,
                           Response.ErrorListener errorListener) {
        super("http://svr.api.example:3001/tvshow/notice", listener, errorListener);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument NoticeResponse available at
     * runtime.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<NoticeResponse>>() {
        }.getType();
    }
}
