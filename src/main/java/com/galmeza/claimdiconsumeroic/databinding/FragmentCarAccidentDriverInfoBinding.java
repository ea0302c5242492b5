/*
 * Declares the public face of the driver-info layout's binding: the views callers reach by name,
 * the view model slot, and static ways to inflate or bind the layout.
 * FragmentCarAccidentDriverInfoBindingImpl fills these fields and decides how setViewmodel updates
 * the views. getViewmodel just returns the value last stored.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentDriverInfoViewModel;

/**
 * Base binding for R.layout.fragment_car_accident_driver_info: the own car's card and the driver's
 * form, shown from the view model; the form's name, last name and phone fields write back into it.
 */
public abstract class FragmentCarAccidentDriverInfoBinding extends ViewDataBinding {
  /**
   * The views with ids are each set once by the constructor from the subclass's mapped slots, and
   * are non-null for a binding built from this layout.
   */
  @NonNull
  public final Button btnNext;
  /**
   * The insurer's logo.
   */
  @NonNull
  public final ImageView ivBot;
  /**
   * The car brand logo.
   */
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final Spinner spinnerPartyFault;
  @NonNull
  public final TextInputLayout tlDriverName;
  @NonNull
  public final TextInputLayout tlDriverTell;
  @NonNull
  public final TextInputLayout tlLastName;
  @NonNull
  public final TextView tvTitleFault;

  @Bindable
  protected AccidentDriverInfoViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the subclass may watch, which is 9 in the Impl.
   */
  protected FragmentCarAccidentDriverInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivBot, ImageView ivRight,
      Spinner spinnerPartyFault, TextInputLayout tlDriverName, TextInputLayout tlDriverTell,
      TextInputLayout tlLastName, TextView tvTitleFault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBot = ivBot;
    this.ivRight = ivRight;
    this.spinnerPartyFault = spinnerPartyFault;
    this.tlDriverName = tlDriverName;
    this.tlDriverTell = tlDriverTell;
    this.tlLastName = tlLastName;
    this.tvTitleFault = tvTitleFault;
  }

  public abstract void setViewmodel(@Nullable AccidentDriverInfoViewModel viewmodel);

  @Nullable
  public AccidentDriverInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Overloads without a component fall back to the default DataBindingComponent. The cast fails if
   * the layout's binding is of another class.
   */
  @NonNull
  public static FragmentCarAccidentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentDriverInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_driver_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCarAccidentDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentDriverInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_driver_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_car_accident_driver_info instead of inflating a
   * new one.
   */
  public static FragmentCarAccidentDriverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarAccidentDriverInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentDriverInfoBinding)bind(component, view, R.layout.fragment_car_accident_driver_info);
  }
}
