/*
 * Runs the onboarding flow: five child fragments are paged in a ViewPager with a linked tab
 * indicator, and this fragment listens to the pager itself. Skip jumps to the last page and Next
 * moves forward one page. The first time scrolling reports the last page, the skip, next and
 * indicator views are hidden and an animated get-started button appears, which navigates to the
 * start screen. The index 4 hard-coded in the skip handler and in onPageScrolled matches the
 * five-page list, so they must change together.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.fragments.startnav.onboard.OnBoardFragment1
import com.teldenix.thinkspace.fragments.startnav.onboard.OnBoardFragment2
import com.teldenix.thinkspace.fragments.startnav.onboard.OnBoardFragment3
import com.teldenix.thinkspace.fragments.startnav.onboard.OnBoardFragment4
import com.teldenix.thinkspace.fragments.startnav.onboard.OnBoardFragment5
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.safeNavigate

class OnBoardNavFragment: Fragment(), ViewPager.OnPageChangeListener {
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)
    private lateinit var navController: NavController
    private lateinit var demoCollectionPagerAdapter: DemoCollectionPagerAdapter
    private lateinit var btnAnim: Animation
    /**
     * Set to 1 once the last-page swap has run, so it does not run again; onViewCreated resets it
     * to 0, so a recreated view repeats the swap.
     */
    private var last  = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        prefConfig.savePrefsData()
        last = 0

        // Uses childFragmentManager so the page fragments are nested under this fragment's
        // lifecycle.
        demoCollectionPagerAdapter = DemoCollectionPagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.onBoard_pager)?.adapter = demoCollectionPagerAdapter
        requireView().findViewById<TabLayout>(R.id.onBoard_tab_indicator)?.setupWithViewPager(
            requireView().findViewById<ViewPager>(
                R.id.onBoard_pager
            )
        )
        //btn animation for the get started button
        btnAnim = AnimationUtils.loadAnimation(view.context, R.anim.button_animation)
        // on pager change listener
        requireView().findViewById<ViewPager>(R.id.onBoard_pager)?.addOnPageChangeListener(this)
        //skip button
        requireView().findViewById<Button>(R.id.onBoard_skip_btn)?.setOnClickListener {
            // Index 4 is the last of the five pages, the same position that onPageScrolled checks
            // for the button swap.
            requireView().findViewById<ViewPager>(R.id.onBoard_pager)?.setCurrentItem(4) //total on boarding frag
        }
        //next button
        requireView().findViewById<Button>(R.id.onBoard_next_btn)?.setOnClickListener {
            val pager = requireView().findViewById<ViewPager>(R.id.onBoard_pager)
            // Moves forward only while the button text equals "Next" exactly; with any other text
            // the click does nothing.
            if ( requireView().findViewById<Button>(R.id.onBoard_next_btn).text == "Next"){
                pager?.setCurrentItem(pager.currentItem + 1)
            }

        }

        // start button
        requireView().findViewById<Button>(R.id.onBoard_get_started_btn)?.setOnClickListener {
            safeNavigate(navController, OnBoardNavFragmentDirections.actionOnBoardNavFragmentToStartNavFragment())
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboard_nav, container, false)
    }

    /**
     * The position is the index of the leftmost visible page, so 4 means the last page is on
     * screen; while swiping from page 3 toward 4, the position stays 3 until the swipe settles.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        //on first reaching the last page, hide skip/next and the indicator and show the get started button
        if (position == 4 && last == 0){

            requireView().findViewById<Button>(R.id.onBoard_skip_btn)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.onBoard_next_btn)?.visibility = View.GONE
            requireView().findViewById<TabLayout>(R.id.onBoard_tab_indicator)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.onBoard_get_started_btn)?.visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.onBoard_get_started_btn)?.animation = btnAnim


            // Nothing reverses the swap when scrolling back, so after the last page has been
            // reached once, the get-started button stays and skip and next stay hidden.
            last = 1

        }

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }



    /*ViewPager adapters*/
    class DemoCollectionPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {

        /**
         * Created once per adapter, so getItem returns the same five instances each time instead
         * of making new fragments.
         */
        private val fragmentList: List<Fragment>
        init{
            fragmentList = listOf(OnBoardFragment1.newInstance(), OnBoardFragment2.newInstance() , OnBoardFragment3.newInstance(), OnBoardFragment4.newInstance(), OnBoardFragment5.newInstance())
        }

        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment = fragmentList[position]

    }


}
