/*
 * Builds the car detail binding from a view tree in which three include tags become child
 * bindings. mapBindings fills ten slots, placing item_app_bar, item_car and item_car_policy as
 * bindings and five views by id. The constructor hands them to the base class and schedules the
 * first rebind. invalidateAll, hasPendingBindings and executeBindings each pass through to the
 * three children, since this binding has no variables of its own.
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
 * Binds fragment_car_detail: three included bindings and five views found by id.
 */
public class FragmentCarDetailBindingImpl extends FragmentCarDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes takes the slot of the parent view holding the includes: the root (0) holds
        // item_app_bar in slot 1, and the LinearLayout in slot 2 holds item_car in slot 3 and
        // item_car_policy in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"item_app_bar"},
            new int[] {1},
            new int[] {R.layout.item_app_bar});
        sIncludes.setIncludes(2, new String[] {"item_car", "item_car_policy"},
            new int[] {3, 7},
            new int[] {R.layout.item_car, R.layout.item_car_policy});
        sViewsWithIds = new SparseIntArray();
        // Id'd views fill the slots the includes leave free: 4 to 6 and 8 to 9.
        sViewsWithIds.put(R.id.tv_car_brand, 4);
        sViewsWithIds.put(R.id.tv_car_model, 5);
        sViewsWithIds.put(R.id.tv_car_type, 6);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentCarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 7 hold binding objects rather than views, hence the casts to the included
        // binding types.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemAppBarBinding) bindings[1]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemCarBinding) bindings[3]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemCarPolicyBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so their next pass re-reads everything.
        itemBar.invalidateAll();
        itemCar.invalidateAll();
        itemCarPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any child is, checked in order with an early return.
        if (itemBar.hasPendingBindings()) {
            return true;
        }
        if (itemCar.hasPendingBindings()) {
            return true;
        }
        if (itemCarPolicy.hasPendingBindings()) {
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
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass; own flags drive no views, so
        // clearing them is all the local work.
        executeBindingsOn(itemBar);
        executeBindingsOn(itemCar);
        executeBindingsOn(itemCarPolicy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
