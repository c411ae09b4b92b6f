/*
 * Declares the binding for the dialog_member_wenhao layout: three TextView references and one
 * bindable click-listener variable. setListener is abstract; the subclass stores the value in
 * mListener and applies it to the views during a rebind, while getListener returns whatever was
 * last stored. The static inflate and bind methods create or attach an instance through the data
 * binding library, using the default component unless one is passed.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public abstract class DialogMemberWenhaoBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mListener;
    // bindings
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views are assigned by position in tvClose, tvMessage, tvTitle order, so a subclass must pass
     * them in that order.
     */
    protected DialogMemberWenhaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvClose
        , TextView tvMessage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    // variable setters
    public abstract void setListener(@Nullable View.OnClickListener listener);
    // getters
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogMemberWenhaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberWenhaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogMemberWenhaoBinding>inflateInternal(inflater, R.layout.dialog_member_wenhao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogMemberWenhaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberWenhaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogMemberWenhaoBinding>inflateInternal(inflater, R.layout.dialog_member_wenhao, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated dialog_member_wenhao layout for the cast in the
     * two-argument form to hold.
     */
    public static DialogMemberWenhaoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMemberWenhaoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogMemberWenhaoBinding)bind(bindingComponent, view, R.layout.dialog_member_wenhao);
    }

}
