/*
 * Presenter operations: attach a view, fetch notifications, show coach marks.
 */
package com.zoho.zohoone.dashboard;

interface IDashboardViewPresenter {
    void attach(IDashboardView iDashboardView);
    void fetchNotifications();
    void showCoachMark();
}
