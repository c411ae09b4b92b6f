/*
 * Wraps the item_rv_my_client layout, which exposes no child views as fields, so the binding
 * offers only its root and the base-class lifecycle. The static inflate and bind overloads differ
 * in whether a parent, attach flag or component is given. Those without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that hold the layout id.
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

public abstract class ItemRvMyClientBinding extends ViewDataBinding {
  protected ItemRvMyClientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Takes no views, because the layout maps no child ids.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only item_rv_my_client can be inflated here.
    return ViewDataBinding.<ItemRvMyClientBinding>inflateInternal(inflater, R.layout.item_rv_my_client, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyClientBinding>inflateInternal(inflater, R.layout.item_rv_my_client, null, false, component);
  }

  public static ItemRvMyClientBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rv_my_client for the cast to succeed.
    return (ItemRvMyClientBinding)bind(component, view, R.layout.item_rv_my_client);
  }
}
