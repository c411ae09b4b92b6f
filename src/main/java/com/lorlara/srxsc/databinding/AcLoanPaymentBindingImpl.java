/*
 * Implements the loan-payment binding. It resolves the root, three unnamed TextViews and seventeen
 * id-bearing views into a 21-slot array, and shows an ApplyPageBean's paymentCompany, paymentBank
 * and paymentAccount in the three TextViews. setVm and invalidateAll each set a bit in mDirtyFlags
 * under a lock and request a rebind. executeBindings takes and clears those bits and, if either is
 * set, reads the three strings from the current bean and writes them out. This coalesces repeated
 * changes into one pass.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AcLoanPaymentBindingImpl extends AcLoanPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 20 are found by id; slots 0 to 3 are left for the root and the three
        // TextViews written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grp, 4);
        sViewsWithIds.put(R.id.ivLv, 5);
        sViewsWithIds.put(R.id.llLv2, 6);
        sViewsWithIds.put(R.id.rbA, 7);
        sViewsWithIds.put(R.id.rbB, 8);
        sViewsWithIds.put(R.id.rbC, 9);
        sViewsWithIds.put(R.id.rbD, 10);
        sViewsWithIds.put(R.id.rx_title, 11);
        sViewsWithIds.put(R.id.tvAgreement, 12);
        sViewsWithIds.put(R.id.tvBank, 13);
        sViewsWithIds.put(R.id.tvCopyPaymentAccount, 14);
        sViewsWithIds.put(R.id.tvCopyPaymentBank, 15);
        sViewsWithIds.put(R.id.tvCopyPaymentCompany, 16);
        sViewsWithIds.put(R.id.tvLv, 17);
        sViewsWithIds.put(R.id.tvPay, 18);
        sViewsWithIds.put(R.id.tvPrice, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AcLoanPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one slot for each index 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AcLoanPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the bean's own property changes are not observed; its text
        // updates only on setVm or invalidateAll. The casts must line up with slots 4 to 20 in the
        // superclass constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (com.raltazo.mvvm.widget.RxTitle) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags mapBindings relied on; the same is done for each directly held view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the three TextViews are written even before any bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the invalidate bit, which the 0x3 mask
                // still catches.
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
        if (BR.vm == variableId) {
            setVm((com.lorlara.srxsc.entity.ApplyPageBean) variable);
        }
        else {
            variableSet = false;
        }
            // true only for BR.vm; any other id returns false and the value is ignored.
            return variableSet;
    }

    public void setVm(@Nullable com.lorlara.srxsc.entity.ApplyPageBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit under the lock shared with executeBindings, so the bit cannot be
            // lost between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding for BR.vm learn that the variable changed,
        // before the rebind is requested.
        notifyPropertyChanged(BR.vm);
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
            // Any setVm arriving after this snapshot sets a new bit and schedules another pass,
            // rather than being erased here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlara.srxsc.entity.ApplyPageBean vm = mVm;
        java.lang.String vmPaymentCompany = null;
        java.lang.String vmPaymentBank = null;
        java.lang.String vmPaymentAccount = null;

        // For example, after setVm alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so all three
        // strings are read. After invalidateAll, 0x2 & 0x3 = 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null vm leaves all three strings null, so the TextViews are set to null text
                // rather than keeping old values.
                if (vm != null) {
                    // read vm.paymentCompany
                    vmPaymentCompany = vm.getPaymentCompany();
                    // read vm.paymentBank
                    vmPaymentBank = vm.getPaymentBank();
                    // read vm.paymentAccount
                    vmPaymentAccount = vm.getPaymentAccount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same 0x3 test guards the writes, so the TextViews change only when the values
            // were also read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPaymentCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPaymentBank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPaymentAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
