/*
 * Replaces both body hooks, so getParams is never consulted. The whole requestBody is serialized
 * by the shared Gson and sent as UTF-8 JSON with a matching content type.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * The same as APIRequest, but the body goes as one JSON document.
 */
public abstract class APIRequestJson<T> extends APIRequest<T> {

    public APIRequestJson(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return GSON.toJson(requestBody).getBytes(StandardCharsets.UTF_8);
    }
}
