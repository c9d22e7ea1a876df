/*
 * Holds only the nullable primary key of one chd_routeway row; id stays null until set or
 * inserted.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_routeway".
 */
public class ITRouteway {

    private Long id;

    public ITRouteway() {
    }

    public ITRouteway(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
