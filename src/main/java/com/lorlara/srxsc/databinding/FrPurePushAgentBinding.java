/*
 * Declares the typed view references and the MonthSaleBean variable for the fr_pure_push_agent
 * layout. The constructor stores the views that the concrete subclass casts out of its bindings
 * array. setBean is left abstract so the subclass can flag the change and rebind. The static
 * inflate and bind overloads create the binding through ViewDataBinding with the default component
 * or one that is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class FrPurePushAgentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ShapeLinearLayout llSelect;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magic;
    @NonNull
    public final TextView tvA;
    @NonNull
    public final TextView tvB;
    @NonNull
    public final TextView tvC;
    /**
     * tvD, tvG, tvI, tvL and tvSure are ShapeTextViews. The other tv fields are plain TextViews,
     * and the casts in the subclass must match these types.
     */
    @NonNull
    public final ShapeTextView tvD;
    @NonNull
    public final TextView tvE;
    @NonNull
    public final TextView tvF;
    @NonNull
    public final ShapeTextView tvG;
    @NonNull
    public final TextView tvH;
    @NonNull
    public final ShapeTextView tvI;
    @NonNull
    public final TextView tvJ;
    @NonNull
    public final TextView tvK;
    @NonNull
    public final ShapeTextView tvL;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvMonth1;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final ShapeTextView tvSure;
    /**
     * The current bean. It is null until setBean is called, and executeBindings reads it.
     */
    @Bindable
     protected com.lorlara.srxsc.entity.MonthSaleBean mBean;

    /**
     * Stores each view in its field in declaration order. _localFieldCount is the number of
     * observable fields the subclass tracks, which is 0 for this layout.
     */
    protected FrPurePushAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivSelect, @NonNull ShapeLinearLayout llSelect, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magic
        , @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvC, @NonNull ShapeTextView tvD
        , @NonNull TextView tvE, @NonNull TextView tvF, @NonNull ShapeTextView tvG, @NonNull TextView tvH
        , @NonNull ShapeTextView tvI, @NonNull TextView tvJ, @NonNull TextView tvK, @NonNull ShapeTextView tvL
        , @NonNull TextView tvMonth, @NonNull TextView tvMonth1, @NonNull TextView tvSelect, @NonNull ShapeTextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.magic = magic;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvE = tvE;
        this.tvF = tvF;
        this.tvG = tvG;
        this.tvH = tvH;
        this.tvI = tvI;
        this.tvJ = tvJ;
        this.tvK = tvK;
        this.tvL = tvL;
        this.tvMonth = tvMonth;
        this.tvMonth1 = tvMonth1;
        this.tvSelect = tvSelect;
        this.tvSure = tvSure;
    }
    /**
     * Implementations must store the bean and mark it dirty so the next binding pass refreshes the
     * text views.
     */
    public abstract void setBean(@Nullable com.lorlara.srxsc.entity.MonthSaleBean Bean);
    @Nullable
    public com.lorlara.srxsc.entity.MonthSaleBean getBean() {
        return mBean;
    }
    @NonNull
    public static FrPurePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrPurePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths reach this call or the one below. Both pass the fr_pure_push_agent
        // layout id.
        return ViewDataBinding.<FrPurePushAgentBinding>inflateInternal(inflater, com.lorlara.srxsc.R.layout.fr_pure_push_agent, root, attachToRoot, component);
    }
    @NonNull
    public static FrPurePushAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrPurePushAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<FrPurePushAgentBinding>inflateInternal(inflater, com.lorlara.srxsc.R.layout.fr_pure_push_agent, null, false, component);
    }
    public static FrPurePushAgentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrPurePushAgentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast holds only if the view came from
        // fr_pure_push_agent.
        return (FrPurePushAgentBinding)bind(component, view, com.lorlara.srxsc.R.layout.fr_pure_push_agent);
    }
}
