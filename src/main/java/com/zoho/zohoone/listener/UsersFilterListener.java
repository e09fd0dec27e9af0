/*
 * Single callback carrying the user filter that was chosen.
 */
package com.zoho.zohoone.listener;

import com.zoho.zohoone.utils.Constants;

public interface UsersFilterListener {
    void onClicked(Constants.USER_FILTER userFilter);
}
