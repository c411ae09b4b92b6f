/*
 * Gives typed, non-null references to the views of the ac_login layout and holds the LoginModel
 * that drives them. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or the
 * base-class bind with R.layout.ac_login. Callers therefore get back the concrete binding the data
 * binding library creates for that layout, which is AcLoginBindingImpl. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The constructor only stores views
 * that the subclass has already looked up and cast. Binding the model, and marking the views for
 * refresh, is left to the subclass's setModel.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.vm.LoginModel;
import com.lorlara.srxsc.widget.PasswdEditText;

public abstract class AcLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ck;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final PasswdEditText etPassword;

  @NonNull
  public final PasswdEditText etPasswordAgain;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ShapeLinearLayout llType1;

  @NonNull
  public final ShapeLinearLayout llType2;

  @NonNull
  public final ShapeLinearLayout llType3;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTuiJianSetting;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setModel and read by it on each rebind. getModel returns it
   * unchanged, so it stays null until a model is set.
   */
  @Bindable
  protected LoginModel mModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * The view arguments arrive in this parameter order, already cast from the subclass's bindings
   * array.
   */
  protected AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ck, AppCompatEditText etCode, PasswdEditText etPassword,
      PasswdEditText etPasswordAgain, AppCompatEditText etPhone, ImageView ivWeChat,
      ShapeLinearLayout llType1, ShapeLinearLayout llType2, ShapeLinearLayout llType3,
      TextView tvAccount, TextView tvClose, TextView tvCode, ShapeTextView tvLogin,
      TextView tvPhone, TextView tvRegister, TextView tvTuiJianSetting, TextView tvZc, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ck = ck;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.ivWeChat = ivWeChat;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.tvAccount = tvAccount;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
    this.tvTuiJianSetting = tvTuiJianSetting;
    this.tvZc = tvZc;
    this.view = view;
  }

  /**
   * The subclass stores the model, raises its model-changed flag and requests a rebind. A null
   * model is accepted: loginType then reads as 0, so all three groups are hidden.
   */
  public abstract void setModel(@Nullable LoginModel model);

  @Nullable
  public LoginModel getModel() {
    return mModel;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot true, the inflated root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_login and returns the binding attached to its root. The generic cast
    // assumes that layout is bound to AcLoginBinding.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached. Its layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, null, false, component);
  }

  public static AcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent.
   */
  @Deprecated
  public static AcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated ac_login layout, since the lookup result
    // is cast to AcLoginBinding.
    return (AcLoginBinding)bind(component, view, R.layout.ac_login);
  }
}
