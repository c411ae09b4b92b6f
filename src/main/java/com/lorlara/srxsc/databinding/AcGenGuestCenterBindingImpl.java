/*
 * Binds the guest-center layout to an UpgradeConditionsBean, showing its distribution consume
 * money with a "¥" prefix in the a text view. The constructor maps the inflated view tree into
 * slots, passes the views to the superclass and calls invalidateAll so the first binding pass
 * runs. setVm, or setVariable with id 8, stores the bean and sets bit 0x1. invalidateAll sets bit
 * 0x2, and executeBindings rebuilds the text when either bit is set. mDirtyFlags is the state
 * these calls share, and it is read and written under the instance lock.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.RxTitle;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.UpgradeConditionsBean;

public class AcGenGuestCenterBindingImpl extends AcGenGuestCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array passed to the superclass; slot 0 is
        // the root and slot 1 is a, which is found by tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        // id of the AppBarLayout
        sViewsWithIds.put(2131296361, 2);
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(com.raltazo.mvvm.R.id.titleBar, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.ivA, 9);
        sViewsWithIds.put(R.id.clMember, 10);
        sViewsWithIds.put(R.id.ivB, 11);
        sViewsWithIds.put(R.id.c, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AcGenGuestCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root, a and the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcGenGuestCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example slot 12 (c)
        // is passed third and slot 3 (toolbarLayout) is passed eleventh.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[4]
            , (RecyclerView) bindings[8]
            , (RxTitle) bindings[7]
            , (CollapsingToolbarLayout) bindings[3]
            , (View) bindings[6]
            );
        // mapBindings found a through the tag on the view; the tag is cleared once the view is
        // captured, and setRootTag then ties the root view to this binding.
        this.a.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the "¥" text is written on the first pass even if setVm
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, which replaces a pending 0x1; this is
                // harmless because executeBindings tests the mask 0x3, so either bit rebuilds the
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; this layout has no included
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "vm" variable
        if (8 == variableId) {
            setVm((UpgradeConditionsBean) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UpgradeConditionsBean Vm) {
        // The bean is stored before the flag is raised, so a rebind started by that flag reads the
        // new bean.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so changes inside the bean never
        // trigger a rebind; only setVm or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setVm that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmDistributionConsumeMoneyTvMemberTitleJavaLangStringTv = null;
        UpgradeConditionsBean vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a bean whose getDistributionConsumeMoney returns "12.50", the text becomes
                // "¥12.50"; with a null bean the string stays null and Java concatenation yields
                // "¥null".
                if (vm != null) {
                    // read vm.distributionConsumeMoney
                    vmDistributionConsumeMoneyTvMemberTitleJavaLangStringTv = vm.getDistributionConsumeMoney();
                }


                // read ("¥") + (vm.distributionConsumeMoney)
                vmDistributionConsumeMoneyTvMemberTitleJavaLangStringTv = ("¥") + (vmDistributionConsumeMoneyTvMemberTitleJavaLangStringTv);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.a, vmDistributionConsumeMoneyTvMemberTitleJavaLangStringTv);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
