/*
 * Posts form-encoded data to the tvshow server's attends endpoint. The listener gets an
 * APIResponse whose data list holds Attends items.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Attends;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 上传考勤
 */
public class AttendsRequest extends APIRequest<APIResponse<Attends>> {
    private static final String INTERFACE = "attends";

    public AttendsRequest(Response.Listener<APIResponse<Attends>> listener,
                          Response.ErrorListener errorListener) {
        super(Configuration.API_TVSHOWSERVER_URL + INTERFACE, listener, errorListener);
    }

    @Override
    public Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds Attends
        // elements rather than plain maps.
        return new TypeToken<APIResponse<Attends>>() {
        }.getType();
    }
}
