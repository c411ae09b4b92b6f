/*
 * Concrete binding for dialog_order_pay_password that locates fifteen views, stores one click
 * listener and wires it to ivCouponClose and tvForgetPsw. setListener and setVariable both record
 * the listener and raise dirty bit 0x1, and invalidateAll raises 0x2. executeBindings reapplies
 * the listener to both views whenever either bit is set. All other views, including the edit
 * fields, keyboard and password widget, are only exposed through the superclass for callers to
 * drive.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DialogOrderPayPasswordBindingImpl extends DialogOrderPayPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 14. Slots 1 and 2 are absent here because those two views are
        // found by their binding tags instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editFive, 3);
        sViewsWithIds.put(R.id.editFour, 4);
        sViewsWithIds.put(R.id.editOne, 5);
        sViewsWithIds.put(R.id.editSix, 6);
        sViewsWithIds.put(R.id.editThree, 7);
        sViewsWithIds.put(R.id.editTwo, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.llAgain, 10);
        sViewsWithIds.put(R.id.pwdEdit, 11);
        sViewsWithIds.put(R.id.sll, 12);
        sViewsWithIds.put(R.id.tvMoney, 13);
        sViewsWithIds.put(R.id.tvPointsDeduction, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogOrderPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogOrderPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.lorlara.srxsc.widget.CustomKeyboard) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.lorlara.srxsc.widget.CustomPwdWidget) bindings[11]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCouponClose.setTag(null);
        this.tvForgetPsw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending listener bit is dropped. That is
                // harmless because bit 0x2 alone still passes the 0x3 mask in executeBindings.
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
        // Any other variable id is refused with false, so the caller knows this layout does not
        // declare it.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the listener property before the rebind is queued; the views
        // themselves only change in executeBindings.
        notifyPropertyChanged(BR.listener);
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
        // Reads the field after the flags are cleared. A listener set between the two steps is
        // still applied here, and its bit triggers one more pass.
        android.view.View.OnClickListener listener = mListener;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so
            // both views get the listener, which is null until setListener runs.
            this.ivCouponClose.setOnClickListener(listener);
            this.tvForgetPsw.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
