/*
 * Typed access to the close, message and confirm text views of dialog_login_hint_new. It has the
 * same shape as the dialog_login_hint binding but is tied to its own layout resource. Every
 * inflate and bind overload passes that resource id to ViewDataBinding, and the three fields are
 * set once in the constructor.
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

public abstract class DialogLoginHintNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments are stored in declaration order, so a subclass must pass the close, message and
   * confirm views in that order.
   */
  protected DialogLoginHintNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvMessage, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogLoginHintNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginHintNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginHintNewBinding>inflateInternal(inflater, R.layout.dialog_login_hint_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginHintNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with a null parent, so the returned root has no layout parameters
    // from a container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginHintNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginHintNewBinding>inflateInternal(inflater, R.layout.dialog_login_hint_new, null, false, component);
  }

  public static DialogLoginHintNewBinding bind(@NonNull View view) {
    // Resolves the default component at call time, so a component installed later applies to later
    // calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginHintNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginHintNewBinding)bind(component, view, R.layout.dialog_login_hint_new);
  }
}
