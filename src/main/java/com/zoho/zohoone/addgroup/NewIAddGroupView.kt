/*
 * The view contract the add-group presenter works through: the context, the fragment manager and
 * container used to swap steps, and the wizard's collected type, details, members and user.
 */
package com.zoho.zohoone.addgroup

import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.zoho.welvevel.admin.models.User

interface NewIAddGroupView {
    val context: Context
    val myFragmentManager: FragmentManager
    val fragmentContainer: FrameLayout
    val groupType: Int
    val groupInfo: HashMap<String, Any?>
    val members: List<User>
    val moderators: List<User>
    val admins: List<User>
    val user: User?
}
