/*
 * Backs an "@"-mention autocomplete with the workbook's shared collaborators. The filter takes the
 * text between the last "@" before the cursor and the cursor, keeps collaborators whose name or
 * email starts with it, and publishes them into the adapter's list. Filtering also records that
 * fragment and the cursor position, and a row click later hands both to the listener along with
 * the row's name and zuid. Rows show a cached avatar, or ask a CommentsViewModel to fetch one;
 * fetchPhotoObserver redraws the list once the fetch reports status 1.
 */
package com.zoho.sheet.android.reader.feature.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails.CollaboratorInfo
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.DpView

open class SharedUserAdapter(private val rid: StringBuffer,
                             private var activity: AppCompatActivity,
                             private val resourceId: Int,
                             userlist: ArrayList<CollaboratorInfo>,
                             private val autoCompleteTextView: AutoCompleteTextView?,
                             private val workbook: Workbook?,
                             private val viewModel: ZSBaseViewModel) :
        ArrayAdapter<CollaboratorInfo>(activity, resourceId, userlist), Filterable {

    /**
     * Starts empty and is replaced in init by the list given to ArrayAdapter, so getCount and
     * getView read the same list that clear and addAll change in publishResults.
     */
    protected var userList: ArrayList<CollaboratorInfo> = ArrayList()
    internal var listener: OnItemClick? = null

    /**
     * Text typed after "@" up to the cursor in the last filter pass; it is "" with an end of -1
     * when there was no valid "@" fragment.
     */
    private var lastConstraint = ""
    private var lastConstraintEnd = -1

    /**
     * Avatar size in pixels, passed to every photo fetch.
     */
    private val imgSize = SpreadsheetHolder.getInstance().applicationContext.resources.getDimension(R.dimen.user_avatar_dimension).toInt()
    /**
     * On status 1 the shared image cache is trimmed and the list redrawn, so getView runs again
     * and finds the new photo in the cache.
     */
    protected val fetchPhotoObserver = Observer<FetchPhotoUsingZUIDTask> { task ->
        if (null != task && task.taskStatus == 1) {
            SpreadsheetHolder.getInstance().cachedImages.trimToSize(2800)
            notifyDataSetChanged()
        }
    }

    init {
        userList = userlist
    }

    private var customFilter = CustomFilter()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        val userDetails = userList.get(position)
        // A fresh row is inflated on every call; convertView is not reused.
        view = LayoutInflater.from(context).inflate(resourceId, parent, false)
        view.setClickable(true)
        val cachedImages = SpreadsheetHolder.getInstance().cachedImages
        if (userDetails.zuid != null && cachedImages[userDetails.zuid] != null) {
            view.findViewById<DpView>(R.id.liked_user_photo).setBitmapImage(SpreadsheetHolder.getInstance().cachedImages[userDetails.zuid!!])
        } else if (userDetails.zuid != null) {
            // Only a CommentsViewModel can fetch photos; with any other view model, a user whose
            // photo is not cached is shown without one.
            if (viewModel is CommentsViewModel) {
                viewModel.fetchPhotoUsingZUIDtaskObserver?.observe(activity, fetchPhotoObserver)
                viewModel.fetchPhotoWithZUID(userDetails.zuid!!, imgSize)
            }
        }

        view.findViewById<TextView>(R.id.liked_user_name).text = userDetails.name

        // Rows without a zuid ignore clicks. The handler reads lastConstraint and
        // lastConstraintEnd at click time, so it gets the values from the latest filter pass and
        // not from when the row was drawn. The name is passed as the emailId argument.
        view.setOnClickListener {
            if (null != userDetails.zuid) {
                listener?.onItemClicked(userDetails.name!!, lastConstraint, userDetails.zuid!!, lastConstraintEnd)
            }
        }

        return view
    }

    override fun getCount(): Int {
        return userList.size
    }

    override fun getFilter(): Filter {
        return customFilter
    }

    private inner class CustomFilter : Filter() {

        /**
         * Choosing a suggestion puts the collaborator's email into the text view.
         */
        override fun convertResultToString(resultValue: Any): CharSequence? {
            return (resultValue as CollaboratorInfo).email
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            if (constraint == null || constraint.length == 0 || !constraint.contains("@")) {
                return filterResults
            }

            // Without a text view the cursor is taken as the end of the constraint. lastIndexOf
            // searches backward from the cursor. For "hi @jo" with the cursor at 6, "@" is found
            // at 3, the index becomes 4, and the fragment is "jo".
            val currentCursorAt = autoCompleteTextView?.selectionEnd ?: constraint.length
            var lastIndexOftheword = constraint.lastIndexOf("@", currentCursorAt)

            val currentContraint: CharSequence?
            val collaboratorInfoList = ArrayList<CollaboratorInfo>()
            workbook?.sharedUserInfo?.values?.let { collaboratorInfoList.addAll(it) }

            val filteredCollabList = ArrayList<CollaboratorInfo>()
            // the index is moved past the "@" so the typed text excludes it
            if ((currentCursorAt != -1) && (lastIndexOftheword != -1) && (currentCursorAt >= ++lastIndexOftheword)) {
                currentContraint = constraint.subSequence(lastIndexOftheword, currentCursorAt)
                lastConstraint = constraint.subSequence(lastIndexOftheword, currentCursorAt).toString()
                lastConstraintEnd = currentCursorAt
            } else {
                lastConstraint = ""
                lastConstraintEnd = -1
                return filterResults
            }

            // The cursor sits right after "@", so the fragment is empty and every shared user is
            // offered. For "hi @" with the cursor at 4, the index 3 becomes 4, which equals the
            // cursor.
            if (lastIndexOftheword == currentCursorAt) {
                filteredCollabList.addAll(collaboratorInfoList)
            } else {
                for (collaboratorInfo in collaboratorInfoList) {
                    // Names and emails are compared ignoring case against the typed text;
                    // a name no longer than the typed text is left out.
                    if (collaboratorInfo.name!!.startsWith(currentContraint.toString().toLowerCase(), ignoreCase = true) || collaboratorInfo.email!!.startsWith(currentContraint.toString().toLowerCase(), ignoreCase = true)) {
                        if (collaboratorInfo.name!!.length > currentContraint.length) {
                            filteredCollabList.add(collaboratorInfo)
                        }
                    }
                }
            }

            filterResults.count = filteredCollabList.size
            filterResults.values = filteredCollabList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            // Clearing first means an empty or null result leaves the suggestion list empty
            // instead of stale.
            clear()
            if ((results != null) && results.count > 0) {
                val filteredUserList = results.values as ArrayList<CollaboratorInfo>
                addAll(filteredUserList)
            }

            notifyDataSetChanged()
        }

    }

    /**
     * Receives the clicked collaborator's name and zuid, together with the typed fragment and
     * where it ends, so the caller can replace that fragment in the text.
     */
    interface OnItemClick {
        fun onItemClicked(emailId: String, lastConstraint: String, zuid: String, lastConstraintEnd: Int)
    }

    fun setListener(listnr: OnItemClick) {
        listener = listnr
    }

}
