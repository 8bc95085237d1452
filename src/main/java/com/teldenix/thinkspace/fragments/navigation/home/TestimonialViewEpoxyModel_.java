/*
 * Epoxy model that holds one HomeApi.Testimonial for a TestimonialViewEpoxy row, plus four
 * optional lifecycle listeners. Callers chain testimony(...) and any optional setters, then call
 * addTo to hand the model to an EpoxyController, which fails unless testimony was set (tracked in
 * bit 0 of a BitSet). A full bind always pushes the testimony into the view, while a bind against
 * a previous model of this class pushes it only when it differs. equals and hashCode use the
 * testimony and whether each listener is set, so list diffing sees those changes.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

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

import java.util.BitSet;

public class TestimonialViewEpoxyModel_ extends EpoxyModel<TestimonialViewEpoxy> implements GeneratedModel<TestimonialViewEpoxy>, TestimonialViewEpoxyModelBuilder {
    /**
     * Bit 0 is set only by testimony(...) and cleared by reset(); addTo reads it to enforce that
     * the testimony was supplied.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private OnModelBoundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Starts null; testimony(...) rejects null, so once set it stays non-null until reset() clears
     * it.
     */
    private HomeApi.Testimonial testimony_Testimonial;

    /**
     * The required-attribute check runs after the model is handed to the controller, so a model
     * built without testimony(...) fails the controller's build with an IllegalStateException.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setTestimony");
        }
    }

    /**
     * A null argument throws before any state changes, so the bit and field keep their old values;
     * on success onMutation runs before the field is written, letting Epoxy check the model is
     * still changeable.
     */
    public TestimonialViewEpoxyModel_ testimony(HomeApi.Testimonial testimony) {
        if (testimony == null) {
            throw new IllegalArgumentException("testimony cannot be null");
        } else {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            this.onMutation();
            this.testimony_Testimonial = testimony;
            return this;
        }
    }

    public HomeApi.Testimonial testimony() {
        return this.testimony_Testimonial;
    }

    /**
     * Returns the model to its unset state: all listeners dropped and bit 0 cleared, so addTo
     * fails again until testimony(...) is called anew.
     */
    public TestimonialViewEpoxyModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.testimony_Testimonial = null;
        super.reset();
        return this;
    }

    /**
     * The bound listener runs after the view is bound; the following validation then fails with
     * this message if the listener changed the model, for example by calling a setter.
     */
    public void handlePostBind(TestimonialViewEpoxy testimonialViewEpoxy, int position) {
        OnModelBoundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, testimonialViewEpoxy, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks that no setter ran between addTo and binding; the message passed here is the one
     * reported if one did.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TestimonialViewEpoxy testimonialViewEpoxy, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: always calls setTestimony, with no comparison against earlier content.
     */
    public void bind(TestimonialViewEpoxy object) {
        super.bind(object);
        object.setTestimony(this.testimony_Testimonial);
    }

    /**
     * Diff-aware bind used when a row is rebound with a changed model.
     */
    @Override
    public void bind(TestimonialViewEpoxy testimonialViewEpoxy, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to compare, so this falls back to a full
        // bind.
        if (!(epoxyModel instanceof TestimonialViewEpoxyModel_)) {
            this.bind(testimonialViewEpoxy);
            return;
        } else {
            TestimonialViewEpoxyModel_ testimonialViewEpoxyModel_ = (TestimonialViewEpoxyModel_)epoxyModel;
            super.bind(testimonialViewEpoxy);
            HomeApi.Testimonial testimony = this.testimony_Testimonial;
            HomeApi.Testimonial previousTestimony = testimonialViewEpoxyModel_.testimony_Testimonial;
            // setTestimony is called only when the value changed: new A and previous A gives no
            // call, new A and previous B calls it with A, new null and previous A calls it with
            // null, and both null gives no call.
            if (testimony != null) {
                if (testimony.equals(previousTestimony) == false) {
                    testimonialViewEpoxy.setTestimony(this.testimony_Testimonial);
                }
            } else if (previousTestimony != null) {
                testimonialViewEpoxy.setTestimony(this.testimony_Testimonial);
            }

            return;
        }
    }

    /**
     * The parent unbind runs first, then the unbound listener if one is set.
     */
    public void unbind(TestimonialViewEpoxy testimonialViewEpoxy) {
        super.unbind(testimonialViewEpoxy);
        OnModelUnboundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, testimonialViewEpoxy);
        }
    }

    @Override
    public @LayoutRes int getDefaultLayout() {
        return R.layout.home_testimony_epoxy_layout;
    }

    @Override
    public String toString() {
        // Prints the testimony first, then appends the parent's description.
        return AppHelpers.newBuilderWith("TestimonialViewEpoxyModel_{testimony_Testimonial=").append(this.testimony_Testimonial).append("}").append(super.toString()).toString();
    }

    /**
     * Listeners are compared only by whether they are set, not by identity, so two models with
     * different non-null bound listeners and equal testimonies are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TestimonialViewEpoxyModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TestimonialViewEpoxyModel_ testimonialViewEpoxyModel_ = (TestimonialViewEpoxyModel_)o;
            // Each of the four listeners must be either set on both models or unset on both.
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (testimonialViewEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (testimonialViewEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (testimonialViewEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (testimonialViewEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                HomeApi.Testimonial testimonial = this.testimony_Testimonial;
                HomeApi.Testimonial testimonial1 = testimonialViewEpoxyModel_.testimony_Testimonial;
                // Testimonies are compared with equals; two nulls count as equal.
                if (testimonial != null) {
                    if (testimonial.equals(testimonial1) == false) {
                        return false;
                    }
                } else if (testimonial1 != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Mirrors equals: the same fields, with each listener counted only as set or unset, so equal
     * models hash alike.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int testimonyHash = 0;
        // Each listener adds 1 if set and 0 otherwise, folded with 31; for example, with parent
        // hash h and only the bound listener set, result is (((h*31+1)*31+0)*31+0)*31+0, then
        // times 31.
        int result = ((((super.hashCode() * prime + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * prime + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * prime + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * prime + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * prime;
        HomeApi.Testimonial testimonial = this.testimony_Testimonial;
        // A null testimony adds 0 to the hash, matching equals treating two nulls as equal.
        if (testimonial != null) {
            testimonyHash = testimonial.hashCode();
        }
        return result + testimonyHash;
    }

    /**
     * Each id overload only forwards to the parent and returns this, so chains keep this class's
     * type and can still call testimony(...).
     */
    public TestimonialViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TestimonialViewEpoxyModel_ id(long id, long id1) {
        super.id(id, id1);
        return this;
    }

    public TestimonialViewEpoxyModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public TestimonialViewEpoxyModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    public TestimonialViewEpoxyModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    public TestimonialViewEpoxyModel_ id(@Nullable Number... number) {
        super.id(number);
        return this;
    }

    /**
     * Overrides the layout that getDefaultLayout supplies for this model.
     */
    public TestimonialViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Each listener setter calls onMutation before assigning, like testimony(...); passing null
     * clears that listener.
     */
    public TestimonialViewEpoxyModel_ onBind(OnModelBoundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TestimonialViewEpoxyModel_ onUnbind(OnModelUnboundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TestimonialViewEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TestimonialViewEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Forwards the span-size callback to the parent and returns this for chaining.
     */
    public TestimonialViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * show(), show(boolean) and hide() change only the parent's visibility state and return this.
     */
    public TestimonialViewEpoxyModel_ show() {
        super.show();
        return this;
    }

    public TestimonialViewEpoxyModel_ show(boolean z) {
        super.show(z);
        return this;
    }

    public TestimonialViewEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The user listener runs before the parent handler, so it sees the state before the parent's
     * handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, TestimonialViewEpoxy testimonialViewEpoxy) {
        OnModelVisibilityStateChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, testimonialViewEpoxy, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, testimonialViewEpoxy);
    }

    /**
     * Same order as the state callback: the listener first, then the parent with the same four
     * measurements.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, TestimonialViewEpoxy testimonialViewEpoxy) {
        OnModelVisibilityChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, testimonialViewEpoxy, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, testimonialViewEpoxy);
    }
}
