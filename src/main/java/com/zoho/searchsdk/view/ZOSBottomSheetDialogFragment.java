package com.zoho.searchsdk.view;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The bottom sheets of the search screens (filters, pickers, actions). */
public class ZOSBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
