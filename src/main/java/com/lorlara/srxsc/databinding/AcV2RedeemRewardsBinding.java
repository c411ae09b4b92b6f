/*
 * Holds typed references to the views of the ac_v2_redeem_rewards layout plus one bindable
 * UserPointBean. Callers create it with inflate or wrap an inflated tree with bind, then pass a
 * bean through setBean. The concrete subclass stores the bean in mBean, marks it dirty and later
 * copies three of its strings into views that have no public field. getBean returns whatever was
 * last stored, and it stays null until setBean runs.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.UserPointBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcV2RedeemRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout Clayout;

  @NonNull
  public final ImageView aaa;

  @NonNull
  public final LinearLayoutCompat llNoAddress;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvService;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected UserPointBean mBean;

  /**
   * Seventeen views arrive in field-name order, starting with the capitalised Clayout. Each is
   * stored as given and must be non-null.
   */
  protected AcV2RedeemRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout Clayout, ImageView aaa, LinearLayoutCompat llNoAddress, MagicIndicator magic,
      ShapeTextView stvCancel, ShapeTextView stvService, ShapeTextView stvSure, TextView tvA,
      TextView tvAddress, TextView tvB, TextView tvC, TextView tvD, TextView tvE, TextView tvModify,
      TextView tvNoAddress, View view, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Clayout = Clayout;
    this.aaa = aaa;
    this.llNoAddress = llNoAddress;
    this.magic = magic;
    this.stvCancel = stvCancel;
    this.stvService = stvService;
    this.stvSure = stvSure;
    this.tvA = tvA;
    this.tvAddress = tvAddress;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvE = tvE;
    this.tvModify = tvModify;
    this.tvNoAddress = tvNoAddress;
    this.view = view;
    this.viewpager = viewpager;
  }

  /**
   * The implementation stores the bean and schedules a rebind. null is accepted and leaves the
   * three bound texts set to null.
   */
  public abstract void setBean(@Nullable UserPointBean bean);

  @Nullable
  public UserPointBean getBean() {
    // Returns the last bean stored; reading it does not trigger binding.
    return mBean;
  }

  @NonNull
  public static AcV2RedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcV2RedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the default component. With attachToRoot false, a given root only supplies layout
    // parameters.
    return ViewDataBinding.<AcV2RedeemRewardsBinding>inflateInternal(inflater, R.layout.ac_v2_redeem_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static AcV2RedeemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcV2RedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<AcV2RedeemRewardsBinding>inflateInternal(inflater, R.layout.ac_v2_redeem_rewards, null, false, component);
  }

  public static AcV2RedeemRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcV2RedeemRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an ac_v2_redeem_rewards inflation, so the resolved
    // binding is of this type.
    return (AcV2RedeemRewardsBinding)bind(component, view, R.layout.ac_v2_redeem_rewards);
  }
}
