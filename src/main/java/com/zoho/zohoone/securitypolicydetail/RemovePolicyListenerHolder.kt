package com.zoho.zohoone.securitypolicydetail

/** Holds the listener of the most recently created remove-policy sheet (RemoveBottomSheetFragment). */
object RemovePolicyListenerHolder {
    private var listener: RemoveBottomSheetFragment.RemovePolicyListener? = null

    @JvmStatic
    fun setRemovePolicyListener(listener: RemoveBottomSheetFragment.RemovePolicyListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getRemovePolicyListener(): RemoveBottomSheetFragment.RemovePolicyListener? = listener
}
