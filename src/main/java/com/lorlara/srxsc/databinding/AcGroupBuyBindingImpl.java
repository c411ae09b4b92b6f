/*
 * Concrete binding for ac_group_buy that has no variables or expressions, so its work is locating
 * views. The constructor runs mapBindings over six slots, passes five of them to the superclass in
 * that class's parameter order and keeps slot 0 as the root. invalidateAll sets one dirty bit,
 * which makes hasPendingBindings true until executeBindings clears it.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.lib.widget.ClearEditText;
import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AcGroupBuyBindingImpl extends AcGroupBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an index into the bindings array that the private constructor reads;
        // index 0 is reserved for the root layout.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.ivMenber, 3);
        sViewsWithIds.put(R.id.magic, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public AcGroupBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcGroupBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, magic sits in slot 4 but is passed as the third view argument.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[1]
            , (ImageView) bindings[3]
            , (MagicIndicator) bindings[4]
            , (ShapeTextView) bindings[2]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag on the root LinearLayoutCompat once the view is captured, and setRootTag
        // then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag only signals that a pass is pending, because no expression reads
                // it.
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
        // No variable is declared, so nothing is stored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executeBindings only resets the flags so that hasPendingBindings
        // reports false.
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
