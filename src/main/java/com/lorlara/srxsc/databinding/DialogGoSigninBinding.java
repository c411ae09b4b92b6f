/*
 * Typed binding for dialog_go_signin that exposes four views and one bindable variable, a
 * View.OnClickListener. Callers set the listener through the abstract setListener, which a
 * subclass implements to store mListener and schedule the views to pick it up. getListener returns
 * the stored value, which is null until set. Instances come from the inflate and bind factories,
 * whose component-free overloads forward DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogGoSigninBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDialogDismiss;

  @NonNull
  public final ImageView imgSignInScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogGoSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDialogDismiss, ImageView imgSignInScore, TextView tvScore, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDialogDismiss = imgDialogDismiss;
    this.imgSignInScore = imgSignInScore;
    this.tvScore = tvScore;
    this.tvSure = tvSure;
  }

  /**
   * Abstract so the concrete class can mark the listener dirty and request a rebind, in addition
   * to storing it.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns whatever was last set, even before the views have been rebound with it.
    return mListener;
  }

  @NonNull
  public static DialogGoSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoSigninBinding>inflateInternal(inflater, R.layout.dialog_go_signin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGoSigninBinding>inflateInternal(inflater, R.layout.dialog_go_signin, null, false, component);
  }

  public static DialogGoSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoSigninBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoSigninBinding)bind(component, view, R.layout.dialog_go_signin);
  }
}
