/*
 * Keeps one editor dependency graph, which init builds from the app component and a NetworkModule.
 * getComponent throws until init has run, and each later init replaces the graph.
 */
package app.slideshow.di

import com.zoho.graphikos.slideshow.di.EditorComponent
import privizo.ComponentHolder

object EditorComponentHolder {
    private var component: EditorComponent? = null
    fun getComponent(): EditorComponent {
        component?.let {
            return it
        } ?: throw NullPointerException("Init not called.")
    }




    fun init(authId: String, baseUrl: String, debug: Boolean) {
        component = DaggerEditorComponent.builder()
            .appComponent(ComponentHolder.getComponent())
            .networkModule(NetworkModule(authId, baseUrl, debug))
            .build()
    }
}
