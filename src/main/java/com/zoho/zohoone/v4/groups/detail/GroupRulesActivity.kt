/*
 * Hosts the Compose group rules screen and shows a Lottie loader until authentication headers
 * arrive. onCreate reads the base URL, the org id from preferences, the group id from the intent
 * and the tablet flag. It then sets the Compose content and asks Util.fetchAuthHeaders for
 * headers. On success the values go into PelnoLorStore and loaderVisible flips to false, which
 * recomposes into GroupRuleScreen; on error a toast is shown and the activity finishes. initValues
 * must run before submitRules reads the lateinit fields. The content is set before the fetch so
 * the loader shows while it is pending.
 */
package com.zoho.zohoone.v4.groups.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.airbnb.lottie.LottieAnimationView
import com.zoho.oneadmin.oneadminui.GroupRuleScreen
import com.zoho.oneadmin.oneadminui.UIViewModel
import com.zoho.welvevel.admin.listener.HeaderCallback
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import app.ui.OneAdminUITheme
import app.ui.PelnoLorData
import app.ui.PelnoLorStore
import app.ui.popup.ToastUtils
import app.util3.PreferenceStore

class GroupRulesActivity : AppCompatActivity() {

    private var isTablet = false
    /**
     * Compose state read inside setContent, so changing it swaps the loader for the rules screen.
     */
    private val loaderVisible = mutableStateOf(true)

    private lateinit var baseUrl: String
    private lateinit var orgId: String
    private lateinit var groupId: String

    @Composable
    private fun LoaderContent() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Embeds the inflated XML loader; the factory runs once, when the view is first
            // created.
            AndroidView(
                factory = { context ->

                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.loader_anim, null)

                    centerLoaderLayout(view)

                    val lottie = view.findViewById<LottieAnimationView>(R.id.lottie_animation)
                    lottie?.playAnimation()

                    view
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    /**
     * Keeps the existing FrameLayout params if there are any, otherwise builds full-width,
     * wrap-height ones, and centers the layout in either case.
     */
    private fun centerLoaderLayout(view: View) {
        val loaderLayout = view.findViewById<LinearLayout>(R.id.loader_layout)
        loaderLayout?.let { centered ->

            val params = centered.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

            params.gravity = android.view.Gravity.CENTER

            centered.layoutParams = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        initValues()
        setupContent()
        setupHeaderCallback()
    }

    private fun setupHeaderCallback() {

        Util.fetchAuthHeaders(
            this,
            object : HeaderCallback {

                override fun onHeadersReceived(authHeadersMap: HashMap<kotlin.String, kotlin.String>?) {
                    // A null map leaves the loader showing, because neither submitRules nor the
                    // error path runs.
                    authHeadersMap ?: return
                    submitRules(
                        authHeadersMap as HashMap<String, String>
                    )
                }

                override fun onError(errorMessage: kotlin.String?) {
                    showErrorAndFinish(errorMessage)
                }
            }
        )
    }

    private fun initValues() {

        baseUrl = Util.getBaseUrl(this)

        orgId = PreferenceStore.getString(
            this,
            "org_id"
        )

        // A missing extra becomes an empty string, so groupId is always initialized.
        groupId = intent?.getStringExtra(
            "group_id"
        ) ?: ""

        isTablet = ZohoOneUtils.isTabletLayout(this)
    }

    /**
     * Hides the loader, then shows the toast through the application context, which stays valid
     * after finish().
     */
    private fun showErrorAndFinish(message: String?) {
        loaderVisible.value = false
        ToastUtils.showToast(
            applicationContext,
            R.drawable.toast_sad,
            R.color.error_container_color,
            message,
            Toast.LENGTH_SHORT
        )
        finish()
    }

    private fun submitRules(authHeaders: HashMap<String, String>) {
        // The rules screen is not given these values directly, so the store is filled before
        // loaderVisible flips and the screen appears.
        PelnoLorStore.setPelnoLorData(
            PelnoLorData(
                baseUrl = baseUrl,
                orgId = orgId,
                groupId = groupId,
               authToken = authHeaders
            )
        )
        loaderVisible.value = false
    }

    private fun setupContent() {
        setContent {
            // The theme mode is read inside the composition.
            val mode = ZohoOneUtils.getThemeMode(this)
            OneAdminUITheme(mode = mode) {
                if(loaderVisible.value){
                    LoaderContent()
                }else{
                    // onClose ends the activity.
                    GroupRuleScreen(
                        viewModel = UIViewModel(),
                        isTablet= isTablet,
                        onClose = { finish() }
                    )
                }
            }
        }
    }
}
