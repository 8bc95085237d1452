/*
 * Holds one HomeApi.BannerHome and pushes it into a NewBannerV2ViewEpoxy that it builds in code at
 * full width and wrapped height. The chainable setters record the banner and four optional
 * listeners, and each calls onMutation first so that Epoxy can detect a change made after the
 * model was added to a controller. equals and hashCode cover the banner but only whether each
 * listener is set, so Epoxy's diffing treats two models with equal banners as unchanged even when
 * their listener objects differ. On each bind, the pre-bind hook and the post-bind hook both check
 * that the model has not changed, and the bound listener runs in between. When Epoxy supplies the
 * previously bound model, setBanner is called only if the banner differs.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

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

public class NewBannerV2ViewEpoxyModel_ extends EpoxyModel<NewBannerV2ViewEpoxy> implements GeneratedModel<NewBannerV2ViewEpoxy>, NewBannerV2ViewEpoxyModelBuilder {
    /**
     * Each listener stays null until its setter runs and is cleared again by reset(); only its
     * presence takes part in equals and hashCode.
     */
    private OnModelBoundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Passed to setBanner as it stands, so a null banner reaches the view as null.
     */
    private HomeApi.BannerHome banner_BannerHome = null;

    @Override
    public void addTo(EpoxyController controller) {
        // Records the state at the time of adding, so the later
        // validateStateHasNotChangedSinceAdded calls have something to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ banner(HomeApi.BannerHome banner) {
        // Runs before the field changes, so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation();
        this.banner_BannerHome = banner;
        return this;
    }

    public HomeApi.BannerHome banner() {
        return this.banner_BannerHome;
    }

    @Override
    public void bind(NewBannerV2ViewEpoxy newBannerV2ViewEpoxy) {
        super.bind(newBannerV2ViewEpoxy);
        newBannerV2ViewEpoxy.setBanner(this.banner_BannerHome);
    }

    @Override
    public void bind(NewBannerV2ViewEpoxy newBannerV2ViewEpoxy, EpoxyModel epoxyModel) {
        // The previous model is of another class, so there is nothing to compare with and the full
        // bind runs.
        if (!(epoxyModel instanceof NewBannerV2ViewEpoxyModel_)) {
            bind(newBannerV2ViewEpoxy);
            return;
        }
        NewBannerV2ViewEpoxyModel_ newBannerV2ViewEpoxyModel_ = (NewBannerV2ViewEpoxyModel_) epoxyModel;
        // Uses the single-argument super.bind, which leaves the banner to the comparison below.
        super.bind(newBannerV2ViewEpoxy);
        HomeApi.BannerHome banner = this.banner_BannerHome;
        // There are four cases: the banner is set and equal to the previous one, so nothing
        // happens; it is set and differs, so setBanner runs; it is null while the previous one was
        // set, so setBanner(null) clears it; or both are null, so nothing happens.
        if (banner != null) {
            if (!banner.equals(newBannerV2ViewEpoxyModel_.banner_BannerHome)) {
                newBannerV2ViewEpoxy.setBanner(this.banner_BannerHome);
                return;
            }
            return;
        }
        if (newBannerV2ViewEpoxyModel_.banner_BannerHome != null) {
            newBannerV2ViewEpoxy.setBanner(this.banner_BannerHome);
        }
    }

    @Override
    public NewBannerV2ViewEpoxy buildView(ViewGroup viewGroup) {
        NewBannerV2ViewEpoxy view = new NewBannerV2ViewEpoxy(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the banner fills the width and takes the
        // height of its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewBannerV2ViewEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NewBannerV2ViewEpoxyModel_ newBannerV2ViewEpoxyModel_ = (NewBannerV2ViewEpoxyModel_) obj;
        // Listeners are compared only by whether they are null, which matches the 1-or-0 terms in
        // hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (newBannerV2ViewEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (newBannerV2ViewEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (newBannerV2ViewEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (newBannerV2ViewEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        HomeApi.BannerHome banner = this.banner_BannerHome;
        HomeApi.BannerHome banner2 = newBannerV2ViewEpoxyModel_.banner_BannerHome;
        // This is a null-safe equality check, so two models with null banners are equal.
        return banner != null ? banner.equals(banner2) : banner2 == null;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so the model has no layout resource, and any caller that
        // asks for one gets an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The banner always spans the whole row of a grid; for example, with 3 spans per row it
        // returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 rather than a layout id, because getDefaultLayout has none to give.
        return 0;
    }

    @Override
    public void handlePostBind(NewBannerV2ViewEpoxy newBannerV2ViewEpoxy, int position)
    {
        // The listener runs before the check below, so a change that the listener makes to this
        // model is caught by it.
        OnModelBoundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, newBannerV2ViewEpoxy, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NewBannerV2ViewEpoxy newBannerV2ViewEpoxy, int position)
    {
        // This check runs before the view is bound, and it catches changes made between addTo and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Each term is multiplied by 31. With no listeners set, the part before the banner is
        // super.hashCode() times 31 to the fifth power. An int overflow only wraps around, which
        // is harmless for a hash.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        HomeApi.BannerHome banner = this.banner_BannerHome;
        // A null banner adds 0, which keeps this method consistent with the null-safe check in
        // equals.
        return hashCode + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ hide()
    {
        super.hide();
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ layout(@LayoutRes int layoutRes) {
        // Fails for the same reason as getDefaultLayout, because this view is built without a
        // layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ onBind(OnModelBoundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ onUnbind(OnModelUnboundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NewBannerV2ViewEpoxy newBannerV2ViewEpoxy) {
        // The user's listener is told before super.onVisibilityChanged runs.
        OnModelVisibilityChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, newBannerV2ViewEpoxy, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, newBannerV2ViewEpoxy);
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewBannerV2ViewEpoxy newBannerV2ViewEpoxy) {
        // The state listener also runs before the super call.
        OnModelVisibilityStateChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, newBannerV2ViewEpoxy, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, newBannerV2ViewEpoxy);
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ reset() {
        // Clears the fields that equals and hashCode read before super.reset(), so a reset model
        // compares as a fresh one.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.banner_BannerHome = null;
        super.reset();
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewBannerV2ViewEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // The banner's own toString appears here, or "null" when no banner is set.
        return "NewBannerV2ViewEpoxyModel_{banner_BannerHome=" + this.banner_BannerHome + "}" + super.toString();
    }

    @Override
    public void unbind(NewBannerV2ViewEpoxy newBannerV2ViewEpoxy) {
        // The view is unbound by super first, and the listener is told afterwards.
        super.unbind(newBannerV2ViewEpoxy);
        OnModelUnboundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, newBannerV2ViewEpoxy);
        }
    }
}
