/*
 * Holds the two typed view handles of the video layout, a VideoView and a TitleBar, and static
 * factories that inflate that layout or wrap a view already inflated from it. No variables are
 * declared, so the binding serves only to reach those views. Each factory resolves through
 * inflateInternal or bind with the same layout resource.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.lib.widget.TitleBar;
import com.lorlara.srxsc.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class AcPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final TitleBar titleOrderList;

  /**
   * The concrete binding passes the VideoView and then the TitleBar; both fields are final and set
   * only here.
   */
  protected AcPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView mVideoView, TitleBar titleOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mVideoView = mVideoView;
    this.titleOrderList = titleOrderList;
  }

  @NonNull
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result stays detached, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<AcPlayVideoBinding>inflateInternal(inflater, R.layout.ac_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcPlayVideoBinding>inflateInternal(inflater, R.layout.ac_play_video, null, false, component);
  }

  @NonNull
  public static AcPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AcPlayVideoBinding)bind(component, view, R.layout.ac_play_video);
  }
}
