/*
 * Wraps one CompositeSubscription so a screen can add each subscription as it starts and drop them
 * all together with a single call.
 */
package com.evterel.component.rxmvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds subscriptions so they can be dropped together.
 */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * clear unsubscribes everything held and empties the set, but leaves it usable, so add works
     * again afterwards.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
