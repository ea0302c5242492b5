/*
 * Declares, for fragment_car_detail_part_two, the policy entry views, the save button and the
 * included app bar, which is held as its own binding. The constructor only stores each reference
 * and links the included binding to this one. The inflate and bind statics resolve through
 * DataBindingUtil with the default component unless the caller supplies one, returning the
 * library's binding for this layout typed as this class.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;

/**
 * Base binding for R.layout.fragment_car_detail_part_two, the policy half of the car form: insurer
 * (SearchSpinner), policy type (Spinner), number and the two dates.
 */
public abstract class FragmentCarDetailPartTwoBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once, so they keep pointing at the views found when the
   * binding was built.
   */
  @NonNull
  public final Button btSaveCar;
  @NonNull
  public final EditText edtEndPolicyDate;
  @NonNull
  public final EditText edtStartPolicyDate;
  @NonNull
  public final EditText etPolicy;
  @NonNull
  public final ItemAppBarBinding itemBar;
  @NonNull
  public final SearchSpinner spinnerCarPolicy;
  @NonNull
  public final Spinner spinnerCarPolicyType;
  @NonNull
  public final TextInputLayout tilPolicy;
  @NonNull
  public final TextInputLayout tilPolicyEnd;
  @NonNull
  public final TextInputLayout tilPolicyStart;
  @NonNull
  public final TextView tvTitlePolicy;
  @NonNull
  public final TextView tvTitlePolicyType;

  /**
   * Twelve view arguments; several share a type (three EditTexts, three TextInputLayouts, two
   * TextViews), so the order must match the subclass's call, since a swap would still compile.
   */
  protected FragmentCarDetailPartTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btSaveCar, EditText edtEndPolicyDate,
      EditText edtStartPolicyDate, EditText etPolicy, ItemAppBarBinding itemBar,
      SearchSpinner spinnerCarPolicy, Spinner spinnerCarPolicyType, TextInputLayout tilPolicy,
      TextInputLayout tilPolicyEnd, TextInputLayout tilPolicyStart, TextView tvTitlePolicy,
      TextView tvTitlePolicyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSaveCar = btSaveCar;
    this.edtEndPolicyDate = edtEndPolicyDate;
    this.edtStartPolicyDate = edtStartPolicyDate;
    this.etPolicy = etPolicy;
    this.itemBar = itemBar;
    // Making this binding the container of itemBar forwards any rebind the app bar requests to
    // this binding.
    setContainedBinding(this.itemBar);
    this.spinnerCarPolicy = spinnerCarPolicy;
    this.spinnerCarPolicyType = spinnerCarPolicyType;
    this.tilPolicy = tilPolicy;
    this.tilPolicyEnd = tilPolicyEnd;
    this.tilPolicyStart = tilPolicyStart;
    this.tvTitlePolicy = tvTitlePolicy;
    this.tvTitlePolicyType = tvTitlePolicyType;
  }

  @NonNull
  public static FragmentCarDetailPartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarDetailPartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library creating this class's subclass for the layout id.
    return (FragmentCarDetailPartTwoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_detail_part_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarDetailPartTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarDetailPartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach; the caller adds the returned root view.
    return (FragmentCarDetailPartTwoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_detail_part_two, null, false, component);
  }

  public static FragmentCarDetailPartTwoBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarDetailPartTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated fragment_car_detail_part_two.
    return (FragmentCarDetailPartTwoBinding)bind(component, view, R.layout.fragment_car_detail_part_two);
  }
}
