/*
 * Offers static ways to inflate view_button or wrap an existing tree in its binding. No view in
 * the layout carries an id, so the only state is what the base class keeps. Each factory passes
 * R.layout.view_button to DataBindingUtil, which builds the concrete subclass that is cast here.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.view_button, a LinearLayout button (common.customview.Button) with its
 * label. No view has an id, so it has no fields.
 */
public abstract class ViewButtonBinding extends ViewDataBinding {

  /**
   * Zero or more observable objects, as the subclass says. There are no views to receive.
   */
  protected ViewButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters to the button's root.
    return (ViewButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent container, so the caller must attach the button.
    return (ViewButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_button, null, false, component);
  }

  public static ViewButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a view_button tree so the layout id matches.
    return (ViewButtonBinding)bind(component, view, R.layout.view_button);
  }
}
