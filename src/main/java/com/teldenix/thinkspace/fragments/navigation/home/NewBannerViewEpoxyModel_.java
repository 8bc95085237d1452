/*
 * Epoxy model that builds a NewBannerViewEpoxy in code, holds one HomeApi.BannerHome and hands it
 * to the view's setBanner when bound. Every setter calls onMutation before changing a field, and
 * addTo records the model with debug validation, so handlePreBind and handlePostBind can report a
 * model changed after it was added or while it was being bound. The diff-aware bind skips
 * setBanner when the previous model held an equal banner. equals and hashCode compare the banner
 * by value but the four listeners only by whether they are set. Unset listeners are skipped when
 * their events fire.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.view.ViewGroup;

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

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * Each setter returns this so calls can be chained while a controller builds its models.
 */
public class NewBannerViewEpoxyModel_ extends EpoxyModel<NewBannerViewEpoxy> implements GeneratedModel<NewBannerViewEpoxy>, NewBannerViewEpoxyModelBuilder {
  private OnModelBoundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only data pushed to the view; it may be null, in which case setBanner is called with null.
   */
  private HomeApi.BannerHome banner_BannerHome;

  public NewBannerViewEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the later validateStateHasNotChangedSinceAdded
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public NewBannerViewEpoxyModel_ banner(HomeApi.BannerHome banner) {
    // Must run before the assignment so Epoxy can flag a change made after the model was added to
    // a controller.
    onMutation();
    this.banner_BannerHome = banner;
    return this;
  }

  public HomeApi.BannerHome banner() {
    return banner_BannerHome;
  }

  @Override
  public void bind(NewBannerViewEpoxy object) {
    super.bind(object);
    object.setBanner(banner_BannerHome);
  }

  @Override
  public void bind(NewBannerViewEpoxy object, EpoxyModel previousModel) {
    // A missing previous model or one of another type gives no state to diff against, so
    // everything is bound.
    if (!(previousModel instanceof NewBannerViewEpoxyModel_)) {
      bind(object);
      return;
    }
    NewBannerViewEpoxyModel_ that = (NewBannerViewEpoxyModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: old null and new non-null calls setBanner, both null skips it, and
    // equal banners skip the call so the view is not reset.
    if ((banner_BannerHome != null ? !banner_BannerHome.equals(that.banner_BannerHome) : that.banner_BannerHome != null)) {
      object.setBanner(banner_BannerHome);
    }
  }

  @Override
  public NewBannerViewEpoxy buildView(ViewGroup parent) {
    NewBannerViewEpoxy v = new NewBannerViewEpoxy(parent.getContext());
    // The view fills its parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewBannerViewEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewBannerViewEpoxyModel_ that = (NewBannerViewEpoxyModel_) o;
    // Listeners count only by presence, so swapping one non-null listener for another leaves two
    // models equal.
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
    if ((banner_BannerHome != null ? !banner_BannerHome.equals(that.banner_BannerHome) : that.banner_BannerHome != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models always hash the
    // same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (banner_BannerHome != null ? banner_BannerHome.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("NewBannerViewEpoxyModel_{"  + "banner_BannerHome=" + banner_BannerHome  + "}" ).append(super.toString()).toString();
  }

  @Override
  public void unbind(NewBannerViewEpoxy object) {
    super.unbind(object);
    // Called after super.unbind, and only when a listener was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NewBannerViewEpoxyModel_ onBind(
      OnModelBoundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NewBannerViewEpoxy object) {
    // The user listener runs before the base class handles the event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewBannerViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NewBannerViewEpoxy object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewBannerViewEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView rather than inflated, so a layout resource has no use here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewBannerViewEpoxyModel_ reset() {
    // Clears the banner and all listeners before the base reset, returning the model to its
    // freshly built state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    banner_BannerHome = null;
    super.reset();
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NewBannerViewEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NewBannerViewEpoxy object, int position) {
    // Runs before binding; fails if the model was changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(NewBannerViewEpoxy object, int position) {
    // The bound listener gets the view and adapter position after bind has finished.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener so a change made inside the listener is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full spanCount makes the banner span a whole row in a grid layout.
    return spanCount;
  }
}
