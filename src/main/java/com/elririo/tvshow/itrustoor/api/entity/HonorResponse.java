/*
 * Record of honor text, a creation date string and a school name string.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class HonorResponse {
    /**
     * CreateDate and SchName have no setters and are only written through their public fields or
     * by reflection.
     */
    public String Honor;
    public String CreateDate;
    public String SchName;

    public String getHonor() {
        return Honor;
    }
    public void setHonor(String honor) {
        Honor = honor;
    }
    public String getCreateDate() {
        return CreateDate;
    }
    public String getSchName() {
        return SchName;
    }
}
