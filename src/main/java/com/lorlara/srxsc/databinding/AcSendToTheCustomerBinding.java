/*
 * Typed access to the six id-bearing views of the ac_send_to_the_customer layout: a title bar, a
 * RecyclerView and four TextViews. Instances come either from the static inflate overloads, which
 * inflate the layout, or from bind, which wraps a root that is already inflated. Every path
 * forwards to ViewDataBinding with this layout's id, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class AcSendToTheCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cbCheckAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the views exactly as received. cbCheckAll is typed TextView here, so the view under
   * that id must be a TextView or a subclass of it for the subclass's cast to hold.
   */
  protected AcSendToTheCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbCheckAll, RecyclerView recyclerView, RxTitle rxTitle, TextView tvPrice,
      TextView tvSum, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.recyclerView = recyclerView;
    this.rxTitle = rxTitle;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvSure = tvSure;
  }

  @NonNull
  public static AcSendToTheCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSendToTheCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AcSendToTheCustomerBinding>inflateInternal(inflater, R.layout.ac_send_to_the_customer, root, attachToRoot, component);
  }

  @NonNull
  public static AcSendToTheCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSendToTheCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<AcSendToTheCustomerBinding>inflateInternal(inflater, R.layout.ac_send_to_the_customer, null, false, component);
  }

  public static AcSendToTheCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSendToTheCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root; the layout id selects which binding class is built for it.
    return (AcSendToTheCustomerBinding)bind(component, view, R.layout.ac_send_to_the_customer);
  }
}
