/*
 * Connects a PaymentOfTheLoanBean to the payment layout. setBean stores the bean, raises flag 0
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock,
 * builds the amount text from the bean's money and writes it into the TextView kept in slot 1.
 * Flag 1 is set only by invalidateAll, which the constructor calls, so the first pass writes the
 * text even when no bean has been set.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcPaymentOfThePaymentBindingImpl extends AcPaymentOfThePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 belong to the views with ids. Slots 0 and 1 are left for the root and the
        // amount TextView, which is why mapBindings is given size 6.
        sViewsWithIds.put(R.id.collapse_toolbar, 2);
        sViewsWithIds.put(R.id.tvRecharge, 3);
        sViewsWithIds.put(R.id.magic, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AcPaymentOfThePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcPaymentOfThePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone refreshes everything, because executeBindings tests the combined
                // mask 0x3.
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
        // variable id 1: bean
        if (1 == variableId) {
            setBean((com.lorlara.srxsc.entity.PaymentOfTheLoanBean) variable);
        }
        else {
            // Any other id leaves variableSet false, so the caller learns the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lorlara.srxsc.entity.PaymentOfTheLoanBean Bean) {
        // The field is written before the flag, so a pass triggered by this flag always sees the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the bean. requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(1);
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
            // Copying and clearing inside the lock means a setBean that lands during this pass
            // raises its flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlara.srxsc.entity.PaymentOfTheLoanBean bean = mBean;
        java.lang.String beanMoneyStringValueOfBeanMoney1 = null;
        int beanMoney = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanMoney at 0, giving ¥0元. Money 250 becomes "250", then
                // ¥250, then ¥250元.
                if (bean != null) {
                    // read bean.money
                    beanMoney = bean.getMoney();
                }


                // read String.valueOf(bean.money)
                beanMoneyStringValueOfBeanMoney1 = java.lang.String.valueOf(beanMoney);


                // read ("¥") + (String.valueOf(bean.money))
                beanMoneyStringValueOfBeanMoney1 = ("\u00a5") + (beanMoneyStringValueOfBeanMoney1);


                // read (("¥") + (String.valueOf(bean.money))) + ("元")
                beanMoneyStringValueOfBeanMoney1 = (beanMoneyStringValueOfBeanMoney1) + ("\u5143");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so a repeat pass does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanMoneyStringValueOfBeanMoney1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
