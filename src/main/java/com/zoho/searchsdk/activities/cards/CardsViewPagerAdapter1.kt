/*
 * Gives a ViewPager four CardsPagerFragment pages with empty queries, for card types 0, 3, 1 and 5
 * in that order. Any other position falls back to type 0, and FragmentStatePagerAdapter saves and
 * restores the page state.
 */
package com.zoho.searchsdk.activities.cards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CardsViewPagerAdapter1(fm : FragmentManager): FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CardsPagerFragment.newInstance(0, "")
            1 -> CardsPagerFragment.newInstance(3, "")
            2 -> CardsPagerFragment.newInstance(1, "")
            3 -> CardsPagerFragment.newInstance(5,"")
            else -> CardsPagerFragment.newInstance(0, "")
        }
    }

    override fun getCount(): Int {
        return 4
    }

}
