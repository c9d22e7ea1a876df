/*
 * Holds one chd_school row: a nullable id and an sn string, both null until set by a constructor,
 * a setter or the DAO's readEntity.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_school".
 */
public class ITSchool {

    private Long id;
    /**
     * May be null, in which case the SN column is stored as NULL.
     */
    private String sn;

    public ITSchool() {
    }

    public ITSchool(Long id) {
        this.id = id;
    }

    public ITSchool(Long id, String sn) {
        this.id = id;
        this.sn = sn;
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

}
