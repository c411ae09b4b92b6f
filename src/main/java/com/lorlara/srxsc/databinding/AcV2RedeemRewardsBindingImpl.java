/*
 * Fills the AcV2RedeemRewardsBinding fields and binds one UserPointBean to three text views that
 * have no public field. Two dirty bits drive updates: setBean sets 0x1 and invalidateAll sets 0x2,
 * both under this object's lock. Each requested rebind ends in executeBindings, which snapshots
 * and clears the bits, reads the bean once, and writes total_agent, remain_point and use_point
 * into mboundView2, mboundView3 and mboundView4. The mapped array holds 22 views: five unnamed
 * ones in slots 0 to 4 and seventeen named ones in slots 5 to 21.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcV2RedeemRewardsBindingImpl extends AcV2RedeemRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Named ids start at slot 5 because slots 0 to 4 hold the root FrameLayout and four inner
        // views, which are located without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvA, 5);
        sViewsWithIds.put(R.id.tvB, 6);
        sViewsWithIds.put(R.id.stvService, 7);
        sViewsWithIds.put(R.id.tvC, 8);
        sViewsWithIds.put(R.id.tvD, 9);
        sViewsWithIds.put(R.id.tvE, 10);
        sViewsWithIds.put(R.id.magic, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.Clayout, 14);
        sViewsWithIds.put(R.id.aaa, 15);
        sViewsWithIds.put(R.id.tvModify, 16);
        sViewsWithIds.put(R.id.tvAddress, 17);
        sViewsWithIds.put(R.id.llNoAddress, 18);
        sViewsWithIds.put(R.id.tvNoAddress, 19);
        sViewsWithIds.put(R.id.stvCancel, 20);
        sViewsWithIds.put(R.id.stvSure, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 is kept as a field only so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Receives bean.getTotal_agent() on each binding pass.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives bean.getRemain_point() on each binding pass.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives bean.getUse_point() on each binding pass.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public AcV2RedeemRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 covers slots 0 through 21, so it must exceed the highest index, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AcV2RedeemRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use the slot that sViewsWithIds gives that id, e.g. magic at 11 and
        // viewpager at 12. The arguments follow field-name order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[20]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[7]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Plain tags on the five unnamed views are cleared. setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills the texts even if setBean is never
        // called. In that case the bean is null and the texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit. That does not skip the bean, because 0x2
                // alone passes the 0x3 test in executeBindings.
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
        // Only id 1 is accepted, the same id setBean announces. The cast throws if a non-null
        // object is not a UserPointBean. Any other id returns false and stores nothing.
        if (1 == variableId) {
            setBean((com.lorlara.srxsc.entity.UserPointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lorlara.srxsc.entity.UserPointBean Bean) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of property id 1, then asks for a rebind that reaches
        // executeBindings.
        notifyPropertyChanged(1);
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
            // Snapshot and clear happen in one locked step. A setBean arriving mid-pass therefore
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalAgent = null;
        com.lorlara.srxsc.entity.UserPointBean bean = mBean;
        java.lang.String remainPoint = null;
        java.lang.String usePoint = null;

        // The mask 0x3 covers both flags. After setBean alone the bits are 0x1, after
        // invalidateAll they are 0x2, and the initial all-ones value passes as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, and they are then written to the
                // views as null.
                if (bean != null) {
                    // read bean.remain_point
                    remainPoint = bean.getRemain_point();
                    // read bean.use_point
                    usePoint = bean.getUse_point();
                    // read bean.total_agent
                    totalAgent = bean.getTotal_agent();
                }
        }
        // The same mask is used, so the three texts are rewritten whenever the values were
        // recomputed above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, remainPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, usePoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
