/*
 * A view model for Epoxy that builds a VideoTitleViewEpoxy in code, holds one HomeApi.VideoHome
 * title and hands it to the view's setTitle when bound. Every setter calls onMutation before
 * writing, and handlePreBind and handlePostBind then check that the model was not edited after
 * being added to a controller. equals and hashCode cover the title and only whether each of the
 * four listeners is set, so Epoxy's diffing rebinds on a new title or on a listener being added or
 * removed. Each stored listener is called from the matching bind, unbind or visibility callback.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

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

/**
 * @see VideoTitleViewEpoxy
 */
public class VideoTitleViewEpoxyModel_ extends EpoxyModel<VideoTitleViewEpoxy>
        implements GeneratedModel<VideoTitleViewEpoxy>, VideoTitleViewEpoxyModelBuilder {
    private OnModelBoundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Title shown by the view; null until title(...) is called and again after reset, and bind
     * passes it on even when null.
     */
    private HomeApi.VideoHome title_VideoHome = null;


    public VideoTitleViewEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model to the controller first, then addWithDebugValidation lets
        // the later validateStateHasNotChangedSinceAdded calls detect edits made after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(VideoTitleViewEpoxy object) {
        super.bind(object);
        object.setTitle(title_VideoHome);
    }

    @Override
    public void bind(VideoTitleViewEpoxy object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so this falls back to
        // a full bind.
        if (!(previousModel instanceof VideoTitleViewEpoxyModel_)) {
            bind(object);
            return;
        }
        VideoTitleViewEpoxyModel_ that = (VideoTitleViewEpoxyModel_) previousModel;
        super.bind(object);
        // Null-safe change check: setTitle runs only when the title differs from the previous
        // model's, e.g. both null skips it, while old non-null and new null calls setTitle(null).
        if ((title_VideoHome != null ? !title_VideoHome.equals(that.title_VideoHome) : that.title_VideoHome != null)) {
            object.setTitle(title_VideoHome);
        }
    }

    @Override
    public VideoTitleViewEpoxy buildView(ViewGroup parent) {
        VideoTitleViewEpoxy v = new VideoTitleViewEpoxy(parent.getContext());
        // No layout resource supplies parameters, so the view gets full width and its own content
        // height here.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoTitleViewEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        VideoTitleViewEpoxyModel_ that = (VideoTitleViewEpoxyModel_) o;
        // Listeners are compared by presence only, so passing a fresh lambda on each model build
        // counts as equal and does not force a rebind, while setting or clearing one does.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((title_VideoHome != null ? !title_VideoHome.equals(that.title_VideoHome) : that.title_VideoHome != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals, which compares listeners by presence only,
        // so equal models always hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_VideoHome != null ? title_VideoHome.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the title take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public VideoTitleViewEpoxyModel_ onBind(
            OnModelBoundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelBoundListener) {
        // onMutation runs before the field changes so an edit made after the model was added is
        // caught by validation.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ onUnbind(
            OnModelUnboundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ title(HomeApi.VideoHome title) {
        onMutation();
        // Returns this so calls chain, e.g. new VideoTitleViewEpoxyModel_().id(...).title(video).
        this.title_VideoHome = title;
        return this;
    }

    public HomeApi.VideoHome title() {
        return title_VideoHome;
    }

    @Override
    public void handlePostBind(final VideoTitleViewEpoxy object, int position) {
        // The bound listener runs before validation, so a listener that edits this model during
        // binding triggers the "changed during the bind call" error.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eph, final VideoTitleViewEpoxy object,
            final int position) {
        // Fails if the model was edited between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, VideoTitleViewEpoxy object) {
        // The user listener hears the change before the superclass handles it.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, VideoTitleViewEpoxy object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(VideoTitleViewEpoxy object) {
        // The superclass unbinds first, then the unbound listener receives this model and the
        // view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public VideoTitleViewEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to report; layout(int)
        // below throws for the same reason, and callers must not set one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public VideoTitleViewEpoxyModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ layout(@LayoutRes int arg0) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(@Nullable CharSequence arg0,
            @Nullable CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(@Nullable CharSequence arg0,
            long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public VideoTitleViewEpoxyModel_ id(@Nullable Number... arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * Clears the title and all four listeners before the superclass resets its own state,
     * returning the model to its freshly built form.
     */
    @Override
    public VideoTitleViewEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        title_VideoHome = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Only the title is printed; listeners are left out and the superclass text is appended
        // after the braces.
        return "VideoTitleViewEpoxyModel_{"
                + "title_VideoHome=" + title_VideoHome
                + "}" + super.toString();
    }
}
