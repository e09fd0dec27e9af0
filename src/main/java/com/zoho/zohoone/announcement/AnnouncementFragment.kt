/*
 * Shows the announcement settings screen: a switch that stores whether banners are shown, and a
 * row that opens the latest announcement banner. On view creation an AnnouncementBanner gets a
 * BannerVisibilityListener wrapping that row, so the banner code decides whether the row is
 * visible. The switch reads and writes the boolean preference "show_banner", which defaults to
 * true when it was never stored.
 */
package com.zoho.zohoone.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.zoho.zohoone.BannerActivities.AnnouncementBanner
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import app.ui.popup.ToastUtils
import app.util3.PreferenceStore

class AnnouncementFragment : Fragment() {

    /**
     * Holds one shared fragment; getInstance creates it on the first call and returns the same
     * object afterwards.
     */
    companion object {
        private var instance: AnnouncementFragment? = null

        fun getInstance(): AnnouncementFragment? {
            if (instance == null) {
                instance = AnnouncementFragment()
            }
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_announcement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are nullable, and each use below goes through ?. so a layout without them
        // just skips that wiring.
        val announcement_layout :RelativeLayout? =  view.findViewById(R.id.latest_announcement)
        val announcement_toggle: SwitchCompat? = view.findViewById(R.id.allow_announcement)
        val bannerVisibilityListener = BannerVisibilityListener(announcement_layout)
        AnnouncementBanner(requireContext(),false,bannerVisibilityListener,true).showZoholicsBanner()
        // The switch is set before its listener is attached, so this starting value neither shows
        // a toast nor writes the preference.
        announcement_toggle?.let { it.isChecked = PreferenceStore.getBoolean(context, "show_banner", true) }

        announcement_toggle?.setOnCheckedChangeListener { compoundButton: CompoundButton, bool : Boolean ->
            if (bool){
                ToastUtils.showToast(context, R.color.success_toast_bg,requireContext().getString(R.string.common_zo_settings_announcements_enabled),Toast.LENGTH_SHORT)
            }
            else{
                ToastUtils.showToast(context,R.color.error_container_color,requireContext().getString(R.string.common_zo_sertings_announcements_disabled),Toast.LENGTH_SHORT)
            }
            // The new state is stored after the toast and then read back into the switch, so the
            // switch shows whatever the store holds.
            PreferenceStore.putBoolean(context, "show_banner", bool)
            announcement_toggle?.let { it.isChecked= PreferenceStore.getBoolean(context, "show_banner", true) }

        }

        announcement_layout?.setOnClickListener {
            AnnouncementBanner(requireContext(),false).showZoholicsBanner()
        }
        // On phone layouts the in-page title is hidden and the activity toolbar carries the title
        // instead.
        if (!ZohoOneUtils.isTabletLayout(context)){
            requireView().findViewById<View>(R.id.tv_announcement)
                .setVisibility(View.GONE)
            ZohoOneUtils.setupToolbar(activity,getString(R.string.common_zo_settings_announcementSettings),false)
        }
    }

}
