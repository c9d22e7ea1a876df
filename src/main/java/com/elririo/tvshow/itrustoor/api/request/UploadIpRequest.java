/*
 * Request typed to APIResponse<UploadIp>. It is sent to a different port and path from the other
 * literal endpoints.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.UploadIp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 上传IP给服务器
 */
public class UploadIpRequest extends APIRequest<APIResponse<UploadIp>> {
    private static final String INTERFACE = "add";

    public UploadIpRequest(Response.Listener<APIResponse<UploadIp>> listener,
                           Response.ErrorListener errorListener) {
        // The endpoint is a complete literal URL, so changing the target means editing this line.
        super("http://svr.api.example:4444/api/chd/stbip/add", listener, errorListener);
    }

    /**
     * Supplies APIResponse<UploadIp> as a runtime Type through an anonymous TypeToken subclass.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<UploadIp>>() {
        }.getType();
    }
}
