/*
 * Rx subscriber that ties a request's lifetime to an optional progress dialog: onStart creates it,
 * and completion, error or unsubscribe closes it, while each result goes straight to the listener.
 */
package com.evterel.component.network;

import android.content.Context;

import com.evterel.component.utils.ToastUtil;
import com.evterel.component.widget.RxProgressHUD;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Shows a loading dialog while the request runs (when showProgress), hands each result to the
 * listener and toasts the message of an error. Dismissing a cancelable dialog unsubscribes, and
 * unsubscribing dismisses the dialog.
 */
public class MySubscriber<T> extends Subscriber<T> {

    public interface OnNextListener<T> {
        void onNext(T t);
    }

    private final Context context;
    private final boolean showProgress;
    private final boolean cancelable;
    private final OnNextListener<T> listener;
    /**
     * Null unless onStart built a dialog, so dismiss checks it first.
     */
    private RxProgressHUD hud;

    public MySubscriber(Context context, boolean showProgress, boolean cancelable, OnNextListener<T> listener) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (showProgress && context != null) {
            hud = new RxProgressHUD.Builder(context)
                    .setCancelable(cancelable)
                    .setMessage("加载中...")
                    .setOnDismissListener(dialog -> unsubscribe())
                    .create();
            hud.show();
            // Registered as a subscription so that unsubscribing, whether from the dialog's
            // dismiss listener or from outside, also closes the dialog.
            add(Subscriptions.create(this::dismiss));
        }
    }

    @Override
    public void onNext(T t) {
        // listener is called without a null check and must be non-null.
        listener.onNext(t);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        if (context != null) {
            // The toast shows the exception's message, which for HttpResultFunc failures is the
            // server's message and may be null.
            ToastUtil.showMessage(context, e.getMessage());
        }
    }

    private void dismiss() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
