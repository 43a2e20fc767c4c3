/*
 * Row model for a multi-type home list: getItemType returns the type field, so the adapter picks a
 * layout per row. One constructor fills a sentence row with picture name, content and collected
 * flag. The other holds only ad data, leaving imageName and content null and collect false.
 */
package com.dorvitix.juzi.data.model;

import com.dorvitix.juzi.data.model.db.Content;

import app.adapter.multi.entity.MultiItemEntity;
import lib.common.core.ad.AdData;

/**
 * A home row: type 1 a sentence over a picture, type 2 an ad.
 */
public class MainContent implements MultiItemEntity {
    public String imageName;
    public Content content;
    public boolean collect;
    public int type;
    public AdData ad;

    public MainContent(String imageName, Content content, boolean isCollect, int type) {
        this.imageName = imageName;
        this.content = content;
        this.collect = isCollect;
        this.type = type;
    }

    public MainContent(AdData ad, int type) {
        this.ad = ad;
        this.type = type;
    }

    public String getImageName() {
        return imageName;
    }

    public Content getContent() {
        return content;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * This changes the collected flag in memory only; nothing here writes it to the database.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getType() {
        return type;
    }

    public AdData getAd() {
        return ad;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
