/*
 * Holds one chd_student row: its own nullable id plus nullable stu_id and class_id values of type
 * Long. Nothing here ties stu_id or class_id to other tables; the class only stores what it is
 * given or what the DAO reads.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_student".
 */
public class ITStudentSchool {

    private Long id;
    private Long stu_id;
    private Long class_id;

    public ITStudentSchool() {
    }

    public ITStudentSchool(Long id) {
        this.id = id;
    }

    /**
     * Argument order id, stu_id, class_id is the column order that the DAO's readEntity passes.
     */
    public ITStudentSchool(Long id, Long stu_id, Long class_id) {
        this.id = id;
        this.stu_id = stu_id;
        this.class_id = class_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStu_id() {
        return stu_id;
    }

    public void setStu_id(Long stu_id) {
        this.stu_id = stu_id;
    }

    public Long getClass_id() {
        return class_id;
    }

    public void setClass_id(Long class_id) {
        this.class_id = class_id;
    }

}
