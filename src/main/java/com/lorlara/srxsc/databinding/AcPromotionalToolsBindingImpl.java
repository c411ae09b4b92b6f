/*
 * Fills the promotional tools screen from a PromotionalToolsBean. The constructor maps 13 views,
 * and setVm stores the bean and sets dirty bit 0x1. executeBindings, scheduled through
 * requestRebind, writes the mobile value and two prefixed strings into three text views.
 * mDirtyFlags, locked on this, is the state shared by the setter, invalidateAll,
 * hasPendingBindings and the binding pass.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcPromotionalToolsBindingImpl extends AcPromotionalToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 12; slots 0 to 3 are the root and the three text views
        // filled in executeBindings. The private constructor reads these slot numbers directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.llTop, 6);
        sViewsWithIds.put(R.id.ivQr, 7);
        sViewsWithIds.put(R.id.tvShareFriend, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.view, 10);
        // The titleBar id is taken from the com.raltazo.mvvm R class, not this app's R.
        sViewsWithIds.put(com.raltazo.mvvm.R.id.titleBar, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is the RelativeLayout root and 1 to 3 are the text views written in
     * executeBindings. None of these is exposed through the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AcPromotionalToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, with 12 the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcPromotionalToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.raltazo.mvvm.widget.RxTitle) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // The root is kept from slot 0 here instead of being passed to the base class, and its tag
        // is cleared like those of the text views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the three text views are set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 bit, which is harmless since the pass checks 0x3
                // as a whole.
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
        // 8 is the id of vm; any other id is rejected with false, and a wrong type fails the cast.
        if (8 == variableId) {
            setVm((com.lorlara.srxsc.entity.PromotionalToolsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlara.srxsc.entity.PromotionalToolsBean Vm) {
        // The field is written outside the lock; only the dirty bit is synchronized before
        // notifying listeners and scheduling the pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes inside the bean appear only after another setVm or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together lets a setVm during this pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalList = null;
        java.lang.String vmUpdateTimePrefix = null;
        java.lang.String vmTotalListPrefix = null;
        java.lang.String vmMobile = null;
        java.lang.String vmUpdateTime = null;
        com.lorlara.srxsc.entity.PromotionalToolsBean vm = mVm;

        // Either bit triggers a full reload; with a null bean the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.totalList
                    vmTotalList = vm.getTotal_list();
                    // read vm.updateTime
                    vmUpdateTime = vm.getUpdate_time();
                    // read vm.mobile
                    vmMobile = vm.getMobile();
                }


                // read ("今日主推商品数量：") + (vm.totalList)
                vmTotalListPrefix = ("今日主推商品数量：") + (vmTotalList);
                // read ("今日更新时间：") + (vm.updateTime)
                vmUpdateTimePrefix = ("今日更新时间：") + (vmUpdateTime);
        }
        // The prefixes are joined by concatenation. A totalList of 12 yields 今日主推商品数量：12, while a
        // null bean yields the prefix followed by null. The mobile value is shown without a
        // prefix.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTotalListPrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUpdateTimePrefix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
