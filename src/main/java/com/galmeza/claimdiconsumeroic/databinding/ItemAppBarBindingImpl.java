/*
 * Binds the app-bar layout to typed view references without evaluating any expressions. The static
 * table gives each view id a slot in a seven-slot array that the binding library fills by walking
 * the view tree. The private constructor hands those slots to the superclass as typed fields. One
 * int variable can be set, either by its BR id or directly, but executeBindings never reads it, so
 * a rebind only clears the dirty flags. Construction ends with invalidateAll, so a new binding
 * reports pending work until its first executeBindings runs.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;

public class ItemAppBarBindingImpl extends ItemAppBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids here start at 1. The six ids plus the
        // root give the array size of 7 that the public constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fr_left, 2);
        sViewsWithIds.put(R.id.iv_menu_left, 3);
        sViewsWithIds.put(R.id.iv_alert_verify_in_hamburger, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout boundRootView;

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to one bit. Reads and writes happen only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ItemAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The local field count of 0 means no observable objects are tracked. Each cast
            // follows the id table; for example, R.id.fr_left was given slot 2, so bindings[2]
            // becomes the FrameLayout argument. The arguments are ordered by the superclass's
            // parameter list, not by slot number.
            super(bindingComponent, root, 0
                    , (FrameLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            );
            this.boundRootView = (ConstraintLayout) bindings[0];
                    // The root's own tag is cleared, and the root is then tagged with this
                    // binding, so the library can later find this instance from the root view.
                    this.boundRootView.setTag(null);
                setRootTag(root);
                    invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true. requestRebind then schedules
        // executeBindings, which resets the flags to 0.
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
                // A null value fails when unboxed to int, and a non-Integer value fails the cast.
                if (BR.item_app == variableId) {
                        setItemApp((Integer) variable);
                }
                else {
                variableSet = false;
                    }

            return variableSet;
        }

    public void setItemApp(int ItemApp) {
            // Only the field is stored: no dirty bit is set and no rebind is requested. Nothing
            // stored here is read by executeBindings.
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
