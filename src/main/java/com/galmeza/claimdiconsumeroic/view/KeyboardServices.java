/*
 * Watches a view's layout passes to guess whether the soft keyboard is open, by comparing the
 * visible window frame with the root view height. A gap above 15% of the root height reports
 * onShown, and a gap of exactly zero reports onClosed. Gaps in between report nothing. Callbacks
 * can repeat on every layout pass, and the isShownKeyboard flag changes only through its setter.
 */
package com.galmeza.claimdiconsumeroic.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardServices {
    boolean isShownKeyboard =false;
    Context context;
    public interface OnKeyboardChanged{
        void onShown();
        void onClosed();
    }
    public KeyboardServices(Context context){
        this.context =context;
    }
    /**
     * Each call adds another global layout listener to the view; nothing here removes it.
     */
    public void register(View view, OnKeyboardChanged onKeyboardChanged){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                view.getWindowVisibleDisplayFrame(r);
                // Example: root height 2000 with r.bottom 1200 gives 800, above 300, so onShown
                // runs; r.bottom 1900 gives 100, which triggers neither callback.
                int keypadHeight = view.getRootView().getHeight() - r.bottom;
                Log.d("keypadHeight","keypadHeight = "+keypadHeight);

                if (keypadHeight > view.getRootView().getHeight() * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    if(onKeyboardChanged!=null){
                        onKeyboardChanged.onShown();
                    }
                }
                else {
                    if(keypadHeight==0) {
                        if(onKeyboardChanged!=null){
                            onKeyboardChanged.onClosed();
                        }
                    }
                }
            }
        });
    }

    public boolean isShownKeyboard() {
        return isShownKeyboard;
    }

    public void setShownKeyboard(boolean shownKeyboard) {
        isShownKeyboard = shownKeyboard;
    }
}
