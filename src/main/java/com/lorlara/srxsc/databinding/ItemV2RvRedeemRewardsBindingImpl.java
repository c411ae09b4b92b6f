/*
 * Fills the item_v2_rv_redeem_rewards binding by letting mapBindings collect the root and eleven
 * id-mapped views into a twelve-slot array, then handing those views to the parent constructor.
 * The layout declares no variables, so after construction the rebind cycle tracks a single dirty
 * bit. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public class ItemV2RvRedeemRewardsBindingImpl extends ItemV2RvRedeemRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * entries use slots 1 to 11, and the size given to mapBindings must be one more than the entry
     * count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131299092, 1);
        sViewsWithIds.put(R.id.fl_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.ivTicket, 4);
        sViewsWithIds.put(2131298681, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(2131298662, 7);
        sViewsWithIds.put(2131298715, 8);
        sViewsWithIds.put(R.id.tvCode, 9);
        sViewsWithIds.put(2131298407, 10);
        sViewsWithIds.put(R.id.tvGo, 11);
    }
    /**
     * The layout's root view, taken from slot 0 so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ItemV2RvRedeemRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 1 root slot + 11 mapped ids. mapBindings returns the array, and the private
        // constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemV2RvRedeemRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in index order: slot 1 becomes
        // tvTime and slot 5 becomes tvName. Adding a view therefore needs both a map entry and a
        // matching argument position.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageFilterView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ShapeTextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ShapeTextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the queued rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In these methods, every read and write of mDirtyFlags happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. After executeBindings the value is zero
            // and this method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field exists and none is
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind here, since no variable or expression feeds
            // any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
