package com.jalrotor.timebudget3.adapter_ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over a short list of pages that seems endless: the count is huge and position p shows
 * fragments[p % size]. The item id is that index too, so each fragment is added only once; the
 * list needs more pages than the pager keeps alive at a time (3).
 */
class InfinitePagerAdapter(
    fm: FragmentManager,
    context: Context,
    private val fragments: MutableList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = if (fragments.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItem(position: Int): Fragment = fragments[position % fragments.size]

    override fun getItemId(position: Int): Long = (position % fragments.size).toLong()
}
