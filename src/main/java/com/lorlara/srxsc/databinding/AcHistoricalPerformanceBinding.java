/*
 * Holds typed references to the MagicIndicator and ViewPager2 in the ac_historical_performance
 * layout and offers static factories that inflate that layout or attach to an existing view from
 * it. The layout declares no variables, so the binding only gives access to views; wiring the
 * indicator to the pager is left to callers.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcHistoricalPerformanceBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magic;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Stores the indicator and pager in parameter order; no local fields are observed.
     */
    protected AcHistoricalPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator magic, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magic = magic;
        this.viewpager = viewpager;
    }

    /**
     * Default binding component; attachToRoot true adds the layout to root, false uses root only
     * for layout parameters.
     */
    @NonNull
    public static AcHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that passes the ac_historical_performance layout id straight to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static AcHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcHistoricalPerformanceBinding>inflateInternal(inflater, R.layout.ac_historical_performance, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the root view unattached.
     */
    @NonNull
    public static AcHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AcHistoricalPerformanceBinding>inflateInternal(inflater, R.layout.ac_historical_performance, null, false, component);
    }

    /**
     * The view must already have been inflated from ac_historical_performance for the cast in the
     * overload below to hold.
     */
    public static AcHistoricalPerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcHistoricalPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcHistoricalPerformanceBinding)bind(component, view, R.layout.ac_historical_performance);
    }
}
