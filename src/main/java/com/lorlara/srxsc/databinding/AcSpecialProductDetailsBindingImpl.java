/*
 * Concrete binding for the special-product layout that shows a bean's goods name and price in two
 * text views. setBean, or setVariable with BR.bean, stores the bean, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears
 * the flags under the lock. If either bit is set, it reads goods_name and price from the bean and
 * writes them to mboundView1 and mboundView2. The three id views are resolved once at construction
 * and never touched by binding.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AcSpecialProductDetailsBindingImpl extends AcSpecialProductDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because slots 1 and 2 are taken by the two text views that carry
        // expressions and have no id.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The text view that receives the bean's goods_name; mboundView2 receives its price.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AcSpecialProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the two expression text views and the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcSpecialProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lorlara.srxsc.widget.NoScrollWebView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Not in sViewsWithIds, so mapBindings finds this view and mboundView2 by their layout
        // tags; the tag is then cleared.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, while 0x1 is kept for bean changes.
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
        // Only BR.bean is known; any other id leaves the binding unchanged and returns false.
        if (BR.bean == variableId) {
            setBean((com.lorlara.srxsc.entity.SpecGoodsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.lorlara.srxsc.entity.SpecGoodsDetailBean Bean) {
        // Stored before the flag is set, and a rebind reads mBean only after taking the flags.
        this.mBean = Bean;
        synchronized(this) {
            // OR-ed in, so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces the bean change to observers of this binding; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same bean even if setBean runs
        // meanwhile.
        com.lorlara.srxsc.entity.SpecGoodsDetailBean bean = mBean;
        java.lang.String beanGoods_name = null;
        java.lang.String beanPrice = null;

        // 0x3 covers both bits. After setBean the flags are 0x1, after invalidateAll they are 0x2,
        // and 0x1 & 0x3 and 0x2 & 0x3 are both nonzero; only flags of 0 skip the work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, both strings stay null and are passed on as null.
                if (bean != null) {
                    // read bean.goods_name
                    beanGoods_name = bean.getGoods_name();
                    // read bean.price
                    beanPrice = bean.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition as the reads, so the text views are written only when
            // something is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanGoods_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
