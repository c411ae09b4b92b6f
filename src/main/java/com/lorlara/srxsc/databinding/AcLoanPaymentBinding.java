/*
 * Declares the typed binding for the ac_loan_payment layout. It exposes seventeen views as final
 * fields: a RadioGroup with four RadioButtons, an RxTitle, an ImageView, a LinearLayout and
 * several TextViews. It also holds one bindable ApplyPageBean variable, mVm. Subclasses must
 * implement setVm to store the bean and schedule a rebind, while getVm simply returns whatever was
 * stored last. The inflate and bind methods forward to inflateInternal or bind with
 * R.layout.ac_loan_payment. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.ApplyPageBean;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class AcLoanPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup grp;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final LinearLayout llLv2;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCopyPaymentAccount;

  @NonNull
  public final TextView tvCopyPaymentBank;

  @NonNull
  public final TextView tvCopyPaymentCompany;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the subclass's setVm and read during binding; it is null until setVm is called, and
   * may be set back to null.
   */
  @Bindable
  protected ApplyPageBean mVm;

  /**
   * Every view argument is stored as given, in the declared order. A subclass must pass them in
   * exactly this order, because several share the type TextView or RadioButton and a swap would
   * still compile.
   */
  protected AcLoanPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup grp, ImageView ivLv, LinearLayout llLv2, RadioButton rbA, RadioButton rbB,
      RadioButton rbC, RadioButton rbD, RxTitle rxTitle, TextView tvAgreement, TextView tvBank,
      TextView tvCopyPaymentAccount, TextView tvCopyPaymentBank, TextView tvCopyPaymentCompany,
      TextView tvLv, TextView tvPay, TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grp = grp;
    this.ivLv = ivLv;
    this.llLv2 = llLv2;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rbD = rbD;
    this.rxTitle = rxTitle;
    this.tvAgreement = tvAgreement;
    this.tvBank = tvBank;
    this.tvCopyPaymentAccount = tvCopyPaymentAccount;
    this.tvCopyPaymentBank = tvCopyPaymentBank;
    this.tvCopyPaymentCompany = tvCopyPaymentCompany;
    this.tvLv = tvLv;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  /**
   * An implementation is expected to store vm in mVm and schedule a rebind so dependent views
   * refresh.
   */
  public abstract void setVm(@Nullable ApplyPageBean vm);

  @Nullable
  public ApplyPageBean getVm() {
    // Returns the last stored bean without copying it, or null if none was set.
    return mVm;
  }

  @NonNull
  public static AcLoanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters to the inflated view.
    return ViewDataBinding.<AcLoanPaymentBinding>inflateInternal(inflater, R.layout.ac_loan_payment, root, attachToRoot, component);
  }

  @NonNull
  public static AcLoanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<AcLoanPaymentBinding>inflateInternal(inflater, R.layout.ac_loan_payment, null, false, component);
  }

  public static AcLoanPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoanPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from ac_loan_payment.
    return (AcLoanPaymentBinding)bind(component, view, R.layout.ac_loan_payment);
  }
}
