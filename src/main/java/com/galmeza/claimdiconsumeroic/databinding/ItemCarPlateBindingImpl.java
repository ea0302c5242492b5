/*
 * Binds the car-plate entry layout's twelve identified views and its LinearLayout root to the
 * fields declared by ItemCarPlateBinding. The id table gives each view a slot, mapBindings fills a
 * thirteen-slot array from the view tree, and the private constructor casts each slot into the
 * superclass's parameter order. Unlike the sibling bindings, this class keeps no separate root
 * field; slot 0 becomes rootContainer. One int variable is stored when set but never read by
 * executeBindings, so a rebind only clears the dirty flags.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;

public class ItemCarPlateBindingImpl extends ItemCarPlateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12 and slot 0 is the root, giving the array size of 13 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_car_front, 1);
        sViewsWithIds.put(R.id.edt_license_plate_xxx, 2);
        sViewsWithIds.put(R.id.til_car_back, 3);
        sViewsWithIds.put(R.id.edt_license_plate_xxxx, 4);
        sViewsWithIds.put(R.id.tv_alert_input_license_plate, 5);
        sViewsWithIds.put(R.id.tv_preview_license_plate_front, 6);
        sViewsWithIds.put(R.id.tv_preview_license_plate_back, 7);
        sViewsWithIds.put(R.id.tv_preview_license_province, 8);
        sViewsWithIds.put(R.id.tv_title_add_car_province, 9);
        sViewsWithIds.put(R.id.tv_title_province, 10);
        sViewsWithIds.put(R.id.spinner_province_regis, 11);
        sViewsWithIds.put(R.id.tv_alert_input_province, 12);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2. It is only
     * touched under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemCarPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ItemCarPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Example of the slot-to-parameter mapping: edt_license_plate_xxx was given slot 2, so
            // bindings[2] becomes edtLicensePlateXxx. The root in slot 0 is passed as
            // rootContainer, third in the parameter list. tv_alert_input_province (slot 12) lands
            // eighth.
            super(bindingComponent, root, 0
                    , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[0]
            , (SearchSpinner) bindings[11]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
                    // This runs after super has assigned rootContainer, so the field already holds
                    // the root view. Its tag is cleared before setRootTag links the root to this
                    // binding.
                    this.rootContainer.setTag(null);
                setRootTag(root);
                    invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
        // Nonzero, so hasPendingBindings returns true until executeBindings resets the flags to 0.
        mDirtyFlags = 0x2L;
        }
            requestRebind();
        }

@Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

@Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                // A null value fails when unboxed, a non-Integer fails the cast, and any other id
                // returns false.
                if (BR.item_car_plate == variableId) {
                        setItemCarPlate((Integer) variable);
                }
                else {
                variableSet = false;
                    }

            return variableSet;
        }

    public void setItemCarPlate(int ItemCarPlate) {
            // Stores the value only; no dirty bit is set and no rebind is requested, because
            // executeBindings does not read it.
            this.mItemCarPlate = ItemCarPlate;
    }

            @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // No expressions are bound in this layout; only the dirty flags are cleared.
@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
