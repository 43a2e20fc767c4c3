package com.dorvitix.juzi.data.model.db;

/**
 * A sentence that lists and the detail screen show: a catalog Content or an own MyContent.
 */
public class BaseContent {
    public Long id;
    public String content;
    /** Last change in epoch ms; 0 for catalog sentences. */
    public long updateTs;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getUpdateTs() {
        return updateTs;
    }
}
