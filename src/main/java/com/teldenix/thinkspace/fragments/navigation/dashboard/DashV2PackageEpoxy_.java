/*
 * Epoxy model for a dashboard package row that stores a DashData item and a DashV2Callbacks
 * callBack on top of DashV2PackageEpoxy, along with optional bound, unbound and visibility
 * listeners. Each setter calls onMutation before it writes a field. addTo, handlePreBind and
 * handlePostBind check that the model has not changed since it was added to a controller, so all
 * configuration must finish before addTo. The bind, unbind and visibility hooks pass events to any
 * listener that is set. equals and hashCode decide whether the list treats the row as changed.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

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
import com.teldenix.thinkspace.model.dash.DashData;

public class DashV2PackageEpoxy_ extends DashV2PackageEpoxy
		implements GeneratedModel<DashV2PackageEpoxy.Holder>, DashV2PackageEpoxyBuilder {
	/**
	 * Optional hooks set through the chained setters, where null means no callback. equals and
	 * hashCode look only at whether each one is null, never at which instance it is.
	 */
	private OnModelBoundListener<DashV2PackageEpoxy_, Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<DashV2PackageEpoxy_, Holder>
			onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<DashV2PackageEpoxy_, Holder>
			onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<DashV2PackageEpoxy_, Holder>
			onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after super.addTo, so the state checked later by
		// validateStateHasNotChangedSinceAdded is the state the model has once it is added.
		addWithDebugValidation(controller);
	}

	public DashV2Controller.DashV2Callbacks callBack() {
		return callBack;
	}

	@Override
	public DashV2PackageEpoxy_ callBack(DashV2Controller.DashV2Callbacks callBack) {
		// onMutation runs before the field changes, so the library can reject a change made after
		// the model was added to a controller.
		onMutation();

		this.callBack = callBack;
		return this;
	}

	@Override
	public Holder createNewHolder(ViewParent parent) {
		// The parent is ignored, and a fresh Holder is returned on each call.
		return new Holder();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DashV2PackageEpoxy_)) return false;
		if (!super.equals(o)) return false;
		DashV2PackageEpoxy_ that = (DashV2PackageEpoxy_) o;
		// Listeners compare only by presence: two models that both have an onBind listener are
		// equal even when the listeners differ, so replacing a listener alone never marks the row
		// as changed.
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
		// item and callBack compare with their own equals, and two nulls count as a match.
		if (item != null ? !item.equals(that.item) : that.item != null) return false;
		if (callBack != null ? !callBack.equals(that.callBack) : that.callBack != null) return false;
		return true;
	}

	@Override
	@LayoutRes
	public int getDefaultLayout() {
		return R.layout.list_dashbard_main_v2;
	}

	@Override
	public void handlePostBind(final Holder object, int position) {
		// The bound listener runs before the check, so a listener that changes this model during
		// bind is caught by the validation that follows.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder eih, final Holder object, final int position) {
		// Catches setter calls made after addTo but before the row is bound.
		validateStateHasNotChangedSinceAdded(
				"The model was changed between being added to the controller and being" + " bound.",
				position);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals: each listener adds 1 if set and 0 if not. With only onBind set, the four
		// listener steps fold in 1, 0, 0, 0, which keeps equal models at equal hashes.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (item != null ? item.hashCode() : 0);
		result = 31 * result + (callBack != null ? callBack.hashCode() : 0);
		return result;
	}

	/**
	 * This override and the ones through spanSizeOverride only narrow the return type to
	 * DashV2PackageEpoxy_, so chained calls keep access to item and callBack.
	 */
	@Override
	public DashV2PackageEpoxy_ hide() {
		super.hide();
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(@Nullable CharSequence key1) {
		super.id(key1);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(@Nullable CharSequence key1, long id1) {
		super.id(key1, id1);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	public DashData item() {
		return item;
	}

	@Override
	public DashV2PackageEpoxy_ item(DashData item) {
		onMutation();

		this.item = item;
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ onBind(
			OnModelBoundListener<DashV2PackageEpoxy_, Holder> onModelBoundListener) {
		onMutation();

		this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ onUnbind(
			OnModelUnboundListener<DashV2PackageEpoxy_, Holder> onModelUnboundListener) {
		onMutation();

		this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ onVisibilityChanged(
			OnModelVisibilityChangedListener<DashV2PackageEpoxy_, Holder> onModelVisibilityChangedListener) {
		onMutation();

		this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, Holder object) {
		// The listener sees the visibility change before the parent class handles it.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth); }
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
	}

	@Override
	public DashV2PackageEpoxy_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<DashV2PackageEpoxy_, Holder> onModelVisibilityStateChangedListener) {
		onMutation();

		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Holder object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public DashV2PackageEpoxy_ reset() {
		// Clears every field this class adds, then lets the parent reset its own state.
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
	public DashV2PackageEpoxy_ show() {
		super.show();
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public DashV2PackageEpoxy_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public String toString() {
		// item and callBack come first, followed by the parent's own description.
		return "DashV2PackageEpoxy_{"
				+ "item="
				+ item
				+ ", callBack="
				+ callBack
				+ "}"
				+ super.toString();
	}

	@Override
	public void unbind(Holder object) {
		// Unlike bind, the parent unbinds first and the listener is told afterwards.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}
}
