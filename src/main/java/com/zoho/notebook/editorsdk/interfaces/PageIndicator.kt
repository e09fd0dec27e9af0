/*
 * A ViewPager page-change listener type that adds no members of its own.
 */
package com.zoho.notebook.editorsdk.interfaces

import androidx.viewpager.widget.ViewPager

interface PageIndicator :ViewPager.OnPageChangeListener {

}
