/*
 * Gives a ViewPager2 two pages, each a FeaturePageFragment for its position, so position 0 and
 * position 1 show different feature sets.
 */
package com.zoho.zohoone.migration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeaturePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    
    override fun getItemCount(): Int = 2
    
    override fun createFragment(position: Int): Fragment {
        return FeaturePageFragment.newInstance(position)
    }
}
