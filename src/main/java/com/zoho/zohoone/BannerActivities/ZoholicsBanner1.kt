/*
 * Shows the banner for template "1". It parses the "template" extra into a ZoholicsBanner, fills
 * the date, content and button views from it, and wires the button, close and share icons. Opening
 * the screen, the button and the share icon are each recorded through AppticsHelper with the value
 * "banner_1". Close only finishes the activity.
 */
package com.zoho.zohoone.BannerActivities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.ZoholicsBannerResponse
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class ZoholicsBanner1 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoholics_banner)
        // Recorded before parsing, so the view event is logged even if the extra cannot be parsed.
        AppticsHelper.logEventWithValue("viewed", "banner_1")
        val tv_zoholics_now = findViewById<TextView>(R.id.tv_date)
        val tv_zoholics_event_desc = findViewById<TextView>(R.id.tv_banner_content)
        val bt_book_tickets = findViewById<TextView>(R.id.bt_done)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val iv_share = findViewById<ImageView>(R.id.iv_share)
        val bannerSTring: String? = intent.getStringExtra("template")
        var gson: Gson = Gson()
        val type = object : TypeToken<ZoholicsBannerResponse.ZoholicsBanner>() {}.type

        // The result is taken as non-null. The extra is the JSON that
        // AnnouncementBanner.openBanner builds from the response's banner object.
        val content: ZoholicsBannerResponse.ZoholicsBanner = gson.fromJson(bannerSTring, type)
        val sub_title = content.subtitle
        val description = content.description
        val button_title = content.buttonTitle
        val url = content.url
        val shareText = content.shareContent
        // Adds 0.1 em of spacing between letters of the subtitle, set in code rather than in the
        // layout.
        tv_zoholics_now.setLetterSpacing(0.1f);
        tv_zoholics_now.text = sub_title
        tv_zoholics_event_desc.text = description
        bt_book_tickets.text = button_title
        bt_book_tickets.setOnClickListener {
            AppticsHelper.logEventWithValue("book_tickets", "banner_1")
            // The url is read once in onCreate, so a click opens that parsed value.
            ZohoOneUtils.openUrl(this, url)
        }
        iv_close.setOnClickListener {
            finish()
        }
        iv_share.setOnClickListener {
            AppticsHelper.logEventWithValue("share", "banner_1")
            // Both arguments carry shareContent, because shareText was read from the same field.
            ZohoOneUtils.shareText(this, content.shareContent, shareText)
        }
        ZohoOneUtils.noOp(this)
    }

}
