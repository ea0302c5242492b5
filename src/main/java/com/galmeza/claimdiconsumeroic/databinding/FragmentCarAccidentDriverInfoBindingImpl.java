/*
 * Keeps the driver-info layout and an AccidentDriverInfoViewModel in step in both directions. Nine
 * observable fields of the view model each own a slot and a dirty bit. setViewmodel and
 * invalidateAll add bits 0x200 and 0x400, and executeBindings reads, re-registers and writes only
 * the groups whose bits are set. In the other direction, text watchers on the three EditTexts call
 * inverse listeners that set the matching ObservableField. That field then reports back through
 * onFieldChange, and the local setText helper keeps the echo from rewriting the EditText.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentDriverInfoViewModel;
import com.galmeza.consumerlibrary.graph.GraphCar;

/**
 * Binds fragment_car_accident_driver_info. The car's card shows carRegis, carRegisProvince,
 * carBrandModel and insuranceName; its logos go through the bind:imageUrl adapter with the view
 * model's image paths each time observebleCarInfo changes; the form shows when isDisplay is true.
 * Name, last name and phone are two-way (@={...}): typing sets driverName, driverLastName and
 * driverTel, which the view model then validates.
 */
public class FragmentCarAccidentDriverInfoBindingImpl extends FragmentCarAccidentDriverInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 are the views tagged binding_1 to binding_10 (iv_right and iv_bot have
        // their ids as well); slots 11 to 16 are found by id only.
        sViewsWithIds = new SparseIntArray();
        // These six go straight to the base class, and executeBindings never writes to them.
        sViewsWithIds.put(R.id.tl_driver_name, 11);
        sViewsWithIds.put(R.id.tl_last_name, 12);
        sViewsWithIds.put(R.id.tl_driver_tell, 13);
        sViewsWithIds.put(R.id.tv_title_fault, 14);
        sViewsWithIds.put(R.id.spinner_party_fault, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }
    /**
     * Slots 4 and 6 have no private field here, because those image views become the base class's
     * ivRight and ivBot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    @NonNull
    private final android.widget.EditText mboundView10;

    // Inverse binding event handlers
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.driverName.get()
            //         is viewmodel.driverName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView8.getText().toString();
            // mViewmodel is read on every edit, so the listener follows whichever view model is
            // current. With no view model, or a null driverName, the edit is dropped.
            AccidentDriverInfoViewModel viewmodel = mViewmodel;
            if (viewmodel != null && viewmodel.driverName != null) {
                viewmodel.driverName.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the last name field, into driverLastName.
            String callbackArg_0 = mboundView9.getText().toString();
            AccidentDriverInfoViewModel viewmodel = mViewmodel;
            if (viewmodel != null && viewmodel.driverLastName != null) {
                viewmodel.driverLastName.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the phone field, into driverTel.
            String callbackArg_0 = mboundView10.getText().toString();
            AccidentDriverInfoViewModel viewmodel = mViewmodel;
            if (viewmodel != null && viewmodel.driverTel != null) {
                viewmodel.driverTel.set(callbackArg_0);
            }
        }
    };

    public FragmentCarAccidentDriverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, ten tagged views, and the six found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCarAccidentDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, the view model's observables listed in the flag mapping below.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Spinner) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // ivBot and ivRight came from slots 6 and 4, so their tags are cleared through the base
        // class fields.
        this.ivBot.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        // The watchers are attached before invalidateAll, so they are already in place when the
        // first pass writes the fields. Any value that comes back from the view model then finds
        // the text equal in setText and stops there.
        setTextWatcher(this.mboundView8, mboundView8androidTextAttrChanged);
        setTextWatcher(this.mboundView9, mboundView9androidTextAttrChanged);
        setTextWatcher(this.mboundView10, mboundView10androidTextAttrChanged);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone reaches every group, since each mask below, from 0x601 up to 0x700,
                // includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel belongs to this layout, and any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((AccidentDriverInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AccidentDriverInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 makes the next pass fetch all nine observables from the new view model and
            // move each registration onto them.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Every local field is an ObservableField whose whole value changed (BR._all): its flag is
     * its slot's bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots outside 0 to 8, or property ids other than BR._all, leave the flags alone and
        // return false. Example: a change to driverTel in slot 8 sets 1L << 8 = 0x100, which meets
        // only the 0x700 group.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so edits that arrive during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null defaults stand when the view model, or the field itself, is null.
        ObservableField<Boolean> viewmodelIsDisplay = null;
        int viewmodelIsDisplayViewVISIBLEViewGONE = 0;
        ObservableField<String> viewmodelCarRegis = null;
        String viewmodelCarRegisGet = null;
        ObservableField<String> viewmodelCarRegisProvince = null;
        String viewmodelCarRegisProvinceGet = null;
        ObservableField<GraphCar> viewmodelObservebleCarInfo = null;
        String viewmodelCarBrandImage = null;
        String viewmodelInsuranceImage = null;
        ObservableField<String> viewmodelCarBrandModel = null;
        String viewmodelCarBrandModelGet = null;
        ObservableField<String> viewmodelInsuranceName = null;
        String viewmodelInsuranceNameGet = null;
        ObservableField<String> viewmodelDriverName = null;
        String viewmodelDriverNameGet = null;
        ObservableField<String> viewmodelDriverLastName = null;
        String viewmodelDriverLastNameGet = null;
        ObservableField<String> viewmodelDriverTel = null;
        String viewmodelDriverTelGet = null;
        AccidentDriverInfoViewModel viewmodel = mViewmodel;

        // Each group is re-read when its field changed (its bit), when the view model changed
        // (0x200) or on invalidateAll (0x400).
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Example: with only isDisplay dirty, the flags are 0x001, which meets 0x601 alone;
            // after setViewmodel they are 0x200, which meets all nine masks.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewmodel != null) {
                        viewmodelIsDisplay = viewmodel.isDisplay;
                    }
                    // Registering before reading keeps slot 0 on the current isDisplay. safeUnbox
                    // turns a null Boolean, or a missing field, into false, so the view stays GONE
                    // until isDisplay holds true.
                    updateRegistration(0, viewmodelIsDisplay);
                    // @{viewmodel.isDisplay ? View.VISIBLE : View.GONE}
                    viewmodelIsDisplayViewVISIBLEViewGONE = (safeUnbox(viewmodelIsDisplay != null ? viewmodelIsDisplay.get() : null) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewmodel != null) {
                        viewmodelCarRegis = viewmodel.carRegis;
                    }
                    // Slots 1 to 5 follow the same pattern: take the field, register it, then read
                    // it only if it is not null.
                    updateRegistration(1, viewmodelCarRegis);
                    if (viewmodelCarRegis != null) {
                        viewmodelCarRegisGet = viewmodelCarRegis.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewmodel != null) {
                        viewmodelCarRegisProvince = viewmodel.carRegisProvince;
                    }
                    updateRegistration(2, viewmodelCarRegisProvince);
                    if (viewmodelCarRegisProvince != null) {
                        viewmodelCarRegisProvinceGet = viewmodelCarRegisProvince.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewmodel != null) {
                        viewmodelObservebleCarInfo = viewmodel.observebleCarInfo;
                    }
                    // Slot 3 watches the car object itself. The two image paths are plain fields,
                    // read only when this group runs.
                    updateRegistration(3, viewmodelObservebleCarInfo);
                    // @{viewmodel.observebleCarInfo != null ? viewmodel.carBrandPathImage : ``}, and
                    // the same with insurancePathImage: the paths are set before the car is.
                    boolean hasCar = viewmodelObservebleCarInfo != null && viewmodelObservebleCarInfo.get() != null;
                    // With no car, both paths become the empty string. hasCar also guards the view
                    // model dereference, since a non-null car field implies a non-null view model.
                    viewmodelCarBrandImage = hasCar ? viewmodel.carBrandPathImage : "";
                    viewmodelInsuranceImage = hasCar ? viewmodel.insurancePathImage : "";
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewmodel != null) {
                        viewmodelCarBrandModel = viewmodel.carBrandModel;
                    }
                    updateRegistration(4, viewmodelCarBrandModel);
                    if (viewmodelCarBrandModel != null) {
                        viewmodelCarBrandModelGet = viewmodelCarBrandModel.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewmodel != null) {
                        viewmodelInsuranceName = viewmodel.insuranceName;
                    }
                    updateRegistration(5, viewmodelInsuranceName);
                    if (viewmodelInsuranceName != null) {
                        viewmodelInsuranceNameGet = viewmodelInsuranceName.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewmodel != null) {
                        viewmodelDriverName = viewmodel.driverName;
                    }
                    // Slots 6 to 8 are the editable fields, and their values reach the EditTexts
                    // through the local setText helper.
                    updateRegistration(6, viewmodelDriverName);
                    if (viewmodelDriverName != null) {
                        viewmodelDriverNameGet = viewmodelDriverName.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewmodel != null) {
                        viewmodelDriverLastName = viewmodel.driverLastName;
                    }
                    updateRegistration(7, viewmodelDriverLastName);
                    if (viewmodelDriverLastName != null) {
                        viewmodelDriverLastNameGet = viewmodelDriverLastName.get();
                    }
            }
            // Mask 0x700 is 0x100 | 0x200 | 0x400, that is driverTel, viewmodel and invalidateAll.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewmodel != null) {
                        viewmodelDriverTel = viewmodel.driverTel;
                    }
                    updateRegistration(8, viewmodelDriverTel);
                    if (viewmodelDriverTel != null) {
                        viewmodelDriverTelGet = viewmodelDriverTel.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // GONE removes the view from the layout instead of only hiding it.
            this.mboundView1.setVisibility(viewmodelIsDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView2.setText(viewmodelCarRegisGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView3.setText(viewmodelCarRegisProvinceGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Both logos reload together whenever the car changes; loadImage is the view model's
            // static method, called with the target view and a path.
            AccidentDriverInfoViewModel.loadImage(this.ivRight, viewmodelCarBrandImage);
            AccidentDriverInfoViewModel.loadImage(this.ivBot, viewmodelInsuranceImage);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView5.setText(viewmodelCarBrandModelGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView7.setText(viewmodelInsuranceNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // This is the static helper below, not TextView's own setText, so text that is already
            // equal is skipped.
            setText(this.mboundView8, viewmodelDriverNameGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            setText(this.mboundView9, viewmodelDriverLastNameGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            setText(this.mboundView10, viewmodelDriverTelGet);
        }
    }

    /**
     * Leaves a field that already shows the text alone, so the cursor stays and the text
     * written back from the field does not come round again.
     */
    private static void setText(TextView view, CharSequence text) {
        // A null value counts as empty, so an empty field is left untouched when the value is
        // null.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /**
     * Hands each edit of view to the inverse binding listener, which writes it into the view
     * model.
     */
    private static void setTextWatcher(TextView view, final InverseBindingListener textAttrChanged) {
        // onTextChanged fires on every change, including changes made by setText, which is why the
        // helper above skips writes that change nothing.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isDisplay
        flag 1 (0x2L): viewmodel.carRegis
        flag 2 (0x4L): viewmodel.carRegisProvince
        flag 3 (0x8L): viewmodel.observebleCarInfo
        flag 4 (0x10L): viewmodel.carBrandModel
        flag 5 (0x20L): viewmodel.insuranceName
        flag 6 (0x40L): viewmodel.driverName
        flag 7 (0x80L): viewmodel.driverLastName
        flag 8 (0x100L): viewmodel.driverTel
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
