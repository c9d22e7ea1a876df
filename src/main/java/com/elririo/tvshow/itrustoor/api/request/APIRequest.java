/*
 * Base Volley request for the cloud API. The method is always POST, and the reply text becomes T
 * through the Type a subclass returns from getType. A subclass fixes the URL in its constructor. A
 * caller sets requestBody before queueing, because Volley's default body is built from getParams
 * at send time. Any parse failure becomes a ParseError for the error listener.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the request body's fields as a form and parses the answer with Gson into getType().
 * A field that is not a plain value goes as its JSON text.
 */
public abstract class APIRequest<T> extends Request<T> {

    /**
     * Shared by all requests and by APIRequestJson. It uses default settings, so fields that are
     * null are left out when serialized.
     */
    protected static final Gson GSON = new Gson();
    private final Response.Listener<T> listener;
    protected Object requestBody;

    public APIRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    public abstract Type getType();

    public void setRequestBody(Object requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (requestBody != null) {
            // Because null fields are skipped, a null field sends no form entry at all. A body
            // that does not serialize to a JSON object makes getAsJsonObject throw.
            for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(requestBody).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                // Primitives go as bare text: a String A1 is sent as A1, and a number 3 as 3.
                // Lists and nested objects go as their JSON text, e.g. [{"table":"x"}].
                params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset named in the Content-Type header, falling back to utf-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            T result = GSON.fromJson(json, getType());
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
