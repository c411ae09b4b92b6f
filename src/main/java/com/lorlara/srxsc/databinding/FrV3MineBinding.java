/*
 * Declares the typed view references and the MineV2Bean variable for the fr_v3_mine layout,
 * leaving the binding logic to a subclass. The static inflate and bind methods pass
 * R.layout.fr_v3_mine to the data binding library. The library builds the concrete binding, whose
 * protected constructor fills every public view field once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component as a plain
 * Object. setVm is abstract, so storing the bean and rebinding belong to the subclass; getVm just
 * reads the field back.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.MineV2Bean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public view field is final and set once in the constructor, so the references stay fixed
 * for the life of the binding.
 */
public abstract class FrV3MineBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final FrameLayout flA;

  @NonNull
  public final FrameLayout flB;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llAdderss;

  @NonNull
  public final LinearLayoutCompat llCart;

  @NonNull
  public final LinearLayoutCompat llClient;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llFootmark;

  @NonNull
  public final LinearLayoutCompat llMyOrderList;

  @NonNull
  public final LinearLayoutCompat llRefund;

  @NonNull
  public final LinearLayoutCompat llScore;

  @NonNull
  public final LinearLayoutCompat llTicket;

  @NonNull
  public final LinearLayoutCompat llWithdrawal;

  @NonNull
  public final LinearLayoutCompat llXyk;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final RelativeLayout relMessage;

  @NonNull
  public final ShapeLinearLayout sllIncome;

  @NonNull
  public final ShapeLinearLayout sllMenber;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final LinearLayoutCompat stvDistribution;

  @NonNull
  public final FrameLayout stvMenber;

  @NonNull
  public final ShapeTextView stvShare;

  @NonNull
  public final TextView tvAgencyCenter;

  @NonNull
  public final TextView tvApplyFor;

  /**
   * Holds a LinearLayoutCompat rather than a TextView, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayoutCompat tvBeEvaluated;

  @NonNull
  public final TextView tvBeEvaluatedNum;

  @NonNull
  public final TextView tvBindTel;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvMemberCentre;

  @NonNull
  public final TextView tvMemberEndTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMyClient;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected MineV2Bean mVm;

  /**
   * Views arrive in the same order as the fields. Many share a type, so swapping two arguments
   * still compiles but stores the wrong views. _localFieldCount goes to the base class, which uses
   * it to size its tracking of observable fields.
   */
  protected FrV3MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, TextView b, TextView c, TextView d, TextView e, TextView f, FrameLayout flA,
      FrameLayout flB, TextView g, ImageFilterView ivAvatar, ImageView ivMessage, ImageView ivServer,
      ImageView ivSetting, LinearLayoutCompat llAdderss, LinearLayoutCompat llCart,
      LinearLayoutCompat llClient, LinearLayoutCompat llCollect, LinearLayoutCompat llFootmark,
      LinearLayoutCompat llMyOrderList, LinearLayoutCompat llRefund, LinearLayoutCompat llScore,
      LinearLayoutCompat llTicket, LinearLayoutCompat llWithdrawal, LinearLayoutCompat llXyk,
      TextView o, TextView p, RelativeLayout relMessage, ShapeLinearLayout sllIncome,
      ShapeLinearLayout sllMenber, SmartRefreshLayout smart, LinearLayoutCompat stvDistribution,
      FrameLayout stvMenber, ShapeTextView stvShare, TextView tvAgencyCenter, TextView tvApplyFor,
      LinearLayoutCompat tvBeEvaluated, TextView tvBeEvaluatedNum, TextView tvBindTel, TextView tvCk,
      TextView tvIntegration, TextView tvMemberCentre, TextView tvMemberEndTime,
      TextView tvMemberName, TextView tvMessageNum, TextView tvMyClient, TextView tvNickName,
      TextView tvReferrer, TextView tvServer, TextView tvSetting, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.flA = flA;
    this.flB = flB;
    this.g = g;
    this.ivAvatar = ivAvatar;
    this.ivMessage = ivMessage;
    this.ivServer = ivServer;
    this.ivSetting = ivSetting;
    this.llAdderss = llAdderss;
    this.llCart = llCart;
    this.llClient = llClient;
    this.llCollect = llCollect;
    this.llFootmark = llFootmark;
    this.llMyOrderList = llMyOrderList;
    this.llRefund = llRefund;
    this.llScore = llScore;
    this.llTicket = llTicket;
    this.llWithdrawal = llWithdrawal;
    this.llXyk = llXyk;
    this.o = o;
    this.p = p;
    this.relMessage = relMessage;
    this.sllIncome = sllIncome;
    this.sllMenber = sllMenber;
    this.smart = smart;
    this.stvDistribution = stvDistribution;
    this.stvMenber = stvMenber;
    this.stvShare = stvShare;
    this.tvAgencyCenter = tvAgencyCenter;
    this.tvApplyFor = tvApplyFor;
    this.tvBeEvaluated = tvBeEvaluated;
    this.tvBeEvaluatedNum = tvBeEvaluatedNum;
    this.tvBindTel = tvBindTel;
    this.tvCk = tvCk;
    this.tvIntegration = tvIntegration;
    this.tvMemberCentre = tvMemberCentre;
    this.tvMemberEndTime = tvMemberEndTime;
    this.tvMemberName = tvMemberName;
    this.tvMessageNum = tvMessageNum;
    this.tvMyClient = tvMyClient;
    this.tvNickName = tvNickName;
    this.tvReferrer = tvReferrer;
    this.tvServer = tvServer;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  /**
   * Abstract, so the subclass decides how the bean is stored and when views refresh; getVm returns
   * only what that subclass has put in mVm.
   */
  public abstract void setVm(@Nullable MineV2Bean Vm);

  @Nullable
  public MineV2Bean getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FrV3MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * The right DataBindingComponent instance could be obtained from DataBindingUtil class.
   */
  @Deprecated
  @NonNull
  public static FrV3MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.fr_v3_mine makes the library inflate that layout and return the binding it
    // creates for it.
    return ViewDataBinding.<FrV3MineBinding>inflateInternal(inflater, R.layout.fr_v3_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FrV3MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * The right DataBindingComponent instance could be obtained from DataBindingUtil class.
   */
  @Deprecated
  @NonNull
  public static FrV3MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters declared on the layout's root element are not applied.
    return ViewDataBinding.<FrV3MineBinding>inflateInternal(inflater, R.layout.fr_v3_mine, null, false, component);
  }

  /**
   * For a view already inflated from fr_v3_mine; uses the default component like the other short
   * overloads.
   */
  @NonNull
  public static FrV3MineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * The right DataBindingComponent instance could be obtained from DataBindingUtil class.
   */
  @Deprecated
  @NonNull
  public static FrV3MineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast assumes the view came from fr_v3_mine.
    return (FrV3MineBinding)bind(component, view, R.layout.fr_v3_mine);
  }
}
