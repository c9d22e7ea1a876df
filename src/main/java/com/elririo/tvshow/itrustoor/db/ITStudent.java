/*
 * Holds one uc_student row: a nullable id plus realname and picture strings. Fields start null
 * unless given to the three-argument constructor. The DAO fills or overwrites all of them when it
 * reads a row, turning NULL columns into null.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "uc_student".
 */
public class ITStudent {

    private Long id;
    private String realname;
    private String picture;

    public ITStudent() {
    }

    public ITStudent(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order id, realname, picture, which the DAO's readEntity
     * relies on.
     */
    public ITStudent(Long id, String realname, String picture) {
        this.id = id;
        this.realname = realname;
        this.picture = picture;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

}
