/*
 * Turns one client request, a JSON object whose values arrive as strings under long names such as
 * startRow, sheetList or cellContent, into a compact action JSON with short keys such as sr, sc,
 * s, r, c and v. A request enters through getActionObjectFromString or the public getActionObject,
 * which parses the numeric "action" field and looks up its ActionInfo in the static
 * ACTION_INFO_MAP; an unknown action yields null. The private three-argument getActionObject first
 * calls extractListOfRanges to fill the sheet lists, range lists, source ranges and anchor cell.
 * It then switches on the ActionInfo's jsonObjType and the action constant to copy that action's
 * own parameters, and ends with ActionInfo.addInJSONObj. The public entry then adds rsid or a
 * viewport, plus utid and tabType. The same table drives getActionSelectionProperties, and
 * checkPermissionForLockAction gates a fixed set of lock actions by the user's permission type.
 */
package com.zoho.sheet.action;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Logger;
import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.util.textimport.ContentParser;
import com.zoho.sheet.util.textimport.PasteTextListener;
import errors.LimitExceededException;
import java.util.Set;
import java.util.logging.Level;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.zoho.sheet.util.FormatCellsUtils;
import com.zoho.sheet.util.LocaleMsg;
import java.net.URLDecoder;
import java.util.Iterator;

public class ActionObject {

    /**
     * Used only for the INFO lines of the paste cases and for viewport parse failures in
     * getActionObject.
     */
    private static final Logger LOGGER = Logger.getLogger(ActionObject.class.getName());

    /**
     * Registry of every supported action, keyed by action constant; getActionInfo reads it and
     * getActionSelectionProperties walks it. The instance is a LinkedHashMap, so that walk follows
     * the order of the puts below even though the field is typed as HashMap. A constant missing
     * here makes getActionObject return null for the request. A case in the type switches of
     * getActionObject only runs when the ActionInfo stored here reports the jsonObjType whose
     * switch holds that case.
     */
    private static final HashMap<Integer,ActionInfo> ACTION_INFO_MAP=new LinkedHashMap<Integer,ActionInfo>();
    static {
        // Action 0 is handled by case 0 in getActionObject, which copies cellValue together with
        // the optional isCSE and validateDV flags.
        ACTION_INFO_MAP.put(0, new ActionInfo(0, 8,true,true,false,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(38, new ActionInfo(38, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(1, new ActionInfo(1, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(2, new ActionInfo(2, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(77, new ActionInfo(77, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(3, new ActionInfo(3, 8,true,false,true,true,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(4, new ActionInfo(4, 8,true,false,true,true,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(5, new ActionInfo(5, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(6, new ActionInfo(6, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(905, new ActionInfo(905, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(7, new ActionInfo(7, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(8, new ActionInfo(8, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(9, new ActionInfo(9, 8,true,false,true,true,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        // 51 and 767 are the two actions whose cellContent is parsed into a grid by
        // getDataUsingContentParser. For them, extractListOfRanges also fills a missing endRow or
        // endCol from the matching start value.
        ACTION_INFO_MAP.put(51, new ActionInfo(51, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(783, new ActionInfo(783, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        // 1558 reads showAll, withMeta and versionNo in getActionObject and gets no range from
        // extractListOfRanges.
        ACTION_INFO_MAP.put(1558, new ActionInfo(1558, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1548, new ActionInfo(1548, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(920, new ActionInfo(920, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(921, new ActionInfo(921, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(42, new ActionInfo(42, 5,true,true,true,false,true,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(43, new ActionInfo(43, 6,true,true,false,false,true,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(44, new ActionInfo(44, 5,true,true,false,false,true,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(45, new ActionInfo(45, 6,true,true,false,true,true,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        // 153 shares a case with 760 and 761 that copies currSheetName, octs, ver and the irtsv
        // flag.
        ACTION_INFO_MAP.put(153, new ActionInfo(153, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_RECTANGULAR_SELECTION,false,true)));
        ACTION_INFO_MAP.put(53, new ActionInfo(53, 9,true,true,true,true,true,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        // 52 records the paste options itr, isbc and pstype; both flags default to false when they
        // are absent.
        ACTION_INFO_MAP.put(52, new ActionInfo(52, 9,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_RECTANGULAR_SELECTION,false,true)));
        ACTION_INFO_MAP.put(55, new ActionInfo(55, 8,true,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(158, new ActionInfo(158, 8,true,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(271, new ActionInfo(271, 5,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(272, new ActionInfo(272, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(167, new ActionInfo(167, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(168, new ActionInfo(168, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(4010, new ActionInfo(4010, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(174, new ActionInfo(174, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(170, new ActionInfo(170, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(171, new ActionInfo(171, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(169, new ActionInfo(169, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(172, new ActionInfo(172, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(173, new ActionInfo(173, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        // 54 records srcCount, fillDirection, isCtrlPressed and type; srcCount must be numeric.
        ACTION_INFO_MAP.put(54, new ActionInfo(54, 8,true,true,true,true,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(772, new ActionInfo(772, 8,true,true,true,true,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(354, new ActionInfo(354, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(36, new ActionInfo(36, 8,true,false,true,false,false,true,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(32, new ActionInfo(32, 8,true,true,false,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(31, new ActionInfo(31, 8,true,false,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(61, new ActionInfo(61, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        // 148 adds only isSameSheet as iss to the source and destination ranges built by
        // extractListOfRanges.
        ACTION_INFO_MAP.put(148, new ActionInfo(148, 9,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        // 60 builds its fo and so strings through findSortAndIndexOrder.
        ACTION_INFO_MAP.put(60, new ActionInfo(60, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(195, new ActionInfo(195, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(695, new ActionInfo(695, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(889, new ActionInfo(889, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9000, new ActionInfo(9000, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9001, new ActionInfo(9001, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9002, new ActionInfo(9002, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9003, new ActionInfo(9003, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9004, new ActionInfo(9004, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9005, new ActionInfo(9005, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9006, new ActionInfo(9006, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9010, new ActionInfo(9010, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9007, new ActionInfo(9007, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9008, new ActionInfo(9008, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(9009, new ActionInfo(9009, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6005, new ActionInfo(6005, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(56, new ActionInfo(56, 8,true,true,false,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(137, new ActionInfo(137, 8,false,true,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(138, new ActionInfo(138, 8,false,true,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(139, new ActionInfo(139, 8,false,true,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(57, new ActionInfo(57, 8,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 773 copies xPos, yPos, width and height as x, y, wd and ht.
        ACTION_INFO_MAP.put(773, new ActionInfo(773, 7,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 10 and 41 record isOptimal. Their v is -1 when isOptimal is true, otherwise a
        // SheetUtils.formatInches result.
        ACTION_INFO_MAP.put(10, new ActionInfo(10, 3,true,false,false,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(41, new ActionInfo(41, 4,true,false,false,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(156, new ActionInfo(156, 2,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(155, new ActionInfo(155, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(1155, new ActionInfo(1155, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(755, new ActionInfo(755, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(157, new ActionInfo(157, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 102 copies oldSheetName and newSheetName as osn and sn; extractListOfRanges gives it
        // only the current sheet.
        ACTION_INFO_MAP.put(102, new ActionInfo(102, 1,false,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(277, new ActionInfo(277, 2,false,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1281, new ActionInfo(1281, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(888, new ActionInfo(888, 2,false,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(890, new ActionInfo(890, 2,false,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(100, new ActionInfo(100, 2,false,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(101, new ActionInfo(101, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(103, new ActionInfo(103, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,false,true)));
        ACTION_INFO_MAP.put(104, new ActionInfo(104, 1,false,false,false,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(99, new ActionInfo(99, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(768, new ActionInfo(768, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(159, new ActionInfo(159, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(144, new ActionInfo(144, 8,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(145, new ActionInfo(145, 8,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(254, new ActionInfo(254, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(1559, new ActionInfo(1559, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(255, new ActionInfo(255, 8,true,true,false,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(256, new ActionInfo(256, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(37, new ActionInfo(37, 8,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(149, new ActionInfo(149, 8,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(151, new ActionInfo(151, 8,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(150, new ActionInfo(150, 8,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(152, new ActionInfo(152, 8,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        // 121 to 124 copy rid, and 122 also adds iss. Their whole-row or whole-column ranges come
        // from the dest fields in extractListOfRanges.
        ACTION_INFO_MAP.put(121, new ActionInfo(121, 2,true,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(122, new ActionInfo(122, 2,true,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(123, new ActionInfo(123, 2,true,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(124, new ActionInfo(124, 2,true,true,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(161, new ActionInfo(161, 8,false,false,false,false,true,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(162, new ActionInfo(162, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(196, new ActionInfo(196, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 129 is the one action whose builder returns the stored lastAction instead of a freshly
        // built object.
        ACTION_INFO_MAP.put(129, new ActionInfo(129, 1,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(163, new ActionInfo(163, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(164, new ActionInfo(164, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(165, new ActionInfo(165, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(230, new ActionInfo(230, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(235, new ActionInfo(235, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(231, new ActionInfo(231, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(236, new ActionInfo(236, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(232, new ActionInfo(232, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(233, new ActionInfo(233, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(234, new ActionInfo(234, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(181, new ActionInfo(181, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(182, new ActionInfo(182, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(188, new ActionInfo(188, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(260, new ActionInfo(260, 8,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(262, new ActionInfo(262, 8,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(261, new ActionInfo(261, 8,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(274, new ActionInfo(274, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(644, new ActionInfo(644, 8,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(645, new ActionInfo(645, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(646, new ActionInfo(646, 8,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(647, new ActionInfo(647, 8,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        // 752, 753, 780 and 238 to 240 share one case that stores the URL-decoded conditionsparam
        // as cstylejson.
        ACTION_INFO_MAP.put(752, new ActionInfo(752, 12,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(780, new ActionInfo(780, 12,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(238, new ActionInfo(238, 12,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(247, new ActionInfo(247, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(239, new ActionInfo(239, 12,true,false,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(240, new ActionInfo(240, 12,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(753, new ActionInfo(753, 12,true,false,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(754, new ActionInfo(754, 8,true,false,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(241, new ActionInfo(241, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(242, new ActionInfo(242, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(243, new ActionInfo(243, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10101, new ActionInfo(10101, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(305, new ActionInfo(305, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(215, new ActionInfo(215, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 608 merges every key produced by FormatCellsUtils.generateFormatJsonObj into the action
        // object.
        ACTION_INFO_MAP.put(608, new ActionInfo(608, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET,true,true)));
        ACTION_INFO_MAP.put(607, new ActionInfo(607, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(609, new ActionInfo(609, 8,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(610, new ActionInfo(610, 8,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(615, new ActionInfo(615, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(614, new ActionInfo(614, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(616, new ActionInfo(616, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(613, new ActionInfo(613, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(68, new ActionInfo(68, 2,false,true,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(221, new ActionInfo(221, 2,false,true,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(621, new ActionInfo(621, 2,false,true,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(622, new ActionInfo(622, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(207, new ActionInfo(207, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(275, new ActionInfo(275, 2,false,true,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(309, new ActionInfo(309, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(214, new ActionInfo(214, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(201, new ActionInfo(201, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(202, new ActionInfo(202, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(200, new ActionInfo(200, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(204, new ActionInfo(204, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(203, new ActionInfo(203, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(217, new ActionInfo(217, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(218, new ActionInfo(218, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(249, new ActionInfo(249, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1126, new ActionInfo(1126, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1127, new ActionInfo(1127, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1128, new ActionInfo(1128, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1129, new ActionInfo(1129, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(75, new ActionInfo(75, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(652, new ActionInfo(652, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(74, new ActionInfo(74, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(650, new ActionInfo(650, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(73, new ActionInfo(73, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6011, new ActionInfo(6011, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(653, new ActionInfo(653, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(654, new ActionInfo(654, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1122, new ActionInfo(1122, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6000, new ActionInfo(6000, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6010, new ActionInfo(6010, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6009, new ActionInfo(6009, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6003, new ActionInfo(6003, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6004, new ActionInfo(6004, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6001, new ActionInfo(6001, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(6002, new ActionInfo(6002, 2,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(245, new ActionInfo(245, 2,true,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(246, new ActionInfo(246, 2,true,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(291, new ActionInfo(291, 2,true,false,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(109, new ActionInfo(109, 3,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(110, new ActionInfo(110, 3,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(324, new ActionInfo(324, 4,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(325, new ActionInfo(325, 4,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(633, new ActionInfo(633, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(3001, new ActionInfo(3001, 2,false,true,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(704, new ActionInfo(704, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(642, new ActionInfo(642, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(3004, new ActionInfo(3004, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(638, new ActionInfo(638, 1,false,true,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(640, new ActionInfo(640, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(639, new ActionInfo(639, 1,false,true,true,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(641, new ActionInfo(641, 1,false,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 282 to 289, except 285, are the constants isLockAction lists, so
        // checkPermissionForLockAction restricts them by permission type.
        ACTION_INFO_MAP.put(282, new ActionInfo(282, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(288, new ActionInfo(288, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(283, new ActionInfo(283, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(284, new ActionInfo(284, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(285, new ActionInfo(285, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(286, new ActionInfo(286, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(289, new ActionInfo(289, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(287, new ActionInfo(287, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(700, new ActionInfo(700, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(701, new ActionInfo(701, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(696, new ActionInfo(696, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(697, new ActionInfo(697, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(702, new ActionInfo(702, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(661, new ActionInfo(661, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        // 662 is the one source-and-destination action whose destination stays a single cell when
        // the request sends no destEndRow.
        ACTION_INFO_MAP.put(662, new ActionInfo(662, 9,true,true,false,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(548, new ActionInfo(548, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(659, new ActionInfo(659, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 680 and 681 take pivot field lists; extractListOfRanges also gives them a source
        // rectangle on srcSheet.
        ACTION_INFO_MAP.put(680, new ActionInfo(680, 7,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(681, new ActionInfo(681, 7,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(688, new ActionInfo(688, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(1698, new ActionInfo(1698, 7,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1699, new ActionInfo(1699, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(690, new ActionInfo(690, 7,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(683, new ActionInfo(683, 1,true,false,false,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(682, new ActionInfo(682, 1,false,true,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(692, new ActionInfo(692, 1,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(691, new ActionInfo(691, 1,true,true,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 1130 carries nested aparams and may get sheet and range lists built inside those params.
        ACTION_INFO_MAP.put(1130, new ActionInfo(1130, 1,true,true,true,true,true,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(693, new ActionInfo(693, 1,true,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(684, new ActionInfo(684, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1601, new ActionInfo(1601, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(687, new ActionInfo(687, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(686, new ActionInfo(686, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1602, new ActionInfo(1602, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(685, new ActionInfo(685, 1,false,true,true,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(694, new ActionInfo(694, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1695, new ActionInfo(1695, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1696, new ActionInfo(1696, 1,true,true,true,true,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1697, new ActionInfo(1697, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(689, new ActionInfo(689, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(663, new ActionInfo(663, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(664, new ActionInfo(664, 7,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(665, new ActionInfo(665, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(671, new ActionInfo(671, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(669, new ActionInfo(669, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(667, new ActionInfo(667, 8,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(679, new ActionInfo(679, 12,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(672, new ActionInfo(672, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(1000, new ActionInfo(1000, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1003, new ActionInfo(1003, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1005, new ActionInfo(1005, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1004, new ActionInfo(1004, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1001, new ActionInfo(1001, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1007, new ActionInfo(1007, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1008, new ActionInfo(1008, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1009, new ActionInfo(1009, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1006, new ActionInfo(1006, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1010, new ActionInfo(1010, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1012, new ActionInfo(1012, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1013, new ActionInfo(1013, 8,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1016, new ActionInfo(1016, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(677, new ActionInfo(677, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(678, new ActionInfo(678, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(673, new ActionInfo(673, 8,true,true,true,false,true,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(674, new ActionInfo(674, 8,true,true,true,true,true,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(675, new ActionInfo(675, 8,true,true,true,true,true,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(676, new ActionInfo(676, 8,true,true,true,true,true,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,false)));
        ACTION_INFO_MAP.put(901, new ActionInfo(901, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(321, new ActionInfo(321, 8,true,true,true,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(322, new ActionInfo(322, 8,true,true,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(323, new ActionInfo(323, 8,true,true,true,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(759, new ActionInfo(759, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(762, new ActionInfo(762, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(761, new ActionInfo(761, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(760, new ActionInfo(760, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_RECTANGULAR_SELECTION,false,true)));
        ACTION_INFO_MAP.put(763, new ActionInfo(763, 8,true,true,true,true,true,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(767, new ActionInfo(767, 8,true,true,true,true,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(765, new ActionInfo(765, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(766, new ActionInfo(766, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(764, new ActionInfo(764, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(769, new ActionInfo(769, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(770, new ActionInfo(770, 2,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(771, new ActionInfo(771, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(906, new ActionInfo(906, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(908, new ActionInfo(908, 9,true,true,true,true,true,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,false,true)));
        ACTION_INFO_MAP.put(775, new ActionInfo(775, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(776, new ActionInfo(776, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(777, new ActionInfo(777, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(778, new ActionInfo(778, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(779, new ActionInfo(779, 2,false,false,false,false,false,true,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(184, new ActionInfo(184, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(185, new ActionInfo(185, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(187, new ActionInfo(187, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(180, new ActionInfo(180, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(80, new ActionInfo(80, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(191, new ActionInfo(191, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(192, new ActionInfo(192, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1560, new ActionInfo(1560, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        // 4000 to 4008 write an explicit a value in getActionObject; 4006 writes 4000 and 4008
        // writes 4004 there.
        ACTION_INFO_MAP.put(4000, new ActionInfo(4000, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4001, new ActionInfo(4001, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4002, new ActionInfo(4002, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4003, new ActionInfo(4003, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4004, new ActionInfo(4004, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4005, new ActionInfo(4005, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4006, new ActionInfo(4006, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4008, new ActionInfo(4008, 12,true,false,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(4007, new ActionInfo(4007, 12,false,true,false,false,false,false,true, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(197, new ActionInfo(197, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(904, new ActionInfo(904, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.SUPPORT_SINGLE_SELECTION,true,true)));
        ACTION_INFO_MAP.put(1224, new ActionInfo(1224, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1230, new ActionInfo(1230, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1227, new ActionInfo(1227, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1231, new ActionInfo(1231, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1228, new ActionInfo(1228, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1229, new ActionInfo(1229, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1226, new ActionInfo(1226, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1225, new ActionInfo(1225, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1235, new ActionInfo(1235, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(177, new ActionInfo(177, 1,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10004, new ActionInfo(10004, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10005, new ActionInfo(10005, 8,true,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10010, new ActionInfo(10010, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10014, new ActionInfo(10014, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10011, new ActionInfo(10011, 8,true,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10012, new ActionInfo(10012, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10001, new ActionInfo(10001, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(10002, new ActionInfo(10002, 1,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(2003, new ActionInfo(2003, 8,false,false,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
        ACTION_INFO_MAP.put(1236, new ActionInfo(1236, 8,false,true,false,false,false,false,false, new ActionInfo.ActionSelectionProperties(ActionInfo.RangeSelectionType.NONE,true,true)));
    }

    // ---- from ActionObject.2.java ----


	public static boolean checkPermissionForLockAction(int actionConstant, UserProfile profile) {
		// Only the constants listed in isLockAction are restricted. For them, the profile must
		// exist and hold READ_WRITE_SAVE_SHARE or READ_WRITE_SAVE_SHARE_DELETE, so a null profile
		// is refused. Every other action passes whatever the profile, null included.
		if (isLockAction(actionConstant)) {
			return profile != null && (profile.getPermissionType() == UserProfile.PermissionType.READ_WRITE_SAVE_SHARE
					|| profile.getPermissionType() == UserProfile.PermissionType.READ_WRITE_SAVE_SHARE_DELETE);
		}
		return true;
	}

	/**
	 * Writes the location part of an action into finalJsonObj: sheetList with its sheetNamesList,
	 * rangeList, the source lists for copy-like actions, and the anchor cell under s, r and c.
	 * With none of sheetList, rangeList or activeCell in the request, ranges are built from plain
	 * fields such as startRow or row according to jsonObjType and, within some types, the action
	 * constant. Otherwise the JSON text the client sent is parsed and converted. A missing numeric
	 * field passed to Integer.parseInt throws NumberFormatException, which reaches the caller.
	 */
	private static void extractListOfRanges(WorkbookContainer container, JSONObject finalJsonObj, JSONObject actionsObj,
			ActionInfo info) throws Exception {
		JSONArray sheetList = null;
		JSONArray srcList = null;
		JSONArray srcRangeList = null;
		JSONObject activeCellObj = null;
		JSONArray range = null;

		// Only the absence of all three keys selects the build-from-fields path. A request with
		// just activeCell goes to the parsing branch and gets no rangeList unless it also sends
		// one.
		if (getValFromJson(actionsObj, "sheetList") == null && getValFromJson(actionsObj, "rangeList") == null
				&& getValFromJson(actionsObj, "activeCell") == null) {
			// Build sheet and range lists from the action's own row/column parameters
			switch (info.jsonObjType) {

			// Only the constants listed below get lists here. Any other type-1 action leaves
			// finalJsonObj without sheetList or rangeList, so the anchor step after the switch
			// writes nothing for it.
			case 1:
				switch (info.actionConstant) {

				case 180:
					// getCurrentAssociatedSheet resolves the sheet key from sheetList,
					// currentSheet or its fallback, and throws when the result is empty.
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;

				case 181:
				case 182:
					// 181 and 182 also take an explicit rectangle, so all four of startRow,
					// startCol, endRow and endCol must be present and numeric.
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "endRow")),
							Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 184:
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;
				case 686:
					finalJsonObj.put("sheetList", RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true));
					// A single-cell range at row and column, so start and end coincide: row 4 and
					// column 2 give sr=er=4 and sc=ec=2.
					finalJsonObj.put("rangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")),
									Integer.parseInt(getValFromJson(actionsObj, "column")),
									Integer.parseInt(getValFromJson(actionsObj, "row")),
									Integer.parseInt(getValFromJson(actionsObj, "column")), true));
					break;
				
				case 691:
					// Only the source side is filled. getSrcSheet throws when srcSheet is missing,
					// and the rectangle comes from the sourceStart and sourceEnd fields; no
					// destination rangeList or sheetList is made.
					String sheetName = getSrcSheet(actionsObj);
					srcList = RangeJsonUtil.addSheetName(null, sheetName, true);
					finalJsonObj.put("srcSheetList", srcList);
					finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));

					finalJsonObj.put("srcRangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "sourceStartRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceStartCol")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndCol")), true));
					break;
				case 1697:
				case 102:
				case 104:
				case 129:
					// These four constants need only the current sheet.
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;
				}
				break;

			case 2:

				// Every type-2 action gets the current sheet first; only the constants below add a
				// range, and the rest keep the sheet alone.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);

				switch (info.actionConstant) {

				case 123:
					// A single whole row: destStartRow serves as both ends and the columns run
					// from 0 to 255, the last index allowed by the 256-column check in
					// getDataUsingContentParser. destStartRow 7 gives sr=7, sc=0, er=7, ec=255.
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 0,
							Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 255, true);
					finalJsonObj.put("rangeList", range);
					break;

				case 122:
					// Whole columns destStartCol through destEndCol, over rows 0 to 65535, the
					// last index under the 65536-row check in getDataUsingContentParser.
					range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")),
							65535, Integer.parseInt(getValFromJson(actionsObj, "destEndCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 121:
					// Whole rows destStartRow through destEndRow across every column.
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 0,
							Integer.parseInt(getValFromJson(actionsObj, "destEndRow")), 255, true);
					finalJsonObj.put("rangeList", range);
					break;

				case 124:
					// A single whole column at destStartCol; destStartCol is read for both ends.
					range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")),
							65535, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 645:
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "endRow")),
							Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
					finalJsonObj.put("rangeList", range);
					// falls through: the range list is then set from row/column
				case 137:
				case 138:
					// A missing row or column becomes 0 at both ends, so a request with neither
					// becomes the single cell sr=sc=er=ec=0.
					String rowValue = getValFromJson(actionsObj, "row");
					String columnValue = getValFromJson(actionsObj, "column");
					range = RangeJsonUtil.addRange(null, rowValue==null?0:Integer.parseInt(rowValue), columnValue==null?0:Integer.parseInt(columnValue), rowValue==null?0:Integer.parseInt(rowValue), columnValue==null?0:Integer.parseInt(columnValue), true);
					finalJsonObj.put("rangeList", range);
					break;
					
				case 779:
					// A one-cell range at startRow and startCol; any end fields in the request are
					// ignored for this action.
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")), true);
					finalJsonObj.put("rangeList", range);
					break;
				}
				break;

			// Type 3 indicates operations on whole rows
			case 3:
				// Rows startRow to endRow across columns 0 to 255: startRow 2 with endRow 4 gives
				// sr=2, sc=0, er=4, ec=255.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")), 0, 
						Integer.parseInt(getValFromJson(actionsObj, "endRow")), 255, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 4:
				// The column counterpart of type 3: columns startCol to endCol across rows 0 to
				// 65535.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "startCol")), 65535, 
						Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 5:
				// Whole rows starting at row and spanning count rows. Row 10 with count 3 gives er
				// = 10 + 3 - 1 = 12; without count the span is one row, so er = 10.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				String rowCount = getValFromJson(actionsObj, "count");
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")), 0,
						Integer.parseInt(getValFromJson(actionsObj, "row")) + (rowCount==null?1:Integer.parseInt(rowCount)) - 1, 255, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 6:
				// Type 5 turned sideways: column 2 with count 4 covers columns 2 to 5 over rows 0
				// to 65535, and a missing count means one column.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				String count = getValFromJson(actionsObj, "count");
				range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "column")), 65535, 
						Integer.parseInt(getValFromJson(actionsObj, "column")) + (count==null?1:Integer.parseInt(count ))- 1, true);
				finalJsonObj.put("rangeList", range);
				break;

			case 7:
				// A one-cell target at row and column. Only 680 and 681 then add a source sheet
				// and rectangle; other type-7 actions keep just the target.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")),
						Integer.parseInt(getValFromJson(actionsObj, "column")),
						Integer.parseInt(getValFromJson(actionsObj, "row")),
						Integer.parseInt(getValFromJson(actionsObj, "column")), true);
				finalJsonObj.put("rangeList", range);
				
				switch (info.actionConstant) {
				case 681:
				case 680: {
					String sheetName = getSrcSheet(actionsObj);
					srcList = RangeJsonUtil.addSheetName(null, sheetName, true);
					finalJsonObj.put("srcSheetList", srcList);
					finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
					finalJsonObj.put("srcRangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "sourceStartRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceStartCol")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndCol")), true));
					break;
				}
				}
				break;
				
			case 9:
				// Source-and-destination actions. The source sheet and rectangle come from
				// srcSheet and the start and end fields. The destination sheet is the current
				// sheet, and the destination rectangle starts at destStartRow and destStartCol.
				srcList = RangeJsonUtil.addSheetName(null, getSrcSheet(actionsObj), true);
				finalJsonObj.put("srcSheetList", srcList);
				finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
				finalJsonObj.put("srcRangeList",
						RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
								Integer.parseInt(getValFromJson(actionsObj, "startCol")),
								Integer.parseInt(getValFromJson(actionsObj, "endRow")),
								Integer.parseInt(getValFromJson(actionsObj, "endCol")), true));
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				
				int destEr=0, destEc = 0;
				int destSr= Integer.parseInt(getValFromJson(actionsObj, "destStartRow"));
				int destSc= Integer.parseInt(getValFromJson(actionsObj, "destStartCol"));
				// The presence of destEndRow alone selects explicit ends, so destEndCol must then
				// be present too.
				if(getValFromJson(actionsObj, "destEndRow") !=null){
					destEr= Integer.parseInt(getValFromJson(actionsObj, "destEndRow"));
					destEc= Integer.parseInt(getValFromJson(actionsObj, "destEndCol"));
				} else {
					// For 662 a missing end leaves the destination as one anchor cell.
					if(info.actionConstant==662){
						destEc = destSc;
						destEr = destSr;
					} else {
						// Destination takes the size of the source range
						JSONObject rangeObj = RangeJsonUtil.getFirstRangeObject(finalJsonObj.getJSONArray("srcRangeList"));
						// Source rows 2 to 5 and columns 1 to 3 placed at destSr 10 and destSc 0
						// give destEr = 10 + 5 - 2 = 13 and destEc = 0 + 3 - 1 = 2, the same
						// four-by-three block.
						destEr = destSr + rangeObj.getInt("er") - rangeObj.getInt("sr");
						destEc = destSc + rangeObj.getInt("ec") - rangeObj.getInt("sc");
					}
				}
				range = RangeJsonUtil.addRange(null, destSr, destSc, destEr, destEc, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 8:
				// A rectangle from the four start and end fields, with -1 kept for any field that
				// is absent.
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				
				// Only 51 and 767 copy a missing end from its start. startRow 3 without endRow
				// gives er=3 for them but er=-1 for every other type-8 action.
				boolean updateEnd = false;
				switch (info.actionConstant) {
				case 51:
				case 767:
					updateEnd = true;
				}
				int sr1 = -1, er1 = -1, sc1 = -1, ec1 = -1;
				if (getValFromJson(actionsObj, "startRow") != null) {
					sr1 = Integer.parseInt(getValFromJson(actionsObj, "startRow"));
				}
				if (getValFromJson(actionsObj, "endRow") != null) {
					er1 = Integer.parseInt(getValFromJson(actionsObj, "endRow"));
				} else if (updateEnd) {
					er1 = sr1;
				}
				
				if (getValFromJson(actionsObj, "startCol") != null) {
					sc1 = Integer.parseInt(getValFromJson(actionsObj, "startCol"));
				}
				if (getValFromJson(actionsObj, "endCol") != null) {
					ec1 = Integer.parseInt(getValFromJson(actionsObj, "endCol"));
				} else if (updateEnd) {
					ec1 = sc1;
				}
				
				finalJsonObj.put("rangeList", RangeJsonUtil.addRange(null, sr1, sc1, er1, ec1, true));
				break;

			case 12:
				// Only the sheet list is set, so the anchor step below finds no range and writes s
				// alone.
				finalJsonObj.put("sheetList", RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true));
				break;
			}

			// sheetNamesList mirrors sheetList entry for entry with display names, and is only
			// computed when a case above produced a sheet list.
			if(finalJsonObj.has("sheetList")) {
				finalJsonObj.put("sheetNamesList", getSheetNamesArray(container, finalJsonObj.getJSONArray("sheetList")));
			}
			
			// The anchor: s is the first sheet, and r and c prefer explicit row and column fields
			// over the start of the first range. A type-8 request with startRow 3, startCol 1 and
			// no row or column gives r=3 and c=1, while one that also sends row 5 gets r=5. With
			// no range, r and c are not written at all.
			String sheet = RangeJsonUtil.getFirstSheetName(finalJsonObj.optJSONArray("sheetList"));
			JSONObject range1 = RangeJsonUtil.getFirstRangeObject(finalJsonObj.optJSONArray("rangeList"));
			if (sheet != null) finalJsonObj.put("s", sheet);
			if (range1 != null) {
				String rowValue = getValFromJson(actionsObj, "row");
				if (rowValue != null) {
					finalJsonObj.put("r", Integer.parseInt(rowValue));
				} else {
					finalJsonObj.put("r", range1.getInt("sr"));
				}
				String columnValue = getValFromJson(actionsObj, "column");
				if(columnValue != null) {
					finalJsonObj.put("c", Integer.parseInt(columnValue));
				} else {
					finalJsonObj.put("c", range1.getInt("sc"));
				}
			}
		} else {
			// The client sent its own lists as JSON text. Each key is optional, and an empty
			// string counts as absent.
			String rangeListString = null;
			String srcRanges = null;
			String srcSheetListString = null;
			String sheetString   = getValFromJson(actionsObj, "sheetList");
			if( actionsObj.has("rangeList"))
				rangeListString = getValFromJson(actionsObj, "rangeList");
			
			if( actionsObj.has("srcSheetList"))
				srcSheetListString  = getValFromJson(actionsObj, "srcSheetList");
			
			if( actionsObj.has("srcRangeList"))
				srcRanges = getValFromJson(actionsObj, "srcRangeList");
			
			/*
			 *  Converting "sheetList" and "rangeList" object to JSONArray,
			 *  Converts "activeCell" object to JSONObject and gets the values
			 */
			if (sheetString != null && !sheetString.isEmpty()) {
				// sheetList is a nested array of sheet keys, the same shape getSheetNamesArray
				// walks.
				sheetList = JSONArray.fromString(sheetString);
				finalJsonObj.put("sheetList", sheetList);
				finalJsonObj.put("sheetNamesList", getSheetNamesArray(container, sheetList));
			}
			
			if( rangeListString != null && !rangeListString.isEmpty()){
				// Range objects arrive with startRow, startCol, endRow and endCol keys and are
				// rewritten in place to sr, sc, er and ec by modifyArrayOfRanges.
				finalJsonObj.put("rangeList", modifyArrayOfRanges(JSONArray.fromString(rangeListString)));
			}
			
			if(srcSheetListString != null && !srcSheetListString.isEmpty()) {
				// Source sheets get their own names list, built the same way as sheetNamesList.
				finalJsonObj.put("srcSheetList", srcList=JSONArray.fromString(srcSheetListString));
				finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
			}
			
			if (srcRanges != null && !srcRanges.isEmpty()) {
				srcRangeList = JSONArray.fromString(srcRanges);
				// Source ranges go through the same key conversion but are never normalised below.
				finalJsonObj.put("srcRangeList", modifyArrayOfRanges(srcRangeList));
			}			

			String activeCellString = getValFromJson(actionsObj, "activeCell");
			if (activeCellString != null && !activeCellString.isEmpty()) {
				// activeCell supplies s, c and r as sent, with no fallback to the first range as
				// in the build-from-fields branch.
				activeCellObj = JSONObject.fromString(activeCellString);
				finalJsonObj.put("s", activeCellObj.get("s"));
				finalJsonObj.put("c", activeCellObj.get("c"));
				finalJsonObj.put("r", activeCellObj.get("r"));
			}

			// Normalises range for multiple selection cases
			ActionInfo.ActionSelectionProperties actionSelectionProperties = info.actionSelectionProperties;
			// Normalisation only happens when the action allows overlapping and its selection type
			// is across-sheet, multiple, or multiple on multiple sheets. Rectangular, single and
			// NONE types keep their ranges exactly as sent.
			if (actionSelectionProperties.isAllowedOverLapping) {
				if( actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET 
						|| actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION
						|| actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET) {
					JSONArray rl = finalJsonObj.optJSONArray("rangeList");
					if(rl != null) {
						finalJsonObj.put("rangeList", RangeJsonUtil.normalizeRangeLists(rl));
					}
				}
			}
		}
	}

    // ---- from ActionObject.3.java ----


    

    private static String[] findSortAndIndexOrder(JSONObject object) {
        // Turns the sortAndIndex JSON text into two parallel comma-separated strings: values[0]
        // holds the column indexes taken from each entry's f, and values[1] the matching ascending
        // flags taken from s. Entries with a negative f are left out.
        // [{"s":"TRUE","f":2},{"s":"no","f":0}] gives "2,0" and "true,false", since any s other
        // than TRUE, in any letter case, reads as false.
        StringBuilder order = new StringBuilder(128);
        StringBuilder ascList = new StringBuilder(128);
        String[] values = new String[2];
        JSONArray sortAndIndexArr = JSONArray.fromString(getValFromJson(object, "sortAndIndex"));
        // The i<=2 bound caps the loop at the first three entries, even when more are sent.
        for(int i=0;i<sortAndIndexArr.length() && i<=2;i++){
            JSONObject currObj = sortAndIndexArr.getJSONObject(i);
            String asc = currObj.getString("s");
            if(asc!=null)
            {
                boolean isAsc = asc.equalsIgnoreCase("TRUE");
                int columnIndex = currObj.getInt("f");
                if(columnIndex>=0){
                    if(i!=0){
                        order.append(",");
                        order.append(columnIndex);
                        ascList.append(",");
                        ascList.append(isAsc);
                    }else{
                        order.append(columnIndex);
                        ascList.append(isAsc);
                    }
                }
            }
            // values is refreshed on every pass, so an empty array leaves both entries null, and
            // case 60 then stores null for fo and so.
            values[0] = order.toString();
            values[1] = ascList.toString();
        }
        return values;
    }

    /**
     * Returns the registered ActionInfo, or null for an unregistered constant; the public
     * getActionObject relies on that null to reject unknown actions.
     */
    public static ActionInfo getActionInfo(int actionId) {
        return ACTION_INFO_MAP.get(actionId);
    }

    public static JSONObject getActionObject(JSONObject coreData) throws Exception {
        // A missing or unregistered action gives null, while a non-numeric action makes
        // Integer.parseInt throw NumberFormatException.
        final String actionStr =getValFromJson(coreData,"action");
        Integer action = null;
        if(actionStr!=null){
        action = Integer.parseInt(getValFromJson(coreData,"action"));}
        final ActionInfo actionInfo = action == null ? null : ActionObject.getActionInfo(action);
        if(actionInfo == null){
            return null;
        }
        // Everything about the action itself is built here; the remaining lines only add session
        // details around it.
        JSONObject actionObj =getActionObject(coreData, actionInfo);
        // rsid defaults to "01" when the key is absent, so only a present but empty value reaches
        // the viewport branch.
        final String rsid = coreData.has("rsid")?getValFromJson(coreData,"rsid"):"01";
        if((rsid==null) || rsid.equals("")){
            final String viewPort = coreData.has("tempViewPort")?getValFromJson(coreData,"tempViewPort"):null;
            if(viewPort!=null){
                // A malformed tempViewPort is logged at INFO and dropped, so it never fails the
                // action.
                try{
                actionObj.put("vp",JSONObject.fromString(viewPort));
                }catch(Exception err){
                    LOGGER.log(Level.INFO, "exception caught while adding view port",err);
                }
            }
        }else{
            actionObj.put("rsid", rsid);
        }
        // utid and tabType are copied from the request, and are null when the request lacks them.
        actionObj.put("utid", coreData.has("utid")?getValFromJson(coreData,"utid"):null);
        actionObj.put("tabType", coreData.has("tabType")?getValFromJson(coreData,"tabType"):null);
        return actionObj;
    }

    public static String getActionObjectFromString(String actionObjectStr) throws Exception{
        // Parses the raw request text, builds the action and returns its text form, or null when
        // the action constant is unknown.
        JSONObject coreData = new JSONObject(actionObjectStr);
        JSONObject actionObj = getActionObject(coreData);
        return actionObj == null ? null : actionObj.toString();
    }

    /**
     * Builds a lookup over every registered action. The key is the constant as a string, and the
     * value is a two-element array holding the ast value and the is_ao flag from that ActionInfo's
     * toJSON. Entries follow the map's insertion order.
     */
    public static JSONObject getActionSelectionProperties(){
        JSONObject actionPropertieJSON = new JSONObject();
        Set<Integer> actionIds = ACTION_INFO_MAP.keySet();
        for(int actionId: actionIds)
        {
            ActionInfo actionInfo = getActionInfo(actionId);
            String key = String.valueOf(actionId);
            JSONObject value = actionInfo.toJSON();
            String astype = getValFromJson(value, "ast");
            boolean isAO = value.getBoolean("is_ao");
            JSONArray array = new JSONArray();
            array.put(astype);
            array.put(isAO);
            actionPropertieJSON.put(key, array);
        }
        return actionPropertieJSON;
    }

    private static String getCurrentAssociatedSheet(JSONObject coreData) throws Exception{
    	 // Resolves the sheet key: the first key of the first inner array of sheetList, else
    	 // currentSheet, else the literal "0#". For sheetList [["a","b"],["c"]] it returns "a". An
    	 // empty result throws an Exception with message Error.Sheet.Modified.Or.Deleted, which
    	 // every caller lets propagate, so the whole action fails.
    	 String currSheet = getValFromJson(coreData, "sheetList") !=null?
                 JSONArray.fromString(getValFromJson(coreData, "sheetList")).getJSONArray(0).getString(0):
                 getValFromJson(coreData, "currentSheet")!=null?getValFromJson(coreData, "currentSheet"):
                     "0#";
    	 if(currSheet==null || currSheet.equals("")){
    		 throw new Exception("Error.Sheet.Modified.Or.Deleted");
    	 }
    	 return currSheet;
    }

    public static void getDataUsingContentParser(ContentParser contentParser, JSONObject coreData, String content, int startRow,int startCol) throws Exception{
        // Puts the pasted grid under v and the rectangle it covers into coreData. Plain text is
        // URL-decoded and split into rows and cells by the given ContentParser through a
        // PasteTextListener, then checked against the 65536-row limit. When coreData already has
        // isHtmlData, the raw content becomes a one-by-one grid without decoding. Every row is
        // then checked against the 256-column limit, and the widest row sets the end column.
        JSONArray data = new JSONArray();
        int rows =0;
        // Only the presence of isHtmlData is tested, not its value, so callers must set it before
        // calling.
        if (!coreData.has("isHtmlData")){
            String contentToParse = Utility.urlDecode(content);
            if(contentToParse == null){
                contentToParse = "";
            }
            PasteTextListener textListener = new PasteTextListener();
            // The listener is attached to the caller's parser before parsing; getParsedDataAsJSON
            // then yields one inner array per row.
            contentParser.addListener(textListener);
            contentParser.parseContent(contentToParse);
            data = textListener.getParsedDataAsJSON();

            rows = data.length();
            // Rows occupy startRow to startRow + rows - 1. With startRow 65530, six rows end at
            // 65535 and pass, while seven reach 65537 and throw LimitExceededException.
            if(startRow+rows > 65536){
                throw new LimitExceededException("Error.Row.Limit.Exceed");
            }
        }else {
            rows = 1;
            JSONArray multiLineAsArray = new JSONArray();
            multiLineAsArray.put(content);
            data.put(multiLineAsArray);
        }
        // v is written before the column check, so a column failure leaves coreData already
        // holding the grid.
        coreData.put("v",data);
        int maxColsPerRow = 0;
        for (int i=0;i<rows;i++){
            JSONArray rowData = (JSONArray) data.get(i);
            int cols = rowData.length();
            // startCol 250 with 6 cells reaches 256 and passes; 7 cells reach 257 and throw.
            if (startCol+cols > 256){
                throw new LimitExceededException("Error.Column.Limit.Exceed");
            }
            maxColsPerRow = Math.max(maxColsPerRow,cols);
        }

        // Math.max keeps an empty grid at one cell, because zero rows or cells give endRow =
        // startRow and endCol = startCol. startRow 4 and startCol 2 with three rows, the widest
        // holding five cells, give endRow 6 and endCol 6.
        int endRow = startRow+Math.max(0,rows-1);
        int endCol = startCol+Math.max(0,maxColsPerRow-1);
		// Actions 134 and 135 take flat sr, sc, er and ec keys, while all others take a rangeList.
		// Called from the paste cases in this class, coreData has no a key yet, so the rangeList
		// form is used.
		int action = coreData.optInt("a", -1);
		if (action != -1 && (action == 134 || action == 135)) {
			coreData.put("sr", startRow);
			coreData.put("sc", startCol);
			coreData.put("er", endRow);
			coreData.put("ec", endCol);
		} else {
			coreData.put("rangeList", RangeJsonUtil.addRange(null, startRow, startCol, endRow, endCol, true));
		}
    }

    public static JSONArray getSheetNamesArray(WorkbookContainer workbookContainer, JSONArray sheetConstraints){
        // Maps a nested array of sheet keys to a nested array of display names with the same
        // shape, looking each key up in workbook "0" of the container. A null input returns null,
        // and any exception during lookup also returns null instead of propagating.
        try{
            if(sheetConstraints==null){
                return null;
            }else{
                JSONArray sheetNamesArray = new JSONArray();
                for(int i=0;i<sheetConstraints.length();i++){
                    JSONArray currEntry = sheetConstraints.getJSONArray(i);
                    JSONArray currEntrySheetNames = new JSONArray();
                    for(int j=0;j<currEntry.length();j++){
                        String uid = currEntry.getString(j);
                        Worksheet ws = workbookContainer.getWorkbook("0").getSheetByKey(uid);
                        // Missing sheets are shown as a #REF! error text
                        currEntrySheetNames.put(ws!=null?ws.getName():CellReferenceUtils.getErrorText(Cell.Error.REF));
                    }
                    sheetNamesArray.put(currEntrySheetNames);
                }
                return sheetNamesArray;

            }
        }catch(Exception err){
            return null;
        }
    }

    private static String getSrcSheet(JSONObject coreData) throws Exception{
    	 // Unlike getCurrentAssociatedSheet there is no fallback. A missing srcSheet throws the
    	 // same Error.Sheet.Modified.Or.Deleted exception, while an empty string is returned as it
    	 // is.
    	 String srcSheet =  getValFromJson(coreData, "srcSheet")!=null?getValFromJson(coreData, "srcSheet"):null;
    	 if(srcSheet==null){
    		 throw new Exception("Error.Sheet.Modified.Or.Deleted");
    	 }
    	 return srcSheet;
    }

    private static String getValFromJson(JSONObject coreData, String name) {
        // Returns the value as a string when the key is present, else null. Callers use that null
        // to tell an absent field from a present one, and parse numbers and booleans themselves.
        if(coreData.has(name)) {
            return coreData.getString(name);
        }
        return null;
    }

    public static JSONArray modifyArrayOfRanges(JSONArray list) {
		// Converts every range object in a list of range lists from startRow, startCol, endRow and
		// endCol to sr, sc, er and ec. {"startRow":1,"startCol":2,"endRow":3,"endCol":4} becomes
		// {"sr":1,"sc":2,"er":3,"ec":4}. A null list is returned unchanged, and a range lacking
		// one of the four keys makes getInt throw.
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				JSONArray rangeList = list.getJSONArray(i);
				for (int j = 0; j < rangeList.length(); j++) {
					JSONObject range = rangeList.getJSONObject(j);
					JSONObject rangeJSON = new JSONObject();
					rangeJSON.put("sr", range.getInt("startRow"));
					rangeJSON.put("sc", range.getInt("startCol"));
					rangeJSON.put("er", range.getInt("endRow"));
					rangeJSON.put("ec", range.getInt("endCol"));

					// The element is replaced inside the same inner array, so the caller's array
					// changes in place and is also the return value.
					rangeList.put(j, rangeJSON);
				}
			}
		}
		return list;
	}

    private static JSONObject getActionObject(JSONObject coreData,
            ActionInfo actionInfo) throws Exception {
        // Runs the builder without a WorkbookContainer; the container argument is only passed on
        // to getSheetNamesArray for sheet-name lookups.
        return getActionObject(null, coreData, actionInfo);
    }

    private static void updateTextToColumnJSON(JSONObject coreData, JSONObject responseJSON) {
        // Copies the text-to-columns settings shared by 661 and 662. ttcd is the URL-decoded
        // delimiters, and ttcismdc is true only for the text true, since Boolean.valueOf gives
        // false for null. startsFromRow must be present and numeric, or Integer.parseInt throws.
        responseJSON.put("ttcd",com.adventnet.zoho.websheet.model.util.Utility.urlDecode(getValFromJson(coreData, "delimiters")));
        responseJSON.put("ttce",getValFromJson(coreData, "enclosure"));
        responseJSON.put("ttcismdc",Boolean.valueOf(getValFromJson(coreData, "isMergeDelimitersChecked")));
        responseJSON.put("v", getValFromJson(coreData, "cellContent"));
        responseJSON.put("ttcsfr", Integer.parseInt(getValFromJson(coreData, "startsFromRow")));
    }

    // ---- from ActionObject.4.java ----



	private static JSONObject getActionObject(WorkbookContainer wc, JSONObject jsonActionObj,ActionInfo action_info) throws Exception{

		// A fresh result object per call; the class keeps no mutable state besides the table
		// filled at load.
		JSONObject retJSONObj = new JSONObject();

		// Ranges come first because later cases, among them 51, 767, 165 and 287, read rangeList,
		// r and c back from retJSONObj.
		extractListOfRanges(wc, retJSONObj, jsonActionObj, action_info);

		// Dispatch by jsonObjType, then by action constant. Constants with no case here keep only
		// the location data from extractListOfRanges and whatever addInJSONObj adds.
		switch (action_info.jsonObjType) {

		case 1:
			switch (action_info.actionConstant) {
			case 102:
				retJSONObj.put("osn", getValFromJson(jsonActionObj, "oldSheetName"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "newSheetName"));
				break;

			case 103:
				retJSONObj.put("isHide", getValFromJson(jsonActionObj, "isHide"));
				break;

			case 104: {
				// insertAtEnd becomes a Boolean, and ips is false when isPivotSheet is absent or
				// empty.
				retJSONObj.put("iae", Boolean.valueOf(getValFromJson(jsonActionObj, "insertAtEnd")));
				String isPivotSheet = getValFromJson(jsonActionObj, "isPivotSheet");
				retJSONObj.put("ips", isPivotSheet != null && !isPivotSheet.equals("")
						? Boolean.valueOf(isPivotSheet).booleanValue() : false);
				break;
			}

			case 129: {
				// the last action is returned as it is, without being added to the action info
				JSONObject lastAction = JSONObject.fromString(getValFromJson(jsonActionObj, "lastAction"));
				// The parsed lastAction gets the current ActionInfo's recordUndo as ru and the
				// request's rsid. Everything extractListOfRanges put into retJSONObj is dropped
				// with this return.
				lastAction.put("ru", action_info.recordUndo);
				lastAction.put("rsid", getValFromJson(jsonActionObj, "rsid"));
				return lastAction;
			}

			case 180:
			case 181:
			case 182:
			case 184:
			case 185:
			case 187:
				// Shared by 180 to 187: module, macro and sheet names, module content, module
				// names, owner and line number are copied as sent, and description is URL-decoded
				// only when present.
				retJSONObj.put("modN", getValFromJson(jsonActionObj, "moduleName"));
				getValFromJson(jsonActionObj, "macroName");
				retJSONObj.put("macN", getValFromJson(jsonActionObj, "macroName"));
				getValFromJson(jsonActionObj, "currSheetName");
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				// 185 and 187 skip asn, so no sheet lookup happens for them here.
				if (action_info.actionConstant != 185 && action_info.actionConstant != 187) {
					retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
				}
				retJSONObj.put("mparams", getValFromJson(jsonActionObj, "moduleContent"));
				if (getValFromJson(jsonActionObj, "description") != null) {
					retJSONObj.put("description", Utility.urlDecode(getValFromJson(jsonActionObj, "description")));
				}
				retJSONObj.put("mnames", getValFromJson(jsonActionObj, "moduleNames"));
				retJSONObj.put("actionowner", getValFromJson(jsonActionObj, "actionOwner"));
				retJSONObj.put("lnum", getValFromJson(jsonActionObj, "lineNo"));
				break;

			case 188:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currentSheetName"));
				break;

			case 191:
				retJSONObj.put("mn", getValFromJson(jsonActionObj, "macroName"));
				break;

			case 192:
				// recordObj must be valid JSON text; it is stored as a parsed object under rmo.
				retJSONObj.put("rmo", new JSONObject(getValFromJson(jsonActionObj, "recordObj")));
				break;

			case 197:
				// dv_hl defaults to false, and fo is parsed only when workBookSheets is sent.
				// copyDoc holds Boolean.FALSE when absent and otherwise the raw string, so readers
				// may meet either type; the casts let both share one expression.
				retJSONObj.put("dv_hl", getValFromJson(jsonActionObj, "highlightSelected") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "highlightSelected")) : false);
				if (getValFromJson(jsonActionObj, "workBookSheets") != null) {
					retJSONObj.put("fo", new JSONObject(getValFromJson(jsonActionObj, "workBookSheets")));
				}
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				retJSONObj.put("copyDoc", getValFromJson(jsonActionObj, "copyDoc") == null ? (Object) Boolean.FALSE
						: (Object) getValFromJson(jsonActionObj, "copyDoc"));
				break;

			case 207: {
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				String newVersionNo = getValFromJson(jsonActionObj, "newVersionNo");
				// vl is a localised message looked up by key and does not depend on the request.
				retJSONObj.put("vl", LocaleMsg.getMsg("AT.Reverted"));
				retJSONObj.put("r_ver", newVersionNo);
				break;
			}

			case 215:
				retJSONObj.put("img_id", getValFromJson(jsonActionObj, "imgId"));
				break;

			case 288:
				// prObj is copied as text, and isSheet is false unless the request sends true.
				retJSONObj.put("prObj", getValFromJson(jsonActionObj, "prObj"));
				retJSONObj.put("isSheet", getValFromJson(jsonActionObj, "isSheet") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSheet")) : false);
				break;

			case 305:
				retJSONObj.put("filterval", getValFromJson(jsonActionObj, "filterval"));
				retJSONObj.put("sortval", getValFromJson(jsonActionObj, "sortval"));
				break;

			case 548: {
				// isParseError is false unless the text is true. versionIndex, startPoint,
				// scrollHeight and divDimensions are required, and a missing or malformed value
				// throws.
				boolean isParseError = Boolean.parseBoolean(getValFromJson(jsonActionObj, "isParseError"));
				boolean isNamedVersionOnly = getValFromJson(jsonActionObj, "isNamedVesionOnly") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isNamedVesionOnly")) : false;
				int versionIndex = Integer.parseInt(getValFromJson(jsonActionObj, "versionIndex"));
				double startPoint = Double.parseDouble(getValFromJson(jsonActionObj, "startPoint"));
				double scrollHeight = Double.parseDouble(getValFromJson(jsonActionObj, "scrollHeight"));
				JSONObject divDimensions = new JSONObject(getValFromJson(jsonActionObj, "divDimensions"));
				retJSONObj.put("isParseError", isParseError);
				retJSONObj.put("isNamedVersionOnly", isNamedVersionOnly);
				retJSONObj.put("index", versionIndex);
				retJSONObj.put("startVersionNo", startPoint);
				retJSONObj.put("scrollHeight", scrollHeight);
				retJSONObj.put("job", divDimensions);
				break;
			}

			case 613:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				retJSONObj.put("rt", getValFromJson(jsonActionObj, "reportTitle"));
				retJSONObj.put("rd", getValFromJson(jsonActionObj, "reportDesc"));
				break;

			case 614:
			case 616:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				break;

			case 615:
				retJSONObj.put("dsn", getValFromJson(jsonActionObj, "dataSheetName"));
				retJSONObj.put("ran", getValFromJson(jsonActionObj, "rangeAddr"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				break;

			case 638:
			case 641:
				// 638 and 641 copy frb and form_rid as sent.
				retJSONObj.put("frb", getValFromJson(jsonActionObj,"frb"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));
				break;

			case 639:

				retJSONObj.put("fields", getValFromJson(jsonActionObj,"fields"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));

			break;

			case 640:

				retJSONObj.put("field_link_name", getValFromJson(jsonActionObj,"field_link_name"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));

			break;

			case 682:
			case 691:
				// 682 and 691 take the pivot id and the overwriteData text; 691's source range
				// comes from extractListOfRanges.
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				break;

			case 686:
			case 1602: {
				// When isNewSheet is anything other than the text true, the existing target sheet
				// (asn and sn) and overwriteData are recorded as well.
				boolean isNewSheet = Boolean.valueOf(getValFromJson(jsonActionObj, "isNewSheet"));
				retJSONObj.put("ins", isNewSheet);
				if (!isNewSheet) {
					retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
					retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
					retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				}
			}
			// falls through to add the pivot id and empty field lists
			case 683:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("cf", new JSONArray());
				retJSONObj.put("rf", new JSONArray());
				break;

			case 684: {
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				// headerIndex must be numeric. pfjson is parsed only when selectAll is not true,
				// so a select-all request carries no filter list.
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				if (!Boolean.valueOf(getValFromJson(jsonActionObj, "selectAll"))) {
					retJSONObj.put("pfjson", JSONArray.fromString(getValFromJson(jsonActionObj, "pivotFilterJsonParam")));
				}
				retJSONObj.put("sa", Boolean.valueOf(getValFromJson(jsonActionObj, "selectAll")));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				String fv1=getValFromJson(jsonActionObj,"fv1"), fv2=getValFromJson(jsonActionObj,"fv2");
				if (fv1!=null){ 
				   // fv1 is URL-decoded, and each newline is then replaced by a backslash followed
				   // by n; fv2 is only decoded. fv1 a%0Ab is stored as a, backslash, n, b.
				   retJSONObj.put("fv1", URLDecoder.decode(fv1).replace("\n", "\\n")); 
				}
				if (fv2!=null){ 
				   retJSONObj.put("fv2", URLDecoder.decode(fv2)); 
				}
				// filtertype, fc1 and sortMode are added only when present, sortMode under the key
				// pdfi.
				if (getValFromJson(jsonActionObj, "filtertype") != null) {
					retJSONObj.put("ftype", getValFromJson(jsonActionObj, "filtertype"));
				}
				if (getValFromJson(jsonActionObj, "fc1") != null) {
					retJSONObj.put("fc1", getValFromJson(jsonActionObj, "fc1"));
				}
				if (getValFromJson(jsonActionObj, "sortMode") != null) {
					retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				}
				break;
			}

			case 685:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				// cap is false unless the request sends true.
				retJSONObj.put("cap", Boolean.parseBoolean(getValFromJson(jsonActionObj, "cap")));
				break;

			case 687:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				// Like 684 without filters: headerIndex must be numeric, and the sort direction
				// becomes the Boolean as.
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				retJSONObj.put("as", Boolean.valueOf(getValFromJson(jsonActionObj, "isAscending")));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				break;

			case 689:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("v", getValFromJson(jsonActionObj, "value"));
				break;

			case 693:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("ptid", getValFromJson(jsonActionObj, "theme"));
				retJSONObj.put("ptc", getValFromJson(jsonActionObj, "color"));
				break;

			case 694:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				// 694, 1695 and 1696 each read the same value field into a different Boolean key:
				// sto, rgto and cgto.
				retJSONObj.put("sto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 765:
				retJSONObj.put("from", getValFromJson(jsonActionObj, "from"));
				break;

			case 804:
				retJSONObj.put("rs", getValFromJson(jsonActionObj,"replaceWith"));
				// falls through to the search fields

			case 803:
				// Search parameters are copied as strings; sr and sc here are the request's row
				// and column, not a range.
				retJSONObj.put("v", getValFromJson(jsonActionObj,"search"));
				retJSONObj.put("scp", getValFromJson(jsonActionObj,"scope"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"sheetName"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj,"row"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj,"column"));
				retJSONObj.put("ics",Boolean.valueOf(getValFromJson(jsonActionObj,"isCaseSensitive")));
				retJSONObj.put("iem",Boolean.valueOf(getValFromJson(jsonActionObj,"isExactMatch")));
				retJSONObj.put("gnom", Boolean.valueOf(getValFromJson(jsonActionObj,"getNoOfMatch")));

				break;

			case 901:
				retJSONObj.put("cellstylesname", getValFromJson(jsonActionObj, "cellStylenNames"));
				break;

			case 904: {
				String workBookDetails = getValFromJson(jsonActionObj, "workBookDetails");
				if (workBookDetails != null) {
					retJSONObj.put("fo", new JSONObject(workBookDetails));
				}
				retJSONObj.put("sid", getValFromJson(jsonActionObj, "activeSheetId"));
				retJSONObj.put("copyDoc", getValFromJson(jsonActionObj, "copyDoc") == null ? (Object) Boolean.FALSE
						: (Object) getValFromJson(jsonActionObj, "copyDoc"));
				break;
			}

			case 906:
				retJSONObj.put("clipContent", getValFromJson(jsonActionObj, "cellContent"));
				break;

			case 921:
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj, "formRid"));
				retJSONObj.put("formSheetId", getValFromJson(jsonActionObj, "sheetId"));
				// publishType must be numeric.
				retJSONObj.put("fpt", Integer.parseInt(getValFromJson(jsonActionObj, "publishType")));
				break;

			case 1130: {
				retJSONObj.put("aaid", getValFromJson(jsonActionObj, "aaid"));
				retJSONObj.put("aaction", getValFromJson(jsonActionObj, "aaction"));
				// aparams must be valid JSON text; it is stored as a parsed object under aparams.
				JSONObject actionParams = new JSONObject(getValFromJson(jsonActionObj, "aparams"));
				// build the sheet and range lists from the plain range fields when they are missing
				if (!actionParams.has("sheetList") && !actionParams.has("rangeList")) {
					String associatedSheet = getValFromJson(actionParams, "asn");
					// optInt with -1 marks a missing or non-numeric coordinate, and lists are
					// added only when asn and all four coordinates are present. asn "x" with sr 1,
					// sc 2, er 3 and ec 4 gains a sheetList for x and a rangeList for rows 1 to 3,
					// columns 2 to 4.
					int startRow = actionParams.optInt("sr", -1);
					int startCol = actionParams.optInt("sc", -1);
					int endRow = actionParams.optInt("er", -1);
					int endCol = actionParams.optInt("ec", -1);
					if (associatedSheet != null && startRow != -1 && startCol != -1 && endRow != -1 && endCol != -1) {
						actionParams.put("sheetList", RangeJsonUtil.addSheetName(null, getValFromJson(actionParams, "asn"), true));
						actionParams.put("rangeList", RangeJsonUtil.addRange(null, startRow, startCol, endRow, endCol, true));
					}
				}
				retJSONObj.put("aparams", actionParams);
				break;
			}

			case 1224:
				// The rid-based cases from 1224 to 1235 copy their script, function and argument
				// fields as sent, with no parsing.
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("description", getValFromJson(jsonActionObj, "description"));
				break;

			case 1225:
			case 1228:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionname", getValFromJson(jsonActionObj, "functionname"));
				break;

			case 1226:
			case 1235:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 1227:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionid", getValFromJson(jsonActionObj, "functionid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				break;

			case 1229:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionid", getValFromJson(jsonActionObj, "functionid"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1230:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1231:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("functionname", getValFromJson(jsonActionObj, "functionname"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1548: {
				// Both flags are false unless their text is true. The output keeps the request key
				// isNamedVesionOnly as it is spelled.
				boolean isActionListRequired = Boolean.parseBoolean(getValFromJson(jsonActionObj, "isActionListRequired"));
				boolean isNamedVersionOnly = getValFromJson(jsonActionObj, "isNamedVesionOnly") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isNamedVesionOnly")) : false;
				retJSONObj.put("isActionListRequired", isActionListRequired);
				retJSONObj.put("isNamedVesionOnly", isNamedVersionOnly);
				break;
			}

			case 1558:
				// showAll is stored as a primitive boolean and withMeta as a Boolean; both are
				// false unless the text is true.
				retJSONObj.put("showAll", Boolean.valueOf(getValFromJson(jsonActionObj, "showAll")).booleanValue());
				retJSONObj.put("withMeta", Boolean.valueOf(getValFromJson(jsonActionObj, "withMeta")));
				retJSONObj.put("ver", getValFromJson(jsonActionObj, "versionNo"));
				break;

			case 1601:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				retJSONObj.put("count", getValFromJson(jsonActionObj, "count"));
				retJSONObj.put("dmm", getValFromJson(jsonActionObj, "displayMemberMode"));
				break;

			case 1695:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("rgto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 1696:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("cgto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 1697:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				// asn comes from getCurrentAssociatedSheet and can throw when the sheet resolves
				// to an empty string.
				retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
				break;

			case 10101:
				retJSONObj.put("versionNumber", getValFromJson(jsonActionObj, "versionDetailsNo"));
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			default:
				break;
			}
			break;

		case 2:
			// Every type-2 action records the resolved sheet key as asn and the client's sheet
			// name as sn before its own fields. A throw here aborts the whole action.
			retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
			retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
	
			switch(action_info.actionConstant){
			case 68:
				retJSONObj.put("schName",getValFromJson(jsonActionObj,"webdataInterval"));
				retJSONObj.put("loc", getValFromJson(jsonActionObj,"webdataUrl"));
				retJSONObj.put("cellName",getValFromJson(jsonActionObj,"webdataCell"));
				retJSONObj.put("webdatasheet", getValFromJson(jsonActionObj,"webdataSheet"));
				retJSONObj.put("mode",getValFromJson(jsonActionObj,"mode"));
				// Concatenating with an empty string turns a missing selectTbls into the text null
				// rather than a JSON null.
				retJSONObj.put("selectTbls",""+(getValFromJson(jsonActionObj,"selectTbls") !=null ? getValFromJson(jsonActionObj,"selectTbls"): null ));
				break;

			case 73:
			case 653:
			case 654:
			case 700:
			case 6003:
				// These five constants need only the chart id, read from the request's id field.
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				break;

			case 74:
			case 701:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				// 74 and 701 copy the chart id with its anchor cell, offsets and position, all as
				// text.
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				break;

			case 75:
			case 652:
			case 696:
				// The chart cases 75, 652 and 696 copy fifty-three options verbatim as strings.
				// Several request and output keys differ (xTitle to xAxisTitle, isFloating to
				// isFloat, appedingWay to cR, degree to order, actionList to styleObj, isCloned to
				// isClone), so keep both sides in step when adding an option.
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("chartType", getValFromJson(jsonActionObj, "chartType"));
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("seriesIn", getValFromJson(jsonActionObj, "seriesIn"));
				retJSONObj.put("frl", getValFromJson(jsonActionObj, "frl"));
				retJSONObj.put("fcl", getValFromJson(jsonActionObj, "fcl"));
				retJSONObj.put("lpos", getValFromJson(jsonActionObj, "lpos"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "wd"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "ht"));
				retJSONObj.put("lm", getValFromJson(jsonActionObj, "lm"));
				retJSONObj.put("title", getValFromJson(jsonActionObj, "title"));
				retJSONObj.put("subTitle", getValFromJson(jsonActionObj, "subTitle"));
				retJSONObj.put("xAxisTitle", getValFromJson(jsonActionObj, "xTitle"));
				retJSONObj.put("isMarker", getValFromJson(jsonActionObj, "isMarker"));
				retJSONObj.put("tooltip", getValFromJson(jsonActionObj, "tooltip"));
				retJSONObj.put("zoom", getValFromJson(jsonActionObj, "zoom"));
				retJSONObj.put("animation", getValFromJson(jsonActionObj, "animation"));
				retJSONObj.put("isFloat", getValFromJson(jsonActionObj, "isFloating"));
				retJSONObj.put("majorGridLineWidth", getValFromJson(jsonActionObj, "majorGridLineWidth"));
				retJSONObj.put("minorTickInterval", getValFromJson(jsonActionObj, "minorTickInterval"));
				retJSONObj.put("xLabel", getValFromJson(jsonActionObj, "xLabel"));
				retJSONObj.put("yLabel", getValFromJson(jsonActionObj, "yLabel"));
				retJSONObj.put("isSingleYAxis", getValFromJson(jsonActionObj, "isSingleYAxis"));
				retJSONObj.put("ihc", getValFromJson(jsonActionObj, "isIncludeHiddenCells"));
				retJSONObj.put("stacking", getValFromJson(jsonActionObj, "stackType"));
				retJSONObj.put("slant", getValFromJson(jsonActionObj, "slant"));
				retJSONObj.put("lf", getValFromJson(jsonActionObj, "labelFormat"));
				retJSONObj.put("sline", getValFromJson(jsonActionObj, "sline"));
				retJSONObj.put("cR", getValFromJson(jsonActionObj, "appedingWay"));
				retJSONObj.put("th", getValFromJson(jsonActionObj, "threshold"));
				retJSONObj.put("tlType", getValFromJson(jsonActionObj, "trendlineType"));
				retJSONObj.put("tl", getValFromJson(jsonActionObj, "trendline"));
				retJSONObj.put("order", getValFromJson(jsonActionObj, "degree"));
				retJSONObj.put("ae", getValFromJson(jsonActionObj, "autoExpand"));
				retJSONObj.put("styleObj", getValFromJson(jsonActionObj, "actionList"));
				retJSONObj.put("isPivotChart", getValFromJson(jsonActionObj, "isPivotChart"));
				retJSONObj.put("isFromZia", getValFromJson(jsonActionObj, "isFromZia"));
				retJSONObj.put("pivotId", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("isClone", getValFromJson(jsonActionObj, "isCloned"));
				retJSONObj.put("aggregation", getValFromJson(jsonActionObj, "aggregation"));
				retJSONObj.put("xPlotLines", getValFromJson(jsonActionObj, "xPlotLines"));
				retJSONObj.put("comboChartTypes", getValFromJson(jsonActionObj, "comboChartTypes"));
				retJSONObj.put("yAxis", getValFromJson(jsonActionObj, "yAxis"));
				retJSONObj.put("lineStyles", getValFromJson(jsonActionObj, "lineStyles"));
				retJSONObj.put("filter", getValFromJson(jsonActionObj, "filter"));
				retJSONObj.put("xaxisreverse", getValFromJson(jsonActionObj, "xaxisreverse"));
				retJSONObj.put("reversed", getValFromJson(jsonActionObj, "reversed"));
				break;

			case 99:
			case 768:
				// copyLocks becomes a boolean that is false when the key is absent; sheetName,
				// subMode and insertAfter are copied as text.
				retJSONObj.put("nsn", getValFromJson(jsonActionObj, "sheetName"));
				retJSONObj.put("m", getValFromJson(jsonActionObj, "subMode"));
				retJSONObj.put("ia", getValFromJson(jsonActionObj, "insertAfter"));
				retJSONObj.put("cp", getValFromJson(jsonActionObj, "copyLocks") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "copyLocks")) : false);
				break;

			case 100:
				retJSONObj.put("frmdelurl", getValFromJson(jsonActionObj, "formDeleteUrl"));
				retJSONObj.put("isFormDeleted", getValFromJson(jsonActionObj, "isFormDeleted"));
				break;

			case 101:
				retJSONObj.put("pos", getValFromJson(jsonActionObj, "position"));
				break;

			case 103:
				// sheetList must be JSON text here; the whole parsed array is stored as asnl, not
				// just its first sheet.
				retJSONObj.put("asnl", JSONArray.fromString(getValFromJson(jsonActionObj, "sheetList")));
				break;

			case 121:
			case 123:
			case 124:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 122:
				// isSameSheet is false unless the request sends true.
				retJSONObj.put("iss", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSameSheet")));
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 200:
			case 201:
			case 202:
			case 203:
			case 204:
			case 214:
			case 218:
			case 1126:
			case 1127:
			case 1128:
			case 1129:
				// The image-related constants only pass imageJsonArray through as text.
				retJSONObj.put("imageJsonArray", getValFromJson(jsonActionObj,"imageJsonArray"));
				break;

			case 217:
			case 249:
				// Copying images also records the source sheet name and key.
				retJSONObj.put("ssn", getValFromJson(jsonActionObj,"srcSheetName"));
				retJSONObj.put("sasn", getValFromJson(jsonActionObj,"srcSheet"));
				retJSONObj.put("imageJsonArray", getValFromJson(jsonActionObj,"imageJsonArray"));
				break;

			case 221:
				// Each webdata field except webdatasheet and mode becomes the text null when
				// absent, and feedupdate is false unless true.
				retJSONObj.put("schName",""+(getValFromJson(jsonActionObj,"webdataInterval") !=null ? getValFromJson(jsonActionObj,"webdataInterval"): null ));
				retJSONObj.put("selectTbls",""+(getValFromJson(jsonActionObj,"selectTbls") !=null ? getValFromJson(jsonActionObj,"selectTbls"): null ));
				retJSONObj.put("loc",""+(getValFromJson(jsonActionObj,"webdataUrl") !=null ? getValFromJson(jsonActionObj,"webdataUrl"): null ));
				retJSONObj.put("cellName",""+(getValFromJson(jsonActionObj,"webdataCell") !=null ? getValFromJson(jsonActionObj,"webdataCell"): null ));
				retJSONObj.put("webdataid",""+(getValFromJson(jsonActionObj,"webdataId") !=null ? getValFromJson(jsonActionObj,"webdataId"): null ));
				retJSONObj.put("webdatasheet", getValFromJson(jsonActionObj,"webdataSheet"));
				retJSONObj.put("mode",getValFromJson(jsonActionObj,"mode"));
				retJSONObj.put("feedupdate", getValFromJson(jsonActionObj,"feedupdate") != null
						? Boolean.valueOf(getValFromJson(jsonActionObj,"feedupdate")).booleanValue() : false);
				break;

			case 230:
			case 231: {
				// left, top, height and width must all be numeric, or Integer.parseInt throws.
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				retJSONObj.put("ht", Integer.parseInt(getValFromJson(jsonActionObj,"height")));
				retJSONObj.put("wd", Integer.parseInt(getValFromJson(jsonActionObj,"width")));
				retJSONObj.put("dmid", getValFromJson(jsonActionObj,"dummyId"));
				// 231 also records cloneType and caption, and adds fn only when a function is
				// sent.
				if (action_info.actionConstant == 231) {
					retJSONObj.put("ct", getValFromJson(jsonActionObj,"cloneType"));
					String function = getValFromJson(jsonActionObj,"function");
					if (function != null) {
						retJSONObj.put("fn", function);
					}
					retJSONObj.put("cap", getValFromJson(jsonActionObj,"caption"));
				}
				break;
			}

			case 232: {
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				// A missing button means the control is addressed by its name as id; otherwise the
				// button text goes to ctrl_comp and no id is stored.
				String button = getValFromJson(jsonActionObj,"button");
				if (button == null) {
					retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
					break;
				}
				retJSONObj.put("ctrl_comp", button);
				break;
			}

			case 233:
			case 234:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				// Position and size must be numeric, while the name and caption are copied as
				// text.
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				retJSONObj.put("ht", Integer.parseInt(getValFromJson(jsonActionObj,"height")));
				retJSONObj.put("wd", Integer.parseInt(getValFromJson(jsonActionObj,"width")));
				retJSONObj.put("cap", getValFromJson(jsonActionObj,"caption"));
				break;

			case 235:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				retJSONObj.put("fn", getValFromJson(jsonActionObj,"function"));
				break;

			case 236:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				break;

			case 275:
				// Locale and time-zone settings are copied as sent, under output keys that differ
				// from the request keys.
				retJSONObj.put("userDocLocale", getValFromJson(jsonActionObj, "countryName"));
				retJSONObj.put("userDocTimeZOne", getValFromJson(jsonActionObj, "timeZoneId"));
				retJSONObj.put("setDefault", getValFromJson(jsonActionObj, "setDefault"));
				retJSONObj.put("sheetDirection", getValFromJson(jsonActionObj, "sheetDirection"));
				retJSONObj.put("doc_view", getValFromJson(jsonActionObj, "doc_view"));
				break;

			case 277:
				retJSONObj.put("stbc", getValFromJson(jsonActionObj, "sheetTabColor"));
				break;

			case 284:
				// Each sharing field is copied only when present, so absent lists are left out
				// rather than stored as null.
				if (getValFromJson(jsonActionObj, "authUsers") != null) {
					retJSONObj.put("au", getValFromJson(jsonActionObj, "authUsers"));
				}
				if (getValFromJson(jsonActionObj, "unAuthUsers") != null) {
					retJSONObj.put("uau", getValFromJson(jsonActionObj, "unAuthUsers"));
				}
				if (getValFromJson(jsonActionObj, "authGroups") != null) {
					retJSONObj.put("ag", getValFromJson(jsonActionObj, "authGroups"));
				}
				if (getValFromJson(jsonActionObj, "authOrgs") != null) {
					retJSONObj.put("ao", getValFromJson(jsonActionObj, "authOrgs"));
				}
				if (getValFromJson(jsonActionObj, "isPubAuth") != null) {
					retJSONObj.put("isPubA", getValFromJson(jsonActionObj, "isPubAuth"));
				}
				break;

			case 286:
				// valSh is true whenever validateSharedUsers is present, whatever its value.
				retJSONObj.put("valSh", getValFromJson(jsonActionObj, "validateSharedUsers") != null);
				break;

			case 291:
				retJSONObj.put("zoomVal", getValFromJson(jsonActionObj,"zoomVal"));
			break;

			case 621:
				// A missing webdataUrl becomes the text null.
				retJSONObj.put("loc",""+(getValFromJson(jsonActionObj,"webdataUrl") !=null ? getValFromJson(jsonActionObj,"webdataUrl"): null ));
				break;

			case 633:
			case 704:
				retJSONObj.put("fr", getValFromJson(jsonActionObj, "formResponse"));
				// insertAtEnd becomes a Boolean that is false unless the text is true.
				retJSONObj.put("iae", Boolean.valueOf(getValFromJson(jsonActionObj, "insertAtEnd")));
				break;

			case 642:
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));
				break;

			case 645:
				// The bounds are stored as raw strings; the numeric rangeList for this action
				// comes from extractListOfRanges.
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "startRow"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "startCol"));
				retJSONObj.put("er", getValFromJson(jsonActionObj, "endRow"));
				retJSONObj.put("ec", getValFromJson(jsonActionObj, "endCol"));
				break;

			case 650:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				// Chart size and position fields are copied as text, together with the
				// isReadChartOptions flag.
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "wd"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "ht"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				retJSONObj.put("isReadChartOptions", getValFromJson(jsonActionObj, "isReadChartOptions"));
				break;

			case 697:
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("isCol", getValFromJson(jsonActionObj, "isCol"));
				retJSONObj.put("currentSheet", getValFromJson(jsonActionObj, "currentSheet"));
				break;

			case 698:
				retJSONObj.put("currentSheet", getValFromJson(jsonActionObj, "currentSheet"));
				break;

			case 702:
				retJSONObj.put("chartList", getValFromJson(jsonActionObj, "chartList"));
				break;

			case 759:
				// stc must be JSON array text.
				retJSONObj.put("stc", JSONArray.fromString(getValFromJson(jsonActionObj, "stc")));
				break;

			case 762:
			case 769:
				retJSONObj.put("crs", getValFromJson(jsonActionObj, "crs"));
				break;

			case 766:
				retJSONObj.put("from", getValFromJson(jsonActionObj, "from"));
				break;

			case 775:
			case 776:
			case 777:
			case 778:
			case 779:
				// 775 to 779 share srid and sdn; 779 also has a one-cell range built in
				// extractListOfRanges.
				retJSONObj.put("srid", getValFromJson(jsonActionObj, "srid"));
				retJSONObj.put("sdn", getValFromJson(jsonActionObj, "sdn"));
				break;

			case 888:
				retJSONObj.put("isrtl", getValFromJson(jsonActionObj,"isRTL"));
				break;

			case 890:
				retJSONObj.put("query", getValFromJson(jsonActionObj, "query"));
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				// The current sheet name is stored under currentSheetName rather than sn.
				retJSONObj.put("currentSheetName", getValFromJson(jsonActionObj, "currSheetName"));
				break;

			case 1016:
				retJSONObj.put("state", getValFromJson(jsonActionObj, "state"));
				retJSONObj.put("isSheetBased", getValFromJson(jsonActionObj, "isSheetBased"));
				break;

			case 1122:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("subAction", getValFromJson(jsonActionObj, "subAction"));
				retJSONObj.put("value", getValFromJson(jsonActionObj, "value"));
				break;

			case 1699:
				// selectedReport must be JSON array text.
				retJSONObj.put("selectedReport", JSONArray.fromString(getValFromJson(jsonActionObj, "selectedReport")));
				break;

			case 3001:
				retJSONObj.put("fr", getValFromJson(jsonActionObj, "fr"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				// isFirstRowAsHeader is false unless true, and columnList is copied as text.
				retJSONObj.put("isFirstRowAsHeader", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isFirstRowAsHeader")));
				retJSONObj.put("columnList", getValFromJson(jsonActionObj, "columnList"));
				break;

			case 3004:
				retJSONObj.put("form_rid_list", getValFromJson(jsonActionObj, "form_rid_list"));
				break;

			case 6000:
			case 6010:
				// 6000 and 6010 pass cellRange through as text.
				retJSONObj.put("cellRange", getValFromJson(jsonActionObj, "cellRange"));
				break;

			case 6001:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("subAction", getValFromJson(jsonActionObj, "subAction"));
				// chartStyles from the request is stored under actionList.
				retJSONObj.put("actionList", getValFromJson(jsonActionObj, "chartStyles"));
				break;

			case 6002:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("psn", getValFromJson(jsonActionObj, "psn"));
				retJSONObj.put("newSheetName", getValFromJson(jsonActionObj, "newSheetName"));
				retJSONObj.put("position", getValFromJson(jsonActionObj, "position"));
				break;

			case 6004:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("copiedId", getValFromJson(jsonActionObj, "copiedId"));
				break;

			case 6005:
				// Data-range options keep their request key names, unlike the chart cases above
				// that rename them.
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("seriesIn", getValFromJson(jsonActionObj, "seriesIn"));
				retJSONObj.put("frl", getValFromJson(jsonActionObj, "frl"));
				retJSONObj.put("fcl", getValFromJson(jsonActionObj, "fcl"));
				retJSONObj.put("isIncludeHiddenCells", getValFromJson(jsonActionObj, "isIncludeHiddenCells"));
				retJSONObj.put("appedingWay", getValFromJson(jsonActionObj, "appedingWay"));
				retJSONObj.put("aggregationProcess", getValFromJson(jsonActionObj, "aggregationProcess"));
				break;

			case 6009:
				retJSONObj.put("cellRangeArray", getValFromJson(jsonActionObj, "pivotButtonRange"));
				break;

			default:
				break;
			}
		
			break;

		case 3:
			if (action_info.actionConstant == 10) {
				// Only constant 10 adds data. iopt holds the isOptimal flag, and v is -1 when it
				// is true, otherwise the value formatted by SheetUtils.formatInches with 100.
				// Other type-3 actions carry only the row range.
				boolean isOptmialUsed = Boolean.valueOf(getValFromJson(jsonActionObj, "isOptimal"));
				retJSONObj.put("iopt", isOptmialUsed);
				if(isOptmialUsed){
					retJSONObj.put("v", -1);
				}
				else{
					retJSONObj.put("v", SheetUtils.formatInches(getValFromJson(jsonActionObj,"value"), 100));
				}
			}
			break;

		case 4:
			if (action_info.actionConstant == 41) {
				// The type-4 counterpart for 41, passing 90 to formatInches instead of 100; other
				// type-4 actions carry only the column range.
				boolean isOptmialUsed = Boolean.valueOf(getValFromJson(jsonActionObj, "isOptimal"));
				retJSONObj.put("iopt", isOptmialUsed);
				if(isOptmialUsed){
					retJSONObj.put("v", -1);
				}
				else{
					retJSONObj.put("v", SheetUtils.formatInches(getValFromJson(jsonActionObj,"value"), 90));
				}
			}
			break;

		case 8:

			switch (action_info.actionConstant) {

			case 0: {
	            // cellValue is copied as sent.
	            retJSONObj.put("v", getValFromJson(jsonActionObj,"cellValue"));
	            String isCSE = getValFromJson(jsonActionObj, "isCSE");
				// isCSE is copied only when it reads true in any letter case, and validateDV only
				// when the key exists, as a Boolean.
				if (isCSE != null && isCSE.equalsIgnoreCase("true")){
					retJSONObj.put("isCSE",getValFromJson(jsonActionObj, "isCSE"));
				}

				if( jsonActionObj.has("validateDV") ){
					retJSONObj.put("validateDV",Boolean.valueOf(getValFromJson(jsonActionObj, "validateDV")) );
				}

	            break;
			}

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 38:
			case 55:
			case 77:
			case 158:
			case 322:
			case 905:
				// These constants share one field: value goes to v as sent.
				retJSONObj.put("v", getValFromJson(jsonActionObj, "value"));
				break;

	        case 60: {
	            // isSortColumns, containsHeader and isCaseSensitive must all be present, because
	            // toLowerCase on a missing value throws NullPointerException.
	            String [] retVal = findSortAndIndexOrder(jsonActionObj);
	            retJSONObj.put("fo", retVal[0]);
	            retJSONObj.put("so", retVal[1]);
	            retJSONObj.put("isc" , Boolean.valueOf(getValFromJson(jsonActionObj,"isSortColumns").toLowerCase()));
	            retJSONObj.put("ich" , Boolean.valueOf(getValFromJson(jsonActionObj,"containsHeader").toLowerCase()));
	            boolean isCaseSensitive = Boolean.valueOf(getValFromJson(jsonActionObj, "isCaseSensitive").toLowerCase());
	            retJSONObj.put("ics" , isCaseSensitive);
	            break;
	        }

			case 61:
				// Fixed settings only; nothing from the request beyond the location is used.
				retJSONObj.put("v", "standard");
				retJSONObj.put("wd", true);
				retJSONObj.put("ws", true);
				break;

			case 144:
				// Sheet names, cells and the desired value are copied as text; 145 takes only the
				// variable cell and its sheet.
				retJSONObj.put("vcsn", getValFromJson(jsonActionObj, "vCellSheetName"));
				retJSONObj.put("tcsn", getValFromJson(jsonActionObj, "tCellSheetName"));
				retJSONObj.put("vc", getValFromJson(jsonActionObj, "variableCell"));
				retJSONObj.put("tc", getValFromJson(jsonActionObj, "targetCell"));
				retJSONObj.put("dv", getValFromJson(jsonActionObj, "desiredValue"));
				break;

			case 145:
				retJSONObj.put("vcsn", getValFromJson(jsonActionObj, "vCellSheetName"));
				retJSONObj.put("vc", getValFromJson(jsonActionObj, "variableCell"));
				break;

			case 159:
				// isTypeAhead is copied as text.
				retJSONObj.put("is_ta", getValFromJson(jsonActionObj, "isTypeAhead"));
				break;

			case 36:
				// atc is always false here.
				retJSONObj.put("v", getValFromJson(jsonActionObj,"type"));
				retJSONObj.put("bs", getValFromJson(jsonActionObj,"borderStyle"));
				retJSONObj.put("atc", false);
				break;

			case 51:
			case 767: {
				// r and c must already be set by extractListOfRanges, from activeCell or from the
				// first range, or getInt throws. A tab-separated ContentParser splits the pasted
				// text.
				int rowIdx = retJSONObj.getInt("r");
				int colIdx = retJSONObj.getInt("c");
				ContentParser cp = new ContentParser('\t');
				String val=getValFromJson(jsonActionObj,"isHtmlData");
				// Either isHtmlData or pasteFormatType equal to true sets isHtmlData.
				// getDataUsingContentParser tests that key by presence, so it has to be set before
				// that call.
				if("true".equals(val)){
					LOGGER.info(" [isHtmlData][pasteFormatType][TRUE][0]");
					retJSONObj.put("isHtmlData",true);
				}
				
				val=getValFromJson(jsonActionObj,"pasteFormatType");
				if("true".equals(val)){
					LOGGER.info(" [isHtmlData][pasteFormatType][TRUE][1]");
					retJSONObj.put("isHtmlData",true);
				}
				
				// isFormatApply is always written, and is true only for the exact text true.
				val=getValFromJson(jsonActionObj,"isFormatApply");
				if("true".equals(val)){
					LOGGER.info(" [isFormatApply][TRUE][1]");
					retJSONObj.put("isFormatApply",true);
				}else{
					LOGGER.info(" [isFormatApply][FALSE][2]");
					retJSONObj.put("isFormatApply",false);
				}
				// Replaces rangeList with the pasted rectangle and sets v to the grid. Exceeding
				// the row or column limit throws LimitExceededException, which aborts the action.
				getDataUsingContentParser(cp, retJSONObj, getValFromJson(jsonActionObj,
						"cellContent"), rowIdx, colIdx);
				break;
			}

			case 153:
			case 760:
			case 761:
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
				retJSONObj.put("octs", getValFromJson(jsonActionObj,"octs"));
				retJSONObj.put("ver", getValFromJson(jsonActionObj,"ver"));
				// isRequiredTabSeparatedValues must be present, since toLowerCase on a missing
				// value throws.
				retJSONObj.put("irtsv", Boolean.valueOf(getValFromJson(jsonActionObj,"isRequiredTabSeparatedValues").toLowerCase()));
				break;

			case 161:
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				break;

			case 165: {
				// traverseMode must be numeric.
				retJSONObj.put("tm", Integer.parseInt(getValFromJson(jsonActionObj,"traverseMode")));

				String totalRowCount = getValFromJson(jsonActionObj,"totalRows");
				String totalColCount = getValFromJson(jsonActionObj,"totalCols");

				// Both totals must be present to be copied as sent; otherwise both come from the
				// end of the first range. A first range ending at er 20 and ec 5 with no totalRows
				// gives tr 20 and tc 5, and getJSONArray throws when no rangeList was built.
				if (totalRowCount == null || totalColCount == null) {

					JSONArray rangeList = retJSONObj.getJSONArray("rangeList");
					JSONObject range = RangeJsonUtil.getFirstRangeObject(rangeList);

					retJSONObj.put("tr", range.getInt("er"));
					retJSONObj.put("tc", range.getInt("ec"));
				} else {
					retJSONObj.put("tr", totalRowCount);
					retJSONObj.put("tc", totalColCount);
				}

				break;
			}

			case 261:
			case 274: {
				// Filter settings are copied as text, and the two filter values are decoded below.
				retJSONObj.put("ftype", getValFromJson(jsonActionObj,"filtertype"));

				retJSONObj.put("index", getValFromJson(jsonActionObj,"index"));

				retJSONObj.put("dt", getValFromJson(jsonActionObj,"dt"));

				String fv1=getValFromJson(jsonActionObj,"fv1"), fv2=getValFromJson(jsonActionObj,"fv2");

				if (fv1!=null){ 
				   // fv1 is decoded and its newlines become a backslash plus n, the same handling
				   // as in case 684.
				   retJSONObj.put("fv1", URLDecoder.decode(fv1).replace("\n", "\\n")); 
				}

				if (fv2!=null){ 
				   retJSONObj.put("fv2", URLDecoder.decode(fv2)); 
				}

				retJSONObj.put("fc1", getValFromJson(jsonActionObj,"fc1"));

				retJSONObj.put("fc2", getValFromJson(jsonActionObj,"fc2"));

				retJSONObj.put("fo", getValFromJson(jsonActionObj,"fo"));
				break;
			}

			case 282:
				// Sharing fields are copied only when present, as in case 284.
				if (getValFromJson(jsonActionObj, "authUsers") != null) {
					retJSONObj.put("au", getValFromJson(jsonActionObj, "authUsers"));
				}
				if (getValFromJson(jsonActionObj, "unAuthUsers") != null) {
					retJSONObj.put("uau", getValFromJson(jsonActionObj, "unAuthUsers"));
				}
				if (getValFromJson(jsonActionObj, "authGroups") != null) {
					retJSONObj.put("ag", getValFromJson(jsonActionObj, "authGroups"));
				}
				if (getValFromJson(jsonActionObj, "authOrgs") != null) {
					retJSONObj.put("ao", getValFromJson(jsonActionObj, "authOrgs"));
				}
				if (getValFromJson(jsonActionObj, "isPubAuth") != null) {
					retJSONObj.put("isPubA", getValFromJson(jsonActionObj, "isPubAuth"));
				}
				break;

			case 287: {
				// isNew, isExtend and isSheet are false unless the text is true. When extending,
				// the bounds come from the first converted range if the request sent rangeList;
				// otherwise exSr to exEc must be numeric request fields.
				retJSONObj.put("isNew", Boolean.valueOf(getValFromJson(jsonActionObj, "isNew")));
				boolean isExtend = Boolean.valueOf(getValFromJson(jsonActionObj, "isExtend"));
				boolean isSheet = Boolean.valueOf(getValFromJson(jsonActionObj, "isSheet"));
				retJSONObj.put("isExtend", isExtend);
				retJSONObj.put("isSheet", isSheet);
				if (isExtend) {
					if (getValFromJson(jsonActionObj, "rangeList") != null) {
						JSONObject range = RangeJsonUtil.getFirstRangeObject(retJSONObj.getJSONArray("rangeList"));
						retJSONObj.put("exSr", range.getInt("sr"));
						retJSONObj.put("exSc", range.getInt("sc"));
						retJSONObj.put("exEr", range.getInt("er"));
						retJSONObj.put("exEc", range.getInt("ec"));
					} else {
						retJSONObj.put("exSr", Integer.parseInt(getValFromJson(jsonActionObj, "exSr")));
						retJSONObj.put("exSc", Integer.parseInt(getValFromJson(jsonActionObj, "exSc")));
						retJSONObj.put("exEr", Integer.parseInt(getValFromJson(jsonActionObj, "exEr")));
						retJSONObj.put("exEc", Integer.parseInt(getValFromJson(jsonActionObj, "exEc")));
					}
				}
				break;
			}

				case 661:
					// Only the text-to-columns settings are added; 661's range comes from
					// extractListOfRanges.
					updateTextToColumnJSON(jsonActionObj, retJSONObj);
					break;

				case 663:
					// dvJSON is stored URL-decoded.
					retJSONObj.put("dvJSON", Utility.urlDecode(getValFromJson(jsonActionObj,"dvJSON")));
					break;

			case 665:
			case 669:
			case 671:
			case 241:
			case 242:
			case 243:
				// These six constants share one pair of date and time format fields, copied as
				// text.
				retJSONObj.put("dateFormat", getValFromJson(jsonActionObj,"dateFormat"));
				retJSONObj.put("timeFormat", getValFromJson(jsonActionObj,"timeFormat"));
				break;

			case 672:
				retJSONObj.put("validateFor", getValFromJson(jsonActionObj, "validateFor"));
		        // valInpsJson is stored URL-decoded.
		        retJSONObj.put("valInpsJson", Utility.urlDecode( getValFromJson(jsonActionObj, "valInpsJson") ) );
		        break;

			case 763:
				// Each paste option is added only when present and stays text, unlike 52 which
				// turns its flags into booleans with false defaults.
				if (getValFromJson(jsonActionObj, "isTranspose") != null) {
					retJSONObj.put("itr", getValFromJson(jsonActionObj, "isTranspose"));
				}
				if (getValFromJson(jsonActionObj, "isSkipBlankCells") != null) {
					retJSONObj.put("isbc", getValFromJson(jsonActionObj, "isSkipBlankCells"));
				}
				if (getValFromJson(jsonActionObj, "PasteType") != null) {
					retJSONObj.put("pstype", getValFromJson(jsonActionObj, "PasteType"));
				}
				if (getValFromJson(jsonActionObj, "isSameSheet") != null) {
					retJSONObj.put("iss", getValFromJson(jsonActionObj, "isSameSheet"));
				}
				break;

			case 9000:
			case 9007:
				retJSONObj.put("rangeList", retJSONObj.getJSONArray("rangeList"));
				break;

			case 9001:
			case 9002:
				// The query-based cases from 9001 to 9010 copy holder ids, queries and range lists
				// as text.
				retJSONObj.put("rangeID", getValFromJson(jsonActionObj, "query"));
				break;

			case 9003:
				retJSONObj.put("rangeID", getValFromJson(jsonActionObj, "queryIDList"));
				break;

			case 9004:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "query"));
				retJSONObj.put("range", getValFromJson(jsonActionObj, "dataRange"));
				break;

			case 9005:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				break;

			case 9006:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("pRanges", getValFromJson(jsonActionObj, "pRanges"));
				break;

			case 9008:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("limit", getValFromJson(jsonActionObj, "limit"));
				break;

			case 9009:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("resetAction", getValFromJson(jsonActionObj, "resetAction"));
				break;

			case 9010:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("fRanges", getValFromJson(jsonActionObj, "fRanges"));
				break;

	        case 54:
    			// srcCount must be numeric, and ck is false unless isCtrlPressed is true.
    			retJSONObj.put("vc", Integer.parseInt(getValFromJson(jsonActionObj, "srcCount")));
    			retJSONObj.put("fd", getValFromJson(jsonActionObj, "fillDirection"));
    			retJSONObj.put("ck", Boolean.valueOf(getValFromJson(jsonActionObj,"isCtrlPressed")));
    			retJSONObj.put("fst", getValFromJson(jsonActionObj,"type"));
	        	break;

	        case 56: {
	        	// subMode must be present, since equals on a missing value throws. For "remove"
	        	// only m is stored; any other mode also copies url and cellValue.
	        	String mode = getValFromJson(jsonActionObj,"subMode");

	        	retJSONObj.put("m", mode);
	        	if(!mode.equals("remove")){
	        		retJSONObj.put("l", getValFromJson(jsonActionObj,"url"));
	        		retJSONObj.put("la", getValFromJson(jsonActionObj,"cellValue"));
	        	}
				break;
	        }

	        case 57:
	        	// comment is copied as v with its subMode.
	        	retJSONObj.put("m", getValFromJson(jsonActionObj,"subMode"));
	        	retJSONObj.put("v", getValFromJson(jsonActionObj,"comment"));
	        	break;

			case 137:
			case 138:
				// rangeName and range are copied as text.
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				retJSONObj.put("v", getValFromJson(jsonActionObj,"range"));
				break;

			case 139:
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				// The range name and current sheet name are copied as text.
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
				break;

			case 167:
				// formatString is added beside the format type.
				retJSONObj.put("v", getValFromJson(jsonActionObj, "type"));
				retJSONObj.put("fs", getValFromJson(jsonActionObj, "formatString"));
				break;

			case 168:
				retJSONObj.put("v", getValFromJson(jsonActionObj, "type"));
				break;

			case 169:
				// 169 to 174 need no request field; each writes its own fixed v text.
				retJSONObj.put("v", "text");
				break;

			case 170:
				retJSONObj.put("v", "comma");
				break;

			case 171:
				retJSONObj.put("v", "percent");
				break;

			case 172:
				retJSONObj.put("v", "decimalInc");
				break;

			case 173:
				retJSONObj.put("v", "decimalDec");
				break;

			case 174:
				retJSONObj.put("v", "standard");
				break;

			case 255:
			case 256:
				retJSONObj.put("rs", getValFromJson(jsonActionObj,"replaceString"));
				// falls through to the search fields

			case 254:
				// Search fields shared by 254, 255 and 256: cellContent becomes v, each flag
				// becomes a Boolean that is false unless true, and traverseMode stays text.
				retJSONObj.put("v",getValFromJson(jsonActionObj,"cellContent"));
				retJSONObj.put("in", Boolean.valueOf(getValFromJson(jsonActionObj,"isNext")));
				retJSONObj.put("ics", Boolean.valueOf(getValFromJson(jsonActionObj,"isCaseSensitive")));
				retJSONObj.put("iem", Boolean.valueOf(getValFromJson(jsonActionObj,"isExactMatch")));
				retJSONObj.put("tm", getValFromJson(jsonActionObj,"traverseMode"));
				retJSONObj.put("gnom", Boolean.valueOf(getValFromJson(jsonActionObj,"getNoOfMatch")));
				break;

			case 607:
				// frmtCellsParam is stored as text for 607, while 608 expands it below.
				retJSONObj.put("frmtjson", getValFromJson(jsonActionObj, "frmtCellsParam"));
				break;

			case 608: {
				// frmtCellsParam must be valid JSON text. Each key of the generated object is
				// copied onto the result, replacing any value stored earlier under the same key,
				// such as rangeList; a null result adds nothing.
				JSONObject customFormulajsonObj = FormatCellsUtils.generateFormatJsonObj(new JSONObject(getValFromJson(jsonActionObj, "frmtCellsParam")));
				if(customFormulajsonObj != null){
					for(Iterator<String> it = customFormulajsonObj.keys(); it.hasNext();){
						String key = it.next();
						retJSONObj.put(key, customFormulajsonObj.get(key));
					}
				}
				break;
			}

				case 609:

					// nnr and vb are false unless their text is true, and val is added only when
					// vb is true.
					retJSONObj.put("oc",getValFromJson(jsonActionObj, "objectiveCell"));
					retJSONObj.put("ocsn",getValFromJson(jsonActionObj, "oCellSheetName"));
					retJSONObj.put("vcsns",getValFromJson(jsonActionObj, "vCellsSheetName"));
					retJSONObj.put("cs",getValFromJson(jsonActionObj, "currentSheet"));
					retJSONObj.put("gt",getValFromJson(jsonActionObj, "goalType"));
					retJSONObj.put("nnr",Boolean.parseBoolean(getValFromJson(jsonActionObj, "nonNegRestriction")));
					retJSONObj.put("vb",Boolean.parseBoolean(getValFromJson(jsonActionObj, "isValueboxSelected")));
					retJSONObj.put("rhs",getValFromJson(jsonActionObj, "constrRHS"));
					retJSONObj.put("rel",getValFromJson(jsonActionObj, "constrREL"));
					retJSONObj.put("lhs",getValFromJson(jsonActionObj, "constrLHS"));
					if(retJSONObj.getBoolean("vb") == true){
						retJSONObj.put("val",getValFromJson(jsonActionObj, "specificValue"));
					}
					break;

				case 610:
					retJSONObj.put("cs",getValFromJson(jsonActionObj, "currentSheet"));
					retJSONObj.put("vcsns",getValFromJson(jsonActionObj, "vCellsSheetName"));
					// oldValue must be present, and is stored URL-decoded.
					retJSONObj.put("ov",URLDecoder.decode(getValFromJson(jsonActionObj, "oldValue")));
					break;

	        default:
				break;
			}
			
			break;

		case 9:
			// Every type-9 action records type as t, beside the source and destination ranges
			// built earlier.
			retJSONObj.put("t", getValFromJson(jsonActionObj, "type"));
			switch (action_info.actionConstant) {
			case 52: {
				// defaultIfNull supplies the text false for a missing flag, so itr and isbc are
				// always booleans.
				boolean isTranspose = Boolean.valueOf(Utility.defaultIfNull(getValFromJson(jsonActionObj, "isTranspose"), "false"));
				boolean isSkipBlankCells = Boolean.valueOf(Utility.defaultIfNull(getValFromJson(jsonActionObj, "isSkipBlankCells"), "false"));
				retJSONObj.put("itr", isTranspose);
				retJSONObj.put("isbc", isSkipBlankCells);
				retJSONObj.put("pstype", getValFromJson(jsonActionObj, "PasteType"));
				break;
			}

			case 148:
				// isSameSheet is false unless the request sends true.
				retJSONObj.put("iss", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSameSheet")));
				break;

			case 662: {
				updateTextToColumnJSON(jsonActionObj, retJSONObj);
				// columnHeads must be present. The literal {} is not stored as ttcch, while any
				// other text is.
				String columnHeads = getValFromJson(jsonActionObj, "columnHeads");
				if (!columnHeads.equals("{}")) {
					retJSONObj.put("ttcch", columnHeads);
				}
				retJSONObj.put("ttccn", getValFromJson(jsonActionObj, "countryName"));
				break;
			}

			case 908:
				// isCopy is false unless the request sends true.
				retJSONObj.put("isCopy", Boolean.valueOf(getValFromJson(jsonActionObj, "isCopy")));
				break;

			default:
				break;
			}
			break;

		case 12:
			switch (action_info.actionConstant) {
			case 679:
				retJSONObj.put("validateFor", getValFromJson(jsonActionObj, "validateFor"));
		        // valCFInpsJson is stored URL-decoded under the same valInpsJson key that case 672
		        // uses.
		        retJSONObj.put("valInpsJson", Utility.urlDecode( getValFromJson(jsonActionObj, "valCFInpsJson") ) );
		        break;

			case 238:
			case 239:
			case 240:
			case 752:
			case 753:
			case 780:
	        	// The six conditional-style constants store the URL-decoded conditionsparam.
	        	retJSONObj.put("cstylejson", Utility.urlDecode( getValFromJson(jsonActionObj, "conditionsparam") ) );
	        	break;

			case 4000:
				// Each sparkline case writes an explicit a before addInJSONObj runs, and some add
				// their own fields.
				retJSONObj.put("a", 4000);
				retJSONObj.put("st", getValFromJson(jsonActionObj, "sparklineType"));
				break;

			case 4001:
				retJSONObj.put("a", 4001);
				break;

			case 4002:
				retJSONObj.put("a", 4002);
				retJSONObj.put("icg", getValFromJson(jsonActionObj, "isCompleteGroup"));
				break;

			case 4003:
				retJSONObj.put("a", 4003);
				break;

			case 4004:
				retJSONObj.put("a", 4004);
				break;

			case 4005:
				retJSONObj.put("a", 4005);
				break;

			case 4006:
				// 4006 writes a as 4000 and adds st and spid; 4008 below writes a as 4004 and adds
				// sprop.
				retJSONObj.put("a", 4000);
				retJSONObj.put("st", getValFromJson(jsonActionObj, "sparklineType"));
				retJSONObj.put("spid", getValFromJson(jsonActionObj, "sparklineID"));
				break;

			case 4007:
				retJSONObj.put("a", 4007);
				break;

			case 4008:
				retJSONObj.put("a", 4004);
				retJSONObj.put("sprop", getValFromJson(jsonActionObj, "sparklineProperties"));
				break;

			default:
				break;
			}
			// type 12 continues with the handling shared with type 7

		case 7:
			// Reached for type 7 and by falling through from type 12. None of the type-12
			// constants registered in ACTION_INFO_MAP appear in this switch, so for them it takes
			// the default.
			switch (action_info.actionConstant) {
			case 664:
				// tparts and partnum must both be numeric.
				retJSONObj.put("tparts", Integer.parseInt(getValFromJson(jsonActionObj, "tparts")));
				retJSONObj.put("partnum", Integer.parseInt(getValFromJson(jsonActionObj, "partnum")));
				break;

			case 773:
				// Position and size are copied as text.
				retJSONObj.put("x", getValFromJson(jsonActionObj, "xPos"));
				retJSONObj.put("y", getValFromJson(jsonActionObj, "yPos"));
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "width"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "height"));
				break;

			case 1698:
				// form_rid is added only when formRid is sent.
				if (getValFromJson(jsonActionObj, "formRid") != null) {
					retJSONObj.put("form_rid", getValFromJson(jsonActionObj, "formRid"));
				}
				break;

			case 680:
			case 681: {
				// fields must hold at least four arrays, in the order page, row, column, data, or
				// getJSONArray throws. A list over the limit throws an Exception with no message.
				JSONArray fields = JSONArray.fromString(getValFromJson(jsonActionObj, "fields"));
				JSONArray pageFields = fields.getJSONArray(0);
				JSONArray rowFields = fields.getJSONArray(1);
				JSONArray columnFields = fields.getJSONArray(2);
				JSONArray dataFields = fields.getJSONArray(3);
				// each field list may hold at most five fields
				if (pageFields.length() > 5 || rowFields.length() > 5
						|| columnFields.length() > 5 || dataFields.length() > 5) {
					throw new Exception();
				}
				retJSONObj.put("pf", pageFields);
				retJSONObj.put("rf", rowFields);
				retJSONObj.put("cf", columnFields);
				retJSONObj.put("df", dataFields);
				// pivotFunctions and groups are required JSON text, while the keys after
				// isNewSheet are optional and parsed only when present.
				retJSONObj.put("fn", JSONArray.fromString(getValFromJson(jsonActionObj, "pivotFunctions")));
				retJSONObj.put("gr", JSONObject.fromString(getValFromJson(jsonActionObj, "groups")));
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				retJSONObj.put("ins", Boolean.valueOf(getValFromJson(jsonActionObj, "isNewSheet")));
				if (getValFromJson(jsonActionObj, "totalOption") != null) {
					retJSONObj.put("pto", JSONArray.fromString(getValFromJson(jsonActionObj, "totalOption")));
				}
				if (getValFromJson(jsonActionObj, "isFromRecommended") != null) {
					retJSONObj.put("ifrec", Boolean.valueOf(getValFromJson(jsonActionObj, "isFromRecommended")));
				}
				if (getValFromJson(jsonActionObj, "pSortDetail") != null) {
					retJSONObj.put("psd", JSONArray.fromString(getValFromJson(jsonActionObj, "pSortDetail")));
				}
				if (getValFromJson(jsonActionObj, "pFilterDetail") != null) {
					retJSONObj.put("pfd", JSONArray.fromString(getValFromJson(jsonActionObj, "pFilterDetail")));
				}
				if (getValFromJson(jsonActionObj, "pivotTemplateID") != null) {
					retJSONObj.put("ptid", getValFromJson(jsonActionObj, "pivotTemplateID"));
				}
				break;
			}

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		// Runs last, after every request field is copied; case 129 is the only path that returns
		// before this point.
		action_info.addInJSONObj(retJSONObj);
		return retJSONObj;

	}

	/**
	 * The lock actions are 282, 283, 284, 286, 287, 288 and 289; only checkPermissionForLockAction
	 * consults this.
	 */
	private static boolean isLockAction(int action_constant) {
		return (action_constant == 282 || action_constant == 283 || action_constant == 284
				|| action_constant == 283 || action_constant == 287
				|| action_constant == 286 || action_constant == 289
				|| action_constant == 288);
	}
}
