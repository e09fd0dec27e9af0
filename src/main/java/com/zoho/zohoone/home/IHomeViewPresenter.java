/*
 * Presenter contract; attach must come before logout or setTitle.
 */
package com.zoho.zohoone.home;

interface IHomeViewPresenter {

    void attach(IHomeView iHomeView);

    void logout();

    void setTitle();
}
