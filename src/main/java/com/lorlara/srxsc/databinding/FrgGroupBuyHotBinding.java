/*
 * Base binding for frg_group_buy_hot. It holds two TextViews, a ViewPager2 and one bindable
 * Boolean, isState. The subclass implements setIsState so that a new value is stored in mIsState
 * and schedules a rebind that toggles the selected state of the two TextViews; getIsState reads
 * that field back. The static inflate and bind overloads resolve the concrete binding through
 * R.layout.frg_group_buy_hot, using the default binding component when none is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lorlara.srxsc.R;

public abstract class FrgGroupBuyHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHotBuy;

  @NonNull
  public final TextView tvToStart;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Boxed so it can be null until set; FrgGroupBuyHotBindingImpl unboxes null as false when
   * applying it.
   */
  @Bindable
  protected Boolean mIsState;

  protected FrgGroupBuyHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHotBuy, TextView tvToStart, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHotBuy = tvHotBuy;
    this.tvToStart = tvToStart;
    this.viewpager = viewpager;
  }

  /**
   * Implementations must update mIsState and request a rebind; writing the field alone changes no
   * view.
   */
  public abstract void setIsState(@Nullable Boolean isState);

  @Nullable
  public Boolean getIsState() {
    // Returns null until setIsState has been called, because the field has no initial value.
    return mIsState;
  }

  @NonNull
  public static FrgGroupBuyHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGroupBuyHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete class, and the result is cast to this base type.
    return ViewDataBinding.<FrgGroupBuyHotBinding>inflateInternal(inflater, R.layout.frg_group_buy_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FrgGroupBuyHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGroupBuyHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FrgGroupBuyHotBinding>inflateInternal(inflater, R.layout.frg_group_buy_hot, null, false, component);
  }

  public static FrgGroupBuyHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGroupBuyHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a frg_group_buy_hot tree for the cast to hold.
    return (FrgGroupBuyHotBinding)bind(component, view, R.layout.frg_group_buy_hot);
  }
}
