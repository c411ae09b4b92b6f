/*
 * Binds a home-screen layout whose root is a LinearLayoutCompat and whose five child views are
 * found by id. The views are handed to the superclass for callers to use. No data variables are
 * bound, so the dirty-flag cycle only clears a single flag. The cycle runs invalidateAll, then
 * requestRebind, then executeBindings.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrNewHomeV3BindingImpl extends FrNewHomeV3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array that mapBindings fills. Slot 0 holds the
        // root, and these ids take slots 1 through 5.
        sViewsWithIds.put(com.lorlara.srxsc.R.id.magic, 1);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.ivService, 2);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.ivCoupon, 3);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.ivMessage, 4);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FrNewHomeV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five id-mapped views. The count must be at least the
        // highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrNewHomeV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass the array slots in the superclass constructor's parameter order, not slot
        // order, so slot 3 is passed first. Reordering the slots here means reordering this list
        // to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (com.lorlara.srxsc.widget.CanCtrlSlideViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag on the root so the view no longer carries its binding marker once
        // it has been matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. It means "rebind everything".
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
            // Reports any variable id as set while storing nothing, because this class declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings report false after the pass.
        // There are no views to update.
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
