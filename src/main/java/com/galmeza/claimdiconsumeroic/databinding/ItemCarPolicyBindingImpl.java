/*
 * Builds the policy card's binding: mapBindings fills a 5-slot array with the root plus four
 * texts, and the private constructor hands the texts to the base class. One variable,
 * item_car_policy, is accepted through setVariable and kept for getItemCarPolicy. A binding pass
 * only clears the dirty flag, because nothing in the layout is bound to data.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;

/**
 * Binds item_car_policy. It finds the four texts; no expression reads mItemCarPolicy.
 */
public class ItemCarPolicyBindingImpl extends ItemCarPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layout, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_car_policy_type, 1);
        sViewsWithIds.put(R.id.tv_policy_code, 2);
        sViewsWithIds.put(R.id.tv_start_policy, 3);
        sViewsWithIds.put(R.id.tv_end_policy, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCarPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers slot 0 (the root) and slots 1 to 4 (the texts).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the end date, comes second because the base constructor lists the texts by
        // name, not by slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Any other id makes the method return false, telling the caller this layout has no such
        // variable.
        if (BR.item_car_policy == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setItemCarPolicy((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemCarPolicy(int ItemCarPolicy) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mItemCarPolicy = ItemCarPolicy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is the whole pass, since no view depends on a
            // value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
