/*
 * Wraps the ac_refund_after_sale_new layout, which exposes no view fields, so the binding offers
 * only its root view and the standard rebind calls. The inflate overloads build the tree from
 * R.layout.ac_refund_after_sale_new, and bind wraps an existing one. Both hand back the concrete
 * subclass, which passes its counts through the protected constructor.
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

public abstract class AcRefundAfterSaleNewBinding extends ViewDataBinding {
  protected AcRefundAfterSaleNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcRefundAfterSaleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRefundAfterSaleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; otherwise root is only used for
    // layout parameters.
    return ViewDataBinding.<AcRefundAfterSaleNewBinding>inflateInternal(inflater, R.layout.ac_refund_after_sale_new, root, attachToRoot, component);
  }

  @NonNull
  public static AcRefundAfterSaleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRefundAfterSaleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<AcRefundAfterSaleNewBinding>inflateInternal(inflater, R.layout.ac_refund_after_sale_new, null, false, component);
  }

  public static AcRefundAfterSaleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcRefundAfterSaleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the lookup to return this type.
    return (AcRefundAfterSaleNewBinding)bind(component, view, R.layout.ac_refund_after_sale_new);
  }
}
