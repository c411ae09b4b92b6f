/*
 * Exposes the single dyView loading widget of the loading_douyin layout and provides static
 * factories that inflate that layout or bind to an existing view of it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 * Those call the library's inflateInternal or bind with R.layout.loading_douyin.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.lib.widget.DYLoadingView;
import com.lorlara.srxsc.R;

public abstract class LoadingDouyinBinding extends ViewDataBinding {
  @NonNull
  public final DYLoadingView dyView;

  /**
   * A concrete subclass passes the view it found for dyView. The field is final, so this is the
   * only place it is set.
   */
  protected LoadingDouyinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DYLoadingView dyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dyView = dyView;
  }

  /**
   * attachToRoot true adds the inflated view to root immediately. With false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static LoadingDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingDouyinBinding>inflateInternal(inflater, R.layout.loading_douyin, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view unattached and without parent
    // layout parameters.
    return ViewDataBinding.<LoadingDouyinBinding>inflateInternal(inflater, R.layout.loading_douyin, null, false, component);
  }

  public static LoadingDouyinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDouyinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing loading_douyin view instead of inflating one. The cast narrows the
    // library's general binding to this type.
    return (LoadingDouyinBinding)bind(component, view, R.layout.loading_douyin);
  }
}
