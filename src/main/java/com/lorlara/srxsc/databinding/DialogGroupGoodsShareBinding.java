/*
 * Gives typed access to the eleven views of the dialog_group_goods_share layout: two ImageViews,
 * eight TextViews and one plain View. It also offers static ways to create the binding. inflate
 * builds the layout from a LayoutInflater, with or without a parent, while bind wraps a view tree
 * that already exists. The short overloads fill in DataBindingUtil's default component and
 * delegate, so every route hands the same layout id to ViewDataBinding. The subclass passes the
 * views it finds to the protected constructor, which keeps each one in a final field.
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

public abstract class DialogGroupGoodsShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View viewShare;

  protected DialogGroupGoodsShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivQrCode, TextView tvCancel, TextView tvFriend,
      TextView tvPoster, TextView tvPrice, TextView tvPrice1, TextView tvTitle, TextView tvType,
      TextView tvWx, View viewShare) {
    // The subclass supplies ivImage through viewShare by position, not by name. Swapping two
    // TextView parameters here would still compile but would bind the wrong views, so this order
    // must match the order of its bindings slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvPoster = tvPoster;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWx = tvWx;
    this.viewShare = viewShare;
  }

  @NonNull
  public static DialogGroupGoodsShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupGoodsShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent. When attachToRoot is false, the parent only provides
    // layout parameters and the view is returned unattached.
    return ViewDataBinding.<DialogGroupGoodsShareBinding>inflateInternal(inflater, R.layout.dialog_group_goods_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupGoodsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupGoodsShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes have no container to apply them until
    // the view is added somewhere.
    return ViewDataBinding.<DialogGroupGoodsShareBinding>inflateInternal(inflater, R.layout.dialog_group_goods_share, null, false, component);
  }

  public static DialogGroupGoodsShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupGoodsShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing tree instead of inflating one, then casts the result back to this
    // class.
    return (DialogGroupGoodsShareBinding)bind(component, view, R.layout.dialog_group_goods_share);
  }
}
