/*
 * Carries just the nullable primary key of a chd_stu_fingerprint row; a new instance has a null id
 * until one is set or inserted.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_stu_fingerprint".
 */
public class ITStuFingerprint {

    private Long id;

    public ITStuFingerprint() {
    }

    public ITStuFingerprint(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
