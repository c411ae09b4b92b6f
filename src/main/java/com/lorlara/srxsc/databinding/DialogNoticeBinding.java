/*
 * Abstract binding for dialog_notice exposing two text views, tvSure and tvYuanwen, with no
 * bindable variables. Its static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_notice. The concrete subclass fills the two fields
 * through the protected constructor, so callers set text and click handlers on the views directly.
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

public abstract class DialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYuanwen;

  /**
   * tvSure comes before tvYuanwen here, though the concrete subclass maps tvYuanwen to slot 1 and
   * tvSure to slot 2.
   */
  protected DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSure, TextView tvYuanwen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
    this.tvYuanwen = tvYuanwen;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, null, false, component);
  }

  public static DialogNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be an inflated dialog_notice root, as the result is cast straight to this
    // type.
    return (DialogNoticeBinding)bind(component, view, R.layout.dialog_notice);
  }
}
