/*
 * Shares the admin panel's screen state as LiveData: the current module fragment and its detail
 * fragments, a close-detail request, a scroll flag, and the default and last page. The value
 * helpers read these with fallbacks, so lastFragmentValue gives the last page, else the default
 * page, else 0.
 */
package com.zoho.zohoone.v4.admin

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.ActivityListener

class AdminPanelViewModel : ViewModel() {

    private val _currentAdminPanelModule = MutableLiveData<Fragment>()
    val currentAdminPanelModule: LiveData<Fragment> get() = _currentAdminPanelModule
    /**
     * Starts false, so observers see scrolling off until setScrollEnabled is called.
     */
    private val _isScrollEnabled = MutableLiveData(false)
    val isScrollEnabled: LiveData<Boolean> get() = _isScrollEnabled
    private val _currentAdminPanelModuleDetails = MutableLiveData<Fragment?>()
    val currentAdminPanelModuleDetails: LiveData<Fragment?>
        get() = _currentAdminPanelModuleDetails
    private val _currentMobileAdminPanelModuleDetails = MutableLiveData<Fragment>()
    val currentMobileAdminPanelModuleDetails: LiveData<Fragment>
        get() = _currentMobileAdminPanelModuleDetails
    private val _closeDetailFragment = MutableLiveData<Fragment>()

    var activityListener: ActivityListener? = null

    private val _defaultFragment = MutableLiveData<Int>()
    private val _lastFragment = MutableLiveData<Int?>()
    /**
     * Keeps the last non-null page; e.g. setLastFragment(2) then setLastFragment(null) leaves this
     * at 2 while lastFragmentValue falls back to the default.
     */
    private var _lastViewPagerPosition: Int = 0
    private val _defaultSection = MutableLiveData<AdminPanelSection>()

    /**
     * The setters here assign value directly, so they must be called on the main thread.
     */
    fun setCurrentAdminPanelModule(fragment: Fragment) {
        _currentAdminPanelModule.value = fragment
    }

    fun setCurrentAdminPanelModuleDetails(fragment: Fragment?) {
        _currentAdminPanelModuleDetails.value = fragment
    }

    val lastViewPagerPosition get() = _lastViewPagerPosition

    fun setCurrentMobileAdminPanelModuleDetails(fragment: Fragment) {
        _currentMobileAdminPanelModuleDetails.value = fragment
    }

    fun closeDetailFragment(fragment: Fragment) {
        _closeDetailFragment.value = fragment
    }

    fun getCloseDetailFragment(): LiveData<Fragment> {
        return _closeDetailFragment
    }

    fun getDefaultFragment(): LiveData<Int> {
        return _defaultFragment
    }

    fun getDefaultSection(): LiveData<AdminPanelSection> {
        return _defaultSection
    }

    fun getLastFragment(): LiveData<Int?> {
        return _lastFragment
    }

    fun setDefaultFragment(fragmentPos: Int) {
        _defaultFragment.value = fragmentPos
        // A new panel is handed both, the section last: a position replaces an earlier section.
        _defaultSection.value = AdminPanelSection.NONE
    }

    fun setDefaultSection(adminPanelSection: AdminPanelSection) {
        _defaultSection.value = adminPanelSection
    }

    fun setLastFragment(lastFragment: Int?) {
        _lastFragment.value = lastFragment
        if (lastFragment != null) {
            _lastViewPagerPosition = lastFragment
        }
    }

    fun setScrollEnabled(value: Boolean) {
        _isScrollEnabled.value = value
    }

    /**
     * 0 when no default page was set.
     */
    fun defaultFragmentValue(): Int {
        return getDefaultFragment().value ?: 0
    }

    fun defaultSectionValue(): AdminPanelSection {
        return getDefaultSection().value ?: AdminPanelSection.NONE
    }

    fun lastFragmentValue(): Int {
        // E.g. default 3 with no last page gives 3; after setLastFragment(5) it gives 5.
        return getLastFragment().value ?: defaultFragmentValue()
    }

}
