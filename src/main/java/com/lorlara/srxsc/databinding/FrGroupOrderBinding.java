/*
 * Declares the binding type for the group-order layout, whose only view with an id is the
 * RecyclerView rv. The inflate overloads create fr_group_order through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class FrGroupOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * localFieldCount is forwarded unchanged; the concrete class passes 0.
   */
  protected FrGroupOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FrGroupOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGroupOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree. With false, root only
    // supplies layout params.
    return ViewDataBinding.<FrGroupOrderBinding>inflateInternal(inflater, R.layout.fr_group_order, root, attachToRoot, component);
  }

  @NonNull
  public static FrGroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGroupOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<FrGroupOrderBinding>inflateInternal(inflater, R.layout.fr_group_order, null, false, component);
  }

  public static FrGroupOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrGroupOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; it binds the given view of this layout.
    return (FrGroupOrderBinding)bind(component, view, R.layout.fr_group_order);
  }
}
