/*
 * Copies the values of a MineV2Bean into the text views of an inflated layout, with number
 * formatting and fallbacks for missing data. The constructor resolves the layout's views into a
 * 66-slot array. Most views go to the base class, and the text views this class fills are kept in
 * its own fields. setVm or invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings later reads the bean, formats its values and writes text and one visibility into
 * the views. mDirtyFlags is the state these calls share, and every method reads or writes it under
 * the instance lock.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;

/**
 * Tracks one variable, vm, and no observable fields. Changes made inside the bean after setVm are
 * therefore not shown until setVm or invalidateAll is called again.
 */
public class FrV3MineBindingImpl extends FrV3MineBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps layout view ids to slots in the bindings array, using slots 20 to 65. Slot 0 and
        // slots 1 to 19 hold the root and the views with bound text, found by their binding tags.
        // Each id needs its own slot below 66, the array size passed to mapBindings; reusing a
        // slot would make two views collide in the constructor casts.
        sViewsWithIds.put(R.id.a, 51);
        sViewsWithIds.put(R.id.b, 52);
        sViewsWithIds.put(R.id.c, 53);
        sViewsWithIds.put(R.id.d, 54);
        sViewsWithIds.put(R.id.e, 55);
        sViewsWithIds.put(R.id.f, 56);
        sViewsWithIds.put(R.id.tvApplyFor, 49);
        sViewsWithIds.put(R.id.tvAgencyCenter, 48);
        sViewsWithIds.put(R.id.tvMemberCentre, 47);
        sViewsWithIds.put(R.id.tvCk, 46);
        sViewsWithIds.put(R.id.tvBindTel, 45);
        sViewsWithIds.put(R.id.llClient, 44);
        sViewsWithIds.put(R.id.tvMyClient, 43);
        sViewsWithIds.put(R.id.stvDistribution, 42);
        sViewsWithIds.put(2131297325, 41);
        sViewsWithIds.put(R.id.llWithdrawal, 40);
        sViewsWithIds.put(R.id.llXyk, 39);
        sViewsWithIds.put(R.id.sllIncome, 38);
        sViewsWithIds.put(R.id.llTicket, 37);
        sViewsWithIds.put(R.id.llAdderss, 36);
        sViewsWithIds.put(R.id.llCart, 35);
        sViewsWithIds.put(R.id.llRefund, 34);
        sViewsWithIds.put(R.id.llMyOrderList, 33);
        sViewsWithIds.put(R.id.llFootmark, 32);
        sViewsWithIds.put(R.id.llCollect, 31);
        sViewsWithIds.put(R.id.tvBeEvaluated, 30);
        sViewsWithIds.put(R.id.stvMenber, 29);
        sViewsWithIds.put(R.id.sllMenber, 28);
        sViewsWithIds.put(R.id.stvShare, 27);
        sViewsWithIds.put(R.id.iv_avatar, 26);
        sViewsWithIds.put(R.id.ivSetting, 25);
        sViewsWithIds.put(2131298601, 24);
        sViewsWithIds.put(2131297067, 23);
        sViewsWithIds.put(2131297735, 22);
        sViewsWithIds.put(R.id.ivServer, 21);
        sViewsWithIds.put(R.id.smart, 20);
        sViewsWithIds.put(R.id.fl_a, 50);
        sViewsWithIds.put(R.id.o, 57);
        sViewsWithIds.put(R.id.p, 58);
        sViewsWithIds.put(R.id.fl_b, 59);
        sViewsWithIds.put(R.id.g, 60);
        sViewsWithIds.put(R.id.tvIntegration, 61);
        sViewsWithIds.put(2131298934, 62);
        sViewsWithIds.put(R.id.tvSetting, 63);
        sViewsWithIds.put(R.id.tvServer, 64);
        sViewsWithIds.put(R.id.tvReferrer, 65);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * These views sit in slots 5 to 19. Their text is written only by executeBindings, so they are
     * private here rather than exposed through the base class.
     */
    @NonNull
    private final TextView scoreView;
    @NonNull
    private final TextView incomeTotalView;
    @NonNull
    private final TextView incomeDayView;
    @NonNull
    private final TextView incomeMonthView;
    @NonNull
    private final TextView frozenIncomeView;
    @NonNull
    private final TextView estimateIncomeView;
    @NonNull
    private final TextView withdrawalTotalView;
    @NonNull
    private final TextView frozenMoneyView;
    @NonNull
    private final TextView allSlaveView;
    @NonNull
    private final TextView todaySlaveView;
    @NonNull
    private final TextView collectGoodsView;
    @NonNull
    private final TextView visitGoodsView;
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeTextView allOrdersBadge;
    @NonNull
    private final com.raltazo.mvvm.widget.RxTextAutoZoom moneyAutoZoomView;
    @NonNull
    private final TextView commissionView;
    /**
     * Bit 0x1 means vm was replaced and bit 0x2 means a full invalidate; executeBindings tests
     * both through the mask 0x3. The starting value of -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FrV3MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 66-element array, placing each view at the slot named
        // by its binding tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type its position expects, so moving or retyping a view in
     * the layout surfaces here as a ClassCastException. The 0 tells the base class there are no
     * observable local fields to register.
     */
    private FrV3MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[44]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[38]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[28]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (android.widget.FrameLayout) bindings[29]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            );
        // Setting each tag to null clears the lookup tag that mapBindings used to find the view,
        // so it does not stay on the view.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (TextView) bindings[10];
        this.scoreView.setTag(null);
        this.incomeTotalView = (TextView) bindings[11];
        this.incomeTotalView.setTag(null);
        this.incomeDayView = (TextView) bindings[12];
        this.incomeDayView.setTag(null);
        this.incomeMonthView = (TextView) bindings[13];
        this.incomeMonthView.setTag(null);
        this.frozenIncomeView = (TextView) bindings[14];
        this.frozenIncomeView.setTag(null);
        this.estimateIncomeView = (TextView) bindings[15];
        this.estimateIncomeView.setTag(null);
        this.withdrawalTotalView = (TextView) bindings[16];
        this.withdrawalTotalView.setTag(null);
        this.frozenMoneyView = (TextView) bindings[17];
        this.frozenMoneyView.setTag(null);
        this.allSlaveView = (TextView) bindings[18];
        this.allSlaveView.setTag(null);
        this.todaySlaveView = (TextView) bindings[19];
        this.todaySlaveView.setTag(null);
        this.collectGoodsView = (TextView) bindings[5];
        this.collectGoodsView.setTag(null);
        this.visitGoodsView = (TextView) bindings[6];
        this.visitGoodsView.setTag(null);
        this.allOrdersBadge = (com.raltazo.mvvm.widget.ShapeTextView) bindings[7];
        this.allOrdersBadge.setTag(null);
        this.moneyAutoZoomView = (com.raltazo.mvvm.widget.RxTextAutoZoom) bindings[8];
        this.moneyAutoZoomView.setTag(null);
        this.commissionView = (TextView) bindings[9];
        this.commissionView.setTag(null);
        // These four base-class views also receive bound text in executeBindings, so their tags
        // are cleared the same way as the private ones.
        this.tvBeEvaluatedNum.setTag(null);
        this.tvMemberEndTime.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvNickName.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then schedules a first pass,
        // so the views are filled even before setVm is called, using a null vm.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough, because 0x2 alone already passes the
                // 0x3 check that refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from a call to setVm or invalidateAll until executeBindings takes
        // the flags and resets them to 0.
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
        if (8 == variableId) {
            setVm((com.lorlara.srxsc.entity.MineV2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlara.srxsc.entity.MineV2Bean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 8 before the rebind is scheduled.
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
        // Taking and clearing the flags under the lock means a setVm that arrives during this pass
        // sets bit 0x1 again and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAllVisitGoods = null;
        java.lang.String vmScore = null;
        java.lang.String vmUnCommentGoods = null;
        java.lang.String vmAvailable_commission = null;
        java.lang.String vmTodaySlave = null;
        java.lang.String vmMoney = null;
        com.lorlara.srxsc.entity.OrderCount vmOrder_count = null;
        java.lang.String vmAllSlave = null;
        java.lang.String vmFrozen_money = null;
        com.lorlara.srxsc.entity.MemberInfo vmMember_info = null;
        java.lang.String vmWithdrawal_total_money = null;
        java.lang.String vmAllCollectGoods = null;
        java.lang.String vmNickname = null;
        com.lorlara.srxsc.entity.IncomeStat vmIncome_stat = null;
        java.lang.String vmEstimate_income = null;
        java.lang.String vmScoreString = null;
        java.lang.String vmUnCommentGoodsString = null;
        java.lang.String vmAvailable_commissionString = null;
        java.lang.String vmMoneyString = null;
        boolean vmFrozen_moneyIsNull = false;
        boolean vmIncome_statIsNull = false;
        int vmOrder_countAll = 0;
        java.lang.String vmMember_infoMember_name = null;
        java.lang.String vmMember_infoEnd_time = null;
        java.lang.String vmOrder_countAllToString = null;
        boolean vmOrder_countAllPositive = false;
        boolean vmMember_infoEnd_timeIsNull = false;
        int vmOrder_countAllVisibility = 0;
        java.lang.String vmIncome_statTotal = null;
        java.lang.String vmIncome_statMonth = null;
        java.lang.String vmIncome_statDay = null;
        java.lang.String vmIncome_statTotalString = null;
        java.lang.String vmIncome_statMonthString = null;
        java.lang.String vmIncome_statDayString = null;
        java.lang.String vmFrozen_moneyString = null;
        java.lang.String vmMember_infoEnd_timeText = null;
        java.lang.String frozenMoneyText = null;
        java.lang.String incomeMonthText = null;
        java.lang.String incomeDayText = null;
        java.lang.String incomeTotalText = null;

        // mVm is read once, so every value in this pass comes from the same bean even if setVm
        // runs meanwhile.
        com.lorlara.srxsc.entity.MineV2Bean vm = mVm;

        // Any vm change or invalidate recomputes every value; there is no per-property tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm every getter result stays null and the order count stays 0.
                if (vm != null) {
                    vmAllVisitGoods = vm.getAllVisitGoods();
                    vmScore = vm.getScore();
                    vmUnCommentGoods = vm.getUnCommentGoods();
                    vmAvailable_commission = vm.getAvailable_commission();
                    vmTodaySlave = vm.getTodaySlave();
                    vmMoney = vm.getMoney();
                    vmOrder_count = vm.getOrder_count();
                    vmAllSlave = vm.getAllSlave();
                    vmFrozen_money = vm.getFrozen_money();
                    vmMember_info = vm.getMember_info();
                    vmWithdrawal_total_money = vm.getWithdrawal_total_money();
                    vmAllCollectGoods = vm.getAllCollectGoods();
                    vmNickname = vm.getNickname();
                    vmIncome_stat = vm.getIncome_stat();
                    vmEstimate_income = vm.getEstimate_income();
                }

                // Score, money, commission and, further down, the income figures and frozen money
                // pass through setRemovePiont, and unCommentGoods goes through moreThanMax. The
                // remaining counts and amounts are shown exactly as the bean returns them.
                vmScoreString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmScore);
                vmUnCommentGoodsString = com.lorlara.srxsc.utils.StringToIntKt.moreThanMax(vmUnCommentGoods);
                vmAvailable_commissionString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmAvailable_commission);
                vmMoneyString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmMoney);
                // These null checks decide which formatting work runs further down. A missing
                // value skips its setRemovePiont call and shows "0" instead.
                vmFrozen_moneyIsNull = vmFrozen_money == null;
                vmIncome_statIsNull = vmIncome_stat == null;

            // Bits OR'd into the local copy only steer this pass and are never stored back into
            // mDirtyFlags. Bit 0x10, set when frozen money is present, gates its formatting block.
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmFrozen_moneyIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bits 0x4, 0x100 and 0x400, set when the income stat is present, gate the month, day
            // and total blocks in that order.
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmIncome_statIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // A null order count leaves the total at 0, so the badge reads "0" and is hidden.
                // For example, getAll() returning 3 gives the text "3" and VISIBLE.
                if (vmOrder_count != null) {
                    vmOrder_countAll = vmOrder_count.getAll();
                }
                // Without member info the name and end time both stay null. The name view then
                // gets null text, and the end time falls back to the placeholder.
                if (vmMember_info != null) {
                    vmMember_infoMember_name = vmMember_info.getMember_name();
                    vmMember_infoEnd_time = vmMember_info.getEnd_time();
                }

                // Concatenation turns the int into text: 12 becomes "12", and a missing count
                // gives "0".
                vmOrder_countAllToString = "" + vmOrder_countAll;
                vmOrder_countAllPositive = vmOrder_countAll > 0;
                vmMember_infoEnd_timeIsNull = vmMember_infoEnd_time == null;

            // Order-count and end-time bits follow the same pattern as above; the displayed values
            // below are chosen from the booleans themselves.
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmOrder_countAllPositive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmMember_infoEnd_timeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // the order badge keeps its space when there are no orders
                vmOrder_countAllVisibility = vmOrder_countAllPositive ? View.VISIBLE : View.INVISIBLE;
        }

        // Runs only when the income stat exists. Otherwise vmIncome_statTotalString stays null and
        // the "0" fallback covers it.
        if ((dirtyFlags & 0x400L) != 0) {

                    if (vmIncome_stat != null) {
                        vmIncome_statTotal = vmIncome_stat.getTotal();
                    }

                    vmIncome_statTotalString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statTotal);
        }
        // The month value uses bit 0x4 and follows the same rule as the total.
        if ((dirtyFlags & 0x4L) != 0) {

                    if (vmIncome_stat != null) {
                        vmIncome_statMonth = vmIncome_stat.getMonth();
                    }

                    vmIncome_statMonthString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statMonth);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // blank placeholder when there is no membership end time
                vmMember_infoEnd_timeText = vmMember_infoEnd_timeIsNull ? "   " : vmMember_infoEnd_time;
        }
        // Frozen money is formatted only when present (bit 0x10); otherwise its string stays null
        // and "0" is used below.
        if ((dirtyFlags & 0x10L) != 0) {
                vmFrozen_moneyString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmFrozen_money);
        }
        // The day value uses bit 0x100 and likewise skips formatting when the income stat is
        // missing.
        if ((dirtyFlags & 0x100L) != 0) {

                    if (vmIncome_stat != null) {
                        vmIncome_statDay = vmIncome_stat.getDay();
                    }

                    vmIncome_statDayString = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statDay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // Picks "0" for each missing source. For example, a null income stat makes the
                    // total, day and month texts all "0" without calling setRemovePiont. A present
                    // stat shows each figure as setRemovePiont returns it.
                    frozenMoneyText = vmFrozen_moneyIsNull ? "0" : vmFrozen_moneyString;
                    incomeMonthText = vmIncome_statIsNull ? "0" : vmIncome_statMonthString;
                    incomeDayText = vmIncome_statIsNull ? "0" : vmIncome_statDayString;
                    incomeTotalText = vmIncome_statIsNull ? "0" : vmIncome_statTotalString;
        }

        // All views are written together whenever bit 0x1 or 0x2 was set, so each pass replaces
        // every bound text at once.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, vmScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeTotalView, incomeTotalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeDayView, incomeDayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeMonthView, incomeMonthText);
            // frozenIncomeView gets the formatted value or "0", while frozenMoneyView further down
            // gets the raw frozen money string, even when that is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frozenIncomeView, frozenMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimateIncomeView, vmEstimate_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawalTotalView, vmWithdrawal_total_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frozenMoneyView, vmFrozen_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allSlaveView, vmAllSlave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todaySlaveView, vmTodaySlave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectGoodsView, vmAllCollectGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitGoodsView, vmAllVisitGoods);
            // The badge's text and visibility come from the same count, so a hidden badge always
            // holds "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allOrdersBadge, vmOrder_countAllToString);
            this.allOrdersBadge.setVisibility(vmOrder_countAllVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyAutoZoomView, vmMoneyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commissionView, vmAvailable_commissionString);
            // moreThanMax's result goes to tvBeEvaluatedNum unchanged, and the three texts after
            // it come from member info and the nickname without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeEvaluatedNum, vmUnCommentGoodsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberEndTime, vmMember_infoEnd_timeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, vmMember_infoMember_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, vmNickname);
        }
    }
}
