/*
 * Exposes tvMessage and tvSure from the dialog_hint layout and provides static factories for the
 * binding. The inflate overloads build the layout from a LayoutInflater, optionally inside a
 * parent, while the bind overloads wrap a view tree that already exists. The variants without a
 * component fetch DataBindingUtil's default component and forward to the ones that take it.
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

public abstract class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvSure) {
    // tvMessage and tvSure are matched by position to the subclass's bindings slots 1 and 2, and
    // both are final once set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root parent and the attachToRoot flag go unchanged to the inflation, so whether the view
    // is attached is entirely up to the caller.
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root view is detached until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
  }

  public static DialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the result is cast back to this binding
    // type.
    return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
  }
}
