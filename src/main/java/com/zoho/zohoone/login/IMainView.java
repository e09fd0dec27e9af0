package com.zoho.zohoone.login;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.welvevel.admin.listener.SyncListener;

/**
 * Defines all methods related to the MainActivity View
 */
interface IMainView {
    /**
     * Returns an instance of SyncListener.
     *
     * @return An instance of SyncListener
     */
    SyncListener getSyncListener();

    /**
     * Returns an instance of AppCompatActivity - MainActivity's Context.
     *
     * @return AppCompatActivity - MainActivity's Context
     */
    AppCompatActivity getContext();

    /**
     * Displays the provided String in a SnackBar in MainActivity's Screen.
     *
     * @param message String to be displayed as message in SnackBar
     */
    void showMessage(String message);

    /**
     * Hides ProgressBar Loader
     */
    void hideLoader();

    /**
     * Returns an instance of ProgressBar - MainActivity's Loader
     *
     * @return ProgressBar - MainActivity's Loader
     */
    ProgressBar getLoader();

    /**
     * Returns an instance of ConstraintLayout - MainActivity's Main Layout
     *
     * @return ConstraintLayout - MainActivity's Main Layout
     */
    ConstraintLayout getMainLayout();

    /**
     * Returns the content ConstraintLayout, a layout separate from the one getMainLayout returns.
     * The interface is package-private, so only classes in the login package can use it.
     */
    ConstraintLayout getContentLayout();
}
