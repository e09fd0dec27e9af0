/*
 * Hosts a single GroupDetailFragment in the shared container layout. It reads the "zgid" and
 * "group" extras and hands them to the fragment as arguments. On recreation it reuses the fragment
 * that the fragment manager restored, instead of adding a new one. A result code of 2 is forwarded
 * to that fragment as a group deletion. Every exit, including the toolbar home button, goes
 * through onBackPressed so the same slide-out transition plays.
 */
package com.zoho.zohoone.v4.groups.detail

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class GroupDetailActivity : AppCompatActivity() {

    private var groupDetailFragment: GroupDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_actvity)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        ZohoOneUtils.configureToolbar(toolbar, this, true, false)

        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)

        // The toolbar is configured first and then hidden, so this screen shows none even though
        // the container layout includes one.
        toolbar.visibility = View.GONE

        val zgid = intent.getStringExtra("zgid")
        val group = intent.getStringExtra("group")

        // After recreation the restored fragment is already in the container; reusing it and
        // returning early keeps a second copy from being added on every rotation.
        if (savedInstanceState != null) {
            groupDetailFragment = supportFragmentManager.findFragmentById(ViewIds.container) as? GroupDetailFragment
        }
        if (groupDetailFragment != null) return

        groupDetailFragment = GroupDetailFragment().apply {
            arguments = Bundle().apply {
                putString("group", group)
                putString("zgid", zgid)
            }
        }

        ZohoOneUtils.replaceFragmentFade(groupDetailFragment,findViewById(ViewIds.container),supportFragmentManager)
        
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        when (itemId) {
            android.R.id.home -> {
                // Routing home through onBackPressed gives the toolbar button the same exit
                // animation and finish as the system back key.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 means the group was deleted
        if (resultCode == 2) {
           // The deleted group's id is taken from the fragment's view model rather than from the
           // launch intent.
           groupDetailFragment?.onGroupDeleted(groupDetailFragment?.viewModel?.groupId!!)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ZohoOneUtils.overrideTransition(this, R.anim.slide_in_right, R.anim.slide_out_right, 1)
        finish()
    }
}
