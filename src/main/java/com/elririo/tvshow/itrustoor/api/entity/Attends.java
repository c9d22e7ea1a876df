/*
 * Mutable record holding a card string, a time string, a serial-like string, a model string and
 * five numeric codes. Each field is public and has a getter and setter, so callers can use either,
 * and a field-based serializer such as Gson would use the field names as keys under default
 * settings.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class Attends {
    public String card;
    /**
     * Kept as a raw String; nothing here parses it or checks its format.
     */
    public String att_time;
    /**
     * The int and long fields default to 0 until set, so a zero can mean "never assigned" as well
     * as a real value.
     */
    public int type;
    public String sn;
    public String model;
    public int manual;
    public int kind;
    public int rtwy_id;
    /**
     * Unlike rtwy_id, sch_id is a long; the same long type appears in Audit and CardTicket.
     */
    public long sch_id;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAtt_time() {
        return att_time;
    }

    public void setAtt_time(String att_time) {
        this.att_time = att_time;
    }

    public int getType() {
        return type;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getModel() {
        return model;
    }
    public int getManual() {
        return manual;
    }
    public void setManual(int manual) {
        this.manual = manual;
    }
    public int getKind() {
        return kind;
    }
    public void setKind(int kind) {
        this.kind = kind;
    }
    public int getRtwy_id() {return rtwy_id;}
    public long getSch_id() {
        return sch_id;
    }

    public void setSch_id(long sch_id) {
        this.sch_id = sch_id;
    }

    public void setRtwy_id(int rtwy_id) {
        this.rtwy_id = rtwy_id;
    }

}
