/*
 * Base fragment that inflates its layout once, keeps that root view for the life of the fragment
 * instance, and tracks its host activity between attach and detach. onCreateView calls the
 * subclass's getLayoutResId and then finishCreateView, so subclass setup can already use $ lookups
 * on the inflated root. Subscriptions gathered in mRxManager are cleared whenever the view is
 * destroyed. A progress dialog made by showLoading is kept in hud so that hideLoading can dismiss
 * it later.
 */
package com.evterel.component.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evterel.component.rxmvp.RxManager;
import com.evterel.component.widget.RxProgressHUD;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment基类
 */

public abstract class RxBaseFragment extends RxFragment {


    /**
     * Shared by subclasses for their work; it is cleared in onDestroyView, not in onDetach.
     */
    protected RxManager mRxManager = new RxManager();

    public abstract void finishCreateView(Bundle state);

    private View parentView; // 最外层view
    private FragmentActivity activity;

    protected RxProgressHUD hud;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation happens only on the first call. Later calls return the same root and skip
        // finishCreateView, so subclass setup runs once per fragment instance even if the view is
        // requested again.
        if (parentView == null) {
            parentView = inflater.inflate(getLayoutResId(), container, false);
            // Cached before finishCreateView runs, so subclass setup can reach the activity
            // through this field.
            activity = getSupportActivity();
            finishCreateView(savedInstanceState);
        }
        return parentView;
    }

    protected void initRefreshLayout() {

    }

    protected void initRecyclerView() {

    }

    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxManager.clear();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    public ActionBar getSupportActionBar() {
        return getSupportActivity().getActionBar();
    }

    public Context getApplicationContext() {
        // Prefers the activity cached at attach, falls back to getActivity(), and returns null
        // when the fragment has no host at all.
        if (activity == null) {
            if (getActivity() == null) {
                return null;
            }
            return getActivity().getApplicationContext();
        }
        return activity.getApplicationContext();
    }


    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**
     * 获取加载的layout 的id
     */
    abstract public int getLayoutResId();

    /**
     * Only valid after onCreateView has set parentView. The result is cast to whatever type the
     * caller assigns it to, so a wrong type fails where the value is used.
     */
    public <T extends View> T $(int viewId) {
        return (T) parentView.findViewById(viewId);
    }

    /* 刷新数据是view */
    protected void showProgressBar() {

    }

    /* 刷新数据结束是隐藏view */
    protected void hideProgressBar() {

    }

    protected void showLoading(boolean cancelable,
                               String title, String message,
                               final DialogInterface.OnDismissListener onDismisslistener) {
        // Each call replaces hud with a new dialog, so hideLoading can only dismiss the most
        // recent one.
        hud = new RxProgressHUD.Builder(getActivity())
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setOnDismissListener(onDismisslistener)
                .create();
        hud.show();
    }

    protected void hideLoading() {
        // Dismisses only when a dialog exists, is showing, and the fragment still has a host
        // activity.
        if (hud != null) {
            if (hud.isShowing()) {
                if (getActivity() != null) {
                    hud.dismiss();
                }
            }
        }
    }

    protected void finishTask() {

    }
}
