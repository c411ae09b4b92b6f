/*
 * Gives typed access to the views of the ac_recharge layout: a price EditText, a RadioGroup
 * holding three RadioButtons, an RxTitle and a TextView for paying. Callers get an instance in one
 * of two ways. The static inflate methods build the view tree from R.layout.ac_recharge, and bind
 * wraps a tree that is already inflated. Both paths end in a concrete subclass, which fills the
 * final view fields through the protected constructor. Those fields are set once and never change,
 * so they can be read as soon as inflate or bind returns.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class AcRechargeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RadioGroup grp;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final TextView tvPay;

  /**
   * The subclass passes the views it found in the inflated tree; _localFieldCount is the number of
   * observable fields ViewDataBinding tracks for this binding.
   */
  protected AcRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, RadioGroup grp, RadioButton rbA, RadioButton rbB, RadioButton rbC,
      RxTitle rxTitle, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.grp = grp;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rxTitle = rxTitle;
    this.tvPay = tvPay;
  }

  @NonNull
  public static AcRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcRechargeBinding>inflateInternal(inflater, R.layout.ac_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static AcRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<AcRechargeBinding>inflateInternal(inflater, R.layout.ac_recharge, null, false, component);
  }

  public static AcRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_recharge tree, since the cast relies on the lookup for
    // that layout yielding this binding type.
    return (AcRechargeBinding)bind(component, view, R.layout.ac_recharge);
  }
}
