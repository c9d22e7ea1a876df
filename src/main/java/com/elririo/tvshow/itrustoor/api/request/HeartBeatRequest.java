/*
 * Posts to the tvshow server's heartbeat endpoint. With a HeartBeat body, sn is the only form
 * field sent. The reply parses into an APIResponse of HeartBeatResponse.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.HeartBeatResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 心跳
 */
public class HeartBeatRequest extends APIRequest<APIResponse<HeartBeatResponse>> {
    private static final String INTERFACE = "heartbeat";

    public HeartBeatRequest(Response.Listener<APIResponse<HeartBeatResponse>> listener,
                            Response.ErrorListener errorListener) {
        super(Configuration.API_TVSHOWSERVER_URL + INTERFACE, listener, errorListener);
    }

    @Override
    public Type getType() {
        // The TypeToken keeps HeartBeatResponse visible to Gson at run time.
        return new TypeToken<APIResponse<HeartBeatResponse>>() {
        }.getType();
    }
}
