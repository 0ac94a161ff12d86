/*
 * A FrameLayout title bar built in code. The constructor adds three child views and keeps them in
 * final fields; the setters only change those children. Click handling is routed to the children
 * rather than to the bar itself, and the right text stays hidden until a resource is given.
 */
package com.evterel.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evterel.component.R;
import com.evterel.component.utils.DensityUtil;

/**
 * Title bar: back icon on the left, title in the middle, optional text on the right.
 * setOnClickListener sets the back action.
 */
public class CusToolbar extends FrameLayout {
    private final ImageView leftIcon;
    private final TextView titleView;
    private final TextView rightText;

    public CusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.c_3675FF);
        // 12 dp of padding is shared by all four sides of the icon and the horizontal sides of the
        // right text, which enlarges their touch areas.
        int padding = DensityUtil.dp2px(context, 12);

        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.abc_ic_ab_back_material);
        // The stock back arrow is tinted white to match the text; setLeftIcon clears this tint for
        // custom icons.
        leftIcon.setColorFilter(Color.WHITE);
        leftIcon.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT height makes the icon as tall as the bar, so the whole left edge can be
        // tapped.
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // 18 is in sp, the default unit of TextView.setTextSize.
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightText = new TextView(context);
        rightText.setTextColor(Color.WHITE);
        rightText.setPadding(padding, 0, padding, 0);
        // Hidden until setRightText receives a non-zero resource.
        rightText.setVisibility(GONE);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Overridden so the listener goes to the back icon only; clicks elsewhere on the bar reach no
     * listener set through this method.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setLeftIcon(int res, View.OnClickListener listener) {
        leftIcon.setImageResource(res);
        // A custom icon keeps its own colours, so the white filter from the constructor is
        // removed.
        leftIcon.clearColorFilter();
        leftIcon.setOnClickListener(listener);
    }

    /**
     * res 0 hides the right text.
     */
    public void setRightText(int res, View.OnClickListener listener) {
        if (res == 0) {
            rightText.setVisibility(GONE);
        } else {
            rightText.setText(res);
            rightText.setVisibility(VISIBLE);
        }
        // The listener is set even when res is 0, but a view that is GONE receives no clicks.
        rightText.setOnClickListener(listener);
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Removes the background set in the constructor, leaving the bar transparent.
     */
    public void setLayoutEmptyBg() {
        setBackground(null);
    }
}
