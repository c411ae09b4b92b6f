/*
 * Maps each of 66 views of a ConstraintLayout-rooted dialog layout into the fields of
 * DialogMakerMessageBinding by id. The static table pairs each view id with a slot from 1 to 66.
 * The constructor has mapBindings walk the view tree into a 67-slot array, with the root at slot
 * 0, then casts every slot to its widget type and hands them to the parent constructor in its
 * parameter order. Nothing is bound by expression, so the dirty flag only records that a first
 * rebind is due, and executeBindings just clears it.
 */
package com.lorlara.srxsc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlara.srxsc.R;

public class DialogMakerMessageBindingImpl extends DialogMakerMessageBinding {

    /**
     * No included layouts carry bindings of their own, so mapBindings gets null for the include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot. A new view needs a new index above 66, and the 67 passed
        // to mapBindings below must grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aaa, 1);
        sViewsWithIds.put(R.id.llType3, 2);
        sViewsWithIds.put(R.id.tvSure3, 3);
        sViewsWithIds.put(R.id.llType2, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.stvCancel, 6);
        sViewsWithIds.put(R.id.vLine, 7);
        sViewsWithIds.put(R.id.tvSure2, 8);
        sViewsWithIds.put(R.id.llType4, 9);
        sViewsWithIds.put(R.id.ck, 10);
        sViewsWithIds.put(R.id.tvMessage4, 11);
        sViewsWithIds.put(R.id.stvCancel1, 12);
        sViewsWithIds.put(R.id.tvSure4, 13);
        sViewsWithIds.put(R.id.llType14, 14);
        sViewsWithIds.put(R.id.tvHint14, 15);
        sViewsWithIds.put(R.id.tvPrice14, 16);
        sViewsWithIds.put(R.id.rgp14, 17);
        sViewsWithIds.put(R.id.rbA14, 18);
        sViewsWithIds.put(R.id.rbB14, 19);
        sViewsWithIds.put(R.id.stvCancel14, 20);
        sViewsWithIds.put(R.id.tvSure14, 21);
        sViewsWithIds.put(R.id.llType7, 22);
        sViewsWithIds.put(R.id.ck7, 23);
        sViewsWithIds.put(R.id.stvCancel7, 24);
        sViewsWithIds.put(R.id.tvSure7, 25);
        sViewsWithIds.put(R.id.llType6, 26);
        sViewsWithIds.put(R.id.ck6, 27);
        sViewsWithIds.put(R.id.tvMessage6, 28);
        sViewsWithIds.put(R.id.stvCancel6, 29);
        sViewsWithIds.put(R.id.tvSure6, 30);
        sViewsWithIds.put(R.id.llType9, 31);
        sViewsWithIds.put(R.id.tvCancel9, 32);
        sViewsWithIds.put(R.id.tv9, 33);
        sViewsWithIds.put(R.id.stvCancel9, 34);
        sViewsWithIds.put(R.id.tvSure9, 35);
        sViewsWithIds.put(R.id.llType15, 36);
        sViewsWithIds.put(R.id.stvCancel15, 37);
        sViewsWithIds.put(R.id.tvSure15, 38);
        sViewsWithIds.put(R.id.llType10, 39);
        sViewsWithIds.put(R.id.tvModify10, 40);
        sViewsWithIds.put(R.id.tv10, 41);
        sViewsWithIds.put(R.id.stvCancel10, 42);
        sViewsWithIds.put(R.id.tvSure10, 43);
        sViewsWithIds.put(R.id.llType1, 44);
        sViewsWithIds.put(R.id.rgb, 45);
        sViewsWithIds.put(R.id.rbA, 46);
        sViewsWithIds.put(R.id.rbB, 47);
        sViewsWithIds.put(R.id.tvSure1, 48);
        sViewsWithIds.put(R.id.llType8, 49);
        sViewsWithIds.put(R.id.tv8, 50);
        sViewsWithIds.put(R.id.tvSure8, 51);
        sViewsWithIds.put(R.id.llType11, 52);
        sViewsWithIds.put(R.id.tv11, 53);
        sViewsWithIds.put(R.id.tvSure11, 54);
        sViewsWithIds.put(R.id.llType12, 55);
        sViewsWithIds.put(R.id.tv12, 56);
        sViewsWithIds.put(R.id.tvSure12, 57);
        sViewsWithIds.put(R.id.llType13, 58);
        sViewsWithIds.put(R.id.tvHint13, 59);
        sViewsWithIds.put(R.id.tv13, 60);
        sViewsWithIds.put(R.id.rgp13, 61);
        sViewsWithIds.put(R.id.rbA13, 62);
        sViewsWithIds.put(R.id.rbB13, 63);
        sViewsWithIds.put(R.id.stvCancel3, 64);
        sViewsWithIds.put(R.id.tvSure13, 65);
        // The resource id is tv_unsubscribe, but the constructor passes this slot to the
        // tvUnsubscribe field, so field names need not match the id spelling.
        sViewsWithIds.put(R.id.tv_unsubscribe, 66);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills slots according to the table above. An id from the table that is not
     * present under root leaves its slot null.
     */
    public DialogMakerMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private DialogMakerMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.rbA maps to 46, mapBindings puts that RadioButton in bindings[46], and
        // it is passed as the 19th view argument, which the parent stores in rbA. If a slot holds
        // a view of another widget type, its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[23]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[44]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[39]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[52]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[55]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[58]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[14]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[36]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[4]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[2]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[9]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[26]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[22]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[49]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[31]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[62]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[63]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[45]
            , (android.widget.RadioGroup) bindings[61]
            , (android.widget.RadioGroup) bindings[17]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[6]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[12]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[42]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[20]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[37]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[64]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[29]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[24]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[48]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[43]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[54]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[57]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[65]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[21]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[38]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[8]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[3]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[13]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[30]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[25]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[51]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[35]
            , (android.widget.TextView) bindings[66]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root now that it has been mapped; setRootTag records this
        // binding on root so the static bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single invalidate bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in invalidateAll and executeBindings, so the flag is read
        // consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for any variableId and ignores variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
