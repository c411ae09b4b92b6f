/*
 * Wires the VIP payment-success layout's views into the fields of its superclass. mapBindings
 * fills an 8-slot array from the root, with slot 0 for the root LinearLayoutCompat and slots 1 to
 * 7 from sViewsWithIds. The private constructor casts each slot into the superclass arguments.
 * mDirtyFlags, under the instance lock, is the only mutable state.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class ActivityPayVipSuccessBindingImpl extends ActivityPayVipSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: tvStatus maps to slot 1, and the constructor passes bindings[1] as the tvStatus
        // TextView. Some keys here also appear in the payment-success table with different slots,
        // because each table numbers its own slots.
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(2131297360, 2);
        sViewsWithIds.put(2131298715, 3);
        sViewsWithIds.put(2131296504, 4);
        sViewsWithIds.put(2131297711, 5);
        sViewsWithIds.put(2131298084, 6);
        sViewsWithIds.put(2131298082, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPayVipSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the 7 table entries, and it must stay above the largest slot
        // value in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayVipSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts stvOrder (slot 7) before stvPayDetail (slot 6). Each cast must
        // match the view's real class.
        super(bindingComponent, root, 0
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[7]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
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
        // Accepts any variable id without storing it.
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
            // The pass only resets the dirty state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
