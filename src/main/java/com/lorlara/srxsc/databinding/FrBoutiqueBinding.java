/*
 * Typed handle for the fr_boutique layout exposing three views: a DiscreteScrollView named
 * recyclerView, the TextView tvSure and a NoScrollWebView. All three are final fields filled once
 * by the constructor from views the subclass resolves. The static inflate and bind overloads
 * return the layout as this type, with the shorter forms supplying DataBindingUtil's default
 * component.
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
import com.lorlara.srxsc.widget.NoScrollWebView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class FrBoutiqueBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Argument order must match the casts in the subclass: recyclerView, tvSure, webView.
   */
  protected FrBoutiqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscreteScrollView recyclerView, TextView tvSure, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  @NonNull
  public static FrBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FrBoutiqueBinding>inflateInternal(inflater, R.layout.fr_boutique, root, attachToRoot, component);
  }

  @NonNull
  public static FrBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrBoutiqueBinding>inflateInternal(inflater, R.layout.fr_boutique, null, false, component);
  }

  public static FrBoutiqueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBoutiqueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fr_boutique.
    return (FrBoutiqueBinding)bind(component, view, R.layout.fr_boutique);
  }
}
