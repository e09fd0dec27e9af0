package com.zoho.zohoone.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of a tabbed screen (launcher tabs, detail tabs): fragments with their tab titles, in
 * the order they are added.
 */
class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment?>()
    private val titles = ArrayList<String?>()

    fun addFragment(fragment: Fragment?, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun clear() {
        fragments.clear()
        titles.clear()
    }

    override fun getItem(position: Int): Fragment = fragments[position]!!

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
