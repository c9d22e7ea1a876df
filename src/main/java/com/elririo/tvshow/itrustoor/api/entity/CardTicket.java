/*
 * Record naming one card together with a sys string and a long sch_id, mirroring Audit's first two
 * fields.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class CardTicket {
    public String sys;
    /**
     * This is a primitive long, so it is never null and reads 0 when unset.
     */
    public long sch_id;
    public String card;

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public long getSch_id() {
        return sch_id;
    }

    public void setSch_id(long schid) {
        this.sch_id = schid;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String cd) {
        this.card = cd;
    }
}
