/*
 * Carries the details of a project task, issue, milestone or task-list callout in mutable
 * properties. Most dates appear twice: once as a String and once as a Long field whose name ends
 * in ms. Status, severity and reproducible all use ProjectStatus, so each one also carries a color
 * code.
 */
package com.zoho.search.android.client.model.callout

class ProjectCallout(id: String, title: String, moduleId: Int) : AbstractCalloutResult() {
    var taskId: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var moduleName: String? = null
    var moduleID: Int? = null
    var status: ProjectStatus? = null
    var priority: String? = null
    var createdDate: String? = null
    var createdDatems: Long? = null
    var endDate: String? = null
    var startDate: String? = null
    var startDatems: Long? = null
    var endDatems: Long? = null
    var dueDate: String? = null
    var dueDatems: Long? = null
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check;
     * followers and customFields follow the same rule.
     */
    var assignee: List<ProjectContact> = ArrayList<ProjectContact>()
    var description: String? = null
    var modifiedDate: String? = null
    var modifiedDatems: Long? = null
    var updatedTimeFormatted: String? = null
    /**
     * Both counts default to 0 instead of null.
     */
    var attachmentCount: Int = 0
    var commentCount: Int = 0
    var creator: ProjectContact? = null
    var followers: List<ProjectContact> = ArrayList<ProjectContact>()
    var flag: String? = null

    //issue
    var severity: ProjectStatus? = null
    var category: String? = null
    /**
     * Shares the ProjectStatus type with status and severity, giving it a name and a colorCode.
     */
    var reproducible: ProjectStatus? = null
    var bugId: String? = null
    var completedDate: String? = null
    var completedDatems: Long? = null
    //Milestone
    private var associatedMilestone: String? = null
    var milestone: String? = null

    //Task List
    var taskListId: String? = null
    var bugOrTaskId: String? = null
    var customFields: List<ProjectCustomField> = ArrayList<ProjectCustomField>()
    var taskList: TaskListDetails? = null

}
