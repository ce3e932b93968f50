/*
 * Fragment navigation helpers. go adds a fragment to a container, and can also push it on the back
 * stack. reload recreates a visible fragment's view by detaching and reattaching it.
 */
package com.jalrotor.timebudget.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalrotor.timebudget3.base.BaseFragment

object FNav {

    fun go(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        isAddToBackStack : Boolean = false

        ) {

        fun FragmentManager.nav(isAddToBackStack : Boolean) : FragmentTransaction =

            if(isAddToBackStack)
                // This uses add, not replace, so fragments already in the container stay. Each
                // fragment gets an empty tag.
                beginTransaction().add(containerId, fragment, "").addToBackStack("")
            else
                beginTransaction().add(containerId, fragment, "")


        fragmentManager
            .nav(isAddToBackStack)
            .commit()
    }



    fun reload(fragment: BaseFragment) {
        // Nothing happens when the fragment is not visible or has no fragment manager.
        if (fragment.isVisible) {
             fragment.fragmentManager?.beginTransaction()?.let {
                it.detach(fragment).attach(fragment).commit()
            }
        }

    }


}
