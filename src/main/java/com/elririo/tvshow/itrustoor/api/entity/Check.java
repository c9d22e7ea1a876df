/*
 * Holds sch_id, flag and a list of UpdateTable. Under APIRequest's form encoding, sch_id and flag
 * go as bare text and tables goes as one JSON array string.
 */
package com.elririo.tvshow.itrustoor.api.entity;

import java.util.List;

// 检查更新
public class Check {
    public Long sch_id;
    public int flag;
    public List<UpdateTable> tables;

    public void setSch_id(Long sch_id) {
        this.sch_id = sch_id;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setTables(List<UpdateTable> tables) {
        this.tables = tables;
    }
}
