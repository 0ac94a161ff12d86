/*
 * Opens with no layout of its own: it starts the push connection, then shows the system check
 * dialog and toasts whatever message the dialog reports.
 */
package com.evterel.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evterel.common.push.MQManager;
import com.evterel.common.widget.SystemCheckDialog;
import com.evterel.component.utils.ToastUtil;

import kotlin.Unit;

/**
 * The screen login opens: connects push and runs the system check, toasting a failure message.
 */
@Route(path = "/common/WorkActivity")
public class WorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection is started before the dialog is built, so the check runs with push
        // already requested.
        MQManager.INSTANCE.doConnect();
        // The lambda implements a Kotlin function type, so Java must return Unit.INSTANCE. An
        // empty message means there is nothing to show, and no toast appears.
        new SystemCheckDialog(this, msg -> {
            if (!msg.isEmpty()) {
                ToastUtil.showMessage(this, msg);
            }
            return Unit.INSTANCE;
        }).show();
    }
}
