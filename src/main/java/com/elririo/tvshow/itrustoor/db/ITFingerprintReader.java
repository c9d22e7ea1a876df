/*
 * Row object for chd_fingerprint_reader, whose only column is id. The id is null until
 * ITFingerprintReaderDao inserts it.
 */
package com.elririo.tvshow.itrustoor.db;

/**
 * Entity mapped to table "chd_fingerprint_reader".
 */
public class ITFingerprintReader {

    private Long id;

    public ITFingerprintReader() {
    }

    public ITFingerprintReader(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
