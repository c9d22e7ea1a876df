/*
 * Request typed to APIResponse<FoodResponse>; the listener receives the typed result and the error
 * listener handles failures.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.FoodResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取食谱信息
 */
public class FoodRequest extends APIRequest<APIResponse<FoodResponse>> {

    private static final String INTERFACE = "food";

    /**
     * The endpoint is a complete literal URL, so serving food data from another host means editing
     * this constructor.
     */
    public FoodRequest(Response.Listener<APIResponse<FoodResponse>> listener,
                        Response.ErrorListener errorListener) {
        super("http://svr.api.example:3001/tvshow/food", listener, errorListener);
    }

    /**
     * Captures APIResponse<FoodResponse> with an anonymous TypeToken subclass, keeping the type
     * argument that erasure would drop.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<FoodResponse>>() {
        }.getType();
    }
}
