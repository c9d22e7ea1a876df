/*
 * One table/time pair in Check.tables, which Gson writes as an object with table and time keys.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class UpdateTable {
    public String table;
    public String time;

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
