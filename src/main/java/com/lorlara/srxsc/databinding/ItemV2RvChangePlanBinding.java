/*
 * Base binding of item_v2_rv_change_plan, which has no view fields to expose. The inflate
 * overloads create it through ViewDataBinding.inflateInternal with that layout id, and bind wraps
 * a view already inflated from it. Overloads that take no component use DataBindingUtil's default
 * one.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ItemV2RvChangePlanBinding extends ViewDataBinding {
  /**
   * Only passes its arguments through; the concrete subclass gives 0 as the observed field count.
   */
  protected ItemV2RvChangePlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemV2RvChangePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemV2RvChangePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemV2RvChangePlanBinding>inflateInternal(inflater, R.layout.item_v2_rv_change_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemV2RvChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemV2RvChangePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the root in a container.
    return ViewDataBinding.<ItemV2RvChangePlanBinding>inflateInternal(inflater, R.layout.item_v2_rv_change_plan, null, false, component);
  }

  public static ItemV2RvChangePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemV2RvChangePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library makes for this layout id, so the view must be that
    // layout's root.
    return (ItemV2RvChangePlanBinding)bind(component, view, R.layout.item_v2_rv_change_plan);
  }
}
