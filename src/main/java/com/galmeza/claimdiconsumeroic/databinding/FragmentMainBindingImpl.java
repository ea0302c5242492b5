/*
 * Builds the main screen's binding from an inflated view tree. mapBindings fills a 7-slot array
 * from the static tables, and the private constructor casts the slots into the base class's
 * fields. The only binding work is the included bar's, so invalidateAll, hasPendingBindings and
 * executeBindings each forward to itemBar after handling the local dirty flag. That flag is read
 * and written only under this object's lock.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Binds fragment_main: the included bar and five views found by id.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the CoordinatorLayout root, slot 1 the collapsing toolbar that holds the
        // include, slot 2 the included bar's binding, and slots 3 to 6 the other ids, giving 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, the collapsing toolbar, not inside the root, so its
        // parent index is 1 and its binding lands in slot 2.
        sIncludes.setIncludes(1, new String[] {"item_app_bar_main"},
            new int[] {2},
            new int[] {R.layout.item_app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.item_bar_short, 3);
        sViewsWithIds.put(R.id.iv_menu_left, 4);
        sViewsWithIds.put(R.id.rv_choose_car, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the slot count above, because the private constructor reads up to
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so bindings[6], the add button, comes
        // second, right after the collapsing toolbar from slot 1.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemAppBarMainBinding) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so that looking the root up later returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this class sets. Any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Without this call the included bar would keep its old values when the whole screen is
        // invalidated.
        itemBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while its included bar still has work, even when this
        // object's own flag is zero.
        if (itemBar.hasPendingBindings()) {
            return true;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before the bar's pass, so a change made during the pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
