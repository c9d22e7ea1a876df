/*
 * Holds a single public username string with a getter and setter.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class Notice {

    public String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
