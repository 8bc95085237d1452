/*
 * Describes one full-width text row of the home video list to Epoxy. It creates a LabelVideoEpoxy
 * view in code and keeps the label as StringAttributeData, so the label can be a plain string, a
 * string resource or a plurals resource. The label becomes text only when a view is bound, using
 * that view's Context. Setters call onMutation and return the model for chaining. equals and
 * hashCode cover the label and whether each listener is set, and Epoxy uses them to detect changes
 * after addTo and to skip work on rebind.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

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

public class LabelVideoEpoxyModel_ extends EpoxyModel<LabelVideoEpoxy> implements GeneratedModel<LabelVideoEpoxy>, LabelVideoEpoxyModelBuilder {
    /**
     * Holds the label in whichever form was set last; reset replaces this object with a fresh one
     * instead of clearing it.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);
    /**
     * These four listeners are optional. Only whether each one is null takes part in equals and
     * hashCode, so swapping one listener for another does not count as a model change.
     */
    private OnModelBoundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time so the pre-bind and post-bind checks below can
        // detect a change made afterwards.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(LabelVideoEpoxy labelVideoEpoxy) {
        super.bind(labelVideoEpoxy);
        // The label is resolved against the view's Context here, so a resource id stored earlier
        // becomes text only at bind time.
        labelVideoEpoxy.setLabel(this.label_StringAttributeData.toString(labelVideoEpoxy.getContext()));
    }

    @Override
    public LabelVideoEpoxy buildView(ViewGroup viewGroup) {
        LabelVideoEpoxy labelVideoEpoxy = new LabelVideoEpoxy(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the label spans the row and
        // is as tall as its text.
        labelVideoEpoxy.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return labelVideoEpoxy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LabelVideoEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LabelVideoEpoxyModel_ labelVideoEpoxyModel_ = (LabelVideoEpoxyModel_) obj;
        // Listeners are compared by presence only. Two models that both have an onBind listener
        // stay equal even if the listeners are different objects.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (labelVideoEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (labelVideoEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (labelVideoEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (labelVideoEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        StringAttributeData labelData = this.label_StringAttributeData;
        StringAttributeData otherLabelData = labelVideoEpoxyModel_.label_StringAttributeData;
        return labelData == null ? otherLabelData == null : labelData.equals(otherLabelData);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout to return, and getViewType below
        // avoids calling this.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Nullable
    public CharSequence getLabel(Context context) {
        return this.label_StringAttributeData.toString(context);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span. With a grid of 3 spans the label gets all 3 and sits on a row of its
        // own.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 rather than a layout id, because getDefaultLayout throws for this
        // model.
        return 0;
    }

    @Override
    public void handlePostBind(LabelVideoEpoxy labelVideoEpoxy, int position) {
        OnModelBoundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, labelVideoEpoxy, position);
        }
        // Checked after the bound listener has run, so a listener that changes this model is
        // reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LabelVideoEpoxy labelVideoEpoxy, int position) {
        // Catches changes made between addTo and this bind, before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the base hash, a 0 or 1 for each listener's
        // presence, and the label hash, matching exactly what equals compares. For example, with
        // only onBind set, that slot adds 1 before the next multiply by 31.
        int result = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 31;
        StringAttributeData labelData = this.label_StringAttributeData;
        return result + (labelData != null ? labelData.hashCode() : 0);
    }

    @Override
    public LabelVideoEpoxyModel_ id(long id) {
        // This and the other id, show, hide and span overloads only call the base method and
        // return this model so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ label(@StringRes int stringRes, Object... formatArgs) {
        // onMutation comes before the write so Epoxy can reject a change to a model that has
        // already been added to a controller.
        onMutation();
        // Stores the resource id and format arguments; the formatting happens at bind, through the
        // view's Context.
        this.label_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ onUnbind(OnModelUnboundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LabelVideoEpoxy labelVideoEpoxy) {
        OnModelVisibilityStateChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener runs first and the base visibility handling second.
            listener.onVisibilityStateChanged(this, labelVideoEpoxy, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, labelVideoEpoxy);
    }

    @Override
    public LabelVideoEpoxyModel_ reset() {
        // Returns every field of this class to its starting state so the model can be reused; the
        // base reset then restores the inherited state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.label_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("LabelVideoEpoxyModel_{label_StringAttributeData=");
        p.append(this.label_StringAttributeData);
        p.append("}");
        p.append(super.toString());
        return p.toString();
    }

    @Override
    public void unbind(LabelVideoEpoxy labelVideoEpoxy) {
        // The base unbind runs before the listener, the opposite order from the visibility
        // callbacks, where the listener goes first.
        super.unbind(labelVideoEpoxy);
        OnModelUnboundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, labelVideoEpoxy);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LabelVideoEpoxy labelVideoEpoxy) {
        OnModelVisibilityChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, labelVideoEpoxy, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, labelVideoEpoxy);
    }

    @Override
    public void bind(LabelVideoEpoxy labelVideoEpoxy, EpoxyModel previouslyBoundModel) {
        // Any other kind of previous model gets the full bind.
        if (!(previouslyBoundModel instanceof LabelVideoEpoxyModel_)) {
            bind(labelVideoEpoxy);
            return;
        }
        LabelVideoEpoxyModel_ labelVideoEpoxyModel_ = (LabelVideoEpoxyModel_) previouslyBoundModel;
        // Only the base bind is repeated here. The label is pushed again only if it differs:
        // "Recent" rebound with "Recent" leaves the view alone, while "Recent" to "Popular" calls
        // setLabel.
        super.bind(labelVideoEpoxy);
        StringAttributeData labelData = this.label_StringAttributeData;
        StringAttributeData otherLabelData = labelVideoEpoxyModel_.label_StringAttributeData;
        if (labelData == null) {
            if (otherLabelData == null) {
                return;
            }
        } else if (labelData.equals(otherLabelData)) {
            return;
        }
        labelVideoEpoxy.setLabel(this.label_StringAttributeData.toString(labelVideoEpoxy.getContext()));
    }

    @Override
    public LabelVideoEpoxyModel_ label(@StringRes int stringRes) {
        onMutation();
        // Same as the format-args overload, with no arguments.
        this.label_StringAttributeData.setValue(stringRes, null);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ layout(@LayoutRes int layoutRes) {
        // Same reason as getDefaultLayout: the view is built in code, not inflated.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LabelVideoEpoxyModel_ onBind(OnModelBoundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ label(@Nullable CharSequence charSequence) {
        onMutation();
        StringAttributeData labelData = this.label_StringAttributeData;
        // Stores the text as given; no resource lookup is needed at bind.
        labelData.setValue(charSequence);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ labelQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        // quantity picks the plural form (for example 1 for the singular and 5 for the plural in
        // English), and formatArgs fill the chosen string.
        this.label_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public LabelVideoEpoxyModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }
}
