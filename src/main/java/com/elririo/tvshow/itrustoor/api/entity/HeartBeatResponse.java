/*
 * Carries one server_time value as a primitive long.
 */
package com.elririo.tvshow.itrustoor.api.entity;

// 心跳
public class HeartBeatResponse {
    public long server_time;

    /**
     * Boxes the primitive field into a Long, so the result is never null.
     */
    public Long getStime() {
        return server_time;
    }

    public void setStime(long stime) {
        this.server_time = stime;
    }
}
