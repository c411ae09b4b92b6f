/*
 * Builds the AcUnshippedListBinding fields by mapping the root's view tree once into a 13-slot
 * array and casting each slot to its declared type. Only one dirty bit is used. executeBindings
 * just clears it because it sets no view values.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcUnshippedListBindingImpl extends AcUnshippedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 12 in the order listed; slot 0 is the root
        // LinearLayoutCompat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.ckPrice, 3);
        sViewsWithIds.put(R.id.ckNum, 4);
        sViewsWithIds.put(R.id.srf, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.cbCheckAll, 7);
        sViewsWithIds.put(R.id.stvChange, 8);
        sViewsWithIds.put(R.id.stvOutbound, 9);
        sViewsWithIds.put(R.id.stvSendItTo, 10);
        sViewsWithIds.put(R.id.tvSumPrice, 11);
        sViewsWithIds.put(R.id.tv_sum, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AcUnshippedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is root slot 0 plus 12 ids, and it must exceed the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcUnshippedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by id, not by position. cbCheckAll is slot 7 yet comes first, and
        // tvSum is slot 12 yet comes next to last, because arguments follow field-name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (com.raltazo.mvvm.widget.ClearableEditTextWithIcon) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[8]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[10]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag. setRootTag below links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, so a bit set by invalidateAll on another thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are held: any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view properties change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
