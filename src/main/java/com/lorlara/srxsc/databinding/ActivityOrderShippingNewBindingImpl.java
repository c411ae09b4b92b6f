/*
 * Maps the order-shipping layout's view tree onto the typed fields of its superclass. mapBindings
 * walks the root once and fills a 36-slot array. Slot 0 is the root LinearLayout, and slots 1 to
 * 35 come from the sViewsWithIds table, whose keys mapBindings matches against view ids. The
 * private constructor then casts each slot and passes it to the superclass. As in the other
 * bindings here, mDirtyFlags under the instance lock is the only state. invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public class ActivityOrderShippingNewBindingImpl extends ActivityOrderShippingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296874, 1);
        sViewsWithIds.put(2131297306, 2);
        sViewsWithIds.put(2131298436, 3);
        sViewsWithIds.put(2131299105, 4);
        sViewsWithIds.put(2131296863, 5);
        sViewsWithIds.put(2131297128, 6);
        sViewsWithIds.put(2131298995, 7);
        sViewsWithIds.put(2131298407, 8);
        sViewsWithIds.put(2131298996, 9);
        // Example of key to slot to field: rlTransportation maps to slot 10, and the private
        // constructor passes bindings[10] as the rlTransportation RelativeLayout. The same holds
        // for ll02 at 14 and line06 at 34.
        sViewsWithIds.put(R.id.rlTransportation, 10);
        sViewsWithIds.put(2131298947, 11);
        sViewsWithIds.put(2131298600, 12);
        sViewsWithIds.put(2131298997, 13);
        sViewsWithIds.put(R.id.ll02, 14);
        sViewsWithIds.put(R.id.tvLine, 15);
        sViewsWithIds.put(2131298993, 16);
        sViewsWithIds.put(2131298994, 17);
        sViewsWithIds.put(2131298599, 18);
        sViewsWithIds.put(2131296527, 19);
        sViewsWithIds.put(2131298270, 20);
        sViewsWithIds.put(2131298907, 21);
        sViewsWithIds.put(2131298908, 22);
        sViewsWithIds.put(R.id.line05, 23);
        sViewsWithIds.put(2131298452, 24);
        sViewsWithIds.put(R.id.llImg, 25);
        sViewsWithIds.put(2131297131, 26);
        sViewsWithIds.put(2131299010, 27);
        sViewsWithIds.put(2131298356, 28);
        sViewsWithIds.put(2131299006, 29);
        sViewsWithIds.put(2131297714, 30);
        sViewsWithIds.put(R.id.orderNumberTitle, 31);
        sViewsWithIds.put(2131297572, 32);
        sViewsWithIds.put(2131296765, 33);
        sViewsWithIds.put(R.id.line06, 34);
        sViewsWithIds.put(2131298432, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderShippingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root slot plus the 35 table entries, and it must stay above the largest slot
        // value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityOrderShippingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the indices jump
        // around. Each cast must match the view's real class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[5]
            , (com.lorlara.lib.widget.ProgressWebView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings, which has no
        // views to update.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with calls from other
            // threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
