/*
 * Builds the concrete binding for ac_distribution_center, which copies six income strings from a
 * DistributionCeterBean_ into six text views that have no ids. setVm and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes those bits under the object
 * lock, reads the bean's getters once and calls setText on each view. The seven views with ids are
 * only located and handed to the parent, and nothing here writes to them.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;

public class AcDistributionCenterBindingImpl extends AcDistributionCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 7 because slot 0 is the root and slots 1 to 6 are the bound text
        // views, which gives the 14 slots requested below.
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.bg_iv, 8);
        sViewsWithIds.put(R.id.rlTitle, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        // This id comes from another module's R class, not this one.
        sViewsWithIds.put(com.raltazo.mvvm.R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.stvMember, 12);
        sViewsWithIds.put(R.id.stvCentre, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * All bits are set at first, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcDistributionCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcDistributionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[13]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 already falls under the 0x3 mask in
                // executeBindings, so a pending vm bit would be covered anyway.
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
        // 8 is the variable id for vm, the same id notifyPropertyChanged reports, and it is
        // unrelated to mapping slot 8. Any other id returns false and nothing is stored.
        if (8 == variableId) {
            setVm((com.lorlara.srxsc.entity.DistributionCeterBean_) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlara.srxsc.entity.DistributionCeterBean_ Vm) {
        // The field is written before the flag bit and outside the lock. executeBindings rereads
        // mVm, so the last value set before that pass is the one shown.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that vm changed, then asks the base class to schedule
        // executeBindings. Several setVm calls before that pass collapse into one rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the same lock setVm uses, so a setVm that arrives
        // during this pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotal_income = null;
        java.lang.String vmToday_income = null;
        java.lang.String vmWithdrawal_total_money = null;
        java.lang.String vmEstimate_income = null;
        java.lang.String vmMonth_income = null;
        java.lang.String vmFrozen_money = null;
        com.lorlara.srxsc.entity.DistributionCeterBean_ vm = mVm;

        // The 0x3 mask matches either bit. For example, after setVm(bean) the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so all six getters are read. With a null vm the six strings stay null
        // and are passed as such.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.total_income
                    vmTotal_income = vm.getTotal_income();
                    // read vm.today_income
                    vmToday_income = vm.getToday_income();
                    // read vm.withdrawal_total_money
                    vmWithdrawal_total_money = vm.getWithdrawal_total_money();
                    // read vm.estimate_income
                    vmEstimate_income = vm.getEstimate_income();
                    // read vm.month_income
                    vmMonth_income = vm.getMonth_income();
                    // read vm.frozen_money
                    vmFrozen_money = vm.getFrozen_money();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // View slots 1 to 6 receive total_income, today_income, withdrawal_total_money,
            // estimate_income, month_income and frozen_money, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTotal_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmToday_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWithdrawal_total_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEstimate_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMonth_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFrozen_money);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
