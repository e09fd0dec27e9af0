package com.zoho.zohoone.listener;

public interface AlertDialogClickListener {

    /**
     * Return the text input by the user on done button click
     *
     * @param clickedText Return the name typed by the user
     */
    void onAlertDialogDoneClicked(String clickedText);

    /**
     * Cancel carries no text, unlike the done callback.
     */
    void onAlertDialogCancelClicked();

}
