package app.settings

import android.content.Intent

/**
 * An activity result that SettingsActivity hands on to its fragments through
 * SettingFragmentViewModel.
 */
data class FragmentResult(val requestCode: Int, val resultCode: Int, val intent: Intent?)
