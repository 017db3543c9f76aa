/*
 * Wraps the Play Billing client in RxJava 1 observables for connecting, listing, buying and
 * consuming in-app products. Purchase results reach the billing listener set in the constructor
 * and are republished on a subject, which callers read through getPurchaseUpdates. Each public
 * operation checks the isConnected flag when it is called. If the flag is false, the work is
 * chained behind connect(), which starts the client connection and sets the flag once setup
 * succeeds. destroy ends the connection, nulls the client and completes the subject, so it must
 * come after every other call.
 */
package tech.dravebex.chans.common.clients.in_app;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.exceptions.InAppException;

public class InAppApiImpl implements InAppApi {
	private static final String TAG = "InAppApiImpl";
	//  skus ==========
	private static final String TWO_HOURS = "feed_chans.2h";
	private static final String SIX_HOURS = "ktch_chans.6h";
	private static final String ONE_DAY = "ktch_chans.1d";
	private static final String FOR_EVER = "ktch_chans.4ever";
	/**
	 * A hot subject: subscribers only receive updates emitted after they subscribe, and nothing is
	 * replayed.
	 */
	private PublishSubject<PurchaseUpdateTuple> subject;
	private BillingClient client;
    private Activity activity;

	/**
	 * Set true when setup returns OK and false on disconnection; the public methods read it at
	 * call time, not at subscription time.
	 */
	boolean isConnected;

	public InAppApiImpl(Activity activity) {
	    this.activity = activity;
		subject = PublishSubject.create();
		PurchasesUpdatedListener updatedListener = new PurchasesUpdatedListener() {
			// Every update is forwarded with its response code, including non-OK codes, so
			// subscribers must check the code themselves.
			@Override public void onPurchasesUpdated(int responseCode, List purchases) {
				subject.onNext(new PurchaseUpdateTuple(responseCode, purchases));
			}
		};
		client = BillingClient.newBuilder(activity).setListener(updatedListener).build();
	}


	/**
	 * Lazy: the connection is only ended when the result is subscribed to, which then emits a
	 * single null and completes.
	 */
	@Override public Observable<Void> destroy() {
		return Observable.fromCallable(new Callable<Void>() {
			@Override public Void call() throws Exception {
				client.endConnection();
				client = null;
				subject.onCompleted();
				return null;
			}
		});
	}

	@Override public Observable<PurchaseUpdateTuple> getPurchaseUpdates() {
		return subject;
	}

	@Override public Observable<SkuDetails> getOffers() {
		// The branch is chosen now, so if the flag was false here, each subscription to the result
		// runs connect() again before querying.
		return isConnected ? getOffersWhenConnected() : connect()
				.concatMap(new Func1<Void, Observable<SkuDetails>>() {
					@Override public Observable<SkuDetails> call(Void aVoid) {
						return getOffersWhenConnected();
					}
				});
	}

	@Override public Observable<Void> purchase(final String skuId) {
		return isConnected ? purchaseWhenConnected(skuId) : connect()
				.concatMap(new Func1<Void, Observable<Void>>() {
					@Override public Observable<Void> call(Void aVoid) {
						return purchaseWhenConnected(skuId);
					}
				});
	}

	@Override public Observable<Void> consume(final String purchaseToken) {
		return isConnected ? consumeWhenConnected(purchaseToken) : connect()
				.concatMap(new Func1<Void, Observable<Void>>() {
					@Override public Observable<Void> call(Void aVoid) {
						return consumeWhenConnected(purchaseToken);
					}
				});
	}

	/**
	 * Emits one null and completes on an OK setup; any other code becomes an InAppException error.
	 * BUFFER mode keeps the null until the subscriber requests it.
	 */
	private Observable<Void> connect() {
		return Observable.fromEmitter(new Action1<Emitter<Void>>() {
			@Override public void call(final Emitter<Void> emitter) {
				BillingClientStateListener listener = new BillingClientStateListener() {
					@Override public void onBillingSetupFinished(int responseCode) {
						if (responseCode == BillingClient.BillingResponse.OK) {
							isConnected = true;
							emitter.onNext(null);
							emitter.onCompleted();
						} else {
							emitter.onError(new InAppException(responseCode));
						}
					}
					// Only the flag is cleared and the emitter is not signalled, so the next
					// public call goes through connect() again.
					@Override public void onBillingServiceDisconnected() {
						isConnected = false;
					}
				};
				client.startConnection(listener);
			}
		}, Emitter.BackpressureMode.BUFFER);
	}

	private Observable<SkuDetails> getOffersWhenConnected() {
		// toList gathers the four SKU ids into one list, because the query takes a list and
		// answers with a single list of details.
		return Observable.just(TWO_HOURS, SIX_HOURS, ONE_DAY, FOR_EVER).toList()
				.concatMap(new Func1<List<String>, Observable<List<SkuDetails>>>() {
					@Override public Observable<List<SkuDetails>> call(final List<String> skuList) {
						return Observable.fromEmitter(new Action1<Emitter<List<SkuDetails>>>() {
							@Override public void call(final Emitter<List<SkuDetails>> emitter) {
								SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
								params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
								SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
									@Override public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
										if (responseCode == BillingClient.BillingResponse.OK) {
											emitter.onNext(skuDetailsList);
											emitter.onCompleted();
										} else {
											emitter.onError(new InAppException(responseCode));
										}
									}
								};
								client.querySkuDetailsAsync(params.build(), listener);
							}
						}, Emitter.BackpressureMode.BUFFER);
					}
				}).concatMap(new Func1<List<SkuDetails>, Observable<SkuDetails>>() {
					// Flattens the single response list into separate SkuDetails, in the order the
					// billing query returned them.
					@Override public Observable<SkuDetails> call(List<SkuDetails> skuDetailsList) {
						return Observable.from(skuDetailsList);
					}
				});
	}

    /**
     * Completes right after launchBillingFlow has been invoked; the purchase outcome arrives later
     * on the subject, not on this observable.
     */
    private Observable<Void> purchaseWhenConnected(final String skuId) {
        return Observable.fromCallable(new Callable<BillingFlowParams>() {
            @Override public BillingFlowParams call() throws Exception {
                return BillingFlowParams.newBuilder().setSku(skuId).setType(BillingClient.SkuType.INAPP).build();
            }
        }).doOnNext(new Action1<BillingFlowParams>() {
            @Override public void call(BillingFlowParams billingFlowParams) {
                client.launchBillingFlow(activity, billingFlowParams);
            }
        }).map(new Func1<BillingFlowParams, Void>() {
            @Override public Void call(BillingFlowParams billingFlowParams) {
                return null;
            }
        });
    }

	/**
	 * Follows the same pattern as connect: one null then completion on OK, otherwise an
	 * InAppException carrying the code; the returned token is not used.
	 */
	private Observable<Void> consumeWhenConnected(final String purchaseToken) {
		return Observable.fromEmitter(new Action1<Emitter<Void>>() {
			@Override public void call(final Emitter<Void> emitter) {
				ConsumeResponseListener listener = new ConsumeResponseListener() {
					@Override public void onConsumeResponse(int responseCode, String outToken) {
						if (responseCode == BillingClient.BillingResponse.OK) {
							emitter.onNext(null);
							emitter.onCompleted();
						} else {
							emitter.onError(new InAppException(responseCode));
						}
					}
				};
				client.consumeAsync(purchaseToken, listener);
			}
		}, Emitter.BackpressureMode.BUFFER);
	}
}
