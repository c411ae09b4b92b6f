/*
 * Concrete binding for dialog_edit_tag. mapBindings fills a five-slot array from the inflated
 * tree, with slot 0 for the root ConstraintLayout and slots 1 to 4 taken from sViewsWithIds. The
 * private constructor casts those slots into the parent's fields. The layout declares no
 * variables, so the class only keeps a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class DialogEditTagBindingImpl extends DialogEditTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Here the slot order matches the constructor's parameter order, for example R.id.tag in slot
    // 3 goes to the tag parameter. A new view needs slot 5 and a count of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aaa, 1);
    sViewsWithIds.put(R.id.llType8, 2);
    sViewsWithIds.put(R.id.tag, 3);
    sViewsWithIds.put(R.id.tvSure, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogEditTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 is the highest slot, 4, plus one, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogEditTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[2]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
        , (com.raltazo.mvvm.widget.ShapeTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read. setRootTag then stores this binding on the root so it
    // can be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag means a rebind was requested and executeBindings has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flag under the same lock that invalidateAll uses, so a concurrent invalidate
        // is not lost halfway through.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
