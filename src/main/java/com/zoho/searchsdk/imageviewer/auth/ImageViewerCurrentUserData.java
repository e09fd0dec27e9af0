package com.zoho.searchsdk.imageviewer.auth;

import com.zoho.searchsdk.auth.CurrentUserData;

/** The signed-in user as the image viewer asks its auth adapter for it. */
public class ImageViewerCurrentUserData extends CurrentUserData {
}
