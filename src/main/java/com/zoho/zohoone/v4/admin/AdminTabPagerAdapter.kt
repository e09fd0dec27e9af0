package com.zoho.zohoone.v4.admin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter holding the admin panel tabs and their titles.
 */
class AdminTabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * fragments and titles are parallel lists; addTab keeps each fragment and its title at the
     * same index.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Adds a single tab (fragment page) to the pager paired with its tab label.
     * Must be called in the same order the fragments should appear left-to-right.
     */
    fun addTab(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Returns the index of the first tab whose fragment is of the same type as [fragment], or -1
     * if no such tab exists (or [fragment] is null).
     */
    fun indexOfFragment(fragment: Fragment?): Int {
        if (fragment == null) {
            return -1
        }
        for (index in fragments.indices) {
            // Requires an exact class match, so a subclass does not match. If two tabs share a
            // class, the first index wins.
            if (fragments[index].javaClass == fragment.javaClass) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, so every call gives the same object for a position.
        return fragments[position]
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getTitle(position: Int): CharSequence {
        return titles[position]
    }
}
