/*
 * A DataValue that is never present; asking it for its value fails with IllegalStateException.
 */
package com.pritenor.rxfirebase.database.model;

/**
 * The DataValue that holds nothing.
 */
public final class Empty<T> extends DataValue<T> {

    @Override
    public T get() {
        throw new IllegalStateException("Value is empty");
    }

    @Override
    public boolean isPresent() {
        return false;
    }
}
