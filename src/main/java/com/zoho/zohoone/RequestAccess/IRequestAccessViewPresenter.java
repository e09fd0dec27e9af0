package com.zoho.zohoone.RequestAccess;

/**
 * Presenter class that exposes methods to the view classes for communicating from an ViewModel class that implements this interface,
 */
public interface IRequestAccessViewPresenter {

    /**
     * Attaches the view interface to the View model class that implements this class
     *
     * @param view activity or fragment that uses IRequestAccessViewPresenter to interact with the ViewModel class.
     */
    void attachView(IRequestAccessView view);

    /**
     * Loads the list of accounts to the view
     */
    void loadAccounts();

    /**
     * selects the app in the position using index provided by the view and appropriately changes it UI
     *
     * @param pos position of the app that has been selected by the user
     */
    void selectItem(int pos);

    /**
     * Sets the loading property to the new value.
     *
     * @param isLoading {@code true} if loading is in progress, {@code false} otherwise
     */
    void setLoading(boolean isLoading);
}
