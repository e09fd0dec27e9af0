/*
 * Keeps process-wide static registries for open documents: workbooks and their task ids keyed by
 * resource id, and action counts keyed by grid id. getWorkbook throws when a resource id has no
 * workbook, while the other lookups return null or 0. clean swaps in empty maps for all four
 * registries.
 */
package com.zoho.sheet.android.reader.data;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.utils.ZSLogger;

import java.util.HashMap;

public class ZSheetContainer
{

    private static HashMap<String,Workbook> container = new HashMap<>();
    private static HashMap<String, Integer> documentTaskMap = new HashMap<>();

    private static HashMap<String,Integer> actionCount = new HashMap<>();
    private static HashMap<String,Integer> publishDocTaskMap = new HashMap<>();


    public static void addTask(String resourceId,Integer taskId){
        ZSLogger.LOGD(ZSheetContainer.class.getSimpleName(), "addTask " + resourceId + " task " + taskId);

        documentTaskMap.put(resourceId, taskId);
    }

    public static void addWorkbook(String resourceId,Workbook workbook) {
        container.put(resourceId, workbook);
    }

    public static void clean(){
        documentTaskMap = new HashMap<>();
        container = new HashMap<>();
        actionCount = new HashMap<>();
        publishDocTaskMap = new HashMap<>();
    }

    public static void clearActionCount(String gridId){
        if(actionCount.containsKey(gridId)){
            actionCount.remove(gridId);
        }
    }

    /**
     * Scans every stored value, so its cost grows with the number of registered tasks.
     */
    public static boolean containsTaskId(Integer taskId){
        return documentTaskMap.containsValue(taskId);
    }

    /**
     * Returns 0 for a grid with no stored count, including after clearActionCount.
     */
    public static int getActionCount(String gridId){
        if(actionCount.containsKey(gridId))
            return actionCount.get(gridId);
        else
            return 0;
    }

    public static Integer getTaskId(String resourceId){
        return documentTaskMap.get(resourceId);
    }

    /**
     * Checks for the key rather than for null, so a workbook stored as null under an id is
     * returned as null instead of causing a throw.
     */
    public static Workbook getWorkbook(String resourceId) throws Workbook.NullException {
        if(!container.containsKey(resourceId)) throw new Workbook.NullException("No workbook exists for resource ID "+resourceId);
        return container.get(resourceId);
    }

    public static void remove(String resourceId) {
        if(container.containsKey(resourceId)) container.remove(resourceId);
    }

    /**
     * Clears the existing task map in place, whereas clean replaces it with a new map.
     */
    public static void removeAllTasks(){
        documentTaskMap.clear();
    }

    public static void removeTask(String resourceId){
        ZSLogger.LOGD(ZSheetContainer.class.getSimpleName(), "removeTask " + resourceId);

        documentTaskMap.remove(resourceId);
    }

    public static void removeWorkbook(String resourceId){
        container.remove(resourceId);
    }

    public static void setActionCount(String gridId,int count){
        actionCount.put(gridId,count);
    }
}
