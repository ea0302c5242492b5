/*
 * Connects ItemResultView's public view fields to the views with matching ids and clears them
 * again. The two-argument constructor looks up each id in source; ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type. The one-argument form
 * uses the target's window decor view as the source. unbind nulls every bound field and works once
 * only.
 */
package com.galmeza.claimdiconsumeroic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeza.claimdiconsumeroic.R;

public class ItemResultView_ViewBinding implements Unbinder {
  private ItemResultView target;

  @UiThread
  public ItemResultView_ViewBinding(ItemResultView target) {
    // Delegates with the decor view, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemResultView_ViewBinding(ItemResultView target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvDesc'", TextView.class);
    target.tvTitleScreen = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleScreen'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.lnDialog = Utils.findRequiredViewAsType(source, R.id.ln_dialog, "field 'lnDialog'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemResultView target = this.target;
    // The target reference doubles as the "still bound" flag: a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTitleScreen = null;
    target.tvMessage = null;
    target.lnDialog = null;
    target.ivIcon = null;
  }
}
