package com.adventnet.zoho.websheet.model;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Kinds of messages shown to the user, and the JSON object that carries an error code to the
 * client.
 */
public class ErrorCode {

    /** How severe a message is. */
    public enum MsgType {
        ERROR, STOP, WARNING, INFORMATION
    }

    /** Where the client shows a message. */
    public enum DisplayType {
        DIALOG, BANNER
    }

    private ErrorCode() {
    }

    /** Whether text is an error code (a dotted key such as Error.Action.Execution). */
    public static boolean isKnownErrorCode(String text) {
        return text != null && text.matches("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+");
    }

    public static JSONObject buildErrorObject(String code, String title, MsgType msgType, DisplayType displayType) {
        return buildErrorObject(code, title, msgType, displayType, null);
    }

    public static JSONObject buildErrorObject(String code, String title, MsgType msgType, DisplayType displayType,
            Object[] args) {
        JSONObject error = new JSONObject();
        error.put("code", code);
        if (title != null) {
            error.put("title", title);
        }
        error.put("msgType", msgType.name());
        error.put("displayType", displayType.name());
        if (args != null) {
            JSONArray params = new JSONArray();
            for (Object arg : args) {
                params.put(String.valueOf(arg));
            }
            error.put("args", params);
        }
        return error;
    }
}
