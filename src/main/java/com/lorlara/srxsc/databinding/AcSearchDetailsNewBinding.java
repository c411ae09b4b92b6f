/*
 * Gives typed access to the ac_search_details_new layout: a back icon, a search field and icon,
 * two TextViews, a MagicIndicator and a ViewPager2, plus one bindable click listener. Callers
 * inflate the layout or bind an existing tree, then pass a View.OnClickListener to setListener.
 * The subclass stores it in mListener and applies it to the views that use it on the next rebind.
 * getListener returns whatever was last set, or null if nothing has been.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lorlara.srxsc.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcSearchDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Backing field for the listener variable; the subclass's setListener writes it and
   * executeBindings reads it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views come in field order; the subclass picks each one from its mapped slot.
   */
  protected AcSearchDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgBack, ImageView imgSearch, MagicIndicator magic,
      TextView tvPrice, TextView tvSale, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.magic = magic;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the subclass, which stores the listener, flags it dirty, notifies observers and
   * schedules a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static AcSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<AcSearchDetailsNewBinding>inflateInternal(inflater, R.layout.ac_search_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static AcSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<AcSearchDetailsNewBinding>inflateInternal(inflater, R.layout.ac_search_details_new, null, false, component);
  }

  public static AcSearchDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the lookup to yield this type.
    return (AcSearchDetailsNewBinding)bind(component, view, R.layout.ac_search_details_new);
  }
}
