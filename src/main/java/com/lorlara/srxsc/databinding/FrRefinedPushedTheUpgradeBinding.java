/*
 * Binds fr_refined_pushed_the_upgrade to a LianchuangUpgradeBean and also exposes two named
 * ShapeTextViews. setBean is left to the subclass, which stores the bean and schedules a rebind,
 * while getBean returns whatever was last set. The static inflate and bind methods create the
 * layout or wrap an existing root through the ViewDataBinding helpers.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.LianchuangUpgradeBean;
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class FrRefinedPushedTheUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvGrade;

  @NonNull
  public final ShapeTextView stvShare;

  @Bindable
  protected LianchuangUpgradeBean mBean;

  protected FrRefinedPushedTheUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvGrade, ShapeTextView stvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvGrade = stvGrade;
    this.stvShare = stvShare;
  }

  /**
   * Implementations must store the bean in mBean and request a rebind so that the text views
   * refresh.
   */
  public abstract void setBean(@Nullable LianchuangUpgradeBean bean);

  @Nullable
  public LianchuangUpgradeBean getBean() {
    return mBean;
  }

  @NonNull
  public static FrRefinedPushedTheUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRefinedPushedTheUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrRefinedPushedTheUpgradeBinding>inflateInternal(inflater, R.layout.fr_refined_pushed_the_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FrRefinedPushedTheUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRefinedPushedTheUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached.
    return ViewDataBinding.<FrRefinedPushedTheUpgradeBinding>inflateInternal(inflater, R.layout.fr_refined_pushed_the_upgrade, null, false, component);
  }

  public static FrRefinedPushedTheUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrRefinedPushedTheUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an fr_refined_pushed_the_upgrade inflation, because the
    // returned binding is cast to this type.
    return (FrRefinedPushedTheUpgradeBinding)bind(component, view, R.layout.fr_refined_pushed_the_upgrade);
  }
}
