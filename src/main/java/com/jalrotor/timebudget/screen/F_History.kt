/*
 * Shows history as three swipeable tabs, Duration, Repetition and Logs, in a ViewPager2 whose tab
 * titles come from a TabLayoutMediator. The pages and their titles are held together in one list,
 * which is filled when the fragment is constructed; the adapter's page count, its page order and
 * the tab labels all come from that list by index. When its view is created, it sets up the host
 * activity's toolbar and takes over the back button.
 */
package com.jalrotor.timebudget.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.databinding.FHistoryBinding
import com.jalrotor.timebudget3.ui.history.F_Feed
import com.jalrotor.timebudget3.ui.history.F_XDaysBack

class F_History: BaseFragment() {
    lateinit var bind: FHistoryBinding
    data class ViewpagerData(
        val title: String,
        val fragment: Fragment
    )

    /**
     * The list index defines both page order and tab order: 0 is Duration, 1 is Repetition and 2
     * is Logs.
     */
    val fragmentList: MutableList<ViewpagerData> = mutableListOf()

    /**
     * The page fragments are created once, when F_History is constructed, and createFragment
     * returns these same instances instead of building new ones.
     */
    init{
        fragmentList.add(ViewpagerData("Duration", F_XDaysBack(F_XDaysBack.MODE_DURATION)))
        fragmentList.add(ViewpagerData("Repetition", F_XDaysBack(F_XDaysBack.MODE_REPETITION)))

        fragmentList.add(ViewpagerData("Logs", F_Feed()))
    }
    override fun getTAG(): String {
        return javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FHistoryBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as A_Main).bind.tvToolbarTitle.text = "History"
        (activity as A_Main).bind.mToolbar.visibility = View.VISIBLE
        (activity as A_Main).bind.ivMore.visibility = View.GONE


        // Uses childFragmentManager and this fragment's lifecycle, so the pages are owned by the
        // history screen and go away along with it.
        bind.viewpager.adapter = MViewPagerAdapter(childFragmentManager, lifecycle)
        // Keeps one page on each side of the visible page alive, so with three tabs the middle
        // page has both neighbours loaded.
        bind.viewpager.offscreenPageLimit = 1

        TabLayoutMediator(bind.tabLayout, bind.viewpager) { tab, position ->
            tab.text = fragmentList[position].title
        }.attach()

        // Back on this screen finishes every activity in the task instead of popping the nav
        // stack. The callback is bound to this view's lifecycle, so a new view adds no second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            requireActivity().finishAffinity()
        }
    }

    inner class MViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            // Returns 3 here, one page for each entry added in init.
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // This method returns the fragment for the given position
            return fragmentList[position].fragment
        }

        override fun getItemId(position: Int): Long {
            // Return a unique ID for each fragment based on its position
            return position.toLong()
        }
    }
}
