/*
 * Describes one full-width Epoxy row that shows a MoreViewEpoxy view built in code and pushes a
 * single HomeApi.HomeCollapse value into it. Setters call onMutation and return the model, so
 * calls can be chained before the model is added to a controller. Once the model is added, Epoxy
 * checks that its hashCode has not changed by the time it is bound. Binding against a previous
 * model copies the collapse value only when it differs. equals and hashCode compare the collapse
 * value but only whether each listener is present, and this decides when Epoxy's diffing rebinds a
 * row.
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

public class MoreViewEpoxyModel_ extends EpoxyModel<MoreViewEpoxy> implements GeneratedModel<MoreViewEpoxy>, MoreViewEpoxyModelBuilder {
    /**
     * Optional callback run after each bind; equals and hashCode look only at whether it is set,
     * not at which instance it is.
     */
    private OnModelBoundListener<MoreViewEpoxyModel_, MoreViewEpoxy> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<MoreViewEpoxyModel_, MoreViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The only data pushed to the view; it is null until collapse(...) is called and again after
     * reset.
     */
    private HomeApi.HomeCollapse collapse_HomeCollapse = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Recording the state right after registering gives handlePreBind and handlePostBind a
        // reference point for spotting later changes to the model.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(MoreViewEpoxy object) {
        super.bind(object);
        object.setCollapse(collapse_HomeCollapse);
    }

    @Override
    public void bind(final MoreViewEpoxy object, EpoxyModel previousModel) {
        // Any other kind of previous model gives no basis for a diff, so the full bind runs
        // instead.
        if (!(previousModel instanceof MoreViewEpoxyModel_)) {
            bind(object);
            return;
        }
        MoreViewEpoxyModel_ that = (MoreViewEpoxyModel_) previousModel;
        super.bind(object);
        // Null-safe comparison, so the setter runs only when the values differ: previous X and now
        // an equal X skips the call, while previous X and now null calls setCollapse(null).
        if ((collapse_HomeCollapse != null ? !collapse_HomeCollapse.equals(that.collapse_HomeCollapse) : that.collapse_HomeCollapse != null)) {
            object.setCollapse(collapse_HomeCollapse);
        }
    }

    @Override
    public int getViewType() {
        // Returns 0 rather than a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public MoreViewEpoxy buildView(ViewGroup parent) {
        // A new view is made for each holder, with full width and wrap-content height.
        MoreViewEpoxy v = new MoreViewEpoxy(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public MoreViewEpoxyModel_ collapse(HomeApi.HomeCollapse collapse) {
        // onMutation runs before the write, which lets Epoxy's debug validation reject a change to
        // a model that is already added to a controller.
        onMutation();
        this.collapse_HomeCollapse = collapse;
        return this;
    }

    /**
     * Plain getter with no onMutation call, so reading the value never affects validation.
     */
    public HomeApi.HomeCollapse collapse() {
        return collapse_HomeCollapse;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MoreViewEpoxy object, final int position) {
        // Fails if the model's state differs from what was recorded in addTo, which means it was
        // changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final MoreViewEpoxy object, int position) {
        // The listener runs before the second check, so a listener that changes the model is also
        // caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(MoreViewEpoxy object) {
        // The base class unbinds first, then the listener receives this model and the view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MoreViewEpoxyModel_ onBind(OnModelBoundListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener) {
        onMutation();
        // Swapping one non-null listener for another leaves equals and hashCode unchanged, because
        // only presence counts.
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ onUnbind(OnModelUnboundListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth, int visibleHeight, MoreViewEpoxy object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The listener is notified before the base class handles the event.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MoreViewEpoxy object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Returning the full span count makes the row fill a whole grid line; for example,
        // spanCount 2 gives a span of 2.
        return spanCount;
    }

    @Override
    public MoreViewEpoxyModel_ reset() {
        // Clears every listener and the data, then lets the base class reset its own state, and
        // returns this for chaining.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        collapse_HomeCollapse = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoreViewEpoxyModel_)) return false;
        // Base-class fields are compared before this model's own fields.
        if (!super.equals(o)) return false;
        MoreViewEpoxyModel_ that = (MoreViewEpoxyModel_) o;
        // Listeners count only by presence, so two models with different non-null bound listeners
        // are equal and a new listener alone does not trigger a rebind.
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
        if ((collapse_HomeCollapse != null ? !collapse_HomeCollapse.equals(that.collapse_HomeCollapse) : that.collapse_HomeCollapse != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not, matching equals; for example, a set bound
        // listener adds 1 here before the later multiplications by 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (collapse_HomeCollapse != null ? collapse_HomeCollapse.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the collapse value, followed by the base-class text.
        return "MoreViewEpoxyModel_{" +
                "collapse_HomeCollapse=" + collapse_HomeCollapse +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Both layout methods throw, because the view comes from buildView rather than from a
        // layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MoreViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MoreViewEpoxyModel_ show() {
        // The show, hide, spanSizeOverride and id overrides delegate to the base class and only
        // narrow the return type, so chained calls keep this model's type.
        super.show();
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg) {
        super.spanSizeOverride(arg);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MoreViewEpoxyModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }
}
