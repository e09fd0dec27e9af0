/*
 * Turns an Android resource id into an android.resource URI built from the requesting context's
 * package name and the numeric id. It returns null when the id does not resolve in that context's
 * resources.
 */
package app.mapper;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.map.Mapper;

import app.request.ImageRequest2;

public final class ResourceIdMapper implements Mapper {

    private final boolean resourceExists(int data, Context context) {
        try {
            // An unknown id makes getResourceEntryName throw NotFoundException, which is reported
            // as false.
            return context.getResources().getResourceEntryName(data)!= null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @Override
    public Object map(Object data, ImageRequest2 request) {
        // Any Number is accepted; intValue truncates fractions and wraps values out of int range.
        int resId = ((Number) data).intValue();
        return toResourceUri(resId, request);
    }

    public Uri toResourceUri(int resId, ImageRequest2 request) {
        if(resourceExists(resId,request.getContext())) {
            return Uri.parse("android.resource://" + request.getContext().getPackageName() + '/' +resId);
        }
        return null;
   }

}
