/*
 * Builds at most one UserNotificationCommand from an operation result, carrying the style items
 * and summary of a SheetChanges. Results flagged "fromundo" produce nothing. For opcodes 0, 104,
 * 177, 181 and 182, the style array is paired with tag 232 and the meta array with tag 233. These
 * pairs go into one sub-array, which is wrapped in an ObjectHolder with tag 235. Any other opcode
 * adds no event, so the command list stays empty.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.ObjectHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import command.change.UserNotificationCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.SheetJsonUtil;
import app.sheet.SheetChanges;

public class FormatExtractor implements CommandExtractor {

    public static final Logger logger = Logger.getLogger(FormatExtractor.class.getName());

    List commands = new ArrayList();

    public FormatExtractor(JSONObject result, SheetChanges sheetChanges) {
        // Undo results return before the opcode is read, so getInt("a") is never reached for them
        // and commands stays empty.
        boolean fromUndoRange = result.has("fromundo") && result.getBoolean("fromundo");
        if (fromUndoRange) {
            return;
        }
        // getInt throws if "a" is missing, unlike the other extractors here, which default to -1.
        int opCode = result.getInt("a");
        List events = new ArrayList();
        switch (opCode) {
            case 52:
                boolean isFormatApply = result.has("isFormatApply") ? result.getBoolean("isFormatApply") : false;
                
                JSONArray rangeObjects = new JSONArray();
                break;

            case 767:
                JSONArray edaRangeObjects = new JSONArray();
                JSONArray edaFormula = new JSONArray();
                break;

            case 53:
                JSONArray chartRangeObjects = new JSONArray();
                JSONArray formula = new JSONArray();
                break;

            case 54:
                JSONArray chartObjectRangeObjects = new JSONArray();
                JSONArray chartObjectFormula = new JSONArray();
                break;

            case 0:
            case 104:
            case 177:
            case 181:
            case 182:
                // A null sheetChanges leaves both the style part and the meta part absent, so no
                // event is added.
                JSONArray styleArray = sheetChanges != null ? sheetChanges.buildJsonItems() : null;

                JSONArray subObject = new JSONArray();
                if (styleArray != null && !styleArray.isEmpty()) {
                    // Named ranges are converted before the array is wrapped, and only a non-empty
                    // style array is included.
                    styleArray = SheetJsonUtil.convertNamedRanges(styleArray);
                    JSONArray styleObj = new JSONArray();
                    styleObj.put(232);
                    styleObj.put(styleArray);
                    subObject.put(styleObj);
                }
                JSONObject sheetMetaInfo = sheetChanges != null ? sheetChanges.getSummary() : null;
                if (sheetMetaInfo != null) {
                    JSONArray metaObj = SheetJsonUtil.toMetaArray(sheetMetaInfo);
                    JSONArray totMetaObj = new JSONArray();
                    totMetaObj.put(233);
                    totMetaObj.put(metaObj);
                    subObject.put(totMetaObj);
                }
                // Either part alone is enough to add the event. For example, style items with a
                // null summary give a subObject of [[232, styles]] inside one holder. With neither
                // part, no event and no command are created.
                if (!subObject.isEmpty()) {
                    events.add(new ObjectHolder(235, subObject));
                }
                break;
        }
        if (!events.isEmpty()) {
            UserNotificationCommand notifyEvent = new UserNotificationCommand(events);
            commands.add(notifyEvent);
        }
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
