/*
 * Classifies an operation result into an OperationType plus the cell ranges it touched. It packs
 * these with the reference list, the sheet name and the tracked-change, undo and reversibility
 * flags into a ResponseOptions, and wraps that in a single SparklineCommand. The type is chosen in
 * order: an undo or redo of a reversible opcode comes first, then opcode 4005 with a supplied
 * range, then the switch table on key "a". A result with no opcode becomes GENERATE_LIST.
 * isReversible supplies both the undo test and the last flag passed on.
 */
package app.command;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import command.change.SparklineCommand;

import app.sheet.CellRange;

import net.sf.json.JSONObject;

public class OperationExtractor2 implements CommandExtractor {

    List commands = new ArrayList();

    public OperationExtractor2(JSONObject result, List refList, Range2 myRange) {

        int opCode = -1;

        if (result.has("a")) {
            opCode = result.getInt("a");
        }

        // Undo and redo are merged into one flag here, so nothing downstream can tell them apart.
        boolean isFromUndoRange = false;
        if ((result.has("fromundo") && result.getBoolean("fromundo")) || (result.has("fromredo") && result.getBoolean("fromredo"))) {
            isFromUndoRange = true;
        }
        boolean isTrackedChanges = result.has("is_vc") && result.getBoolean("is_vc");

        // Prefers "asn" and otherwise reads the sheet name from the range data.
        String sheetName = result.has("asn") ? result.getString("asn") : RangeJsonUtil.getSheetName(result);
        // Ranges normalized with true are the default, and the undo branch below re-reads them
        // with false.
        List<CellRange> modifiedRanges = RangeJsonUtil.getNormalizedCellRanges(result, true);
        OperationType type = OperationType.PUBLISH;
        // An undo or redo of an opcode that isReversible rejects falls through to the switch and
        // gets the same type as a fresh operation.
        if (isFromUndoRange && isReversible(opCode)) {
            type = OperationType.UNDO;
            modifiedRanges = RangeJsonUtil.getNormalizedCellRanges(result, false);
        } else if (opCode == 4005 && myRange != null) {
            modifiedRanges = Arrays.asList(myRange.toReference());
            type = OperationType.EDIT;
        } else if (opCode != -1) {
            switch (opCode) {
            case 4005:

                type = OperationType.EDIT;
                break;
            case 42:
            case 43:
            case 44:
            case 45:
            case 149:
            case 150:
            case 151:
            case 152:
            case 673:
            case 674:
            case 675:
            case 676:
                type = OperationType.INSERT;
                break;
            case 61:
            case 4003:
                type = OperationType.REMOVE;
                break;
            case 52:
            case 53:
            case 54:
            case 121:
            case 122:
            case 123:
            case 124:
                type = OperationType.PASTE;
                break;
            case 4000:
            case 4007:
                type = OperationType.ADD;
                break;
            case 4002:
                type = OperationType.GROUP;
                break;
            case 4001:
                type = OperationType.UNGROUP;
                break;
            case 4004:
                type = OperationType.REMOVE_GROUP;
                break;
            case 4006:
                type = OperationType.EDIT_GROUP;
                break;
            case 4008:
                type = OperationType.MODIFY;
                break;
            // Any opcode not listed keeps PUBLISH, the same type set before the branches.
            default:
                type = OperationType.PUBLISH;

            }
        } else {
            type = OperationType.GENERATE_LIST;
        }
        // The last flag is computed from the opcode alone, so it can be true even when the result
        // is not an undo or redo.
        ResponseOptions opcodeInfo = new ResponseOptions(refList, modifiedRanges, sheetName, type, isTrackedChanges, isFromUndoRange, isReversible(opCode));

        SparklineCommand sparkLineCommand = new SparklineCommand(opcodeInfo);
        commands.add(sparkLineCommand);
    }

    /**
     * Returns true only for the opcodes listed, and -1 is not among them, so a result without an
     * opcode is never reversible. Opcodes 149 to 152 are not listed, so an undo of them is typed
     * INSERT by the switch rather than UNDO.
     */
    private boolean isReversible(int opCode) {
        boolean ret = false;
        if (opCode == 4000 || opCode == 4004
                || opCode == 4002 || opCode == 4003
                || opCode == 4001 || opCode == 4008
                || opCode == 4007 || opCode == 4005
                || opCode == 4006 || opCode == 52
                || opCode == 54 || opCode == 53
                || opCode == 42 || opCode == 43 
                || opCode == 123 || opCode == 124
                || opCode == 121 || opCode == 122
                || opCode == 674 || opCode == 673
                || opCode == 676 || opCode == 675
                || opCode == 44 || opCode == 45
                || opCode == 61
                ) {
            ret = true;
        }
        return ret;
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
