/*
 * Translates an image action, keyed by the code in a, into OperationRequest entries for the images
 * listed in imageJsonArray. Those entries are wrapped in an ImageCommand exposed through
 * iterator(). A missing code asks for a list on the sheet named by asn. Undo requests, flagged by
 * the presence of fromundo, invert the operation, so inserts become removals and removals become
 * additions. Each branch that completes adds one command, except codes 200 and 214 without an
 * imageJsonArray, which add none.
 */
package app.command;

import command.change.ImageCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.OperationRequest;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ImageCommandExtractor implements CommandExtractor {

    /**
     * Holds the single ImageCommand built by the constructor, or nothing.
     */
    List commands = new ArrayList();

    public ImageCommandExtractor(JSONObject json) {
        int action = -1;
        if (json.has("a")) {
            action = json.getInt("a");
        }
        // Last image id read; kept as is when an array entry is null
        int imgId = -1;
        // Shared by every branch. Requests are appended in array order, so the command sees them
        // in the order the images were listed.
        List operations = new ArrayList();
        // Only the key's presence counts, so a fromundo of false still marks an undo.
        boolean fromUndo = json.has("fromundo");
        if (action == -1) {
            String asn = json.getString("asn");
            // GENERATE_LIST carries only the sheet name, with no image id.
            operations.add(new OperationRequest(asn, CommandConstants.OperationType.GENERATE_LIST));
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else if (action == 200 || action == 214) {
            // Undo takes precedence over the code, so an undone 200 or 214 is a REMOVE. Otherwise
            // 200 inserts and 214 adds.
            CommandConstants.OperationType operationType = fromUndo ? CommandConstants.OperationType.REMOVE : action == 200 ? CommandConstants.OperationType.INSERT : CommandConstants.OperationType.ADD;
            String sheetName = RangeJsonUtil.getSheetName(json);
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;
            // Without imageJsonArray this branch builds no command, and the iterator stays empty.
            if (imageDetailsArray != null) {
                for (int j = 0; j < imageDetailsArray.length(); j++) {
                    JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                    // Each entry's imgId and dummyId each fall back to -1 when absent, and both
                    // travel with the insert or add.
                    long dummyId = imgJson.has("dummyId") ? imgJson.getLong("dummyId") : -1l;
                    imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                    operations.add(new OperationRequest(sheetName, operationType, imgId, dummyId));
                }
                ImageCommand command = new ImageCommand(operations);
                commands.add(command);

            }
        } else if (action == 201 || action == 202 || action == 203) {
            // 201 deletes, 202 moves and 203 modifies the listed images.
            CommandConstants.OperationType operationType = CommandConstants.OperationType.DELETE;
            if (action == 202) {
                operationType = CommandConstants.OperationType.MOVE;
            } else if (action == 203) {
                operationType = CommandConstants.OperationType.MODIFY;
            }
            String sheetName = RangeJsonUtil.getSheetName(json);
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;

            for (int j = 0; j < imageDetailsArray.length(); j++) {
                JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                if (imgJson != null) {
                    imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                }
                operations.add(new OperationRequest(sheetName, operationType, imgId));
            }
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else if (action == 204) {
            // Code 204 removes images, and undoing it adds them back.
            CommandConstants.OperationType operationType = fromUndo ? CommandConstants.OperationType.ADD : CommandConstants.OperationType.REMOVE;
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;
            String sheetName = RangeJsonUtil.getSheetName(json);
            for (int j = 0; j < imageDetailsArray.length(); j++) {
                JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                if (imgJson != null) {
                    imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                }
                operations.add(new OperationRequest(sheetName, operationType, imgId));
            }
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else if (action == 249) {
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;
            String sheetName = RangeJsonUtil.getSheetName(json);
            for (int j = 0; j < imageDetailsArray.length(); j++) {
                JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                if (imgJson != null) {
                    imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                }
                // Undoing 249 removes the images. Doing it adds them, each with its dummy id.
                if (fromUndo) {
                    operations.add(new OperationRequest(sheetName, CommandConstants.OperationType.REMOVE, imgId));
                } else {
                    long dummyId = imgJson.has("dummyId") ? imgJson.getLong("dummyId") : -1l;
                    operations.add(new OperationRequest(sheetName, CommandConstants.OperationType.ADD, imgId, dummyId));
                }
            }
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else if (action == 217) {
            String sheetName = RangeJsonUtil.getSheetName(json);
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;
            String destSheetName = json.has("ssn") ? json.getString("ssn") : null;
            String sourceSheetName = json.has("sn") ? json.getString("sn") : null;
            // Code 217 moves images between the sheet resolved from the request and the sheet
            // named in sasn.
            String originalsheetName = json.has("sasn") ? json.getString("sasn") : null;
            // On undo, each image leaves the resolved sheet and is inserted back on the sasn
            // sheet. Each image yields two requests, with the removal first.
            if (fromUndo) {
                for (int j = 0; j < imageDetailsArray.length(); j++) {
                    JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                    if (imgJson != null) {
                        imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                    }
                    operations.add(new OperationRequest(sheetName, CommandConstants.OperationType.REMOVE, imgId));
                    operations.add(new OperationRequest(originalsheetName, CommandConstants.OperationType.INSERT, imgId));
                }
            } else {
                for (int j = 0; j < imageDetailsArray.length(); j++) {
                    JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                    if (imgJson != null) {
                        imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                    }
                    long dummyId = imgJson.has("dummyId") ? imgJson.getLong("dummyId") : -1l;
                    // A forward move takes the image out of the sasn sheet before inserting it,
                    // with its dummy id, on the resolved sheet. So one image id gives a REMOVE and
                    // then an INSERT.
                    operations.add(new OperationRequest(originalsheetName, CommandConstants.OperationType.REMOVE, imgId));
                    operations.add(new OperationRequest(sheetName, CommandConstants.OperationType.INSERT, imgId, dummyId));
                }
            }
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else if (action == 218) {
            JSONArray imageDetailsArray = json.has("imageJsonArray") ? json.getJSONArray("imageJsonArray") : null;
            String sheetName = RangeJsonUtil.getSheetName(json);
            for (int j = 0; j < imageDetailsArray.length(); j++) {
                JSONObject imgJson = imageDetailsArray.getJSONObject(j);
                if (imgJson != null) {
                    imgId = imgJson.has("imgId") ? imgJson.getInt("imgId") : -1;
                }
                // Code 218 marks each listed image as edited.
                operations.add(new OperationRequest(sheetName, CommandConstants.OperationType.EDIT, imgId));
            }
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        } else {
            // Other actions still produce an image command, holding a null operation
            operations.add(null);
            ImageCommand command = new ImageCommand(operations);
            commands.add(command);
        }
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }

}
