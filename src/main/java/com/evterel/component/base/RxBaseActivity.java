/*
 * Fixes the order in which every screen starts up: the content view comes from getLayoutId(), then
 * initViews runs with the saved state. Each activity has its own RxManager, cleared when the
 * activity is destroyed.
 */
package com.evterel.component.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evterel.component.rxmvp.RxManager;

/**
 * Activity基类: sets the layout from getLayoutId(), then calls initViews. The subscriptions in
 * mRxManager are dropped when the activity is destroyed.
 */
public abstract class RxBaseActivity extends AppCompatActivity {

    protected RxManager mRxManager = new RxManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or findViewById there would return null.
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this activity's RxManager after the framework teardown, so subscriptions added in
        // initViews do not outlive the screen.
        mRxManager.clear();
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void setShowWindow();

    public abstract void setHideWindow();
}
