/*
 * Declares, for fragment_car_detail, the delete and edit buttons, the brand, model and type texts,
 * and three included layouts exposed as their own bindings. The constructor stores each reference
 * once and links every included binding to this one. The static inflate and bind methods resolve
 * through DataBindingUtil with the default component unless one is given.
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
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.fragment_car_detail: the app bar, the car card and the policy card are
 * included bindings, beside the brand, model and type texts and the two buttons.
 */
public abstract class FragmentCarDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;
  @NonNull
  public final Button btnEdit;
  /**
   * Included layouts are held as bindings, not views, so callers reach their views through those
   * bindings.
   */
  @NonNull
  public final ItemAppBarBinding itemBar;
  @NonNull
  public final ItemCarBinding itemCar;
  @NonNull
  public final ItemCarPolicyBinding itemCarPolicy;
  @NonNull
  public final TextView tvCarBrand;
  @NonNull
  public final TextView tvCarModel;
  @NonNull
  public final TextView tvCarType;

  /**
   * Parameter order must match the arguments the subclass passes; several share a type, so a swap
   * would still compile.
   */
  protected FragmentCarDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button btnEdit, ItemAppBarBinding itemBar,
      ItemCarBinding itemCar, ItemCarPolicyBinding itemCarPolicy, TextView tvCarBrand,
      TextView tvCarModel, TextView tvCarType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.itemBar = itemBar;
    // setContainedBinding makes this binding the container of the included one, so a rebind it
    // requests is forwarded to this binding.
    setContainedBinding(this.itemBar);
    this.itemCar = itemCar;
    setContainedBinding(this.itemCar);
    this.itemCarPolicy = itemCarPolicy;
    setContainedBinding(this.itemCarPolicy);
    this.tvCarBrand = tvCarBrand;
    this.tvCarModel = tvCarModel;
    this.tvCarType = tvCarType;
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library creating this class's subclass for the layout id.
    return (FragmentCarDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach; the caller adds the returned root.
    return (FragmentCarDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_detail, null, false, component);
  }

  public static FragmentCarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated fragment_car_detail.
    return (FragmentCarDetailBinding)bind(component, view, R.layout.fragment_car_detail);
  }
}
