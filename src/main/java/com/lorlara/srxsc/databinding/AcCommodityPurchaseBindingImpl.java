/*
 * Concrete binding for ac_commodity_purchase. It maps the root LinearLayoutCompat and six
 * identified views into an array, then passes them to the parent in the parent's argument order.
 * Its dirty state is a single bit: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is set. After
 * construction, reads and resets of mDirtyFlags happen inside synchronized(this).
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcCommodityPurchaseBindingImpl extends AcCommodityPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from etSearch at 1 to tvServer at 6, but the parent constructor takes its
        // arguments in another order. For example, ckNum, its first view argument, reads
        // bindings[4].
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.ckPrice, 3);
        sViewsWithIds.put(R.id.ckNum, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvServer, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AcCommodityPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slot 0 for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcCommodityPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (com.raltazo.mvvm.widget.ClearableEditTextWithIcon) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[2]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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

    /**
     * No variables are declared for this layout; the method stores nothing and returns true for
     * any id.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
