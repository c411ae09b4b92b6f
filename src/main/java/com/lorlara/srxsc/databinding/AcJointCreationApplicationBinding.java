/*
 * Holds typed references to a FrameLayout container and a MagicIndicator in the
 * ac_joint_creation_application layout and provides static factories that inflate that layout or
 * attach to a view inflated from it. The layout has no variables; filling the container and
 * driving the indicator are left to callers.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcJointCreationApplicationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final MagicIndicator magic;

    /**
     * Stores the container and indicator in parameter order; no local fields are observed.
     */
    protected AcJointCreationApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragment, MagicIndicator magic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.magic = magic;
    }

    /**
     * Default binding component; attachToRoot decides whether the layout is added to root or root
     * only supplies layout parameters.
     */
    @NonNull
    public static AcJointCreationApplicationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant passing the ac_joint_creation_application layout id to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static AcJointCreationApplicationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcJointCreationApplicationBinding>inflateInternal(inflater, R.layout.ac_joint_creation_application, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the new root unattached.
     */
    @NonNull
    public static AcJointCreationApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcJointCreationApplicationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AcJointCreationApplicationBinding>inflateInternal(inflater, R.layout.ac_joint_creation_application, null, false, component);
    }

    /**
     * The view must already come from ac_joint_creation_application for the cast in the overload
     * below to succeed.
     */
    public static AcJointCreationApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcJointCreationApplicationBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcJointCreationApplicationBinding)bind(component, view, R.layout.ac_joint_creation_application);
    }
}
