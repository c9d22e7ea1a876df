/*
 * Update-check request typed to APIResponse<UpdateTable>. Its URL is
 * Configuration.API_TVSHOWSERVER_URL followed by "check", so it moves whenever that base changes.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.UpdateTable;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 检查更新
 */
public class CheckRequest extends APIRequest<APIResponse<UpdateTable>> {
    private static final String INTERFACE = "check";

    public CheckRequest(Response.Listener<APIResponse<UpdateTable>> listener,
                                Response.ErrorListener errorListener) {
        super(Configuration.API_TVSHOWSERVER_URL + INTERFACE, listener, errorListener);
    }

    /**
     * The anonymous TypeToken subclass captures the full generic type APIResponse<UpdateTable>,
     * which a class literal cannot express because of erasure.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<UpdateTable>>() {
        }.getType();
    }
}
