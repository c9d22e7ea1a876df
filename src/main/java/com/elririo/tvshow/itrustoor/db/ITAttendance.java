/*
 * Holds one row of the chd_attendance table in memory, with one field per column in the order ID,
 * CARD, ATT_TIME, ADD_TIME, SCH_ID, TYPE, RTWY_ID, UPLOAD. ITAttendanceDao fills it from cursors
 * and binds its fields back into SQL statements.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * 
 * @see com.elririo.tvshow.itrustoor.db.ITAttendance
 *ID|CARD|ATT_TIME|ADD_TIME|SCH_ID|TYPE|RTWY_ID|UPLOAD
 */
public class ITAttendance {

    /**
     * Every field is boxed so that null can stand for a SQL NULL column. A null id on insert lets
     * the table's AUTOINCREMENT key choose the value.
     */
    private Long id;
    private String card;
    private Integer att_time;
    private Integer add_time;
    private Long sch_id;
    private Integer type;
    private Integer rtwy_id;
    private Integer upload;

    /**
     * The empty constructor leaves every field null.
     */
    public ITAttendance() {
    }

    public ITAttendance(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order, and ITAttendanceDao.readEntity relies on that
     * when it passes cursor values by position.
     */
    public ITAttendance(Long id, String card, Integer att_time, Integer add_time, Long sch_id, Integer type, Integer rtwy_id, Integer upload) {
        this.id = id;
        this.card = card;
        this.att_time = att_time;
        this.add_time = add_time;
        this.sch_id = sch_id;
        this.type = type;
        this.rtwy_id = rtwy_id;
        this.upload = upload;
    }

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

    public Integer getAtt_time() {
        return att_time;
    }

    public void setAtt_time(Integer att_time) {
        this.att_time = att_time;
    }

    public Integer getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Integer add_time) {
        this.add_time = add_time;
    }

    public Long getSch_id() {
        return sch_id;
    }

    public void setSch_id(Long sch_id) {
        this.sch_id = sch_id;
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

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }

}
