/*
 * Launches phone, SMS and email actions through implicit intents. The two call methods place calls
 * directly with ACTION_CALL and depend on the CALL_PHONE permission. The dialer, SMS and mail
 * methods open another app for the user to finish the action.
 */
package com.zoho.searchsdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class IntentActionHandler {

    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult
     * receives it with the user's answer.
     */
    public static final int PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Places the call only when CALL_PHONE is already granted (0 is
     * PackageManager.PERMISSION_GRANTED). Otherwise it neither calls nor asks for the permission.
     */
    public static void checkPermissionAndStartCall(@NonNull Context context, @NonNull String number) {
        int callPermissionChk = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (callPermissionChk == 0) {
            String uri = "tel:" + number.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL only prefills the number and needs no permission; if no app can handle it, the
     * exception is caught and a toast is shown.
     */
    public static void openDialPad(Context context, String strMobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + strMobile));
            context.startActivity(intent);
        }
        catch(Exception e){
            e.printStackTrace();
            Toast.makeText(context,"Sorry! Device doesn't support call feature", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens an SMS composer for number. There is no catch here, so a device with no handler throws
     * ActivityNotFoundException to the caller.
     */
    public static void sendMessage(Context context, String number) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.setData(Uri.parse("sms:"+number));
        context.startActivity(sendIntent);
    }

    /**
     * Asks for CALL_PHONE when it is missing, then checks again at once. If the permission is
     * still denied, the method returns without calling; the user's answer arrives later at the
     * activity under PERMISSIONS_REQUEST_CALL_PHONE.
     */
    public static void startCallIntent(@NonNull Context context, @NonNull Activity activity, @NonNull String number) {
        int callPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (callPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_CALL_PHONE);

            callPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);

            if (callPermissionCheck == PackageManager.PERMISSION_GRANTED) {
                startCallIntent(context, activity, number);
            }
        } else {
            String uri = "tel:" + number.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }
    }
    /**
     * Opens a chooser for a mailto intent addressed to recipient. A null subject or body becomes
     * empty, and a null name falls back to recipient in the chooser title.
     */
    public static void startSendMailIntent(@NonNull Context context,  @NonNull String recipient, String name, String subject, String body){
        String userName = name == null ? recipient : name;
        subject = subject == null ? "" : subject;
        body = body == null ? "" : body;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",recipient, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(emailIntent, "Send Email to "+userName));
    }
}
