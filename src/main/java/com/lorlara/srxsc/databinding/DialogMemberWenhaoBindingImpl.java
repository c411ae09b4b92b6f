/*
 * Binds the parent's listener variable to the close view's click handler, and looks up the title
 * and message views by id. setListener, also reached through setVariable, stores the listener,
 * sets dirty bit 0x1, notifies property observers and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings copies and clears the flags under the lock, then sets the listener
 * on tvClose if either bit was set, so both the first bind and each later setListener reach the
 * view.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltazo.mvvm.R;

public class DialogMemberWenhaoBindingImpl extends DialogMemberWenhaoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This ID is resolved from the com.raltazo.mvvm resources, while tvMessage uses the app's
        // own.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvMessage, 3);
    }
    // views
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeLinearLayout mboundView0;

    public DialogMemberWenhaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is not in the id table, so mapBindings fills it from the binding tag the layout gives
     * the close view; setTag(null) below then clears that tag.
     */
    private DialogMemberWenhaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 6 is the variable id for the listener; any other id is rejected with false.
        if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Runs after the field and the flag are updated, so observers and the scheduled rebind
        // both see the new listener.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        android.view.View.OnClickListener Listener = mListener;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, 0x2 & 0x3 is 2, and
        // the listener, possibly null, is set; after setListener alone the flags are 0x1 and the
        // same path runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvClose.setOnClickListener(Listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
