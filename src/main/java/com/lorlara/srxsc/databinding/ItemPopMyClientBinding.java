/*
 * Base binding for item_pop_my_client, which exposes three RecyclerViews named recycler,
 * recyclerView and rv, each assigned once by the constructor. The inflate overloads build the view
 * tree from R.layout.item_pop_my_client, and bind wraps a tree that already exists. In every case
 * the library picks the concrete subclass by that layout id, and the shorter overloads fill in the
 * default binding component.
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

public abstract class ItemPopMyClientBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The three RecyclerViews arrive in the order recycler, recyclerView, rv, the same order as
   * binding slots 1 to 3 in ItemPopMyClientBindingImpl.
   */
  protected ItemPopMyClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, RecyclerView recyclerView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.rv = rv;
  }

  @NonNull
  public static ItemPopMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload, which carries out the inflation with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopMyClientBinding>inflateInternal(inflater, R.layout.item_pop_my_client, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopMyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemPopMyClientBinding>inflateInternal(inflater, R.layout.item_pop_my_client, null, false, component);
  }

  public static ItemPopMyClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopMyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an item_pop_my_client tree.
    return (ItemPopMyClientBinding)bind(component, view, R.layout.item_pop_my_client);
  }
}
