package host;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host: Retrofit hands its replies to the main thread, as it does on a device (where it sees a
 * VM named Dalvik). The screens and syncs then read and write the stored org data in turn, as there.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
