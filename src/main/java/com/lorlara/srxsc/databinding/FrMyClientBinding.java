/*
 * Declares the three view handles of the fr_my_client layout, an ImageView, a RecyclerView and a
 * TextView, plus the static factories that inflate that layout or attach to a view already
 * inflated from it. No bindable variable is declared, so callers only read the view fields. The
 * overloads without a component pass DataBindingUtil's default component on, and every path ends
 * in ViewDataBinding with R.layout.fr_my_client.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class FrMyClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelect;

  /**
   * Stores the views handed over by the subclass in final fields; they stay the same for the life
   * of the binding.
   */
  protected FrMyClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, RecyclerView recyclerView, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FrMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMyClientBinding>inflateInternal(inflater, R.layout.fr_my_client, root, attachToRoot, component);
  }

  @NonNull
  public static FrMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FrMyClientBinding>inflateInternal(inflater, R.layout.fr_my_client, null, false, component);
  }

  public static FrMyClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fr_my_client, since the lookup's result is cast to this type.
    return (FrMyClientBinding)bind(component, view, R.layout.fr_my_client);
  }
}
