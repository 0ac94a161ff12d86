/*
 * A plain Dialog whose content is built entirely by its nested Builder. The setters only record
 * values; create then assembles a row holding a spinner and a text, and applies the title,
 * cancelability and dismiss listener to a new dialog. create does not show the dialog; the caller
 * does that.
 */
package com.evterel.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evterel.component.utils.DensityUtil;

/**
 * Loading dialog: a spinner and a message.
 */
public class RxProgressHUD extends Dialog {

    public RxProgressHUD(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to false, so unless setCancelable(true) is called, neither the back key nor an
         * outside tap closes the dialog.
         */
        private boolean cancelable;
        private String title;
        private String message;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public RxProgressHUD create() {
            RxProgressHUD hud = new RxProgressHUD(context);
            // A LinearLayout is horizontal by default, so the spinner sits to the left of the
            // text, and both are centred vertically.
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtil.dp2px(context, 16);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            // Left padding only, to space the text away from the spinner.
            text.setPadding(padding, 0, 0, 0);
            // A null message leaves the text empty.
            text.setText(message);
            layout.addView(text);
            hud.setContentView(layout);
            hud.setTitle(title);
            hud.setCancelable(cancelable);
            // A null listener is allowed and means nothing runs when the dialog is dismissed.
            hud.setOnDismissListener(onDismissListener);
            return hud;
        }
    }
}
