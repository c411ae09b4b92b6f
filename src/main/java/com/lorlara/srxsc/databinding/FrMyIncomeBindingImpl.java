/*
 * Drives the my-income screen. All 21 views of the layout are mapped by position; twelve strings
 * from a DistributionCenterBeanBean are shown in twelve TextViews, and clicks on eight
 * LinearLayouts become ProxyClick.go calls with a pair of ints. setClick and setVm store their
 * value, set flag 0x1 or 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings
 * snapshots and clears the flags, re-reads the bean when 0x2 or 0x4 is set, and attaches listeners
 * only when 0x4 is set. The click callbacks read mClick at the moment of the click, so a later
 * setClick takes effect without a rebind.
 */
package com.lorlara.srxsc.databinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FrMyIncomeBindingImpl extends FrMyIncomeBinding implements com.lorlara.srxsc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this layout has an id, so the table is null and mapBindings places every view
        // in the array only by its binding tag, giving positions 0 to 20.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * By position, the LinearLayouts 1, 3, 6, 8, 11, 13, 16 and 18 receive mCallback1 to
     * mCallback8 in that order, and the TextViews 2, 4, 5, 7, 9, 10, 12, 14, 15, 17, 19 and 20
     * receive the bean's twelve strings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1, each listener carries its own fixed source id from 1 to 8; the listeners
     * are created once in the constructor and stay the same on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FrMyIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty tagged views at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrMyIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields and no public view handles, so only the base
        // arguments go to the parent.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to place the view in the
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        // Records this binding on the root view, so a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 1);
        // Each listener is built with this binding, which implements its Listener interface, and a
        // fixed id; those ids are the sourceId values handled in _internalCallbackOnClick, so ids
        // and switch cases must stay in step.
        mCallback2 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.lorlara.srxsc.generated.callback.OnClickListener(this, 8);
        // Runs after all eight callbacks are assigned, so the first pass it schedules attaches
        // real listeners rather than nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything: every branch in executeBindings also fires on it, so
                // assigning instead of OR-ing loses no pending work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click and BR.vm are handled; other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 is not part of either mask in executeBindings, because the callbacks read
            // mClick when a click happens; the flag only keeps hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Sends the property change for BR.click to callbacks registered on this binding before
        // the rebind is requested.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setVm(@Nullable com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next pass re-reads all twelve getters and
            // rewrites all twelve texts, even if only one value changed.
            mDirtyFlags |= 0x2L;
        }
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its flag again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTodayOrder = null;
        java.lang.String vmTodayGrowAgent = null;
        java.lang.String vmTodayTotalIncome = null;
        java.lang.String vmYesterdayOrder = null;
        java.lang.String vmYesterdayGrowAgent = null;
        java.lang.String vmYesterdayTotalIncome = null;
        java.lang.String vmMonthOrder = null;
        java.lang.String vmMonthGrowAgent = null;
        java.lang.String vmMonthTotalIncome = null;
        java.lang.String vmLastMonthOrder = null;
        java.lang.String vmLastMonthGrowAgent = null;
        java.lang.String vmLastMonthTotalIncome = null;
        // Read once into a local so that all twelve getters use the same bean, even if setVm runs
        // partway through.
        com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean vm = mVm;

        // 0x6 matches a new vm (0x2) or a full invalidate (0x4). Example: after setVm alone the
        // flags are 0x2; 0x2 & 0x6 is 0x2, so the bean is read, while 0x2 & 0x4 is 0, so the
        // listener block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null vm all twelve locals stay null, so the texts below are set from null
                // and the views are cleared rather than left showing earlier values.
                if (vm != null) {
                    // read vm.todayOrder
                    vmTodayOrder = vm.getTodayOrder();
                    // read vm.todayGrowAgent
                    vmTodayGrowAgent = vm.getTodayGrowAgent();
                    // read vm.todayTotalIncome
                    vmTodayTotalIncome = vm.getTodayTotalIncome();
                    // read vm.yesterdayOrder
                    vmYesterdayOrder = vm.getYesterdayOrder();
                    // read vm.yesterdayGrowAgent
                    vmYesterdayGrowAgent = vm.getYesterdayGrowAgent();
                    // read vm.yesterdayTotalIncome
                    vmYesterdayTotalIncome = vm.getYesterdayTotalIncome();
                    // read vm.monthOrder
                    vmMonthOrder = vm.getMonthOrder();
                    // read vm.monthGrowAgent
                    vmMonthGrowAgent = vm.getMonthGrowAgent();
                    // read vm.monthTotalIncome
                    vmMonthTotalIncome = vm.getMonthTotalIncome();
                    // read vm.lastMonthOrder
                    vmLastMonthOrder = vm.getLastMonthOrder();
                    // read vm.lastMonthGrowAgent
                    vmLastMonthGrowAgent = vm.getLastMonthGrowAgent();
                    // read vm.lastMonthTotalIncome
                    vmLastMonthTotalIncome = vm.getLastMonthTotalIncome();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // This block runs only on 0x4, that is after invalidateAll; the callbacks are final,
            // so attaching them again on setVm or setClick would change nothing.
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback6);
            this.mboundView16.setOnClickListener(mCallback7);
            this.mboundView18.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTodayOrder);
            // Pairing by position: views 2, 4 and 5 take the today Order, GrowAgent and
            // TotalIncome values; 7, 9 and 10 the yesterday ones; 12, 14 and 15 the month ones;
            // 17, 19 and 20 the lastMonth ones.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTodayGrowAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTodayTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmYesterdayOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmYesterdayGrowAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmYesterdayTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmMonthOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmMonthGrowAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmMonthTotalIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmLastMonthOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmLastMonthGrowAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmLastMonthTotalIncome);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when the listener was built; an id outside 1 to 8 matches no
        // case and the click does nothing.
        switch(sourceId) {
            // Ids come in pairs, so id n calls go((n - 1) / 2, (n - 1) % 2); for example id 6
            // gives (5 / 2, 5 % 2) = go(2, 1). Id 1 belongs to mboundView1.
            case 1: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // The local copy makes the null check and the call see the same handler; when no
                // handler is set the click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(0, 0);
                }
                break;
            }
            // From mboundView3: id 2 gives go(0, 1).
            case 2: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(0, 1);
                }
                break;
            }
            // From mboundView6: id 3 gives go(1, 0).
            case 3: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(1, 0);
                }
                break;
            }
            // From mboundView8: id 4 gives go(1, 1).
            case 4: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(1, 1);
                }
                break;
            }
            // From mboundView11: id 5 gives go(2, 0).
            case 5: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(2, 0);
                }
                break;
            }
            // From mboundView13: id 6 gives go(2, 1).
            case 6: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(2, 1);
                }
                break;
            }
            // From mboundView16: id 7 gives go(3, 0).
            case 7: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(3, 0);
                }
                break;
            }
            // From mboundView18: id 8 gives go(3, 1), the last pair.
            case 8: {
                // localize variables for thread safety
                // click
                com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.go(3, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
