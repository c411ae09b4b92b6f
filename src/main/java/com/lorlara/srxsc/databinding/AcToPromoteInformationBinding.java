/*
 * Declares the typed view fields for the ac_to_promote_information layout, a VideoView and a
 * RecyclerView, plus static factories that create the binding. The layout has no bindable
 * variable, so there is no getter or setter, and callers reach the two views through the public
 * final fields. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking ones. Those call inflateInternal or bind with the layout id.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlara.srxsc.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class AcToPromoteInformationBinding extends ViewDataBinding {
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views the subclass has found; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AcToPromoteInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView mVideoView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mVideoView = mVideoView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcToPromoteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcToPromoteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout parameters to the inflated
    // view.
    return ViewDataBinding.<AcToPromoteInformationBinding>inflateInternal(inflater, R.layout.ac_to_promote_information, root, attachToRoot, component);
  }

  @NonNull
  public static AcToPromoteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcToPromoteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, and returns a detached root.
    return ViewDataBinding.<AcToPromoteInformationBinding>inflateInternal(inflater, R.layout.ac_to_promote_information, null, false, component);
  }

  public static AcToPromoteInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcToPromoteInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_to_promote_information.
    return (AcToPromoteInformationBinding)bind(component, view, R.layout.ac_to_promote_information);
  }
}
