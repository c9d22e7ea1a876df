/*
 * Plain holder for one chd_pos row: id, sn, type and rtwy_id. All four are boxed, so each can be
 * null.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_pos".
 */
public class ITPos {

    private Long id;
    private String sn;
    private Integer type;
    private Integer rtwy_id;

    public ITPos() {
    }

    public ITPos(Long id) {
        this.id = id;
    }

    /**
     * Takes values in the order id, sn, type, rtwy_id. The single-argument constructor leaves
     * every field but id null.
     */
    public ITPos(Long id, String sn, Integer type, Integer rtwy_id) {
        this.id = id;
        this.sn = sn;
        this.type = type;
        this.rtwy_id = rtwy_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRtwy_id() {
        return rtwy_id;
    }

    public void setRtwy_id(Integer rtwy_id) {
        this.rtwy_id = rtwy_id;
    }

}
