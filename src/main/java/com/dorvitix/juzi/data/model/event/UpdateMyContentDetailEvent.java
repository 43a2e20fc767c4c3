package com.dorvitix.juzi.data.model.event;

/**
 * Posted when an own entry that is shown changed.
 */
public class UpdateMyContentDetailEvent {
}
