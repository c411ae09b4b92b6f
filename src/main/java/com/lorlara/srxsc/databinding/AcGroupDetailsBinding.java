/*
 * Abstract binding for the ac_group_details layout that exposes forty-three typed views, among
 * them a banner pager, progress bars, four RecyclerViews, a web view and two countdown views. It
 * also holds two bindable variables, a GroupModel and a GroupDetailsBean. The setters are
 * abstract, so a concrete subclass decides how they mark bindings dirty, while the getters return
 * the stored field. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.ac_group_details, and the bind overloads wrap an already inflated view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class AcGroupDetailsBinding extends ViewDataBinding {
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
  public final ImageView ivType;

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

  @Bindable
  protected GroupModel mModel;

  /**
   * Holds the bean that the layout expressions read; like mModel, it is set through the abstract
   * setter, not directly.
   */
  @Bindable
  protected GroupDetailsBean mBean;

  /**
   * The subclass supplies every view in this exact parameter order after mapBindings locates them,
   * and _localFieldCount tells the base class how many observable fields to track.
   */
  protected AcGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 bannerViePager, ImageView bg, ImageView ivA, ImageView ivAvatar, ImageView ivBack,
      ImageView ivBanner, ImageView ivMenber, ImageView ivType, LinearLayoutCompat llJoinProgress,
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
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViePager = bannerViePager;
    this.bg = bg;
    this.ivA = ivA;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivMenber = ivMenber;
    this.ivType = ivType;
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
   * The implementation is expected to store the model in mModel and request a rebind; a null model
   * is allowed by the annotation.
   */
  public abstract void setModel(@Nullable GroupModel model);

  @Nullable
  public GroupModel getModel() {
    return mModel;
  }

  /**
   * A null bean is allowed by the annotation, so expressions in the subclass must tolerate it.
   */
  public abstract void setBean(@Nullable GroupDetailsBean bean);

  @Nullable
  public GroupDetailsBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcGroupDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container.
    return (AcGroupDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_details, null, false, component);
  }

  public static AcGroupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an ac_group_details inflation for the cast to this type to
    // hold.
    return (AcGroupDetailsBinding)bind(component, view, R.layout.ac_group_details);
  }
}
