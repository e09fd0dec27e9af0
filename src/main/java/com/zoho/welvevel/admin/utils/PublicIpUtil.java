/*
 * Fetches the device's public IP address off the main thread and hands it to a listener. execute()
 * runs doInBackground on a worker thread, which calls fetchPublicIp; its result then reaches
 * onPostExecute on the main thread, which passes it through notifyListener to the IPListener given
 * at construction.
 */
package com.zoho.welvevel.admin.utils;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class PublicIpUtil extends AsyncTask {
    IPListener listener;

    public PublicIpUtil(IPListener ipListener) {
        this.listener = ipListener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPublicIp(params instanceof String[] ? (String[]) params : new String[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyListener((String) o);
    }

    //Get the public IP of the current device from a web service, trying up to twice
    protected String fetchPublicIp(String... params) {
        String providerIp = "";
        // Two attempts: the second runs only if the first left the result empty, and after two
        // IOExceptions the result is "".
        for (int count = 0; count < 2; count++) {
            if (providerIp == null || providerIp.isEmpty()) {
                try {
                    URL whatIsMyIp = new URL("https://api.ipify.org");
                    Scanner s = new Scanner(whatIsMyIp.openStream(), "UTF-8");
                    try {
                        // The \A delimiter makes the whole response body one token.
                        providerIp = s.useDelimiter("\\A").next();
                    } finally {
                        s.close();
                    }
                } catch (IOException e1) {
                    CrashReporting.Reporter.report(e1);
                }
            }
        }
        return providerIp;
    }

    protected void notifyListener(String providerIp) {
        super.onPostExecute(providerIp);
        listener.onIpReceived(providerIp);
    }

    public interface IPListener {
        void onIpReceived(String ip);
    }
}
