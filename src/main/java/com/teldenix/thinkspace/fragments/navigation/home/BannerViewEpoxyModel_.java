/*
 * Holds a HomeApi.BannerHome and pushes it into a BannerViewEpoxy that is built in code, since the
 * layout-resource methods throw. The chained setters call onMutation before storing a value and
 * return this. The full bind always passes the banner to the view, while the diffing bind only
 * does so when it differs from the previous model's banner. The four optional listeners are fired
 * after bind, after unbind and on visibility events. equals and hashCode cover the banner and only
 * whether each listener is set.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public class BannerViewEpoxyModel_ extends EpoxyModel<BannerViewEpoxy> implements GeneratedModel<BannerViewEpoxy>, BannerViewEpoxyModelBuilder {
  /**
   * Only the null or non-null state of these four listeners counts in equals and hashCode, so
   * replacing one set listener with another does not make two models unequal.
   */
  private OnModelBoundListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Null from the constructor and after reset; it is compared with equals in both the diffing bind
   * and equals.
   */
  private HomeApi.BannerHome banner_BannerHome;

  public BannerViewEpoxyModel_() {
    this.banner_BannerHome = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding through this call lets the validateStateHasNotChangedSinceAdded checks in
    // handlePreBind and handlePostBind compare against the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public BannerViewEpoxyModel_ banner(HomeApi.BannerHome banner) {
    // Every setter calls onMutation before it writes its field.
    onMutation();
    this.banner_BannerHome = banner;
    return this;
  }

  public HomeApi.BannerHome banner() {
    return banner_BannerHome;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerViewEpoxy object, final int position) {
    // Runs before bind, so a change made after addTo and before binding is reported here with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BannerViewEpoxy object) {
    super.bind(object);
    // Passes the banner even when it is null, so the view is reset on a fresh bind.
    object.setBanner(banner_BannerHome);
  }

  @Override
  public void bind(BannerViewEpoxy object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind is used.
    if (!(previousModel instanceof BannerViewEpoxyModel_)) {
      bind(object);
      return;
    }
    BannerViewEpoxyModel_ that = (BannerViewEpoxyModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: both null skips setBanner, while a non-null old banner with a null new
    // one calls setBanner(null).
    if (this.banner_BannerHome != null ? !this.banner_BannerHome.equals(that.banner_BannerHome) : that.banner_BannerHome != null) {
      object.setBanner(banner_BannerHome);
    }
  }

  @Override
  public void handlePostBind(final BannerViewEpoxy object, int position) {
    // The listener runs before the check, so a change to the model made inside the listener is
    // caught as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BannerViewEpoxyModel_ id(long id) {
    // The id overloads only delegate to EpoxyModel and narrow the return type so chaining keeps
    // this class.
    super.id(id);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BannerViewEpoxyModel_ onBind(
      OnModelBoundListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerViewEpoxyModel_, BannerViewEpoxy> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BannerViewEpoxy object) {
    super.unbind(object);
    // The listener runs after super.unbind has finished with the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerViewEpoxy object) {
    // The listener is told first, then the base class handles the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BannerViewEpoxy object) {
    // Same order as the state callback: listener first, then super.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the banner takes a whole grid row; with 3 spans it returns 3
    // whatever position or itemCount are.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public BannerViewEpoxy buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content; margin params leave room for margins
    // on the item.
    BannerViewEpoxy view = new BannerViewEpoxy(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BannerViewEpoxyModel_)) {
      return false;
    }
    // The base comparison runs before the field checks, so models that differ in base state are
    // unequal whatever their banners are.
    if (!super.equals(o)) {
      return false;
    }
    BannerViewEpoxyModel_ that = (BannerViewEpoxyModel_) o;
    // Each listener pair is compared by presence alone, the same rule hashCode uses.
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
    // Same null-safe rule as the diffing bind: two null banners are equal.
    if (banner_BannerHome != null ? !banner_BannerHome.equals(that.banner_BannerHome) : that.banner_BannerHome != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals, which looks only at presence; for
    // example two models with different non-null bound listeners get the same value here.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (banner_BannerHome != null ? banner_BannerHome.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the banner is printed by this class; the base state follows from super.toString.
    return new StringBuilder("BannerViewEpoxyModel_")
        .append("{")
        .append("banner_BannerHome=")
        .append(banner_BannerHome)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason as layout: the view has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BannerViewEpoxyModel_ show() {
    // show, show(boolean) and hide delegate to EpoxyModel and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerViewEpoxyModel_ reset() {
    // All of this class's fields are cleared before the base state, returning the model to its
    // just-built state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    banner_BannerHome = null;
    super.reset();
    return this;
  }
}
