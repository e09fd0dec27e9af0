/*
 * Callback that hands a string-keyed map of group info values to its implementer.
 */
package com.zoho.zohoone.addgroup

import java.util.HashMap

interface AddGroupInfoListener
{
  fun onGroupInfoChanged(groupInfoObj : HashMap<String, Any?>)
}
