/*
 * Shows a file's external share links and handles the actions a user takes on each one. The view
 * model is built from the fragment arguments. onViewCreated asks it to refresh the links, then
 * collects its uiState to fill the adapter and switch between the list, the empty layout and the
 * loader. The adapter receives this fragment as its ShareMembersMediator, so link taps come back
 * to onExternalLinkOptions. That method opens a bottom sheet to copy, edit or delete the link, and
 * editing pushes ShareExternalLinkFragment onto the back stack with the link id.
 */
package com.zoho.work.drive.kit.share.externallinks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.zoho.work.drive.kit.core.base.base.BaseFragment
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.core.ui.resources.R as ZWorkdriveKitCoreR
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.toLinksBottomSheetItems
import com.zoho.work.drive.kit.share.databinding.WdFragmentShareExternalLinksBinding
import com.zoho.work.drive.kit.share.externallink.ShareExternalLinkFragment
import com.zoho.work.drive.kit.share.members.ShareMembersAdapter
import com.zoho.work.drive.kit.share.members.ShareMembersMediator

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareExternalLinksFragment:BaseFragment(), ShareMembersMediator {
    private val viewModel : ShareExternalLinksViewModel by viewModels {
        // When the fragment has no arguments, the view model gets an empty bundle instead.
        viewModelProviderFactoryOf { ShareExternalLinksViewModel(arguments?: bundleOf()) }
    }

    private var _binding : WdFragmentShareExternalLinksBinding? = null

    /**
     * Throws until onCreateView has assigned _binding, so it must not be read before the view
     * exists.
     */
    internal val binding get() = _binding?:throw NullPointerException("Binding Not Created Yet")

    /**
     * The adapter is created lazily on first access, which is in onViewCreated, and it gets this
     * fragment as its mediator.
     */
    private val shareMemberListAdapter by lazy { ShareMembersAdapter(this) }

    private fun log(message: String) {
        Logger.print(message, ShareExternalLinksFragment::class.java.simpleName)
    }

    override fun isExternalSharingAllowed(): Boolean {
        return viewModel.externalShareAllowed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wd_fragment_share_external_links,
            container,
            false
        )
        return _binding?.root
    }

    override fun onExternalLinkOptions(shareMeta: ShareMeta) {
        val items = requireContext().toLinksBottomSheetItems(true)
        // 1 = copy link, 2 = edit link settings, anything else = delete link
        val externalLinkOptionSelector = ShareRoleBottomSheet(-1, items) { item ->
            log("Selected Item => $item")
            // Whichever option is chosen, the selection lambda returns true after handling it.
            when (item.item) {
                1 -> {
                    (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                        setPrimaryClip(
                            ClipData.newPlainText(
                                getString(ZWorkdriveKitCoreR.string.wd_external_share_links),
                                shareMeta.link
                            )
                        )
                    }
                    // This toast is shown without checking whether the clip was actually set.
                    Toasty.show(ZWorkdriveKitCoreR.string.wd_perma_link_copied)
                }
                2 -> {
                    onExternalLinkSettingChange(shareMeta.id)
                }
                else -> {
                    // Deletion is only requested while online. Offline, a toast is shown and the
                    // link is left as it is.
                    if (NetworkUtil.isOnline()) {
                        viewModel.deleteExternalLink(shareMeta.id)
                    } else {
                        Toasty.show(ZWorkdriveKitCoreR.string.wd_no_internet_connection)
                    }
                }
            }; true
        }
        externalLinkOptionSelector.show(
            parentFragmentManager,
            ShareRoleBottomSheet::class.simpleName
        )
    }

    override fun onExternalLinkSettingChange(linkId: String) {
        // This is the same flag that isExternalSharingAllowed reports to the adapter.
        if (!viewModel.externalShareAllowed)
            return Toasty.show(ZWorkdriveKitCoreR.string.wd_external_share_disabled_for_your_files)
        // When arguments exist, this is the fragment's own Bundle, so the keys below are also
        // written into this fragment's arguments.
        val fragmentBundle = arguments ?: bundleOf()
        fragmentBundle.putBoolean("linkRequestType", false)
        fragmentBundle.putString("docs_file_id", viewModel.currentFileID)
        // The file name is read back from this fragment's arguments and defaults to an empty
        // string.
        fragmentBundle.putString("docs_file_name", arguments?.getString("docs_file_name") ?: "")
        fragmentBundle.putString("externalLink", linkId)
        // The fragment is added rather than replaced, so this screen stays underneath and a back
        // pop returns to it.
        parentFragmentManager.commit {
            add(R.id.fragment_container, ShareExternalLinkFragment::class.java, fragmentBundle)
            addToBackStack("share")
        }
    }

    /**
     * This is left empty, so role updates are not handled on this screen.
     */
    override fun onRoleUpdate(shareMeta: ShareMeta) {}

    override fun onRoleRemovedWithoutConsent(permissionId: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh is started before collection begins, so the loading state it produces is
        // picked up by the collector below.
        viewModel.refreshExternalLinks()
        binding.toolbarShareMembers.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.rvLinks.adapter = shareMemberListAdapter
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels an unfinished update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                shareMemberListAdapter.submitList(it.metaList)
                // When noData is true, the list is hidden and the empty layout is shown, and the
                // reverse when it is false. The loader's visibility is set on its own from
                // isLoading.
                binding.rvLinks.isVisible = !it.noData
                binding.rlNoItems.isVisible = it.noData
                binding.loaderAnimationView.isVisible = it.isLoading
            }
        }
    }
}
