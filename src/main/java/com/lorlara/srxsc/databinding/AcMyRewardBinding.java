/*
 * Gives typed access to the ac_my_reward layout and exposes a MagicIndicator and a ViewPager2 as
 * public fields. It declares no bindable variable, so callers set these views up directly. The
 * inflate and bind factories all resolve to ViewDataBinding with R.layout.ac_my_reward. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcMyRewardBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;
  @NonNull
  public final ViewPager2 viewpager;

  protected AcMyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    // Both references come from the subclass's views array and, being final, stay fixed once set.
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<AcMyRewardBinding>inflateInternal(inflater, R.layout.ac_my_reward, root, attachToRoot, component);
  }

  @NonNull
  public static AcMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AcMyRewardBinding>inflateInternal(inflater, R.layout.ac_my_reward, null, false, component);
  }

  public static AcMyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, so the view must come from
    // ac_my_reward.
    return (AcMyRewardBinding)bind(component, view, R.layout.ac_my_reward);
  }
}
