/*
 * Username and password pair, with the password stored in a field named pwd.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class Login {
    public String username;
    public String pwd;

    public String getUsername() {
        return username;
    }

    public void setUsername(String phone) {
        this.username = phone;
    }

    /**
     * The accessors are named getPassword and setPassword, but the field is pwd, so a field-based
     * serializer sees the key pwd.
     */
    public String getPassword() {
        return pwd;
    }

    public void setPassword(String password) {
        this.pwd = password;
    }
}
