/*
 * Exposes the six views of the item_rv_fine_push_order layout as final public fields and gives
 * static ways to either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and calls its
 * deprecated twin, which reaches into ViewDataBinding with the layout id. The constructor only
 * stores the views its subclass passes in; it finds no views itself.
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

public abstract class ItemRvFinePushOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  protected ItemRvFinePushOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvCreateTime, TextView tvNickname, TextView tvOrderSn,
      TextView tvReward, TextView tvStatus) {
    // The local field count tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCreateTime = tvCreateTime;
    this.tvNickname = tvNickname;
    this.tvOrderSn = tvOrderSn;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemRvFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ItemRvFinePushOrderBinding>inflateInternal(inflater, R.layout.item_rv_fine_push_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvFinePushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFinePushOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvFinePushOrderBinding>inflateInternal(inflater, R.layout.item_rv_fine_push_order, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ItemRvFinePushOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvFinePushOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view, and the cast relies on the view
    // having come from item_rv_fine_push_order.
    return (ItemRvFinePushOrderBinding)bind(component, view, R.layout.item_rv_fine_push_order);
  }
}
