/*
 * Carries the generic type HomeApi.BannerHome so Gson can deserialize the banner JSON in
 * TopBannerFragment.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.sliders;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class TopBannerFragment$onViewCreated$$inlined$fromJson$1 extends TypeToken<HomeApi.BannerHome> {
}
