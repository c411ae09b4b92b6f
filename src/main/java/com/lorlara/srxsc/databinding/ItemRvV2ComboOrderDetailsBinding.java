/*
 * Abstract typed handle for the item_rv_v2_combo_order_details layout, with no view fields.
 * Callers get an instance from an inflate overload, which feeds that layout id to inflateInternal.
 * They can also use bind on a view already inflated from the layout. DataBindingUtil's default
 * component is used when no component is passed.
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

public abstract class ItemRvV2ComboOrderDetailsBinding extends ViewDataBinding {
  protected ItemRvV2ComboOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvV2ComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvV2ComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false still supplies layout params to the root, without adding
    // the root to it.
    return ViewDataBinding.<ItemRvV2ComboOrderDetailsBinding>inflateInternal(inflater, R.layout.item_rv_v2_combo_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvV2ComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvV2ComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent form, but with a null parent and no attachment.
    return ViewDataBinding.<ItemRvV2ComboOrderDetailsBinding>inflateInternal(inflater, R.layout.item_rv_v2_combo_order_details, null, false, component);
  }

  public static ItemRvV2ComboOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvV2ComboOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because a binding of any other type fails the cast.
    return (ItemRvV2ComboOrderDetailsBinding)bind(component, view, R.layout.item_rv_v2_combo_order_details);
  }
}
