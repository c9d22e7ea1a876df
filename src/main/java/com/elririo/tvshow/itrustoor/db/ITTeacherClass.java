/*
 * Contains only the nullable primary key of a chd_teacher_class row; the id is null until assigned
 * or inserted.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_teacher_class".
 */
public class ITTeacherClass {

    private Long id;

    public ITTeacherClass() {
    }

    public ITTeacherClass(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
