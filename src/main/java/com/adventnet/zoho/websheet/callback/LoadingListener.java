package com.adventnet.zoho.websheet.callback;

import com.adventnet.zoho.websheet.model.Workbook;

/**
 * Told by a workbook loader how a file loaded on the device went: initWorkbook with the parsed
 * workbook and its cookbook response (the JSON the reader parses), insertSheet with the response of
 * a sheet added later, onComplete once the document is loaded, error when it could not be loaded.
 */
public interface LoadingListener {

    void error();

    boolean initWorkbook(Workbook wb, String rid, String name, String path, String extn, String result);

    void insertSheet(String result);

    void onComplete(String resourceId);
}
