package net;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Requests start on two threads at once, as home's background sync and its notifications request do. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Test
    public void clientsAreBuiltOnTwoThreadsAtOnce() throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Runnable requests = () -> {
            try {
                for (int i = 0; i < 2000 && failure.get() == null; i++) {
                    RetrofitClient.create(RuntimeEnvironment.getApplication())
                            .initWithHeaders(Collections.singletonMap("Authorization", "token"))
                            .buildRetrofit("http://127.0.0.1/");
                }
            } catch (Throwable t) {
                failure.compareAndSet(null, t);
            }
        };
        Thread sync = new Thread(requests);
        sync.start();
        requests.run();
        sync.join();
        assertNull(failure.get());
    }
}
