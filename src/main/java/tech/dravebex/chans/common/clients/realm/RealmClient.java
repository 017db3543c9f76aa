/*
 * Wraps Realm database reads, writes and deletes as RxJava 1 Observables for model classes the
 * caller chooses. Every method uses Observable.defer, so nothing touches the database until
 * someone subscribes. Each subscription opens its own Realm from the injected configuration, runs
 * one query or write transaction, closes the Realm and emits one item. Reads hand back unmanaged
 * copies made with copyFromRealm, so results stay usable after the Realm is closed, and a missing
 * single object arrives as a null item. Write and delete methods emit a single null when they
 * finish. The review methods change a stored review list and keep its average rating in step.
 */
package tech.dravebex.chans.common.clients.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.base.Reviewable;
import tech.dravebex.chans.common.model.common.ReviewData;

/**
 * The class is injected as one shared instance that holds only the configuration. No Realm stays
 * open between calls, so subscriptions on different threads each get their own thread-bound Realm
 * instance.
 */
@Singleton
public class RealmClient {
    private static final String TAG = "RealmClient";

    /**
     * The configuration is passed to Realm.getInstance on every subscription, and clearRealmExcept
     * also reads from it the list of registered model classes to empty.
     */
    RealmConfiguration realmConfig;

    @Inject
    public RealmClient(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    @SafeVarargs
    public final Observable<Void> clearRealmExcept(Class<? extends RealmModel> ... exceptions) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            // Arrays.asList gives a list view of the varargs, so contains can test each registered
            // class against the exceptions.
            List exList = Arrays.asList(exceptions);
            realm.executeTransaction(r -> {
                Set<Class<? extends RealmModel>> classes = realmConfig.getRealmObjectClasses();
                for (Class tClass : classes) {
                    if (!exList.contains(tClass)) {
                        r.delete(tClass);
                    }
                }
            });
            realm.close();
            // Observable.just(null) emits one null item and then completes. That null is the
            // finished signal for every Void stream in this class.
            return Observable.just(null);
        });
    }

    /**
     * Empties one class by querying all its objects and deleting the results inside a single
     * transaction. A class with no objects leaves the store unchanged.
     */
    public <T extends RealmModel> Observable<Void> clearRealm(Class<T> tClass) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> realm.where(tClass).findAll().deleteAllFromRealm());
            realm.close();
            return Observable.just(null);
        });
    }

    @SafeVarargs
    public final Observable<Void> clearRealm(Class<? extends RealmModel> ... classes) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                for (Class<? extends RealmModel> tClass : classes) {
                    realm.where(tClass).findAll().deleteAllFromRealm();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Emits an unmanaged copy of the object the query finds first, or null when the class is
     * empty. The copy must be taken before close, because a managed object can no longer be read
     * once its Realm is closed.
     */
    public <T extends RealmModel> Observable<T> getFirst(Class<T> tClass) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T item = realm.where(tClass).findFirst();
            if (item != null) {
                result = realm.copyFromRealm(item);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    public <T extends RealmModel> Observable<T> getFirstOrCreate(Class<T> tClass, Object primaryKey) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            // The transaction is opened by hand before the lookup, so the existence check and the
            // create run inside the same write transaction. The query does not filter by
            // primaryKey, so the key is used only when the class is empty. Otherwise the first
            // stored object is returned, whatever its key.
            realm.beginTransaction();
            T item = realm.where(tClass).findFirst();
            if (item == null) {
                try {
                    item = realm.createObject(tClass, primaryKey);
                } catch (RuntimeException ex) {
                    // A failed create leaves no transaction open and no Realm unclosed.
                    realm.cancelTransaction();
                    realm.close();
                    throw ex;
                }
            }
            // The commit happens before copyFromRealm, so the emitted copy is the committed
            // object, whether it was just created or already stored.
            realm.commitTransaction();
            T result = realm.copyFromRealm(item);
            realm.close();
            return Observable.just(result);
        });
    }


    /**
     * Works like getFirst but skips objects whose field is null.
     */
    public <T extends RealmModel> Observable<T> getFirstNotNull(Class<T> tClass, String field) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T item = realm.where(tClass).isNotNull(field).findFirst();
            if (item != null) {
                result = realm.copyFromRealm(item);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    /**
     * The opposite of getFirstNotNull: it returns the first object whose field is null, or a null
     * item when none is.
     */
    public <T extends RealmModel> Observable<T> getFirstNull(Class<T> tClass, String field) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T item = realm.where(tClass).isNull(field).findFirst();
            if (item != null) {
                result = realm.copyFromRealm(item);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    /**
     * The chained predicates are joined with AND, so a match needs notNullField to be set and
     * equalField to equal value.
     */
    public <T extends RealmModel> Observable<T> getFirstNotNullEquals(Class<T> tClass, String notNullField, String equalField, String value) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T item = realm.where(tClass).isNotNull(notNullField).equalTo(equalField, value).findFirst();
            if (item != null) {
                result = realm.copyFromRealm(item);
            }
            realm.close();
            return Observable.just(result);
        });
    }


    /**
     * Copies every object of the class out of the Realm. An empty class yields an empty list, not
     * null.
     */
    public <T extends RealmModel> Observable<List<T>> getList(Class<T> tClass) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Returns copies of all objects whose field is set. When none match, the list is empty.
     */
    public <T extends RealmModel> Observable<List<T>> getListNotNull(Class<T> tClass, String field) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNotNull(field).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Returns copies of all objects whose field is null. When none match, the list is empty.
     */
    public <T extends RealmModel> Observable<List<T>> getListNull(Class<T> tClass, String field) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNull(field).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Uses the String overload of equalTo, so value is compared as a string.
     */
    public <T extends RealmModel> Observable<List<T>> getListEquals(Class<T> tClass, String field, String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).equalTo(field, value).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Both conditions must hold: notNullField set and equalField equal to value.
     */
    public <T extends RealmModel> Observable<List<T>> getListNotNullEquals(Class<T> tClass, String notNullField, String equalField, String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNotNull(notNullField)
                    .equalTo(equalField, value).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Both conditions must hold: nullField null and equalField equal to value.
     */
    public <T extends RealmModel> Observable<List<T>> getListNullEquals(Class<T> tClass, String nullField, String equalField,
                                                                        String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNull(nullField)
                    .equalTo(equalField, value).findAll());
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Differs from getList(Class) only in ordering: results are sorted by sortedField from largest
     * to smallest.
     */
    public <T extends RealmModel> Observable<List<T>> getList(Class<T> tClass, String sortedField) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).findAllSorted(sortedField, Sort.DESCENDING));
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Applies the same filter as the unsorted getListNullEquals and then sorts descending by
     * sortedField. For example, values 5, 9 and 7 come back as 9, 7, 5.
     */
    public <T extends RealmModel> Observable<List<T>> getListNullEquals(Class<T> tClass, String nullField, String equalField,
                                                                        String value, String sortedField) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNull(nullField)
                    .equalTo(equalField, value).findAllSorted(sortedField, Sort.DESCENDING));
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Filters on a null field and then sorts descending by sortedField.
     */
    public <T extends RealmModel> Observable<List<T>> getListNull(Class<T> tClass, String field, String sortedField) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            List<T> res = realm.copyFromRealm(realm.where(tClass).isNull(field)
                    .findAllSorted(sortedField, Sort.DESCENDING));
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * This uses plain copyToRealm. Inserting an object whose primary key already exists throws
     * inside the transaction, and the Realm is still closed. Use copyToRealmOrUpdate when the
     * object may already be stored.
     */
    public <T extends RealmModel> Observable<Void> copyToRealm(T obj) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            try {
                realm.executeTransaction(r -> r.copyToRealm(obj));
            } finally {
                realm.close();
            }
            return Observable.just(null);
        });
    }

    public <T extends RealmModel> Observable<Void> copyToRealmOrUpdate(T obj) {
        // Inserts obj or, when an object with the same primary key is already stored, overwrites
        // it. An anonymous Func0 stands in for the lambda the other methods use, and it behaves
        // the same way.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Realm realm = Realm.getInstance(realmConfig);
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(obj));
                realm.close();
                return Observable.just(null);
            }
        });
    }

    /**
     * Copies the whole collection inside one transaction, so if any element fails, none of them
     * are written.
     */
    public <T extends RealmModel> Observable<Void> copyToRealm(Iterable<T> list) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> r.copyToRealm(list));
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Inserts or overwrites each element by primary key inside one transaction.
     */
    public <T extends RealmModel> Observable<Void> copyToRealmOrUpdate(Iterable<T> list) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(list));
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Returns a copy of the first object whose string field equals value, or null when none does.
     */
    public <T extends RealmModel> Observable<T> getFirstEquals(Class<T> tClass, String field, String value) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T tRes = realm.where(tClass).equalTo(field, value).findFirst();
            if (tRes != null) {
                result = realm.copyFromRealm(tRes);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    /**
     * Uses the boolean overload of equalTo and otherwise works like the String form.
     */
    public <T extends RealmModel> Observable<T> getFirstEquals(Class<T> tClass, String field, boolean value) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            T tRes = realm.where(tClass).equalTo(field, value).findFirst();
            if (tRes != null) {
                result = realm.copyFromRealm(tRes);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    /**
     * Each map entry adds one equalTo condition, joined with AND to the others. For example,
     * {name: a, city: b} matches only objects that have both values. An empty map leaves the query
     * unfiltered, so the first object of the class is returned.
     */
    public <T extends RealmModel> Observable<T> getFirstEquals(Class<T> tClass, Map<String, String> fieldsValues) {
        return Observable.defer(() -> {
            T result = null;
            Realm realm = Realm.getInstance(realmConfig);
            RealmQuery<T> query = realm.where(tClass);
            for (Map.Entry<String, String> entry : fieldsValues.entrySet()) {
                query = query.equalTo(entry.getKey(), entry.getValue());
            }
            T tRes = query.findFirst();
            if (tRes != null) {
                result = realm.copyFromRealm(tRes);
            }
            realm.close();
            return Observable.just(result);
        });
    }

    /**
     * Loads every object of the class and calls each one's cascadeDelete inside one write
     * transaction, so all of the deletions are committed together. T must extend RealmObject,
     * because each result is handled as a managed object.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascade(Class<T> tClass) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Targets objects whose numeric field is strictly below value. For example, value 100 deletes
     * an item holding 99 but keeps one holding 100.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeLessThan(Class<T> tClass, String field, long value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).lessThan(field, value).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Calls cascadeDelete on every object whose field is set.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeNotNull(Class<T> tClass, String field) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).isNotNull(field).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Calls cascadeDelete on every object whose string field equals value.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeEquals(Class<T> tClass, String field, String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).equalTo(field, value).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeEquals(Class<T> tClass, Map<String, String> fieldsValues) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                // The query is built inside the transaction, and each map entry adds an AND
                // condition. An empty map matches, and so deletes, every object of the class.
                RealmQuery<T> query = realm.where(tClass);
                for (Map.Entry<String, String> entry : fieldsValues.entrySet()) {
                    query = query.equalTo(entry.getKey(), entry.getValue());
                }
                RealmResults<T> results = query.findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Deletes only the first match and leaves any further matches in place. When nothing matches,
     * the transaction commits with no change.
     */
    public <T extends RealmObject> Observable<Void> deleteSingleEquals(Class<T> tClass, String field, String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                T tRes = r.where(tClass).equalTo(field, value).findFirst();
                if (tRes != null) {
                    tRes.deleteFromRealm();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Deletes only the first object whose nullField is null, without calling cascadeDelete.
     */
    public <T extends RealmObject> Observable<Void> deleteSingleNull(Class<T> tClass, String nullField) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                T tRes = r.where(tClass).isNull(nullField).findFirst();
                if (tRes != null) {
                    tRes.deleteFromRealm();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Calls cascadeDelete on objects where equalField equals value and notNullField is set.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeNotNullEquals(Class<T> tClass, String notNullField, String equalField,
                                                                                  String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).equalTo(equalField, value).isNotNull(notNullField).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Calls cascadeDelete on objects where equalField equals value and nullField is null.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeNullEquals(Class<T> tClass, String nullField, String equalField,
                                                                             String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).equalTo(equalField, value).isNull(nullField).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Calls cascadeDelete on every object whose nullField is null.
     */
    public <T extends RealmObject & CascadeDeletable> Observable<Void> deleteCascadeNull(Class<T> tClass, String nullField) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).isNull(nullField).findAll();
                for (T item : results) {
                    item.cascadeDelete();
                }
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Unlike deleteCascadeEquals, this removes the matches directly with deleteAllFromRealm and
     * never calls cascadeDelete.
     */
    public <T extends RealmObject> Observable<Void> deleteListEquals(Class<T> tClass, String field, String value) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            realm.executeTransaction(r -> {
                RealmResults<T> results = r.where(tClass).equalTo(field, value).findAll();
                results.deleteAllFromRealm();
            });
            realm.close();
            return Observable.just(null);
        });
    }

    /**
     * Looks up the object whose "uuid" field equals uuid, so tClass needs a field with that name.
     * When it is found, the review is appended and the average updated in one transaction, and
     * then a copy is emitted. When it is not found, nothing is written and a null item is emitted.
     */
    public <T extends Reviewable & RealmModel> Observable<T> addReview(Class<T> tClass, String uuid, ReviewData review) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            T res = null;
            T reviewable = realm.where(tClass).equalTo("uuid", uuid).findFirst();
            if (reviewable != null) {
                realm.executeTransaction(r -> {
                    RealmList<ReviewData> reviews = reviewable.getReviews();
                    reviews.add(review);
                    // curSize already counts the new review, so curSize - 1 is the old count. For
                    // example, an average of 4.0 over 2 reviews plus a new rating of 1 gives (4.0
                    // * 2 + 1) / 3 = 3.0.
                    int curSize = reviews.size();
                    // fold the new rating into the running average
                    reviewable.setAverageRating((reviewable.getAverageRating() * (curSize - 1) + review.getRating()) / curSize);
                });
                // The copy is taken after the transaction, so it carries the appended review and
                // the new average.
                res = realm.copyFromRealm(reviewable);
            }
            realm.close();
            return Observable.just(res);
        });
    }

    /**
     * Finds the stored review whose user uuid matches oldReview's and overwrites its date, name,
     * rating and text with newReview's, keeping the user uuid. When no review matches, nothing
     * changes, but a copy of the object is still emitted.
     */
    public <T extends Reviewable & RealmModel> Observable<T> updateReview(Class<T> tClass, String uuid, ReviewData oldReview, ReviewData newReview) {
        return Observable.defer(() -> {
            Realm realm = Realm.getInstance(realmConfig);
            T res = null;
            T reviewable = realm.where(tClass).equalTo("uuid", uuid).findFirst();
            if (reviewable != null) {
                realm.executeTransaction(r -> {
                    RealmList<ReviewData> reviews = reviewable.getReviews();
                    for (ReviewData review : reviews) {
                        // getUserUuid is called on each stored review, so every stored review
                        // needs a non-null user uuid for this comparison.
                        if (review.getUserUuid().equals(oldReview.getUserUuid())) {
                            review.setDate(newReview.getDate());
                            review.setName(newReview.getName());
                            review.setRating(newReview.getRating());
                            review.setText(newReview.getText());
                            // Only a rewritten review shifts the average, so curSize is never 0.
                            int curSize = reviewable.getReviews().size();
                            // shift the average by the rating difference
                            reviewable.setAverageRating(reviewable.getAverageRating() + (float)(newReview.getRating() - oldReview.getRating()) / curSize);
                            // The break ends the loop after the first match, so only one review is
                            // rewritten and the average shifts only once.
                            break;
                        }
                    }
                });
                // The copy is taken after the transaction, so it carries the committed review
                // fields and average.
                res = realm.copyFromRealm(reviewable);
            }
            realm.close();
            return Observable.just(res);
        });
    }
}
