/*
 * Plain mutable fields with no logic hold the RecyclerView, layout, button, Context, OrgsAdapter,
 * position, fromLogin flag and listener; each starts null, 0 or false until a caller sets it.
 */
package com.zoho.zohoone.login

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class OrgSwitchViewModel : ViewModel() {
    var recyclerView: RecyclerView? = null
    var linearLayout: LinearLayout? = null
    var orgSwitchButton: Button? = null
    var context: Context? = null
    var position = 0
    var orgsAdapter: OrgsAdapter? = null
    var fromLogin: Boolean = false
    var orgSwitchListener: OrgSwitchDialog.OrgSwitchListener? = null
}
