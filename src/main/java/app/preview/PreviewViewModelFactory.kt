/*
 * Returns a PreviewViewModel built on the editor component's network repository for whatever model
 * class is requested, cast unchecked to T.
 */
package app.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.slideshow.di.EditorComponentHolder
import com.zoho.graphikos.slideshow.viewmodel.PreviewViewModel

class PreviewViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PreviewViewModel(EditorComponentHolder.getComponent().networkRepository()) as T
    }
}
