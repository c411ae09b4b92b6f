/*
 * Binds the dialog_group_share layout, whose three text views are tvCancel, tvFriend and tvWx. The
 * static methods create the binding either by inflating the layout or by wrapping an existing
 * view. Overloads that take no component look up DataBindingUtil's default component and forward
 * to the variant that takes one. The subclass locates the views and passes them to the protected
 * constructor in parameter order.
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
import com.lorlara.srxsc.R;

public abstract class DialogGroupShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvWx;

  protected DialogGroupShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvFriend, TextView tvWx) {
    // The three TextViews arrive by position from the subclass's bindings slots 1 to 3. Reordering
    // these parameters would bind the wrong views without any compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<DialogGroupShareBinding>inflateInternal(inflater, R.layout.dialog_group_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller owns placing getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<DialogGroupShareBinding>inflateInternal(inflater, R.layout.dialog_group_share, null, false, component);
  }

  public static DialogGroupShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated dialog_group_share tree and returns the base binding cast to
    // this type.
    return (DialogGroupShareBinding)bind(component, view, R.layout.dialog_group_share);
  }
}
