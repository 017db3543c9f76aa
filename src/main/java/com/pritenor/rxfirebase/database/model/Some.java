/*
 * An always-present DataValue that returns the value it was built with, null included; only
 * same-package code can build one.
 */
package com.pritenor.rxfirebase.database.model;

/**
 * The DataValue that holds a value.
 */
public final class Some<T> extends DataValue<T> {

    private final T value;

    Some(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }
}
