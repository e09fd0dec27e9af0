/*
 * Wraps a project search result so the UI can read its fields, and formats some of them for
 * display. The title and first owner can be changed in place: the setters write into the wrapped
 * result and push the new value to LiveData observers, so later getters return the edited data.
 * The deep-link URI is built from the portal name, found in the local database, plus a path that
 * depends on the module. The due date comes either as the server's preformatted string or is
 * formatted locally, depending on the project filter's time-zone setting.
 */
package com.zoho.searchsdk.viewmodel.search

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zoho.search.android.client.model.callout.ProjectContact
import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.model.search.results.ProjectResult
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.cache.ProjectFilterRepo
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.constants.ProjectModuleConstants
import com.zoho.searchsdk.data.DBQueryUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils

class ProjectsResultViewModel(abstractSearchResult: AbstractSearchResult) :
    ResultViewModel(abstractSearchResult) {

    /**
     * The cast throws ClassCastException when the result is not a ProjectResult, so construction
     * fails early instead of at the first getter.
     */
    private var projectResult: ProjectResult =
        abstractSearchResult as ProjectResult

    /**
     * Observed by the UI; it is only fed by setLiveTitle.
     */
    val liveTitle: MutableLiveData<String> = MutableLiveData()

    val liveAssigneeListener: MutableLiveData<ProjectUsers> = MutableLiveData()

    /**
     * The result is updated before observers are notified, so getTitle and getTitleForRename
     * already return the new title. LiveData.setValue must be called on the main thread.
     */
    fun setLiveTitle(title: String){
        projectResult.title = title
        liveTitle.setValue(title)
    }

    /**
     * Only the first owner is replaced. With a null or empty owner list the result is left as it
     * is, but observers still receive the new user.
     */
    fun setLiveAssigneeValue(projecetusers: ProjectUsers) {
        liveAssigneeListener.setValue(projecetusers)
        if (!projectResult.ownerList.isNullOrEmpty()) {
            projectResult.ownerList[0].name = projecetusers.name
            projectResult.ownerList[0].emailId = projecetusers.email
            projectResult.ownerList[0].id = projecetusers.zuid
        }
    }

    /**
     * Always null, so getActionList never adds the call action for projects.
     */
    override fun getEmailID(): String? {
        return null
    }

    /**
     * Always null, so getActionList never adds the mail action for projects.
     */
    override fun getMobileNumber(): String? {
        return null
    }

    fun getOwnerList(): MutableList<ProjectContact> {
        return projectResult.ownerList
    }

    override fun isDeepLinkingSupported(): Boolean {
        return true
    }

    /**
     * The URI is the base, then "portal/<portal name>#<fragment>/<projectId>/", then the entity
     * ID. Tasks also put the task list ID before the entity ID, for example
     * "portal/<name>#taskdetail/<projectId>/<taskListId>/<entityId>". A module ID that matches
     * none of the branches gives only the base URI.
     */
    override fun getDeepLinkingURI(): Uri? {
        var stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(IntentBuilderParams.Projects.URI)

        // The portal's name becomes a path segment, so the record must exist for the "projects"
        // key and this portal ID.
        var simpleFilterObject = DBQueryUtil.getPortalObject(
            "projects",
            projectResult.portalID
        )
        var moduleId = projectResult.moduleID

        when (moduleId) {
            ProjectModuleConstants.TASKS.id -> {
                stringBuilder.append("portal/").append(simpleFilterObject.name).append("#taskdetail/")
                    .append(projectResult.projectId).append("/")
                    .append(projectResult.taskListId).append("/").append(getEntityID())
            }
            ProjectModuleConstants.BUGS.id -> {
                stringBuilder.append("portal/").append(simpleFilterObject.name).append("#buginfo/")
                    .append(projectResult.projectId).append("/").append(getEntityID())
            }

            ProjectModuleConstants.MILESTONES.id -> {
                stringBuilder.append("portal/").append(simpleFilterObject.name)
                    .append("#milestone/").append(projectResult.projectId).append("/")
                    .append(getEntityID())
            }

            ProjectModuleConstants.TASK_LIST.id -> {
                stringBuilder.append("portal/").append(simpleFilterObject.name)
                    .append("#tasklistdetail/").append(projectResult.projectId)
                    .append("/").append(getEntityID())
            }

            ProjectModuleConstants.FORUMS.id -> {
                stringBuilder.append("portal/").append(simpleFilterObject.name).append("#forums/")
                    .append(projectResult.projectId).append("/").append(getEntityID())
            }

        }

        return Uri.parse(stringBuilder.toString())
    }

    override fun getDetailFragment(): Fragment? {
        return null
    }

    /** ######## Other functions which are exposed for UI ######### **/

    fun getModuleID(): Int? {
        return projectResult.moduleID
    }

    fun getModuleName(): String? {
        return projectResult.moduleName
    }

    fun getProjectID(): String? {
        return projectResult.projectId
    }

    fun getProjectName(): String? {
        return projectResult.projectName
    }

    /**
     * For tasks, a task ID of "T12" and a title of "Fix" give "T12 Fix", with bold on 0..3, which
     * covers only the ID. Bugs work the same way with the bug ID. A null ID adds no span.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold span.
     */
    fun getProjectTitle(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        when (projectResult.moduleID) {
            ProjectModuleConstants.TASKS.id -> {
                spannableStringBuilder.append(projectResult.taskId + " " + projectResult.title)
                projectResult.taskId?.apply {
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            ProjectModuleConstants.BUGS.id -> {
                spannableStringBuilder.append(projectResult.bugId + " " + projectResult.title)
                projectResult.bugId?.apply {
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            else -> {
                spannableStringBuilder.append(projectResult.title)
            }
        }
        return spannableStringBuilder
    }

    /**
     * The styling is lost; only the characters, including the ID prefix, are returned.
     */
    override fun getTitle(): String {
        return getProjectTitle().toString()
    }

    /**
     * The stored title, without the task or bug ID prefix, so renaming does not copy the ID into
     * the new title.
     */
    fun getTitleForRename(): String? {
        return projectResult.title
    }

    fun getFlag(): String? {
        return projectResult.flag
    }

    fun getAssociatedMilestone(): String? {
        return projectResult.milestone
    }

    fun getFormattedDueDateAtPortalTimeZone(): String? {
        return projectResult.dueDateFormatted
    }

    fun getCategory(): String? {
        return projectResult.category
    }

    /**
     * When the portal time zone is applied, the server's formatted string is used as is. Otherwise
     * dueDateMS is formatted locally, and a null, zero or negative value gives null (no due date).
     */
    fun getDueDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return getFormattedDueDateAtPortalTimeZone()
        } else {
            if (projectResult.dueDateMS != null) {
                if (projectResult.dueDateMS!! > 0) {
                    projectResult.dueDateMS?.apply {
                        return DateUtils.getFormattedDate(this)
                    }
                }
            }
            return null
        }
    }

    /**
     * Both representations are updated so that getDueDate shows the new date whichever time-zone
     * branch is active.
     */
    fun setDueDate(dueDate: String) {
        this.projectResult.dueDateFormatted =
            DateUtils.getDdMmmYyyyFormatForProjects(dueDate)
        this.projectResult.dueDateMS = DateUtils.getMilliSecForProjects(dueDate)
    }

    fun getUpdatedTimeFormatted(): String? {
        return projectResult.updatedTimeFormatted
    }

    /**
     * getActionList shows the assignee action only when this count is greater than 1.
     */
    fun getOwnerCount(): Int {
        return projectResult.ownerList.size
    }

    /**
     * Returns an empty string rather than null when there are no owners, so the subtitle always
     * has a value in that case.
     */
    fun getFirstOwnerName(): String {
        if (!projectResult.ownerList.isNullOrEmpty()) {
            return projectResult.ownerList[0].name
        }
        return ""
    }

    fun getMilestoneId(): String? {
        return projectResult.milestoneId
    }

    fun getOwnerZuid(): String? {
        return projectResult.ownerZuid
    }

    fun getStatus(): String? {
        return projectResult.status
    }

    fun getStatusColorCode(): String? {
        return projectResult.statusColorCodeString
    }

    /**
     * Module ID 4 shows the milestone. Any other ID, and a null ID, shows the first owner's name.
     */
    fun getSubTitle(): String? {
        if (projectResult.moduleID == null) {
            return getFirstOwnerName()
        }
        when (projectResult.moduleID) {
            4 -> {
                return projectResult.milestone
            }
            else -> {
                return getFirstOwnerName()
            }
        }
    }

    /**
     * Requires at least one owner: indexing an empty list throws IndexOutOfBoundsException. Unlike
     * setLiveAssigneeValue, it notifies no observers.
     */
    fun setOwnerList(projectUsers: ProjectUsers) {
        projectResult.ownerList[0].name = projectUsers.name
        projectResult.ownerList[0].emailId = projectUsers.email
        projectResult.ownerList[0].id = projectUsers.zuid
    }

    /**
     * Because the email and mobile getters return null, only the assignee action (with more than
     * one owner) and the open-in-parent-app action can actually be added. The list keeps the order
     * of the checks.
     */
    override fun getActionList(): List<*> {
        val actionList = ArrayList<ResultActionObject>()

        if (DataUtil.isValid(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER)
        }

        if (DataUtil.isValid(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL)
        }

        if (getOwnerCount() > 1) {
            actionList.add(ResultActionUtil.PROJECT_ASSIGNEE)
        }

        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        }

        return actionList
    }


}
