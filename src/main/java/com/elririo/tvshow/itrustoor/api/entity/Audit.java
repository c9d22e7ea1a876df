/*
 * Mutable record pairing a sys string with a school id, a school name and a cards string. It
 * exposes public fields plus getters and setters.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class Audit {
    public String sys;
    public long sch_id;
    public String sch_name;
    /**
     * All cards travel as one String; any splitting into separate cards happens outside this
     * class.
     */
    public String cards;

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

    public String getSch_name() {
        return sch_name;
    }

    public void setSch_name(String schname) {
        this.sch_name = schname;
    }

    public String getCards() {
        return cards;
    }

    public void setCards(String cd) {
        this.cards = cd;
    }
}
