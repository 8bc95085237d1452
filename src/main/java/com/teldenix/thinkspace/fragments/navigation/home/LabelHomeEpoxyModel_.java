/*
 * Describes a list row that shows one LabelHomeEpoxy view, built in code rather than from a layout
 * resource. The three label setters all write into one StringAttributeData holder, and bind turns
 * it into text with the view's Context before passing it to setLabel. Every setter calls
 * onMutation first, and handlePreBind and handlePostBind check that the model's state has not
 * changed since addTo, so a model must not be changed once it is added to a controller. Listeners
 * affect equals and hashCode only by whether they are set, not by which one is set.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class LabelHomeEpoxyModel_ extends EpoxyModel<LabelHomeEpoxy>
        implements GeneratedModel<LabelHomeEpoxy>, LabelHomeEpoxyModelBuilder {

    private OnModelBoundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Starts with no default text. Each label setter overwrites this single holder, so only the
     * last setter called before binding counts.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LabelHomeEpoxy _eicView_LabelHomeEpoxy, final int position) {
        // Compares the model with the state recorded when addTo ran. A setter called after adding
        // makes this fail with the message shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // No super required
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(final LabelHomeEpoxy _eicView_LabelHomeEpoxy, int position) {
        // Runs after setLabel, so the listener sees the bound text. The check that follows also
        // catches a listener that changes this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, _eicView_LabelHomeEpoxy, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // No super required
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row in a grid. For example, with 3 total spans it returns 3, so
        // the label never shares a row.
        return totalSpanCount;
    }

    @Override
    public void bind(final LabelHomeEpoxy view) {
        super.bind(view);
        // Text is resolved at bind time with the view's Context, which turns resource IDs and
        // plural quantities into text from that view's resources.
        view.setLabel(label_StringAttributeData.toString(view.getContext()));
    }

    /**
     * Bind model only for changed components
     */
    @Override
    public void bind(final LabelHomeEpoxy view, EpoxyModel previousModel) {
        // Any other model type gives no useful diff, so a full bind runs instead.
        if (!(previousModel instanceof LabelHomeEpoxyModel_)) {
            bind(view);
            return;
        }
        LabelHomeEpoxyModel_ that = (LabelHomeEpoxyModel_) previousModel;
        super.bind(view);
        // Skips setLabel when the label data equals the previous model's, so rebinding an
        // unchanged label leaves the view alone.
        if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
            view.setLabel(label_StringAttributeData.toString(view.getContext()));
        }
    }

    @Override
    public void unbind(final LabelHomeEpoxy view) {
        super.unbind(view);

        // Runs after the base unbind has finished with the view.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
        @LayoutRes
        public int getDefaultLayout() {
            // No layout resource exists for this model. The view comes from buildView instead.
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");

        }

    @Override
        public LabelHomeEpoxy buildView(ViewGroup parent) {
            LabelHomeEpoxy view = new LabelHomeEpoxy(parent.getContext());
            // The view fills the parent's width and takes its height from its content.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

    @Override
    public LabelHomeEpoxyModel_ onBind(OnModelBoundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelHomeEpoxyModel_ label(@StringRes int labelRes) {
        onMutation();
        // A plain string resource with no format arguments.
        this.label_StringAttributeData.setValue(labelRes, null);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ onUnbind(OnModelUnboundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelHomeEpoxyModel_ labelQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        // The quantity selects the plural form, such as the form for 1 or for 5, and formatArgs
        // fill the placeholders of that form.
        this.label_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelHomeEpoxyModel_ label(@Nullable CharSequence label) {
        onMutation();
        // Direct text, which may be null.
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Nullable
    public CharSequence getLabel(Context context) {
        // Resolves the label with a Context supplied by the caller, without a bound view.
        return label_StringAttributeData.toString(context);
    }

    @Override
    public LabelHomeEpoxyModel_ label(@StringRes int labelRes, Object... formatArgs) {
        onMutation();
        this.label_StringAttributeData.setValue(labelRes, formatArgs);
        return this;
    }

    @Override // epoxvGenerated class
    public void onVisibilityStateChanged(int visibilityState, LabelHomeEpoxy view) {
        // The custom listener runs before the base handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public LabelHomeEpoxyModel_ layout(@LayoutRes int layoutRes) {
        // Throws for the same reason as getDefaultLayout, so callers must not set a layout on this
        // model.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // epoxvGenerated class
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LabelHomeEpoxy view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Each id overload and the show, hide and spanSizeOverride methods defer to EpoxyModel and
     * return this typed model, so calls can chain.
     */
    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(long idParam) {
        super.id(idParam);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabelHomeEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LabelHomeEpoxyModel_ that = (LabelHomeEpoxyModel_) o;

        // Only the presence of each listener is compared. Replacing one listener with another,
        // such as a new lambda on each build, leaves two models equal.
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
        // The label is compared by value, so equal text, equal resource IDs or equal plural
        // settings count as the same label.
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override // epoxvGenerated class
    public LabelHomeEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Gives a fresh holder, so no earlier label survives the reset.
        label_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override // epoxvGenerated class
    public int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, which matches equals. For example, two models
        // whose only difference is the bound listener instance get the same hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label holder comes first, followed by the base model's own description.
        return new StringBuilder("LabelHomeEpoxyModel_{" +
                        "label_StringAttributeData=" + label_StringAttributeData +
                        "}")
                .append(super.toString())
                .toString();
    }
}
