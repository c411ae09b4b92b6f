/*
 * Gives typed access to four views of the dialog_edit_tag layout, among them a TagFlowLayout named
 * tag and a ShapeTextView tvSure. It also offers static factories to inflate that layout or bind
 * an existing view. Factories without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the component versions. Those pass R.layout.dialog_edit_tag to
 * ViewDataBinding.inflateInternal or the base bind. The views come from a subclass through the
 * protected constructor and stay fixed in final fields.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DialogEditTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaa;

  @NonNull
  public final ShapeLinearLayout llType8;

  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * The subclass passes the views already cast, in this parameter order. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected DialogEditTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aaa, ShapeLinearLayout llType8, TagFlowLayout tag,
      ShapeTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.llType8 = llType8;
    this.tag = tag;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. A null root leaves the tree
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditTagBinding>inflateInternal(inflater, R.layout.dialog_edit_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always yields a detached tree, because the parent is null and attachToRoot is false. The
    // caller attaches getRoot() itself.
    return ViewDataBinding.<DialogEditTagBinding>inflateInternal(inflater, R.layout.dialog_edit_tag, null, false, component);
  }

  public static DialogEditTagBinding bind(@NonNull View view) {
    // Use this when dialog_edit_tag was inflated elsewhere and only the typed view fields are
    // needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditTagBinding)bind(component, view, R.layout.dialog_edit_tag);
  }
}
