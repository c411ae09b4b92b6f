/*
 * Holds typed references to the views of the ac_unshipped_list layout. These include a search
 * field, two check boxes, a SmartRefreshLayout, a RecyclerView, four ShapeTextView fields and two
 * summary text views. inflate creates the layout and the binding together, and bind attaches to a
 * tree already inflated from that layout. Both return a concrete subclass that fills every field
 * through the protected constructor.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ClearableEditTextWithIcon;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcUnshippedListBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain TextView, not a CheckBox, so check-state methods are not
   * reachable through it.
   */
  @NonNull
  public final TextView cbCheckAll;

  @NonNull
  public final CheckBox ckNum;

  @NonNull
  public final CheckBox ckPrice;

  @NonNull
  public final ClearableEditTextWithIcon etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final ShapeTextView stvChange;

  @NonNull
  public final ShapeTextView stvOutbound;

  @NonNull
  public final ShapeTextView stvSendItTo;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumPrice;

  protected AcUnshippedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbCheckAll, CheckBox ckNum, CheckBox ckPrice, ClearableEditTextWithIcon etSearch,
      RecyclerView recyclerView, SmartRefreshLayout srf, ShapeTextView stvChange,
      ShapeTextView stvOutbound, ShapeTextView stvSendItTo, ShapeTextView tvSearch, TextView tvSum,
      TextView tvSumPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.ckNum = ckNum;
    this.ckPrice = ckPrice;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.srf = srf;
    this.stvChange = stvChange;
    this.stvOutbound = stvOutbound;
    this.stvSendItTo = stvSendItTo;
    this.tvSearch = tvSearch;
    this.tvSum = tvSum;
    this.tvSumPrice = tvSumPrice;
  }

  @NonNull
  public static AcUnshippedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to the global DataBindingComponent. A non-null root with attachToRoot false only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcUnshippedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcUnshippedListBinding>inflateInternal(inflater, R.layout.ac_unshipped_list, root, attachToRoot, component);
  }

  @NonNull
  public static AcUnshippedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcUnshippedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<AcUnshippedListBinding>inflateInternal(inflater, R.layout.ac_unshipped_list, null, false, component);
  }

  public static AcUnshippedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUnshippedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class resolves for the view, so the view must be the root of
    // an ac_unshipped_list inflation.
    return (AcUnshippedListBinding)bind(component, view, R.layout.ac_unshipped_list);
  }
}
