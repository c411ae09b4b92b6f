/*
 * Declares the views and bindable bean of the promotional tools layout, plus static factories that
 * inflate R.layout.ac_promotional_tools or bind an existing view of it and cast the result to this
 * type. A subclass sets the view fields once in the constructor and implements setVm to store the
 * bean and schedule a rebind. getVm returns whatever setVm last stored, possibly null.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.RxTitle;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PromotionalToolsBean;

public abstract class AcPromotionalToolsBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so callers can use these
     * references directly instead of findViewById.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final LinearLayoutCompat llTitle;
    @NonNull
    public final LinearLayoutCompat llTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RxTitle titleBar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final ShapeTextView tvShareFriend;
    @NonNull
    public final View view;

    @Bindable
    protected PromotionalToolsBean mVm;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the
     * implementation in this program passes 0.
     */
    protected AcPromotionalToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView ivQr,
        LinearLayoutCompat llTitle, LinearLayoutCompat llTop, RecyclerView recyclerView, RxTitle titleBar,
        CollapsingToolbarLayout toolbarLayout, ShapeTextView tvShareFriend, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivQr = ivQr;
        this.llTitle = llTitle;
        this.llTop = llTop;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.toolbarLayout = toolbarLayout;
        this.tvShareFriend = tvShareFriend;
        this.view = view;
    }

    /**
     * An implementation must store the bean in mVm and request a rebind; view text changes only on
     * the next binding pass.
     */
    public abstract void setVm(@Nullable PromotionalToolsBean vm);

    @Nullable
    public PromotionalToolsBean getVm() {
        return mVm;
    }

    @NonNull
    public static AcPromotionalToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPromotionalToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id. With attachToRoot false the new view is not added to root.
        return (AcPromotionalToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_promotional_tools,root, attachToRoot, component);
    }

    @NonNull
    public static AcPromotionalToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPromotionalToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable  Object component) {
        // With no parent the inflated root gets no layout params from a container.
        return (AcPromotionalToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_promotional_tools, null, false, component);
    }

    @NonNull
    public static AcPromotionalToolsBinding bind(@NonNull View view) {
        // view must be the root of an already inflated ac_promotional_tools layout.
        return bind( view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPromotionalToolsBinding bind(@NonNull  View view,  @Nullable  Object component) {
        // The cast assumes bind returns the binding registered for this layout id.
        return (AcPromotionalToolsBinding)bind(component, view, R.layout.ac_promotional_tools);
    }
}
