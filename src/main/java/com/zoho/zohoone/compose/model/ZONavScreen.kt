/*
 * Screen identifiers; their names are the keys stored for nav order.
 */
package com.zoho.zohoone.compose.model

enum class ZONavScreen {
    dashboard,
    users,
    application,
    groups,
    admins,
    mdm,
    rounting_policies,
    launcher,
    approvals,
    anamolies,
    Security_policy
}
