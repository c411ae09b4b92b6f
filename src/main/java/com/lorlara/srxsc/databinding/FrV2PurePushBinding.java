/*
 * Exposes the ten identified views of the fr_v2_pure_push layout as public final fields. Among
 * them are a Banner, the app's VerticalBannerView, a MagicIndicator, two RecyclerViews and a
 * SmartRefreshLayout. Instances come from the static inflate and bind methods, which hand the
 * layout id to ViewDataBinding so it can build the concrete subclass. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(), and callers reach the views through the fields instead of
 * looking them up.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FrV2PurePushBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Typed as the app's own widget class. The subclass casts its slot to this type, so a different
   * view declared under this id fails at construction.
   */
  @NonNull
  public final com.lorlara.srxsc.widget.VerticalBannerView bannerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ShapeLinearLayout sllSearch;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the same order as the fields, and the subclass supplies each view from its
   * mapped array. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FrV2PurePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, com.lorlara.srxsc.widget.VerticalBannerView bannerView, ImageView ivClose, MagicIndicator magic,
      RelativeLayout rlBottom, RecyclerView rvBottom, RecyclerView rvTop,
      ShapeLinearLayout sllSearch, SmartRefreshLayout srf, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerView = bannerView;
    this.ivClose = ivClose;
    this.magic = magic;
    this.rlBottom = rlBottom;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.sllSearch = sllSearch;
    this.srf = srf;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FrV2PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrV2PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrV2PurePushBinding>inflateInternal(inflater, R.layout.fr_v2_pure_push, root, attachToRoot, component);
  }

  @NonNull
  public static FrV2PurePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrV2PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated without a container and
    // is not attached anywhere.
    return ViewDataBinding.<FrV2PurePushBinding>inflateInternal(inflater, R.layout.fr_v2_pure_push, null, false, component);
  }

  public static FrV2PurePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrV2PurePushBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fr_v2_pure_push tree for the cast to this type to hold.
    return (FrV2PurePushBinding)bind(component, view, R.layout.fr_v2_pure_push);
  }
}
