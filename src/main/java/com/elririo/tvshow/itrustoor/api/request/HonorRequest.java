/*
 * Request typed to APIResponse<HonorResponse>; the listener receives the typed result and the
 * error listener handles failures.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.HonorResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取校园事迹
 */
public class HonorRequest extends APIRequest<APIResponse<HonorResponse>> {

    private static final String INTERFACE = "honor";

    /**
     * The URL is a fixed literal rather than a Configuration base, so a host change means editing
     * it here.
     */
    public HonorRequest(Response.Listener<APIResponse<HonorResponse>> listener,
                         Response.ErrorListener errorListener) {
        super("http://svr.api.example:3001/tvshow/honor", listener, errorListener);
    }

    /**
     * Uses an anonymous TypeToken subclass so the runtime Type still carries the HonorResponse
     * argument.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<HonorResponse>>() {
        }.getType();
    }
}
