/*
 * Concrete binding for ac_group_sure_order that copies text from a PreviewOrderBean into six text
 * views. A 21-slot bindings array from mapBindings supplies every view to the superclass. Slots 7
 * to 20 are found by id through sViewsWithIds, and slots 0 to 6 are the root and the bound text
 * views. Setting the bean or invalidating everything raises a bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits, reads the bean once, and writes
 * all six texts whenever either bit was set. Nothing inside the bean is observed, so edits to an
 * already-set bean appear only after another setBean or invalidateAll.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcGroupSureOrderBindingImpl extends AcGroupSureOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; views with no entry here, such as
        // tvTitle in slot 1 and tvTotalPrice in slot 6, are located by mapBindings through their
        // binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddress, 7);
        sViewsWithIds.put(R.id.tvNullAddress, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvMobile, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.tvAddressSecond, 12);
        sViewsWithIds.put(R.id.ivA, 13);
        sViewsWithIds.put(R.id.ivImage, 14);
        sViewsWithIds.put(R.id.tvSpecification, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
        sViewsWithIds.put(R.id.tvFree, 17);
        sViewsWithIds.put(R.id.ll_deduct_detail, 18);
        sViewsWithIds.put(R.id.is_score_deduct, 19);
        sViewsWithIds.put(R.id.stvBtn, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView2 to mboundView5 are the id-less text views that receive freight, deduct detail,
     * shipments explain and refund explain respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AcGroupSureOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, covering slot indices 0 through 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the view types declared in the layout at each slot; a mismatch throws
     * ClassCastException during construction.
     */
    private AcGroupSureOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.raltazo.mvvm.widget.cardview.ICareUILinearLayout) bindings[18]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, leaving getTag free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalPrice.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind so the views show the bean (initially null) state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag; assigning rather than OR-ing replaces any
                // pending bean bit, which is harmless because executeBindings treats either bit
                // the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any object passed for id 1 that is not a PreviewOrderBean throws ClassCastException in
        // the cast below; every other id is rejected by returning false.
        boolean variableSet = true;
        // 1 is the id of the bean variable
        if (1 == variableId) {
            setBean((com.lorlara.srxsc.entity.PreviewOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.lorlara.srxsc.entity.PreviewOrderBean Bean) {
        // The field is written before the dirty bit is raised, so a rebind that sees bit 0x1 also
        // sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1, the bean variable, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step; a setBean arriving after this
            // point raises its bit again and requests another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local so all six texts come from the same object even if
        // setBean runs concurrently.
        com.lorlara.srxsc.entity.PreviewOrderBean bean = mBean;
        java.lang.String beanDeductDetail = null;
        java.lang.String beanRefundExplain = null;
        java.lang.String beanTotalPrice = null;
        com.lorlara.srxsc.entity.GoodsInfo beanGoodsInfo = null;
        java.lang.String beanGoodsName = null;
        java.lang.String beanFreight = null;
        java.lang.String beanGoodsInfoFreight = null;
        java.lang.String beanShipmentsExplain = null;
        java.lang.String beanGoodsInfoTotalPrice = null;

        // 0x3 covers both the bean bit and the whole-layout bit. With a null bean or null
        // goods_info every string stays null, except that Java concatenation turns the two price
        // strings into "¥null"; a freight of "12.00" becomes "¥12.00".
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.deduct_detail
                    beanDeductDetail = bean.getDeduct_detail();
                    // read bean.goods_info
                    beanGoodsInfo = bean.getGoods_info();
                }


                // Goods fields are read only when goods_info is present; deduct_detail comes from
                // the bean itself and does not depend on goods_info.
                if (beanGoodsInfo != null) {
                    // read bean.goods_info.refund_explain
                    beanRefundExplain = beanGoodsInfo.getRefund_explain();
                    // read bean.goods_info.goods_name
                    beanGoodsName = beanGoodsInfo.getGoods_name();
                    // read bean.goods_info.freight
                    beanFreight = beanGoodsInfo.getFreight();
                    // read bean.goods_info.shipments_explain
                    beanShipmentsExplain = beanGoodsInfo.getShipments_explain();
                    // read bean.goods_info.total_price
                    beanGoodsInfoTotalPrice = beanGoodsInfo.getTotal_price();
                }


                // read ("¥") + (bean.goods_info.freight)
                beanGoodsInfoFreight = ("¥") + (beanFreight);
                // read ("¥") + (bean.goods_info.total_price)
                beanTotalPrice = ("¥") + (beanGoodsInfoTotalPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes all six texts together whenever either dirty bit was set, so no view is
            // skipped after a partial change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanGoodsInfoFreight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDeductDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanShipmentsExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanRefundExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, beanTotalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
