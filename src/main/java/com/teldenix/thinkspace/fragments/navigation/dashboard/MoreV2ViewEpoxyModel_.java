/*
 * Epoxy model for a MoreV2ViewEpoxy row that is built in code rather than from a layout resource.
 * It carries one HomeCollapse value and four optional listeners for bind, unbind and visibility
 * events. Every setter calls onMutation before it writes, and the pre-bind and post-bind hooks
 * check that nothing changed after the model was added to a controller. Binding pushes the
 * collapse value into the view, and a bind against a previous model of the same class skips that
 * push when the value is equal. equals and hashCode compare collapse by value but listeners only
 * by whether they are set.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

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

public class MoreV2ViewEpoxyModel_ extends EpoxyModel<MoreV2ViewEpoxy> implements GeneratedModel<MoreV2ViewEpoxy>, MoreV2ViewEpoxyModelBuilder {
  private OnModelBoundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts null and returns to null on reset; bind passes it to the view as is, so the view must
   * accept null.
   */
  private HomeApi.HomeCollapse collapse_HomeCollapse = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the controller can later tell whether the model was changed after
    // this point; the validate calls in handlePreBind and handlePostBind depend on that.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes only from buildView, so asking for a layout throws; getViewType and layout
    // are overridden so that neither relies on a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns a constant, so Epoxy never falls back to getDefaultLayout, which would throw.
    return 0;
  }

  @Override
  public MoreV2ViewEpoxy buildView(ViewGroup parent) {
    MoreV2ViewEpoxy v = new MoreV2ViewEpoxy(parent.getContext());
    // The row takes the parent's full width, and its height follows its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final MoreV2ViewEpoxy object, int position) {
    // Fails with this message if a setter ran between addTo and binding, since a model must not
    // change once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MoreV2ViewEpoxy object) {
    super.bind(object);
    object.setCollapse(collapse_HomeCollapse);
  }

  @Override
  public void bind(MoreV2ViewEpoxy object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so a full bind is done.
    if (!(previousModel instanceof MoreV2ViewEpoxyModel_)) {
      bind(object);
      return;
    }
    MoreV2ViewEpoxyModel_ that = (MoreV2ViewEpoxyModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality test. With both values null, or with equal values,
    // setCollapse is skipped. With an old value of null and a new non-null value, the view is
    // updated.
    if ((collapse_HomeCollapse != null ? !collapse_HomeCollapse.equals(that.collapse_HomeCollapse) : that.collapse_HomeCollapse != null)) {
      object.setCollapse(collapse_HomeCollapse);
    }
  }

  @Override
  public void handlePostBind(final MoreV2ViewEpoxy object, int position) {
    // The listener runs before the check, so any change the listener makes to the model is caught
    // by the validation on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MoreV2ViewEpoxy object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the whole grid width; with totalSpanCount 3 it takes all 3 spans.
    return totalSpanCount;
  }

  @Override
  public MoreV2ViewEpoxyModel_ collapse(HomeApi.HomeCollapse collapse) {
    // Marks the change before the write, so a model already added to a controller is flagged
    // instead of being changed silently.
    onMutation();
    this.collapse_HomeCollapse = collapse;
    return this;
  }

  public HomeApi.HomeCollapse collapse() {
    return collapse_HomeCollapse;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ id(@Nullable Number... _epoxy_hashCodes) {
    super.id(_epoxy_hashCodes);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // This matches getDefaultLayout: a model built in code cannot take a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MoreV2ViewEpoxyModel_ onBind(
      OnModelBoundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener) {
    // Setting a listener counts as a mutation because whether it is set affects equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ onUnbind(
      OnModelUnboundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MoreV2ViewEpoxy object) {
    // The model's listener is told first, and then the base class handles the event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MoreV2ViewEpoxy object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MoreV2ViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ reset() {
    // All fields defined here are cleared before super.reset, so a reset model starts with no
    // listeners and a null collapse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    collapse_HomeCollapse = null;
    super.reset();
    return this;
  }
  @Override
  public MoreV2ViewEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MoreV2ViewEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public String toString() {
    return new StringBuilder("MoreV2ViewEpoxyModel_{")
        .append("collapse_HomeCollapse=").append(collapse_HomeCollapse)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only presence is hashed: 1 if set, 0 if not. Replacing one listener with a different one
    // leaves the hash unchanged, so a new lambda does not force a rebind.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (collapse_HomeCollapse != null ? collapse_HomeCollapse.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MoreV2ViewEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    MoreV2ViewEpoxyModel_ that = (MoreV2ViewEpoxyModel_) o;
    // Listeners match when both are set or both are null, whatever they actually do.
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
    // Collapse uses its own equals, with the same null handling as the diff in bind.
    if ((collapse_HomeCollapse != null ? !collapse_HomeCollapse.equals(that.collapse_HomeCollapse) : that.collapse_HomeCollapse != null)) {
      return false;
    }
    return true;
  }
}
