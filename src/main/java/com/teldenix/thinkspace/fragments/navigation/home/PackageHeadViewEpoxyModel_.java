/*
 * Describes one full-width list row whose view, a PackageHeadViewEpoxy, is built in code rather
 * than inflated from a layout resource, and carries a single HomeApi.PackageHome value that is
 * passed to the view's setCollapse. The value setter and the four listener setters each call
 * onMutation before writing, and the bind hooks call validateStateHasNotChangedSinceAdded, so a
 * model changed after being added to a controller is reported. When rebinding against a previous
 * model of the same class, bind pushes the value only if it differs. equals and hashCode cover the
 * value, but only whether each listener is set, and Epoxy's diffing relies on them.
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

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * Epoxy model for a programmatically created {@link PackageHeadViewEpoxy}.
 */
public class PackageHeadViewEpoxyModel_ extends com.airbnb.epoxy.EpoxyModel<PackageHeadViewEpoxy> implements GeneratedModel<PackageHeadViewEpoxy>, PackageHeadViewEpoxyModelBuilder {
    /**
     * Each listener field is null when no callback is set; equals and hashCode look only at
     * whether it is null, so replacing one listener instance with another does not count as a
     * model change.
     */
    private OnModelBoundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null until collapse() is called and again after reset(); a full bind still passes null
     * through to the view.
     */
    private HomeApi.PackageHome collapse_PackageHome = null;


    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the model is already registered with the controller; it sets
        // up the checks that handlePreBind and handlePostBind perform later.
        addWithDebugValidation(controller);
    }

    @Override
    public PackageHeadViewEpoxy buildView(android.view.ViewGroup parent) {
        PackageHeadViewEpoxy v = new PackageHeadViewEpoxy(parent.getContext());
        // Width fills the parent and height wraps the content; the view is created without a
        // parent, so it would otherwise have no layout params of its own.
        v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come only from buildView, so any path that asks for a layout resource fails here,
        // just as layout(int) does below.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public PackageHeadViewEpoxyModel_ collapse(HomeApi.PackageHome collapse_PackageHome) {
        // onMutation runs before the field is written, so a change made after the model was added
        // to a controller is caught while the old state is still in place.
        this.onMutation();
        this.collapse_PackageHome = collapse_PackageHome;
        return this;
    }

    public HomeApi.PackageHome collapse() {
        return collapse_PackageHome;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final PackageHeadViewEpoxy object, final int position) {
        // Fails if the model's state differs from what it was when added to the controller, before
        // any view update happens.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PackageHeadViewEpoxy object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the check below, so a listener that mutates the model
            // is reported as a change made during the bind call.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PackageHeadViewEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.collapse_PackageHome = null;
        super.reset();
        return this;
    }

    @Override
    public void bind(PackageHeadViewEpoxy object, EpoxyModel previousModel) {
        // Any other previous model, including null, gets a full bind, which always sets the value.
        if (!(previousModel instanceof PackageHeadViewEpoxyModel_)) {
            bind(object);
            return;
        }
        PackageHeadViewEpoxyModel_ that = (PackageHeadViewEpoxyModel_) previousModel;
        super.bind(object);
        // Null-safe inequality test. If both values are null, or they are equal, nothing is
        // pushed; if the previous value was X and the current one is null, setCollapse(null) is
        // called to clear it.
        if (this.collapse_PackageHome != null ? !this.collapse_PackageHome.equals(that.collapse_PackageHome) : that.collapse_PackageHome != null) {
            object.setCollapse(this.collapse_PackageHome);
        }
    }

    @Override
    public void bind(PackageHeadViewEpoxy object) {
        super.bind(object);
        // Always pushes the value, even when it is null, because the view's current state is
        // unknown here.
        object.setCollapse(this.collapse_PackageHome);
    }

    @Override
    public void unbind(PackageHeadViewEpoxy object) {
        super.unbind(object);
        // The unbound listener is notified after the base unbind has run.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PackageHeadViewEpoxy object) {
        // The listener is told first, then the base class handles the visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PackageHeadViewEpoxy object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Forwards the same four measurements, in the same order, to the listener before the
            // base class sees them.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,             percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PackageHeadViewEpoxyModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always claims every span, so in a three-span grid this row takes all three and sits
        // alone on its line.
        return totalSpanCount;
    }

    @Override
    public PackageHeadViewEpoxyModel_ onBind(OnModelBoundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelBoundListener) {
        this.onMutation();
        // The bound listener is part of equality only as set or unset, but setting it still counts
        // as a mutation for the validation checks.
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ onUnbind(OnModelUnboundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelUnboundListener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PackageHeadViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackageHeadViewEpoxyModel_)) return false;
        // The base comparison runs first and covers state held by EpoxyModel, such as the id and
        // shown flag.
        if (!super.equals(o)) return false;

        PackageHeadViewEpoxyModel_ that = (PackageHeadViewEpoxyModel_) o;

        // Listeners are compared by presence only: a model with a bound listener never equals one
        // without, but any two non-null listeners match.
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
        // Same null-safe test as in bind, so models are equal only when both values are null or
        // the values are equal.
        if (collapse_PackageHome != null ? !collapse_PackageHome.equals(that.collapse_PackageHome) : that.collapse_PackageHome != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in one bit per listener and then the value's hash, each step multiplied by 31. For
        // example, with base hash h, only the bound listener set and a null value, the result is
        // (((h*31+1)*31)*31)*31*31; int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (collapse_PackageHome != null ? collapse_PackageHome.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the value is printed; the listeners are left out, and the base description is
        // appended.
        return "PackageHeadViewEpoxyModel_{" +
                "collapse_PackageHome=" + collapse_PackageHome +
                "}" + super.toString();
    }
}
