/*
 * Record of notice text, a creation date string and a school name string.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class NoticeResponse {
    /**
     * As in the Food and Honor responses, the capitalized public fields are the only way to set
     * CreateDate and SchName.
     */
    public String Notice;
    public String CreateDate;
    public String SchName;

    public String getNotice() {
        return Notice;
    }
    public void setNotice(String notice) {
        Notice = notice;
    }
    public String getCreateDate() {
        return CreateDate;
    }
    public String getSchName() {
        return SchName;
    }
}
