package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in (sign-in SDK internals, outside code): hosts the data-centre chooser that the Custom
 * Tab's DC button opens; the chosen data centre becomes current and the page opens again there.
 */
class BottomSheetHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1)
        val sheet = DCSwitchBottomSheet.newInstance(urlFor, false)
        sheet.setOnItemClickListener { selected ->
            SdkConfig.Builder.getBuilder().setCurrentAccount(selected)
            ChromeTabUtil(urlFor).onDcSwitch(this, true)
            finish()
        }
        sheet.show(supportFragmentManager, "dc_switch_bottom_sheet")
    }
}
