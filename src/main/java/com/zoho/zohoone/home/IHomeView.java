/*
 * Gives the presenter the host Activity for context and UI calls.
 */
package com.zoho.zohoone.home;

import android.app.Activity;

interface IHomeView {

    Activity getContext();
}
