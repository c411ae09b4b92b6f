/*
 * Wraps the dialog_group layout so that its five views (cdv, rv, tvA, tvNumber and tvSure) are
 * reached through typed fields instead of id lookups. The static methods either inflate that
 * layout or attach to a view tree that was already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one, so every path reaches ViewDataBinding with R.layout.dialog_group. The concrete
 * subclass finds the views and passes them to the protected constructor, which stores each in a
 * final field.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.countdownview.Countdown2View;

public abstract class DialogGroupBinding extends ViewDataBinding {
  @NonNull
  public final Countdown2View cdv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSure;

  protected DialogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Countdown2View cdv, RecyclerView rv, TextView tvA, TextView tvNumber, TextView tvSure) {
    // The local field count goes to the base class. The view fields are assigned exactly once,
    // here, so a caller may keep the references for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = cdv;
    this.rv = rv;
    this.tvA = tvA;
    this.tvNumber = tvNumber;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating keeps a single code path; only the component argument differs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_group using root as the parent. It adds the result
    // to root only when attachToRoot is true, and then returns the binding for the new root view.
    return ViewDataBinding.<DialogGroupBinding>inflateInternal(inflater, R.layout.dialog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent together with false leaves the inflated view detached. The caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<DialogGroupBinding>inflateInternal(inflater, R.layout.dialog_group, null, false, component);
  }

  public static DialogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views that already exist rather than inflating new ones, and casts the returned
    // ViewDataBinding back to this type.
    return (DialogGroupBinding)bind(component, view, R.layout.dialog_group);
  }
}
