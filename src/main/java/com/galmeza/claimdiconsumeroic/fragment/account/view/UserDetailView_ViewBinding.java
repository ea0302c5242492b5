/*
 * Connects each widget field of UserDetailView to its view in a layout, and later releases them.
 * ButterKnife.bind finds this class by the target's class name and calls the constructor. The
 * constructor looks up seventeen ids under the source view and assigns the results to the target's
 * public fields. unbind reverses that by nulling the same fields, and it works once per binding.
 */
package com.galmeza.claimdiconsumeroic.fragment.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeza.claimdiconsumeroic.R;

public class UserDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null as its already-cleared
   * marker.
   */
  private UserDetailView target;

  /**
   * Must run on the main thread, as it reads the view tree.
   */
  @UiThread
  public UserDetailView_ViewBinding(UserDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is of another type, naming the quoted field in the message. A layout lacking any of
    // these ids therefore fails at construction rather than later.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'etLastName'", EditText.class);
    target.etTell = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'etTell'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.appbar_tv_title, "field 'tvAppTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_menu_left, "field 'ivLeft'", ImageView.class);
    target.ivAppLeft = Utils.findRequiredViewAsType(source, R.id.appbar_iv_menu_left, "field 'ivAppLeft'", ImageView.class);
    target.btsave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btsave'", Button.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'tilFirstName'", TextInputLayout.class);
    target.tilLastname = Utils.findRequiredViewAsType(source, R.id.til_lastname, "field 'tilLastname'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilTell = Utils.findRequiredViewAsType(source, R.id.til_tell, "field 'tilTell'", TextInputLayout.class);
    target.rlUserImage = Utils.findRequiredViewAsType(source, R.id.rl_user_img, "field 'rlUserImage'", RelativeLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.lnVerify = Utils.findRequiredViewAsType(source, R.id.ln_verify, "field 'lnVerify'", LinearLayout.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
    target.tvVerifyEmail = Utils.findRequiredViewAsType(source, R.id.tv_verify_email, "field 'tvVerifyEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailView target = this.target;
    // A second call lands here and throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the UserDetailView lives
    // on; dialog is not among them and stays set.
    target.etFirstName = null;
    target.etLastName = null;
    target.etTell = null;
    target.etEmail = null;
    target.tvAppTitle = null;
    target.ivLeft = null;
    target.ivAppLeft = null;
    target.btsave = null;
    target.tilFirstName = null;
    target.tilLastname = null;
    target.tilEmail = null;
    target.tilTell = null;
    target.rlUserImage = null;
    target.ivUser = null;
    target.lnVerify = null;
    target.spinnerGender = null;
    target.tvVerifyEmail = null;
  }
}
