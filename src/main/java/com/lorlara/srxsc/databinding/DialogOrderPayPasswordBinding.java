/*
 * Abstract binding for dialog_order_pay_password holding fourteen views of that layout: six
 * EditText fields, a CustomKeyboard, a CustomPwdWidget, a ShapeLinearLayout, a LinearLayout, an
 * ImageView and three TextViews. It also holds one bindable click listener. setListener is
 * abstract, so the concrete binding decides which views receive the listener, and getListener
 * returns the stored value. The inflate and bind overloads all resolve to
 * R.layout.dialog_order_pay_password through ViewDataBinding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.CustomKeyboard;
import com.lorlara.srxsc.widget.CustomPwdWidget;

public abstract class DialogOrderPayPasswordBinding extends ViewDataBinding {
  /**
   * The six edit fields are declared in alphabetical name order, editFive through editTwo, not one
   * to six, and the constructor takes them in the same order, so positional arguments must follow
   * it.
   */
  @NonNull
  public final EditText editFive;

  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editSix;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final ImageView ivCouponClose;

  /**
   * Typed to the app's own widget classes so their methods can be called without a cast.
   */
  @NonNull
  public final CustomKeyboard keyboard;

  @NonNull
  public final LinearLayout llAgain;

  @NonNull
  public final CustomPwdWidget pwdEdit;

  @NonNull
  public final ShapeLinearLayout sll;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPointsDeduction;

  /**
   * Which of the views it is attached to is decided by the concrete subclass, not here.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * After the first three parameters, arguments follow the field order above, and each is assigned
   * once to its final field.
   */
  protected DialogOrderPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editFive, EditText editFour, EditText editOne, EditText editSix,
      EditText editThree, EditText editTwo, ImageView ivCouponClose, CustomKeyboard keyboard,
      LinearLayout llAgain, CustomPwdWidget pwdEdit, ShapeLinearLayout sll, TextView tvForgetPsw,
      TextView tvMoney, TextView tvPointsDeduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFive = editFive;
    this.editFour = editFour;
    this.editOne = editOne;
    this.editSix = editSix;
    this.editThree = editThree;
    this.editTwo = editTwo;
    this.ivCouponClose = ivCouponClose;
    this.keyboard = keyboard;
    this.llAgain = llAgain;
    this.pwdEdit = pwdEdit;
    this.sll = sll;
    this.tvForgetPsw = tvForgetPsw;
    this.tvMoney = tvMoney;
    this.tvPointsDeduction = tvPointsDeduction;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_order_pay_password with the given parent and attach flag; when
    // attachToRoot is true the inflater adds the new root to root.
    return ViewDataBinding.<DialogOrderPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_order_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOrderPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_order_pay_password, null, false, component);
  }

  public static DialogOrderPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be an inflated dialog_order_pay_password root, since the result is cast
    // straight to this type.
    return (DialogOrderPayPasswordBinding)bind(component, view, R.layout.dialog_order_pay_password);
  }
}
