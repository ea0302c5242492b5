/*
 * Finds the views of the second car-detail form once, when the binding is built, and passes them
 * to the base binding as typed fields. The static tables give each id a slot in a 13-entry array
 * that mapBindings fills from the view tree, and the private constructor casts each slot to its
 * field. The form has no expressions, so a binding pass does nothing but forward to the included
 * app bar: invalidateAll, hasPendingBindings and executeBindings each reach itemBar as well. The
 * dirty flag is read and written only under this object's lock.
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
 * Binds fragment_car_detail_part_two: the included app bar and eleven views found by id.
 */
public class FragmentCarDetailPartTwoBindingImpl extends FragmentCarDetailPartTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout that holds the include, slot 1 is the include's binding,
        // and slots 2 to 12 are the ids below, giving 13 slots. A new id needs this count and the
        // count passed to mapBindings to grow together.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument is the slot of the view that contains the include (the root, 0), and
        // the include's binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"item_app_bar"},
            new int[] {1},
            new int[] {R.layout.item_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_policy, 2);
        sViewsWithIds.put(R.id.spinner_car_policy, 3);
        sViewsWithIds.put(R.id.tv_title_policy_type, 4);
        sViewsWithIds.put(R.id.spinner_car_policy_type, 5);
        sViewsWithIds.put(R.id.til_policy, 6);
        sViewsWithIds.put(R.id.et_policy, 7);
        sViewsWithIds.put(R.id.til_policy_start, 8);
        sViewsWithIds.put(R.id.edt_start_policy_date, 9);
        sViewsWithIds.put(R.id.til_policy_end, 10);
        sViewsWithIds.put(R.id.edt_end_policy_date, 11);
        sViewsWithIds.put(R.id.bt_save_car, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarDetailPartTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The filled array is handed straight to the private constructor, which reads each slot
        // exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCarDetailPartTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable objects are tracked. The slots are passed in the base constructor's
        // parameter order, not by slot number: bindings[12], the save button, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.galmeza.claimdiconsumeroic.databinding.ItemAppBarBinding) bindings[1]
            , (com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report a pass as due. 0x1 is the only
                // bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // Marks the included bar too, and its pass then runs inside this one through
        // executeBindingsOn.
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
        if (itemBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because the layout declares no variables.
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
            // The flag is cleared under the lock before the pass runs, so a change that arrives
            // during the pass sets it again and gets another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
