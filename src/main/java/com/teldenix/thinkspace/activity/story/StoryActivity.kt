package com.teldenix.thinkspace.activity.story

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.utils.PAGE_POS
import com.teldenix.thinkspace.utils.USER_LIST
import com.teldenix.thinkspace.view.story.StoryPager2Adapter

/**
 * Full-screen stories: one page per story user (extra "user_list"), opened at "page_pos". A page that runs past
 * its last story moves to the next user, and the last user closes the screen.
 */
class StoryActivity : AppCompatActivity(), PageViewOperator {

    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story)
        val storyUserList = intent.getParcelableArrayListExtra<StoryUser>(USER_LIST) ?: ArrayList()
        viewPager = findViewById(R.id.story_viewPager)
        viewPager.adapter = StoryPager2Adapter(this, storyUserList)
        viewPager.setCurrentItem(intent.getIntExtra(PAGE_POS, 0), false)
    }

    override fun nextPageView() {
        if (viewPager.currentItem + 1 < (viewPager.adapter?.itemCount ?: 0)) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            finish()
        }
    }

    override fun backPageView() {
        if (viewPager.currentItem > 0) viewPager.currentItem = viewPager.currentItem - 1
    }
}
