/*
 * Holds final, typed references to the views of the order-shipping layout, so callers reach them
 * directly instead of searching the tree. Instances come from the static inflate and bind methods,
 * which pass the layout resource to ViewDataBinding. ViewDataBinding builds the concrete subclass,
 * and that subclass supplies every view to the protected constructor. The convenience overloads
 * fill in DataBindingUtil's default component and delegate to the overloads that take an explicit
 * component. Each field is assigned once in the constructor, so a binding always refers to the
 * views of a single inflated tree.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlara.lib.widget.ProgressWebView;
import com.lorlara.srxsc.R;

public abstract class ActivityOrderShippingNewBinding extends ViewDataBinding {
    @NonNull
    public final View circle02;
    @NonNull
    public final TextView fuzhi;
    @NonNull
    public final ImageView imgBack;
    /**
     * Typed as the library's ProgressWebView, so the view placed in this slot must be that class
     * or a subclass.
     */
    @NonNull
    public final ProgressWebView imgCartWebView;
    @NonNull
    public final ImageView ivShipping;
    @NonNull
    public final ImageView ivShopImage;
    @NonNull
    public final View line05;
    @NonNull
    public final View line06;
    @NonNull
    public final LinearLayout ll02;
    @NonNull
    public final RelativeLayout llImg;
    @NonNull
    public final LinearLayout llNowCondition;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderNumberTitle;
    /**
     * The only list container in this binding; adapters are attached by callers, not here.
     */
    @NonNull
    public final RecyclerView recyclerViewShop;
    @NonNull
    public final RelativeLayout rlTransportation;
    @NonNull
    public final TextView tvAddress02;
    @NonNull
    public final TextView tvCateProductMarket;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvCustomerService;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDetailsText;
    @NonNull
    public final View tvLine;
    @NonNull
    public final View tvLine02;
    @NonNull
    public final View tvLine03;
    @NonNull
    public final TextView tvRecipient;
    @NonNull
    public final TextView tvRecipientPhone;
    @NonNull
    public final View tvRoundFull;
    @NonNull
    public final TextView tvShippingDate;
    @NonNull
    public final TextView tvShippingDetail;
    @NonNull
    public final TextView tvShippingName;
    @NonNull
    public final TextView tvShippingNo;
    @NonNull
    public final TextView tvShippingTime;
    @NonNull
    public final TextView tvShopInto;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvToAddressName;
    /**
     * Parameters follow the field order and are stored unchanged. The subclass must pass the right
     * view in each position, since views of compatible types would still compile if swapped.
     * _localFieldCount is forwarded so ViewDataBinding can size its tracking of observed fields.
     */
    protected ActivityOrderShippingNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View circle02, TextView fuzhi, ImageView imgBack, ProgressWebView imgCartWebView
        , ImageView ivShipping, ImageView ivShopImage, View line05, View line06, LinearLayout ll02
        , RelativeLayout llImg, LinearLayout llNowCondition, TextView orderNumber, TextView orderNumberTitle
        , RecyclerView recyclerViewShop, RelativeLayout rlTransportation, TextView tvAddress02
        , TextView tvCateProductMarket, TextView tvCopy, TextView tvCustomerService, TextView tvDate
        , TextView tvDetailsText, View tvLine, View tvLine02, View tvLine03, TextView tvRecipient
        , TextView tvRecipientPhone, View tvRoundFull, TextView tvShippingDate, TextView tvShippingDetail
        , TextView tvShippingName, TextView tvShippingNo, TextView tvShippingTime, TextView tvShopInto
        , TextView tvShopName, TextView tvToAddressName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle02 = circle02;
        this.fuzhi = fuzhi;
        this.imgBack = imgBack;
        this.imgCartWebView = imgCartWebView;
        this.ivShipping = ivShipping;
        this.ivShopImage = ivShopImage;
        this.line05 = line05;
        this.line06 = line06;
        this.ll02 = ll02;
        this.llImg = llImg;
        this.llNowCondition = llNowCondition;
        this.orderNumber = orderNumber;
        this.orderNumberTitle = orderNumberTitle;
        this.recyclerViewShop = recyclerViewShop;
        this.rlTransportation = rlTransportation;
        this.tvAddress02 = tvAddress02;
        this.tvCateProductMarket = tvCateProductMarket;
        this.tvCopy = tvCopy;
        this.tvCustomerService = tvCustomerService;
        this.tvDate = tvDate;
        this.tvDetailsText = tvDetailsText;
        this.tvLine = tvLine;
        this.tvLine02 = tvLine02;
        this.tvLine03 = tvLine03;
        this.tvRecipient = tvRecipient;
        this.tvRecipientPhone = tvRecipientPhone;
        this.tvRoundFull = tvRoundFull;
        this.tvShippingDate = tvShippingDate;
        this.tvShippingDetail = tvShippingDetail;
        this.tvShippingName = tvShippingName;
        this.tvShippingNo = tvShippingNo;
        this.tvShippingTime = tvShippingTime;
        this.tvShopInto = tvShopInto;
        this.tvShopName = tvShopName;
        this.tvToAddressName = tvToAddressName;
    }

    /**
     * Inflates against an optional parent; root supplies layout params, and attachToRoot true also
     * adds the new tree to it. The component comes from DataBindingUtil's default, which may be
     * null.
     */
    @NonNull
    public static ActivityOrderShippingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderShippingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result typed as this class for the
        // caller.
        return androidx.databinding.ViewDataBinding.<ActivityOrderShippingNewBinding>inflateInternal(inflater, R.layout.activity_order_shipping_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is returned detached and its root layout params are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityOrderShippingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderShippingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, the same no-parent inflation as LayoutInflater.inflate(id, null,
        // false).
        return androidx.databinding.ViewDataBinding.<ActivityOrderShippingNewBinding>inflateInternal(inflater, R.layout.activity_order_shipping_new, null, false, component);
    }

    /**
     * Wraps an already-inflated view instead of inflating one; the view is expected to be the root
     * of this layout.
     */
    public static ActivityOrderShippingNewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderShippingNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id through the given component and narrows the
        // returned ViewDataBinding to this class.
        return (ActivityOrderShippingNewBinding)bind(component, view, R.layout.activity_order_shipping_new);
    }
}
