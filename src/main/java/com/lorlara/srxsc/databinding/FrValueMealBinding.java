/*
 * Gives typed access to the single RecyclerView of the fr_value_meal layout. inflate creates the
 * view tree from that layout and bind wraps one that already exists. Both go through
 * ViewDataBinding helpers, with DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class FrValueMealBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView it found in the inflated tree. The field is final, so it
   * stays the same object for the binding's life.
   */
  protected FrValueMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrValueMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrValueMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fr_value_meal layout id, which
    // determines the concrete binding returned.
    return ViewDataBinding.<FrValueMealBinding>inflateInternal(inflater, R.layout.fr_value_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FrValueMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrValueMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrValueMealBinding>inflateInternal(inflater, R.layout.fr_value_meal, null, false, component);
  }

  public static FrValueMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrValueMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fr_value_meal tree.
    return (FrValueMealBinding)bind(component, view, R.layout.fr_value_meal);
  }
}
