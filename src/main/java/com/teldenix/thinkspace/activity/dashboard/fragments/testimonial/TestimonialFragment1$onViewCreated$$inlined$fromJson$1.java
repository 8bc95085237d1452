/*
 * Carries the generic type ArrayList of HomeApi.Testimonial, so Gson can turn
 * TestimonialFragment1's json argument into that list.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.testimonial;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.ArrayList;

public final class TestimonialFragment1$onViewCreated$$inlined$fromJson$1 extends TypeToken<ArrayList<HomeApi.Testimonial>> {
}
