/*
 * Epoxy model that carries one StoryUser and an optional HomeCallbacks listener into a
 * StoryViewEpoxy view inflated from list_user_profile. Each setter calls onMutation before storing
 * its value and returns this for chaining. A BitSet records whether video was given, and addTo
 * refuses a model without it. Binding pushes both values to the view, or only the changed ones
 * when a previous model of this type is supplied. equals and hashCode compare video by value but
 * listeners only by null versus non-null, so diffing ignores a swap between two non-null listener
 * instances.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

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
import com.teldenix.thinkspace.model.story.StoryUser;

import java.util.BitSet;

public class StoryViewEpoxyModel_ extends EpoxyModel<StoryViewEpoxy>
    implements GeneratedModel<StoryViewEpoxy>, StoryViewEpoxyModelBuilder {
  private OnModelBoundListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that video(...) was called; it is the only bit that any code here sets or reads.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private StoryUser video_StoryUser;

  /**
   * Optional, unlike video: it starts null and addTo does not check it.
   */
  private HomeController.HomeCallbacks clickListener_HomeCallbacks = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs only after super.addTo and the debug validation, so a
    // model built without video(...) throws here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }

  @Override
  public void bind(StoryViewEpoxy object) {
    super.bind(object);
    // video is non-null here whenever addTo passed, since video(...) rejects null.
    object.setVideo(video_StoryUser);
    object.clickListener(clickListener_HomeCallbacks);
  }

  @Override
  public void bind(StoryViewEpoxy object, EpoxyModel previousModel) {
    // Any other kind of previous model, or none, gets a full bind because there is nothing of this
    // type to compare against.
    if (!(previousModel instanceof StoryViewEpoxyModel_)) {
      bind(object);
      return;
    }
    StoryViewEpoxyModel_ that = (StoryViewEpoxyModel_) previousModel;
    super.bind(object);
    // Compares by StoryUser.equals, so an equal but distinct StoryUser instance skips setVideo and
    // the view keeps what it shows.
    if (video_StoryUser != null ? !video_StoryUser.equals(that.video_StoryUser) : that.video_StoryUser != null) {
      object.setVideo(video_StoryUser);
    }
    // Re-pushes the listener only when it flips between null and non-null, matching equals, where
    // any two non-null listeners count as equal.
    if (((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null))) {
      object.clickListener(clickListener_HomeCallbacks);
    }
  }

  public HomeController.HomeCallbacks clickListener() {
    return clickListener_HomeCallbacks;
  }

  @Override
  public StoryViewEpoxyModel_ clickListener(HomeController.HomeCallbacks clickListener) {
    // onMutation comes before the store so the base model can catch a change made after the model
    // was added to a controller.
    onMutation();
    this.clickListener_HomeCallbacks = clickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoryViewEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StoryViewEpoxyModel_ that = (StoryViewEpoxyModel_) o;
    // The four lifecycle listeners count only by presence, so two models differ only if one has a
    // listener the other lacks.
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
    if (video_StoryUser != null ? !video_StoryUser.equals(that.video_StoryUser) : that.video_StoryUser != null) {
      return false;
    }
    if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and video adds its own hash. With video unset and
    // no listeners, each step is result * 31 + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (video_StoryUser != null ? video_StoryUser.hashCode() : 0);
    result = 31 * result + (clickListener_HomeCallbacks == null ? 0 : 1);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.list_user_profile;
  }

  @Override
  public StoryViewEpoxyModel_ video(StoryUser video) {
    // Null is rejected before the bit is set and before onMutation, so a failed call leaves the
    // model unchanged.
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
  public StoryViewEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ onBind(
      OnModelBoundListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "StoryViewEpoxyModel_{"
        + "video_StoryUser=" + video_StoryUser
        + ", clickListener_HomeCallbacks=" + clickListener_HomeCallbacks
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(StoryViewEpoxy object) {
    // The unbind listener sees the view before its click listener is cleared. Setting it to null
    // keeps a recycled view from calling back into this model's callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clickListener(null);
  }

  @Override
  public StoryViewEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public StoryViewEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means a reused model must get video(...) again before addTo accepts it.
    assignedAttributes_epoxyGeneratedModel.clear();
    video_StoryUser = null;
    clickListener_HomeCallbacks = null;
    // Subclass state is cleared first, then super.reset clears the base model's own state.
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final StoryViewEpoxy object, int position) {
    // The bound listener runs before the check, so a listener that mutates this model makes the
    // check fail with the bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final StoryViewEpoxy object,
      final int position) {
    // Fails if any setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoryViewEpoxy object) {
    // The user listener runs before the base handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StoryViewEpoxy object) {
    // Forwards the same visible fractions and pixel sizes to the listener before the base class
    // receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
