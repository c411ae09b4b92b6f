/*
 * Declares the binding type for the fine-push-order layout, exposing the eight views with ids: two
 * images, two linear layouts, a list and three text views. The static inflate methods forward to
 * ViewDataBinding with the fr_fine_push_order layout, and the bind methods wrap an existing view
 * of that layout. Overloads without a component use DataBindingUtil's default. No variables are
 * declared, so callers set the views' content directly.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class FrFinePushOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stvRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTimes;

  /**
   * Each view reference is stored once in a final field, so a binding never points at another view
   * later.
   */
  protected FrFinePushOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, LinearLayout llLeft, LinearLayout llRight,
      RecyclerView recyclerView, TextView stvRight, TextView tvLeft, TextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.stvRight = stvRight;
    this.tvLeft = tvLeft;
    this.tvTimes = tvTimes;
  }

  @NonNull
  public static FrFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FrFinePushOrderBinding>inflateInternal(inflater, R.layout.fr_fine_push_order, root, attachToRoot, component);
  }

  @NonNull
  public static FrFinePushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrFinePushOrderBinding>inflateInternal(inflater, R.layout.fr_fine_push_order, null, false, component);
  }

  public static FrFinePushOrderBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFinePushOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, without inflating again.
    return (FrFinePushOrderBinding)bind(component, view, R.layout.fr_fine_push_order);
  }
}
