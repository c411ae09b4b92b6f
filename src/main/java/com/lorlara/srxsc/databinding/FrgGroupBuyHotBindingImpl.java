/*
 * Concrete binding for frg_group_buy_hot that drives a two-way toggle: isState decides which of
 * tvHotBuy and tvToStart is selected. setIsState, or setVariable with BR.isState, stores the value
 * and sets dirty bit 0x1. invalidateAll sets bit 0x2, and either bit makes executeBindings read
 * mIsState again and apply it. The two TextViews are found by their binding tags rather than by
 * id, so only the ViewPager2 appears in sViewsWithIds.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FrgGroupBuyHotBindingImpl extends FrgGroupBuyHotBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 matches the bindings[3] cast. Indices 1 and 2 go to the TextViews, which
        // mapBindings finds through their layout tags.
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FrgGroupBuyHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two TextViews and the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgGroupBuyHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHotBuy.setTag(null);
        // Those tags were only there for mapBindings to find the views, so they are cleared once
        // the array is filled.
        this.tvToStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It is kept apart from 0x1 so isState changes have
                // their own bit, and the 0x3 tests in executeBindings treat both bits alike.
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
        if (BR.isState == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException; null is
            // accepted and later treated as false.
            setIsState((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsState(@Nullable java.lang.Boolean IsState) {
        this.mIsState = IsState;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. Several calls before the next pass collapse into
            // one update that uses the latest value.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of BR.isState; the view update is queued separately by the next
        // line.
        notifyPropertyChanged(BR.isState);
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
        // The field is read after the flags are cleared, so a setIsState that races with this pass
        // leaves its bit set and triggers another pass.
        java.lang.Boolean isState = mIsState;
        boolean safeUnboxIsState = false;

        // 0x3 covers both a changed isState (0x1) and a full invalidate (0x2). safeUnbox maps null
        // to false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isState)
                safeUnboxIsState = androidx.databinding.ViewDataBinding.safeUnbox(isState);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Exactly one view is selected. With isState true, tvHotBuy is unselected and
            // tvToStart is selected; with null or false it is the other way round.
            this.tvHotBuy.setSelected(!safeUnboxIsState);
            this.tvToStart.setSelected(safeUnboxIsState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isState
        flag 1 (0x2L): null
    flag mapping end*/
}
