/*
 * Holds typed references to the views of the ac_group_sure_order layout together with the
 * PreviewOrderBean variable that the layout displays, and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the object returned is the
 * concrete subclass the data binding framework pairs with that layout. View fields are set once in
 * the constructor and never reassigned. setBean is abstract, so the subclass decides how a new
 * bean schedules a rebind.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout;
import com.raltazo.mvvm.widget.cardview.ICareUILinearLayout;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PreviewOrderBean;

public abstract class AcGroupSureOrderBinding extends ViewDataBinding {
    @NonNull
    public final ICareUIConstraintLayout clAddress;

    @NonNull
    public final CheckBox isScoreDeduct;

    @NonNull
    public final ImageView ivA;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ICareUILinearLayout llDeductDetail;

    @NonNull
    public final ShapeTextView stvBtn;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressSecond;

    @NonNull
    public final LinearLayoutCompat tvFree;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNullAddress;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpecification;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Bindable property backing getBean; it stays null until setBean stores a value, and getBean
     * returns it unchanged.
     */
    @Bindable
    protected PreviewOrderBean mBean;

    /**
     * Each view argument lands in the final field of the same name, so callers must pass views in
     * exactly this parameter order; AcGroupSureOrderBindingImpl, for example, passes bindings[7]
     * as clAddress and bindings[1] as tvTitle. _localFieldCount goes straight to ViewDataBinding
     * as the number of observed local fields.
     */
    protected AcGroupSureOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ICareUIConstraintLayout clAddress, CheckBox isScoreDeduct, ImageView ivA, ImageView ivImage,
        ICareUILinearLayout llDeductDetail, ShapeTextView stvBtn, TextView tvAddress, TextView tvAddressSecond,
        LinearLayoutCompat tvFree, TextView tvMobile, TextView tvName, TextView tvNullAddress, TextView tvPrice,
        TextView tvSpecification, TextView tvTitle, TextView tvTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddress = clAddress;
        this.isScoreDeduct = isScoreDeduct;
        this.ivA = ivA;
        this.ivImage = ivImage;
        this.llDeductDetail = llDeductDetail;
        this.stvBtn = stvBtn;
        this.tvAddress = tvAddress;
        this.tvAddressSecond = tvAddressSecond;
        this.tvFree = tvFree;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvNullAddress = tvNullAddress;
        this.tvPrice = tvPrice;
        this.tvSpecification = tvSpecification;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Concrete subclasses store the bean and mark the bindings dirty; a null bean is allowed by
     * the annotation.
     */
    public abstract void setBean(@Nullable PreviewOrderBean Bean);

    @Nullable
    public PreviewOrderBean getBean() {
        return mBean;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated layout is added to
     * root, with false root only supplies layout parameters.
     */
    @NonNull
    public static AcGroupSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but with an explicit binding component passed to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static AcGroupSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcGroupSureOrderBinding>inflateInternal(inflater, R.layout.ac_group_sure_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root view is unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static AcGroupSureOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with an explicit binding component; root is null and attachToRoot is
     * false.
     */
    @NonNull
    @Deprecated
    public static AcGroupSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcGroupSureOrderBinding>inflateInternal(inflater, R.layout.ac_group_sure_order, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from ac_group_sure_order instead of inflating a new
     * one.
     */
    public static AcGroupSureOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcGroupSureOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the framework returned this layout's binding, which holds only when the
        // view came from ac_group_sure_order.
        return (AcGroupSureOrderBinding)bind(component, view, R.layout.ac_group_sure_order);
    }
}
