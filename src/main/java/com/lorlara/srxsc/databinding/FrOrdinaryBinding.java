/*
 * Gives typed access to a layout that has no named child views or variables. The static inflate
 * and bind overloads all end up in ViewDataBinding.inflateInternal or bind with the fr_ordinary
 * layout id. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public abstract class FrOrdinaryBinding extends ViewDataBinding {
    protected FrOrdinaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FrOrdinaryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the component overload with the default component, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrOrdinaryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fr_ordinary into root when attachToRoot is true. Otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<FrOrdinaryBinding>inflateInternal(inflater, R.layout.fr_ordinary, root, attachToRoot, component);
    }

    public static FrOrdinaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrOrdinaryBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a container itself.
        return ViewDataBinding.<FrOrdinaryBinding>inflateInternal(inflater, R.layout.fr_ordinary, null, false, component);
    }

    public static FrOrdinaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrOrdinaryBinding bind(View view, @Nullable Object component) {
        // The layout id lets the binding lookup pick the matching binding class. The cast assumes
        // the view was inflated from fr_ordinary.
        return (FrOrdinaryBinding)bind(component, view, R.layout.fr_ordinary);
    }
}
