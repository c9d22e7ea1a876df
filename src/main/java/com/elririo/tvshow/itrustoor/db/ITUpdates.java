/*
 * Holds one row of chd_updates: a nullable id key, a table name and an update time. Each field is
 * boxed or a reference so that a missing column stays null, and ITUpdatesDao copies the fields to
 * and from the database in the declared order.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_updates".
 */
public class ITUpdates {

    private Long id;
    private String table;
    private Long update_time;

    public ITUpdates() {
    }

    public ITUpdates(Long id) {
        this.id = id;
    }

    public ITUpdates(Long id, String table, Long update_time) {
        this.id = id;
        this.table = table;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

}
