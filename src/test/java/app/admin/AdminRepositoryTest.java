/*
 * Exercises the admin repository against a local AdminServer. setUp starts the server, points the
 * repository at its base URL, sets the org id, registers a local user with the sign-in SDK and
 * signs in. tearDown resets the org's subscription and stops the server. Results reach the
 * listeners through the main looper, so each test stores its result in an AtomicReference and
 * calls await. await idles the Robolectric main looper until the reference is set or 60 seconds
 * pass. The tests cover org sync, subscription routing into a stored preference, user activation,
 * adding and deleting allowed IPs, and a connection failure.
 */
package app.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.accounts.zohoaccounts.y_2;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.listener.response.ActivateUserResponseListener;
import com.zoho.welvevel.admin.listener.response.AddAllowedIPResponseListener;
import com.zoho.welvevel.admin.listener.response.AllowedIPResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteIPAddressListener;
import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.ActivateUserResponse;
import com.zoho.welvevel.admin.models.AddAllowedIPResponse;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.AllowedIPResponse;
import com.zoho.welvevel.admin.models.AuthorizedIPs;
import com.zoho.welvevel.admin.models.DeleteAllowedIPResponse;
import com.zoho.welvevel.admin.models.Orgs;
import com.zoho.welvevel.admin.models.UsersResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import adminserver.AdminServer;
import app.util3.PreferenceStore;
import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The admin data layer against the local admin server: each call family as the screens call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdminRepositoryTest {

    /**
     * This is the org id given to the repository, and the org whose subscription flags tearDown
     * restores.
     */
    private static final String ORG = "70001";

    private AdminServer server;
    private Context context;
    /**
     * setUp sets this repository's base URL and org id before every test. That way each test
     * starts at the local server, even after the connection-failure test points it elsewhere.
     */
    private final AdminRepository repository = AdminRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        // The server is started with port 0, and the repository is then given whatever base URL
        // the server reports.
        server = AdminServer.start(0);
        context = RuntimeEnvironment.getApplication();
        repository.setBaseUrl(context, server.getBaseUrl());
        repository.setOrgId(context, ORG);
        IAMOAuth2SDK.setLocalUser(context, "90001", "ada@example.org", "Ada Admin");
        // Signs in through the sign-in SDK as the sign-in screen does.
        IAMOAuth2SDK.h(context).u(context, null, null, new y_2() {
            @Override
            protected void d(x_2 token) {
            }

            @Override
            protected void e(IAMErrorCodes errorCode) {
                // The error callback throws an AssertionError carrying the error code, so a failed
                // sign-in is not silently ignored.
                throw new AssertionError(errorCode);
            }

            @Override
            protected void f() {
            }
        });
    }

    @After
    public void tearDown() {
        // Puts the org's subscription flags back to true, false. The paused test sets the second
        // flag to true, so without this reset the next test would see that state.
        AdminServer.setSubscription(ORG, true, false);
        server.stop();
    }

    /** Runs the main looper until the condition holds (REST results arrive on the main thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 60 seconds. After that, the assertTrue fails with "timed out".
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs the callbacks posted to it, which is where results are
            // delivered. The 10 ms sleep gives background work time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Each SyncListener callback records a short label; a later callback would overwrite an
     * earlier one. Because await stops at the first non-null value, tests assert on the first
     * outcome seen.
     */
    private static class RecordingSync implements SyncListener {
        final AtomicReference<String> outcome = new AtomicReference<>();

        @Override public void syncFailure(Sync type, String msg) { outcome.set("failure"); }
        @Override public void syncSuccess(Sync type, String msg) { outcome.set("success"); }
        @Override public void isZohoUser() { outcome.set("zohoUser"); }
        @Override public void isOrgInactive() { outcome.set("orgInactive"); }
        @Override public void isExpired() { outcome.set("expired"); }
        @Override public void isZohoOneUser() { outcome.set("zohoOneUser"); }
        @Override public void isInactiveUser() { outcome.set("inactiveUser"); }
        @Override public void isSubscriptionPaused() { outcome.set("paused"); }
    }

    private List<com.zoho.welvevel.admin.models.User> activeUsers() throws InterruptedException {
        AtomicReference<UsersResponse> result = new AtomicReference<>();
        // Fetches users with the filter values "1" and "1" and no further filters. The activation
        // test counts this list before and after activating a user.
        repository.fetchUsersByFilter(context, "1", "1", null, null, new UserResponseListener() {
            @Override
            public void onUsersResponse(Context c, UsersResponse usersResponse) {
                result.set(usersResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any error fails the test instead of leaving await to time out.
                throw new AssertionError(throwable);
            }
        });
        await(() -> result.get() != null);
        return result.get().getUsers();
    }

    private List<AuthorizedIPs> allowedIps() throws InterruptedException {
        AtomicReference<AllowedIPResponse> result = new AtomicReference<>();
        // The "default" value passed here is also passed to addAllowedIp and deleteIpAddress, so
        // all three calls work on the same list.
        repository.fetchAllowedIPs(context, "default", new AllowedIPResponseListener() {
            @Override
            public void onAllowedIPResponse(Context c, AllowedIPResponse allowedIPResponse) {
                result.set(allowedIPResponse);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        await(() -> result.get() != null);
        return result.get().getAuthorizedIPsList();
    }

    @Test
    public void orgSyncStoresTheServersOrgs() throws Exception {
        RecordingSync sync = new RecordingSync();
        repository.syncOrg(context, sync);
        await(() -> sync.outcome.get() != null);

        assertEquals("success", sync.outcome.get());
        // After a successful sync, the stored orgs are read back from the repository. The server's
        // data yields exactly one, named "Example Org".
        List<?> orgs = repository.getAllOrgs2(context);
        assertEquals(1, orgs.size());
        assertEquals("Example Org", ((Orgs) orgs.get(0)).getDisplayName());
    }

    @Test
    public void unpaidOrgIsRoutedToExpired() throws Exception {
        RecordingSync sync = new RecordingSync();
        repository.syncData(context, sync);
        await(() -> sync.outcome.get() != null);

        assertEquals("expired", sync.outcome.get());
        // The sync also records its outcome in preferences: 2 here for expired, 7 in the paused
        // test. 0 is the default returned when nothing was stored, so a missing write fails this
        // check.
        assertEquals(2, PreferenceStore.getInt(context, "logged_in_as", 0));
    }

    @Test
    public void pausedSubscriptionMarksThePausedState() throws Exception {
        // Switches the server to the paused state before syncing; tearDown switches it back.
        AdminServer.setSubscription(ORG, true, true);
        RecordingSync sync = new RecordingSync();
        repository.syncData(context, sync);
        await(() -> sync.outcome.get() != null);

        assertEquals("paused", sync.outcome.get());
        assertEquals(7, PreferenceStore.getInt(context, "logged_in_as", 0));
    }

    @Test
    public void activatingAUserIsReadBackInTheActiveList() throws Exception {
        // The server starts with two users in this list, and activating user 90003 should make
        // three.
        assertEquals(2, activeUsers().size());

        AtomicReference<ActivateUserResponse> activated = new AtomicReference<>();
        repository.activateUser(context, "90003", new ActivateUserResponseListener() {
            @Override
            public void onActivateUserResponse(Context c, ActivateUserResponse response) {
                activated.set(response);
            }

            @Override
            public void onError(Throwable exception) {
                throw new AssertionError(exception);
            }
        });
        await(() -> activated.get() != null);

        // Re-fetching the list confirms that the server kept the change, not only that the
        // activation call answered.
        assertEquals(3, activeUsers().size());
    }

    @Test
    public void allowedIpIsAddedAndDeleted() throws Exception {
        AuthorizedIPs ip = new AuthorizedIPs();
        ip.setFromIp("192.168.1.1");
        ip.setToIp("192.168.1.9");
        AddAuthourizedIPRequest request = new AddAuthourizedIPRequest();
        request.setAuthorizedIPs(ip);
        AtomicReference<AddAllowedIPResponse> added = new AtomicReference<>();
        repository.addAllowedIp(context, "default", request, new AddAllowedIPResponseListener() {
            @Override
            public void onAddAllowedIPResponse(Context c, AddAllowedIPResponse response) {
                added.set(response);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        await(() -> added.get() != null);

        List<AuthorizedIPs> ips = allowedIps();
        // There are two entries: one the server already had, and the added range, which is listed
        // second.
        assertEquals(2, ips.size());
        assertEquals("192.168.1.1", ips.get(1).getFromIp());

        AtomicReference<DeleteAllowedIPResponse> deleted = new AtomicReference<>();
        // Deletes the first-listed entry, the one the server already had, by its from address.
        // That should leave only the added range.
        repository.deleteIpAddress(context, "default", ips.get(0).getFromIp(), new DeleteIPAddressListener() {
            @Override
            public void onDeleteIPAddressResponse(Context c, DeleteAllowedIPResponse response) {
                deleted.set(response);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        await(() -> deleted.get() != null);

        ips = allowedIps();
        assertEquals(1, ips.size());
        assertEquals("192.168.1.1", ips.get(0).getFromIp());
    }

    @Test
    public void groupListThatCannotConnectReachesTheListenersError() throws Exception {
        // Nothing listens on port 1, so the request fails before any response.
        repository.setBaseUrl(context, "http://127.0.0.1:1/");
        AtomicReference<String> outcome = new AtomicReference<>();
        repository.fetchUserGroups(context, new ResponseListener() {
            @Override
            public void onResponseRecieved(Response response) {
                outcome.set("response");
            }

            @Override
            public void onErrorRecieved() {
                outcome.set("error");
            }
        }, "1", -1);
        // Only the error callback should fire, because the connection fails before any response
        // exists.
        await(() -> outcome.get() != null);

        assertEquals("error", outcome.get());
    }
}
