/*
 * Declares no members, so implementing it adds no methods to implement.
 */
package com.zoho.accounts.zohoaccounts.listener

interface AccountRecoveryCallback {
}
