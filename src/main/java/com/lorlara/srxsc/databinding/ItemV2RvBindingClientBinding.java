/*
 * Declares the three typed view fields of item_v2_rv_binding_client and the static ways to obtain
 * them. The inflate overloads build the layout through ViewDataBinding.inflateInternal, while bind
 * wraps a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default one, and the concrete subclass fills the fields through the protected constructor.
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

public abstract class ItemV2RvBindingClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive already
   * cast, and the final fields are set only here.
   */
  protected ItemV2RvBindingClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemV2RvBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemV2RvBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemV2RvBindingClientBinding>inflateInternal(inflater, R.layout.item_v2_rv_binding_client, root, attachToRoot, component);
  }

  @NonNull
  public static ItemV2RvBindingClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemV2RvBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemV2RvBindingClientBinding>inflateInternal(inflater, R.layout.item_v2_rv_binding_client, null, false, component);
  }

  public static ItemV2RvBindingClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemV2RvBindingClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_v2_rv_binding_client. The layout id tells the library
    // which binding to create, and the result is cast to this type.
    return (ItemV2RvBindingClientBinding)bind(component, view, R.layout.item_v2_rv_binding_client);
  }
}
