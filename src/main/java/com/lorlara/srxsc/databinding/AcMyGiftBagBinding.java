/*
 * Gives typed access to the ac_my_gift_bag layout and exposes its one RecyclerView as a public
 * field. Each static inflate or bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.ac_my_gift_bag, so the caller gets a binding built for that layout. Overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class AcMyGiftBagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected AcMyGiftBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so screens reach the list through this reference rather than by looking it up. The
    // subclass takes it from the mapped views array.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcMyGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<AcMyGiftBagBinding>inflateInternal(inflater, R.layout.ac_my_gift_bag, root, attachToRoot, component);
  }

  @NonNull
  public static AcMyGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AcMyGiftBagBinding>inflateInternal(inflater, R.layout.ac_my_gift_bag, null, false, component);
  }

  public static AcMyGiftBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyGiftBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, so the view must come from
    // ac_my_gift_bag.
    return (AcMyGiftBagBinding)bind(component, view, R.layout.ac_my_gift_bag);
  }
}
