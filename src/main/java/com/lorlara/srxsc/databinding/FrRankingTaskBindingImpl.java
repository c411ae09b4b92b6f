/*
 * Concrete binding for the fr_ranking_task layout. It maps the root and six id-only views into an
 * array, hands the six views to the superclass, and starts one rebind. With no variables,
 * setVariable, onFieldChange and executeBindings update no views. They keep the dirty flag
 * consistent, so hasPendingBindings reports false after the first pass.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrRankingTaskBindingImpl extends FrRankingTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 are views found by id alone. Slot 0 is the tagged root.
        sViewsWithIds.put(com.lorlara.srxsc.R.id.ivDialog, 1);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvYear, 2);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvRank, 3);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.magic, 4);
        // tvTitle's id comes from the com.raltazo.mvvm library's R class and not from the app's.
        // That id must exist in the merged resources.
        sViewsWithIds.put(com.raltazo.mvvm.R.id.tvTitle, 5);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FrRankingTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrRankingTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, ivDialog is slot 1 and
        // recyclerView is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[2]
            );
        // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set so the first frame runs one pass and clears it.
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
            // Returns true for any id while keeping nothing, because this class has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
