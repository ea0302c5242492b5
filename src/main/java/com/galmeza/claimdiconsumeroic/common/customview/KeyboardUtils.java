package com.galmeza.claimdiconsumeroic.common.customview;

import android.app.Activity;

import com.galmeza.claimdiconsumeroic.view.KeyboardServices;

/**
 * Tells a listener when the soft keyboard opens or closes, through KeyboardServices on the
 * activity's content view.
 */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void addKeyboardToggleListener(Activity activity, final SoftKeyboardToggleListener listener) {
        new KeyboardServices(activity).register(activity.findViewById(android.R.id.content), new KeyboardServices.OnKeyboardChanged() {
            @Override
            public void onShown() {
                listener.onToggleSoftKeyboard(true);
            }

            @Override
            public void onClosed() {
                listener.onToggleSoftKeyboard(false);
            }
        });
    }
}
