/*
 * Row object for chd_card that ITCardDao fills and reads. Every field is boxed, so null stands for
 * a NULL column. id stays null until an insert, after which the DAO writes the new row id into it.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_card".
 */
public class ITCard {

    private Long id;
    private String card;
    private Long stuid;
    private Long userid;
    private Long tchrid;

    public ITCard() {
    }

    public ITCard(Long id) {
        this.id = id;
    }

    /**
     * Arguments come in column order (id, card, stuid, userid, tchrid), which ITCardDao.readEntity
     * depends on.
     */
    public ITCard(Long id, String card, Long stuid, Long userid, Long tchrid) {
        this.id = id;
        this.card = card;
        this.stuid = stuid;
        this.userid = userid;
        this.tchrid = tchrid;
    }

    /**
     * Null before the entity is first inserted.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public Long getStuid() {
        return stuid;
    }

    public void setStuid(Long stuid) {
        this.stuid = stuid;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Long getTchrid() {
        return tchrid;
    }

    public void setTchrid(Long tchrid) {
        this.tchrid = tchrid;
    }

}
