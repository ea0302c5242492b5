package com.galmeza.claimdiconsumeroic.common.customview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, from the activity's root view height
 * against its visible window frame (as KeyboardServices does). Only changes are reported.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A covered part above this share of the root height counts as the keyboard.
     */
    private static final float KEYBOARD_RATIO = 0.15f;

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private final View rootView;
    private final SoftKeyboardToggleListener listener;
    /**
     * The keyboard starts closed.
     */
    private boolean lastVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.listener = listener;
        rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = rootView.getRootView().getHeight();
        boolean visible = rootHeight - r.bottom > rootHeight * KEYBOARD_RATIO;
        if (lastVisible != visible) {
            lastVisible = visible;
            if (listener != null) listener.onToggleSoftKeyboard(visible);
        }
    }
}
