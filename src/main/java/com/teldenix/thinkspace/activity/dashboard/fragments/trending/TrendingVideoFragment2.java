package com.teldenix.thinkspace.activity.dashboard.fragments.trending;

/**
 * The third trending-video slot of the dashboard's main fragment: the same list screen in its own frame.
 */
public class TrendingVideoFragment2 extends TrendingVideoFragment {
}
