/*
 * Checks that fetchValue returns a condition's value when the custom condition it names is met.
 * The REMOTE_CONFIG configuration defines condition 7, named admins, whose criterion is role in
 * ["admin"]. It also defines parameter promo with default off and value on under condition 7. The
 * test then sets role to admin and expects on.
 */
package com.zoho.apptics.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppticsRemoteConfigTest {

    @Test
    public void fetchValueTakesTheValueOfTheConditionTheAppSet() throws Exception {
        Apptics.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The criterias field is itself a JSON string nested inside the JSON, which gives the
        // second and third levels of escaping.
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.REMOTE_CONFIG, new JSONObject(
                "{\"all_condition\":[{\"conditionid\":7,\"conditionname\":\"admins\",\"appliesto\":\"promo\","
                        + "\"criterias\":\"[{\\\"key\\\":\\\"role\\\",\\\"value\\\":\\\"[\\\\\\\"admin\\\\\\\"]\\\"}]\"}],"
                        + "\"all_parameter\":[{\"paramid\":1,\"paramname\":\"promo\",\"defaultvalue\":\"off\","
                        + "\"conditions\":[{\"conditionid\":7,\"value\":\"on\"}]}]}"));
        // role is set to admin, the one value the condition's criterion lists.
        AppticsRemoteConfig.INSTANCE.setCustomConditionValue("role", "admin");

        // The program reads remote config off the main thread, as MigrationBanner does.
        CompletableFuture<String> value = CompletableFuture.supplyAsync(() -> AppticsRemoteConfig.INSTANCE.fetchValue("promo"));
        // A 60-second deadline bounds the wait, so a fetch that never finishes fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 60_000;
        while (!value.isDone() && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted work only when idled, so it is idled on each
            // pass in case the fetch posted work there.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // get with a one-second limit turns a fetch still unfinished after the deadline into a
        // TimeoutException.
        assertEquals("on", value.get(1, TimeUnit.SECONDS));
    }
}
