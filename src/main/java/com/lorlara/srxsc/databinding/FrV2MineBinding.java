/*
 * Gives typed access to the views of the fr_v2_mine layout and holds one bindable MineV2Bean, read
 * through getVm; setVm is left abstract for subclasses. The constructor receives every view once,
 * in a fixed parameter order, and stores each in a final field, so afterwards only mVm can change.
 * Instances come from inflating fr_v2_mine or from binding to a view already inflated from it.
 * Every factory overload ends in inflateInternal or bind with that layout id, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.MineV2Bean;
import com.lorlara.srxsc.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FrV2MineBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final LinearLayout flA;

  @NonNull
  public final FrameLayout flB;

  @NonNull
  public final TextView g;

  /**
   * Declared as ConstraintLayout's ImageFilterView rather than ImageView, so its extra setters can
   * be called without a cast.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The ll fields mix LinearLayoutCompat and plain LinearLayout. Code that needs methods of one
   * class must check each field's declared type.
   */
  @NonNull
  public final LinearLayoutCompat llAddToday;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llFansNum;

  @NonNull
  public final LinearLayoutCompat llFootmark;

  @NonNull
  public final LinearLayoutCompat llFxSr;

  @NonNull
  public final LinearLayout llMineFans;

  @NonNull
  public final LinearLayout llMineProperty;

  @NonNull
  public final LinearLayoutCompat llMyOrderList;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayoutCompat llRefund;

  @NonNull
  public final LinearLayoutCompat llScore;

  @NonNull
  public final LinearLayoutCompat llTicket;

  @NonNull
  public final LinearLayoutCompat llWaitComment;

  @NonNull
  public final LinearLayoutCompat llWaitList;

  @NonNull
  public final LinearLayoutCompat llWaitPay;

  @NonNull
  public final LinearLayoutCompat llWithdrawal;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final RelativeLayout relMessage;

  /**
   * Declared as the app's MyRecyclerView, not the plain RecyclerView, so any methods
   * MyRecyclerView adds can be called on it directly.
   */
  @NonNull
  public final MyRecyclerView rvLike;

  @NonNull
  public final ShapeLinearLayout sllIncome;

  @NonNull
  public final ShapeLinearLayout sllMenber;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. Refresh and load-more callbacks
   * are attached to this field.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Despite the prefix, this is a FrameLayout, and stvShare and stvSignIn below are LinearLayouts,
   * so none of the three offers text setters.
   */
  @NonNull
  public final FrameLayout stvMenber;

  @NonNull
  public final LinearLayout stvShare;

  @NonNull
  public final LinearLayout stvSignIn;

  /**
   * Material CollapsingToolbarLayout, declared alongside appBarLayout above.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBeEvaluatedNum;

  @NonNull
  public final TextView tvEighth;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFxVip;

  /**
   * Declared as a LinearLayout, not a TextView, so setText is not available on it.
   */
  @NonNull
  public final LinearLayout tvGuessTitle;

  @NonNull
  public final TextView tvIncomeDetail;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvMemberEndTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMineFans;

  @NonNull
  public final TextView tvMineProdOrder;

  @NonNull
  public final TextView tvMineProperty;

  @NonNull
  public final TextView tvMineServOrder;

  /**
   * Declared as a LinearLayoutCompat; it holds child views rather than text of its own.
   */
  @NonNull
  public final LinearLayoutCompat tvMineShop;

  @NonNull
  public final TextView tvNewComer;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as a LinearLayout. Any text inside it belongs to child views that have no field here.
   */
  @NonNull
  public final LinearLayout tvNickNameEdit;

  @NonNull
  public final TextView tvNinth;

  @NonNull
  public final TextView tvPromotionRule;

  @NonNull
  public final TextView tvPromotionTool;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvThird;

  @Bindable
  protected MineV2Bean mVm;

  /**
   * Arguments must arrive in exactly this order. Long runs share a type, for example the TextView
   * group from tvMemberEndTime to tvMineFans, so a swap still compiles but silently points fields
   * at the wrong views.
   */
  protected FrV2MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, AppBarLayout appBarLayout, TextView b, TextView c,
      TextView d, TextView e, TextView f, LinearLayout flA, FrameLayout flB,
      TextView g, ImageFilterView ivAvatar, ImageView ivMessage, ImageView ivServer,
      ImageView ivSetting, LinearLayoutCompat llAddToday, LinearLayoutCompat llCollect,
      LinearLayoutCompat llFansNum, LinearLayoutCompat llFootmark, LinearLayoutCompat llFxSr,
      LinearLayout llMineFans, LinearLayout llMineProperty, LinearLayoutCompat llMyOrderList,
      LinearLayout llOther, LinearLayoutCompat llRefund, LinearLayoutCompat llScore,
      LinearLayoutCompat llTicket, LinearLayoutCompat llWaitComment, LinearLayoutCompat llWaitList,
      LinearLayoutCompat llWaitPay, LinearLayoutCompat llWithdrawal, TextView o,
      TextView p, RelativeLayout relMessage, MyRecyclerView rvLike,
      ShapeLinearLayout sllIncome, ShapeLinearLayout sllMenber, SmartRefreshLayout smart,
      FrameLayout stvMenber, LinearLayout stvShare, LinearLayout stvSignIn,
      CollapsingToolbarLayout toolbarLayout, TextView tvAboutUs, TextView tvAddress,
      TextView tvBeEvaluatedNum, TextView tvEighth, TextView tvFourth,
      TextView tvFxVip, LinearLayout tvGuessTitle, TextView tvIncomeDetail, TextView tvIntegration,
      TextView tvMemberEndTime, TextView tvMemberName, TextView tvMessageNum, TextView tvMineFans,
      TextView tvMineProdOrder, TextView tvMineProperty, TextView tvMineServOrder,
      LinearLayoutCompat tvMineShop, TextView tvNewComer, TextView tvNickName,
      LinearLayout tvNickNameEdit, TextView tvNinth, TextView tvPromotionRule,
      TextView tvPromotionTool, TextView tvReferrer, TextView tvServer, TextView tvSetting,
      TextView tvShare, TextView tvThird) {
    // The superclass must receive the binding component, root and local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set once here from the matching argument and never reassigned.
    this.a = a;
    this.appBarLayout = appBarLayout;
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
    this.llAddToday = llAddToday;
    this.llCollect = llCollect;
    this.llFansNum = llFansNum;
    this.llFootmark = llFootmark;
    this.llFxSr = llFxSr;
    this.llMineFans = llMineFans;
    this.llMineProperty = llMineProperty;
    this.llMyOrderList = llMyOrderList;
    this.llOther = llOther;
    this.llRefund = llRefund;
    this.llScore = llScore;
    this.llTicket = llTicket;
    this.llWaitComment = llWaitComment;
    this.llWaitList = llWaitList;
    this.llWaitPay = llWaitPay;
    this.llWithdrawal = llWithdrawal;
    this.o = o;
    this.p = p;
    this.relMessage = relMessage;
    this.rvLike = rvLike;
    this.sllIncome = sllIncome;
    this.sllMenber = sllMenber;
    this.smart = smart;
    this.stvMenber = stvMenber;
    this.stvShare = stvShare;
    this.stvSignIn = stvSignIn;
    this.toolbarLayout = toolbarLayout;
    this.tvAboutUs = tvAboutUs;
    this.tvAddress = tvAddress;
    this.tvBeEvaluatedNum = tvBeEvaluatedNum;
    this.tvEighth = tvEighth;
    this.tvFourth = tvFourth;
    this.tvFxVip = tvFxVip;
    this.tvGuessTitle = tvGuessTitle;
    this.tvIncomeDetail = tvIncomeDetail;
    this.tvIntegration = tvIntegration;
    this.tvMemberEndTime = tvMemberEndTime;
    this.tvMemberName = tvMemberName;
    this.tvMessageNum = tvMessageNum;
    this.tvMineFans = tvMineFans;
    this.tvMineProdOrder = tvMineProdOrder;
    this.tvMineProperty = tvMineProperty;
    this.tvMineServOrder = tvMineServOrder;
    this.tvMineShop = tvMineShop;
    this.tvNewComer = tvNewComer;
    this.tvNickName = tvNickName;
    this.tvNickNameEdit = tvNickNameEdit;
    this.tvNinth = tvNinth;
    this.tvPromotionRule = tvPromotionRule;
    this.tvPromotionTool = tvPromotionTool;
    this.tvReferrer = tvReferrer;
    this.tvServer = tvServer;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvThird = tvThird;
  }

  /**
   * Left abstract, so storing the bean and asking for a rebind are up to the concrete subclass.
   */
  public abstract void setVm(@Nullable MineV2Bean vm);

  @Nullable
  public MineV2Bean getVm() {
    return mVm;
  }

  @NonNull
  public static FrV2MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds. With attachToRoot true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fr_v2_mine with the given component. The returned binding's root is the
    // inflated root of that layout.
    return ViewDataBinding.<FrV2MineBinding>inflateInternal(inflater, R.layout.fr_v2_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FrV2MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FrV2MineBinding>inflateInternal(inflater, R.layout.fr_v2_mine, null, false, component);
  }

  @NonNull
  public static FrV2MineBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an fr_v2_mine hierarchy, and the library's result is cast to
    // this binding type.
    return (FrV2MineBinding)bind(component, view, R.layout.fr_v2_mine);
  }
}
