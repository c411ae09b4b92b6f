/*
 * Declares the binding type for the fine-push-agent layout. It holds the four views with ids (an
 * avatar image, an indicator, a goods label and a pager) and a bean that subclasses set through
 * setBean. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal or
 * bind with the fr_fine_push_agent layout. When no binding component is passed, they use the
 * default one.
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
import androidx.viewpager2.widget.ViewPager2;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.MonthSaleBean;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FrFinePushAgentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final TextView tvMyGoods;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Holds the last bean given to setBean. getBean returns it unchanged, and it is null until one
   * is set.
   */
  @Bindable
  protected MonthSaleBean mBean;

  /**
   * localFieldCount is the number of observed fields the parent tracks; the views are stored once
   * in final fields and never replaced.
   */
  protected FrFinePushAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, MagicIndicator magic, TextView tvMyGoods, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.magic = magic;
    this.tvMyGoods = tvMyGoods;
    this.viewpager = viewpager;
  }

  public abstract void setBean(@Nullable MonthSaleBean bean);

  @Nullable
  public MonthSaleBean getBean() {
    return mBean;
  }

  @NonNull
  public static FrFinePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFinePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrFinePushAgentBinding>inflateInternal(inflater, R.layout.fr_fine_push_agent, root, attachToRoot, component);
  }

  @NonNull
  public static FrFinePushAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFinePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FrFinePushAgentBinding>inflateInternal(inflater, R.layout.fr_fine_push_agent, null, false, component);
  }

  public static FrFinePushAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFinePushAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FrFinePushAgentBinding)bind(component, view, R.layout.fr_fine_push_agent);
  }
}
