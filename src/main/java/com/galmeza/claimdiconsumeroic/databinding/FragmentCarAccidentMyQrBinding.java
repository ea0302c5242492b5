/*
 * Declares the binding for the QR screen's layout: three views with ids, exposed as public fields,
 * and static helpers to inflate or bind the layout. This class declares no view model variable, so
 * it offers callers typed access to those views and nothing more.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.fragment_car_accident_my_qr: my QR image, the scan button and the
 * "no other party" text.
 */
public abstract class FragmentCarAccidentMyQrBinding extends ViewDataBinding {
  /**
   * Each view is set once by the constructor from the subclass's mapped slots.
   */
  @NonNull
  public final Button btnNext;
  @NonNull
  public final ImageView imageQr;
  @NonNull
  public final TextView tvNoCarParty;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches.
   */
  protected FragmentCarAccidentMyQrBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView imageQr, TextView tvNoCarParty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imageQr = imageQr;
    this.tvNoCarParty = tvNoCarParty;
  }

  /**
   * Overloads without a component use the default DataBindingComponent. The cast fails if the
   * layout's binding is of another class.
   */
  @NonNull
  public static FragmentCarAccidentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentMyQrBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_my_qr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root itself.
   */
  @NonNull
  public static FragmentCarAccidentMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentMyQrBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_my_qr, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_car_accident_my_qr.
   */
  public static FragmentCarAccidentMyQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarAccidentMyQrBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentMyQrBinding)bind(component, view, R.layout.fragment_car_accident_my_qr);
  }
}
