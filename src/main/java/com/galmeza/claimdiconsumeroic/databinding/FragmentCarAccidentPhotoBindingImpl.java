/*
 * Builds the photo screen's binding from a view tree: mapBindings places the root in slot 0 and
 * the nine id'd views in slots 1 to 9. The private constructor passes these to the base class in
 * its parameter order. No variables or observables exist, so the one dirty bit only marks the
 * first rebind, which invalidateAll in the constructor schedules and executeBindings clears.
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
 * Binds fragment_car_accident_photo. It only finds the nine views.
 */
public class FragmentCarAccidentPhotoBindingImpl extends FragmentCarAccidentPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run location section (1 to 4), then damage section (5 to 8), then the next button
        // (9).
        sViewsWithIds.put(R.id.iv_location, 1);
        sViewsWithIds.put(R.id.rl_img_location, 2);
        sViewsWithIds.put(R.id.rv_photo_location, 3);
        sViewsWithIds.put(R.id.bt_take_photo_location, 4);
        sViewsWithIds.put(R.id.iv_damge, 5);
        sViewsWithIds.put(R.id.rl_img_damage, 6);
        sViewsWithIds.put(R.id.rv_photo_damage, 7);
        sViewsWithIds.put(R.id.bt_take_photo_damage, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarAccidentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root plus nine views; the size must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCarAccidentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btTakePhotoDamage is slot
        // 8 and btTakePhotoLocation slot 4, so a change to either list needs the casts rechecked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root LinearLayout; setRootTag then marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
