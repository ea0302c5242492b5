/*
 * Declares, for fragment_car_accident_sending, the next button and the sending image, plus a view
 * model slot that the concrete binding fills through setViewmodel. The inflate and bind statics
 * resolve to DataBindingUtil with the default component unless one is given, and return the
 * library's binding for this layout typed as this class.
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
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentSendingViewModel;

/**
 * Base binding for R.layout.fragment_car_accident_sending: the sending animation and the retry
 * button, with the view model whose wording, percentage and retry state the layout shows.
 */
public abstract class FragmentCarAccidentSendingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;
  @NonNull
  public final ImageView ivSending;

  @Bindable
  protected AccidentSendingViewModel mViewmodel;

  protected FragmentCarAccidentSendingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivSending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivSending = ivSending;
  }

  /**
   * Abstract so the concrete binding can mark its dirty bits and schedule a rebind along with
   * storing the value; passing null leaves the texts empty and the button gone on the next rebind.
   */
  public abstract void setViewmodel(@Nullable AccidentSendingViewModel viewmodel);

  @Nullable
  public AccidentSendingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCarAccidentSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library creating this class's subclass for the layout id.
    return (FragmentCarAccidentSendingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_sending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarAccidentSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the caller places the returned root itself.
    return (FragmentCarAccidentSendingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_sending, null, false, component);
  }

  public static FragmentCarAccidentSendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarAccidentSendingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated fragment_car_accident_sending.
    return (FragmentCarAccidentSendingBinding)bind(component, view, R.layout.fragment_car_accident_sending);
  }
}
