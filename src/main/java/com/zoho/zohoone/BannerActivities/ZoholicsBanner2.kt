/*
 * Shows the banner for templates "2" and "3" using the activity_zoholics_banner2 layout. It parses
 * the "template" extra into a ZoholicsBanner and copies the subtitle, description and button title
 * into views. It records the view, button and share actions through AppticsHelper with the value
 * "banner_2".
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

class ZoholicsBanner2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoholics_banner2)
        // Recorded before parsing, so the view event is logged even if the extra cannot be parsed.
        AppticsHelper.logEventWithValue("viewed", "banner_2")

        var tv_sub_title = findViewById<TextView>(R.id.tv_subtitle)
        var tv_content = findViewById<TextView>(R.id.tv_banner_content)
        var bt_book_tickets = findViewById<TextView>(R.id.button)
        var iv_close = findViewById<ImageView>(R.id.iv_close)
        var iv_share = findViewById<ImageView>(R.id.iv_share)

        tv_sub_title.setLetterSpacing(0.1f)
        val bannerSTring: String? = intent.getStringExtra("template")
        var gson: Gson = Gson()
        // The type token is nullable, but the parsed result is still assigned to a non-null
        // variable.
        val type = object : TypeToken<ZoholicsBannerResponse.ZoholicsBanner?>() {}.type

        val content: ZoholicsBannerResponse.ZoholicsBanner = gson.fromJson(bannerSTring, type)
        tv_sub_title.text = content.subtitle
        tv_content.text = content.description
        bt_book_tickets.text = content.buttonTitle
        bt_book_tickets.setOnClickListener {
            AppticsHelper.logEventWithValue("book_tickets", "banner_2")
            // The url comes from the object parsed in onCreate, read at the moment of the click.
            ZohoOneUtils.openUrl(this, content.url)
        }
        iv_close.setOnClickListener {
            finish()
        }
        iv_share.setOnClickListener {
            AppticsHelper.logEventWithValue("share", "banner_2")
            // shareContent is passed as both arguments. The close icon above records no event and
            // only finishes the activity.
            ZohoOneUtils.shareText(this, content.shareContent, content.shareContent)
        }
        ZohoOneUtils.noOp(this)
    }


}
