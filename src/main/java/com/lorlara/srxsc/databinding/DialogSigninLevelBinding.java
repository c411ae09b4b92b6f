/*
 * Gives typed access to the views of the dialog_signin_level layout (two images and a confirm
 * text) and holds one click-listener variable. inflate and bind pass this layout id to
 * ViewDataBinding, which creates the DialogSigninLevelBindingImpl subclass. That subclass
 * implements setListener and attaches the stored mListener to both the close image and the confirm
 * text, so a single handler serves both views.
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

public abstract class DialogSigninLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final TextView tvSure;

  /**
   * Written by the subclass's setListener and read in its executeBindings. It stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass has already found and cast the views. _localFieldCount is zero there, because no
   * observable fields are watched.
   */
  protected DialogSigninLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgLevel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgLevel = imgLevel;
    this.tvSure = tvSure;
  }

  /**
   * The new value only reaches the views on the pass that the subclass schedules.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static DialogSigninLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded to the binding in place of the default one.
   */
  @NonNull
  @Deprecated
  public static DialogSigninLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSigninLevelBinding>inflateInternal(inflater, R.layout.dialog_signin_level, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSigninLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSigninLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout parameters are applied to the root.
    return ViewDataBinding.<DialogSigninLevelBinding>inflateInternal(inflater, R.layout.dialog_signin_level, null, false, component);
  }

  /**
   * The view must come from dialog_signin_level, because the result is cast to this type.
   */
  public static DialogSigninLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSigninLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSigninLevelBinding)bind(component, view, R.layout.dialog_signin_level);
  }
}
