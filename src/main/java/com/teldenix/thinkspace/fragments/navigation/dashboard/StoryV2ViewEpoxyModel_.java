/*
 * Describes one story row for an Epoxy list. It holds a required StoryUser and an optional
 * HomeCallbacks, and pushes them onto a StoryV2ViewEpoxy view when the row is bound. A controller
 * configures the model through chained setters, and addTo then checks that video was supplied. The
 * setters for video, callback and listeners call onMutation before storing anything. Rebinding
 * against a previous model touches only the fields that differ, and unbind detaches the callback.
 * The optional bound, unbound and visibility listeners run around these steps, and equals and
 * hashCode let the list tell changed rows from unchanged ones.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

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

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.story.StoryUser;

import java.util.BitSet;

public class StoryV2ViewEpoxyModel_ extends EpoxyModel<StoryV2ViewEpoxy>
    implements GeneratedModel<StoryV2ViewEpoxy>, StoryV2ViewEpoxyModelBuilder {
  /**
   * Optional hooks set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged;
   * null means no callback, and reset clears all four.
   */
  private OnModelBoundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that video() has been called; addTo refuses the model while it is clear, and
   * reset clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Never set to null through video(), which rejects null; only reset puts it back to null.
   */
  private StoryUser video_StoryUser;

  /**
   * Optional; when left null, the view receives a null callback on a full bind.
   */
  private HomeController.HomeCallbacks clickListener_HomeCallbacks = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-video check comes after registration and debug validation; if video() was never
    // called, or reset cleared it, addTo throws IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }

  @Override
  public void bind(StoryV2ViewEpoxy object) {
    super.bind(object);
    // The full bind pushes both values unconditionally, including a null callback.
    object.setVideo(video_StoryUser);
    object.clickListener(clickListener_HomeCallbacks);
  }

  // Rebinds only what differs from the previous model; the click listener is compared by presence only.
  @Override
  public void bind(StoryV2ViewEpoxy object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof StoryV2ViewEpoxyModel_)) {
      bind(object);
      return;
    }
    StoryV2ViewEpoxyModel_ that = (StoryV2ViewEpoxyModel_) previousModel;
    super.bind(object);
    // This is a null-safe equality test: the video is set again only when exactly one side is null
    // or equals reports a difference, so two StoryUser objects that are equal leave the view
    // untouched.
    if ((video_StoryUser != null ? !video_StoryUser.equals(that.video_StoryUser) : that.video_StoryUser != null)) {
      object.setVideo(video_StoryUser);
    }
    // Only a change between having and not having a callback reaches the view; if both models
    // carry a callback, the view keeps the one set by the earlier bind.
    if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
      object.clickListener(clickListener_HomeCallbacks);
    }
  }

  @Override
  public StoryV2ViewEpoxyModel_ clickListener(HomeController.HomeCallbacks clickListener) {
    // onMutation comes before the assignment, so a model that is already part of a controller's
    // list is refused before its state changes.
    onMutation();
    this.clickListener_HomeCallbacks = clickListener;
    return this;
  }

  public HomeController.HomeCallbacks clickListener() {
    return clickListener_HomeCallbacks;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoryV2ViewEpoxy object, final int position) {
    // Catches changes made after addTo: the model's state must still match what it was when the
    // controller took it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StoryV2ViewEpoxy object, int position) {
    // The bound listener runs before the second check, so a listener that alters the model is also
    // reported, with its own message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(StoryV2ViewEpoxy object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callback is detached; the video stays on the view until the next bind replaces it.
    object.clickListener(null);
  }

  @Override
  public StoryV2ViewEpoxyModel_ video(StoryUser video) {
    // Null is refused here, which lets addTo treat bit 0 as proof of a non-null video.
    if (video == null) {
      throw new IllegalArgumentException("video cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.video_StoryUser = video;
    return this;
  }

  public StoryUser video() {
    return video_StoryUser;
  }

  @Override
  public StoryV2ViewEpoxyModel_ onBind(
      OnModelBoundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StoryV2ViewEpoxy view) {
    // The model's own listener is notified before the base implementation sees the event; the same
    // order holds for visibility state changes below.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoryV2ViewEpoxy view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public StoryV2ViewEpoxyModel_ reset() {
    // Returns the model to its unset state, including the assigned bit, so video must be supplied
    // again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    video_StoryUser = null;
    clickListener_HomeCallbacks = null;
    super.reset();
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ show() {
    // These overrides only narrow the return type to this class, so chained calls keep access to
    // video and clickListener.
    super.show();
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryV2ViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  // Listeners take part in equality and hashing by presence only.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoryV2ViewEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StoryV2ViewEpoxyModel_ that = (StoryV2ViewEpoxyModel_) o;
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
    if ((video_StoryUser != null ? !video_StoryUser.equals(that.video_StoryUser) : that.video_StoryUser != null)) {
      return false;
    }
    return (clickListener_HomeCallbacks == null) == (that.clickListener_HomeCallbacks == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Video contributes its own hash, while each listener and the callback add only 1 or 0.
    // Example: with super.hashCode() equal to h and every field unset, the result is h times 31 to
    // the sixth power, 887503681 h, wrapping on int overflow.
    result = 31 * result + (video_StoryUser != null ? video_StoryUser.hashCode() : 0);
    result = 31 * result + (clickListener_HomeCallbacks != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback is printed with its own toString; the listeners are not printed.
    return "StoryV2ViewEpoxyModel_{"
        + "video_StoryUser=" + video_StoryUser
        + ", clickListener_HomeCallbacks=" + clickListener_HomeCallbacks
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This layout is used when layout() has not set another one.
    return R.layout.list_user_profile_v2;
  }
}
