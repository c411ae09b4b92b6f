/*
 * Wires the payment-success layout's views into the fields of its superclass. mapBindings fills a
 * 12-slot array from the root, with slot 0 for the root LinearLayoutCompat and slots 1 to 11 from
 * sViewsWithIds. The private constructor casts each slot into the superclass argument list.
 * mDirtyFlags, read and written under the instance lock, is the only mutable state; invalidateAll
 * sets it and executeBindings clears it.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131299036, 1);
        sViewsWithIds.put(2131297365, 2);
        sViewsWithIds.put(2131299097, 3);
        // Example: tvTipsContact maps to slot 4, which the constructor passes last as the
        // tvTipsContact TextView; tvStatus maps to slot 5. Slot numbers belong to this table only,
        // so a key shared with another layout's table can take a different slot there.
        sViewsWithIds.put(R.id.tvTipsContact, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(2131297360, 6);
        sViewsWithIds.put(2131298715, 7);
        sViewsWithIds.put(2131296504, 8);
        sViewsWithIds.put(2131297711, 9);
        sViewsWithIds.put(2131298047, 10);
        sViewsWithIds.put(2131298082, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 table entries, and it must stay above the largest slot
        // value in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: cdv is slot 8, llStatus slot 6, and so on.
        // A cast that does not match the view's class throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[10]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag so setRootTag can attach this binding to the root.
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
        // Returns true for any variable id and stores nothing.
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
            // Resets the dirty state, which is all a binding pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
