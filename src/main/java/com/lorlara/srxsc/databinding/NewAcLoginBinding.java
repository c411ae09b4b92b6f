/*
 * Exposes the twenty-six views of the new_ac_login layout as final fields and holds the bindable
 * LoginModel variable, whose setter a subclass must supply. Static factories either inflate
 * new_ac_login or bind to an existing view of it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to those that take one, which call the
 * library's inflateInternal or bind. A concrete subclass receives every view through the protected
 * constructor and stores the model through setModel, which getModel then reads back.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class NewAcLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ck;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final PasswdEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView imgLoginClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ShapeLinearLayout llAccount;

  @NonNull
  public final ShapeLinearLayout llPWD;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ShapeLinearLayout llSMSCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBanZhu;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTuiJianSetting;

  @NonNull
  public final TextView tvZGYDRZ;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final View view;

  /**
   * Backing field for the model variable. It stays null until a subclass's setModel stores a
   * value, and getModel returns it as is.
   */
  @Bindable
  protected LoginModel mModel;

  /**
   * Parameters match the fields by position. Many share a type: ten TextView, four ImageView,
   * three ShapeLinearLayout, three plain View and two AppCompatEditText. A swapped argument within
   * one of these groups compiles but silently attaches the wrong view to a field, so subclasses
   * must keep this exact order.
   */
  protected NewAcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ck, AppCompatEditText etCode, PasswdEditText etPassword, AppCompatEditText etPhone,
      ImageView imgLoginClose, ImageView ivPhone, ImageView ivQQ, ImageView ivWeChat,
      ShapeLinearLayout llAccount, ShapeLinearLayout llPWD, LinearLayout llRegister,
      ShapeLinearLayout llSMSCode, TextView tvAccount, TextView tvBanZhu, TextView tvClose,
      TextView tvCode, ShapeTextView tvLogin, TextView tvMobile, TextView tvPhone,
      TextView tvRegister, TextView tvTuiJianSetting, TextView tvZGYDRZ, TextView tvZc,
      View vLineOne, View vLineTwo, View view) {
    // The parent is set up before any field is assigned; the fields are final, so each is written
    // only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ck = ck;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgLoginClose = imgLoginClose;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.llAccount = llAccount;
    this.llPWD = llPWD;
    this.llRegister = llRegister;
    this.llSMSCode = llSMSCode;
    this.tvAccount = tvAccount;
    this.tvBanZhu = tvBanZhu;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvMobile = tvMobile;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
    this.tvTuiJianSetting = tvTuiJianSetting;
    this.tvZGYDRZ = tvZGYDRZ;
    this.tvZc = tvZc;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.view = view;
  }

  /**
   * Each subclass decides how the model is stored and whether storing it affects pending bindings.
   */
  public abstract void setModel(@Nullable LoginModel model);

  /**
   * Returns whatever setModel last stored, or null if it has not been called yet.
   */
  @Nullable
  public LoginModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root immediately. With false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static NewAcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewAcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here or in the two-argument form, and both pass
    // R.layout.new_ac_login to the library.
    return ViewDataBinding.<NewAcLoginBinding>inflateInternal(inflater, R.layout.new_ac_login, root, attachToRoot, component);
  }

  @NonNull
  public static NewAcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewAcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<NewAcLoginBinding>inflateInternal(inflater, R.layout.new_ac_login, null, false, component);
  }

  /**
   * Binds a view that was already inflated from new_ac_login, without inflating it again.
   */
  public static NewAcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewAcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding to this layout's type.
    return (NewAcLoginBinding)bind(component, view, R.layout.new_ac_login);
  }
}
