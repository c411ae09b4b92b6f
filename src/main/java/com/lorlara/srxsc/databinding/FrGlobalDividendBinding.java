/*
 * Declares the binding type for the global-dividend layout, with six views: a search field, a
 * select icon, a list, a ShapeTextView and two text views. The static inflate overloads inflate
 * fr_global_dividend through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from that layout. Overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class FrGlobalDividendBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ShapeTextView, so the view at this id must be of that class, or the cast in the
   * concrete binding fails.
   */
  @NonNull
  public final ShapeTextView stvSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * localFieldCount sizes the parent's observed-field tracking; the concrete class passes 0.
   */
  protected FrGlobalDividendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, ImageView ivSelect, RecyclerView recyclerView, ShapeTextView stvSelect,
      TextView tvSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.stvSelect = stvSelect;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FrGlobalDividendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGlobalDividendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root. Otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<FrGlobalDividendBinding>inflateInternal(inflater, R.layout.fr_global_dividend, root, attachToRoot, component);
  }

  @NonNull
  public static FrGlobalDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGlobalDividendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view is returned without parent-derived layout params.
    return ViewDataBinding.<FrGlobalDividendBinding>inflateInternal(inflater, R.layout.fr_global_dividend, null, false, component);
  }

  public static FrGlobalDividendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrGlobalDividendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrGlobalDividendBinding)bind(component, view, R.layout.fr_global_dividend);
  }
}
