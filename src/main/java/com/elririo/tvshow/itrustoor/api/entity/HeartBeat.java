/*
 * Holds only sn, so a form built from it has one field.
 */
package com.elririo.tvshow.itrustoor.api.entity;

// 心跳
public class HeartBeat {
    public String sn;

    public void setSn(String sn) {
        this.sn = sn;
    }
}
