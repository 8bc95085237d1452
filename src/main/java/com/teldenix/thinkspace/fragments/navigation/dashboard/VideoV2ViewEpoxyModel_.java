/*
 * Describes one video card in an Epoxy-driven list: it holds a HomeApi.VideoHome and a
 * HomeController.HomeCallbacks and pushes them into a VideoV2ViewEpoxy view when bound. Setters
 * return the model for chaining and call onMutation, so values must be set before the model is
 * added to an EpoxyController. After that, handlePreBind and handlePostBind check the model has
 * not changed. The video must be set before addTo. Optional bound, unbound and visibility
 * listeners are forwarded to the view events. equals and hashCode decide whether the view needs
 * rebinding.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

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
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.BitSet;

public class VideoV2ViewEpoxyModel_
extends EpoxyModel<VideoV2ViewEpoxy> implements GeneratedModel<VideoV2ViewEpoxy>, VideoV2ViewEpoxyModelBuilder {
    private OnModelBoundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether video(...) was called, and addTo checks it; no other bit is read or
     * written in this class.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private HomeApi.VideoHome video_VideoHome;
    /**
     * Compared only by whether it is null, in equals, hashCode and the diffing bind, so replacing
     * one listener with another does not by itself make the model differ.
     */
    private HomeController.HomeCallbacks clickListener_HomeCallbacks = null;
    
    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller first, and the required-video check runs
        // only after that.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Reset clears this bit, so a model reused after reset must have video(...) called again
        // or this throws.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }
    
    @Override
    public void bind(VideoV2ViewEpoxy object) {
        super.bind(object);
        // The full bind always pushes both values, including a null click listener.
        object.setVideo(video_VideoHome);
        object.clickListener(clickListener_HomeCallbacks);
    }
    
    @Override
    public void bind(VideoV2ViewEpoxy object, EpoxyModel previousModel) {
        // A previous model of another type offers no fields to compare, so the view gets a full
        // bind.
        if (!(previousModel instanceof VideoV2ViewEpoxyModel_)) {
            bind(object);
            return;
        }
        VideoV2ViewEpoxyModel_ that = (VideoV2ViewEpoxyModel_) previousModel;
        super.bind(object);
        // The video is re-sent only when it differs by equals, with two nulls counting as equal,
        // so an equal VideoHome leaves the view alone.
        if (video_VideoHome != null ? !video_VideoHome.equals(that.video_VideoHome) : that.video_VideoHome != null) {
            object.setVideo(video_VideoHome);
        }
        // The listener is re-sent only when its nullness changes: previous null and current
        // non-null re-sends it, but two different non-null listeners leave the view's existing one
        // in place.
        if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
            object.clickListener(clickListener_HomeCallbacks);
        }
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ clickListener(
            HomeController.HomeCallbacks clickListener) {
        // Called before the assignment so that changing a model already added to a controller is
        // caught at once.
        onMutation();
        
        this.clickListener_HomeCallbacks = clickListener;
        return this;
    }
    
    public HomeController.HomeCallbacks clickListener() {
        return clickListener_HomeCallbacks;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoV2ViewEpoxyModel_)) {
            return false;
        }
        // The superclass fields, such as id and layout, must match before this class's own fields
        // are checked.
        if (!super.equals(o)) {
            return false;
        }
        VideoV2ViewEpoxyModel_ that = (VideoV2ViewEpoxyModel_) o;
        // The four listeners count only by presence, so two models whose listeners differ but are
        // all non-null still compare equal.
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
        // Only the video is compared by value; this matches hashCode, which hashes the video and
        // reduces every other field to 0 or 1.
        if (video_VideoHome != null ? !video_VideoHome.equals(that.video_VideoHome) : that.video_VideoHome != null) {
            return false;
        }
        if ((clickListener_HomeCallbacks == null) != (that.clickListener_HomeCallbacks == null)) {
            return false;
        }
        return true;
    }
    
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.home_video_epoxy_layout_v2;
    }
    
    @Override
    public void handlePostBind(VideoV2ViewEpoxy object, int position) {
        // The bound callback runs before the check, so a listener that changes this model during
        // the callback fails the check below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              VideoV2ViewEpoxy object, int position) {
        // Runs before any view update, so changes made after addTo are reported before they reach
        // the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    @Override
    public int hashCode() {
        // For example, with only a bound listener and a click listener set, the four listener
        // steps add 1, 0, 0, 0, then the video hash is mixed in, and the click listener adds 1 at
        // the end.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (video_VideoHome != null ? video_VideoHome.hashCode() : 0);
        result = 31 * result + (clickListener_HomeCallbacks == null ? 0 : 1);
        return result;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ hide() {
        // The chained overrides from here on only narrow the return type for chaining; the
        // superclass holds the state.
        super.hide();
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ id(@Nullable Number... _epoxyIdHashCodes) {
        super.id(_epoxyIdHashCodes);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ onBind(
            OnModelBoundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelBoundListener) {
        onMutation();
        // Stored for handlePostBind, which passes it this model, the view and the adapter
        // position.
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ onUnbind(
            OnModelUnboundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }
    
    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    VideoV2ViewEpoxy object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The listener gets the event before the superclass handling runs.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }
    
    @Override
    public void onVisibilityStateChanged(int visibilityState, VideoV2ViewEpoxy object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // Same order as onVisibilityChanged: the listener first, then the superclass.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
    
    /**
     * Returns every field to its unset state and clears the assigned bit, so this model behaves
     * like a new one apart from what super.reset restores.
     */
    @Override
    public VideoV2ViewEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        video_VideoHome = null;
        clickListener_HomeCallbacks = null;
        super.reset();
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ show() {
        super.show();
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
    
    @Override
    public String toString() {
        // Only the video and click listener are printed here; the superclass text is appended
        // after the closing brace.
        return "VideoV2ViewEpoxyModel_{"
                + "video_VideoHome="
                + video_VideoHome
                + ", clickListener_HomeCallbacks="
                + clickListener_HomeCallbacks
                + "}"
                + super.toString();
    }
    
    @Override
    public void unbind(VideoV2ViewEpoxy object) {
        super.unbind(object);
        // The unbound callback runs after super.unbind and before the click listener is cleared,
        // so the listener still sees the view as it was bound.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the listener on the view so a recycled view keeps no callback from this model;
        // the video is left on the view.
        object.clickListener(null);
    }
    
    @Override
    public VideoV2ViewEpoxyModel_ video(HomeApi.VideoHome video) {
        // Null is rejected here, so a model that passed addTo always holds a non-null video unless
        // the field was set some other way.
        if (video == null) {
            throw new IllegalArgumentException("video cannot be null");
        }
        // The bit is set before onMutation, so it is set even if the mutation check then fails.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.video_VideoHome = video;
        return this;
    }
    
    public HomeApi.VideoHome video() {
        return video_VideoHome;
    }
}
