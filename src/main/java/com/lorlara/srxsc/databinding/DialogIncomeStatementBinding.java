/*
 * Typed entry points for the dialog_income_statement layout. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that one layout resource, and the
 * result is cast to this type. The layout exposes no views or variables here, so callers get only
 * the root view and the standard rebind machinery.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogIncomeStatementBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass built for this layout can create it; the local field count is
   * passed straight through.
   */
  protected DialogIncomeStatementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogIncomeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIncomeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIncomeStatementBinding>inflateInternal(inflater, R.layout.dialog_income_statement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncomeStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIncomeStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached and the caller must
    // place it in a dialog or container.
    return ViewDataBinding.<DialogIncomeStatementBinding>inflateInternal(inflater, R.layout.dialog_income_statement, null, false, component);
  }

  public static DialogIncomeStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIncomeStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIncomeStatementBinding)bind(component, view, R.layout.dialog_income_statement);
  }
}
