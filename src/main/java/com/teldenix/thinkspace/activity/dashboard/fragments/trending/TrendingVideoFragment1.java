package com.teldenix.thinkspace.activity.dashboard.fragments.trending;

/**
 * The second trending-video slot of the dashboard's main fragment: the same list screen in its own frame.
 */
public class TrendingVideoFragment1 extends TrendingVideoFragment {
}
