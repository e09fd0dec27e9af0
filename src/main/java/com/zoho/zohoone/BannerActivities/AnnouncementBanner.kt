/*
 * Decides whether to show a promotional banner and which screen shows it. showZoholicsBanner first
 * sets a "role" condition, then fetches the "zoholics_promo" remote config value off the main
 * thread. It parses that value into a ZoholicsBannerResponse on the main thread. It then either
 * reports the promo flag to bannerListener (when isCheckOnly is set) or opens a banner activity
 * through openBanner. When checkShowBanner is set, the "show_banner" and "millis" preferences
 * limit each banner to opening once per millis value.
 */
package com.zoho.zohoone.BannerActivities

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.welvevel.admin.models.ZoholicsBannerResponse
import com.zoho.zohoone.announcement.AnnouncementActivity
import app.admin.AdminRepository
import app.util3.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnnouncementBanner
constructor(
    val context: Context,
    val checkShowBanner : Boolean,
    val bannerListener: AnnouncementActivity.BannerListener?,
    val isCheckOnly : Boolean
) {

    // Builds an instance with no listener and isCheckOnly false, so a fetched promo can open a
    // banner but nothing is notified.
    constructor(context: Context, checkShowBanner: Boolean) : this(context, checkShowBanner, null, false)

    // Passes the banner JSON as the "template" extra, which the banner activities parse back.
    // Templates "2" and "3" both open ZoholicsBanner2, and any other value opens nothing.
    private fun openBanner(template: String, bannerJson: String) {
        when (template) {
            "1" -> {
                val intent = Intent(context, ZoholicsBanner1::class.java)
                intent.putExtra("template", bannerJson)
                context.startActivity(intent)
            }
            "2" -> {
                val intent = Intent(context, ZoholicsBanner2::class.java)
                intent.putExtra("template", bannerJson)
                context.startActivity(intent)
            }
            "3" -> {
                val intent = Intent(context, ZoholicsBanner2::class.java)
                intent.putExtra("template", bannerJson)
                context.startActivity(intent)
            }
            else -> {

            }
        }
    }

    fun showZoholicsBanner() {
        try {

            var key = mutableMapOf<String, String>()
            key["zoholics_promo"] = ""

            val personalizePermission =
                AdminRepository.getInstance().getPersonalizePermission2(context)
            // The role is "admin" when the permission marks the user as org super admin or admin,
            // or when the stored logged_in_as value is 5 or 6. Otherwise it is empty, including
            // when no permission object comes back.
            val role =
                if (personalizePermission?.isOrgSuperAdminOrAdmin != true && PreferenceStore.getInt(context, "logged_in_as", -1) != 5 && PreferenceStore.getInt(context, "logged_in_as", -1) != 6
                ) "" else "admin"
            // When checkShowBanner is false, the "show_banner" preference is ignored. When it is
            // true and the preference was never stored, the default is to show.
            val shouldShowPromo = if (checkShowBanner) PreferenceStore.getBoolean(
                context,
                "show_banner",
                true
            ) else true;

            // Set before the fetch is launched, so the role is already in place when the value is
            // requested.
            AppticsRemoteConfig.setCustomConditionValue("role", role)

            if (!checkShowBanner || shouldShowPromo) {
                CoroutineScope(Dispatchers.IO).launch {
                    val updatedKeys = withContext(Dispatchers.Default) {
                        AppticsRemoteConfig.fetchValue("zoholics_promo")
                    }
                    // Switches back to the main thread, where the activity is started and the
                    // listener is called.
                    withContext(Dispatchers.Main) {

                        val gson: Gson = Gson()
                        val type = object : TypeToken<ZoholicsBannerResponse>() {}.type
                        // If the fetched value parses to null, every later step is skipped
                        // silently.
                        val appticsObject: ZoholicsBannerResponse? = gson.fromJson(
                            updatedKeys.toString(),
                            type
                        )
                        appticsObject?.let {

                            val millis = PreferenceStore.getString(context, "millis");
                            val bannerJson = gson.toJson(it.banner)
                            val apptics_millis = (it.millis)
                            val template = (it.template)

                            // Check-only mode just reports the flag. It opens nothing and leaves
                            // the stored millis unchanged, so a later full call can still show the
                            // banner.
                            if(isCheckOnly){

                                bannerListener?.showRecentBanner((it.shouldShowPromo.equals("true")))

                            }else{
                                // A banner is shown again only when its millis value differs from the stored one
                                if (it.shouldShowPromo.equals("true") && (!checkShowBanner || (millis == null || !millis.equals(
                                        apptics_millis,
                                        true
                                    )))
                                ) {
                                    // Example with checkShowBanner true: stored "200" and fetched
                                    // "200" opens nothing, while fetched "300" opens the banner
                                    // and then stores "300". The comparison ignores case. With
                                    // checkShowBanner false, millis is not compared at all.
                                    openBanner(template!!, bannerJson!!)
                                    PreferenceStore.putString(context, "millis", apptics_millis)
                                }
                            }

                        }
                    }
                }
            }

        } catch (e: Exception) {

        }
    }

}
