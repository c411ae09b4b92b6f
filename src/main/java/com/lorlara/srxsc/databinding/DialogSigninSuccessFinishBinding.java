/*
 * Gives typed access to the views of the dialog_signin_success_finish layout (a generic view, a
 * score text and a confirm text) and holds one click-listener variable. inflate and bind pass the
 * layout id to ViewDataBinding, which creates the DialogSigninSuccessFinishBindingImpl subclass.
 * That subclass implements setListener and puts the stored mListener on both renewal and tvSure.
 * tvSuccessScore gets no binding, so callers set its text directly.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogSigninSuccessFinishBinding extends ViewDataBinding {
  @NonNull
  public final View renewal;

  @NonNull
  public final TextView tvSuccessScore;

  @NonNull
  public final TextView tvSure;

  /**
   * Set through the subclass's setListener and read in its executeBindings. It is null until then.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views come already found and cast from the subclass, which passes zero observable fields.
   */
  protected DialogSigninSuccessFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View renewal, TextView tvSuccessScore, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renewal = renewal;
    this.tvSuccessScore = tvSuccessScore;
    this.tvSure = tvSure;
  }

  /**
   * The stored value reaches the views only on the rebind the subclass schedules.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogSigninSuccessFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to the binding in place of the default.
   */
  @NonNull
  @Deprecated
  public static DialogSigninSuccessFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSigninSuccessFinishBinding>inflateInternal(inflater, R.layout.dialog_signin_success_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSigninSuccessFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSigninSuccessFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout parameters are applied.
    return ViewDataBinding.<DialogSigninSuccessFinishBinding>inflateInternal(inflater, R.layout.dialog_signin_success_finish, null, false, component);
  }

  /**
   * The view must be inflated from dialog_signin_success_finish, because the result is cast to
   * this type.
   */
  public static DialogSigninSuccessFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSigninSuccessFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSigninSuccessFinishBinding)bind(component, view, R.layout.dialog_signin_success_finish);
  }
}
