/*
 * Chooses which fragment fills the placeholder container from the "fragment_name" intent extra.
 * The value "dashboards" gives DashboardListFragment, "on_the_fly_dashboard" gives
 * DashboardFragment built from the "email" extra, and any other value gives CardsFragment. When
 * the extra is absent, the container is hidden and a generic error message shows in its place.
 */
package com.zoho.searchsdk.activities.cards

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.dashboard.DashboardFragment
import com.zoho.searchsdk.activities.dashboard.DashboardListFragment
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.view.ZOSTextView

class DashboardHostActivity : AppCompatActivity() {

    private lateinit var placeHolderContainer: LinearLayout
    private lateinit var messageLayout: LinearLayout
    private lateinit var messageImage: ImageView
    private lateinit var messageText: ZOSTextView
    private lateinit var messageInfo: ZOSTextView
    private lateinit var retry: ZOSTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(ColorUtil.getAppThemeColor())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.searchsdk_activity_placeholder)

        placeHolderContainer = findViewById(R.id.placeholder_container)
        messageLayout = findViewById(R.id.message_layout)
        messageImage = findViewById(R.id.image)
        messageText = findViewById(R.id.message)
        messageInfo = findViewById(R.id.message_info)
        retry = findViewById(R.id.retry)

        if (intent.hasExtra("fragment_name")) {
            if (intent.getStringExtra("fragment_name") == "dashboards") {
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.placeholder_container, DashboardListFragment())
                    .commit()
            } else if (intent.getStringExtra("fragment_name") == "on_the_fly_dashboard") {
                val email = intent.getStringExtra("email")
                // Without an email extra, nothing is added and no error view is shown, so the
                // container stays empty.
                if(email != null){
                    this.supportFragmentManager.beginTransaction()
                        .add(R.id.placeholder_container, DashboardFragment(email))
                        .commit()
                }
            } else {
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.placeholder_container, CardsFragment())
                    .commit()
            }
        } else {
            showErrorView()
        }
    }

    /**
     * Hides the container and shows a fixed generic error, with the info text and the retry button
     * both hidden.
     */
    fun showErrorView(){
        placeHolderContainer.visibility = View.GONE
        messageLayout.visibility = View.VISIBLE
        messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
        messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong)
        messageInfo.visibility = View.GONE
        retry.visibility = View.GONE
    }
}
