/*
 * Holds typed references to the background image, back button, title bar, title text and a plain
 * view in the ac_incentive_plan layout, and supplies static factories that inflate the layout or
 * attach to a view inflated from it. No variables are declared, so the class only exposes views.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public abstract class AcIncentivePlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View because its layout element is used without a more specific widget class.
     */
    @NonNull
    public final View view;

    /**
     * Arguments are stored in declaration order; the subclass maps bgIv to slot 2, ivBack to slot
     * 4, rlTitle to slot 3, tvTitle to slot 5 and view to slot 1.
     */
    protected AcIncentivePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgIv,
        ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgIv = bgIv;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * Default binding component; root provides layout parameters and is the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static AcIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that passes the ac_incentive_plan layout id to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static AcIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcIncentivePlanBinding>inflateInternal(inflater, R.layout.ac_incentive_plan, root, attachToRoot, component);
    }

    /**
     * Parentless inflation, so the root view carries no parent layout parameters.
     */
    @NonNull
    public static AcIncentivePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcIncentivePlanBinding>inflateInternal(inflater, R.layout.ac_incentive_plan, null, false, component);
    }

    /**
     * Wraps a view already inflated from ac_incentive_plan instead of creating new views.
     */
    public static AcIncentivePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcIncentivePlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcIncentivePlanBinding)bind(component, view, R.layout.ac_incentive_plan);
    }
}
