package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.work.drive.kit.common.WorkDriveUser;
import com.zoho.work.drive.kit.core.initialization.Success;
import com.zoho.work.drive.kit.core.data.model.FileModel;
import com.zoho.work.drive.kit.share.ShareModule;
import com.zoho.work.drive.kit.share.attachfiles.AttachFilesMediator;
import com.zoho.work.drive.kit.share.model.FileShareResult;
import com.zoho.workdrive.webservice.FileStatus;
import com.zoho.zohoone.R;

import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;
import deskserver.DeskServer;
import driveserver.DriveServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import notesserver.NotesServer;
import searchserver.SearchServer;
import sheetserver.SheetServer;
import showserver.ShowServer;
import wmsrelay.WmsRelayServer;

/**
 * The servers the program reaches, on this machine, each holding what search finds: the admin server
 * replacement on the port that the base_url setting names, the search server on the search settings'
 * port, the notes, presentation and help-desk servers on the ports of the search settings' notebook,
 * show and desk URLs, the file-sharing server; in the app's sandbox, the sheet server (its engine reads
 * the spreadsheets with the app's context) and the messaging relay that the reader's realtime joins.
 */
public final class Servers {

    static final int DRIVE_PORT = 8794;
    static final int SHEET_PORT = 8795;
    static final int RELAY_PORT = 8796;

    private Servers() {
    }

    /** Starts the servers that run outside the app's sandbox, seeded from their data files. */
    static void start() throws Exception {
        AdminServer.start(8080);
        SearchServer.start(8790);
        // The notes that search finds (notesserver/notes.json).
        NotesServer notes = NotesServer.start(8791);
        for (JsonElement e : seed("/notesserver/notes.json").getAsJsonArray("notecards")) {
            JsonObject card = e.getAsJsonObject();
            notes.putNoteCard(card.get("notebook_id").getAsString(), card.get("notecard_id").getAsString(), card.get("znml").getAsString());
        }
        ShowServer.start(8792);
        // The help-desk server with the tickets that search finds.
        DeskServer desk = new DeskServer().start(8793);
        desk.addTicket("7001", "Cannot open the budget report", "<p>The report page stays blank.</p>");
        desk.addTicket("7002", "Password reset", "<p>Reset link expired.</p>");
        // The file-sharing server with the files that search finds, the org's members and the files' shares (driveserver/drive.json).
        DriveServer drive = new DriveServer();
        drive.start(DRIVE_PORT);
        JsonObject files = seed("/driveserver/drive.json");
        for (JsonElement e : files.getAsJsonArray("folders")) {
            JsonObject f = e.getAsJsonObject();
            drive.addFolder(f.get("id").getAsString(), f.get("name").getAsString(), f.get("parent_id").getAsString());
        }
        for (JsonElement e : files.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            drive.addFile(f.get("id").getAsString(), f.get("name").getAsString(), f.get("parent_id").getAsString());
        }
        for (JsonElement e : files.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            drive.addMember(m.get("email_id").getAsString(), m.get("display_name").getAsString());
        }
        for (JsonElement e : files.getAsJsonArray("shares")) {
            JsonObject s = e.getAsJsonObject();
            drive.share(s.get("resource_id").getAsString(), s.get("email_id").getAsString(), s.get("role_id").getAsInt());
        }
    }

    /**
     * In the app's sandbox, before its launcher starts: the sheet server with the spreadsheets that search's index names
     * (sheetserver/sheets.json) and its messaging relay, whose certificate this machine trusts; the data-centre settings that send the reader's sheet host and the
     * file-sharing kit's host to them; a network with internet access and the app's task, as a device has.
     */
    static void prepare(Application app) throws Exception {
        WmsRelayServer relay = new WmsRelayServer();
        relay.startTls(RELAY_PORT);
        trust(relay);
        SheetServer sheets = SheetServer.start(SHEET_PORT);
        sheets.useRelay(relay);
        for (JsonElement e : seed("/sheetserver/sheets.json").getAsJsonArray("spreadsheets")) {
            JsonObject s = e.getAsJsonObject();
            String extension = s.get("file").getAsString().substring(s.get("file").getAsString().lastIndexOf('.'));
            File book = new File(app.getFilesDir(), s.get("name").getAsString() + extension);
            try (InputStream in = Servers.class.getResourceAsStream("/sheetserver/" + s.get("file").getAsString())) {
                Files.copy(in, book.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            sheets.put(app, s.get("resource_id").getAsString(), book);
        }
        // The reader's sheet host is "sheet." + the search SDK's base domain setting; the kit's host is the file server's.
        IAMOAuth2SDK.setDataCentreServer(app, "sheet." + app.getString(R.string.searchsdk_base_domain), sheets.baseUrl());
        IAMOAuth2SDK.setDataCentreServer(app, "workdrive.zoho.com", "http://127.0.0.1:" + DRIVE_PORT);
        online(app);
        appTask(app);
    }

    /** This machine trusts the relay's certificate (the reader's socket is wss://). */
    public static void trust(WmsRelayServer relay) {
        System.setProperty("javax.net.ssl.trustStore", relay.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "wmsrelay");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A network with internet access, as a device has: Robolectric's default network lacks the capability, which the reader and the kit check. */
    public static void online(Context app) {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** The app's task (Robolectric's activities are in task 0), which the reader's realtime is told of when its socket is up. */
    public static void appTask(Context app) {
        ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
        task.id = 0;
        ActivityManager.AppTask appTask = ShadowAppTask.newInstance();
        shadowOf(appTask).setTaskInfo(task);
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(List.of(appTask));
    }

    /**
     * The file-sharing kit's host part, as an app that uses the kit does it: loads the signed-in user into the kit, then
     * opens the share screen for the file through ShareModule.
     */
    static void share(Application app, String fileId) {
        asHost(app, () -> ShareModule.INSTANCE.openShare(fileId, null));
    }

    /**
     * The host's part for attaching files: loads the signed-in user into the kit, then opens the attach-files screen
     * (ShareModule.openLinkSettings) for the files of the team folder, as the host's file list holds them
     * (driveserver/drive.json), with a mediator that prints what Done hands it.
     */
    public static void attach(Application app, List<String> fileIds) throws IOException {
        List<FileModel> files = new ArrayList<>();
        for (JsonElement e : seed("/driveserver/drive.json").getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            String id = f.get("id").getAsString(), name = f.get("name").getAsString();
            if (!fileIds.contains(id)) continue;
            files.add(new FileModel(id, name, name.substring(name.lastIndexOf('.') + 1), "file", "", "", 0L,
                    "http://127.0.0.1:" + DRIVE_PORT + "/file/" + id, "", "", "org1", "", f.get("parent_id").getAsString(),
                    false, false, true, true, false, true, true, 0L, FileStatus.Active, null, ""));
        }
        AttachFilesMediator printer = new AttachFilesMediator() {
            @Override
            public void onFilesShared(List<FileShareResult> shared, List<String> recipients) {
                for (FileShareResult result : shared) {
                    System.out.println("attached: " + result.getFiles().getName() + " (" + result.getSharingType() + ") "
                            + (result.isSuccess() ? result.getPermaLink() : "failed: " + result.getErrorMessage()));
                }
            }

            @Override
            public void onAttachFilesCancelled() {
                System.out.println("attach cancelled");
            }

            @Override
            public void onAttachFilesError(String error, Throwable throwable) {
                System.out.println("attach failed: " + error);
            }
        };
        asHost(app, () -> ShareModule.INSTANCE.openLinkSettings(files, new ArrayList<>(), true, false, printer));
    }

    /** Loads the signed-in user into the kit (as a host does first), then starts the kit's screen. */
    private static void asHost(Application app, Supplier<Intent> screen) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object status = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> WorkDriveUser.INSTANCE.loadUserDetails(null, null, c));
                if (status != Success.INSTANCE) {
                    System.out.println("the kit did not load the user: " + status);
                    return;
                }
                main.post(() -> app.startActivity(screen.get().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).start();
    }

    private static JsonObject seed(String resource) throws IOException {
        try (InputStream in = Servers.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
