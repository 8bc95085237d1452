/*
 * Holds no state; each testimonial fragment obtains its own instance, scoped to that fragment.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.testimonial;

import androidx.lifecycle.ViewModel;

public final class TestimonialViewModel extends ViewModel {
}
