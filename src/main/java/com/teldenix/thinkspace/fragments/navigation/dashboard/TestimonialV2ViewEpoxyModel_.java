/*
 * Epoxy model that supplies one testimonial to a TestimonialV2ViewEpoxy view and holds optional
 * bind, unbind and visibility listeners. Every setter calls onMutation before it changes state, so
 * the base class can check that a model is not altered once it has been added to a controller.
 * addTo requires the testimony to have been set, tracked by bit 0 of assignedAttributes. Binding
 * runs handlePreBind, then bind pushes the testimony into the view, then handlePostBind runs the
 * bound listener and checks state again. equals and hashCode use the testimony and only whether
 * each listener is present, which drives Epoxy's diffing.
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
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.BitSet;

public class TestimonialV2ViewEpoxyModel_ extends EpoxyModel<TestimonialV2ViewEpoxy> implements GeneratedModel<TestimonialV2ViewEpoxy>, TestimonialV2ViewEpoxyModelBuilder {
    private OnModelBoundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelBoundListener;
    private OnModelUnboundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelUnboundListener;
    private OnModelVisibilityChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityStateChangedListener;
    /**
     * Stays null until testimony(...) is called, and reset sets it back to null.
     */
    private HomeApi.Testimonial testimony;
    /**
     * Bit 0 is the only bit used and records that the required testimony was set; addTo reads it
     * and reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(1);

    @Override
    public TestimonialV2ViewEpoxyModel_ testimony(HomeApi.Testimonial testimony) {
        // Rejecting null here means a set bit 0 always goes with a non-null testimony until reset.
        if (testimony == null) {
            throw new IllegalArgumentException("testimony cannot be null");
        }
        this.assignedAttributes.set(0);
        // Called before the assignment so the base class can reject the change while the model
        // still holds its old state.
        onMutation();
        this.testimony = testimony;
        return this;
    }

    /**
     * Plain getter with no check; it returns null if the setter has not been called.
     */
    public HomeApi.Testimonial testimony() {
        return this.testimony;
    }

    /**
     * This and the id, layout, spanSizeOverride, show and hide overrides below only delegate to
     * the base class and return this, so chained builder calls keep this concrete type.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override // com.teldenix.thinkspace.fragments.navigation.dashboard.TestimonialV2ViewEpoxyModelBuilder
    public TestimonialV2ViewEpoxyModel_ onBind(OnModelBoundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelBoundListener) {
        // A listener change counts as a mutation because whether a listener is present takes part
        // in equals and hashCode.
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    @Override // com.teldenix.thinkspace.fragments.navigation.dashboard.TestimonialV2ViewEpoxyModelBuilder
    public TestimonialV2ViewEpoxyModel_ onUnbind(OnModelUnboundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    @Override // com.teldenix.thinkspace.fragments.navigation.dashboard.TestimonialV2ViewEpoxyModelBuilder
    public TestimonialV2ViewEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override // com.teldenix.thinkspace.fragments.navigation.dashboard.TestimonialV2ViewEpoxyModelBuilder
    public TestimonialV2ViewEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Fails with IllegalStateException when testimony(...) was never called since construction
        // or the last reset.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTestimony");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Used when layout(...) was not called with another resource.
        return R.layout.home_testimony_epoxy_layout_v2;
    }

    @Override
    public void handlePostBind(TestimonialV2ViewEpoxy testimonialV2ViewEpoxy, int position) {
        // Copied to a local so the null check and the call use the same reference.
        OnModelBoundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, testimonialV2ViewEpoxy, position);
        }
        // Runs after the listener, so a listener that mutates the model during bind is reported
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TestimonialV2ViewEpoxy testimonialV2ViewEpoxy, int position) {
        // Checks, before any binding work, that nothing changed the model after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ reset() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.assignedAttributes.clear();
        this.testimony = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        // Shows only the testimony, followed by the base class's own string.
        StringBuilder builder = new StringBuilder("TestimonialV2ViewEpoxyModel_{testimony_Testimonial=");
        builder.append(this.testimony);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(TestimonialV2ViewEpoxy testimonialV2ViewEpoxy) {
        super.unbind(testimonialV2ViewEpoxy);
        OnModelUnboundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, testimonialV2ViewEpoxy);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TestimonialV2ViewEpoxy testimonialV2ViewEpoxy) {
        super.bind(testimonialV2ViewEpoxy);
        // Full bind: the testimony is always pushed, even when it equals what the view already
        // shows.
        testimonialV2ViewEpoxy.setTestimony(this.testimony);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, TestimonialV2ViewEpoxy testimonialV2ViewEpoxy) {
        // The listener, if any, gets the values before the base class handles them.
        OnModelVisibilityChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, testimonialV2ViewEpoxy, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, testimonialV2ViewEpoxy);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, TestimonialV2ViewEpoxy testimonialV2ViewEpoxy) {
        // Same order as above: listener first, then the base class.
        OnModelVisibilityStateChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, testimonialV2ViewEpoxy, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, testimonialV2ViewEpoxy);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TestimonialV2ViewEpoxy testimonialV2ViewEpoxy, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof TestimonialV2ViewEpoxyModel_)) {
            bind(testimonialV2ViewEpoxy);
            return;
        }
        TestimonialV2ViewEpoxyModel_ testimonialV2ViewEpoxyModel_ = (TestimonialV2ViewEpoxyModel_) epoxyModel;
        // super.bind is used instead of bind(view) so setTestimony is not called unconditionally
        // here.
        super.bind(testimonialV2ViewEpoxy);
        HomeApi.Testimonial testimonial = this.testimony;
        HomeApi.Testimonial testimonial2 = testimonialV2ViewEpoxyModel_.testimony;
        if (testimonial != null) {
            if (!testimonial.equals(testimonial2)) {
                testimonialV2ViewEpoxy.setTestimony(this.testimony);
                return;
            }
            return;
        }
        if (testimonial2 != null) {
            testimonialV2ViewEpoxy.setTestimony(this.testimony);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TestimonialV2ViewEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TestimonialV2ViewEpoxyModel_ testimonialV2ViewEpoxyModel_ = (TestimonialV2ViewEpoxyModel_) obj;
        // Only null or non-null is compared for each listener, so two models holding different
        // listener instances are still equal and diffing does not rebind just because a listener
        // was recreated.
        if ((this.onModelBoundListener == null) != (testimonialV2ViewEpoxyModel_.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (testimonialV2ViewEpoxyModel_.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (testimonialV2ViewEpoxyModel_.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (testimonialV2ViewEpoxyModel_.onModelVisibilityChangedListener == null)) {
            return false;
        }
        HomeApi.Testimonial testimonial = this.testimony;
        HomeApi.Testimonial testimonial2 = testimonialV2ViewEpoxyModel_.testimony;
        return testimonial == null ? testimonial2 == null : testimonial.equals(testimonial2);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Mirrors equals with a factor of 31: each listener adds 1 if present, else 0. With only
        // the bound listener set and base hash h, the value is ((((h*31+1)*31+0)*31+0)*31+0)*31
        // plus the testimony's hash, or plus 0 when the testimony is null.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        HomeApi.Testimonial testimonial = this.testimony;
        return hashCode + (testimonial != null ? testimonial.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public TestimonialV2ViewEpoxyModel_ hide() {
        super.hide();
        return this;
    }
}
