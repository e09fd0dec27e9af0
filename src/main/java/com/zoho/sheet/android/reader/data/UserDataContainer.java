/*
 * Keeps per-session user and collaboration state for open spreadsheets. Grid-keyed data (grid
 * action objects, client-first action holders, server clips and last copy times) and two flags
 * live in static maps shared by every caller. A lazily created instance holds the current client
 * ids, a per-user table of client id pairs, external share details, the contact holder, the folder
 * id and the web fonts path. Lookups by user fall back to the session-wide client ids when no
 * per-user entry exists. clean resets the static state and drops the instance, so the next
 * getInstance builds a fresh one.
 */
package com.zoho.sheet.android.reader.data;

import android.util.Pair;

import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClip;
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClipUtil;
import com.zoho.sheet.android.reader.model.externalshare.WDShareUtil;
import com.zoho.sheet.android.reader.model.user.ContactHolder;
import com.zoho.sheet.android.reader.network.model.UserGridActions;
import com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionHolder;
import com.zoho.sheet.android.utils.ZSLogger;

import java.util.HashMap;
import java.util.Set;

public class UserDataContainer
{

    private static UserDataContainer instance;
    private static boolean displayServerClipSnackbar;
    private static HashMap<String,UserGridActions> container = new HashMap<>();
    private static HashMap<String,ClientFirstActionHolder> clientFirstMap = new HashMap<>();
    private static HashMap<String,ServerClip> serverClip = new HashMap<>();
    private static HashMap<String,Long> lastCopiedTime = new HashMap<>();
    private static boolean isServerClipCopy;
    private String folderId;

    ServerClipUtil serverClipUtil = new ServerClipUtil();

    private HashMap<String, Pair<String,String>> clientIdContainer  = new HashMap<>();
    ContactHolder contactHolder = new ContactHolder();
    private String clientId;
    private String rawClientId;
    private HashMap<String, WDShareUtil> externalShareInfo;

    private String webFontsPath;

    public static boolean displayServerClipSnackbar() {
        return displayServerClipSnackbar;
    }

    /**
     * Returns null when nothing was stored for the grid; setClientFirstAction replaces any earlier
     * holder.
     */
    public static ClientFirstActionHolder getClientFirstAction(String grid) {
        if(clientFirstMap.containsKey(grid)){
            return clientFirstMap.get(grid);
        }
        else
            return null;
    }

    public static ServerClip getClipObject(String grid){
        if(serverClip.containsKey(grid)){
            return serverClip.get(grid);
        }
        else
            return null;
    }

    /**
     * Never returns null: a missing grid gets a new UserGridActions that is stored, so later calls
     * with the same id share that object.
     */
    public static UserGridActions getGridActions(String gridId){
        if(container.containsKey(gridId)) {
            return container.get(gridId);
        }
        else {
            UserGridActions actions = new UserGridActions(gridId);
            container.put(gridId,actions);
            return actions;
        }
    }

    public static UserDataContainer getInstance()
    {
        if(instance==null)
            instance = new UserDataContainer();
        return instance;
    }

    /**
     * Returns 0 when no copy time was recorded, so callers can compare times without a null check.
     */
    public static Long getLastCopiedTime(String gridId){
        if(lastCopiedTime.containsKey(gridId)){
            return lastCopiedTime.get(gridId);
        }
        return 0L;
    }

    /**
     * Action code 759 on the stored clip gives "Sheet"; any other code, or no clip for the id,
     * gives "Range".
     */
    public static String getServerClipType(String rangeSheetId){
        ServerClip clip = getClipObject(rangeSheetId);
        if(clip != null){
            int action = getClipObject(rangeSheetId).getAction();
            if(action == 759){
                return "Sheet";
            }else{
                return "Range";
            }
        }
        else{
           return "Range";
        }
    }

    public static boolean isServerClipCopy(){
        return isServerClipCopy;
    }

    public static void setClientFirstAction(String grid, ClientFirstActionHolder clientFirst){
        clientFirstMap.put(grid,clientFirst);
    }

    /**
     * Passing null removes the grid's clip instead of storing a null value, so getClipObject then
     * returns null.
     */
    public static void setClipObject(String grid,ServerClip clipObject){
        if(clipObject==null){
            serverClip.remove(grid);
        }else {
            serverClip.put(grid, clipObject);
        }
    }


    public static void setDisplayServerClipSnackbar(boolean displaySnackbar){
        displayServerClipSnackbar = displaySnackbar;
    }

    public static void setLastCopiedTime(String gridId,long time){
        lastCopiedTime.put(gridId,time);
    }

    public static void setServerClipCopy(boolean isCopy){
        isServerClipCopy = isCopy;
    }

    /**
     * The static maps are replaced with new ones rather than cleared, so a map obtained earlier,
     * for example from getCachedServerClips, keeps its old entries. Callers still holding this
     * instance keep its fields, except those set to null here.
     */
    public void clean()
    {
        instance = null;
        displayServerClipSnackbar = false;
        isServerClipCopy = false;
        lastCopiedTime = new HashMap<>();
        serverClip = new HashMap<>();
        clientFirstMap = new HashMap<>();
        container = new HashMap<>();
        contactHolder = null;
        externalShareInfo = null;
        resetAllWdOrgDetails();
    }




    public HashMap<String, ServerClip> getCachedServerClips() {
        return serverClip;
    }

    /**
     * When wiId has a per-user entry, the second element of its pair is returned, which is the
     * appId given to setClientIds. Otherwise, including when wiId is null, the session clientId is
     * returned.
     */
    public String getClientId(String wiId) {
        if(wiId!=null && clientIdContainer.containsKey(wiId))
        return clientIdContainer.get(wiId).second;
        else

            return clientId;
    }

    public ContactHolder getContactHolder() {
        return contactHolder;
    }

    public WDShareUtil getExternalShareInfo(String userId){
        if(userId == null)
            return null;
        if(externalShareInfo == null)
            return null;
        if(externalShareInfo.containsKey(userId))
            return externalShareInfo.get(userId);
        else return null;
    }

    public String getFolderId() {
        return folderId;
    }

    public void resetAllWdOrgDetails() {
    }

    /**
     * Same lookup as getClientId, but it returns the pair's first element, the rsId given to
     * setClientIds, and falls back to rawClientId.
     */
    public String getRawClientId(String wiId) {
        ZSLogger.LOGD("ExternalShare","getRawClientId  guestId: "+wiId);
        if(wiId!=null && clientIdContainer.containsKey(wiId)) {
            ZSLogger.LOGD("ExternalShare","getRawClientId  map: "+clientIdContainer.toString());
            return clientIdContainer.get(wiId).first;
        }

        else
            return rawClientId;
    }

    public ServerClipUtil getServerClipUtil() {
        return serverClipUtil;
    }

    /**
     * Scans share entries in HashMap order and returns the first user whose link id equals linkId,
     * skipping entries that have no link id. Returns null when none matches or no share info was
     * ever set.
     */
    public String getUserIdForLinkId(String linkId){
        if(externalShareInfo != null) {
            Set<String> wiSet = externalShareInfo.keySet();

            for (String wiId : wiSet) {
                if(externalShareInfo.get(wiId).getLinkid()== null)
                    continue;
                if (externalShareInfo.get(wiId).getLinkid().equals(linkId))
                    return wiId;
            }
        }
            return null;
    }

    /**
     * Reverse lookup on the rsId stored by setClientIds; returns an empty string, not null, when
     * no user has that rsId.
     */
    public String getUserIdForRsid(String rsId) {

        String userId = "";
        Set<String> userids = clientIdContainer.keySet();
        for (String id : userids) {
            if (clientIdContainer.containsKey(id)) {
                if (clientIdContainer.get(id).first.equals(rsId))
                    return id;
            }
        }
        return userId;
    }


    public String getWebFontsPath() {
        return webFontsPath;
    }

    public void removeClientId(String userId) {
        clientIdContainer.remove(userId);
    }

    /**
     * Besides the user's share and client id entries, the same userId is also removed as a key
     * from the static grid action, server clip and copy time maps.
     */
    public void removeExternalShareInfo(String userId){
        if(externalShareInfo != null) {
            if(externalShareInfo.containsKey(userId))
                externalShareInfo.remove(userId);
        }
        if(clientIdContainer.containsKey(userId))
            clientIdContainer.remove(userId);
        if(container.containsKey(userId))
            container.remove(userId);
        if(serverClip.containsKey(userId))
            serverClip.remove(userId);
        if(lastCopiedTime.containsKey(userId))
            lastCopiedTime.remove(userId);

    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientIds(String wiId,String rsId,String appId) {
        clientIdContainer.put(wiId,new Pair<>(rsId,appId));
    }

    /**
     * The share map is created on first use, so getExternalShareInfo and getUserIdForLinkId return
     * null until this has been called.
     */
    public void setExternalShareInfo(String userId,WDShareUtil wdShareUtil){
        if(externalShareInfo == null)
            externalShareInfo = new HashMap<>();
        externalShareInfo.put(userId,wdShareUtil);
    }

    public void setFolderId(String folderId) {
        this.folderId=folderId;
    }

    public void setOauthScopes(String oauthScopes) {
    }

    public void setRawClientId(String rawClientId) {
        this.rawClientId = rawClientId;
    }

    public void setWebFontsPath(String webFontsPath) {
        this.webFontsPath = webFontsPath;
    }

}
