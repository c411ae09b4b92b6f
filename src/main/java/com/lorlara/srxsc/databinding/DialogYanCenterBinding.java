/*
 * Gives typed access to the views of the dialog_yan_center layout (a warning image, title and
 * content texts, close and confirm texts, and a divider view) and holds one click-listener
 * variable. inflate and bind pass this layout id to ViewDataBinding, which creates the binding of
 * this type. setListener is abstract. The concrete subclass stores the value in mListener and
 * decides which of these views receive it on its binding pass.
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

public abstract class DialogYanCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPSWContent;

  @NonNull
  public final TextView tvPSWTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed only as View, so it exposes no widget-specific methods.
   */
  @NonNull
  public final View vLine;

  /**
   * Protected so the concrete subclass can write it in setListener. getListener returns it as is,
   * so it is null until set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views are passed in already cast and assigned once, so each field always refers to the
   * same view for the binding's lifetime.
   */
  protected DialogYanCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWarn, TextView tvClose, TextView tvPSWContent, TextView tvPSWTitle,
      TextView tvSure, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWarn = imgWarn;
    this.tvClose = tvClose;
    this.tvPSWContent = tvPSWContent;
    this.tvPSWTitle = tvPSWTitle;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  /**
   * The concrete subclass implements this and decides when and where the listener is applied.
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
  public static DialogYanCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed to the binding instead of the default.
   */
  @NonNull
  @Deprecated
  public static DialogYanCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYanCenterBinding>inflateInternal(inflater, R.layout.dialog_yan_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYanCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYanCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout parameters are applied to the root.
    return ViewDataBinding.<DialogYanCenterBinding>inflateInternal(inflater, R.layout.dialog_yan_center, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_yan_center, because the result is cast to this
   * type.
   */
  public static DialogYanCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYanCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYanCenterBinding)bind(component, view, R.layout.dialog_yan_center);
  }
}
