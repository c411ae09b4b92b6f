/*
 * Base binding for item_rv_development_creation, which exposes an avatar ImageView and four
 * TextViews for level, nickname, time and total reward as public final fields assigned once by the
 * constructor. The inflate overloads build the tree from R.layout.item_rv_development_creation,
 * and bind wraps an existing one. Both go through the library with that layout id, so the returned
 * object is the subclass registered for it, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ItemRvDevelopmentCreationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * The constructor takes the views in the order ivAvatar, tvLevel, tvNickName, tvTime,
   * tvTotalReward and stores each without checks; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ItemRvDevelopmentCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvLevel, TextView tvNickName, TextView tvTime,
      TextView tvTotalReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvTotalReward = tvTotalReward;
  }

  @NonNull
  public static ItemRvDevelopmentCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way root can shape its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDevelopmentCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvDevelopmentCreationBinding>inflateInternal(inflater, R.layout.item_rv_development_creation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDevelopmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDevelopmentCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no layout parameters from a parent.
    return ViewDataBinding.<ItemRvDevelopmentCreationBinding>inflateInternal(inflater, R.layout.item_rv_development_creation, null, false, component);
  }

  public static ItemRvDevelopmentCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDevelopmentCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rv_development_creation tree for this cast to succeed.
    return (ItemRvDevelopmentCreationBinding)bind(component, view, R.layout.item_rv_development_creation);
  }
}
