/*
 * Holds the four text views of the policy card and one int variable, itemCarPolicy, and offers
 * static ways to inflate the layout or wrap an existing one. The variable is set only through the
 * abstract setter and read through getItemCarPolicy. Every inflate overload passes
 * R.layout.item_car_policy to DataBindingUtil, which builds the concrete subclass that is cast
 * here.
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
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.item_car_policy, the policy card: type, number, start and end dates.
 */
public abstract class ItemCarPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCarPolicyType;
  @NonNull
  public final TextView tvEndPolicy;
  @NonNull
  public final TextView tvPolicyCode;
  @NonNull
  public final TextView tvStartPolicy;

  @Bindable
  protected int mItemCarPolicy;

  /**
   * The texts arrive already found and cast by the subclass, in alphabetical order of their names.
   */
  protected ItemCarPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCarPolicyType, TextView tvEndPolicy, TextView tvPolicyCode,
      TextView tvStartPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCarPolicyType = tvCarPolicyType;
    this.tvEndPolicy = tvEndPolicy;
    this.tvPolicyCode = tvPolicyCode;
    this.tvStartPolicy = tvStartPolicy;
  }

  /**
   * The implementation decides what else happens besides storing the value.
   */
  public abstract void setItemCarPolicy(int itemCarPolicy);

  public int getItemCarPolicy() {
    return mItemCarPolicy;
  }

  @NonNull
  public static ItemCarPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true also adds the card to root; false uses root only for layout parameters.
    return (ItemCarPolicyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_car_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the card gets no container layout parameters, for example before an adapter
    // places it in a list.
    return (ItemCarPolicyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_car_policy, null, false, component);
  }

  public static ItemCarPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCarPolicyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_car_policy tree, or the library cannot match the layout
    // id.
    return (ItemCarPolicyBinding)bind(component, view, R.layout.item_car_policy);
  }
}
