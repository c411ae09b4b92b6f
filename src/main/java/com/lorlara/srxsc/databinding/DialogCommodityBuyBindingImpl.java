/*
 * Concrete binding for dialog_commodity_buy. mapBindings walks the inflated tree into a ten-slot
 * array, with slot 0 for the root ShapeLinearLayout and slots 1 to 9 assigned by sViewsWithIds.
 * The private constructor reorders those slots into the parent's alphabetical parameter list. The
 * bean reaches the binding either directly through setBean or through setVariable with variable id
 * 1. executeBindings currently only clears the dirty flag that invalidateAll sets.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean;

public class DialogCommodityBuyBindingImpl extends DialogCommodityBuyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the order of the views in the layout. For example, R.id.llContent sits
    // in slot 6 even though it is the second constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tvPrice, 2);
    sViewsWithIds.put(R.id.tv_store_count, 3);
    sViewsWithIds.put(R.id.tv_market_price, 4);
    sViewsWithIds.put(R.id.tvSpec, 5);
    sViewsWithIds.put(R.id.llContent, 6);
    sViewsWithIds.put(R.id.view, 7);
    sViewsWithIds.put(R.id.numberView, 8);
    sViewsWithIds.put(R.id.tvSure, 9);
  }
  @NonNull
  private final com.raltazo.mvvm.widget.ShapeLinearLayout rootLayout;

  public DialogCommodityBuyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 10 is one more than the highest slot, 9, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogCommodityBuyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Pairs each slot with its parameter. For example, bindings[4] is tv_market_price, passed as
    // tvMarketPrice, and bindings[2] is tvPrice. Changing a slot in sViewsWithIds without updating
    // the matching cast here misassigns views.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (com.lorlara.srxsc.widget.NumberView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.raltazo.mvvm.widget.ShapeTextView) bindings[9]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[0];
    // Clears the root tag that mapBindings consumed. setRootTag then stores this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the field's initial all-ones value with 0x2 and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flag to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so a caller setting the same variable on several bindings can tell
    // which ones accepted it. A non-null value that is not a PurchaseGoodsDetailBean fails the
    // cast with ClassCastException.
    switch (variableId) {
        // binding variable id of "bean"
        case 1 :
          setBean((com.lorlara.srxsc.entity.PurchaseGoodsDetailBean) variable);
          break;
        default:
          variableSet = false;
            break;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setBean(@Nullable PurchaseGoodsDetailBean bean) {
    // Only stores the reference for getBean. It neither sets a dirty bit nor requests a rebind.
    this.mBean = bean;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
