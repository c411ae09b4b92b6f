/*
 * Holds final references to the thirteen id-bearing views of the ac_my_client_new layout, with no
 * bound variable. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or the
 * base-class bind with R.layout.ac_my_client_new. Callers therefore receive
 * AcMyClientNewBindingImpl, the binding created for that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The protected constructor only stores views
 * the subclass has already cast from its bindings array.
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
import com.lorlara.lib.widget.TitleBar;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcMyClientNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshCoupon;

  @NonNull
  public final ShapeLinearLayout rlIdentity;

  @NonNull
  public final ShapeLinearLayout rlTag;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final TitleBar titleDistribution;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTag;

  /**
   * _localFieldCount is 0 when called from the subclass, because no observable is watched. The
   * views must arrive in this parameter order, which differs from their slot order.
   */
  protected AcMyClientNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile, ImageView imgClose, ImageView imgSearch, ImageView ivLeft,
      ImageView ivRight, RecyclerView recyclerView, SmartRefreshLayout refreshCoupon,
      ShapeLinearLayout rlIdentity, ShapeLinearLayout rlTag, ShapeTextView stvSearch,
      TitleBar titleDistribution, TextView tvIdentity, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.refreshCoupon = refreshCoupon;
    this.rlIdentity = rlIdentity;
    this.rlTag = rlTag;
    this.stvSearch = stvSearch;
    this.titleDistribution = titleDistribution;
    this.tvIdentity = tvIdentity;
    this.tvTag = tvTag;
  }

  @NonNull
  public static AcMyClientNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the default component. With attachToRoot true, the new root is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcMyClientNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_my_client_new and returns the binding attached to its root. The cast
    // assumes that layout is bound to this class.
    return ViewDataBinding.<AcMyClientNewBinding>inflateInternal(inflater, R.layout.ac_my_client_new, root, attachToRoot, component);
  }

  @NonNull
  public static AcMyClientNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcMyClientNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached. Its layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<AcMyClientNewBinding>inflateInternal(inflater, R.layout.ac_my_client_new, null, false, component);
  }

  public static AcMyClientNewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  public static AcMyClientNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an ac_my_client_new layout, since the lookup result
    // is cast to AcMyClientNewBinding.
    return (AcMyClientNewBinding)bind(component, view, R.layout.ac_my_client_new);
  }
}
