/*
 * Optional-like holder: of wraps a non-null value in a new Some and maps null to one shared Empty,
 * which empty creates on first use and then reuses.
 */
package com.pritenor.rxfirebase.database.model;

import java.io.Serializable;

public abstract class DataValue<T> implements Serializable {

    @SuppressWarnings("StaticVariableOfConcreteClass")
    private static Empty<?> empty;

    @SuppressWarnings("unchecked")
    public static <T> DataValue<T> of(T value) {
        return (value != null) ? new Some<>(value) : (DataValue<T>) empty();
    }

    @SuppressWarnings("unchecked")
    public static <T> DataValue<T> empty() {
        if (empty == null) {
            empty = new Empty<>();
        }

        return (DataValue<T>) empty;
    }

    public abstract T get();

    public abstract boolean isPresent();

}
