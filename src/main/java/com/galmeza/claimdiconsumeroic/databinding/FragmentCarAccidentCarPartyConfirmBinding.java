/*
 * Abstract binding for the car-party confirm layout. It keeps the two buttons and the view model
 * field and leaves setViewmodel to the concrete subclass. Its static inflate and bind overloads
 * pass DataBindingUtil's default component on when none is given and cast the result to this type.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.Bindable;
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
import com.galmeza.claimdiconsumeroic.viewModel.AccidentCarPartyConfirmViewModel;

/**
 * Base binding for R.layout.fragment_car_accident_car_party_confirm: the other party's car, shown
 * from the view model, with the confirm and cancel buttons.
 */
public abstract class FragmentCarAccidentCarPartyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnConfirm;

  @Bindable
  protected AccidentCarPartyConfirmViewModel mViewmodel;

  /**
   * The buttons arrive already found by the subclass; _localFieldCount is how many observable
   * fields it tracks.
   */
  protected FragmentCarAccidentCarPartyConfirmBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button btnCancel, Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Declared here so callers can set the model through this type; the subclass supplies the body.
   */
  public abstract void setViewmodel(@Nullable AccidentCarPartyConfirmViewModel viewmodel);

  @Nullable
  public AccidentCarPartyConfirmViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCarAccidentCarPartyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentCarPartyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (FragmentCarAccidentCarPartyConfirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_car_party_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarAccidentCarPartyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentCarPartyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching; the caller adds the returned root.
    return (FragmentCarAccidentCarPartyConfirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_car_party_confirm, null, false, component);
  }

  public static FragmentCarAccidentCarPartyConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarAccidentCarPartyConfirmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from this layout; the id tells the library which binding to
    // build.
    return (FragmentCarAccidentCarPartyConfirmBinding)bind(component, view, R.layout.fragment_car_accident_car_party_confirm);
  }
}
