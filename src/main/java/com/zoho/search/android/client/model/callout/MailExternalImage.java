package com.zoho.search.android.client.model.callout;

/**
 * The external images of a mail: the ids of the image tags and their sources, which the mail
 * view hides or shows.
 */
public class MailExternalImage {

    private String imageIdArr;
    private String imageSrcArr;

    public String getImageIdArr() {
        return imageIdArr;
    }

    public void setImageIdArr(String imageIdArr) {
        this.imageIdArr = imageIdArr;
    }

    public String getImageSrcArr() {
        return imageSrcArr;
    }

    public void setImageSrcArr(String imageSrcArr) {
        this.imageSrcArr = imageSrcArr;
    }

    public void setExternalLink(String value) {
        this.imageIdArr = value;
    }

    public void setExternalUrl(String value) {
        this.imageSrcArr = value;
    }
}
