/*
 * Epoxy model that shows a LabelResultEpoxy built in code rather than inflated from a layout. Each
 * setter calls onMutation before it records a listener or the label, which can be plain text, a
 * string resource with arguments, or a plural. The label is turned into text with the view's
 * Context only at bind time. Binding against a previous model pushes the label only when it
 * differs, and equals and hashCode use the label plus only whether each listener is set. The
 * layout-resource methods throw because buildView supplies the view.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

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

public class LabelResultEpoxyModel_ extends EpoxyModel<LabelResultEpoxy> implements GeneratedModel<LabelResultEpoxy>, LabelResultEpoxyModelBuilder {
    /**
     * equals and hashCode look only at whether each listener field is null, so swapping one
     * non-null listener for another leaves the model unchanged to the diff.
     */
    private OnModelBoundListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The holder is created with a null default, so a model whose label is never set binds with
     * that default.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

    public LabelResultEpoxyModel_() {
    }

    @Override
    public void bind(LabelResultEpoxy object) {
        super.bind(object);
        // The label is resolved here, with the view's own Context, so resource strings and their
        // format arguments are read from the context the view lives in.
        object.setLabel(this.label_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(LabelResultEpoxy object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind runs
        // instead.
        if (!(previousModel instanceof LabelResultEpoxyModel_)) {
            this.bind(object);
        } else {
            LabelResultEpoxyModel_ that = (LabelResultEpoxyModel_)previousModel;
            super.bind(object);
            // Only a changed label is pushed to the view; for example, if both models hold the
            // text "Score", setLabel is skipped and the text is not reset.
            if (this.label_StringAttributeData != null) {
                if (!this.label_StringAttributeData.equals(that.label_StringAttributeData)) {
                    object.setLabel(this.label_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.label_StringAttributeData != null) {
                object.setLabel(this.label_StringAttributeData.toString(object.getContext()));
            }

        }
    }

    public LabelResultEpoxy buildView(ViewGroup parent) {
        // The view gets the parent's Context; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
        // height.
        LabelResultEpoxy view = new LabelResultEpoxy(parent.getContext());
        // MarginLayoutParams are used so that a parent which reads margins can apply them.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void handlePreBind(EpoxyViewHolder holder, LabelResultEpoxy object, int position) {
        // Throws if the model's hashCode has changed since the model was added to the controller,
        // which enforces that edits happen before the add.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(LabelResultEpoxy object, int position) {
        // The bound listener runs after bind and before the second validation, so a listener that
        // changes the model makes the following check throw.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public LabelResultEpoxyModel_ onBind(OnModelBoundListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelBoundListener) {
        // onMutation runs before the field changes, so Epoxy can reject the edit while the model's
        // state is still untouched.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    public LabelResultEpoxyModel_ onUnbind(OnModelUnboundListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelUnboundListener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    public LabelResultEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    public LabelResultEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * The model's own listener, if any, runs before the base handling of the same event.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LabelResultEpoxy view) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public void onVisibilityStateChanged(int visibilityState, LabelResultEpoxy view) {
        // As with onVisibilityChanged, the listener runs first and only when one is set; the base
        // handling always follows.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(LabelResultEpoxy object) {
        super.unbind(object);
        // The base unbind runs first, so the listener sees a view that has already been unbound.
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    public LabelResultEpoxyModel_ label(@StringRes int labelRes) {
        this.onMutation();
        // A null args array marks a plain resource with no formatting.
        this.label_StringAttributeData.setValue(labelRes, (Object[])null);
        return this;
    }

    public LabelResultEpoxyModel_ label(@StringRes int labelRes, Object... formatArgs) {
        this.onMutation();
        this.label_StringAttributeData.setValue(labelRes, formatArgs);
        return this;
    }

    public LabelResultEpoxyModel_ label(@Nullable CharSequence label) {
        this.onMutation();
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    public LabelResultEpoxyModel_ labelQuantityRes(@PluralsRes int quantityRes, int quantity, Object... formatArgs) {
        this.onMutation();
        // The quantity is stored with the resource so the plural form is chosen at resolve time
        // rather than now.
        this.label_StringAttributeData.setValue(quantityRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getLabel(Context context) {
        // Resolves the label the same way bind does, so a caller gets the text the view would
        // show; the result can be null.
        return this.label_StringAttributeData.toString(context);
    }

    /**
     * Clears all four listeners and swaps in a fresh label holder, then lets the base class reset
     * its own fields.
     */
    public LabelResultEpoxyModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.label_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LabelResultEpoxyModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LabelResultEpoxyModel_ that = (LabelResultEpoxyModel_)o;
            // Listeners count only by presence; two models with different non-null bound listeners
            // still compare equal here, so changing only a callback does not mark the model as
            // changed.
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // The label holder's own equals decides the comparison, so the same text compares
                // equal while a resource id and its resolved text may not.
                if (this.label_StringAttributeData != null) {
                    if (!this.label_StringAttributeData.equals(that.label_StringAttributeData)) {
                        return false;
                    }
                } else if (that.label_StringAttributeData != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        // Follows the same rules as equals: the base hash is folded with 31 and each listener adds
        // 1 when set; for example, with only the bound listener set, the four listener steps add
        // 1, 0, 0 and 0 before the label's hash.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.label_StringAttributeData != null ? this.label_StringAttributeData.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LabelResultEpoxyModel_{label_StringAttributeData=");
        return builder.append(this.label_StringAttributeData).append("}").append(super.toString()).toString();
    }

    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public LabelResultEpoxyModel_ layout(@LayoutRes int layoutRes) {
        // Rejected for the same reason, since buildView always creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public LabelResultEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public int getViewType() {
        // Every instance reports view type 0, so RecyclerView treats all label views as
        // interchangeable when recycling them.
        return 0;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The label always takes the whole row; in a grid with 3 spans it returns 3.
        return totalSpanCount;
    }

    /**
     * Each id overload defers to the base class and returns this typed model so calls can be
     * chained.
     */
    public LabelResultEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    public LabelResultEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public LabelResultEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public LabelResultEpoxyModel_ id(@Nullable CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    public LabelResultEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public LabelResultEpoxyModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * show and hide defer to the base visibility flag and return this model for chaining.
     */
    public LabelResultEpoxyModel_ show() {
        super.show();
        return this;
    }

    public LabelResultEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public LabelResultEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    public void addTo(EpoxyController controller) {
        // The base addTo registers the model, and addWithDebugValidation then gives the later
        // validateStateHasNotChangedSinceAdded checks their starting point.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }
}
