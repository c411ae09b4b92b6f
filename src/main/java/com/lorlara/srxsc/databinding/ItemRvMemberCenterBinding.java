/*
 * Exposes the seven views of the item_rv_member_center layout as final public fields, among them
 * two ShapeTextView instances and a plain View field named root. Static inflate and bind methods
 * create or wrap that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions, which pass the layout id
 * into ViewDataBinding. The constructor stores what its subclass finds and does no lookup of its
 * own.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class ItemRvMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * This field holds the child view with id root; it is not the binding's top-level view, which
   * comes from getRoot().
   */
  @NonNull
  public final View root;

  @NonNull
  public final ShapeTextView stvLook;

  @NonNull
  public final ShapeTextView stvSelect;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStoreCount;

  protected ItemRvMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, View root, ShapeTextView stvLook, ShapeTextView stvSelect, TextView tvGoodsName,
      TextView tvNum, TextView tvStoreCount) {
    // Inside this constructor, the parameter root shadows the field, so the field is set through
    // this.root below.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
    this.stvLook = stvLook;
    this.stvSelect = stvSelect;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvStoreCount = tvStoreCount;
  }

  @NonNull
  public static ItemRvMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root parameter here is the parent ViewGroup, unrelated to the root field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rv_member_center and returns its binding, cast to this class.
    return ViewDataBinding.<ItemRvMemberCenterBinding>inflateInternal(inflater, R.layout.item_rv_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned view must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMemberCenterBinding>inflateInternal(inflater, R.layout.item_rv_member_center, null, false, component);
  }

  public static ItemRvMemberCenterBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_rv_member_center.
    return (ItemRvMemberCenterBinding)bind(component, view, R.layout.item_rv_member_center);
  }
}
