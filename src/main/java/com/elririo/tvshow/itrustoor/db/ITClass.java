/*
 * Row object for chd_class with a nullable id and name. ITClassDao fills id after an insert.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_class".
 */
public class ITClass {

    private Long id;
    private String name;

    public ITClass() {
    }

    public ITClass(Long id) {
        this.id = id;
    }

    /**
     * Arguments in column order (id, name), as ITClassDao.readEntity passes them.
     */
    public ITClass(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
