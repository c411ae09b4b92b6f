/*
 * Concrete binding for dialog_noraml_center. mapBindings fills seven slots: the root in slot 0,
 * tvClose and tvSure in slots 1 and 2 through their binding tags, and four views in slots 3 to 6
 * found by id. The one variable, the listener, follows a fixed cycle: setListener stores it, sets
 * bit 0x1, notifies BR id 6 and requests a rebind. executeBindings then takes and clears the flags
 * before attaching the listener.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class DialogNoramlCenterBindingImpl extends DialogNoramlCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPSWTitle, 3);
        sViewsWithIds.put(R.id.imgWarn, 4);
        sViewsWithIds.put(R.id.tvPSWContent, 5);
        sViewsWithIds.put(R.id.vLine, 6);
    }
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeLinearLayout mboundView0;

    public DialogNoramlCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNoramlCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is imgWarn slot 4, tvClose 1, tvPSWContent 5, tvPSWTitle 3, tvSure 2, vLine 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two views mapped by tag have their tags cleared.
        this.tvClose.setTag(null);
        this.tvSure.setTag(null);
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
        // 6 is the listener's BR id, the same one notifyPropertyChanged uses; other ids return
        // false.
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
            // Snapshot and reset happen under one lock, so a concurrent setListener is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers the listener bit and the invalidate bit 0x2, so the first pass runs even if
        // no listener was set, and it assigns null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvClose.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
