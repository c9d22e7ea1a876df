/*
 * Login request typed to APIResponse<Login>, so the payload type is the same Login entity that
 * holds username and pwd.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Login;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 登陆
 */
public class LoginRequest extends APIRequest<APIResponse<Login>> {

    private static final String INTERFACE = "login";

    /**
     * The endpoint is a full literal URL and does not follow any Configuration base.
     */
    public LoginRequest(Response.Listener<APIResponse<Login>> listener,
                         Response.ErrorListener errorListener) {
        super("http://svr.api.example:3001/tvshow/login", listener, errorListener);
    }

    /**
     * Because of erasure, the anonymous TypeToken subclass is the only way here to express
     * APIResponse<Login> as a runtime Type.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<Login>>() {
        }.getType();
    }
}
