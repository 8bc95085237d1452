/*
 * Describes one full-width ShareViewEpoxy row for an Epoxy list. It holds a HomeApi.ShareAppHome
 * value and four optional listeners, and pushes the value into the view through setShare when
 * bound. Each setter calls onMutation before writing and returns this, so calls chain. equals and
 * hashCode let Epoxy diff one model against the next, and a rebind over a previous model of this
 * type calls setShare only when the value differs. The view is built in code, so both
 * layout-resource paths throw.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * Model for views using the fields {@link ShareViewEpoxy#setShare(HomeApi.ShareAppHome)}.
 */
public class ShareViewEpoxyModel_ extends EpoxyModel<ShareViewEpoxy> implements GeneratedModel<ShareViewEpoxy>, ShareViewEpoxyModelBuilder {
  /**
   * The four listener fields are null until set. equals and hashCode look only at whether each one
   * is present, never at which instance it is.
   */
  private OnModelBoundListener<ShareViewEpoxyModel_, ShareViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ShareViewEpoxyModel_, ShareViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ShareViewEpoxyModel_, ShareViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ShareViewEpoxyModel_, ShareViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Stays null until share(...) is called, and reset() puts it back to null; bind passes it to
   * setShare even when null.
   */
  private HomeApi.ShareAppHome share_ShareAppHome = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller so that validateStateHasNotChangedSinceAdded can
    // later compare against its state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ShareViewEpoxy object) {
    super.bind(object);
    object.setShare(share_ShareAppHome);
  }

  @Override
  public void bind(ShareViewEpoxy object, EpoxyModel previousModel) {
    // Any other previous model, including null, cannot be diffed, so the full bind runs instead.
    if (!(previousModel instanceof ShareViewEpoxyModel_)) {
      bind(object);
      return;
    }
    ShareViewEpoxyModel_ that = (ShareViewEpoxyModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: previous A and current A skip setShare, null and null skip it, and
    // previous A with current null calls setShare(null).
    if (share_ShareAppHome != null ? !share_ShareAppHome.equals(that.share_ShareAppHome) : that.share_ShareAppHome != null) {
      object.setShare(share_ShareAppHome);
    }
  }

  @Override
  public ShareViewEpoxy buildView(ViewGroup parent) {
    // The view is created here rather than inflated, which is why getDefaultLayout and layout(int)
    // refuse layout resources.
    ShareViewEpoxy v = new ShareViewEpoxy(parent.getContext());
    // MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and is as tall as its
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "IfCanBeSwitch"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ShareViewEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ShareViewEpoxyModel_ that = (ShareViewEpoxyModel_) o;
    // Only presence is compared, so swapping one listener for another does not count as a change,
    // while adding or removing one does.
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
    if (share_ShareAppHome != null ? !share_ShareAppHome.equals(that.share_ShareAppHome) : that.share_ShareAppHome != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a 3-span grid this returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public void handlePostBind(final ShareViewEpoxy object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after bind and gets the adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates the model is caught here with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShareViewEpoxy object,
      final int position) {
    // Checks before any binding that nothing was set on the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring the presence-only test in equals so equal models hash
    // alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (share_ShareAppHome != null ? share_ShareAppHome.hashCode() : 0);
    return result;
  }

  @Override
  public ShareViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShareViewEpoxyModel_ onBind(
      OnModelBoundListener<ShareViewEpoxyModel_, ShareViewEpoxy> listener) {
    // onMutation runs before the write, so a change made after the model was added is flagged
    // before it happens.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<ShareViewEpoxyModel_, ShareViewEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShareViewEpoxyModel_, ShareViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ShareViewEpoxy object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the superclass handles the same event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ShareViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShareViewEpoxyModel_, ShareViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ShareViewEpoxy object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShareViewEpoxyModel_ reset() {
    // Clears every field this class adds before the superclass resets its own state, leaving the
    // model as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    share_ShareAppHome = null;
    super.reset();
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ share(HomeApi.ShareAppHome share) {
    onMutation();
    this.share_ShareAppHome = share;
    return this;
  }

  /**
   * Plain getter; it does not call onMutation.
   */
  public HomeApi.ShareAppHome share() {
    return share_ShareAppHome;
  }

  @Override
  public ShareViewEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShareViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Only the share value is printed; listeners are left out, and the superclass text is appended
    // after it.
    return "ShareViewEpoxyModel_{"
        + "share_ShareAppHome=" + share_ShareAppHome
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ShareViewEpoxy object) {
    // Runs in the reverse order of handlePostBind: the superclass unbinds first, then the listener
    // is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
