/*
 * Declares handles for the views of the precision push center layout together with the vm
 * variable, a DistributionCenterBeanBean. It also supplies static factories that inflate the
 * layout or wrap an existing view of it. Every factory resolves through inflateInternal or bind
 * with the same layout resource, where the concrete binding is created and calls the protected
 * constructor to fill the fields. The vm value lives in mVm: setVm is abstract and left to the
 * concrete binding, while getVm only reads the field back.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.RxTitle;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcPrecisionPushCenterBinding extends ViewDataBinding {
  /**
   * Each handle is final and assigned once in the constructor, so it keeps the view found at
   * inflation for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout cltype1;

  @NonNull
  public final ConstraintLayout cltype2;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Field names follow the layout's view ids in camel case, so renaming an id renames the field
   * and breaks every caller.
   */
  @NonNull
  public final LinearLayoutCompat llA;

  @NonNull
  public final LinearLayoutCompat llB;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final ShapeTextView stvWithdrawal;

  @NonNull
  public final ShapeTextView stvWithdrawal1;

  @NonNull
  public final RxTitle titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Pairs such as tvA and tvA1 are separate views, each with its own id, so code must not use one
   * in place of the other.
   */
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvAgencyCenter;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvArticle1;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvB1;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvD1;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvDividends;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvGive;

  /**
   * Unlike the TextView fields around it, this one is typed ShapeTextView, so its own methods can
   * be used without a cast.
   */
  @NonNull
  public final ShapeTextView tvIfUpdate;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncome1;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegral1;

  @NonNull
  public final TextView tvIssued;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvK1;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvL1;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicket1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Typed only as View, so a caller that needs a subclass method must cast.
   */
  @NonNull
  public final View view;

  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 used in the payment binding, so
   * its adapter must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected DistributionCenterBeanBean mVm;

  /**
   * Parameters come in the same order as the fields. With dozens of TextView parameters, a swapped
   * argument still compiles but wires the wrong view to a field.
   */
  protected AcPrecisionPushCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView bgIv, ConstraintLayout cltype1,
      ConstraintLayout cltype2, ImageView ivBanner, LinearLayoutCompat llA, LinearLayoutCompat llB,
      LinearLayoutCompat llTitle, LinearLayoutCompat llTop, MagicIndicator magic,
      SmartRefreshLayout srf, ShapeTextView stvWithdrawal, ShapeTextView stvWithdrawal1,
      RxTitle titleBar, CollapsingToolbarLayout toolbarLayout, TextView tvA, TextView tvA1,
      TextView tvAgencyCenter, TextView tvArticle, TextView tvArticle1, TextView tvB, TextView tvB1,
      TextView tvC, TextView tvC1, TextView tvD, TextView tvD1, TextView tvDistribution,
      TextView tvDividends, TextView tvE, TextView tvG, TextView tvGive, ShapeTextView tvIfUpdate,
      TextView tvIncome, TextView tvIncome1, TextView tvIntegral, TextView tvIntegral1,
      TextView tvIssued, TextView tvK, TextView tvK1, TextView tvL, TextView tvL1, TextView tvMore,
      TextView tvName, TextView tvReward, TextView tvSales, TextView tvShare, TextView tvSurplus,
      TextView tvTicket, TextView tvTicket1, TextView tvTime, TextView tvTips, TextView tvToday,
      TextView tvTomorrow, View view, ViewPager viewpager) {
    // _localFieldCount sizes the table of observable fields the binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bgIv = bgIv;
    this.cltype1 = cltype1;
    this.cltype2 = cltype2;
    this.ivBanner = ivBanner;
    this.llA = llA;
    this.llB = llB;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.magic = magic;
    this.srf = srf;
    this.stvWithdrawal = stvWithdrawal;
    this.stvWithdrawal1 = stvWithdrawal1;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvA = tvA;
    this.tvA1 = tvA1;
    this.tvAgencyCenter = tvAgencyCenter;
    this.tvArticle = tvArticle;
    this.tvArticle1 = tvArticle1;
    this.tvB = tvB;
    this.tvB1 = tvB1;
    this.tvC = tvC;
    this.tvC1 = tvC1;
    this.tvD = tvD;
    this.tvD1 = tvD1;
    this.tvDistribution = tvDistribution;
    this.tvDividends = tvDividends;
    this.tvE = tvE;
    this.tvG = tvG;
    this.tvGive = tvGive;
    this.tvIfUpdate = tvIfUpdate;
    this.tvIncome = tvIncome;
    this.tvIncome1 = tvIncome1;
    this.tvIntegral = tvIntegral;
    this.tvIntegral1 = tvIntegral1;
    this.tvIssued = tvIssued;
    this.tvK = tvK;
    this.tvK1 = tvK1;
    this.tvL = tvL;
    this.tvL1 = tvL1;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvSales = tvSales;
    this.tvShare = tvShare;
    this.tvSurplus = tvSurplus;
    this.tvTicket = tvTicket;
    this.tvTicket1 = tvTicket1;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.view = view;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so storing the value, flagging it dirty and rebinding are left to the concrete
   * binding.
   */
  public abstract void setVm(@Nullable DistributionCenterBeanBean vm);

  /**
   * Returns null until a value has been stored in mVm.
   */
  @Nullable
  public DistributionCenterBeanBean getVm() {
    return mVm;
  }

  @NonNull
  public static AcPrecisionPushCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPrecisionPushCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, but root still supplies its
    // layout parameters.
    return ViewDataBinding.<AcPrecisionPushCenterBinding>inflateInternal(inflater, R.layout.ac_precision_push_center, root, attachToRoot, component);
  }

  @NonNull
  public static AcPrecisionPushCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPrecisionPushCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from a container.
    return ViewDataBinding.<AcPrecisionPushCenterBinding>inflateInternal(inflater, R.layout.ac_precision_push_center, null, false, component);
  }

  @NonNull
  public static AcPrecisionPushCenterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPrecisionPushCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AcPrecisionPushCenterBinding)bind(component, view, R.layout.ac_precision_push_center);
  }
}
