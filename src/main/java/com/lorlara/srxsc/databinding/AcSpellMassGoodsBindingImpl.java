/*
 * Fills the ac_spell_mass_goods layout from a GroupDetailsBean. setBean stores the bean and flags
 * it dirty, and requestRebind schedules executeBindings. executeBindings snapshots and clears the
 * dirty bits under a lock, reads price, goods_name and join_number, and writes four strings to
 * text views. mDirtyFlags is the state shared by the setter, invalidateAll and the rebind, and
 * every access to it happens inside synchronized(this). Views without expressions are only located
 * and handed to the superclass.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.GroupDetailsBean;

public class AcSpellMassGoodsBindingImpl extends AcSpellMassGoodsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 5 to 14 of the bindings array; slots
     * 0 to 4 are the root and the four views that expressions write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvEndTime, 5);
        sViewsWithIds.put(R.id.cv_countdownViewTest1, 6);
        sViewsWithIds.put(R.id.llComment, 7);
        sViewsWithIds.put(R.id.evaluate, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tvEaluateName, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.rvGoodsList, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.tvSure, 14);
    }
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; starting at -1 sets every bit, so
     * the first check reports pending bindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.raltazo.mvvm.widget.ShapeTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AcSpellMassGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcSpellMassGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.iwgang.countdownview.CountdownView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[14]
            , (com.lorlara.srxsc.widget.NoScrollWebView) bindings[13]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find each expression-bound view, so the view no
        // longer carries a binding marker.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.raltazo.mvvm.widget.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSingPrice.setTag(null);
        setRootTag(root);
        // Comes last so that every view field is assigned before a rebind can be scheduled.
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
        // Id 1 is the same property id that setBean announces; any other id is rejected with false
        // and nothing is stored.
        if (1 == variableId) {
            setBean((GroupDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GroupDetailsBean Bean) {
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
            // Copies and resets the flags under the lock, so a setBean arriving during the rebind
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetailsBean bean = mBean;
        java.lang.String beanPriceBean_join_number = null;
        java.lang.String tvPriceJavaLangStringForData = null;
        java.lang.String tvSingPriceJavaLangStringForData = null;
        java.lang.String beanGoods_name = null;

        // Mask 0x3 matches either a new bean or a full invalidation, so both paths recompute every
        // string.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String beanJoin_number = null;

                // With a null bean the three fields stay null, and string concatenation then
                // produces the literal text null after each prefix.
                if (bean != null) {
                    // read bean.price
                    beanPriceBean_join_number = bean.getPrice();
                    // read bean.goods_name
                    beanGoods_name = bean.getGoods_name();
                    // read bean.join_number
                    beanJoin_number = bean.getJoin_number();
                }


                // read ("单买价￥") + (bean.price)
                tvPriceJavaLangStringForData = ("单买价￥") + (beanPriceBean_join_number);
                // read ("￥") + (bean.price)
                tvSingPriceJavaLangStringForData = ("￥") + (beanPriceBean_join_number);
                // read (bean.join_number) + ("人拼")
                beanPriceBean_join_number = (beanJoin_number) + ("人拼");
        }
        // The variable that first held the price now holds join_number with its suffix, which is
        // what mboundView3 shows; tvPrice and tvSingPrice receive the two price strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPriceBean_join_number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanGoods_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceJavaLangStringForData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingPrice, tvSingPriceJavaLangStringForData);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
