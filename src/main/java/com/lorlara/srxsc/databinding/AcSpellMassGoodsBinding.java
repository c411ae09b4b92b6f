/*
 * Declares the typed view fields and a nullable GroupDetailsBean variable for the
 * ac_spell_mass_goods layout, along with the static factories that create an instance. Each
 * inflate overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). That twin then calls inflateInternal with the layout id,
 * and bind does the same for a view that is already inflated. The concrete subclass passes in the
 * view references through the constructor and implements setBean.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.raltazo.mvvm.widget.cardview.ICareUIConstraintLayout;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.GroupDetailsBean;
import com.lorlara.srxsc.widget.NoScrollWebView;

public abstract class AcSpellMassGoodsBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView cvCountdownViewTest1;

  @NonNull
  public final TextView evaluate;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ICareUIConstraintLayout llComment;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEaluateName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSingPrice;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Holds the bound bean; only the subclass's setBean writes it, and getBean returns it as is,
   * possibly null.
   */
  @Bindable
  protected GroupDetailsBean mBean;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches and goes straight to ViewDataBinding.
   */
  protected AcSpellMassGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView cvCountdownViewTest1, TextView evaluate, ImageView ivAvatar,
      ICareUIConstraintLayout llComment, RecyclerView rvGoodsList, TextView tvContent,
      TextView tvEaluateName, TextView tvEndTime, TextView tvPrice, TextView tvSingPrice,
      ShapeTextView tvSure, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCountdownViewTest1 = cvCountdownViewTest1;
    this.evaluate = evaluate;
    this.ivAvatar = ivAvatar;
    this.llComment = llComment;
    this.rvGoodsList = rvGoodsList;
    this.tvContent = tvContent;
    this.tvEaluateName = tvEaluateName;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.tvSingPrice = tvSingPrice;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind instead of updating the
   * views at once.
   */
  public abstract void setBean(@Nullable GroupDetailsBean bean);

  @Nullable
  public GroupDetailsBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcSpellMassGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpellMassGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, per the standard
    // LayoutInflater contract.
    return ViewDataBinding.<AcSpellMassGoodsBinding>inflateInternal(inflater, R.layout.ac_spell_mass_goods, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpellMassGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpellMassGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<AcSpellMassGoodsBinding>inflateInternal(inflater, R.layout.ac_spell_mass_goods, null, false, component);
  }

  public static AcSpellMassGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpellMassGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from ac_spell_mass_goods; the cast assumes the view belongs
    // to that layout.
    return (AcSpellMassGoodsBinding)bind(component, view, R.layout.ac_spell_mass_goods);
  }
}
