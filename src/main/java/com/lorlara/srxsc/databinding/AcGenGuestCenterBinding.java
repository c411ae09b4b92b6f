/*
 * Exposes twelve views of the ac_gen_guest_center layout as final public fields, among them an app
 * bar with a collapsing toolbar layout, a RecyclerView and a title bar. It also holds one bound
 * variable, vm, of type UpgradeConditionsBean. The constructor stores each view once, so the
 * fields never change afterwards. The static inflate overloads create the views from the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Both fill in DataBindingUtil's default component when the caller gives none, and vm is
 * set through the abstract setVm that a subclass implements.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.RxTitle;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.UpgradeConditionsBean;

public abstract class AcGenGuestCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView c;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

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
  public final View view;

  @Bindable
  protected UpgradeConditionsBean mVm;

  /**
   * Several parameters share a type, so their position is the only thing that matches each view to
   * its field, and a subclass must keep this order.
   */
  protected AcGenGuestCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, AppBarLayout appBarLayout, TextView c,
      ConstraintLayout clMember, ImageView ivA, ImageView ivB,
      LinearLayoutCompat llTitle, LinearLayoutCompat llTop, RecyclerView recyclerView,
      RxTitle titleBar, CollapsingToolbarLayout toolbarLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.appBarLayout = appBarLayout;
    this.c = c;
    this.clMember = clMember;
    this.ivA = ivA;
    this.ivB = ivB;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.view = view;
  }

  public abstract void setVm(@Nullable UpgradeConditionsBean vm);

  @Nullable
  public UpgradeConditionsBean getVm() {
    // Returns null until a value is set.
    return mVm;
  }

  @NonNull
  public static AcGenGuestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGenGuestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_gen_guest_center, root, attachToRoot, component);
  }

  @NonNull
  public static AcGenGuestCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGenGuestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_gen_guest_center, null, false, component);
  }

  public static AcGenGuestCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGenGuestCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ac_gen_guest_center.
    return (AcGenGuestCenterBinding)bind(component, view, R.layout.ac_gen_guest_center);
  }
}
