/*
 * Mutable holder for widget data returned by a search service: lists of modules, teams, owners,
 * departments, details, filters, status filters and mail folders, plus a success flag and status
 * text and color. Setters store each reference as given, without copying, and getters exist only
 * for modules, status, status color, departments and filters.
 */
package app.widgetdata;

import com.zoho.search.android.client.LongSettingHolder;

import java.util.List;

public class SearchData extends LongSettingHolder {
    private List modules;
    private List teams;
    private List owners;
    private List departments;
    private List details;
    /**
     * Stays false until setSuccess is called.
     */
    private boolean success;
    private String status;
    private String statusColor;
    private List statusFilters;

    private List filters;

    /**
     * Returns null until setModules is called; the same holds for each other getter and its
     * setter.
     */
    public List getModules() {
        return modules;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatus() {
        return status;
    }

    public List getDepartments() {
        return departments;
    }

    public List getFilters() {
        return filters;
    }

    public void setTeams(List teams) {
        this.teams = teams;
    }

    public void setStatusFilters(List statusFilters) {
        this.statusFilters = statusFilters;
    }

    public void setOwners(List owners) {
        this.owners = owners;
    }

    public void setDetails(List details) {
        this.details = details;
    }

    public void setModules(List modules) {
        this.modules = modules;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDepartments(List departments) {
        this.departments = departments;
    }

    /**
     * The list set here is what getFilters returns; statusFilters is a separate list set only
     * through setStatusFilters.
     */
    public void setFilters(List filters) {
        this.filters = filters;
    }

    // The mail labels, mail folders and Outlook folders fetched for a filter.
    private List mailLabels;
    private List mailFolders;
    private List outlookFolders;

    public void setMailLabels(List mailLabels) {
        this.mailLabels = mailLabels;
    }

    public void setMailFolders(List mailFolders) {
        this.mailFolders = mailFolders;
    }

    public void setOutlookFolders(List outlookFolders) {
        this.outlookFolders = outlookFolders;
    }
}
