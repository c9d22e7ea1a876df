/*
 * Holds one chd_teacher row: a nullable id with name and picture strings. Every field can be null,
 * either because the shorter constructors leave it unset or because the DAO read it from a NULL
 * column.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_teacher".
 */
public class ITTeacher {

    private Long id;
    private String name;
    private String picture;

    public ITTeacher() {
    }

    public ITTeacher(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order id, name, picture used by the DAO's readEntity.
     */
    public ITTeacher(Long id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

}
