/*
 * Gives direct, final references to nine views of the ac_confirm_the_deposit layout: a CheckBox,
 * four OCareViews, three TextViews and a ShapeTextView. The static inflate overloads create the
 * layout and its binding together, while bind wraps a view that already exists. Overloads without
 * a component argument substitute DataBindingUtil's default component and call the deprecated
 * versions, which reach ViewDataBinding with R.layout.ac_confirm_the_deposit. View lookup itself
 * happens in a subclass that calls the protected constructor.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.OCareView;

public abstract class AcConfirmTheDepositBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ck;

  @NonNull
  public final OCareView rlA;

  @NonNull
  public final OCareView rlB;

  @NonNull
  public final OCareView rlC;

  @NonNull
  public final OCareView rlD;

  @NonNull
  public final TextView stvGo;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDetails;

  /**
   * rlA to rlD share the OCareView type, and stvGo, tvAgreement and tvDetails share TextView, so
   * the compiler cannot catch arguments passed out of order. Note that stvGo is a plain TextView
   * while stvSure is a ShapeTextView.
   */
  protected AcConfirmTheDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ck, OCareView rlA, OCareView rlB, OCareView rlC, OCareView rlD, TextView stvGo,
      ShapeTextView stvSure, TextView tvAgreement, TextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ck = ck;
    this.rlA = rlA;
    this.rlB = rlB;
    this.rlC = rlC;
    this.rlD = rlD;
    this.stvGo = stvGo;
    this.stvSure = stvSure;
    this.tvAgreement = tvAgreement;
    this.tvDetails = tvDetails;
  }

  @NonNull
  public static AcConfirmTheDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcConfirmTheDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<AcConfirmTheDepositBinding>inflateInternal(inflater, R.layout.ac_confirm_the_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static AcConfirmTheDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcConfirmTheDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached.
    return ViewDataBinding.<AcConfirmTheDepositBinding>inflateInternal(inflater, R.layout.ac_confirm_the_deposit, null, false, component);
  }

  public static AcConfirmTheDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AcConfirmTheDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_confirm_the_deposit.
    return (AcConfirmTheDepositBinding)bind(component, view, R.layout.ac_confirm_the_deposit);
  }
}
