/*
 * Exposes one image and four text views of the item_rv_my_goods layout as final public fields,
 * plus static ways to inflate that layout or wrap a view already inflated from it. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The
 * twin calls into ViewDataBinding with R.layout.item_rv_my_goods. The constructor only stores the
 * views it is given, after the base class is set up.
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
import com.lorlara.srxsc.R;

public abstract class ItemRvMyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpressSn;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvIsSelf;

  protected ItemRvMyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tvCreateTime, TextView tvExpressSn, TextView tvGoodsNum,
      TextView tvIsSelf) {
    // The local field count is passed up so the base class can size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set once here, so a binding always refers to the views it was built
    // with.
    this.img = img;
    this.tvCreateTime = tvCreateTime;
    this.tvExpressSn = tvExpressSn;
    this.tvGoodsNum = tvGoodsNum;
    this.tvIsSelf = tvIsSelf;
  }

  @NonNull
  public static ItemRvMyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_rv_my_goods and returns its binding, typed as this class.
    return ViewDataBinding.<ItemRvMyGoodsBinding>inflateInternal(inflater, R.layout.item_rv_my_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyGoodsBinding>inflateInternal(inflater, R.layout.item_rv_my_goods, null, false, component);
  }

  public static ItemRvMyGoodsBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast assumes the view came from item_rv_my_goods.
    return (ItemRvMyGoodsBinding)bind(component, view, R.layout.item_rv_my_goods);
  }
}
