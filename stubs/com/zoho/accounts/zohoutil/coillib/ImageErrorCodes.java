package com.zoho.accounts.zohoutil.coillib;

/**
 * Stand-in (sign-in SDK's image helper, outside code): why a photo could not be had.
 */
public enum ImageErrorCodes {
    PHOTO_FETCH_FAILED("Photo fetch failed"),
    PHOTO_URL_FAILED("Photo URL could not be loaded"),
    PHOTO_UNSELECTED("No photo selected"),
    PERMISSION_FAILED_FOR_CAMERA("Camera permission denied"),
    PERMISSION_FAILED_FOR_STORAGE("Storage permission denied");

    private final String description;
    private Throwable trace;

    ImageErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name();
    }

    public Throwable getTrace() {
        return trace;
    }

    public void setTrace(Throwable trace) {
        this.trace = trace;
    }
}
