package com.zoho.graphikos.slideshow.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.slideshow.SlideshowPreviewLauncher
import app.slideshow.di.EditorComponentHolder
import com.zoho.zohoone.R

/**
 * Shows a presentation's slides. Started by SlideshowPreviewLauncher.openPresentation with the extras
 * ResourceId, isPublished and authId; the Show API is the one initialize() was given.
 */
class ShowPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EditorComponentHolder.init(
            intent.getStringExtra("authId") ?: "",
            SlideshowPreviewLauncher.baseUrl,
            false
        )
        setContentView(R.layout.activity_show_preview)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.show_preview_container,
                    PreviewFragment.newInstance(
                        intent.getStringExtra("ResourceId") ?: "",
                        intent.getBooleanExtra("isPublished", false)
                    )
                )
                .commit()
        }
    }
}
