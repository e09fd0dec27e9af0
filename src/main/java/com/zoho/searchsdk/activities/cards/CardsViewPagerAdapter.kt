/*
 * Supplies a ViewPager2 with two pages, each a new CardsPagerFragment with an empty query.
 * Position 0 shows card type 0 and position 1 shows card type 3.
 */
package com.zoho.searchsdk.activities.cards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CardsViewPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2 // return number of tabs
    }

    /**
     * Each call builds a new fragment, and the position-to-type mapping matches the one in
     * CardsViewPagerAdapter1.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CardsPagerFragment.newInstance(0, "")
            1 -> CardsPagerFragment.newInstance(3, "")
            2 -> CardsPagerFragment.newInstance(1, "")
            3 -> CardsPagerFragment.newInstance(5, "")
            else -> CardsPagerFragment.newInstance(0, "")
        }
    }
}
