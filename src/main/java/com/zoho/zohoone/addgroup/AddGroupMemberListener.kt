/*
 * Callback delivering a nullable owner plus nullable member, admin and team user lists.
 */
package com.zoho.zohoone.addgroup

import com.zoho.welvevel.admin.models.User
import java.util.ArrayList

interface AddGroupMemberListener
{
  fun onMembersSelected(owner:User?, members : ArrayList<User>? , admins : ArrayList<User>?, teams: ArrayList<User>?)
}
