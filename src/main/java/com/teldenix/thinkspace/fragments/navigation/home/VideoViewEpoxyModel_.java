/*
 * Epoxy model that carries one HomeApi.VideoHome and an optional HomeController.HomeCallbacks to a
 * VideoViewEpoxy row inflated from home_video_epoxy_layout. Callers chain the setters, which
 * return this, then add the model to an EpoxyController. addTo rejects the model unless video was
 * set. Binding pushes both values onto the view, and unbinding detaches the callbacks. equals and
 * hashCode feed Epoxy's diffing and its checks that a model is not changed after being added, so
 * any new field must be reflected in both.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.BitSet;

public class VideoViewEpoxyModel_ extends EpoxyModel<VideoViewEpoxy> implements GeneratedModel<VideoViewEpoxy>, VideoViewEpoxyModelBuilder {
  /**
   * Lifecycle listeners take part in equals and hashCode only by whether they are null.
   */
  private OnModelBoundListener<VideoViewEpoxyModel_, VideoViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoViewEpoxyModel_, VideoViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that video was assigned; reset clears it and addTo requires it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private HomeApi.VideoHome video_VideoHome;
  /**
   * Compared by nullness only, so replacing one non-null callbacks object with another neither
   * counts as a change in equals nor triggers a rebind.
   */
  private HomeController.HomeCallbacks clickListener_HomeCallbacks = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first, so the missing-video check runs after the model is
    // already added, and the exception aborts the controller's build.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoViewEpoxy object, int position) {
    // Throws if the model's state differs from what it was when added, which would otherwise leave
    // the diff out of step with what is displayed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(VideoViewEpoxy object) {
    super.bind(object);
    object.setVideo(video_VideoHome);
    object.clickListener(clickListener_HomeCallbacks);
  }

  // Only rebinds the attributes that differ from the previously bound model.
  @Override
  public void bind(VideoViewEpoxy object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare, so every attribute is bound.
    if (!(previousModel instanceof VideoViewEpoxyModel_)) {
      bind(object);
      return;
    }
    VideoViewEpoxyModel_ that = (VideoViewEpoxyModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: two nulls count as equal, and otherwise VideoHome.equals decides
    // whether setVideo is called again.
    if (video_VideoHome != null ? !video_VideoHome.equals(that.video_VideoHome) : that.video_VideoHome != null) {
      object.setVideo(video_VideoHome);
    }
    // The view is only told about the listener when it appears or disappears, not when one
    // non-null instance replaces another.
    if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
      object.clickListener(clickListener_HomeCallbacks);
    }
  }

  @Override
  public void handlePostBind(VideoViewEpoxy object, int position) {
    // The bound listener runs after binding, then state is checked again so that a listener which
    // mutates the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HomeController.HomeCallbacks clickListener() {
        return clickListener_HomeCallbacks;
      }

  @Override
  public VideoViewEpoxyModel_ clickListener(
      HomeController.HomeCallbacks clickListener) {
    // onMutation lets Epoxy reject changes made after the model was added to a controller.
    onMutation();
        this.clickListener_HomeCallbacks = clickListener;
        return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoViewEpoxyModel_)) {
      return false;
    }
    // Superclass equality covers base state such as the id and layout before the fields declared
    // here are compared.
    if (!super.equals(o)) {
      return false;
    }
    VideoViewEpoxyModel_ that = (VideoViewEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Only video is compared by value; every other field is compared by presence.
    if (video_VideoHome != null ? !video_VideoHome.equals(that.video_VideoHome) : that.video_VideoHome != null) {
      return false;
    }
    if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term mirrors a check in equals so equal models hash alike; for example, with only the
    // bound listener set, its term adds 1 at its position and the later listener terms add 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (video_VideoHome != null ? video_VideoHome.hashCode() : 0);
    result = 31 * result + (clickListener_HomeCallbacks != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass string follows the closing brace instead of sitting inside it.
    return AppHelpers.newBuilderWith("VideoViewEpoxyModel_{")
        .append("video_VideoHome=")
      .append(video_VideoHome)
      .append(", ")
        .append("clickListener_HomeCallbacks=")
      .append(clickListener_HomeCallbacks)
      .append("}")
      .append(super.toString())
      .toString();
  }

  @Override
  public void unbind(VideoViewEpoxy object) {
    // The unbound listener sees the view before the callbacks are removed from it; the video stays
    // on the view until the next bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.home_video_epoxy_layout;
  }

  /**
   * Required attribute: null is refused before any state changes, so a failed call leaves the
   * model as it was.
   */
  @Override
  public VideoViewEpoxyModel_ video(HomeApi.VideoHome video) {
    if (video == null) {
      throw new IllegalArgumentException("video cannot be null");
    }
    // The bit is set before onMutation, so it marks the attribute as assigned even if the mutation
    // check then throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.video_VideoHome = video;
    return this;
  }

  public HomeApi.VideoHome video() {
    return video_VideoHome;
  }

  @Override
  public VideoViewEpoxyModel_ id(long id) {
    // The id overloads only narrow the return type so chaining keeps this class; identity itself
    // is handled by the superclass.
    super.id(id);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ onBind(
      OnModelBoundListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener) {
    // Setting any listener is a mutation because the listener's presence changes equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ reset() {
    // Clears every field and the assignment bit, so video must be set again before the model can
    // be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    video_VideoHome = null;
    clickListener_HomeCallbacks = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoViewEpoxy object) {
    // The model-level listener is notified before the superclass handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoViewEpoxy object) {
    // Forwards the visible percentages and pixel sizes unchanged to the listener, then to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VideoViewEpoxyModel_ show() {
    // Visibility and span overrides are inherited; these wrappers exist only so the chained call
    // returns this class.
    super.show();
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoViewEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A null callback is passed to the superclass unchanged.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
