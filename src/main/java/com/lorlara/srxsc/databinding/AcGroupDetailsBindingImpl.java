/*
 * Binds a group-details screen layout to a GroupModel and a GroupDetailsBean, resolving the
 * layout's views into fields once and then turning model and bean data into text and visibility on
 * each binding pass. setModel, setBean and changes to the model's observable type field each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes the flags under the lock,
 * recomputes only the values whose inputs are dirty, and writes them to the views. Bit 0x1 marks a
 * type change, 0x2 a new model, 0x4 a new bean and 0x8 a full invalidation, so mask 0xb selects
 * the type-driven work and mask 0xc the bean-driven work.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;

public class AcGroupDetailsBindingImpl extends AcGroupDetailsBinding {

    /**
     * Null here, so mapBindings has no included layouts to resolve when it walks the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array for views that have an id but no
     * binding tag; mapBindings uses it to place those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views that carry binding expressions but have no field in the superclass; each is taken from
     * the bindings slot matching its suffix, e.g. mboundView12 from bindings[12].
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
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
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x8;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Each slot number here must match the index the constructor reads, e.g. the view put in
        // slot 22 becomes the ViewPager2 passed first to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298211, 16);
        sViewsWithIds.put(2131297031, 17);
        sViewsWithIds.put(2131297909, 18);
        sViewsWithIds.put(2131297446, 19);
        sViewsWithIds.put(2131297953, 20);
        sViewsWithIds.put(R.id.ivBanner, 21);
        sViewsWithIds.put(R.id.bannerViePager, 22);
        sViewsWithIds.put(R.id.ivA, 23);
        sViewsWithIds.put(R.id.tvType, 24);
        sViewsWithIds.put(R.id.tvA, 25);
        sViewsWithIds.put(2131299092, 26);
        sViewsWithIds.put(R.id.progJoin, 27);
        sViewsWithIds.put(R.id.stvPersonalNumber, 28);
        sViewsWithIds.put(R.id.stvPersonalType, 29);
        sViewsWithIds.put(R.id.prog_stock, 30);
        sViewsWithIds.put(R.id.ivMenber, 31);
        sViewsWithIds.put(R.id.ll_record_info, 32);
        sViewsWithIds.put(R.id.tv_record_info, 33);
        sViewsWithIds.put(R.id.rvJoinGroup, 34);
        sViewsWithIds.put(R.id.tvShare1, 35);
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
        sViewsWithIds.put(R.id.ivType, 52);
    }


    /**
     * Used when inflating: mapBindings walks root once and fills an array with every tagged or
     * listed view, which the private constructor then distributes to fields.
     */
    public AcGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the number of view slots: indices 0–15 are views bound through tags, and 16–52 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout actually has at that slot, otherwise a
     * ClassCastException is thrown here.
     */
    private AcGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can listen to, matching the single
        // slot 0 that executeBindings registers model.type in; the view arguments follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.raltazo.mvvm.widget.cardview.ICareUILinearLayout) bindings[32]
            , (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (com.lorlara.srxsc.widget.ZzHorizontalProgressBar) bindings[27]
            , (com.lorlara.srxsc.widget.ZzHorizontalProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[50]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[28]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[49]
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[51]
            , (com.lorlara.srxsc.widget.countdownview.Countdown2View) bindings[26]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (com.lorlara.srxsc.widget.NoScrollWebView) bindings[45]
            );
        // Clears the binding tags the layout placed on bound views so they do not linger as view
        // tags once mapping is done.
        this.llJoinProgress.setTag(null);
        this.llShareFriend.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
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
        // Links this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get initial values
        // even before any model or bean is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing, and 0x8 is in both masks 0xb and 0xc, so the
     * next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 = model, 1 = bean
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
     * Stores the model before setting bit 0x2, so the pass triggered by the rebind reads the new
     * reference; notifyPropertyChanged(7) tells listeners on this binding that the model variable
     * changed.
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
     * Follows the same pattern as setModel with bit 0x4. Only mask 0xc contains that bit, so a new
     * bean recomputes the texts and comment visibility but not the type-driven visibilities.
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
     * Called when a registered observable changes. Slot 0 is where executeBindings registers
     * model.type; any other slot returns false, so no rebind follows.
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
     * Sets bit 0x1, which only mask 0xb contains, so just the type-driven visibilities are
     * recomputed; returning true makes the caller schedule a rebind.
     */
    private boolean onChangeModelType(com.raltazo.mvvm.callback.databind.IntObservableField ModelType, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass split into a type phase and a bean phase chosen by masks, so a change
     * on one side leaves the other side's views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlara.srxsc.vm.GroupModel model = mModel;
        com.lorlara.srxsc.entity.GroupDetailsBean bean = mBean;
        java.lang.String beanPrice = null;
        com.lorlara.srxsc.entity.CommitBean beanComment = null;
        int ModelTypeGet = 0;
        java.lang.String beanJoinNumber = null;
        java.lang.String beanHint = null;
        boolean beanCommentJavaLangObjectNull = false;
        int modelTypeInt2View8View0 = 0;
        com.raltazo.mvvm.callback.databind.IntObservableField modelType = null;
        java.lang.String beanGoodsInfo = null;
        int modelTypeInt0View8View0 = 0;
        java.lang.String beanGroupPrice = null;
        java.lang.String beanShipmentsExplain = null;
        java.lang.String beanParameterExplain = null;
        int modelTypeInt1View8View0 = 0;
        java.lang.String beanGoodsName = null;
        java.lang.String beanStockNum = null;
        int commentVisibility = 0;
        int noCommentVisibility = 0;
        java.lang.String joinNumberText = null;
        java.lang.String joinedGroupText = null;
        java.lang.String stockText = null;
        java.lang.String priceText = null;
        java.lang.String groupPriceText = null;

        // Runs when the type changed, a new model was set, or everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null model, modelType stays null and ModelTypeGet stays 0. Type 0 is then
                // applied: llShareFriend is shown and the other three type-driven views are
                // hidden.
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                }
                // Registers the current type observable in slot 0, replacing any earlier one, so
                // later changes to it reach onFieldChange; passing null only drops the old
                // listener.
                updateRegistration(0, modelType);


                // safeUnbox turns a null Integer into 0, so an unset type also behaves as type 0.
                if (modelType != null) {
                    // read model.type.get()
                    ModelTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(modelType.get());
                }


                // read model.type.get() == 0
                boolean modelTypeGet0 = (ModelTypeGet) == (0);
                // read model.type.get() == 1
                boolean modelTypeGet1 = (ModelTypeGet) == (1);
                // read model.type.get() == 2
                boolean modelTypeGet2 = (ModelTypeGet) == (2);
            // Records each comparison's outcome as an extra bit in the local flag copy only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelTypeGet0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelTypeGet1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelTypeGet2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read model.type.get() == 0 ? View.VISIBLE : View.GONE
                modelTypeInt0View8View0 = ((modelTypeGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.type.get() == 1 ? View.VISIBLE : View.GONE
                modelTypeInt1View8View0 = ((modelTypeGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.type.get() == 2 ? View.VISIBLE : View.GONE
                modelTypeInt2View8View0 = ((modelTypeGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when a new bean was set or everything was invalidated; a type change alone skips
        // it.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean every field read stays null, and string concatenation then
                // inserts the literal text null, e.g. joinedGroupText becomes null followed by the
                // suffix.
                if (bean != null) {
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.hint
                    beanHint = bean.getHint();
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.join_number
                    beanJoinNumber = bean.getJoin_number();
                    // read bean.goods_info
                    beanGoodsInfo = bean.getGoods_info();
                    // read bean.group_price
                    beanGroupPrice = bean.getGroup_price();
                    // read bean.shipments_explain
                    beanShipmentsExplain = bean.getShipments_explain();
                    // read bean.goods_name
                    beanGoodsName = bean.getGoods_name();
                    // read bean.stock_num
                    beanStockNum = bean.getStock_num();
                    // read bean.parameter_explain
                    beanParameterExplain = bean.getParameter_explain();
                }


                // read RemoveDecimalPointKt.setRemovePiont(bean.price)
                java.lang.String priceWithoutDecimal = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(beanPrice);
                // read bean.comment != null
                beanCommentJavaLangObjectNull = (beanComment) != (null);


                // Example: join_number "12" ends as 当前已参团人数：12人 in tvNum once the suffix below is
                // added, and as 12人已加入拼团 in joinedGroupText.
                java.lang.String joinNumberPrefix = ("当前已参团人数：") + (beanJoinNumber);
                joinedGroupText = (beanJoinNumber) + ("人已加入拼团");
                // read RemoveDecimalPointKt.setRemovePiont(bean.group_price)
                java.lang.String groupPriceWithoutDecimal = com.lorlara.srxsc.v2.ui.search.RemoveDecimalPointKt.setRemovePiont(beanGroupPrice);
                // Example: stock_num "5" ends as 库存仅剩：5件 once the suffix below is added.
                java.lang.String stockPrefix = ("库存仅剩：") + (beanStockNum);
            if((dirtyFlags & 0xcL) != 0) {
                if(beanCommentJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(!beanCommentJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



                // The price goes through setRemovePiont before the currency sign is prepended,
                // e.g. a result of 99 gives ¥99; the group price is built the same way below.
                priceText = ("¥") + (priceWithoutDecimal);
                // read bean.comment != null ? View.VISIBLE : View.GONE
                commentVisibility = ((beanCommentJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.comment == null ? View.VISIBLE : View.GONE
                noCommentVisibility = ((beanCommentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                joinNumberText = (joinNumberPrefix) + ("人");
                groupPriceText = ("¥") + (groupPriceWithoutDecimal);
                stockText = (stockPrefix) + ("件");
        }

        // Type 1 shows llJoinProgress and mboundView7, type 0 shows llShareFriend, and type 2
        // shows tvPriceHint; any other value, e.g. 3, hides all four.
        if ((dirtyFlags & 0xbL) != 0) {

            this.llJoinProgress.setVisibility(modelTypeInt1View8View0);
            this.llShareFriend.setVisibility(modelTypeInt0View8View0);
            this.mboundView7.setVisibility(modelTypeInt1View8View0);
            this.tvPriceHint.setVisibility(modelTypeInt2View8View0);
        }
        // mboundView14 and mboundView15 get opposite visibilities, so exactly one shows, depending
        // on whether the bean has a comment. TextViewBindingAdapter.setText skips the update when
        // the text is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, beanParameterExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, beanShipmentsExplain);
            this.mboundView14.setVisibility(commentVisibility);
            this.mboundView15.setVisibility(noCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, joinedGroupText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stockText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanGoodsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, joinNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, groupPriceText);
            // tvPrice shows the group price and tvPrice1 the regular price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice1, priceText);
            // tvPriceHint gets its text here but its visibility from the type phase, so the hint
            // text can be set while the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceHint, beanHint);
        }
    }
}
