/*
 * Typed access to dialog_order_transport: two image views, imgKD and imgZT, plus one bindable
 * click listener that the subclass applies to both. getListener returns the stored value and
 * setListener is left abstract. Every inflate and bind overload passes that layout resource to
 * ViewDataBinding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogOrderTransportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgKD;

  @NonNull
  public final ImageView imgZT;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The two image views are assigned in argument order, so imgKD must come first.
   */
  protected DialogOrderTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgKD, ImageView imgZT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgKD = imgKD;
    this.imgZT = imgZT;
  }

  /**
   * The only way to change which handler the two images use; the change takes effect on the next
   * bindings pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOrderTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderTransportBinding>inflateInternal(inflater, R.layout.dialog_order_transport, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must place the returned root.
    return ViewDataBinding.<DialogOrderTransportBinding>inflateInternal(inflater, R.layout.dialog_order_transport, null, false, component);
  }

  public static DialogOrderTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderTransportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOrderTransportBinding)bind(component, view, R.layout.dialog_order_transport);
  }
}
