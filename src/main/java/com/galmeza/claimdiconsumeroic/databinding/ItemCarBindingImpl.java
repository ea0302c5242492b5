/*
 * Binds the car item layout's nine identified views and its FrameLayout root to the fields
 * declared by ItemCarBinding. The id table gives each view a slot, mapBindings fills a ten-slot
 * array from the view tree, and the private constructor casts the slots into the superclass's
 * parameter order. The layout has no variables and no observed fields, so a rebind only clears the
 * dirty flags. The constructor's final invalidateAll leaves the binding pending until then.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

public class ItemCarBindingImpl extends ItemCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the FrameLayout root, so the LinearLayout with id lnRoot takes
        // slot 1. The nine ids plus the root give the array size of 10.
        sViewsWithIds.put(R.id.lnRoot, 1);
        sViewsWithIds.put(R.id.tv_car_licend, 2);
        sViewsWithIds.put(R.id.tv_car_province, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.ln_bot, 6);
        sViewsWithIds.put(R.id.iv_bot, 7);
        sViewsWithIds.put(R.id.tv_bot, 8);
        sViewsWithIds.put(R.id.bt_lert_car, 9);
    }
    // views
    @NonNull
    private final FrameLayout boundRootView;

    /**
     * All bits are set at first; the constructor's invalidateAll then narrows this to 0x1. It is
     * only read or written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ItemCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Example of the slot-to-parameter mapping: bt_lert_car was given slot 9 and is the
            // first argument, and ln_bot (slot 6) becomes lnBot. The casts must agree with the
            // table above, or construction fails.
            super(bindingComponent, root, 0
                    , (Button) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
            this.boundRootView = (FrameLayout) bindings[0];
                    // Clears the root's own tag, then links the root view to this binding through
                    // setRootTag.
                    this.boundRootView.setTag(null);
                setRootTag(root);
                    invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
        // Nonzero, so hasPendingBindings reports true until executeBindings resets the flags to 0.
        mDirtyFlags = 0x1L;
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
            return variableSet;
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
