/*
 * A typed handle to the accident-driver fragment layout, exposing its one named view, btRegister.
 * That view is the platform android.widget.Button, not the project's LinearLayout-based Button.
 * The shorter inflate and bind overloads supply DataBindingUtil's default component and delegate
 * to the full forms. Those forms load or wrap R.layout.fragment_accident_driver and cast the
 * result to this type; the concrete subclass finds the view.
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
import android.widget.Button;

import com.galmeza.claimdiconsumeroic.R;

public abstract class FragmentAccidentDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button btRegister;

  /**
   * Stores the button the subclass found. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentAccidentDriverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRegister = btRegister;
  }

  @NonNull
  public static FragmentAccidentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccidentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null it supplies layout parameters; when attachToRoot is also true, the new
    // tree is added to root.
    return (FragmentAccidentDriverBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_accident_driver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccidentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccidentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller adds the root view to a hierarchy.
    return (FragmentAccidentDriverBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_accident_driver, null, false, component);
  }

  public static FragmentAccidentDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccidentDriverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a fragment_accident_driver layout, so that the framework picks this
    // binding class and the cast succeeds.
    return (FragmentAccidentDriverBinding)bind(component, view, R.layout.fragment_accident_driver);
  }
}
