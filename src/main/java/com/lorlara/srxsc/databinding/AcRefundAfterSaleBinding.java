/*
 * Gives typed access to the ac_refund_after_sale layout: a clearable search field with a search
 * icon, an RxTitle and a FrameLayout container. The static inflate overloads build the tree from
 * R.layout.ac_refund_after_sale, and bind wraps an existing tree. Either way, a concrete subclass
 * supplies the views through the protected constructor. The constructor stores them in final
 * fields that stay fixed for the life of the binding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.lib.widget.ClearEditText;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class AcRefundAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RxTitle rxTitle;

  /**
   * Views arrive in field order, not in the order they appear in the layout; the subclass is
   * responsible for matching each one.
   */
  protected AcRefundAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, FrameLayout fragment, ImageView imgSearch, RxTitle rxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fragment = fragment;
    this.imgSearch = imgSearch;
    this.rxTitle = rxTitle;
  }

  @NonNull
  public static AcRefundAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRefundAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AcRefundAfterSaleBinding>inflateInternal(inflater, R.layout.ac_refund_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static AcRefundAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRefundAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<AcRefundAfterSaleBinding>inflateInternal(inflater, R.layout.ac_refund_after_sale, null, false, component);
  }

  public static AcRefundAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcRefundAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_refund_after_sale tree for the lookup to yield this type.
    return (AcRefundAfterSaleBinding)bind(component, view, R.layout.ac_refund_after_sale);
  }
}
