/*
 * Holds typed references to the fr_ranking_task layout's views: a dialog icon, a year selector, a
 * rank label, an indicator, a title and a list. No data variable is declared. The subclass casts
 * the views out of its bindings array and passes them to this constructor. The static inflate and
 * bind overloads create the binding through ViewDataBinding, with the default component or one
 * that is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;

/**
 * Abstract so that the concrete class can supply the dirty-flag and binding methods
 * ViewDataBinding requires.
 */
public abstract class FrRankingTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDialog;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magic;
    /**
     * The list view. No adapter or layout manager is set here, so callers must provide both.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTitle;
    /**
     * A ShapeTextView rather than a plain TextView, so the cast in the subclass must use that
     * type.
     */
    @NonNull
    public final ShapeTextView tvYear;

    /**
     * Stores each view in its field. _localFieldCount is the number of observable fields tracked,
     * which is 0 for this layout.
     */
    protected FrRankingTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivDialog, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magic
        , @NonNull RecyclerView recyclerView, @NonNull TextView tvRank, @NonNull TextView tvTitle
        , @NonNull ShapeTextView tvYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDialog = ivDialog;
        this.magic = magic;
        this.recyclerView = recyclerView;
        this.tvRank = tvRank;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
    }
    @NonNull
    public static FrRankingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrRankingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fr_ranking_task into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FrRankingTaskBinding>inflateInternal(inflater, com.lorlara.srxsc.R.layout.fr_ranking_task, root, attachToRoot, component);
    }
    @NonNull
    public static FrRankingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrRankingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller places the returned root.
        return ViewDataBinding.<FrRankingTaskBinding>inflateInternal(inflater, com.lorlara.srxsc.R.layout.fr_ranking_task, null, false, component);
    }
    public static FrRankingTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrRankingTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fr_ranking_task.
        return (FrRankingTaskBinding)bind(component, view, com.lorlara.srxsc.R.layout.fr_ranking_task);
    }
}
