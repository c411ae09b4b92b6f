/*
 * Typed handle for the fr_development_agency layout; it exposes nothing beyond the root view. Its
 * static inflate and bind methods return the layout as this type, and the overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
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

public abstract class FrDevelopmentAgencyBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach ViewDataBinding; there are no view fields to
   * assign.
   */
  protected FrDevelopmentAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FrDevelopmentAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDevelopmentAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates with this layout's id; attachToRoot decides whether the result is already a child
    // of root.
    return ViewDataBinding.<FrDevelopmentAgencyBinding>inflateInternal(inflater, R.layout.fr_development_agency, root, attachToRoot, component);
  }

  @NonNull
  public static FrDevelopmentAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrDevelopmentAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrDevelopmentAgencyBinding>inflateInternal(inflater, R.layout.fr_development_agency, null, false, component);
  }

  public static FrDevelopmentAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDevelopmentAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an fr_development_agency layout.
    return (FrDevelopmentAgencyBinding)bind(component, view, R.layout.fr_development_agency);
  }
}
