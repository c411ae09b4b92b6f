/*
 * Gives typed access to the views of the dialog_points_reward_new layout (a close row and a
 * content text) and holds one click-listener variable. Callers get an instance from inflate or
 * bind. Both pass this layout id to ViewDataBinding, which builds the
 * DialogPointsRewardNewBindingImpl subclass. That subclass implements setListener, stores the
 * value in mListener and attaches it to the close row on its next binding pass.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogPointsRewardNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvPointsRewardContent;

  /**
   * Protected so the subclass can write it in setListener and read it in executeBindings.
   * getListener returns it as is, so it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields watched, which the subclass passes as zero.
   */
  protected DialogPointsRewardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClose, TextView tvPointsRewardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.tvPointsRewardContent = tvPointsRewardContent;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the close row only
   * gets the listener on the following pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static DialogPointsRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the new binding; this overload lets a caller choose it instead of
   * the default one.
   */
  @NonNull
  @Deprecated
  public static DialogPointsRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPointsRewardNewBinding>inflateInternal(inflater, R.layout.dialog_points_reward_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPointsRewardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPointsRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<DialogPointsRewardNewBinding>inflateInternal(inflater, R.layout.dialog_points_reward_new, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_points_reward_new, because the result is cast to
   * this binding type.
   */
  public static DialogPointsRewardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPointsRewardNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPointsRewardNewBinding)bind(component, view, R.layout.dialog_points_reward_new);
  }
}
