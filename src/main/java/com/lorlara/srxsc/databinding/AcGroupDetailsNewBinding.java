/*
 * Declares the abstract data binding for the ac_group_details_new layout: public final references
 * to the layout's views, the two bindable variables model and bean, and static factories that
 * inflate or bind the layout. The factories go through ViewDataBinding, which creates the concrete
 * binding for the layout. That concrete binding supplies the views to the constructor and
 * implements setModel and setBean, whose stored values the getters here read back.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout;
import com.raltazo.mvvm.widget.cardview.ICareUILinearLayout;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.GroupDetailsBean;
import com.lorlara.srxsc.vm.GroupModel;
import com.lorlara.srxsc.widget.NoScrollWebView;
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar;
import com.lorlara.srxsc.widget.countdownview.Countdown2View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers reach views through these fields instead of looking them up; each is assigned once in
 * the constructor and cannot be reassigned.
 */
public abstract class AcGroupDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 bannerViePager;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivMenber;

  @NonNull
  public final LinearLayoutCompat llJoinProgress;

  @NonNull
  public final ICareUILinearLayout llRecordInfo;

  @NonNull
  public final ICareUIConstraintLayout llShareFriend;

  @NonNull
  public final SmartRefreshLayout mSRefreshLayout;

  @NonNull
  public final ZzHorizontalProgressBar progJoin;

  @NonNull
  public final ZzHorizontalProgressBar progStock;

  @NonNull
  public final RecyclerView rvGroupCommit;

  @NonNull
  public final RecyclerView rvJoin;

  @NonNull
  public final RecyclerView rvJoinGroup;

  @NonNull
  public final RecyclerView rvProductTitle;

  @NonNull
  public final NestedScrollView scrollProduct;

  @NonNull
  public final ShapeLinearLayout sslCountdownTime;

  @NonNull
  public final ShapeTextView stvPersonalNumber;

  @NonNull
  public final ShapeTextView stvPersonalType;

  @NonNull
  public final ConstraintLayout titleProduct;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvCommitName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvRecordInfo;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ShapeTextView tvShare1;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final Countdown2View tvSureCountdownTime;

  @NonNull
  public final Countdown2View tvTime;

  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final TextView viewComment;

  @NonNull
  public final NoScrollWebView webGoodsContent;

  /**
   * Null until a model is set, and getModel returns it as is.
   */
  @Bindable
  protected GroupModel mModel;

  /**
   * Null until a bean is set, and getBean returns it as is.
   */
  @Bindable
  protected GroupDetailsBean mBean;

  /**
   * Subclasses pass views already resolved from the inflated hierarchy, and _localFieldCount says
   * how many observable slots to reserve.
   */
  protected AcGroupDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 bannerViePager, ImageView bg, ImageView ivA, ImageView ivAvatar, ImageView ivBack,
      ImageView ivBanner, ImageView ivMenber, LinearLayoutCompat llJoinProgress,
      ICareUILinearLayout llRecordInfo, ICareUIConstraintLayout llShareFriend,
      SmartRefreshLayout mSRefreshLayout, ZzHorizontalProgressBar progJoin,
      ZzHorizontalProgressBar progStock, RecyclerView rvGroupCommit, RecyclerView rvJoin,
      RecyclerView rvJoinGroup, RecyclerView rvProductTitle, NestedScrollView scrollProduct,
      ShapeLinearLayout sslCountdownTime, ShapeTextView stvPersonalNumber,
      ShapeTextView stvPersonalType, ConstraintLayout titleProduct, TextView tvA,
      TextView tvCommitName, TextView tvContent, TextView tvHome, TextView tvNum, TextView tvPrice,
      TextView tvPrice1, TextView tvPriceHint, TextView tvProductDetail, TextView tvRecordInfo,
      TextView tvServer, TextView tvShare, ShapeTextView tvShare1, TextView tvShop,
      ShapeTextView tvSure, Countdown2View tvSureCountdownTime, Countdown2View tvTime,
      ShapeTextView tvType, TextView viewComment, NoScrollWebView webGoodsContent) {
    // The base constructor must run first; it keeps the component and root and sizes its table of
    // field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViePager = bannerViePager;
    this.bg = bg;
    this.ivA = ivA;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivMenber = ivMenber;
    this.llJoinProgress = llJoinProgress;
    this.llRecordInfo = llRecordInfo;
    this.llShareFriend = llShareFriend;
    this.mSRefreshLayout = mSRefreshLayout;
    this.progJoin = progJoin;
    this.progStock = progStock;
    this.rvGroupCommit = rvGroupCommit;
    this.rvJoin = rvJoin;
    this.rvJoinGroup = rvJoinGroup;
    this.rvProductTitle = rvProductTitle;
    this.scrollProduct = scrollProduct;
    this.sslCountdownTime = sslCountdownTime;
    this.stvPersonalNumber = stvPersonalNumber;
    this.stvPersonalType = stvPersonalType;
    this.titleProduct = titleProduct;
    this.tvA = tvA;
    this.tvCommitName = tvCommitName;
    this.tvContent = tvContent;
    this.tvHome = tvHome;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPriceHint = tvPriceHint;
    this.tvProductDetail = tvProductDetail;
    this.tvRecordInfo = tvRecordInfo;
    this.tvServer = tvServer;
    this.tvShare = tvShare;
    this.tvShare1 = tvShare1;
    this.tvShop = tvShop;
    this.tvSure = tvSure;
    this.tvSureCountdownTime = tvSureCountdownTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewComment = viewComment;
    this.webGoodsContent = webGoodsContent;
  }

  /**
   * Abstract so that the concrete binding decides how a new model is stored and rebound; getModel
   * only reads mModel.
   */
  public abstract void setModel(@Nullable GroupModel Model);

  @Nullable
  public GroupModel getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason as setModel; getBean only reads mBean.
   */
  public abstract void setBean(@Nullable GroupDetailsBean Bean);

  @Nullable
  public GroupDetailsBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static AcGroupDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcGroupDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it, typed as this
    // class.
    return ViewDataBinding.<AcGroupDetailsNewBinding>inflateInternal(inflater, R.layout.ac_group_details_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static AcGroupDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcGroupDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcGroupDetailsNewBinding>inflateInternal(inflater, R.layout.ac_group_details_new, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating a new one; the view is expected to come
   * from ac_group_details_new.
   */
  public static AcGroupDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view and layout is an
    // AcGroupDetailsNewBinding.
    return (AcGroupDetailsNewBinding)bind(component, view, R.layout.ac_group_details_new);
  }
}
