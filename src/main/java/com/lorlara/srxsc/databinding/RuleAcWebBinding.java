/*
 * Exposes the ProgressWebView of the rule_ac_web layout as the webView field and provides static
 * factories that inflate rule_ac_web or bind an existing view of it. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the ones that
 * take a component. Those call the library's inflateInternal or bind with R.layout.rule_ac_web.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.lib.widget.ProgressWebView;
import com.lorlara.srxsc.R;

public abstract class RuleAcWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWebView webView;

  /**
   * A subclass passes the web view it located, and it is stored once in the final field.
   */
  protected RuleAcWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * attachToRoot true adds the inflated layout to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static RuleAcWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleAcWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RuleAcWebBinding>inflateInternal(inflater, R.layout.rule_ac_web, root, attachToRoot, component);
  }

  @NonNull
  public static RuleAcWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleAcWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view for the caller to place.
    return ViewDataBinding.<RuleAcWebBinding>inflateInternal(inflater, R.layout.rule_ac_web, null, false, component);
  }

  public static RuleAcWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleAcWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing rule_ac_web view. The cast narrows the library's general binding to this
    // type.
    return (RuleAcWebBinding)bind(component, view, R.layout.rule_ac_web);
  }
}
