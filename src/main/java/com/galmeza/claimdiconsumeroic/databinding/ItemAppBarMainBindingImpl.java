/*
 * Binds the main app-bar layout's five identified views and its RelativeLayout root to the fields
 * declared by ItemAppBarMainBinding. The id table assigns slots, mapBindings fills a six-slot
 * array from the view tree, and the private constructor casts each slot into the superclass's
 * parameter order. The single int variable is stored when set, but executeBindings never reads it,
 * so a rebind only resets the dirty flags. The constructor's final invalidateAll leaves the
 * binding marked pending until that rebind happens.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;

public class ItemAppBarMainBindingImpl extends ItemAppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids take slots 1 to 5 and the root takes slot 0, which gives the array size of 6
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_iv_menu_left, 1);
        sViewsWithIds.put(R.id.iv_alert_verify_in_hamburger, 2);
        sViewsWithIds.put(R.id.rl_user_img, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_car_have, 5);
    }
    // views
    @NonNull
    private final RelativeLayout boundRootView;

    /**
     * Set to all bits at first, then narrowed to 0x2 by invalidateAll in the constructor. It is
     * only touched while holding the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemAppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemAppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot numbers and parameter order differ. For example, iv_logo was given slot 4 but
            // is the third argument, and rl_user_img (slot 3) is the fourth. A mismatch between
            // the table and these casts would fail with a ClassCastException at construction.
            super(bindingComponent, root, 0
                    , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
            this.boundRootView = (RelativeLayout) bindings[0];
                    // Clearing the root's tag and then calling setRootTag links the root view back
                    // to this binding instance.
                    this.boundRootView.setTag(null);
                setRootTag(root);
                    invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
        // Nonzero, so hasPendingBindings returns true until the scheduled executeBindings clears
        // the flags.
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
                // A null value throws when unboxed to int. Any other id returns false.
                if (BR.item_app == variableId) {
                        setItemApp((Integer) variable);
                }
                else {
                variableSet = false;
                    }

            return variableSet;
        }

    public void setItemApp(int ItemApp) {
            // Stores the value without marking anything dirty or requesting a rebind, because
            // executeBindings never reads it.
            this.mItemApp = ItemApp;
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
