/*
 * Holds the payload; reading it before assignment throws.
 */
package com.zoho.accounts.zohoaccounts.mics

import androidx.lifecycle.ViewModel

class MicsViewModel : ViewModel() {
    lateinit var  micsPayLoadData:MicsData
}
