package com.galmeza.claimdiconsumeroic.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galmeza.claimdiconsumeroic.common.customview.KeyboardUtils;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;

/**
 * Base for fragments that hide one view while the soft keyboard is open. customProgressDialog is
 * never created here.
 */
public class BaseFragment extends Fragment {

    protected CustomProgressDialog customProgressDialog;

    /**
     * Hides the view as soon as the keyboard opens and shows it again 200 ms after it closes; a
     * keyboard that opens again within those 200 ms cancels the pending restore. The Handler posts
     * to the thread that called this method.
     */
    public void initKeyboardServices(final View view) {
        final Handler handler = new Handler();
        KeyboardUtils.addKeyboardToggleListener(getActivity(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    handler.removeCallbacksAndMessages(null);
                    isShownKeyboard = true;
                    Logger.logInfo("shown");
                    view.setVisibility(View.GONE);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.VISIBLE);
                            isShownKeyboard = false;
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * True from keyboard open until the delayed restore runs, so on close it stays true for about
     * 200 ms after the keyboard is gone.
     */
    boolean isShownKeyboard;

}
