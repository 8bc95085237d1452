/*
 * Builds one Epoxy row from a HomeApi.VideoHome item and a HomeVideoController callback, extending
 * VideoNextViewEpoxy with chained setters, listener hooks and value equality. Every setter calls
 * onMutation before writing, and handlePreBind and handlePostBind check that the state has not
 * changed since addTo, so a model must be fully configured before it is added to the controller.
 * Up to four optional listeners are kept in fields and called around the superclass bind, unbind
 * and visibility hooks. equals and hashCode compare item and callBack by value, but listeners only
 * by whether they are set, so Epoxy's diffing treats two models with different listener objects as
 * the same.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import app.helpers.AppHelpers;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public class VideoNextViewEpoxy_ extends VideoNextViewEpoxy
    implements GeneratedModel<VideoNextViewEpoxy.Holder>, VideoNextViewEpoxyBuilder {
  /**
   * Each listener is null until its setter runs, is called only when non-null, and is cleared by
   * reset.
   */
  private OnModelBoundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public VideoNextViewEpoxy.Holder createNewHolder(ViewParent parent) {
    // Epoxy calls this to get the holder it will bind; the holder starts out empty here.
    return new VideoNextViewEpoxy.Holder();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout inflated for this row unless layout(int) has set another one.
    return R.layout.list_sm_videos_chapter;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoNextViewEpoxy.Holder object,
      int position) {
    // Checks the model against the state recorded when addTo ran, so a setter called after adding
    // is reported before any view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VideoNextViewEpoxy.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after the superclass bind has finished, so it sees the holder
      // already filled.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checking again here catches a change made by the bind code or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoNextViewEpoxy_ item(HomeApi.VideoHome item) {
    // onMutation must run before the field is written so that a change to an already added model
    // is detected.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter; reading does not count as a mutation.
   */
  public HomeApi.VideoHome item() {
    return this.item;
  }

  @Override
  public VideoNextViewEpoxy_ callBack(HomeVideoController.HomeVideoCallbacks callBack) {
    onMutation();
    this.callBack = callBack;
    return this;
  }

  public HomeVideoController.HomeVideoCallbacks callBack() {
    return this.callBack;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and then addWithDebugValidation records its state,
    // which the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(VideoNextViewEpoxy.Holder holder) {
    // The superclass unbind runs first and the listener is told afterwards, which is the reverse
    // of the visibility hooks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public VideoNextViewEpoxy_ onBind(
      OnModelBoundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ onUnbind(
      OnModelUnboundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoNextViewEpoxy.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the model, the holder and the new state before the superclass handles
      // the change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public VideoNextViewEpoxy_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoNextViewEpoxy.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the percentages and pixel sizes unchanged, before the superclass
      // sees them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public VideoNextViewEpoxy_ reset() {
    // Clears all fields so a reused model starts empty; super.reset then clears the base model's
    // own settings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    item = null;
    callBack = null;
    super.reset();
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(@Nullable CharSequence key) {
    // The id overloads only forward to the superclass and narrow the return type so the calls can
    // be chained.
    super.id(key);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ layout(@LayoutRes int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoNextViewEpoxy_ hide() {
    super.hide();
    return this;
  }

  @Override
  public String toString() {
    // Prints item and callBack through their own toString, followed by the superclass string.
    return AppHelpers.newBuilderWith("VideoNextViewEpoxy_{item=")
        .append(item)
        .append(", callBack=")
        .append(callBack)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoNextViewEpoxy_)) {
      return false;
    }
    // Base fields such as the id must match before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    VideoNextViewEpoxy_ that = (VideoNextViewEpoxy_) o;
    // Listeners are compared only by whether they are present, so two different lambdas count as
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null items are equal; otherwise VideoHome.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (callBack != null ? !callBack.equals(that.callBack) : that.callBack != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 and a null one adds 0. With no listeners and a null
    // item and callBack, the result is super.hashCode() times 31 to the sixth power, wrapping on
    // int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (callBack != null ? callBack.hashCode() : 0);
    return result;
  }
}
