/*
 * An Epoxy model that builds a LabelDashV2Epoxy view in code and keeps one label, set as a string
 * resource, a formatted resource, a plural or plain text, in a StringAttributeData that is
 * resolved against a Context and pushed into the view on bind. Every setter calls onMutation
 * before changing state, and handlePreBind and handlePostBind check that nothing changed after
 * addTo. bind with a previous model sets the label only when it differs. equals and hashCode
 * compare the label but only whether each listener is set. The stored listeners are called from
 * the bind, unbind and visibility hooks.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class LabelDashV2EpoxyModel_ extends EpoxyModel<LabelDashV2Epoxy>
    implements GeneratedModel<LabelDashV2Epoxy>, LabelDashV2EpoxyModelBuilder {
  /**
   * Called from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts with a null default value; reset puts a fresh instance back rather than clearing this
   * one.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // After the base class registers the model, this turns on the checks that handlePreBind and
    // handlePostBind rely on to spot later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public LabelDashV2Epoxy buildView(ViewGroup parent) {
    // The view is created in code, full width and wrap-content height, so no layout resource
    // exists; getDefaultLayout and layout throw for that reason.
    LabelDashV2Epoxy v = new LabelDashV2Epoxy(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LabelDashV2Epoxy dataBindingHolder,
      final int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LabelDashV2Epoxy object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during bind is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LabelDashV2EpoxyModel_ label(@StringRes int stringRes) {
    // onMutation must come before the change so that a change to a model already added to a
    // controller is detected.
    onMutation();
    // With null format args the resource text is used without formatting.
    label_StringAttributeData.setValue(stringRes, null);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ label(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    label_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ labelQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    // The quantity picks the plural form; in English, quantity 1 gives the "one" form and 3 gives
    // the "other" form.
    label_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ label(@Nullable CharSequence label) {
    onMutation();
    label_StringAttributeData.setValue(label);
    return this;
  }

  @Nullable
  public CharSequence getLabel(Context context) {
    // Resource-based labels need a Context to become text; bind resolves the label through the
    // same call.
    return label_StringAttributeData.toString(context);
  }

  @Override
  public void bind(final LabelDashV2Epoxy object) {
    super.bind(object);
    // The label is resolved with the view's own context on every full bind.
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final LabelDashV2Epoxy object, EpoxyModel previousModel) {
    // A model of another type gives nothing to compare against, so the view gets a full bind.
    if (!(previousModel instanceof LabelDashV2EpoxyModel_)) {
      bind(object);
      return;
    }
    LabelDashV2EpoxyModel_ that = (LabelDashV2EpoxyModel_) previousModel;
    // Only the label is diffed: if the previous label was "A" and this one is also "A", setLabel
    // is skipped.
    super.bind(object);
    // The field is only ever assigned a new instance, so the equals comparison is the branch
    // taken.
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(LabelDashV2Epoxy object) {
    super.unbind(object);
    // The listener sees the view after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LabelDashV2EpoxyModel_ onBind(
      OnModelBoundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener) {
    onMutation();
    // equals and hashCode only track whether a listener is set, so swapping one listener for
    // another does not count as a model change.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ onUnbind(
      OnModelUnboundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LabelDashV2Epoxy object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener runs before the base class callback.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LabelDashV2Epoxy object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LabelDashV2EpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Restores the null default label along with the cleared listeners before the base reset.
    this.label_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always fills a whole grid row: with 3 spans in total it takes all 3.
    return totalSpanCount;
  }

  @Override
  public LabelDashV2EpoxyModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LabelDashV2EpoxyModel_)) return false;
    // The base comparison covers shared model state such as the id.
    if (!super.equals(o)) return false;
    LabelDashV2EpoxyModel_ that = (LabelDashV2EpoxyModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners still count as equal.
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
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence test in equals, so equal models always hash
    // the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the label and the base state are printed.
    return "LabelDashV2EpoxyModel_{"
        + "label_StringAttributeData=" + label_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public LabelDashV2EpoxyModel_ id(@Nullable Number... ids) {
    // Each id overload delegates to the base class and returns this so chained calls keep this
    // model's type.
    super.id(ids);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ hide() {
    // hide and show delegate to the base visibility flag and return this for chaining.
    super.hide();
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LabelDashV2EpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // A null callback is passed through unchanged; getSpanSize above is the full-row default.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
