/*
 * Declares the views of the purchase note layout, plus static factories that inflate
 * R.layout.ac_purchase_note or bind an already inflated copy and cast the result to this type. It
 * declares no bindable variable, so it only holds view references, set once in the constructor.
 * Filling those views and reacting to them is left to whoever uses the binding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ClearableEditTextWithIcon;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcPurchaseNoteBinding extends ViewDataBinding {
    /**
     * cbCheckAll is typed TextView, so it has no checked state through this field.
     */
    @NonNull
    public final TextView cbCheckAll;
    /**
     * ckNum and ckPrice are CheckBoxes and rbA and rbB are RadioButtons; the fields hold only
     * references, so listeners and checked state belong to the caller.
     */
    @NonNull
    public final CheckBox ckNum;
    @NonNull
    public final CheckBox ckPrice;
    @NonNull
    public final ClearableEditTextWithIcon etSearch;
    @NonNull
    public final RadioButton rbA;
    @NonNull
    public final RadioButton rbB;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup rgb;
    @NonNull
    public final SmartRefreshLayout srf;
    @NonNull
    public final ShapeTextView stvDel;
    @NonNull
    public final ShapeTextView tvSearch;
    @NonNull
    public final TextView tvSum;
    @NonNull
    public final TextView tvSumPrice;
    @NonNull
    public final ShapeTextView tvSure;

    /**
     * Every view parameter is stored exactly as passed; the subclass supplies them from its mapped
     * bindings array.
     */
    protected AcPurchaseNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cbCheckAll, CheckBox ckNum,
        CheckBox ckPrice, ClearableEditTextWithIcon etSearch, RadioButton rbA, RadioButton rbB, RecyclerView recyclerView,
        RadioGroup rgb, SmartRefreshLayout srf, ShapeTextView stvDel, ShapeTextView tvSearch, TextView tvSum, TextView tvSumPrice,
        ShapeTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheckAll = cbCheckAll;
        this.ckNum = ckNum;
        this.ckPrice = ckPrice;
        this.etSearch = etSearch;
        this.rbA = rbA;
        this.rbB = rbB;
        this.recyclerView = recyclerView;
        this.rgb = rgb;
        this.srf = srf;
        this.stvDel = stvDel;
        this.tvSearch = tvSearch;
        this.tvSum = tvSum;
        this.tvSumPrice = tvSumPrice;
        this.tvSure = tvSure;
    }

    @NonNull
    public static AcPurchaseNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPurchaseNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // ac_purchase_note. root is used only when attachToRoot is true.
        return (AcPurchaseNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_purchase_note,root, attachToRoot, component);
    }

    @NonNull
    public static AcPurchaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPurchaseNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable  Object component) {
        // Inflates without a parent, so the result is never attached and gets no container layout
        // params.
        return (AcPurchaseNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_purchase_note, null, false, component);
    }

    @NonNull
    public static AcPurchaseNoteBinding bind(@NonNull View view) {
        // view must be the root of an already inflated ac_purchase_note layout.
        return bind( view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcPurchaseNoteBinding bind(@NonNull  View view,  @Nullable  Object component) {
        return (AcPurchaseNoteBinding)bind(component, view, R.layout.ac_purchase_note);
    }
}
