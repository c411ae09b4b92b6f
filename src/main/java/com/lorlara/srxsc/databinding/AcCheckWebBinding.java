/*
 * Gives typed access to the two identified views of the ac_check_web layout, a ShapeTextView and a
 * WebView, and offers static ways to get an instance. Callers either inflate the layout fresh or
 * bind a view that was already inflated from it. Each entry point without a component argument
 * passes DataBindingUtil's default component to a deprecated overload, and that overload hands the
 * layout id to ViewDataBinding. A subclass finds the views and passes them to the protected
 * constructor; after that the final fields never change.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class AcCheckWebBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final WebView webView;

  /**
   * The two views arrive already looked up by the subclass, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected AcCheckWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvSure, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvSure = stvSure;
    this.webView = webView;
  }

  @NonNull
  public static AcCheckWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCheckWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<AcCheckWebBinding>inflateInternal(inflater, R.layout.ac_check_web, root, attachToRoot, component);
  }

  @NonNull
  public static AcCheckWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCheckWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is detached and gets no parent layout parameters.
    return ViewDataBinding.<AcCheckWebBinding>inflateInternal(inflater, R.layout.ac_check_web, null, false, component);
  }

  public static AcCheckWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AcCheckWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already holds this layout. The cast assumes the view was
    // inflated from ac_check_web.
    return (AcCheckWebBinding)bind(component, view, R.layout.ac_check_web);
  }
}
