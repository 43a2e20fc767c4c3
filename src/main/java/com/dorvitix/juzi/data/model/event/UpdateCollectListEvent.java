package com.dorvitix.juzi.data.model.event;

/**
 * Posted when the favourites changed.
 */
public class UpdateCollectListEvent {
}
