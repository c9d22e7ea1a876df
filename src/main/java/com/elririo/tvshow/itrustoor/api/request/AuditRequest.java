/*
 * Request typed to APIResponse<Audit>. It targets Configuration.API_CARDLIB_URL plus
 * "audit_request" and extends APIRequestJson rather than APIRequest, unlike the other requests
 * here.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Audit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AuditRequest extends APIRequestJson<APIResponse<Audit>> {
    private static final String INTERFACE = "audit_request";

    public AuditRequest(Response.Listener<APIResponse<Audit>> listener,
                       Response.ErrorListener errorListener) {
        super(Configuration.API_CARDLIB_URL + INTERFACE, listener, errorListener);
    }

    /**
     * Returns APIResponse<Audit> through an anonymous TypeToken subclass, because a plain class
     * literal would lose the type argument to erasure.
     */
    @Override
    public Type getType() {
        return new TypeToken<APIResponse<Audit>>() {
        }.getType();
    }
}
