/*
 * Implements the purchase-note binding, which has no data variables. It resolves the root and
 * fourteen id-bearing views into a 15-slot array and hands those views to the superclass in a
 * fixed order. The views include a search field, two CheckBoxes, a RadioGroup with two
 * RadioButtons, a RecyclerView inside a SmartRefreshLayout and several buttons and totals. The
 * dirty flag only reports whether a pass is pending, because executeBindings clears it and writes
 * nothing.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AcPurchaseNoteBindingImpl extends AcPurchaseNoteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 14; slot 0 is the root, kept without an id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbCheckAll, 1);
        sViewsWithIds.put(R.id.ckNum, 2);
        sViewsWithIds.put(R.id.ckPrice, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.rbA, 5);
        sViewsWithIds.put(R.id.rbB, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.rgb, 8);
        sViewsWithIds.put(R.id.srf, 9);
        sViewsWithIds.put(R.id.stvDel, 10);
        sViewsWithIds.put(R.id.tvSearch, 11);
        sViewsWithIds.put(R.id.tvSum, 12);
        sViewsWithIds.put(R.id.tvSumPrice, 13);
        sViewsWithIds.put(R.id.tvSure, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AcPurchaseNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcPurchaseNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Each cast must match the view type at that
        // slot, and the order must match the superclass constructor's parameters, including the
        // three ShapeTextViews at slots 10, 11 and 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.raltazo.mvvm.widget.ClearableEditTextWithIcon) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[10]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag used by mapBindings to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a pass whose only effect is clearing it.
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
            // Returns true for any id and keeps nothing, as there is no variable to hold.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with zero local fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this locked reset, hasPendingBindings returns false until invalidateAll runs
            // again.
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
