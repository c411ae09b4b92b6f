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
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editFive, 1);
        sViewsWithIds.put(R.id.editFour, 2);
        sViewsWithIds.put(R.id.editOne, 3);
        sViewsWithIds.put(R.id.editSix, 4);
        sViewsWithIds.put(R.id.editThree, 5);
        sViewsWithIds.put(R.id.editTwo, 6);
        sViewsWithIds.put(R.id.ivCouponClose, 7);
        sViewsWithIds.put(R.id.keyboard, 8);
        sViewsWithIds.put(R.id.llAgain, 9);
        sViewsWithIds.put(R.id.pwdEdit, 10);
        sViewsWithIds.put(R.id.sll, 11);
        sViewsWithIds.put(R.id.tvForgetPsw, 12);
        sViewsWithIds.put(R.id.tvMoney, 13);
        sViewsWithIds.put(R.id.tvPointsDeduction, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogOrderPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogOrderPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.lorlara.srxsc.widget.CustomKeyboard) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lorlara.srxsc.widget.CustomPwdWidget) bindings[10]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.android.view.View.OnClickListener == variableId) {
            setAndroid.view.View.OnClickListener((listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAndroid.view.View.OnClickListener(@Nullable listener Android.view.View.OnClickListener) {
        this.mAndroid.view.View.OnClickListener = Android.view.View.OnClickListener;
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
