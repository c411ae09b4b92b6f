/*
 * Fills five text views of the shipping details layout from an ExpressBean, each with a fixed
 * prefix before one bean field. setBean stores the bean, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings takes and clears mDirtyFlags under a lock, reads express_code,
 * express_name, consignee, address and mobile, then builds the prefixed strings and writes them.
 * The other four views carry no expression and are only passed to the superclass.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.ExpressBean;

public class AcTheShippingDetailsBindingImpl extends AcTheShippingDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the expression-free views to slots 6 to 9; slots 0 to 5 are the root and the five
     * text views written in executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGoodsTitle, 6);
        sViewsWithIds.put(R.id.rvTop, 7);
        sViewsWithIds.put(R.id.tvCopy, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    /**
     * Bit 0x1 means a new bean and 0x2 a full invalidation; the initial -1 sets all bits, so work
     * is pending before the first pass.
     */
    private long mDirtyFlags = -1L;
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

    public AcTheShippingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, which the private constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcTheShippingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.raltazo.mvvm.widget.supper.ICareSuperTextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) removes the marker tag that mapBindings relied on to find that view in
        // the hierarchy.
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
        setRootTag(root);
        // Runs after all view fields are set, because it schedules a rebind that writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1, the id that setBean announces through notifyPropertyChanged; other
        // ids return false without storing anything.
        if (1 == variableId) {
            setBean((ExpressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ExpressBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock; a setBean during this
            // pass sets new bits and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressBean bean = mBean;
        java.lang.String beanExpress_code = null;
        java.lang.String beanExpress_name = null;
        java.lang.String expressNameText = null;
        java.lang.String beanMobile = null;
        java.lang.String mobileText = null;
        java.lang.String beanAddress = null;
        java.lang.String addressText = null;
        java.lang.String beanConsignee = null;
        java.lang.String consigneeText = null;

        // Mask 0x3 matches a new bean or a full invalidation, so either one recomputes all five
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every field null, and concatenation then yields each prefix
                // followed by the literal text null.
                if (bean != null) {
                    // read bean.express_code
                    beanExpress_code = bean.getExpress_code();
                    // read bean.express_name
                    beanExpress_name = bean.getExpress_name();
                    // read bean.consignee
                    beanConsignee = bean.getConsignee();
                    // read bean.address
                    beanAddress = bean.getAddress();
                    // read bean.mobile
                    beanMobile = bean.getMobile();
                }

                // read ("物流公司：") + (bean.express_name)
                expressNameText = ("物流公司：") + (beanExpress_name);
                // read ("收货地址：") + (bean.address)
                addressText = ("收货地址：") + (beanAddress);
                // read ("收货联系人号码：") + (bean.mobile)
                mobileText = ("收货联系人号码：") + (beanMobile);

                // read ("物流单号：") + (bean.express_code)
                beanExpress_code = ("物流单号：") + (beanExpress_code);
                // read ("收货联系人：") + (bean.consignee)
                consigneeText = ("收货联系人：") + (beanConsignee);
        }
        // mboundView1 to mboundView5 receive the address, consignee, mobile, express name and
        // express code strings in that order; the express code string sits in the variable that
        // first held the raw code.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, consigneeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mobileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, expressNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanExpress_code);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
