/*
 * Concrete binding for dialog_memo: the static table maps seven view ids to slots in the array
 * that mapBindings fills from the root, and the private constructor casts each slot into the
 * matching superclass field. With no variables or observed fields, the dirty flag only tracks the
 * initial pass. The constructor sets it through invalidateAll, requestRebind schedules
 * executeBindings, and that clears it without touching any view. hasPendingBindings is true only
 * until then.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class DialogMemoBindingImpl extends DialogMemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve there.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and these views fill
        // slots 1 to 7. tvTitle's id comes from com.raltazo.mvvm.R, not this app's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aaa, 1);
        sViewsWithIds.put(com.raltazo.mvvm.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.etContext, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvDel, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvSure, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogMemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root in slot 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example
        // tvCancel comes from slot 6 and tvDel from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, returning true although the layout has no variables.
        return true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
