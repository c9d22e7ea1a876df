/*
 * The URL is the card library base plus card_ticket plus parame, joined as is. No separator or
 * encoding is added here, so parame must carry its own. The reply parses into an APIResponse of
 * CardTicket.
 */
package com.elririo.tvshow.itrustoor.api.request;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.CardTicket;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 新卡入库；parame 为查询串，如 ?sys=KND&card=..&sch_id=..
 */
public class CardTicketRequest extends APIRequest<APIResponse<CardTicket>> {
    private static final String INTERFACE = "card_ticket";

    public CardTicketRequest(String parame, Response.Listener<APIResponse<CardTicket>> listener,
                             Response.ErrorListener errorListener) {
        super(Configuration.API_CARDLIB_URL + INTERFACE + parame, listener, errorListener);
    }

    @Override
    public Type getType() {
        // TypeToken keeps the CardTicket argument that erasure would otherwise drop.
        return new TypeToken<APIResponse<CardTicket>>() {
        }.getType();
    }
}
