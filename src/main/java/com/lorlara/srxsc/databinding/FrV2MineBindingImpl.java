/*
 * Binds one MineV2Bean onto the views of the mine-page layout and keeps every view it needs. The
 * public constructor has mapBindings collect views into a 97-slot array using sViewsWithIds. The
 * private constructor then hands each slot either to the superclass or to a private field. setVm
 * and invalidateAll record a bit in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the bean, puts placeholders in for
 * missing values and writes text and visibility to the views. Only the vm variable is accepted and
 * no observable fields are tracked, so edits inside the bean show only after setVm or
 * invalidateAll is called again.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

/**
 * Binds a MineV2Bean to the mine-page layout. Slots 0 to 19 of the bindings array hold views that
 * receive bound values. Slots 20 to 96 hold views that are only looked up by id.
 */
public class FrV2MineBindingImpl extends FrV2MineBinding {

    /**
     * Left null, so mapBindings has no included layouts to expand into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings reads in the public constructor. It is static, filled once
     * in the block below and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot here must stay below the
        // array size passed to mapBindings (97) and must match the cast of the same index in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 20 to SmartRefreshLayout, so R.id.smart must belong to a view
        // of that type. The same pairing of id type and cast holds for every entry below.
        sViewsWithIds.put(R.id.smart, 20);
        sViewsWithIds.put(R.id.ivServer, 21);
        sViewsWithIds.put(R.id.relMessage, 22);
        sViewsWithIds.put(R.id.ivMessage, 23);
        sViewsWithIds.put(R.id.tvMessageNum, 24);
        sViewsWithIds.put(R.id.ivSetting, 25);
        sViewsWithIds.put(R.id.iv_avatar, 26);
        sViewsWithIds.put(R.id.stvShare, 27);
        sViewsWithIds.put(R.id.sllMenber, 28);
        sViewsWithIds.put(R.id.stvMenber, 29);
        // No entry takes slot 30, and the constructor never reads index 30, so that array cell is
        // simply left empty; the same goes for the other gaps in the numbering.
        sViewsWithIds.put(R.id.llCollect, 31);
        sViewsWithIds.put(R.id.llFootmark, 32);
        sViewsWithIds.put(R.id.llMyOrderList, 33);
        sViewsWithIds.put(R.id.llRefund, 34);
        sViewsWithIds.put(R.id.llTicket, 37);
        sViewsWithIds.put(R.id.sllIncome, 38);
        sViewsWithIds.put(R.id.llWithdrawal, 40);
        sViewsWithIds.put(R.id.llScore, 41);
        sViewsWithIds.put(R.id.fl_a, 50);
        sViewsWithIds.put(R.id.a, 51);
        sViewsWithIds.put(R.id.b, 52);
        sViewsWithIds.put(R.id.c, 53);
        sViewsWithIds.put(R.id.d, 54);
        sViewsWithIds.put(R.id.e, 55);
        sViewsWithIds.put(R.id.f, 56);
        sViewsWithIds.put(R.id.o, 57);
        sViewsWithIds.put(R.id.p, 58);
        sViewsWithIds.put(R.id.fl_b, 59);
        sViewsWithIds.put(R.id.g, 60);
        sViewsWithIds.put(R.id.tvIntegration, 61);
        sViewsWithIds.put(R.id.tvShare, 62);
        sViewsWithIds.put(R.id.tvSetting, 63);
        sViewsWithIds.put(R.id.tvServer, 64);
        sViewsWithIds.put(R.id.tvReferrer, 65);
        sViewsWithIds.put(R.id.app_bar_layout, 66);
        sViewsWithIds.put(R.id.llAddToday, 67);
        sViewsWithIds.put(R.id.llFansNum, 68);
        sViewsWithIds.put(R.id.llFxSr, 69);
        sViewsWithIds.put(R.id.llMineFans, 70);
        sViewsWithIds.put(R.id.llMineProperty, 71);
        sViewsWithIds.put(R.id.llOther, 72);
        sViewsWithIds.put(R.id.llWaitComment, 73);
        sViewsWithIds.put(R.id.llWaitList, 74);
        sViewsWithIds.put(R.id.llWaitPay, 75);
        sViewsWithIds.put(R.id.rvLike, 76);
        sViewsWithIds.put(R.id.stvSignIn, 77);
        sViewsWithIds.put(R.id.toolbarLayout, 78);
        sViewsWithIds.put(R.id.tvAboutUs, 79);
        sViewsWithIds.put(R.id.tvAddress, 80);
        sViewsWithIds.put(R.id.tvEighth, 81);
        sViewsWithIds.put(R.id.tvFourth, 82);
        sViewsWithIds.put(R.id.tvFxVip, 83);
        sViewsWithIds.put(R.id.tvGuessTitle, 84);
        sViewsWithIds.put(R.id.tvIncomeDetail, 85);
        sViewsWithIds.put(R.id.tvMineFans, 86);
        sViewsWithIds.put(R.id.tvMineProdOrder, 87);
        sViewsWithIds.put(R.id.tvMineProperty, 88);
        sViewsWithIds.put(R.id.tvMineServOrder, 89);
        sViewsWithIds.put(R.id.tvMineShop, 90);
        sViewsWithIds.put(R.id.tvNewComer, 91);
        sViewsWithIds.put(R.id.tvNickNameEdit, 92);
        sViewsWithIds.put(R.id.tvNinth, 93);
        sViewsWithIds.put(R.id.tvPromotionRule, 94);
        sViewsWithIds.put(R.id.tvPromotionTool, 95);
        sViewsWithIds.put(R.id.tvThird, 96);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Private targets for bound values, taken from slots 0 to 19 and written only by
     * executeBindings. scoreView shows setRemovePiont applied to vm.score.
     */
    @NonNull
    private final android.widget.TextView scoreView;
    /**
     * Shows income_stat.total through setRemovePiont, or "0" when income_stat is null.
     */
    @NonNull
    private final android.widget.TextView totalView;
    /**
     * Shows income_stat.day through setRemovePiont, or "0" when income_stat is null.
     */
    @NonNull
    private final android.widget.TextView dayView;
    /**
     * Shows income_stat.month through setRemovePiont, or "0" when income_stat is null.
     */
    @NonNull
    private final android.widget.TextView monthView;
    /**
     * Shows setRemovePiont of frozen_money, or "0" when frozen_money is null.
     */
    @NonNull
    private final android.widget.TextView frozenView;
    /**
     * Receives estimate_income unchanged, with no placeholder for null.
     */
    @NonNull
    private final android.widget.TextView estimateIncomeView;
    @NonNull
    private final android.widget.TextView withdrawalView;
    /**
     * Receives the raw frozen_money with no substitution, so it gets null where frozenView gets
     * "0".
     */
    @NonNull
    private final android.widget.TextView frozenMoneyView;
    @NonNull
    private final android.widget.TextView allSlaveView;
    @NonNull
    private final android.widget.TextView todaySlaveView;
    @NonNull
    private final android.widget.TextView collectCountView;
    @NonNull
    private final android.widget.TextView visitCountView;
    /**
     * Receives order_count.all as decimal text, and its visibility depends on whether that count
     * is above 0.
     */
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeTextView allCountView;
    /**
     * Shows money through setRemovePiont.
     */
    @NonNull
    private final com.raltazo.mvvm.widget.RxTextAutoZoom moneyView;
    /**
     * Shows available_commission through setRemovePiont.
     */
    @NonNull
    private final android.widget.TextView availableCommissionView;

    public FrV2MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 97 is the slot count: the highest index used, 96, plus one. Adding a view with a higher
        // slot means raising this number, or the lookup writes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array filled by mapBindings. Each index cast must match the slot the
     * layout gave that view, or the cast throws ClassCastException or a field ends up holding the
     * wrong view.
     */
    private FrV2MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange has nothing to handle. The views follow the superclass constructor's
        // parameter order, not slot order: slot 51 comes first and slot 96 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (com.google.android.material.appbar.AppBarLayout) bindings[66]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[67]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[68]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[71]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[73]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[74]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[75]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.lorlara.srxsc.widget.MyRecyclerView) bindings[76]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[38]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[28]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[77]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[96]
            );
        // Slot 0 is the root view itself. Each bound view's tag is cleared right after it is
        // stored, since that tag only served to locate the view during mapBindings.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[10];
        this.scoreView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[11];
        this.totalView.setTag(null);
        this.dayView = (android.widget.TextView) bindings[12];
        this.dayView.setTag(null);
        this.monthView = (android.widget.TextView) bindings[13];
        this.monthView.setTag(null);
        this.frozenView = (android.widget.TextView) bindings[14];
        this.frozenView.setTag(null);
        this.estimateIncomeView = (android.widget.TextView) bindings[15];
        this.estimateIncomeView.setTag(null);
        this.withdrawalView = (android.widget.TextView) bindings[16];
        this.withdrawalView.setTag(null);
        this.frozenMoneyView = (android.widget.TextView) bindings[17];
        this.frozenMoneyView.setTag(null);
        this.allSlaveView = (android.widget.TextView) bindings[18];
        this.allSlaveView.setTag(null);
        this.todaySlaveView = (android.widget.TextView) bindings[19];
        this.todaySlaveView.setTag(null);
        this.collectCountView = (android.widget.TextView) bindings[5];
        this.collectCountView.setTag(null);
        this.visitCountView = (android.widget.TextView) bindings[6];
        this.visitCountView.setTag(null);
        this.allCountView = (com.raltazo.mvvm.widget.ShapeTextView) bindings[7];
        this.allCountView.setTag(null);
        this.moneyView = (com.raltazo.mvvm.widget.RxTextAutoZoom) bindings[8];
        this.moneyView.setTag(null);
        this.availableCommissionView = (android.widget.TextView) bindings[9];
        this.availableCommissionView.setTag(null);
        // These four superclass fields are also written in executeBindings (unCommentGoods via
        // moreThanMax, member end time, member name, nickname), so their lookup tags are cleared
        // too.
        this.tvBeEvaluatedNum.setTag(null);
        this.tvMemberEndTime.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvNickName.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later.
        // invalidateAll then schedules the first full bind, which runs even with no vm. In that
        // case the totals, day, month and frozen views show "0", end time shows three spaces and
        // the count shows "0" while invisible.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, which replaces a pending 0x1. Both bits fall inside the
     * 0x3 mask that executeBindings tests, so the next pass still rebinds everything.
     * requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setVm, invalidateAll or the all-ones start value has not yet been
     * taken by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 8. Any other id changes nothing and returns false, so the caller learns this
     * binding has no such variable. A value for id 8 that is not a MineV2Bean fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of vm
        if (8 == variableId) {
            setVm((com.lorlara.srxsc.entity.MineV2Bean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * mVm is written before the lock is taken; the 0x1 bit is what makes the next executeBindings
     * read it. notifyPropertyChanged(8) reports the vm change to listeners, and requestRebind
     * schedules the pass.
     */
    public void setVm(@Nullable com.lorlara.srxsc.entity.MineV2Bean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always false: with a local field count of 0 no field is observed, so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three stages: read the bean and derived values, choose branches by setting extra
     * bits in the local copy of the flags, then write every view. Bits 0x4 and higher exist only
     * in that local copy and are never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setVm arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlara.srxsc.entity.MineV2Bean vm = mVm;
        // Defaults that survive when vm or a nested object is null: strings stay null, counts 0
        // and checks false.
        String vmScore = null;
        String vmEstimate_income = null;
        com.lorlara.srxsc.entity.OrderCount vmOrder_count = null;
        com.lorlara.srxsc.entity.MemberInfo vmMember_info = null;
        com.lorlara.srxsc.entity.IncomeStat vmIncome_stat = null;
        boolean incomeStatNull = false;
        boolean vmFrozen_moneyNull = false;
        boolean vmOrder_countAllGt0 = false;
        int orderCountAll = 0;
        int allCountVisibility = 0;
        java.lang.String vmUnCommentGoods = null;
        java.lang.String vmWithdrawal_total_money = null;
        java.lang.String vmMember_infoGetMember_name = null;
        java.lang.String stringValueOfOrderCountAll1 = null;
        java.lang.String vmTodaySlave = null;
        java.lang.String vmFrozen_money = null;
        java.lang.String vmAllSlave = null;
        java.lang.String vmAllCollectGoods = null;
        java.lang.String vmMoney = null;
        java.lang.String vmAllVisitGoods = null;
        java.lang.String vmMember_infoGetEnd_time = null;
        boolean vmMember_infoGetEnd_timeNull = false;
        java.lang.String vmNickname = null;
        java.lang.String vmIncome_statGetTotal = null;
        java.lang.String vmIncome_statGetDay = null;
        java.lang.String vmUnCommentGoodsMoreThanMax = null;
        java.lang.String vmScoreSetRemovePiont = null;
        java.lang.String vmFrozen_moneySetRemovePiont = null;
        java.lang.String vmAvailable_commissionSetRemovePiont = null;
        java.lang.String vmMoneySetRemovePiont = null;
        java.lang.String vmAvailable_commission = null;
        java.lang.String vmIncome_statGetMonth = null;

        // Both 0x1 (setVm) and 0x2 (invalidateAll) lead here, so every pass recomputes every
        // value. With neither bit, nothing below reads the bean or writes a view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm every read is skipped, yet the static helpers just below are
                // still called, with null arguments.
                if (vm != null) {
                    // read vm.allVisitGoods
                    vmAllVisitGoods = vm.getAllVisitGoods();
                    // read vm.score
                    vmScore = vm.getScore();
                    // read vm.unCommentGoods
                    vmUnCommentGoods = vm.getUnCommentGoods();
                    // read vm.available_commission
                    vmAvailable_commission = vm.getAvailable_commission();
                    // read vm.todaySlave
                    vmTodaySlave = vm.getTodaySlave();
                    // read vm.money
                    vmMoney = vm.getMoney();
                    // read vm.order_count
                    vmOrder_count = vm.getOrder_count();
                    // read vm.allSlave
                    vmAllSlave = vm.getAllSlave();
                    // read vm.frozen_money
                    vmFrozen_money = vm.getFrozen_money();
                    // read vm.member_info
                    vmMember_info = vm.getMember_info();
                    // read vm.withdrawal_total_money
                    vmWithdrawal_total_money = vm.getWithdrawal_total_money();
                    // read vm.allCollectGoods
                    vmAllCollectGoods = vm.getAllCollectGoods();
                    // read vm.nickname
                    vmNickname = vm.getNickname();
                    // read vm.income_stat
                    vmIncome_stat = vm.getIncome_stat();
                    // read vm.estimate_income
                    vmEstimate_income = vm.getEstimate_income();
                }


                // read RemoveDecimalPointKt.setRemovePiont(vm.score)
                vmScoreSetRemovePiont = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmScore);
                // read StringToIntKt.moreThanMax(vm.unCommentGoods)
                vmUnCommentGoodsMoreThanMax = com.lorlara.srxsc.utils.StringToIntKt.moreThanMax(vmUnCommentGoods);
                // read RemoveDecimalPointKt.setRemovePiont(vm.available_commission)
                vmAvailable_commissionSetRemovePiont = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmAvailable_commission);
                // read RemoveDecimalPointKt.setRemovePiont(vm.money)
                vmMoneySetRemovePiont = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmMoney);
            // read vm.frozen_money == null
            vmFrozen_moneyNull = (vmFrozen_money) == (null);
            // read vm.income_stat == null
            incomeStatNull = (vmIncome_stat) == (null);
            // Selects the frozen_money branch. 0x10 when present, so the setRemovePiont call
            // guarded by 0x10 runs. 0x20 when null, so that call is skipped and "0" is used later.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmFrozen_moneyNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A present income_stat sets 0x4, 0x100 and 0x400, enabling the month, day and total
            // reads below. A null one sets 0x8, 0x200 and 0x800 instead, so those reads are
            // skipped and all three views end up showing "0".
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeStatNull) {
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


                // Without order_count, orderCountAll stays 0, so the count text is "0" and the
                // view is made INVISIBLE.
                if (vmOrder_count != null) {
                    // read vm.order_count.all
                    orderCountAll = vmOrder_count.getAll();
                }
                // Without member_info, both member_name and end_time stay null; the end-time check
                // below then turns the null end time into three spaces.
                if (vmMember_info != null) {
                    // read vm.member_info.member_name
                    vmMember_infoGetMember_name = vmMember_info.getMember_name();
                    // read vm.member_info.end_time
                    vmMember_infoGetEnd_time = vmMember_info.getEnd_time();
                }
            // read ("" + (vm.order_count.all))
            stringValueOfOrderCountAll1 = ("" + (orderCountAll));
            // read (vm.order_count.all > 0)
            vmOrder_countAllGt0 = (orderCountAll) > (0);
            // read (vm.member_info.end_time == null)
            vmMember_infoGetEnd_timeNull = (vmMember_infoGetEnd_time) == (null);
            // Records the order-count branch (0x2000 above zero, 0x1000 otherwise) and, below, the
            // end-time branch (0x40 present, 0x80 null). The visibility and text those choose are
            // applied from the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmOrder_countAllGt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmMember_infoGetEnd_timeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (vm.order_count.all > 0) ? View.VISIBLE : View.INVISIBLE
                allCountVisibility = vmOrder_countAllGt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Runs only when income_stat is non-null. Example: with income_stat null, 0x400 is clear,
        // this block is skipped and total later becomes "0".
        if ((dirtyFlags & 0x400L) != 0) {

                if (vmIncome_stat != null) {
                    // read vm.income_stat.total
                    vmIncome_statGetTotal = vmIncome_stat.getTotal();
                }


                // read RemoveDecimalPointKt.setRemovePiont(vm.income_stat.total)
                vmIncome_statGetTotal = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statGetTotal);
        }
        // Same pattern for month, keyed on 0x4, which is set only in the non-null income_stat
        // branch.
        if ((dirtyFlags & 0x4L) != 0) {

                if (vmIncome_stat != null) {
                    // read vm.income_stat.month
                    vmIncome_statGetMonth = vmIncome_stat.getMonth();
                }


                // read RemoveDecimalPointKt.setRemovePiont(vm.income_stat.month)
                vmIncome_statGetMonth = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statGetMonth);
        }
        // Sits under 0x3, so the three-space fallback is applied on every pass that also writes
        // tvMemberEndTime.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (vm.member_info.end_time == null) ? "   ": vm.member_info.end_time
                vmMember_infoGetEnd_time = ((vmMember_infoGetEnd_timeNull) ? ("   ") : (vmMember_infoGetEnd_time));
        }
        // setRemovePiont is called on frozen_money only when it is non-null, as chosen by 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

                // read RemoveDecimalPointKt.setRemovePiont(vm.frozen_money)
                vmFrozen_moneySetRemovePiont = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmFrozen_money);
        }
        // Same pattern for day, keyed on 0x100, which is set only in the non-null income_stat
        // branch.
        if ((dirtyFlags & 0x100L) != 0) {

                if (vmIncome_stat != null) {
                    // read vm.income_stat.day
                    vmIncome_statGetDay = vmIncome_stat.getDay();
                }


                // read RemoveDecimalPointKt.setRemovePiont(vm.income_stat.day)
                vmIncome_statGetDay = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(vmIncome_statGetDay);
        }
        // Placeholders come after the conditional reads, so a null source always overrides
        // whatever those reads left.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (vm.frozen_money == null) ? "0": RemoveDecimalPointKt.setRemovePiont(vm.frozen_money)
                vmFrozen_moneySetRemovePiont = ((vmFrozen_moneyNull) ? ("0") : (vmFrozen_moneySetRemovePiont));
                // read (vm.income_stat == null) ? "0": RemoveDecimalPointKt.setRemovePiont(vm.income_stat.month)
                vmIncome_statGetMonth = ((incomeStatNull) ? ("0") : (vmIncome_statGetMonth));
                // read (vm.income_stat == null) ? "0": RemoveDecimalPointKt.setRemovePiont(vm.income_stat.day)
                vmIncome_statGetDay = ((incomeStatNull) ? ("0") : (vmIncome_statGetDay));
                // read (vm.income_stat == null) ? "0": RemoveDecimalPointKt.setRemovePiont(vm.income_stat.total)
                vmIncome_statGetTotal = ((incomeStatNull) ? ("0") : (vmIncome_statGetTotal));
        }
        // Every view below is written on each pass that reaches here. Example: order_count.all = 3
        // shows "3" and VISIBLE; -2 shows "-2" but INVISIBLE, which, unlike GONE, still keeps the
        // view's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, vmScoreSetRemovePiont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, vmIncome_statGetTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, vmIncome_statGetDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthView, vmIncome_statGetMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frozenView, vmFrozen_moneySetRemovePiont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimateIncomeView, vmEstimate_income);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawalView, vmWithdrawal_total_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frozenMoneyView, vmFrozen_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allSlaveView, vmAllSlave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todaySlaveView, vmTodaySlave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectCountView, vmAllCollectGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitCountView, vmAllVisitGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allCountView, stringValueOfOrderCountAll1);
            this.allCountView.setVisibility(allCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, vmMoneySetRemovePiont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableCommissionView, vmAvailable_commissionSetRemovePiont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeEvaluatedNum, vmUnCommentGoodsMoreThanMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberEndTime, vmMember_infoGetEnd_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, vmMember_infoGetMember_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, vmNickname);
        }
    }
    // dirty flag: 0x1 is set by setVm, 0x2 by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
