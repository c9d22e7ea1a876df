/*
 * Row object for chd_grade, which has only an id column. The id is null before an insert.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_grade".
 */
public class ITGrade {

    private Long id;

    public ITGrade() {
    }

    public ITGrade(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
