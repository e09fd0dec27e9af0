/*
 * Holds the image viewer's process-wide settings in a single shared instance: loading icon and
 * animation resource ids, an optional result callback, and an auth adapter created by reflection
 * from a class name. Token requests, request headers and URL transformation are all passed to that
 * adapter without a null check, so an initialize call must load one before any of them is used.
 * sendErrorMessage and sendSuccessMessage forward outcomes to the callback when one is set.
 */
package com.zoho.searchsdk.imageviewer;

import android.content.Context;
import android.util.Log;

import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;
import com.zoho.searchsdk.imageviewer.util.ImageViewerCallBack;

import java.util.Map;

public class ImageViewerSDK{
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ImageViewerSDK imageViewerSDK;
    /**
     * Context from the first getInstance call; later calls do not replace it.
     */
    private Context appContext;
    private ImageViewerAuthAdapter imageViewerAuthAdapter = null;
    private int loadingIconResourceId;
    private int animationResourceIdForLoading;


    /**
     * Private constructor, so instances come only from getInstance.
     */
    private ImageViewerSDK(Context context){
        appContext = context;
    }

    /**
     * Package-visible callback set only by the four-argument initialize; while it is null, results
     * are dropped.
     */
    ImageViewerCallBack imageViewerCallBack;
    /**
     * Returns the existing instance when there is one, so the context argument matters only on the
     * first call.
     */
    public static ImageViewerSDK getInstance(Context context){
        if(imageViewerSDK == null){
            imageViewerSDK = new ImageViewerSDK(context);
        }
        return imageViewerSDK;
    }

    private void setAppContext(Context context){
        appContext = context;
    }

    public int getAnimationResourceIdForLoading() {
        return animationResourceIdForLoading;
    }

    public int getLoadingIconResourceId() {
        return loadingIconResourceId;
    }

    /**
     * Delegates to the auth adapter, which initialize must have loaded.
     */
    public Map<String, String> getRequestHeaders(){
        return imageViewerAuthAdapter.getAdditionalRequestHeaders();
    }

    public void getTokenWithCallback(ImageSDKTokenFetchCallback imageSDKTokenFetchCallback){
       imageViewerAuthAdapter.getTokenWithCallback(appContext, imageSDKTokenFetchCallback);
    }

    /**
     * Delegates to the auth adapter; URLValidator relies on this to turn each listed host into a
     * full URL.
     */
    public String getTransformedUrl(String url){
          return imageViewerAuthAdapter.getTransformedurl(url);
    }

    /*
     * Loads the auth adapter from the given class name; failures are logged and otherwise ignored
     */

    public void initialize(String authAppClass) {
        // Resets both resource ids to 0 but leaves the callback and any adapter loaded earlier in
        // place.
        animationResourceIdForLoading = 0;
        loadingIconResourceId = 0;
        try {
            if (authAppClass != null && !authAppClass.isEmpty()) {
                Class<?> cls = Class.forName(authAppClass);
                Object object = cls.newInstance();
                // An instance of a class that isn't an ImageViewerAuthAdapter is skipped, leaving
                // the previous adapter.
                if (object instanceof ImageViewerAuthAdapter) {
                    imageViewerAuthAdapter = (ImageViewerAuthAdapter) object;
                }
            }
        } catch (Exception e) {
            // Catches a missing class, a class without an accessible no-arg constructor, or a
            // failing constructor, and then returns with the adapter unchanged.
            Log.e("ImageViewerSDK", "Could not load auth adapter " + authAppClass, e);
        }

    }

    /**
     * Does nothing when no callback is registered; the string returned by onError is discarded.
     */
    public void sendErrorMessage(String errorMessage){
        if(imageViewerCallBack != null){
            imageViewerCallBack.onError(errorMessage);
        }
    }

    public void sendSuccessMessage(){
        if(imageViewerCallBack != null){
            imageViewerCallBack.onSuccess();
        }
    }

    public void setAnimationResourceIdForLoading(int animationResourceIdForLoading) {
        this.animationResourceIdForLoading = animationResourceIdForLoading;
    }

    public void setLoadingIconResourceId(int loadingIconResourceId) {
        this.loadingIconResourceId = loadingIconResourceId;
    }

    /**
     * Unlike the one-argument form, this also sets the callback and takes the resource ids from
     * the caller; a null or empty class name keeps the current adapter.
     */
    public void initialize(String authAppAdapterClass, int loadingIconResourceId,
                           int animationResourceIdForLoading, ImageViewerCallBack imageViewerCallBack) {
        this.loadingIconResourceId = loadingIconResourceId;
        this.animationResourceIdForLoading = animationResourceIdForLoading;
        this.imageViewerCallBack = imageViewerCallBack;
        try {
            if (authAppAdapterClass != null && !authAppAdapterClass.isEmpty()) {
                Class<?> cls = Class.forName(authAppAdapterClass);
                Object object = cls.newInstance();
                if (object instanceof ImageViewerAuthAdapter) {
                    imageViewerAuthAdapter = (ImageViewerAuthAdapter) object;
                }
            }
        } catch (Exception e) {
            Log.e("ImageViewerSDK", "Could not load auth adapter " + authAppAdapterClass, e);
        }

    }
}
