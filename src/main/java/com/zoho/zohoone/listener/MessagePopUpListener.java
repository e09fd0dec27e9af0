package com.zoho.zohoone.listener;

import com.zoho.welvevel.admin.models.MyTabs;

public interface MessagePopUpListener {

    /**
     * Return the text input by the user on done button click
     *
     * @param clickedText Return the name typed by the user
     */
    void onDoneClicked(int position, String clickedText);

    /**
     * This overload also passes the MyTabs object along with the position and text.
     */
    void onDoneClicked(int position, String clickedText, MyTabs myTabs);

    void onCancelClicked(int position);

}
