/*
 * Binds SuccessActivity.lnRoot to the LinearLayout with id ln_root and clears it on unbind. The
 * activity's window decor view is the search root unless another view is given.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeza.claimdiconsumeroic.R;

public class SuccessActivity_ViewBinding implements Unbinder {
    private SuccessActivity target;

    @UiThread
    public SuccessActivity_ViewBinding(SuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a LinearLayout.
        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessActivity target = this.target;
        // A second call to unbind throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnRoot = null;
    }
}
