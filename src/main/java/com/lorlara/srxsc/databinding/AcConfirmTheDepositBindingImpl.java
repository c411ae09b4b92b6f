/*
 * Concrete binding for ac_confirm_the_deposit that builds a ten-slot array of views, casts nine of
 * them into the parent's fields and keeps the root LinearLayoutCompat privately. The layout has no
 * variables or observed fields, so the only state is mDirtyFlags. invalidateAll sets bit 0x1 and
 * requests a rebind, executeBindings clears it and writes no views, and hasPendingBindings returns
 * true exactly while it is nonzero.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcConfirmTheDepositBindingImpl extends AcConfirmTheDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids are numbered 1 to 9, with 0 left for the root. The parent's arguments come in a
        // different order, so ck, the first, is bindings[6] and tvDetails, the last, is
        // bindings[5].
        sViewsWithIds.put(R.id.rlA, 1);
        sViewsWithIds.put(R.id.rlB, 2);
        sViewsWithIds.put(R.id.rlC, 3);
        sViewsWithIds.put(R.id.rlD, 4);
        sViewsWithIds.put(R.id.tvDetails, 5);
        sViewsWithIds.put(R.id.ck, 6);
        sViewsWithIds.put(R.id.tvAgreement, 7);
        sViewsWithIds.put(R.id.stvSure, 8);
        sViewsWithIds.put(R.id.stvGo, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AcConfirmTheDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root's slot plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcConfirmTheDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (com.lorlara.srxsc.widget.OCareView) bindings[1]
            , (com.lorlara.srxsc.widget.OCareView) bindings[2]
            , (com.lorlara.srxsc.widget.OCareView) bindings[3]
            , (com.lorlara.srxsc.widget.OCareView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Resets the root's plain tag. setRootTag then records this binding on the root view so it
        // can be found again from that view.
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
