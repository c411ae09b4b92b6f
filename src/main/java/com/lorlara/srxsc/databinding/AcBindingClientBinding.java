/*
 * Binding type for ac_binding_client, exposing the etMobile input, the indicator, the title,
 * stvSure and the pager. Every inflate overload reaches inflateInternal with that layout id, and
 * the short ones use the default component. bind adopts a view that was already inflated from that
 * layout.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;
import com.raltazo.mvvm.widget.ShapeTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcBindingClientBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameter order follows slots 1 to 5 of the concrete binding's array.
   */
  protected AcBindingClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile, MagicIndicator magic, RxTitle rxTitle, ShapeTextView stvSure,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.magic = magic;
    this.rxTitle = rxTitle;
    this.stvSure = stvSure;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed on; with false, a given parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBindingClientBinding>inflateInternal(inflater, R.layout.ac_binding_client, root, attachToRoot, component);
  }

  @NonNull
  public static AcBindingClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the detached inflate, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the root gets no parent layout params and is not attached.
    return ViewDataBinding.<AcBindingClientBinding>inflateInternal(inflater, R.layout.ac_binding_client, null, false, component);
  }

  public static AcBindingClientBinding bind(@NonNull View view) {
    // Uses the default component, like the short inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBindingClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ac_binding_client, since the cast relies on that layout id.
    return (AcBindingClientBinding)bind(component, view, R.layout.ac_binding_client);
  }
}
