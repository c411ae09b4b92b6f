/*
 * Binds the views of a details screen to two variables, a GroupModel and a GroupDetailsBean, and
 * tracks which inputs changed as bits in mDirtyFlags. Setters, invalidateAll and the observable
 * type field each set bits and request a rebind. executeBindings then takes and clears those bits,
 * recomputes only the blocks whose inputs changed, and writes texts and visibilities to the views.
 * The model's type value decides which progress and hint views are shown. The bean supplies names,
 * prices, counts, explanations and whether a comment exists.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;

/**
 * Concrete binding that holds the layout's expression-bound views and runs the dirty-flag cycle
 * for the model and bean variables declared by the parent type.
 */
public class AcGroupDetailsNewBindingImpl extends AcGroupDetailsNewBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot that view takes in the bindings array. Slots 15 to 51 are views
     * found by id; slots 0 to 14 are views that carry binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Some entries key on numeric literals instead of R.id constants. mapBindings matches both
        // kinds in the same way, so each one must equal the id the inflated view actually has, or
        // its slot stays null.
        sViewsWithIds.put(2131298211, 15);
        sViewsWithIds.put(2131297031, 16);
        sViewsWithIds.put(2131297909, 17);
        sViewsWithIds.put(2131297446, 18);
        sViewsWithIds.put(2131297953, 19);
        sViewsWithIds.put(R.id.ivBanner, 20);
        sViewsWithIds.put(R.id.bannerViePager, 21);
        sViewsWithIds.put(R.id.ivA, 22);
        sViewsWithIds.put(R.id.tvType, 23);
        sViewsWithIds.put(R.id.tvA, 24);
        sViewsWithIds.put(2131299092, 25);
        sViewsWithIds.put(R.id.progJoin, 26);
        sViewsWithIds.put(R.id.stvPersonalNumber, 27);
        sViewsWithIds.put(R.id.stvPersonalType, 28);
        sViewsWithIds.put(R.id.prog_stock, 29);
        sViewsWithIds.put(R.id.ivMenber, 30);
        sViewsWithIds.put(R.id.ll_record_info, 31);
        sViewsWithIds.put(R.id.tv_record_info, 32);
        sViewsWithIds.put(R.id.rvJoinGroup, 33);
        sViewsWithIds.put(R.id.tvShare1, 34);
        sViewsWithIds.put(R.id.llShareFriend, 35);
        sViewsWithIds.put(R.id.bg, 36);
        sViewsWithIds.put(2131298982, 37);
        sViewsWithIds.put(R.id.rvJoin, 38);
        sViewsWithIds.put(2131299406, 39);
        sViewsWithIds.put(2131297029, 40);
        sViewsWithIds.put(R.id.tvCommitName, 41);
        sViewsWithIds.put(2131298405, 42);
        sViewsWithIds.put(R.id.rvGroupCommit, 43);
        sViewsWithIds.put(2131298852, 44);
        sViewsWithIds.put(R.id.web_goods_content, 45);
        sViewsWithIds.put(2131298535, 46);
        sViewsWithIds.put(2131298998, 47);
        sViewsWithIds.put(R.id.tvServer, 48);
        sViewsWithIds.put(R.id.tvSure, 49);
        sViewsWithIds.put(R.id.sslCountdownTime, 50);
        sViewsWithIds.put(R.id.tvSureCountdownTime, 51);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * These private fields hold bound views from slots 0 to 14 that the parent type exposes no
     * field for. executeBindings writes text or visibility to each of them, apart from the root.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated root and fills an array of 52 slots, indices 0 to 51. That
     * count must be one more than the highest slot used in sViewsWithIds or by a tagged view.
     */
    public AcGroupDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the parent constructor declares its
     * parameters. The 1 is the number of observable fields this binding registers, which here is
     * only model.type at local index 0.
     */
    private AcGroupDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.raltazo.mvvm.widget.cardview.ICareUILinearLayout) bindings[31]
            , (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[35]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (com.lorlara.srxsc.widget.ZzHorizontalProgressBar) bindings[26]
            , (com.lorlara.srxsc.widget.ZzHorizontalProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[50]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[27]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[49]
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[51]
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[25]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (com.lorlara.srxsc.widget.NoScrollWebView) bindings[45]
            );
        // Clears the binding tag each bound view carried from the layout once mapping no longer
        // needs it.
        this.llJoinProgress.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPrice1.setTag(null);
        this.tvPriceHint.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it instead
        // of mapping the layout again.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules the first
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which both masks include (0xb and 0xc), so the next pass recomputes every
     * block. It overwrites any other pending bits, and 0x8 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The layout has no included child bindings whose pending state
     * would also need checking.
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
     * Returns false for any id other than the two handled here, so a caller can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: model, 1: bean
        if (7 == variableId) {
            setModel((com.lorlara.srxsc.vm.GroupModel) variable);
        }
        else if (1 == variableId) {
            setBean((com.lorlara.srxsc.entity.GroupDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls under mask 0xb, so the new model's type field is read and registered again,
     * and the listener moves off the old model's field.
     */
    @Override
    public void setModel(@Nullable com.lorlara.srxsc.vm.GroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only under mask 0xc, so changing the bean recomputes the bean-driven texts and
     * the comment visibility but leaves the type-driven visibilities unchanged.
     */
    @Override
    public void setBean(@Nullable com.lorlara.srxsc.entity.GroupDetailsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the type field registered by updateRegistration in executeBindings. Changes
     * reported for any other index are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelType((com.raltazo.mvvm.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change id, marks 0x1. Returning true tells the base class to
     * schedule a rebind, which then reruns the 0xb block.
     */
    private boolean onChangeModelType(com.raltazo.mvvm.callback.databind.IntObservableField ModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means that a setter called while this method
     * runs sets fresh bits and causes another pass, instead of having its change lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlara.srxsc.vm.GroupModel model = mModel;
        // These defaults never reach a view on their own: each write block below uses the same
        // mask as the block that computes its values.
        int modelType = 0;
        com.raltazo.mvvm.callback.databind.IntObservableField modelType1 = null;
        java.lang.Integer modelTypeGet = null;
        int modelTypePOneViewVISIBLEViewGONE = 0;
        int modelTypePTwoViewVISIBLEViewGONE = 0;
        com.lorlara.srxsc.entity.GroupDetailsBean bean = mBean;
        boolean beanCommentNull = false;
        int beanCommentNullViewVISIBLEViewGONE = 0;
        java.lang.String bean1Price = null;
        java.lang.String bean1GoodsInfo = null;
        boolean bean1CommentNull = false;
        int bean1CommentNullViewVISIBLEViewGONE = 0;
        com.lorlara.srxsc.entity.CommitBean bean1Comment = null;
        java.lang.String bean1JoinNumber = null;
        java.lang.String bean1JoinNumberJoinedGroup = null;
        java.lang.String bean1ShipmentsExplain = null;
        java.lang.String bean1Hint = null;
        java.lang.String bean1StockNum = null;
        java.lang.String bean1ParameterExplain = null;
        java.lang.String bean1GroupPrice = null;
        java.lang.String bean1GoodsName = null;

        // Mask 0xb is model.type (0x1), model (0x2) and invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.type
                    modelType1 = model.getType();
                }
                // Attaches a listener to the current type field at local slot 0 and drops any
                // listener on a previously registered field. When the model or its type is null,
                // the slot is simply left unregistered.
                updateRegistration(0, modelType1);


                if (modelType1 != null) {
                    // read model.type.get()
                    modelTypeGet = modelType1.get();
                }


                // read ViewUtils.safeUnbox(model.type.get())
                modelType = androidx.databinding.ViewDataBinding.safeUnbox(modelTypeGet);
                // read ViewUtils.safeUnbox(model.type.get()) == 1
                boolean modelTypeP1 = (modelType) == (1);
                // read ViewUtils.safeUnbox(model.type.get()) == 2
                boolean modelTypePTwo = (modelType) == (2);
            // Bits 0x10 and 0x20, and later 0x400 and 0x800, record which side of each type test
            // was taken. For example, with a null model, safeUnbox turns the null Integer into 0,
            // both tests are false, bits 0x10 and 0x400 are set, and all three type-driven views
            // become GONE.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelTypeP1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelTypePTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewUtils.safeUnbox(model.type.get()) == 1 ? View.VISIBLE : View.GONE
                modelTypePOneViewVISIBLEViewGONE = ((modelTypeP1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewUtils.safeUnbox(model.type.get()) == 2 ? View.VISIBLE : View.GONE
                modelTypePTwoViewVISIBLEViewGONE = ((modelTypePTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is bean (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // When the bean is null, every read stays null, yet the formatting below still
                // runs, so the labels keep their fixed prefix and suffix text.
                if (bean != null) {
                    // read bean.price
                    bean1Price = bean.getPrice();
                    // read bean.hint
                    bean1Hint = bean.getHint();
                    // read bean.comment
                    bean1Comment = bean.getComment();
                    // read bean.join_number
                    bean1JoinNumber = bean.getJoin_number();
                    // read bean.goods_info
                    bean1GoodsInfo = bean.getGoods_info();
                    // read bean.goods_name
                    bean1GoodsName = bean.getGoods_name();
                    // read bean.shipments_explain
                    bean1ShipmentsExplain = bean.getShipments_explain();
                    // read bean.group_price
                    bean1GroupPrice = bean.getGroup_price();
                    // read bean.stock_num
                    bean1StockNum = bean.getStock_num();
                    // read bean.parameter_explain
                    bean1ParameterExplain = bean.getParameter_explain();
                }


                // read RemoveDecimalPointKt.setRemovePiont(bean.price)
                bean1Price = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(bean1Price);



                // read bean.comment != null
                beanCommentNull = (bean1Comment) != (null);
                // read bean.comment == null
                bean1CommentNull = (bean1Comment) == (null);
                // read bean.join_number + "人已加入拼团"
                bean1JoinNumberJoinedGroup = (bean1JoinNumber) + ("人已加入拼团");
                // read "当前已参团人数：" + bean.join_number
                bean1JoinNumber = ("当前已参团人数：") + (bean1JoinNumber);
                // read RemoveDecimalPointKt.setRemovePiont(bean.group_price)
                bean1GroupPrice = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(bean1GroupPrice);
                // read "库存仅剩：" + bean.stock_num
                bean1StockNum = ("库存仅剩：") + (bean1StockNum);
            // Comment presence is tested twice, as != null and == null, so two views get opposite
            // visibilities. Bits 0x40 and 0x80 and bits 0x100 and 0x200 record the branches taken.
            if((dirtyFlags & 0xcL) != 0) {
                if(beanCommentNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bean1CommentNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }



                // read "¥" + RemoveDecimalPointKt.setRemovePiont(bean.price)
                bean1Price = ("¥") + (bean1Price);
                // read bean.comment != null ? View.VISIBLE : View.GONE
                beanCommentNullViewVISIBLEViewGONE = ((beanCommentNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.comment == null ? View.VISIBLE : View.GONE
                bean1CommentNullViewVISIBLEViewGONE = ((bean1CommentNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "当前已参团人数：" + bean.join_number + "人"
                bean1JoinNumber = (bean1JoinNumber) + ("人");
                // read "¥" + RemoveDecimalPointKt.setRemovePiont(bean.group_price)
                bean1GroupPrice = ("¥") + (bean1GroupPrice);
                // read "库存仅剩：" + bean.stock_num + "件"
                bean1StockNum = (bean1StockNum) + ("件");
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

                // With type 1, llJoinProgress and mboundView7 are VISIBLE and tvPriceHint is GONE.
                // With type 2 it is the reverse. Any other value, such as 0 or 3, hides all three
                // views.
                this.llJoinProgress.setVisibility(modelTypePOneViewVISIBLEViewGONE);
                this.mboundView7.setVisibility(modelTypePOneViewVISIBLEViewGONE);
                this.tvPriceHint.setVisibility(modelTypePTwoViewVISIBLEViewGONE);
        }
        // Example: group_price passes through setRemovePiont and gets the "¥" prefix for tvPrice,
        // and the same happens to price for tvPrice1. A join_number of "12" becomes "当前已参团人数：12人"
        // in tvNum and "12人已加入拼团" in mboundView6. A stock_num of "3" becomes "库存仅剩：3件" in
        // mboundView8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, bean1ParameterExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, bean1ShipmentsExplain);
                // mboundView13 and mboundView14 are mutually exclusive: exactly one of them is
                // VISIBLE, depending on whether the bean has a comment.
                this.mboundView13.setVisibility(beanCommentNullViewVISIBLEViewGONE);
                this.mboundView14.setVisibility(bean1CommentNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bean1GoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bean1JoinNumberJoinedGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, bean1StockNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, bean1GoodsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, bean1JoinNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, bean1GroupPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice1, bean1Price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceHint, bean1Hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.type
        flag 1 (0x2L): model
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): model.type.get() == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.type.get() == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): bean.comment != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): bean.comment != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): bean.comment == null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): bean.comment == null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.type.get() == 2 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.type.get() == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
