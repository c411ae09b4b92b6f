/*
 * Concrete binding for dialog_my_yan that turns its two variables into view state. Every child
 * view is reached through its binding tag, so mapBindings fills four slots with no id table. Each
 * setter stores its value, ORs in its own dirty bit, notifies by BR id and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 0x4 marks a full invalidation, so both view checks include it.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogMyYanBindingImpl extends DialogMyYanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogMyYanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMyYanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvMydialog and slots 2 and 3 are btnCancel and btnSure; the superclass
        // constructor takes them in a different order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMydialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 3 and 5 are the BR ids of isShow and linstener, the same ids passed to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (3 == variableId) {
            setIsShow((Boolean) variable);
        }
        else if (5 == variableId) {
            setLinstener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Flag updates share the lock with executeBindings, so a set that races a pass is
            // either read by it or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLinstener(@Nullable android.view.View.OnClickListener Linstener) {
        this.mLinstener = Linstener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        java.lang.Boolean isShow = mIsShow;
        java.lang.String isShowMensaTextString = null;
        android.view.View.OnClickListener linstener = mLinstener;

        // 0x5 is isShow's bit 0x1 plus the invalidate bit 0x4; after only setLinstener the flags
        // are 0x2, so the text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so an isShow that was never set picks the second
            // string.
            boolean safeUnboxIsShow = ViewDataBinding.safeUnbox(isShow);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= safeUnboxIsShow ? 0x10L : 0x8L;
            }
            isShowMensaTextString = safeUnboxIsShow ? "\u665a\u4e0a\u597d\u5440" : "\u4f60\u5403\u996d\u4e86\u5417\uff1f";
        }
        // 0x6 is the listener bit 0x2 plus 0x4; a null listener removes the click handlers from
        // both buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCancel.setOnClickListener(linstener);
            this.btnSure.setOnClickListener(linstener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter skips setText when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMydialog, isShowMensaTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): linstener
        flag 2 (0x4L): null
        flag 3 (0x8L): isShow is false
        flag 4 (0x10L): isShow is true
    flag mapping end*/
}
