/*
 * Shows a notebook search result inside a callout, either as a note card editor or as a grid of
 * the notebook's note cards rendered in Compose. onViewCreated reads the notebook fields from the
 * current result view model, or else from a callout view model, and then setUI sets the title and
 * the Compose content. Tapping a card hides the Compose view and pushes NoteCardCalloutFragment
 * into a child container on the back stack. The back stack listener and onResume bring the Compose
 * view back once that stack is empty, and handleBackPress pops it one card at a time.
 */
package com.zoho.searchsdk.fragments.callout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.media.ColorUtil2

import com.zoho.notebook.model.enums.PrimaryFilterType
import com.zoho.notebook.model.enums.SecondaryFilterType
import com.zoho.notebook.model.enums.ViewType
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.activities.search.NoteBookPreview
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.view.ZOSToolbar
import com.zoho.searchsdk.viewmodel.callout.NoteBookCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel

import listings.notecards.NotecardsContainer

import model.enums.SortType

class NoteBookCallOutFragment : BaseCalloutFragment() {

    private var noteBookResultViewModel: NoteBookResultViewModel? = null
    private var noteBookCalloutViewModel: NoteBookCalloutViewModel? = null
    private lateinit var composeView: ComposeView
    private lateinit var fragmentContainer: RelativeLayout
    private lateinit var callout_view: View

    private lateinit var title: String
    /**
     * Public lateinit, so reading it before onViewCreated has filled it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notesColor: String

    /**
     * May carry a "notebook_" prefix, which is stripped wherever the id is handed to Compose or to
     * the card fragment.
     */
    lateinit var noteBookId: String
    lateinit var parentId: String
    private lateinit var notebookType: String
    /**
     * Stays false unless the view model reports exactly true; a null result compares as false.
     */
    private var isShared: Boolean = false

    private lateinit var moduleId: String
    private var toolbar: ZOSToolbar? = null

    // Shows the compose content again once the child back stack is empty
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Runs on every push and pop, but only a change that leaves zero entries swaps the views
        // back.
        if (childFragmentManager.backStackEntryCount == 0) {
            fragmentContainer.visibility = View.GONE
            composeView.visibility = View.VISIBLE
        }
    }

    /**
     * The child's parentId is built from noteBookId with "notebook_" removed, not from this
     * fragment's parentId field; "notebook_42" becomes "42".
     */
    fun openNoteCardFragment(notecardId: String, color: String) {
        val noteCardFragment: Fragment = NoteCardCalloutFragment()
        val bundle = Bundle()
        bundle.putString("notecardId", notecardId)
        bundle.putString("parentId", noteBookId.replace("notebook_", ""))
        bundle.putString("color", color)
        noteCardFragment.arguments = bundle
        // Compose is hidden so the card fragment has the whole area; the listener or onResume
        // undoes this once the stack empties.
        composeView.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Each opened card adds one back stack entry, and handleBackPress and the listener both
        // depend on that count.
        fragmentTransaction.replace(fragmentContainer.id, noteCardFragment).addToBackStack("notecard").commit()
    }

    /**
     * NoteBookPreview hosts hide the toolbar, other non-callout hosts show the title in it, and
     * CalloutActivity puts the title on its action bar instead; a null activity also lands in the
     * last branch, which only hides the toolbar.
     */
    private fun setToolbarTitle() {
        if(activity != null && activity is NoteBookPreview) {
            toolbar?.visibility = View.GONE
        } else if(activity != null && activity !is CalloutActivity) {
            toolbar?.title = title
        } else {
            toolbar?.visibility = View.GONE
            // isAdded guards against touching the action bar of an activity this fragment is no
            // longer attached to.
            if (activity != null && this.isAdded && activity is CalloutActivity) {
                val actionBar = (activity as CalloutActivity).supportActionBar
                actionBar?.setTitle(title)
            }
        }
    }

    private fun setUI() {
        setToolbarTitle()
        // Module "2" opens the note card editor directly, other modules list the notebook's cards
        if (moduleId == "2") {
            composeView.setContent {
                MaterialTheme {
                    NoteCardEditor(
                        noteBookId.replace("notebook_",""),
                        parentId,
                        notesColor
                    )
                }
            }
        } else {
            composeView.setContent {
                MaterialTheme {
                    // Lists cards in a grid sorted by title ascending with no filters; all three
                    // click callbacks open the same card fragment.
                    NotecardsContainer(
                        notebookId = noteBookId.replace("notebook_",""),
                        null,
                        primaryFilter = PrimaryFilterType.NONE,
                        secondaryFilter = SecondaryFilterType.NONE,
                        emptyList(),
                        viewType = ViewType.GRID,
                        sortType = SortType.TITLE_ASC,
                        isShared = isShared,
                        backgroundColorHex = ColorUtil2.toHex(resources.getColor(R.color.searchsdk_colorPrimary)),
                        onNotecardClicked = { notecard ->
                            openNoteCardFragment(notecard.notecardId.toString(), notecard.color.toString())
                        },
                        openTextCard = { notecard ->
                            openNoteCardFragment(notecard.notecardId.toString(), notecard.color.toString())
                        },
                        openNotebookApp = { notecard ->
                            openNoteCardFragment(notecard.notecardId.toString(), notecard.color.toString())
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.searchsdk_notebook_callout_fragment, container, false)
    }

    override fun onDestroyView() {
        // Removed here because the listener touches views that belong to this view hierarchy.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the listener's restore so the visible view matches the child stack whenever the
        // fragment resumes.
        if (childFragmentManager.backStackEntryCount == 0) {
            fragmentContainer.visibility = View.GONE
            composeView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callout_view = view
        composeView = view.findViewById(R.id.compose_view)
        fragmentContainer = callout_view.findViewById(R.id.fragment_callout)
        // The result view model takes priority, and the callout path is tried only when it is
        // null.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel()
        toolbar = callout_view.findViewById(R.id.toolbar)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        if (resultViewModel != null) {

            // A result view model of any other type makes this cast throw ClassCastException.
            noteBookResultViewModel = resultViewModel as NoteBookResultViewModel
            // toString on a null value gives the string "null", so each field is always assigned;
            // a moduleId of "null" takes the card list branch in setUI.
            title = noteBookResultViewModel?.getTitle().toString()
            moduleId = noteBookResultViewModel?.getNotebookModuleId().toString()
            noteBookId = noteBookResultViewModel?.getNoteBookID().toString()
            parentId = noteBookResultViewModel?.getparentId().toString()
            notebookType = noteBookResultViewModel?.getNotebookType().toString()
            isShared = noteBookResultViewModel?.getIsShared() == true
            notesColor = noteBookResultViewModel?.getNotesColor().toString()

            setUI()

        } else if (previewViewModel?.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {

            // The nullable cast passes null through but still throws if the response is some other
            // type.
            noteBookCalloutViewModel = previewViewModel?.getCalloutResponse() as NoteBookCalloutViewModel?

            if(noteBookCalloutViewModel == null){
                // Reached only when the preview had no response, so the holder's callout view
                // model must be non-null here.
                noteBookCalloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel() as NoteBookCalloutViewModel
            }

            title = noteBookCalloutViewModel?.title.toString()
            moduleId = noteBookCalloutViewModel?.getNotebookModuleId().toString()
            noteBookId = noteBookCalloutViewModel?.getNoteBookID().toString()
            parentId = noteBookCalloutViewModel?.getparentId().toString()
            notebookType = noteBookCalloutViewModel?.getType().toString()
            isShared = noteBookCalloutViewModel?.getIsShared() == true
            notesColor = noteBookCalloutViewModel?.getNotesColor().toString()

            setUI()
        }
    }

    /**
     * Returns true after popping one card so the caller treats back as consumed; the pop runs
     * asynchronously and the listener swaps the views afterwards.
     */
    fun handleBackPress(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

}
