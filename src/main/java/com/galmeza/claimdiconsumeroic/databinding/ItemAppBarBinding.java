/*
 * Holds the app bar's views as typed fields plus one int variable, itemApp, and offers static ways
 * to inflate the layout or wrap an existing one. The variable is written only through the abstract
 * setter and read back through getItemApp. Other bindings, such as the car-detail form's, get an
 * instance of this class for their included item_app_bar and forward their binding passes to it.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.item_app_bar, the screens' own bar: the back area, its icon, the
 * title and the right icon. The abstract setter is implemented by ItemAppBarBindingImpl.
 */
public abstract class ItemAppBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frLeft;
  @NonNull
  public final ImageView ivAlertVerifyInHamburger;
  @NonNull
  public final ImageView ivMenuLeft;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected int mItemApp;

  /**
   * The six views arrive already found and cast by the subclass, and the annotations say none of
   * them is null.
   */
  protected ItemAppBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frLeft, ImageView ivAlertVerifyInHamburger,
      ImageView ivMenuLeft, ImageView ivRight, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLeft = frLeft;
    this.ivAlertVerifyInHamburger = ivAlertVerifyInHamburger;
    this.ivMenuLeft = ivMenuLeft;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass decides whether a new value also schedules a rebind.
   */
  public abstract void setItemApp(int itemApp);

  /**
   * Returns the last value given to setItemApp, or 0 if it was never called.
   */
  public int getItemApp() {
    return mItemApp;
  }

  @NonNull
  public static ItemAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters, and the bar is not added to
    // it.
    return (ItemAppBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent container, so the caller must attach the root view itself.
    return (ItemAppBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_app_bar, null, false, component);
  }

  public static ItemAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_app_bar tree. The layout id tells the library which
    // binding class to build.
    return (ItemAppBarBinding)bind(component, view, R.layout.item_app_bar);
  }
}
