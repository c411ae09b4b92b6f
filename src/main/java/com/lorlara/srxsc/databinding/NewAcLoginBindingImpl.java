/*
 * Builds the new_ac_login binding. mapBindings gathers the FrameLayout root and twenty-six
 * id-mapped views into a twenty-seven-slot array, and the private constructor hands those views to
 * the parent in its parameter order. setVariable routes the model variable id to setModel, which
 * stores the LoginModel reference for getModel. For dirty tracking, invalidateAll sets bit 0x2,
 * hasPendingBindings reports any set bit, and executeBindings resets the value to zero without
 * writing a view.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.vm.LoginModel;
import com.lorlara.srxsc.widget.PasswdEditText;

public class NewAcLoginBindingImpl extends NewAcLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-six entries, each mapping one id to a distinct slot from 1 to 26. Adding an id means
     * adding an entry here and raising the count given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.imgLoginClose, 2);
        sViewsWithIds.put(R.id.tvBanZhu, 3);
        sViewsWithIds.put(R.id.tvClose, 4);
        sViewsWithIds.put(R.id.tvTuiJianSetting, 5);
        sViewsWithIds.put(2131297339, 6);
        sViewsWithIds.put(2131298657, 7);
        sViewsWithIds.put(2131297224, 8);
        sViewsWithIds.put(2131296708, 9);
        sViewsWithIds.put(2131297343, 10);
        sViewsWithIds.put(2131296692, 11);
        sViewsWithIds.put(R.id.tvCode, 12);
        sViewsWithIds.put(2131297318, 13);
        sViewsWithIds.put(2131296706, 14);
        sViewsWithIds.put(R.id.ck, 15);
        sViewsWithIds.put(R.id.tvZc, 16);
        sViewsWithIds.put(2131299190, 17);
        sViewsWithIds.put(2131298605, 18);
        sViewsWithIds.put(2131298936, 19);
        sViewsWithIds.put(2131299372, 20);
        sViewsWithIds.put(2131298260, 21);
        sViewsWithIds.put(2131299373, 22);
        sViewsWithIds.put(2131298822, 23);
        sViewsWithIds.put(R.id.ivPhone, 24);
        sViewsWithIds.put(R.id.ivQQ, 25);
        sViewsWithIds.put(R.id.ivWeChat, 26);
    }
    /**
     * Slot 0 holds this FrameLayout root, kept only so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public NewAcLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 = 26 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NewAcLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the order of the map entries, while arguments follow the parent's
        // field order. So slot 15 goes to ck, slot 1 to view, etCode takes slot 11 and etPhone
        // takes slot 9.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[15]
            , (AppCompatEditText) bindings[11]
            , (PasswdEditText) bindings[14]
            , (AppCompatEditText) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ShapeLinearLayout) bindings[8]
            , (ShapeLinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (ShapeLinearLayout) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (ShapeTextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (View) bindings[20]
            , (View) bindings[22]
            , (View) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, then setRootTag records this binding on the root.
        setRootTag(root);
        // Sets the invalidate-all bit and queues the first rebind once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and leaves bit 0x1 clear.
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
        // Starts true and becomes false only for an id other than the model's, which tells the
        // caller whether this binding took the variable.
        boolean variableSet = true;
        // 7 is the generated id of the "model" variable
        if (7 == variableId) {
            setModel((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the parent is 0, so no observed field exists and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
