package app.font;

import android.content.Context;

public abstract class FontResolveInterceptorKt {

    /**
     * Create a [AndroidFontResolveInterceptor] based on the user's font weight adjustment.
     *
     * @param context The context to use.
     *
     * @return The [AndroidFontResolveInterceptor] for the user's font weight adjustment setting.
     */
    public static final AndroidFontResolveInterceptor createFontResolveInterceptor(Context context) {
        // Below API 31 this is 0, so the interceptor leaves every weight as it is.
        int weightAdjustment = FontWeightHelper.INSTANCE.fontWeightAdjustment(context);

        return new AndroidFontResolveInterceptor(weightAdjustment);
    }
}
