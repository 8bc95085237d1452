/*
 * Epoxy model for one result row: it holds a ViewResult.ResultItem, makes an empty
 * ResultItemEpoxy.Holder, supplies the list_result_item layout and passes bind, unbind and
 * visibility events on to four optional listeners. Each setter calls onMutation before it changes
 * a field, and addTo, handlePreBind and handlePostBind check that the model's state has not
 * changed since it was added to an EpoxyController. equals and hashCode use the item and whether
 * each listener is set, not which listener it is. reset clears the item and all four listeners,
 * then resets the base model.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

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

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.results.ViewResult;

public class ResultItemEpoxy_ extends ResultItemEpoxy implements GeneratedModel<ResultItemEpoxy.Holder>, ResultItemEpoxyBuilder {
  /**
   * Null until onBind is called; only whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so it records the state the later validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public ResultItemEpoxy.Holder createNewHolder(ViewParent parent) {
    return new ResultItemEpoxy.Holder();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.list_result_item;
  }

  @Override
  public void handlePostBind(final ResultItemEpoxy.Holder object, int position) {
    // The listener runs before the check below, so if the listener changes the model during bind,
    // the check reports it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ResultItemEpoxy.Holder object,
      final int position) {
    // Catches setter calls made after the model was added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ( !(o instanceof ResultItemEpoxy_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ResultItemEpoxy_ that = (ResultItemEpoxy_) o;
    // Compares only whether each listener is set. Two models with different listener objects but
    // the same item are equal.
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
    // Null-safe comparison of the item, using ResultItem.equals.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so equal models hash alike. With no listeners and
    // a null item, the result is super.hashCode() × 31^5 (28629151), wrapped to int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the item, then appends the base model's own text.
    return "ResultItemEpoxy_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ResultItemEpoxy.Holder holder) {
    // Base unbind runs first, then the unbind listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ResultItemEpoxy.Holder object) {
    // The listener is told before the base model handles the change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ResultItemEpoxy.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ResultItemEpoxy_ item(ViewResult.ResultItem item) {
    // Called before the assignment so a change made after the model was added is reported.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter; reading does not count as a mutation.
   */
  public ViewResult.ResultItem item() {
    return item;
  }

  @Override
  public ResultItemEpoxy_ id(long id) {
    // Each id and layout overload only delegates, and returns this typed as ResultItemEpoxy_ so
    // calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public ResultItemEpoxy_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ResultItemEpoxy_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ResultItemEpoxy_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ResultItemEpoxy_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ResultItemEpoxy_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ResultItemEpoxy_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ResultItemEpoxy_ onBind(
      OnModelBoundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Passing null clears the listener; because that changes equals, it is treated as a mutation.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ResultItemEpoxy_ onUnbind(
      OnModelUnboundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ResultItemEpoxy_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ResultItemEpoxy_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ResultItemEpoxy_ show() {
    super.show();
    return this;
  }

  @Override
  public ResultItemEpoxy_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ResultItemEpoxy_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ResultItemEpoxy_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ResultItemEpoxy_ reset() {
    // Fields are cleared before super.reset so the whole model returns to its empty state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }
}
