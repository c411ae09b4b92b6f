/*
 * Connects one inflated screen to a DistributionCenterBeanBean and fills twenty text views from
 * the bean's string getters, a few with a fixed prefix. The constructor collects 60 views into an
 * array and hands most of them to the base class. setVm stores the bean and marks it dirty.
 * executeBindings later reads the bean and writes the text. A single long, mDirtyFlags, locked on
 * this, is shared by the setter, invalidateAll, hasPendingBindings and the binding pass: bit 0x1
 * means the bean changed and bit 0x2 means rebind everything. The bean is read only during that
 * pass, so its getters must return current values at that moment.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcPrecisionPushCenterBindingImpl extends AcPrecisionPushCenterBinding  {

    /**
     * Null because the layout has no included layouts with bindings, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 21 to 59 of the bindings array, and slots 0 to 20 hold the
        // views whose text is set. The private constructor reads every slot by these same numbers,
        // so renumbering one here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar_layout, 21);
        sViewsWithIds.put(R.id.bg_iv, 24);
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.llTop, 23);
        sViewsWithIds.put(R.id.llWallet, 25);
        sViewsWithIds.put(R.id.llProfit, 26);
        sViewsWithIds.put(R.id.tvIfUpdate, 27);
        sViewsWithIds.put(R.id.cltype_1, 28);
        sViewsWithIds.put(R.id.tvA1, 29);
        sViewsWithIds.put(R.id.tvB1, 30);
        sViewsWithIds.put(R.id.tvC1, 31);
        sViewsWithIds.put(R.id.tvD1, 32);
        sViewsWithIds.put(R.id.tvK1, 33);
        sViewsWithIds.put(R.id.tvL1, 34);
        sViewsWithIds.put(R.id.stvWithdrawal1, 35);
        sViewsWithIds.put(R.id.cltype_2, 36);
        sViewsWithIds.put(R.id.tvA, 37);
        sViewsWithIds.put(R.id.tvB, 38);
        sViewsWithIds.put(R.id.tvC, 39);
        sViewsWithIds.put(R.id.tvD, 40);
        sViewsWithIds.put(R.id.tvE, 41);
        sViewsWithIds.put(R.id.tv5572, 42);
        sViewsWithIds.put(R.id.tvG, 43);
        sViewsWithIds.put(R.id.llA, 44);
        sViewsWithIds.put(R.id.llB, 45);
        sViewsWithIds.put(R.id.tvK, 46);
        sViewsWithIds.put(R.id.tvL, 47);
        sViewsWithIds.put(R.id.stvWithdrawal, 48);
        sViewsWithIds.put(R.id.tvSales, 49);
        sViewsWithIds.put(R.id.tvReward, 50);
        sViewsWithIds.put(R.id.tvRule, 51);
        sViewsWithIds.put(R.id.tvVouchers, 52);
        sViewsWithIds.put(R.id.tvAgencyCenter, 53);
        sViewsWithIds.put(R.id.ivBanner, 54);
        sViewsWithIds.put(R.id.ll_title, 55);
        sViewsWithIds.put(R.id.view, 56);
        // The titleBar id is taken from the com.raltazo.mvvm R class rather than
        // com.lorlara.srxsc.R.
        sViewsWithIds.put(com.raltazo.mvvm.R.id.titleBar, 57);
        sViewsWithIds.put(R.id.tabLayout, 58);
        sViewsWithIds.put(R.id.viewpager, 59);
    }
    // views
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeTextView mboundView1;
    /**
     * These private views get text in executeBindings but are not exposed by the base class. Pairs
     * 19 and 7, and 20 and 8, each show the same bean value.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public AcPrecisionPushCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 60 slots, one more than the
        // highest index (59) in sViewsWithIds. Adding a view means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private AcPrecisionPushCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the base class its views in the order of its constructor parameters, each cast to
        // the widget type the layout declares. A wrong slot number shows up here as a
        // ClassCastException at inflation time.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[44]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[58]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[48]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[35]
            , (com.raltazo.mvvm.widget.RxTitle) bindings[57]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[56]
            , (androidx.viewpager.widget.ViewPager) bindings[59]
            );
        // The tags on these views were needed only to find them during mapBindings, so each is
        // reset to null once the view is captured.
        this.mboundView1 = (com.raltazo.mvvm.widget.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // srf is slot 0, the SmartRefreshLayout root, which gets the same tag reset as the text
        // views.
        this.srf.setTag(null);
        this.tvArticle.setTag(null);
        this.tvArticle1.setTag(null);
        this.tvDividends.setTag(null);
        this.tvGive.setTag(null);
        this.tvIncome.setTag(null);
        this.tvIncome1.setTag(null);
        this.tvIntegral.setTag(null);
        this.tvIntegral1.setTag(null);
        this.tvIssued.setTag(null);
        this.tvSurplus.setTag(null);
        this.tvTicket.setTag(null);
        this.tvTicket1.setTag(null);
        this.tvTime.setTag(null);
        this.tvToday.setTag(null);
        this.tvTomorrow.setTag(null);
        // Registers this binding on root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Forces a first binding pass, so the views get values even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That costs
                // nothing, because executeBindings treats any bit in 0x3 the same way.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // 8 is the variable id for vm. Any other id returns false so the caller knows this layout
        // has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setVm((com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean Vm) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that vm changed; the views themselves are
        // updated later, on the scheduled pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base class was given 0 local fields, so nothing inside the bean is
        // observed. Changes to the bean's values appear only after setVm or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setVm arriving during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCountAgent = null;
        java.lang.String vmTotalGoods = null;
        java.lang.String vmLevelPrefix = null;
        java.lang.String vmAvailableCommission = null;
        java.lang.String vmGlobalLeftDay = null;
        java.lang.String vmGlobalTomorrowIncome = null;
        java.lang.String vmEndTimePrefix = null;
        java.lang.String vmEndTime = null;
        java.lang.String vmGlobalTotalIncome = null;
        java.lang.String vmTotalCoupons = null;
        java.lang.String vmFrozenMoney = null;
        java.lang.String vmGlobalTotalDay = null;
        java.lang.String vmGlobalTodayIncome = null;
        java.lang.String vmTotalScore = null;
        java.lang.String vmTotalIncome = null;
        java.lang.String vmLevel = null;
        java.lang.String vmLevelPrefixPlusVmLevelVmLevelPrefix0 = null;
        // mVm is read once into a local so every value in this pass comes from the same bean.
        com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean vm = mVm;

        // 0x3 covers both bits, so a new bean and invalidateAll both reload every value; there is
        // no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean every getter result stays null.
                if (vm != null) {
                    // read vm.countAgent
                    vmCountAgent = vm.getCountAgent();
                    // read vm.totalGoods
                    vmTotalGoods = vm.getTotal_goods();
                    // read vm.availableCommission
                    vmAvailableCommission = vm.getAvailable_commission();
                    // read vm.globalLeftDay
                    vmGlobalLeftDay = vm.getGlobalLeftDay();
                    // read vm.globalTomorrowIncome
                    vmGlobalTomorrowIncome = vm.getGlobalTomorrowIncome();
                    // read vm.endTime
                    vmEndTime = vm.getEnd_time();
                    // read vm.globalTotalIncome
                    vmGlobalTotalIncome = vm.getGlobalTotalIncome();
                    // read vm.totalCoupons
                    vmTotalCoupons = vm.getTotal_coupons();
                    // read vm.frozenMoney
                    vmFrozenMoney = vm.getFrozen_money();
                    // read vm.globalTotalDay
                    vmGlobalTotalDay = vm.getGlobalTotalDay();
                    // read vm.globalTodayIncome
                    vmGlobalTodayIncome = vm.getGlobalTodayIncome();
                    // read vm.totalScore
                    vmTotalScore = vm.getTotal_score();
                    // read vm.totalIncome
                    vmTotalIncome = vm.getTotal_income();
                    // read vm.level
                    vmLevel = vm.getLevel();
                }


                // read ("到期时间:") + (vm.endTime)
                vmEndTimePrefix = ("到期时间:") + (vmEndTime);
                // read ("星级") + (vm.level)
                vmLevelPrefix = ("星级") + (vmLevel);


                // read (("星级") + (vm.level)) + ("星")
                vmLevelPrefixPlusVmLevelVmLevelPrefix0 = (vmLevelPrefix) + ("星");
        }
        // Prefixed values are built by plain string concatenation, so a null value becomes the
        // text null. A level of 3 gives 星级3星, while a null bean gives 星级null星, and a null end time
        // gives 到期时间:null.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 shows the level wrapped in both a prefix and a suffix, not the raw
            // getter value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLevelPrefixPlusVmLevelVmLevelPrefix0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmAvailableCommission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmFrozenMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmAvailableCommission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmFrozenMoney);
            // Totals for goods, income, score and coupons each fill two views, the plain one and
            // the one ending in 1, so both always show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticle, vmTotalGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticle1, vmTotalGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDividends, vmCountAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGive, vmGlobalTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, vmTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome1, vmTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegral, vmTotalScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegral1, vmTotalScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIssued, vmGlobalTotalDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplus, vmGlobalLeftDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, vmTotalCoupons);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket1, vmTotalCoupons);
            // tvTime is the only view besides mboundView1 that gets a prefixed string; the rest
            // show getter results unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmEndTimePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday, vmGlobalTodayIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTomorrow, vmGlobalTomorrowIncome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
