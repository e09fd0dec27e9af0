package com.zoho.work.drive.kit.share.addmember

/**
 * Refreshes the contact chip objects and hands them to the member drop-down.
 *
 * @param chipsObjects Newly emitted objects for the drop-down.
 */
internal fun ShareAddMemberFragment.updateChipsObjects(chipsObjects: List<Any>) {
    // Cleared first so only this emission's objects remain, not earlier ones.
    viewModel.allChipsObjects.clear()
    viewModel.allChipsObjects.addAll(viewModel.uniqueMailList(chipsObjects, _binding?.addMembersChip?.getAllObjects().orEmpty()))
    // The listeners below are attached only while no adapter exists yet.
    if (memberDropDownAdapter != null) {
        memberDropDownAdapter?.setDropDownObjects(viewModel.allChipsObjects)
    } else {
        _binding?.addMembersChip?.chipsViewListener = this@updateChipsObjects
        memberDropDownAdapter?.setChipsClickCallBack(this@updateChipsObjects)
    }
}
