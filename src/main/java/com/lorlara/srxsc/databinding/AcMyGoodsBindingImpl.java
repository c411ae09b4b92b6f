/*
 * Copies five string values from a DetailsOfTheWarehouseBean into five unnamed text views. The
 * constructor maps the tree into a 17-slot array. Slots 6 to 16 go to the parent's named fields,
 * and slots 0 to 5 are kept here as the root and the bound texts. setBean, and setVariable with id
 * 1, mark the bean dirty and request a rebind. executeBindings then takes a copy of the flags,
 * clears them, reads the bean and sets each text. Bit 0x1 marks a new bean and 0x2 marks a full
 * invalidation, and either one runs the same refresh.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class AcMyGoodsBindingImpl extends AcMyGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with ids get entries here, at indexes 6 to 16. Indexes 0 to 5 have no entry and
    // hold the root and the five bound views.
    sViewsWithIds.put(R.id.stvUse, 6);
    sViewsWithIds.put(R.id.stvLoan, 7);
    sViewsWithIds.put(R.id.llA, 8);
    sViewsWithIds.put(R.id.llB, 9);
    sViewsWithIds.put(R.id.llC, 10);
    sViewsWithIds.put(R.id.tvAddress, 11);
    sViewsWithIds.put(R.id.stvModificationAddress, 12);
    sViewsWithIds.put(R.id.stvMore, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
    sViewsWithIds.put(R.id.ivNotOutbound, 15);
    sViewsWithIds.put(R.id.ivProcurement, 16);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final com.raltazo.mvvm.widget.ShapeTextView mboundView5;

  public AcMyGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root, five bound views and eleven views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AcMyGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not the slot numbers; for
    // example, slot 15 comes first as ivNotOutbound and slot 6 comes tenth as stvUse.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.raltazo.mvvm.widget.ShapeTextView) bindings[7]
        , (com.raltazo.mvvm.widget.ShapeTextView) bindings[12]
        , (com.raltazo.mvvm.widget.supper.ICareSuperTextView) bindings[13]
        , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Each bound view's marker tag is cleared once it has been mapped, starting with the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.raltazo.mvvm.widget.ShapeTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // The field initializer set every bit, and invalidateAll narrows this to 0x2 and schedules the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies outside the bean bit 0x1 but inside the 0x3 mask that executeBindings
        // tests, so a full invalidation also reads the bean again.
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
    // Id 1 is the bean. Any other id returns false to tell the caller this binding has no such
    // variable, and a value of the wrong type fails at the cast.
    if (1 == variableId) {
      setBean((com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setBean(@Nullable com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Setting bit 0x1 makes hasPendingBindings return true until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about id 1, the same id setVariable accepts for the bean.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed inside one lock, so a setBean during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.lorlara.srxsc.entity.DetailsOfTheWarehouseBean bean = mBean;
    java.lang.String beanSelfGoodsNum = null;
    java.lang.String beanMoney = null;
    java.lang.String beanOthersGoodsNum = null;
    java.lang.String beanEndTime = null;
    java.lang.String beanSurplusGoodsNum = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean all five strings stay null, so each text below is cleared.
            if (bean != null) {
                // read bean.selfGoodsNum
                beanSelfGoodsNum = bean.getSelfGoodsNum();
                // read bean.money
                beanMoney = bean.getMoney();
                // read bean.othersGoodsNum
                beanOthersGoodsNum = bean.getOthersGoodsNum();
                // read bean.end_time
                beanEndTime = bean.getEnd_time();
                // read bean.surplusGoodsNum
                beanSurplusGoodsNum = bean.getSurplusGoodsNum();
            }
    }
    // For example, after setBean the flags are 0x1, and 0x1 & 0x3 = 1, so all five texts are
    // rewritten; after a pass the flags are 0 and nothing is set.
    if ((dirtyFlags & 0x3L) != 0) {

        // Order of the bound views: 1 shows money, 2 the surplus count, 3 the own count, 4 the
        // others' count and 5 the end time.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanMoney);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSurplusGoodsNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanSelfGoodsNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanOthersGoodsNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanEndTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
    flag mapping end*/
}
