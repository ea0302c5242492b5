/*
 * A typed handle to the add-car-detail fragment layout. It keeps final references to a button, a
 * dropdown image, a text input, three spinners and three title labels, plus two nested bindings
 * for included layouts. The constructor stores the views the subclass found and registers each
 * nested binding as contained. The static inflate and bind factories load or wrap
 * R.layout.fragment_add_car_detail, use DataBindingUtil's default component when none is given,
 * and cast the result to this type.
 */
package com.galmeza.claimdiconsumeroic.databinding;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;

public abstract class FragmentAddCarDetailBinding extends ViewDataBinding {
  /**
   * The platform android.widget.Button, not the project's LinearLayout-based Button.
   */
  @NonNull
  public final Button btNextDetail;
  @NonNull
  public final ImageView dropdownBrand;
  @NonNull
  public final EditText etOther;
  /**
   * The binding of the included car-plate layout rather than a view; its own fields hold the plate
   * views.
   */
  @NonNull
  public final ItemCarPlateBinding iteCarPlate;
  /**
   * The binding of the included app bar layout, reached the same way as iteCarPlate.
   */
  @NonNull
  public final ItemAppBarBinding itemBar;
  /**
   * SearchSpinner is the project's own spinner type. spinnerCarType, by contrast, is the platform
   * Spinner.
   */
  @NonNull
  public final SearchSpinner spinnerCarBrand;
  @NonNull
  public final SearchSpinner spinnerCarModel;
  @NonNull
  public final Spinner spinnerCarType;
  @NonNull
  public final TextInputLayout tilOther;
  @NonNull
  public final TextView tvTitleCarBrand;
  @NonNull
  public final TextView tvTitleCarModel;
  @NonNull
  public final TextView tvTitleCarType;

  /**
   * Takes the views and nested bindings the subclass found and stores each in its final field.
   * Nothing here inflates or looks up views.
   */
  protected FragmentAddCarDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btNextDetail, ImageView dropdownBrand, EditText etOther,
      ItemCarPlateBinding iteCarPlate, ItemAppBarBinding itemBar, SearchSpinner spinnerCarBrand,
      SearchSpinner spinnerCarModel, Spinner spinnerCarType, TextInputLayout tilOther,
      TextView tvTitleCarBrand, TextView tvTitleCarModel, TextView tvTitleCarType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNextDetail = btNextDetail;
    this.dropdownBrand = dropdownBrand;
    this.etOther = etOther;
    this.iteCarPlate = iteCarPlate;
    // Called right after the assignment so that the stored child is the one linked to this binding
    // as its container. The library then routes the child's rebind requests through this binding.
    setContainedBinding(this.iteCarPlate);
    this.itemBar = itemBar;
    // The same linking is done for the app bar binding. Skipping it would leave that child
    // rebinding on its own, outside this binding's pass.
    setContainedBinding(this.itemBar);
    this.spinnerCarBrand = spinnerCarBrand;
    this.spinnerCarModel = spinnerCarModel;
    this.spinnerCarType = spinnerCarType;
    this.tilOther = tilOther;
    this.tvTitleCarBrand = tvTitleCarBrand;
    this.tvTitleCarModel = tvTitleCarModel;
    this.tvTitleCarType = tvTitleCarType;
  }

  @NonNull
  public static FragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the framework returning the binding class registered for
    // fragment_add_car_detail, which extends this class.
    return (FragmentAddCarDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_car_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (FragmentAddCarDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_car_detail, null, false, component);
  }

  public static FragmentAddCarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddCarDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of a fragment_add_car_detail layout, so that the framework resolves
    // this binding type and the cast holds.
    return (FragmentAddCarDetailBinding)bind(component, view, R.layout.fragment_add_car_detail);
  }
}
