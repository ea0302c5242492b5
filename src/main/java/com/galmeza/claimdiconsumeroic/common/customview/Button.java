/*
 * A custom view named Button that is really a LinearLayout with no behavior of its own. Each of
 * its four constructors passes its arguments unchanged to the matching LinearLayout constructor,
 * so it lays out its children exactly as LinearLayout does.
 */
package com.galmeza.claimdiconsumeroic.common.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Button extends LinearLayout {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Button(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
