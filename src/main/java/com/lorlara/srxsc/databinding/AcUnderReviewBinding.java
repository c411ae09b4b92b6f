/*
 * Holds typed references to the views of the ac_under_review layout, so callers use fields instead
 * of looking views up by id. The static inflate methods create the layout and this binding in one
 * step. bind wraps a view tree already inflated from the same layout. Both return a concrete
 * subclass that fills every field through the protected constructor.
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
import com.lorlara.srxsc.R;

public abstract class AcUnderReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ShapeTextView tvServer;

  @NonNull
  public final ShapeTextView tvTel;

  protected AcUnderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLv, RecyclerView recyclerView, TextView tvHint, TextView tvLv, TextView tvMessage,
      ShapeTextView tvServer, ShapeTextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLv = ivLv;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
    this.tvLv = tvLv;
    this.tvMessage = tvMessage;
    this.tvServer = tvServer;
    this.tvTel = tvTel;
  }

  @NonNull
  public static AcUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcUnderReviewBinding>inflateInternal(inflater, R.layout.ac_under_review, root, attachToRoot, component);
  }

  @NonNull
  public static AcUnderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<AcUnderReviewBinding>inflateInternal(inflater, R.layout.ac_under_review, null, false, component);
  }

  public static AcUnderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUnderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from ac_under_review, because the cast assumes the
    // binding resolved for it is of this type.
    return (AcUnderReviewBinding)bind(component, view, R.layout.ac_under_review);
  }
}
