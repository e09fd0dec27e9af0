/*
 * Callback that reports the chosen group type, 0 or 1, to the host.
 */
package com.zoho.zohoone.addgroup

interface AddGroupTypeFragmentListener
{
  fun onGroupTypeSelected(type: Int)
}
