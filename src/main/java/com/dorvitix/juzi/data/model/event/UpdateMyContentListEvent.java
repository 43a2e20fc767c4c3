package com.dorvitix.juzi.data.model.event;

/**
 * Posted when the list of own entries changed.
 */
public class UpdateMyContentListEvent {
}
