/*
 * Concrete package row model. It adds the chainable setters, the default layout, holder creation,
 * optional bind, unbind and visibility listeners, and equals/hashCode over its state. Every setter
 * calls onMutation before writing, and addTo records the model so handlePreBind and handlePostBind
 * can check that nothing changed after it was added or during bind. Listeners affect equality only
 * by whether they are set, while item and callBack are compared by value. reset clears all of
 * these and returns the model to the unconfigured state, in which getItem and getCallBack throw.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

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
import com.teldenix.thinkspace.model.packages.Packages;

/**
 * Implements the builder interface by returning this from each setter, so a chain of calls keeps
 * the concrete type.
 */
public class HomePackageEpoxy_ extends HomePackageEpoxy implements GeneratedModel<HomePackageEpoxy.Holder>, HomePackageEpoxyBuilder {
    /**
     * Each listener is optional, and a null field means that hook is skipped; the four fields are
     * cleared together in reset.
     */
    private OnModelBoundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds the model to the controller and then registers it for debug validation, so later
     * validate calls have a state to compare against.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * onMutation runs before the write so the base model can check that a change is allowed at
     * this point.
     */
    @Override
    public HomePackageEpoxy_ item(Packages.Data item) {
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Returns the raw field, which may be null, unlike getItem, which throws.
     */
    public Packages.Data item() {
        return item;
    }

    @Override
    public HomePackageEpoxy_ callBack(HomeController.HomeCallbacks callBack) {
        onMutation();
        this.callBack = callBack;
        return this;
    }

    public HomeController.HomeCallbacks callBack() {
        return callBack;
    }

    /**
     * Runs before bind and flags any change made between adding the model to the controller and
     * binding it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController,
                              HomePackageEpoxy.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs after bind, and the second check then catches changes made by bind
     * or by that listener.
     */
    @Override
    public void handlePostBind(HomePackageEpoxy.Holder object,
                               int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * The id overrides only narrow the return type to this class; the identity itself is stored by
     * the base model.
     */
    @Override
    public HomePackageEpoxy_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HomePackageEpoxy_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HomePackageEpoxy_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HomePackageEpoxy_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HomePackageEpoxy_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HomePackageEpoxy_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overrides the default list_home_packages layout for this model only.
     */
    @Override
    public HomePackageEpoxy_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HomePackageEpoxy_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The listener setters call onMutation like the data setters, because adding or removing a
     * listener changes equals and hashCode.
     */
    @Override
    public HomePackageEpoxy_ onBind(OnModelBoundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HomePackageEpoxy_ onUnbind(OnModelUnboundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HomePackageEpoxy_ onVisibilityChanged(OnModelVisibilityChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HomePackageEpoxy_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears listeners and data before the base reset, so afterwards the model needs item and
     * callBack again before it can bind.
     */
    @Override
    public HomePackageEpoxy_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.item = null;
        this.callBack = null;
        super.reset();
        return this;
    }

    @Override
    public HomePackageEpoxy_ show() {
        super.show();
        return this;
    }

    @Override
    public HomePackageEpoxy_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HomePackageEpoxy_ hide() {
        super.hide();
        return this;
    }

    /**
     * The base unbind runs first and detaches the click listener; only after that is the unbind
     * listener told.
     */
    @Override
    public void unbind(HomePackageEpoxy.Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener sees the change before the base model handles it; the same order applies to
     * onVisibilityChanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         HomePackageEpoxy.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    HomePackageEpoxy.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Prints item and callBack through their own toString, then appends the base model's
     * description.
     */
    @Override
    public String toString() {
        return "HomePackageEpoxy_{"
                + "item=" + item
                + ", callBack=" + callBack
                + "}"
                + super.toString();
    }

    /**
     * Used when layout() was never called.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.list_home_packages;
    }

    /**
     * Holder is an inner class of HomePackageEpoxy, so each holder is created bound to the model
     * instance that made it; the parent is not used.
     */
    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Super first compares the shared base state, then this class compares its own fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomePackageEpoxy_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomePackageEpoxy_ that = (HomePackageEpoxy_) o;
        // Listeners count only by presence: two models with different non-null bound listeners are
        // still equal.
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
        // Null-aware comparison: two null items match, and a null item never matches a non-null
        // one.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (callBack != null ? !callBack.equals(that.callBack) : that.callBack != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: listeners add 1 or 0, and the data fields add their own hash codes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next term; for example, a base hash of 7 and a
        // set bound listener give 31*7+1 = 218.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (callBack != null ? callBack.hashCode() : 0);
        return result;
    }
}
