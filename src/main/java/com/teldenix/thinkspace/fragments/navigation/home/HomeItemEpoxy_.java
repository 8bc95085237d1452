/*
 * Concrete Epoxy model for a home tile, implementing both the generated-model contract and the
 * HomeItemEpoxyBuilder chain. Each builder setter calls onMutation before storing its value and
 * returns this, so calls can be chained inside the collector lambda. Besides the item and
 * callback, it keeps four optional listeners for bind, unbind and visibility events, and forwards
 * to them around the base behaviour. equals and hashCode take in the item, the callback and only
 * the presence of each listener. Epoxy relies on those two methods to diff models and to detect
 * changes made after a model was added.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public class HomeItemEpoxy_ extends HomeItemEpoxy
        implements GeneratedModel<HomeItemEpoxy.Holder>,
        HomeItemEpoxyBuilder {
    /**
     * Set only through the builder methods below and cleared by reset. equals and hashCode look
     * only at whether each listener is null.
     */
    private OnModelBoundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public HomeItemEpoxy_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base class adds the model, this registers it for Epoxy's debug checks that the
        // model is not changed after being added.
        addWithDebugValidation(controller);
    }

    @Override
    public HomeItemEpoxy.Holder createNewHolder(ViewParent parent) {
        // The parent is ignored; each call returns a new holder.
        return new HomeItemEpoxy.Holder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Used unless a layout is given through layout(int).
        return R.layout.list_home_main;
    }

    @Override
    public HomeItemEpoxy_ id(long id) {
        // Every id overload only forwards to the base model and returns this for chaining.
        super.id(id);
        return this;
    }

    @Override
    public HomeItemEpoxy_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HomeItemEpoxy_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HomeItemEpoxy_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HomeItemEpoxy_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public HomeItemEpoxy_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HomeItemEpoxy_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HomeItemEpoxy_ onBind(
            OnModelBoundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener) {
        // onMutation gives Epoxy's validation a chance to flag a change to a model that is already
        // added, before the listener is stored.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final HomeItemEpoxy.Holder object, final int position) {
        // Runs before the holder is bound. It checks that the model's state still matches what it
        // was when added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(HomeItemEpoxy.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs after the tile's own bind, so the holder's views already show this
            // item.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Checking again after the listener catches a model changed by bind or by the bound
        // listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HomeItemEpoxy_ onUnbind(
            OnModelUnboundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HomeItemEpoxy.Holder object) {
        // The base unbind removes the card's click listener first; the user's unbind listener runs
        // after that.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HomeItemEpoxy_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HomeItemEpoxy.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // Here the user's listener runs before the base handling, unlike unbind, where the
            // base runs first.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HomeItemEpoxy_ onVisibilityChanged(
            OnModelVisibilityChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, HomeItemEpoxy.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HomeItemEpoxy_ show() {
        super.show();
        return this;
    }

    @Override
    public HomeItemEpoxy_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HomeItemEpoxy_ hide() {
        super.hide();
        return this;
    }

    public HomeApi.HomeData item() {
        return item;
    }

    @Override
    public HomeItemEpoxy_ item(HomeApi.HomeData item) {
        // The item only takes effect at the next bind, which reads it.
        onMutation();
        this.item = item;
        return this;
    }

    public HomeController.HomeCallbacks callBack() {
        return callBack;
    }

    @Override
    public HomeItemEpoxy_ callBack(HomeController.HomeCallbacks callBack) {
        onMutation();
        this.callBack = callBack;
        return this;
    }

    @Override
    public HomeItemEpoxy_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public HomeItemEpoxy_ reset() {
        // Clears every field this class declares so the model can be configured again from
        // scratch. The base class then resets its own state.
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
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof HomeItemEpoxy_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeItemEpoxy_ that = (HomeItemEpoxy_) o;
        // Only the presence of a listener counts here. Two models with different non-null bound
        // listeners compare equal, while one with a bound listener and one without do not.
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
        // Item and callBack use their own equals, and two nulls count as equal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (callBack != null ? !callBack.equals(that.callBack) : that.callBack != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term folds into a running 31-multiplier hash, with int overflow wrapping. For
        // example, if the base hash is 0, only a bound listener is set, and item and callBack are
        // null, the value is 1 after this line and 31^5 = 28629151 at the end.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (callBack != null ? callBack.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces HomeItemEpoxy_{item=…, callBack=…} followed by the base model's own string.
        return AppHelpers.newBuilderWith("HomeItemEpoxy_{item=").append(item)
				.append(", callBack=").append(callBack)
				.append("}").append(super.toString())
				.toString();
    }
}
