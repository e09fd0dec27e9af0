package com.zoho.zohoone.login;

/**
 * Interface for MainPresenter
 * Defines all methods that handles business logic for MainView Screen
 */
interface IMainViewPresenter {
    /**
     * Initiates MainPresenter
     */
    void init();

    /**
     * Attaches View with Presenter
     *
     * @param iMainView IMainView type implementation
     *
     */
    void attachView(IMainView iMainView);

    /**
     * Detaches View from Presenter
     */
    void detachView();
}
