/*
 * Binds the fr_pure_push_agent layout and fills fifteen text views from a MonthSaleBean. setBean
 * (or setVariable with id 1) stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock, reads the bean's getters, and writes each
 * string to its view. Four completion-rate texts get a fixed label before the value and a percent
 * sign after it. invalidateAll sets bit 0x2, which takes the same path, so either bit refreshes
 * every text view.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FrPurePushAgentBindingImpl extends FrPurePushAgentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 16 to 26 hold views found only by id. Slots 0 to 15 hold the views the layout tags
        // for binding: the root, text views 9 to 15 and the named fields set from the bean.
        sViewsWithIds.put(com.lorlara.srxsc.R.id.magic, 16);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.llSelect, 17);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvSelect, 18);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.ivSelect, 19);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tv_month, 20);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvH, 21);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvC, 22);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvF, 23);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvK, 24);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tv_month_1, 25);
        sViewsWithIds.put(com.lorlara.srxsc.R.id.tvSure, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FrPurePushAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots cover indices 0 through 26. Adding a view means growing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FrPurePushAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, tvA comes from slot 3 and
        // tvB from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[17]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[26]
            );
        // The root must be a NestedScrollView for this cast to succeed.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Text views 9 to 15 have no ids, so they are held privately and only executeBindings
        // writes to them.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Clears the tag on the named fields that receive bean text. tvC, tvF, tvH and tvK are
        // found by id and get no text here.
        this.tvA.setTag(null);
        this.tvB.setTag(null);
        this.tvD.setTag(null);
        this.tvE.setTag(null);
        this.tvG.setTag(null);
        this.tvI.setTag(null);
        this.tvJ.setTag(null);
        this.tvL.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every text view, even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind all" flag. Bit 0x1 is set by setBean.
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
        // Id 1 is the bean variable's id, the same value passed to notifyPropertyChanged in
        // setBean.
        if (1 == variableId) {
            setBean((com.lorlara.srxsc.entity.MonthSaleBean) variable);
        }
        else {
            // Any other id is rejected and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.lorlara.srxsc.entity.MonthSaleBean Bean) {
        // The bean is stored before the flag is set, so a pass started by the flag always sees the
        // new value.
        this.mBean = Bean;
        synchronized(this) {
            // ORs in the flag so that a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the bean, id 1, changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several setBean calls before
        // the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setBean call during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agentMonthRewardSale = null;
        java.lang.String myMonthRewardAgent = null;
        java.lang.String myMonthRewardCustomer = null;
        java.lang.String myMonthRewardSale = null;
        java.lang.String myMonthRewardGoods = null;
        java.lang.String yearRewardCustomer = null;
        java.lang.String leftMonthRewardSale = null;
        java.lang.String yearRewardAgent = null;
        java.lang.String leftMonthRewardGoods = null;
        java.lang.String leftMonthRewardAgent = null;
        java.lang.String leftMonthRewardCustomer = null;
        java.lang.String leftMonthRewardSaleRate = null;
        java.lang.String leftMonthRewardAgentRate = null;
        java.lang.String leftMonthRewardCustomerSale = null;
        java.lang.String leftMonthRewardGoodsRate = null;

        // A single read of the field keeps all getters on the same bean for this pass.
        com.lorlara.srxsc.entity.MonthSaleBean bean = mBean;

        // 0x3 matches either setBean's bit or the full-invalidate bit. Both refresh every view.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null.
                if (bean != null) {
                    agentMonthRewardSale = bean.getAgentMonthRewardSale();
                    myMonthRewardAgent = bean.getMyMonthRewardAgent();
                    myMonthRewardCustomer = bean.getMyMonthRewardCustomer();
                    myMonthRewardSale = bean.getMyMonthRewardSale();
                    myMonthRewardGoods = bean.getMyMonthRewardGoods();
                    yearRewardCustomer = bean.getYearRewardCustomer();
                    leftMonthRewardSale = bean.getLeftMonthRewardSale();
                    yearRewardAgent = bean.getYearRewardAgent();
                    leftMonthRewardGoods = bean.getLeftMonthRewardGoods();
                    leftMonthRewardAgent = bean.getLeftMonthRewardAgent();
                    leftMonthRewardCustomer = bean.getLeftMonthRewardCustomer();
                    leftMonthRewardSaleRate = bean.getLeftMonthRewardSaleRate();
                    leftMonthRewardAgentRate = bean.getLeftMonthRewardAgentRate();
                    leftMonthRewardCustomerSale = bean.getLeftMonthRewardCustomerSale();
                    leftMonthRewardGoodsRate = bean.getLeftMonthRewardGoodsRate();
                }

                // The rate texts are built as label + value + "%". A rate of "80" gives the label
                // followed by "80%". Java string concatenation of a null value gives the label
                // followed by "null%".
                leftMonthRewardSaleRate = ("完成度：" + leftMonthRewardSaleRate);
                leftMonthRewardAgentRate = ("完成度：" + leftMonthRewardAgentRate);
                leftMonthRewardCustomerSale = ("完成度：" + leftMonthRewardCustomerSale);
                leftMonthRewardGoodsRate = ("完成度：" + leftMonthRewardGoodsRate);
                leftMonthRewardSaleRate = (leftMonthRewardSaleRate + "%");
                leftMonthRewardAgentRate = (leftMonthRewardAgentRate + "%");
                leftMonthRewardCustomerSale = (leftMonthRewardCustomerSale + "%");
                leftMonthRewardGoodsRate = (leftMonthRewardGoodsRate + "%");
        }
        // Uses the same mask as above, so the strings computed there are always written in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // TextViewBindingAdapter.setText returns without touching a view whose current
                // text already equals the new value.
                TextViewBindingAdapter.setText(this.mboundView10, myMonthRewardCustomer);
                TextViewBindingAdapter.setText(this.mboundView11, myMonthRewardAgent);
                TextViewBindingAdapter.setText(this.mboundView12, myMonthRewardSale);
                TextViewBindingAdapter.setText(this.mboundView13, myMonthRewardGoods);
                TextViewBindingAdapter.setText(this.mboundView14, yearRewardCustomer);
                TextViewBindingAdapter.setText(this.mboundView15, yearRewardAgent);
                TextViewBindingAdapter.setText(this.mboundView9, agentMonthRewardSale);
                TextViewBindingAdapter.setText(this.tvA, leftMonthRewardSale);
                TextViewBindingAdapter.setText(this.tvB, leftMonthRewardGoods);
                // tvD, tvG, tvI and tvL receive the four labelled rate strings. tvA, tvB, tvE and
                // tvJ receive raw bean values.
                TextViewBindingAdapter.setText(this.tvD, leftMonthRewardSaleRate);
                TextViewBindingAdapter.setText(this.tvE, leftMonthRewardCustomer);
                TextViewBindingAdapter.setText(this.tvG, leftMonthRewardCustomerSale);
                TextViewBindingAdapter.setText(this.tvI, leftMonthRewardGoodsRate);
                TextViewBindingAdapter.setText(this.tvJ, leftMonthRewardAgent);
                TextViewBindingAdapter.setText(this.tvL, leftMonthRewardAgentRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
