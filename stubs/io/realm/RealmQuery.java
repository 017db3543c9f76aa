// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all combined with AND. A field name may be a
 * "link.field" path; a null link on the way reads as null.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> isNull(String field) {
        return where(field, value -> value == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return where(field, value -> value != null);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, boolean value) {
        return where(field, v -> Boolean.valueOf(value).equals(v));
    }

    public RealmQuery<E> lessThan(String field, long value) {
        // A non-numeric value simply fails to match; Realm throws when the field's type is not
        // numeric.
        return where(field, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public RealmResults<E> findAll() {
        // A fixed copy, unlike Realm's live, auto-updating results.
        RealmResults<E> results = new RealmResults<>();
        for (Object o : store.all(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(o))) results.add(clazz.cast(o));
        }
        return results;
    }

    /** Sorted on a field's Comparable value, nulls first in ascending order; ties keep store order. */
    public RealmResults<E> findAllSorted(String field, Sort sort) {
        RealmStore.checkPath(clazz, field);
        RealmResults<E> results = findAll();
        @SuppressWarnings({"unchecked", "rawtypes"})
        Comparator<E> order = Comparator.comparing(o -> (Comparable) RealmStore.read(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Collections.sort(results, sort == Sort.DESCENDING ? order.reversed() : order);
        return results;
    }

    /** The first matching stored object, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        RealmStore.checkPath(clazz, field);
        conditions.add(o -> test.test(RealmStore.read(o, field)));
        return this;
    }
}
