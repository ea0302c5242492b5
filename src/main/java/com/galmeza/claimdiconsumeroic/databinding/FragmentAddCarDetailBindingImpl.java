/*
 * Builds the binding for fragment_add_car_detail by placing its 14 views into one array with
 * mapBindings and handing them to the base constructor. It tracks a single dirty flag. Since there
 * are no variables, executeBindings only clears the flag and runs the two included bindings, and
 * invalidateAll and hasPendingBindings reach into those includes as well.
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
 * Binds fragment_add_car_detail: the app bar and the plate form are included bindings; the other
 * views are found by id. No expressions are bound.
 */
public class FragmentAddCarDetailBindingImpl extends FragmentAddCarDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 and 2 the two includes, 3 the layout wrapping the plate, and
        // 4 to 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"item_app_bar"},
            new int[] {1},
            new int[] {R.layout.item_app_bar});
        // The plate include sits inside the layout at slot 3, not the root, and its binding goes
        // to slot 2.
        sIncludes.setIncludes(3, new String[] {"item_car_plate"},
            new int[] {2},
            new int[] {R.layout.item_car_plate});
        // Maps each view id to its slot; the casts in the private constructor use the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_car_brand, 4);
        sViewsWithIds.put(R.id.spinner_car_brand, 5);
        sViewsWithIds.put(R.id.dropdown_brand, 6);
        sViewsWithIds.put(R.id.tv_title_car_model, 7);
        sViewsWithIds.put(R.id.spinner_car_model, 8);
        sViewsWithIds.put(R.id.til_other, 9);
        sViewsWithIds.put(R.id.et_other, 10);
        sViewsWithIds.put(R.id.tv_title_car_type, 11);
        sViewsWithIds.put(R.id.spinner_car_type, 12);
        sViewsWithIds.put(R.id.bt_next_detail, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentAddCarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddCarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The arguments follow the base constructor's parameter order,
        // not slot order, so slot 13, the next button, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemCarPlateBinding) bindings[2]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemAppBarBinding) bindings[1]
            , (com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner) bindings[5]
            , (com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these layouts, which have no id entry.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables; the field starts with all bits
                // set until this first call.
                mDirtyFlags = 0x1L;
        }
        iteCarPlate.invalidateAll();
        itemBar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include also counts, since executeBindings runs them.
        if (iteCarPlate.hasPendingBindings()) {
            return true;
        }
        if (itemBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; any id is still answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an invalidate during this pass sets
        // them again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(iteCarPlate);
        executeBindingsOn(itemBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
