/*
 * Gives typed access to the views of the fr_v2_my_client layout: a mobile-number input, search and
 * filter controls, and a RecyclerView inside a refresh container. A binding is made by inflating
 * that layout or by binding to a view already inflated from it. Every factory overload ends in
 * inflateInternal or bind with R.layout.fr_v2_my_client, the shorter ones adding DataBindingUtil's
 * default component. The ten views are set once in the constructor and never change.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FrV2MyClientBinding extends ViewDataBinding {
  /**
   * A plain EditText, so input constraints depend on the layout's attributes and any listeners the
   * caller adds.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout container; it is named for coupons but declared as the refresh layout of
   * this screen.
   */
  @NonNull
  public final SmartRefreshLayout refreshCoupon;

  /**
   * Both rlIdentity and rlTag are ShapeLinearLayouts despite the rl prefix, so
   * RelativeLayout-specific calls do not apply.
   */
  @NonNull
  public final ShapeLinearLayout rlIdentity;

  @NonNull
  public final ShapeLinearLayout rlTag;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTag;

  /**
   * Order matters because several parameters share a type: ivLeft and ivRight are ImageView,
   * rlIdentity and rlTag are ShapeLinearLayout, and tvIdentity and tvTag are TextView. Swapping
   * either pair compiles but mis-wires the fields.
   */
  protected FrV2MyClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile, ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView,
      SmartRefreshLayout refreshCoupon, ShapeLinearLayout rlIdentity, ShapeLinearLayout rlTag,
      ShapeTextView stvSearch, TextView tvIdentity, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.refreshCoupon = refreshCoupon;
    this.rlIdentity = rlIdentity;
    this.rlTag = rlTag;
    this.stvSearch = stvSearch;
    this.tvIdentity = tvIdentity;
    this.tvTag = tvTag;
  }

  @NonNull
  public static FrV2MyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, using whatever default component
    // DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrV2MyClientBinding>inflateInternal(inflater, R.layout.fr_v2_my_client, root, attachToRoot, component);
  }

  @NonNull
  public static FrV2MyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the returned root itself.
    return ViewDataBinding.<FrV2MyClientBinding>inflateInternal(inflater, R.layout.fr_v2_my_client, null, false, component);
  }

  @NonNull
  public static FrV2MyClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrV2MyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an fr_v2_my_client hierarchy, and the result is cast to this
    // binding type.
    return (FrV2MyClientBinding)bind(component, view, R.layout.fr_v2_my_client);
  }
}
