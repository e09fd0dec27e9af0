/*
 * Creates OnBoardViewModel with the slide type given to the factory, and rejects any other
 * ViewModel class with IllegalArgumentException.
 */
package onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.zohoone.onboarding.OnBoardViewModel

class OnBoardViewModelFactory(private val context: Context, private val slideType: Int) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnBoardViewModel::class.java)) {
            // The application context is passed so the ViewModel keeps no reference to the
            // caller's Activity context.
            return OnBoardViewModel(context.applicationContext, slideType) as T
        }
        throw IllegalArgumentException("Error while creating ViewModel")
    }
}
