/*
 * Holds one row of uc_user: a nullable id key plus realname, picture and phone strings, any of
 * which may be null when the column is. ITUserDao reads and writes these fields in the declared
 * order, so adding a field here also means changing the column layout there.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "uc_user".
 */
public class ITUser {

    private Long id;
    private String realname;
    private String picture;
    private String phone;

    public ITUser() {
    }

    public ITUser(Long id) {
        this.id = id;
    }

    public ITUser(Long id, String realname, String picture, String phone) {
        this.id = id;
        this.realname = realname;
        this.picture = picture;
        this.phone = phone;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
