/*
 * Declares next and back page navigation for an implementer to handle.
 */
package com.teldenix.thinkspace.activity.story;

public interface PageViewOperator {
    void nextPageView();

    void backPageView();
}
