/*
 * Gives typed access to the ac_my_goods layout: eleven views as public fields plus one bindable
 * DetailsOfTheWarehouseBean. Callers get an instance from the inflate or bind factories, which all
 * resolve to ViewDataBinding with R.layout.ac_my_goods. They then push data with setBean. The
 * subclass stores the bean in mBean and writes its values into the layout's text views on the next
 * rebind. getBean returns the value last set, or null before any call.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.raltazo.mvvm.widget.supper.ICareSuperTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean;

public abstract class AcMyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotOutbound;
  @NonNull
  public final ImageView ivProcurement;
  @NonNull
  public final LinearLayoutCompat llA;
  @NonNull
  public final LinearLayoutCompat llB;
  @NonNull
  public final LinearLayoutCompat llC;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ShapeTextView stvLoan;
  @NonNull
  public final ShapeTextView stvModificationAddress;
  @NonNull
  public final ICareSuperTextView stvMore;
  @NonNull
  public final ShapeTextView stvUse;
  @NonNull
  public final TextView tvAddress;
  /**
   * Holds the last bean given to setBean. It is protected so the subclass can assign it and read
   * it while binding.
   */
  @Bindable
  protected DetailsOfTheWarehouseBean mBean;

  protected AcMyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotOutbound, ImageView ivProcurement, LinearLayoutCompat llA,
      LinearLayoutCompat llB, LinearLayoutCompat llC, RecyclerView recyclerView,
      ShapeTextView stvLoan, ShapeTextView stvModificationAddress, ICareSuperTextView stvMore,
      ShapeTextView stvUse, TextView tvAddress) {
    // _localFieldCount is the number of observed fields the subclass tracks, and the subclass here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotOutbound = ivNotOutbound;
    this.ivProcurement = ivProcurement;
    this.llA = llA;
    this.llB = llB;
    this.llC = llC;
    this.recyclerView = recyclerView;
    this.stvLoan = stvLoan;
    this.stvModificationAddress = stvModificationAddress;
    this.stvMore = stvMore;
    this.stvUse = stvUse;
    // All eleven references come from the subclass's views array and stay fixed for the life of
    // the binding.
    this.tvAddress = tvAddress;
  }

  /**
   * Implementations store the value in mBean and schedule a rebind, so the views update on the
   * next pass rather than at once. Passing null clears the bound texts on that pass.
   */
  public abstract void setBean(@Nullable DetailsOfTheWarehouseBean Bean);

  @Nullable
  public DetailsOfTheWarehouseBean getBean() {
    // Returns null until setBean has been called, so readers must handle a missing bean.
    return mBean;
  }

  @NonNull
  public static AcMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<AcMyGoodsBinding>inflateInternal(inflater, R.layout.ac_my_goods, root, attachToRoot, component);
  }

  @NonNull
  public static AcMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AcMyGoodsBinding>inflateInternal(inflater, R.layout.ac_my_goods, null, false, component);
  }

  public static AcMyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, so the view must come from
    // ac_my_goods.
    return (AcMyGoodsBinding)bind(component, view, R.layout.ac_my_goods);
  }
}
