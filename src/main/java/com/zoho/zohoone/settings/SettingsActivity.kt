/*
 * Hosts the settings screen, placing a SettingsFragment into R.id.container on first creation.
 * When the activity is recreated after the layout switches between phone and tablet, it moves the
 * open detail fragment to the other container by rebuilding a fresh copy of it. The two fragment
 * managers swap roles by layout: on tablet the settings list uses the activity's manager and
 * details use the first fragment's child manager, and on phone it is the reverse. Activity and
 * permission results go to SettingFragmentViewModel, and profile-picture results also go to the
 * ProfilePicEdit instance stored there. Back, home and Escape either pop the back stack or finish
 * with a slide-down transition.
 */
package com.zoho.zohoone.settings

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.zoho.zohoone.R
import com.zoho.zohoone.termsofconditions.WebViewFragment
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class SettingsActivity : AppCompatActivity() {
    private lateinit var viewModel: SettingFragmentViewModel
    /**
     * Layout mode recorded in onCreate and saved as "wasTablet", so the next creation can tell
     * whether the layout changed.
     */
    private var isTablet: Boolean = false
    /**
     * Taken from the "callingClass" intent extra; Kotlin's toString() on a missing (null) extra
     * yields the text "null".
     */
    private var callingClass: String = ""
    /**
     * Results with this request code are kept out of the profile-picture dispatch, as are results
     * with Constants.REQUEST_CODE.
     */
    private val activityRequestCode = 1

    companion object {
        /**
         * Runs on every back-stack change; with an empty container it does nothing, otherwise the
         * toolbar is restored if SettingsFragment is on top again.
         */
        private fun onBackStackChangedHandler(activity: SettingsActivity) {
            val currentFragment = activity.supportFragmentManager
                .findFragmentById(R.id.container)
            when (currentFragment) {
                null -> return
                else -> activity.updateToolbarForFragment(currentFragment)
            }
        }
    }

    /**
     * Each removal uses commitNow, so the detail fragments are gone before replaceWithCopy's copy
     * is added.
     */
    private fun popNonSettingsFragments() {
        for (fragment in getSettingsFragmentManager().fragments) {
            if (fragment.javaClass != SettingsFragment::class.java) {
                getSettingsFragmentManager().beginTransaction().remove(fragment).commitNow()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Using the class name as the tag means a second call with a fragment of the same class is
        // ignored while the first is still added.
        val tag = fragment.javaClass.name

        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, tag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        // Committing after state is saved throws IllegalStateException, so that case falls back to
        // commitAllowingStateLoss.
        if (!supportFragmentManager.isStateSaved) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Builds a new instance for the target container: WebViewFragment keeps its callingClass
     * through newInstance, and any other class needs a public no-argument constructor for the
     * reflective call.
     */
    private fun createFragmentCopy(fragment: Fragment): Fragment {
        return if (fragment.javaClass == WebViewFragment::class.java) {
            WebViewFragment.newInstance((fragment as WebViewFragment).callingClass)
        } else {
            fragment.javaClass.newInstance()
        }
    }

    private fun getContentFragmentManager(): FragmentManager {
        return if (ZohoOneUtils.isTabletLayout(this)) {
            // Assumes at least one fragment is already added; fragments[0] hosts the child
            // manager.
            supportFragmentManager.fragments[0].childFragmentManager
        } else {
            supportFragmentManager
        }
    }

    private fun getSettingsFragmentManager(): FragmentManager {
        return if (ZohoOneUtils.isTabletLayout(this)) {
            supportFragmentManager
        } else {
            supportFragmentManager.fragments[0].childFragmentManager
        }
    }

    /**
     * Only RESULT_OK results whose request code is neither 1 nor Constants.REQUEST_CODE reach
     * ProfilePicEdit, and only while that fragment is attached. For example, requestCode 1 is
     * ignored here and goes only to the view model.
     */
    private fun dispatchProfilePicResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode != activityRequestCode && requestCode != Constants.REQUEST_CODE) {
                val viewModel = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
                if (viewModel.profilePicEdit != null) {
                    val fragment = viewModel.profilePicEdit!!
                    if (fragment.isAdded) {
                        val vm2 = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
                        vm2.profilePicEdit?.handleActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    private fun replaceWithCopy(fragment: Fragment): Fragment {
        popNonSettingsFragments()
        val fragmentCopy = createFragmentCopy(fragment)
        // The copy is stored so that later dispatchProfilePicResult calls reach the new instance
        // instead of the removed one.
        if (fragment.javaClass == ProfilePicEdit::class.java) {
            val viewModel = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
            viewModel.profilePicEdit = fragmentCopy as ProfilePicEdit
        }
        return fragmentCopy
    }

    /**
     * Acts only for SettingsFragment and clears the title in both layouts: on phone it fades the
     * toolbar in and reconfigures it, and on tablet it hides it.
     */
    private fun updateToolbarForFragment(fragment: Fragment) {
        if (fragment.javaClass.name == SettingsFragment::class.java.name) {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
            toolbar.visibility = View.VISIBLE
            toolbarTitle.text = ""
            if (!ZohoOneUtils.isTabletLayout(this)) {
                val anim = AnimationUtils.loadAnimation(baseContext, R.anim.fade_in)
                anim.startOffset = 0L
                toolbar.startAnimation(anim)
                ZohoOneUtils.configureToolbar(toolbar, this, false, true)
            } else {
                toolbar.visibility = View.GONE
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit uses the slide-down animation.
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }

    fun setResultCode(resultCode: Int) {
        setResult(resultCode)
    }

    // Moves the open detail fragment between the single-pane and two-pane containers after a layout change.
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun restoreFragments(wasTablet: Boolean) {
        // Called only when the saved layout and the current layout differ, so both managers
        // already follow the new layout. wasTablet true means the device is now a phone and the
        // detail moves into the full-screen container.
        if (wasTablet) {
            val settingsFragment = getSettingsFragmentManager().findFragmentById(R.id.settings_container)
            if (settingsFragment != null) {
                val restoredFragment = replaceWithCopy(settingsFragment)
                val transaction = getContentFragmentManager().beginTransaction()
                transaction.add(R.id.container, restoredFragment)
                // The back-stack entry lets back or home pop the detail and reveal the list, which
                // triggers onBackStackChangedHandler.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        } else {
            // More than one fragment means a detail is open beside the list; with only the list
            // there is nothing to move.
            if (getSettingsFragmentManager().fragments.size > 1) {
                val restoredFragment = getSettingsFragmentManager().findFragmentById(R.id.container)
                if (restoredFragment != null) {
                    val newContainerFragment = replaceWithCopy(restoredFragment)
                    val transaction = getContentFragmentManager().beginTransaction()
                    transaction.add(R.id.settings_container, newContainerFragment)
                    transaction.commit()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
        // Every result reaches the view model first, then the profile-picture path filters it
        // further.
        viewModel.setFragmentResult(requestCode, resultCode, data)
        dispatchProfilePicResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Popping the back stack after state is saved would throw, so back is ignored then.
        if (supportFragmentManager.isStateSaved) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        viewModel = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Escape closes the whole screen regardless of how deep the back stack is.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home on the list closes the activity, and on a detail it pops one level; super still
        // receives the item.
        if (item.itemId == android.R.id.home) {
            val container = supportFragmentManager.findFragmentById(R.id.container)
            when (container) {
                is SettingsFragment -> finish()
                else -> supportFragmentManager.popBackStack()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val viewModel = ViewModelProvider(this)[SettingFragmentViewModel::class.java]
        viewModel.setPermissionResult(requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back under the same key in onCreate to detect a layout change.
        outState.putBoolean("wasTablet", isTablet)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_actvity)

        if (intent != null) {
            callingClass = intent.getStringExtra("callingClass").toString()
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // Phone shows the toolbar with a close description, while tablet hides it.
        if (!ZohoOneUtils.isTabletLayout(this)) {
            ZohoOneUtils.configureToolbar(toolbar, this, false, true)
            toolbar.navigationContentDescription = getString(R.string.android_zo_close)
        } else {
            toolbar.visibility = View.GONE
        }

        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChangedHandler(this)
        }

        isTablet = ZohoOneUtils.isTabletLayout(this)

        // On first launch a fresh list is shown. On recreation the framework restores fragments
        // itself, and only a layout change needs manual moving.
        if (savedInstanceState == null) {
            val fragment = com.zoho.zohoone.settings.SettingsFragment.newInstance()
            fragment.arguments = Bundle()
            showFragment(fragment)
        } else {
            val wasTabletLayout = savedInstanceState.getBoolean("wasTablet", false)
            val isNowTabletLayout = ZohoOneUtils.isTabletLayout(this)
            if (wasTabletLayout != isNowTabletLayout) {
                // The reflective exceptions are rethrown unchecked, so recreation fails rather
                // than showing a half-restored screen.
                try {
                    restoreFragments(wasTabletLayout)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InstantiationException) {
                    throw RuntimeException(e)
                }
            }
        }

        ZohoOneUtils.enterTransition(this)
    }
}
