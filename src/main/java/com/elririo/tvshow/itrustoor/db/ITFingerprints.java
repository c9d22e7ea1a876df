/*
 * Holds one record of seven boxed fields in the order ID, FPR_ID, FP_ID, CUR_FINGER, CUR_SIDE,
 * CUR_SEGMENT, DATA, with null standing for an absent value and no checks on any setter.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * 
 * @see com.elririo.tvshow.itrustoor.db.ITFingerprints
 *ID|FPR_ID|FP_ID|CUR_FINGER|CUR_SIDE|CUR_SEGMENT|DATA
 */
public class ITFingerprints {

    private Long id;
    private String fpr_id;
    private Integer fp_id;
    private Integer cur_finger;
    private Integer cur_side;
    private Integer cur_segment;
    /**
     * DATA is kept as text, and nothing in this class checks or converts its content.
     */
    private String data;

    /**
     * The empty constructor leaves every field null, including id.
     */
    public ITFingerprints() {
    }

    public ITFingerprints(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the column order given in the class comment, so a caller filling the
     * object from a row can pass values by position.
     */
    public ITFingerprints(Long id, String fpr_id, Integer fp_id, Integer cur_finger, Integer cur_side, Integer cur_segment, String data) {
        this.id = id;
        this.fpr_id = fpr_id;
        this.fp_id = fp_id;
        this.cur_finger = cur_finger;
        this.cur_side = cur_side;
        this.cur_segment = cur_segment;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFpr_id() {
        return fpr_id;
    }

    public void setFpr_id(String fpr_id) {
        this.fpr_id = fpr_id;
    }

    public Integer getFp_id() {
        return fp_id;
    }

    public void setFp_id(Integer fp_id) {
        this.fp_id = fp_id;
    }

    public Integer getCur_finger() {
        return cur_finger;
    }

    public void setCur_finger(Integer cur_finger) {
        this.cur_finger = cur_finger;
    }

    public Integer getCur_side() {
        return cur_side;
    }

    public void setCur_side(Integer cur_side) {
        this.cur_side = cur_side;
    }

    public Integer getCur_segment() {
        return cur_segment;
    }

    public void setCur_segment(Integer cur_segment) {
        this.cur_segment = cur_segment;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
