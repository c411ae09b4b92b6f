/*
 * Creates the binding for ac_my_client_new by locating fourteen slots and handing them to the
 * parent constructor. Slot 0 is the LinearLayout root, and slots 1 to 13 are the thirteen views
 * with ids. No view carries an expression. After invalidateAll schedules the first pass,
 * executeBindings only resets mDirtyFlags, setVariable stores nothing and onFieldChange returns
 * false.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcMyClientNewBindingImpl extends AcMyClientNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleDistribution, 1);
        sViewsWithIds.put(R.id.refreshCoupon, 2);
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.etMobile, 4);
        sViewsWithIds.put(R.id.stvSearch, 5);
        sViewsWithIds.put(R.id.rlIdentity, 6);
        sViewsWithIds.put(R.id.tvIdentity, 7);
        sViewsWithIds.put(R.id.ivLeft, 8);
        sViewsWithIds.put(R.id.rlTag, 9);
        sViewsWithIds.put(R.id.tvTag, 10);
        sViewsWithIds.put(R.id.imgClose, 11);
        sViewsWithIds.put(R.id.ivRight, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcMyClientNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcMyClientNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, etMobile
        // comes from slot 4 and titleDistribution from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[6]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[5]
            , (com.lorlara.lib.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending until executeBindings resets it to
                // 0.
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
            // Returns true for every id without storing the value; there is no variable to receive
            // it.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
