/*
 * Presents a project search callout (bug, task, milestone, task list, forum and others) to the
 * callout UI. For most fields it first asks the linked ProjectsResultViewModel when one was given
 * and has a value, and otherwise reads the ProjectCallout directly. Date getters return the
 * server-formatted string when the portal time zone filter is applied; otherwise they format the
 * stored millisecond value. The set...Live methods push edits into LiveData for observers, write
 * them back into the callout, and for some fields forward them to the result view model, so later
 * getter calls agree with what observers saw. When no result view model supplies a deep link, one
 * is assembled from the portal name, project ID and entity ID.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ProjectCallout
import com.zoho.search.android.client.model.callout.ProjectContact
import com.zoho.search.android.client.model.callout.ProjectStatus
import com.zoho.search.android.client.model.callout.TaskListDetails
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.cache.ProjectFilterRepo
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.constants.ProjectModuleConstants
import com.zoho.searchsdk.data.DBQueryUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * Both constructors cast their arguments, so a result that is not a ProjectCallout, or a result
 * view model that is not a ProjectsResultViewModel, throws ClassCastException at construction.
 */
class ProjectsCalloutViewModel : CalloutViewModel {

    /**
     * Stays null when the one-argument constructor is used; each getter that consults it then
     * answers from projectCallout alone.
     */
    private var projectsResultViewModel: ProjectsResultViewModel? = null
    private lateinit var projectCallout: ProjectCallout
    /**
     * These LiveData holders are written only by the set...Live methods below. The getLive...
     * accessors hand out these same instances, so observers must subscribe to them to see edits.
     */
    private var titleListener = MutableLiveData<String>()
    private var startDateListener = MutableLiveData<String>()
    private var endDateListener = MutableLiveData<String>()
    private var dueDateListener = MutableLiveData<String>()
    private var assigneeListener = MutableLiveData<ProjectUsers>()

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        projectCallout = abstractCalloutResult as ProjectCallout
    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        projectCallout = abstractCalloutResult as ProjectCallout
        projectsResultViewModel = resultViewModel as ProjectsResultViewModel
    }

    /**
     * A new list is built on every read, in the fixed order call, mail, assignee,
     * open-in-parent-app; the last is always added. The assignee action appears only for two or
     * more owners, for example getOwnerCount() returning 2 from the result view model.
     */
    override val actionList: List<ResultActionObject> get() {
        val list = ArrayList<ResultActionObject>()
        if (DataUtil.isValid(mobileNumber)) {
            list.add(ResultActionUtil.CALL_USING_NUMBER)
        }
        if (DataUtil.isValid(emailID)) {
            list.add(ResultActionUtil.SEND_MAIL)
        }
        if (getOwnerCount() > 1) {
            list.add(ResultActionUtil.PROJECT_ASSIGNEE)
        }
        list.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        return list
    }

    override val emailID: String? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    fun getAssociatedMilestone(): String? {
        return projectCallout.milestone
    }

    /**
     * The result view model's category wins only when it is non-null; a null from it falls through
     * to the callout's own category.
     */
    fun getCategory(): String? {
        if (projectsResultViewModel != null) {
            val category = projectsResultViewModel!!.getCategory()
            category?.let {
                return it
            }
        }
        return projectCallout.category
    }

    /**
     * With the portal time zone applied, the stored string is returned as is, even if null.
     * Otherwise a completedDatems of 0 or below gives null rather than a formatted epoch date.
     * Completed, due and end dates use getFormattedDate, while created, modified and start dates
     * use getDateMmmDDYYYYFormat.
     */
    fun getCompletedDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.completedDate
        } else if (projectCallout.completedDatems != null && projectCallout.completedDatems!! > 0) {
            val createdDateMillis: Number? = projectCallout.completedDatems
            if (createdDateMillis != null) {
                return DateUtils.getFormattedDate(createdDateMillis.toLong())
            }
        }
        return null
    }

    fun getCreatedDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.createdDate
        } else if (projectCallout.createdDatems != null && projectCallout.createdDatems!! > 0) {
            val createdDateMillis: Number? = projectCallout.createdDatems
            if (createdDateMillis != null) {
                return DateUtils.getDateMmmDDYYYYFormat(createdDateMillis.toLong())
            }
        }
        return null
    }

    fun getCreator(): ProjectContact? {
        return projectCallout.creator
    }

    // Builds the web link for the entity when no result view model provides one.
    override val deepLinkingURI: Uri? get() {
        // With a result view model present, its URI is returned as is, including null, and nothing
        // is built here.
        if (projectsResultViewModel != null) {
            return projectsResultViewModel?.deepLinkingURI
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append(IntentBuilderParams.Projects.URI)
            // The portal is looked up by the "projects" service and this callout's accountID, and
            // its name goes into every module's path.
            val portalObject = DBQueryUtil.getPortalObject("projects", accountID)
            // A module ID matching none of these branches leaves only the base URI, so that base
            // is what gets parsed.
            when (projectCallout.moduleID) {
                ProjectModuleConstants.BUGS.id -> {
                    stringBuilder.append("portal/")
                            .append(portalObject.name)
                            .append("#buginfo/")
                            .append(getProjectID())
                            .append("/")
                            .append(entityID)
                }
                // Only the task path carries three IDs, in the order project ID, task list ID,
                // entity ID, each separated by a slash.
                ProjectModuleConstants.TASKS.id -> {
                    stringBuilder.append("portal/")
                            .append(portalObject.name)
                            .append("#taskdetail/")
                            .append(getProjectID())
                            .append("/")
                            .append(projectCallout.taskListId)
                            .append("/")
                            .append(entityID)

                }
                ProjectModuleConstants.MILESTONES.id -> {
                    stringBuilder.append("portal/")
                            .append(portalObject.name)
                            .append("#milestone/")
                            .append(getProjectID())
                            .append("/")
                            .append(entityID)
                }
                ProjectModuleConstants.TASK_LIST.id -> {
                    stringBuilder.append("portal/")
                            .append(portalObject.name)
                            .append("#tasklistdetail/")
                            .append(getProjectID())
                            .append("/")
                            .append(entityID)
                }
                ProjectModuleConstants.FORUMS.id -> {
                    stringBuilder.append("portal/")
                            .append(portalObject.name)
                            .append("#forums/")
                            .append(getProjectID())
                            .append("/")
                            .append(entityID)
                }
            }
            return Uri.parse(stringBuilder.toString())
        }
    }

    fun getDescription(): String? {
        return projectCallout.description
    }

    /**
     * The checks run in a fixed order: module 3 from the result view model gives null, then a
     * non-empty due date from the result view model, then "No due date" when both callout fields
     * are null, then the portal string, then millis above 0. For example, dueDate null, dueDatems
     * 0 and the portal time zone off returns null, not "No due date".
     */
    fun getDueDate(): String? {
        if (projectsResultViewModel != null && projectsResultViewModel!!.getModuleID() != null
                && projectsResultViewModel!!.getModuleID() == 3) {
            return null
        }
        if (projectsResultViewModel != null && projectsResultViewModel?.getDueDate() != null && projectsResultViewModel?.getDueDate()?.isNotEmpty() == true) {
            return projectsResultViewModel?.getDueDate()
        } else if (projectCallout.dueDate == null && projectCallout.dueDatems == null) {
            return "No due date"
        } else if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.dueDate
        } else if (projectCallout.dueDatems != null && projectCallout.dueDatems!! > 0) {
            val dueDateMillis: Number? = projectCallout.dueDatems
            if (dueDateMillis != null) {
                return DateUtils.getFormattedDate(dueDateMillis.toLong())
            }
        }
        return null
    }

    fun getEndDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.endDate
        } else if (projectCallout.endDatems != null && projectCallout.endDatems!! > 0) {
            val endDateInMillis: Number? = projectCallout.endDatems
            if (endDateInMillis != null) {
                return DateUtils.getFormattedDate(endDateInMillis.toLong())
            }
        }
        return null
    }

    fun getEndDateMs(): Long? {
        return projectCallout.endDatems
    }

    /**
     * With a result view model present, its answer is returned even when null. Without one, an
     * empty assignee list yields "" rather than null.
     */
    fun getFirstOwnerName(): String? {
        if (projectsResultViewModel != null) {
            return projectsResultViewModel?.getFirstOwnerName()
        } else if (projectCallout.assignee.isNotEmpty()) {
            return projectCallout.assignee.get(0).name
        }
        return ""
    }

    fun getFlag(): String? {
        return projectCallout.flag
    }

    fun getFollowers(): List<ProjectContact> {
        return projectCallout.followers
    }

    /**
     * Returns the raw string no matter whether the portal time zone is applied, unlike getDueDate.
     */
    fun getFormattedDueDateAtPortalTimeZone(): String? {
        return projectCallout.dueDate
    }

    fun getLiveAssigneeListener(): MutableLiveData<ProjectUsers> {
        return assigneeListener
    }

    fun getLiveDueDate(): MutableLiveData<String> {
        return dueDateListener
    }

    fun getLiveEndDate(): MutableLiveData<String> {
        return endDateListener
    }

    fun getLiveStartDate(): MutableLiveData<String> {
        return startDateListener
    }

    fun getLiveTitle(): MutableLiveData<String> {
        return titleListener
    }

    fun getModifiedDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.modifiedDate
        } else if (projectCallout.modifiedDatems != null && projectCallout.modifiedDatems!! > 0) {
            val createdDateMillis: Number? = projectCallout.modifiedDatems
            if (createdDateMillis != null) {
                return DateUtils.getDateMmmDDYYYYFormat(createdDateMillis.toLong())
            }
        }
        return null
    }

    /**
     * As with the project ID, name and status getters below, the result view model's value is used
     * only when it is non-null.
     */
    fun getModuleID(): Int? {
        return if (projectsResultViewModel != null && projectsResultViewModel?.getModuleID() != null) {
            projectsResultViewModel?.getModuleID()
        } else {
            projectCallout.moduleID
        }
    }

    fun getModuleName(): String? {
        if (projectsResultViewModel != null && projectsResultViewModel?.getModuleName() != null) {
            return projectsResultViewModel?.getModuleName()
        }
        return projectCallout.moduleName
    }

    /**
     * actionList relies on this count. Without a usable value from the result view model, it is
     * the size of the callout's assignee list.
     */
    fun getOwnerCount(): Int {
        if (projectsResultViewModel != null && projectsResultViewModel?.getOwnerCount() != null) {
            return projectsResultViewModel?.getOwnerCount()!!
        }
        return projectCallout.assignee.size
    }

    fun getOwnerList(): List<ProjectContact> {
        if (projectsResultViewModel != null) {
            projectsResultViewModel?.getOwnerList()?.let {
                return it
            }
        }
        return projectCallout.assignee
    }

    fun getPriority(): String? {
        return projectCallout.priority
    }

    fun getProjectID(): String? {
        return if (projectsResultViewModel != null && projectsResultViewModel?.getProjectID() != null) {
            projectsResultViewModel?.getProjectID()
        } else {
            projectCallout.projectId
        }
    }

    fun getProjectName(): String? {
        if (projectsResultViewModel != null && projectsResultViewModel?.getProjectName() != null) {
            return projectsResultViewModel?.getProjectName()
        }
        return projectCallout.projectName
    }

    /**
     * A result view model present returns its title whole, with no bold prefix added here.
     */
    fun getProjectTitle(): SpannableStringBuilder? {
        if (projectsResultViewModel != null) {
            return projectsResultViewModel?.getProjectTitle()
        } else {
            val text = SpannableStringBuilder()
            // Bugs and tasks show their bold key before the title.
            when (projectCallout.moduleID) {
                ProjectModuleConstants.BUGS.id -> {
                    // The bold span covers only the ID characters: bugId "B12" and title "Crash"
                    // give "B12 Crash" with characters 0 to 3 bold. A null ID adds no span.
                    text.append(projectCallout.bugId + " " + projectCallout.title)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    projectCallout.bugId?.let { text.setSpan(boldSpan, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                ProjectModuleConstants.TASKS.id -> {
                    text.append(projectCallout.taskId + " " + projectCallout.title)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    projectCallout.taskId?.let { text.setSpan(boldSpan, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                else -> {
                    text.append(projectCallout.title)
                }
            }
            return text
        }
    }

    fun getReproducible(): ProjectStatus? {
        return projectCallout.reproducible
    }

    fun getSeverity(): ProjectStatus? {
        return projectCallout.severity
    }

    fun getStartDate(): String? {
        if (ProjectFilterRepo.isPortalTimeZoneApplied()) {
            return projectCallout.startDate
        } else if (projectCallout.startDatems != null && projectCallout.startDatems!! > 0) {
            val startDateMillis: Number? = projectCallout.startDatems
            if (startDateMillis != null) {
                return DateUtils.getDateMmmDDYYYYFormat(startDateMillis.toLong())
            }
        }
        return null
    }

    fun getStartDateMs(): Long? {
        return projectCallout.startDatems
    }

    fun getStatus(): String? {
        if (projectsResultViewModel != null && projectsResultViewModel?.getStatus() != null) {
            return projectsResultViewModel?.getStatus()
        }
        // Null when the callout carries no status object; getStatusColorCode below follows the
        // same rule.
        return projectCallout.status?.name
    }

    fun getStatusColorCode(): String? {
        if (projectsResultViewModel != null && projectsResultViewModel?.getStatusColorCode() != null) {
            return projectsResultViewModel?.getStatusColorCode()
        }
        return projectCallout.status?.colorCode
    }

    /**
     * Module 4 shows the milestone; any other module, or a null ID, shows the first owner name.
     * Both go through getModuleID, so the result view model's module ID takes precedence.
     */
    fun getSubTitle(): String? {
        return if (getModuleID() != null && getModuleID() == 4) {
            projectCallout.milestone
        } else {
            getFirstOwnerName()
        }
    }

    fun getTaskList(): TaskListDetails? {
        return projectCallout.taskList
    }

    /**
     * The result view model's title takes precedence over the callout title, including one just
     * changed by setLiveTite.
     */
    override val title: String? get() {
        if (projectsResultViewModel != null && projectsResultViewModel?.title != null) {
            return projectsResultViewModel?.title
        }
        return projectCallout.title
    }

    fun getUpdatedTimeFormatted(): String? {
        return projectCallout.updatedTimeFormatted
    }

    // Empty HTML line breaks do not count as description content.
    fun isDescriptionNotEmpty(): Boolean {
        // Removals run in this order, so "<div><br></div>" is taken out whole before the partial
        // patterns run. The "\\n" pattern matches a literal backslash followed by n, not a
        // newline. For example, "<div><br></div>  " reduces to "" after trim and gives false.
        return (projectCallout.description.orEmpty().replace("<div><br></div>", "").replace("<br></div>\\n", "").replace("<br></div>", "").replace("<div><br /></div>", "")
                .replace("<div><br></div", "").trim().toString().length > 0)
    }

    /**
     * No detail fragment is offered, and deep linking is always reported as supported, so callers
     * rely on deepLinkingURI.
     */
    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    /**
     * The result view model receives the new end date through its setDueDate.
     */
    fun setEndDateLive(endDate: String) {
        endDateListener.setValue(endDate)
        projectCallout.endDate = endDate
        // The millis are parsed from the same string, so getEndDate gives matching results whether
        // or not the portal time zone is applied.
        projectCallout.endDatems = DateUtils.getMilliSecForProjects(endDate)
        projectsResultViewModel?.setDueDate(endDate)
    }

    /**
     * The listener is always updated, but the callout and result view model change only when at
     * least one assignee exists. Only the first entry is overwritten, so three assignees stay
     * three and getOwnerCount does not change.
     */
    fun setLiveAssigneeValue(projectUsers: ProjectUsers) {
        assigneeListener.setValue(projectUsers)
        if (projectCallout.assignee.isNotEmpty()) {
            projectCallout.assignee[0].name = projectUsers.name
            projectCallout.assignee[0].emailId = projectUsers.email
            projectCallout.assignee[0].id = projectUsers.zuid
            projectsResultViewModel?.setOwnerList(projectUsers)
            projectsResultViewModel?.setLiveAssigneeValue(projectUsers)
        }
    }

    fun setLiveDueDate(dueDate: String) {
        dueDateListener.setValue(dueDate)
        // Both the string form and dueDatems are updated, so getDueDate sees the new value whether
        // or not the portal time zone is applied.
        projectCallout.dueDate = dueDate
        projectCallout.dueDatems = DateUtils.getMilliSecForProjects(dueDate)
        // Forwarding matters because getDueDate returns the result view model's due date first
        // whenever it is non-empty.
        projectsResultViewModel?.setDueDate(dueDate)
    }

    /**
     * The result view model is not updated, so the title getter still returns its value whenever
     * it has one.
     */
    fun setLiveTite(title: String) {
        projectCallout.title = title
        if (titleListener != null) {
            titleListener.setValue(title)
        }
    }

    /**
     * Unlike the due and end dates, the start date is not forwarded to the result view model. The
     * listener fires before the callout fields change, so an observer calling getStartDate during
     * that notification may still see the old value.
     */
    fun setStartDateLive(startDate: String) {
        if (startDateListener != null) {
            startDateListener.setValue(startDate)
        }
        projectCallout.startDatems = DateUtils.getMilliSecForProjects(startDate)
        projectCallout.startDate = startDate
    }
}
