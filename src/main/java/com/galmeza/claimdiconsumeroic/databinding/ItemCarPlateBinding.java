/*
 * Declares the typed handle for the car-plate entry layout. It exposes thirteen views, including a
 * SearchSpinner, as public final fields, plus a bindable int. Static helpers either inflate the
 * item_car_plate layout or bind an existing view to it, filling in the library's default component
 * when none is given. A concrete subclass implements setItemCarPlate and supplies every view,
 * including rootContainer, which it takes from the layout's root slot. Because no observable
 * fields are declared here, the views are reached directly through these fields rather than
 * through binding expressions.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;

public abstract class ItemCarPlateBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected int mItemCarPlate;

    @NonNull
    public final EditText edtLicensePlateXxx;
    @NonNull
    public final EditText edtLicensePlateXxxx;
    /**
     * ItemCarPlateBindingImpl passes the layout's root view for this field, so rootContainer is
     * also the view returned as the binding's root.
     */
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * Typed as the project's own SearchSpinner class, so the view in this layout must be an
     * instance of that class for the subclass's cast to succeed.
     */
    @NonNull
    public final SearchSpinner spinnerProvinceRegis;
    @NonNull
    public final TextInputLayout tilCarBack;
    @NonNull
    public final TextInputLayout tilCarFront;
    @NonNull
    public final TextView tvAlertInputLicensePlate;
    @NonNull
    public final TextView tvAlertInputProvince;
    @NonNull
    public final TextView tvPreviewLicensePlateBack;
    @NonNull
    public final TextView tvPreviewLicensePlateFront;
    @NonNull
    public final TextView tvPreviewLicenseProvince;
    @NonNull
    public final TextView tvTitleAddCarProvince;
    @NonNull
    public final TextView tvTitleProvince;

    /**
     * Only stores the views. The arguments are positional and alphabetical by field name, so the
     * subclass must pass them in exactly this order for each field to get the intended view.
     */
    protected ItemCarPlateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText edtLicensePlateXxx
        , EditText edtLicensePlateXxxx
        , LinearLayout rootContainer
        , SearchSpinner spinnerProvinceRegis
        , TextInputLayout tilCarBack
        , TextInputLayout tilCarFront
        , TextView tvAlertInputLicensePlate
        , TextView tvAlertInputProvince
        , TextView tvPreviewLicensePlateBack
        , TextView tvPreviewLicensePlateFront
        , TextView tvPreviewLicenseProvince
        , TextView tvTitleAddCarProvince
        , TextView tvTitleProvince
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtLicensePlateXxx = edtLicensePlateXxx;
        this.edtLicensePlateXxxx = edtLicensePlateXxxx;
        this.rootContainer = rootContainer;
        this.spinnerProvinceRegis = spinnerProvinceRegis;
        this.tilCarBack = tilCarBack;
        this.tilCarFront = tilCarFront;
        this.tvAlertInputLicensePlate = tvAlertInputLicensePlate;
        this.tvAlertInputProvince = tvAlertInputProvince;
        this.tvPreviewLicensePlateBack = tvPreviewLicensePlateBack;
        this.tvPreviewLicensePlateFront = tvPreviewLicensePlateFront;
        this.tvPreviewLicenseProvince = tvPreviewLicenseProvince;
        this.tvTitleAddCarProvince = tvTitleAddCarProvince;
        this.tvTitleProvince = tvTitleProvince;
    }

    /**
     * Implemented by the subclass. The setVariable path reaches it with the value unboxed from an
     * Integer.
     */
    public abstract void setItemCarPlate(int ItemCarPlate);
    public int getItemCarPlate() {
        return mItemCarPlate;
    }

    @NonNull
    public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards the caller's parent and attach flag unchanged, together with the item_car_plate
        // layout id.
        return DataBindingUtil.<ItemCarPlateBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_car_plate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and must
        // be added to a view group by the caller.
        return DataBindingUtil.<ItemCarPlateBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_car_plate, null, false, bindingComponent);
    }
    public static ItemCarPlateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarPlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Keyed on the item_car_plate resource id, so the view passed in is expected to be the
        // root of that layout.
        return (ItemCarPlateBinding)bind(bindingComponent, view, com.galmeza.claimdiconsumeroic.R.layout.item_car_plate);
    }
}
