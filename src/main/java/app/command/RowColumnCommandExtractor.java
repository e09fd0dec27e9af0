/*
 * Translates a row or column action JSON into one CheckBoxCommand wrapping a list of
 * CellRangeCommand entries, each naming a range and an OperationType. It reads two normalized
 * range lists from RangeJsonUtil, one built with the false flag and one with true. The action code
 * under "a" decides which list is used, which type each entry gets and whether the corners are
 * widened. Several codes emit a REMOVE pass followed by an ADD pass over the same ranges, and the
 * "fromundo" flag swaps ADD and REMOVE for the codes that consult it. The wrapper is added even
 * when no entry was produced, and iterator() yields only that command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.command2.CellRangeCommand;
import app.sheet.CellRange;
import command.change.CheckBoxCommand;

import net.sf.json.JSONObject;

public class RowColumnCommandExtractor implements CommandExtractor {
    List commands = new ArrayList();

    public RowColumnCommandExtractor(JSONObject json) {
        int actionCode= json.has("a") ? json.getInt("a") : -1;
        // fromundo counts only when it is present and true; a missing key means a forward action.
        boolean fromUndo= json.has("fromundo") && json.getBoolean("fromundo") ? true : false;
        List cellRangeCommands = new ArrayList();
        // This false-flag list feeds most branches.
        List cellRangeWithoutPosition = RangeJsonUtil.getNormalizedCellRanges(json,false);
        // The true-flag list is built for every code but read only by codes 53, 123 and 124.
        List cellRange = RangeJsonUtil.getNormalizedCellRanges(json,true);
        if(actionCode==-1){
            OperationType type= OperationType.GENERATE_LIST;
            // List generation needs explicit sr, sc, er and ec keys, and getInt throws if one is
            // missing, unlike the branches built on RangeJsonUtil.
            cellRangeCommands.add(new CellRangeCommand(json.getString("asn"),json.getInt("sr"),json.getInt("sc"),json.getInt("er"),json.getInt("ec"),type));
        }else if(321 == actionCode){
            // On undo, 321 emits REMOVE instead of ADD; 323, 61 and 32 do the reverse, emitting
            // ADD on undo.
            OperationType type=  (fromUndo) ? OperationType.REMOVE : OperationType.ADD;
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }

        }else if(322 == actionCode){
            OperationType type=  OperationType.MODIFY;
            if(cellRangeWithoutPosition != null) {
                Iterator itr = cellRangeWithoutPosition.iterator();

                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }

        }else if(323 == actionCode){
            OperationType type=  (fromUndo) ? OperationType.ADD : OperationType.REMOVE;
            if(cellRangeWithoutPosition != null) {
                Iterator itr = cellRangeWithoutPosition.iterator();

                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }

        }else if(61 == actionCode || 32 == actionCode){
            OperationType type=  (fromUndo) ? OperationType.ADD : OperationType.REMOVE;
            if(cellRangeWithoutPosition != null) {
                Iterator itr = cellRangeWithoutPosition.iterator();

                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }

        }else if(52 == actionCode || 53 == actionCode || 54 == actionCode) {
            OperationType operationType;
            // A forward 53 first emits REMOVE for each true-flag range, then ADD for each
            // false-flag range below; on undo both types flip.
            if(53 == actionCode) {
                operationType=  (fromUndo) ? OperationType.ADD : OperationType.REMOVE;

                if(cellRange != null) {
                    Iterator positionItr= cellRange.iterator();
                    while (positionItr.hasNext()) {
                        CellRange range = (CellRange)positionItr.next();
                        cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operationType));

                    }
                }

            }
            // Reached by 52, 53 and 54 alike; for 52 and 54 this is the only pass.
            operationType=  (fromUndo) ? OperationType.REMOVE : OperationType.ADD;
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operationType));
                }
            }

        }
        else if(149 == actionCode || 152 == actionCode || 151 == actionCode || 150 == actionCode || 37 == actionCode) {
            // These codes emit REMOVE and then ADD for the very same ranges, so every range
            // appears twice, removal first, whatever fromundo says.
            OperationType type= OperationType.REMOVE;
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }
            type= OperationType.ADD;
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),type));
                }
            }
        }
        else if(673 <= actionCode && 676 >= actionCode) {
            Iterator itr;
            OperationType type= OperationType.REMOVE;
            if(cellRangeWithoutPosition != null) {
                itr= cellRangeWithoutPosition.iterator();

                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    int erow=range.getEndRow(), ecol= range.getEndColumn();
                    // 673 and 675 extend the range to the last column, the others to the last row
                    if(673 == actionCode || 675 == actionCode) ecol = 255;
                    else erow= 65535;
                    // For example, a range over rows 2 to 5 and columns 1 to 3 gets end column 255
                    // under 673 or 675, or end row 65535 under 674 or 676, and keeps its start
                    // corner.
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),erow,ecol,type));

                }
            }

            // The ADD pass repeats the same widening, so each REMOVE entry has a matching ADD with
            // identical corners.
            type= OperationType.ADD;
            if(cellRangeWithoutPosition != null) {
                itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    int erow=range.getEndRow(), ecol= range.getEndColumn();
                    if(673 == actionCode || 675 == actionCode) ecol = 255;
                    else erow= 65535;
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),erow,ecol,type));
                }
            }

        }else if(42 == actionCode) {
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    // Code 42 keeps each range's rows and sets its columns to 0 through 255.
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),0,range.getEndRow(),255,OperationType.ADD));
                }
            }

        }else if(43 == actionCode) {
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    // Code 43 keeps each range's columns and sets its rows to 0 through 65535.
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),0,range.getStartColumn(),65535,range.getEndColumn(),OperationType.ADD));
                }
            }

        }else if(121 == actionCode || 122 == actionCode) {
            if(cellRangeWithoutPosition != null) {
                Iterator itr= cellRangeWithoutPosition.iterator();
                while (itr.hasNext()) {
                    CellRange range = (CellRange)itr.next();
                    // Codes 121 and 122 add each range as given, regardless of fromundo.
                    cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),OperationType.ADD));
                }
            }

        }else if (123 == actionCode || 124 == actionCode) {
            // iss defaults to false when absent.
            boolean below = json.has("iss") ? json.getBoolean("iss"):false;

            // Only the first range of each list is used. An empty list throws
            // IndexOutOfBoundsException here and a null list throws NullPointerException, because
            // neither is checked on this path.
            int sRow = ((CellRange)cellRangeWithoutPosition.get(0)).getStartRow();
            int eRow = ((CellRange)cellRangeWithoutPosition.get(0)).getEndRow();
            int sCol = ((CellRange)cellRangeWithoutPosition.get(0)).getStartColumn();
            int eCol = ((CellRange)cellRangeWithoutPosition.get(0)).getEndColumn();
            String calcRecAssociation =((CellRange)cellRangeWithoutPosition.get(0)).getAssociationName();

            int mergeSRow =((CellRange)cellRange.get(0)).getStartRow(),mergeERow=((CellRange)cellRange.get(0)).getEndRow();
            int mergeSCol =((CellRange)cellRange.get(0)).getStartColumn(), mergeECol=((CellRange)cellRange.get(0)).getEndColumn();
            String mergeAssociationName=((CellRange)cellRange.get(0)).getAssociationName();

            // a range lying after the other one is shifted back by the other one's size
            if(!fromUndo){
                if(below) {
                    // For example, a forward 123 with iss true, a false-flag range over rows 10 to
                    // 12 and a true-flag range over rows 4 to 6: since 10 > 4, both rows drop by 6
                    // - 4 + 1 = 3, giving rows 7 to 9.
                    if(actionCode == 123 && sRow > mergeSRow ) { sRow -= mergeERow - mergeSRow + 1; eRow -= mergeERow - mergeSRow + 1;}
                    if(actionCode == 124 && sCol > mergeSCol ) { sCol -= mergeECol - mergeSCol + 1; eCol -= mergeECol - mergeSCol + 1;}
                } else {
                    // With iss false, the forward path removes the true-flag range as given, then
                    // adds the false-flag range without any shift.
                    cellRangeCommands.add(new CellRangeCommand(mergeAssociationName,mergeSRow,mergeSCol,mergeERow,mergeECol,OperationType.REMOVE));
                }
                cellRangeCommands.add(new CellRangeCommand(calcRecAssociation, sRow, sCol, eRow, eCol,OperationType.ADD));
            } else {
                // On undo only iss true emits anything: the true-flag range is re-added, shifted
                // back by the false-flag range's size when it lies after it. With iss false, undo
                // leaves the list empty.
                if(below) {
                    if(actionCode == 123 && mergeSRow > sRow ) { mergeSRow -= eRow - sRow + 1; mergeERow -= eRow - sRow + 1;}
                    if(actionCode == 124 && mergeSCol > sCol ) { mergeSCol -= eCol - sCol + 1; mergeECol -= eCol - sCol + 1;}
                    cellRangeCommands.add(new CellRangeCommand(mergeAssociationName,mergeSRow,mergeSCol,mergeERow,mergeECol,OperationType.ADD));
                }
            }

        }

        // Codes matching no branch still produce a wrapper around an empty list.
        CheckBoxCommand boxCommand= new CheckBoxCommand(cellRangeCommands);
        commands.add(boxCommand);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
