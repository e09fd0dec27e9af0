/*
 * Builds one JSON response describing workbook changes from a ResponseDataSource. create() calls a
 * fixed sequence of private put methods. Each one reads one part of the data source and looks up
 * current sheet, style, named-range or pivot details in the workbook. It then writes an entry
 * under a numeric string key into the shared response object, or writes nothing when its input is
 * absent. Several methods write the same keys (58, 59, 348), and JSONObject.put replaces the old
 * value, so the call order in create() decides which value survives. The data source is reset part
 * way through that sequence.
 */
package app.response;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.ZSJSONizerVisitor;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.response.creator.ResponseCreator;
import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;
import com.adventnet.zoho.websheet.model.response.data.CommandRecord;
import com.adventnet.zoho.websheet.model.response.data.OperationEntry;
import com.adventnet.zoho.websheet.model.response.data.NameHolder;
import com.adventnet.zoho.websheet.model.response.data.CellEntry;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.ActionResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.ListOperation;
import app.command2.SheetJsonUtil;
import app.command2.CommandRequest;

import app.data.ResponseDataSource;

public class WorkbookResponseCreator implements ResponseCreator{

	private Workbook workbook = null;
	private ResponseDataSource dataSource=null;
	/**
	 * Single object that every put method writes into; it is created once in the constructor and
	 * returned by create(), so a second create() call adds to the entries of the first.
	 */
	private JSONObject response = null;

	public WorkbookResponseCreator(Workbook workbook,ResponseDataSource dataSource) {
		this.workbook = workbook;
		this.dataSource = dataSource;
		this.response = new JSONObject();
	}

	/**
	 * A -1 from any index getter means unset, and that key is left out. Key 91 is always written,
	 * and key 97 goes with it only when the action is not a server action.
	 */
	private void putSheetSettings() {
		// A null entry writes nothing; otherwise key 3 holds the settings object built below.
		CellEntry cellEntry = dataSource.getCellEntry();
		if(cellEntry!=null) {
			JSONObject jSettings = new JSONObject();
			if(cellEntry.getRow() != -1) jSettings.put(Integer.toString(95),cellEntry.getRow());
			if(cellEntry.getCol() != -1 )  jSettings.put(Integer.toString(93),cellEntry.getCol());
			if(cellEntry.getSpan() != -1 )  jSettings.put(Integer.toString(94),cellEntry.getSpan());
			if(cellEntry.getLevel() != -1 ) jSettings.put(Integer.toString(116),cellEntry.getLevel());
			// A hidden entry writes its value under 97 and false under 91; a visible one writes
			// only true under 91, so 97 appears only for hidden entries.
			if(!cellEntry.isVisible()) {
				jSettings.put(Integer.toString(97),cellEntry.getValue());
				jSettings.put(Integer.toString(91), Boolean.valueOf(false));
			}
			else
				jSettings.put(Integer.toString(91), Boolean.valueOf(true));
			// The name goes under 287 whatever the visibility.
			jSettings.put(Integer.toString(287), cellEntry.getName());
			response.put(Integer.toString(3), jSettings);
		}
	}
	private void putTabInfo() {

		SheetPayload tabInfo = dataSource.getSheetPayload();
		if(tabInfo!=null) {
			JSONObject jTabInfo = new JSONObject();
			// Only the payload id is sent, under 22 inside key 41.
			jTabInfo.put(Integer.toString(22), tabInfo.getId());
			response.put(Integer.toString(41),jTabInfo);
		}
	}
	private void putNamedStyles() {

		if(dataSource.hasNamedStyles()) {
			JSONObject namedStyle = SheetJsonUtil.getAllStyleMap(workbook);
			JSONObject namedStyleCommand = new JSONObject();
			namedStyleCommand.put(Integer.toString(76), namedStyle);
			// Key 348 is set only when the workbook's style map is non-null and non-empty;
			// putStyleMap runs later in create() and replaces it when the data source has a
			// "cellStyle" entry.
			if(namedStyle!=null && !namedStyle.isEmpty()) response.put(Integer.toString(348), namedStyleCommand);
		}
	}

	private void putColumnInfo() {
		if(dataSource.hasColumnDefaults()) {
			JSONObject columnDefaultCommand = SheetJsonUtil.getColumnStyleMap(workbook);
			JSONObject jColumnInfo = new JSONObject();
			jColumnInfo.put(Integer.toString(76), columnDefaultCommand);
			// Written whenever the flag is set, even if the column map is empty; putStyleMap and
			// putStyleSets run later and may replace key 59.
			response.put(Integer.toString(59), jColumnInfo);
		}
	}
	private void putUnusedF() {

	}
	private void putUnusedG() {

	}
	private void putViewOptions() {
		DocumentMetaData docMetaData = dataSource.getDocumentMetaData();
		if(docMetaData!=null) {
			JSONObject viewOptions = new JSONObject();
			// The four include flags are independent; each enabled one lets a SheetJsonUtil call
			// add its fields to the same viewOptions object in this order, and key 76 is written
			// even when none is enabled.
			if(docMetaData.includeSheetView()) {
				SheetJsonUtil.onSheetObject(viewOptions);
			}
			if(docMetaData.includeGridSettings()) {
				SheetJsonUtil.onBeforeObject(viewOptions);
			}
			if(docMetaData.includeLocaleSettings()) {
				SheetJsonUtil.onWorkbookObject(viewOptions);
			}
			if(docMetaData.includeFormulaSettings()) {
				SheetJsonUtil.onAfterObject(viewOptions);
			}
			response.put(Integer.toString(76), viewOptions);
		}
	}
	private void putUnusedI() {

	}
	private void putSelection() {

		HashSet selections = dataSource.getSelections();
		if(selections!=null && !selections.isEmpty()) {
			JSONObject jSelection = new JSONObject();
			// The set is sent as an array in the set's iteration order, so element order is not
			// fixed; a null or empty set writes nothing.
			jSelection.put(Integer.toString(21), selections.toArray());
			response.put(Integer.toString(84), jSelection);
		}
	}
	private void putEnabledFlag() {
		// Key 269 appears with value 1 only when enabled; it is never written as 0.
		if(dataSource.isEnabled())
			response.put(Integer.toString(269), 1);
	}
	private void putFormOperations() {

		CommandRecord cmdRecord = dataSource.getCommandRecord();
		if(cmdRecord!=null) {
			OperationType opType = cmdRecord.getOperationType();
			// GENERATE_LIST sends one [sheetName, {105: form_rid, 211: fpt}] pair for each
			// attribute key that resolves to a sheet; keys with no matching sheet are skipped, so
			// the list can be shorter than the attribute map.
			if(opType==OperationType.GENERATE_LIST) {
				JSONArray forms = new JSONArray();
				Map<String,Object> formJsons = cmdRecord.getAttributes();
				Set<String> logicalIds = formJsons.keySet();
				for(String logicalId:logicalIds) {
					Worksheet sheet = workbook.getSheet(logicalId);
					if(sheet!=null) {
						String sheetId = sheet.getSheetName();
						// Each attribute value must be a JSONObject holding form_rid and fpt;
						// getString and getInt throw JSONException when one is missing.
						JSONObject formJson = ((JSONObject)formJsons.get(logicalId));
						String formRid = formJson.getString("form_rid");
						JSONObject jForm = new JSONObject();
						jForm.put(Integer.toString(105), formRid);
						jForm.put(Integer.toString(211), formJson.getInt("fpt"));
						JSONArray jFormOp = new JSONArray();
						jFormOp.put(sheetId);
						jFormOp.put(jForm);
						forms.put(jFormOp);
					}
				}
				JSONObject jElements = new JSONObject();
				jElements.put(Integer.toString(76), forms);
				response.put(Integer.toString(106), jElements);
			} else if (opType == OperationType.ADD) {
				JSONObject jProperty = new JSONObject();
				jProperty.put(Integer.toString(105),cmdRecord.getValue());
				jProperty.put(Integer.toString(211),cmdRecord.getIndex());
				JSONArray jData = new JSONArray();
				jData.put(cmdRecord.getName());
				jData.put(jProperty);
				JSONObject jFields = new JSONObject();
				jFields.put(Integer.toString(45), jData);
				response.put(Integer.toString(106), jFields);
			} else if(opType == OperationType.DELETE) {
				String entityId = cmdRecord.getName();
				// A delete writes nothing unless the form was deleted and the record has a sheet id.
				if (cmdRecord.isEnabled() && entityId != null) {
					JSONObject jFields = new JSONObject();
					jFields.put(Integer.toString(49), entityId);
					response.put(Integer.toString(106), jFields);
				}
			} else if(opType == OperationType.MODIFY) {
				JSONObject jProperty = new JSONObject();
				jProperty.put(Integer.toString(105),cmdRecord.getValue());
				jProperty.put(Integer.toString(211),cmdRecord.getIndex());
				JSONArray jData = new JSONArray();
				jData.put(cmdRecord.getName());
				jData.put(jProperty);
				JSONObject jFields = new JSONObject();
				jFields.put(Integer.toString(46), jData);
				response.put(Integer.toString(106), jFields);
			}
		}
	}
	private void putUnusedM() {

	}
	private void putSheetOperations() {

		ListOperation listOperation = dataSource.getListOperation();
		// At most one case below fills these arrays; the chain after the switch picks a single
		// result key from them.
		JSONArray modOperationsArray = new JSONArray();
		JSONArray genListOperationsArray = new JSONArray();
		JSONArray delElementsArray = new JSONArray();
		if(listOperation!=null) {
			OperationType opType = listOperation.getOperationType();
			JSONObject sheetOperations = new JSONObject();
			// The named range is looked up by label for every operation type, though only ADD and
			// MODIFY use it.
			NamedFormulaRange sheet = workbook.findNamedRange(listOperation.getLabel());
			if(opType == OperationType.GENERATE_LIST) {
				// GENERATE_LIST replaces the array with every sheet's JSON from SheetJsonUtil and
				// is always written under 76, even if that array is empty.
				genListOperationsArray = SheetJsonUtil.getSheetsJson(workbook);
			} else if (opType != null) {
				switch (opType) {
				case ADD:
					ZSJSONizerVisitor visitor = new ZSJSONizerVisitor(workbook.getLocale(),workbook);
					// The visitor's JSON is round-tripped through its string form into a new
					// JSONObject before it goes into the action array.
					JSONObject sheetJozy = new JSONObject(visitor.toJson(sheet).toString());
					// The position is the range's index in getNamedRanges(), which is -1 if
					// it is not in the list.
					genListOperationsArray.put(ActionResponse.buildActionArray(137,sheet.getName(),sheetJozy,workbook.getNamedRanges().indexOf(sheet),null));
					break;
				case MODIFY:
					ZSJSONizerVisitor sheetFactory = new ZSJSONizerVisitor(workbook.getLocale(),workbook);
					JSONObject jSheet =new JSONObject(sheetFactory.toJson(sheet).toString());
					modOperationsArray.put(ActionResponse.buildActionArray(138,sheet.getName(),jSheet,workbook.getNamedRanges().indexOf(sheet),null));
					break;
				case DELETE:
					// DELETE has no range object to serialize, so it sends the label, no JSON, -1
					// as position and the current range count.
					delElementsArray.put(ActionResponse.buildActionArray(139,listOperation.getLabel(),null,-1,workbook.getNamedRanges().size()));
				default:
					break;
				}
			}
			// Precedence is GENERATE_LIST (76), then modified (46), then added (45), then deleted
			// (49); key 16 is skipped only when a non-list operation produced nothing, for example
			// a null operation type.
			if(opType == OperationType.GENERATE_LIST) {
				sheetOperations.put(Integer.toString(76), genListOperationsArray);
				}
			else if(!modOperationsArray.isEmpty())
				sheetOperations.put(Integer.toString(46), modOperationsArray);
			else if(!genListOperationsArray.isEmpty())
				sheetOperations.put(Integer.toString(45), genListOperationsArray);
			else if(!delElementsArray.isEmpty())
				sheetOperations.put(Integer.toString(49), delElementsArray);
			if(!sheetOperations.isEmpty())
				response.put(Integer.toString(16), sheetOperations);
		}

	}

	private void putStyleSets() {

		// Up to three sets of string arrays sit under fixed keys; each present set is resolved to
		// style JSON through the workbook and written only when the result is non-empty.
		HashMap<String,Set<String [] > > styleSets =(HashMap<String,Set<String [] > >)  dataSource.getStyleSets();
		if(styleSets!=null) {
			Set<String []> cellStyleSet = styleSets.get("cellStylesKey");
			JSONObject elementsObj = new JSONObject();
			if(cellStyleSet!=null) {
				JSONArray jCellStyles = JSONArray.fromCollection(cellStyleSet);
				JSONObject jCellStylesSet = SheetJsonUtil.getStylesByName(workbook,jCellStyles);
				if(!jCellStylesSet.isEmpty()) {
					elementsObj.put(Integer.toString(80), jCellStylesSet);
					// Key 40 wraps the cell styles under 80.
					response.put(Integer.toString(40), elementsObj);
				}
			}
			Set<String []> columnStyleSet = styleSets.get("columnStylesKey");
			if(columnStyleSet!=null) {
				JSONArray jColumnStyles = JSONArray.fromCollection(columnStyleSet);
				JSONObject jColumnStyleSet = SheetJsonUtil.getColumnStylesByName(workbook,jColumnStyles);
				if(!jColumnStyleSet.isEmpty()) {
					JSONObject columnStyleSetObj = new JSONObject();
					columnStyleSetObj.put(Integer.toString(80), jColumnStyleSet);
					// This replaces any key 59 written earlier by putColumnInfo or putStyleMap;
					// the row branch below does the same for key 58.
					response.put(Integer.toString(59), columnStyleSetObj);
				}
			}
			Set<String []> rowStyleSet = styleSets.get("rowStylesKey");
			if(rowStyleSet!=null) {
				JSONArray jRowStyles = JSONArray.fromCollection(rowStyleSet);
				JSONObject jRowStyleSet = SheetJsonUtil.getCellStylesByName(workbook,jRowStyles);
				if(!jRowStyleSet.isEmpty()) {
					JSONObject rowStyleSetObj = new JSONObject();
					rowStyleSetObj.put(Integer.toString(80), jRowStyleSet);
					response.put(Integer.toString(58), rowStyleSetObj);
				}
			}
		}
	}
	private void putAdditionalFlag() {

		if(dataSource.hasAdditionalFlag())
			response.put(Integer.toString(115),1);
	}
	private void putPivotTables() {

		OperationEntry pivotOp = dataSource.getPivotOperation();
		if(pivotOp!=null) {
			OperationType opType = pivotOp.getOperationType();
			// GENERATE_LIST sends all pivot tables keyed by table name under 29 then 76; a null
			// list writes nothing, and two tables with the same name leave only the later one.
			if(opType!=null && opType == OperationType.GENERATE_LIST) {
				List<PivotTable> pivotTables = workbook.getPivotTables();
				JSONObject jOElements = new JSONObject();
				if(pivotTables!=null) {
					for(PivotTable pivotTable:pivotTables) {
						JSONObject jSheet = SheetJsonUtil.getPivotInfo(pivotTable);
						jOElements.put(pivotTable.tableName(), jSheet);
					}
					JSONObject jElements = new JSONObject();
					jElements.put(Integer.toString(76),jOElements);
					response.put(Integer.toString(29), jElements);
				}
			} else {
				// Other operations name one pivot table, which is looked up in the workbook before
				// the type is checked, so DELETE can report whether it is still present.
				String logId = pivotOp.getName();
				JSONObject elements = new JSONObject();
				PivotTable sheet = workbook.getPivotTable(logId);

				JSONObject jSheet = SheetJsonUtil.getPivotInfo(sheet);

				// ADD, MODIFY and UPDATE send {name: info} under 45, 46 and 265 inside key 29; any
				// other type writes nothing.
				if(opType == OperationType.ADD) {
					JSONObject added = new JSONObject();
					added.put(logId, jSheet);
					elements.put(Integer.toString(45), added);
					response.put(Integer.toString(29), elements);
				}
				else if(opType == OperationType.MODIFY) {
					JSONObject added = new JSONObject();
					added.put(logId, jSheet);
					elements.put(Integer.toString(46), added);
					response.put(Integer.toString(29), elements);
				}
				else if(opType == OperationType.UPDATE) {
					JSONObject added = new JSONObject();
					added.put(logId, jSheet);
					elements.put(Integer.toString(265), added);
					response.put(Integer.toString(29), elements);
				}
				else if(opType == OperationType.DELETE) {
					// 1 when the pivot table no longer exists in the workbook, else 0
					int deleted = 1;
					if(sheet!=null)
						deleted = 0;
					JSONObject removed = new JSONObject();
					removed.put(logId, deleted);
					elements.put(Integer.toString(49), removed);
					response.put(Integer.toString(29), elements);
				}
			}
		}
	}
	private void putLayoutFlag() {
		if(dataSource.hasLayoutFlag())
			response.put(Integer.toString(114),1);
	}
	private void putRowDefaults() {
		if(dataSource.hasRowDefaults()) {
			JSONObject rowDefaultCommand = SheetJsonUtil.getRowStyleMap(workbook);
			JSONObject jRowInfo = new JSONObject();
			jRowInfo.put(Integer.toString(76), rowDefaultCommand);
			response.put(Integer.toString(58), jRowInfo);
		}
	}

	private void putSheetChanges() {

		// Each command becomes a five-slot array [name, id, index, tab color, hidden] with the
		// slots its type needs. All arrays collect in deleteSheet, which is written under a key
		// chosen by the last command. Example: DELETE then RENAME gives {"53": [[label1, name1],
		// [label2, name2]]}, because RENAME overwrites the 49 set by DELETE.
		List<CommandRequest> changes = dataSource.getSheetCommands();
		if(changes != null && !changes.isEmpty()) {

		JSONObject sheets = new JSONObject();
		// Key used when no command type below sets one, such as when only the enabled fallback
		// branch runs.
		String delSheet = Integer.toString(76);
		JSONArray deleteSheet = new JSONArray();
		String moveTabs = null;
		JSONArray moveTabInfos =new JSONArray();
		for(CommandRequest cmd : changes) {
			JSONArray sheet = new JSONArray();
			// Slots 0 and 1 start as label and name; branches below overwrite them where the
			// workbook holds current values.
			sheet.put(0,cmd.getLabel());
			sheet.put(1,cmd.getName());
			if(CommandConstants.OperationType.INSERT == cmd.getOperationType()) {
				// INSERT reads the new sheet from the workbook by name, so the sheet must already
				// be in the workbook when this runs.
				String sheetName = workbook.getSheet(cmd.getName()).getSheetName();
				int index =workbook.indexOfSheet(cmd.getName());
				sheet.put(0,sheetName);
				sheet.put(1,cmd.getName());
				sheet.put(2,index);
				sheet.put(3,workbook.getSheet(cmd.getName()).getTabStyle().getTabColor());
				sheet.put(4,workbook.getSheet(cmd.getName()).isHidden());
				deleteSheet.put(sheet);
				delSheet = Integer.toString(48);
			} else if (CommandConstants.OperationType.PASTE == cmd.getOperationType()) {
				JSONArray sheetNames = cmd.getArguments();
				for(int i=0;i<sheetNames.length();i++) {
					String shNameOrId = sheetNames.getString(i);
					Worksheet shPasted = workbook.getSheet(shNameOrId);
					sheet.put(0,shPasted.getSheetName());
					sheet.put(1,shNameOrId);
					sheet.put(2,shPasted.getIndex());
					sheet.put(3,shPasted.getTabStyle().getTabColor());
					sheet.put(4,shPasted.isHidden());
				}
				deleteSheet.put(sheet);
				delSheet = Integer.toString(48);
			} else if (CommandConstants.OperationType.DELETE == cmd.getOperationType() ) {
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(49);
			} else if (CommandConstants.OperationType.RENAME == cmd.getOperationType() ) {
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(53);
			} else if (CommandConstants.OperationType.MOVE == cmd.getOperationType() ) {
				// MOVE sends the command count as the new position in slot 2.
				sheet.put(2,cmd.getCount());
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(52);
			} else if (CommandConstants.OperationType.SHEET_TABCOLOR == cmd.getOperationType() ) {
				sheet.put(3,cmd.getDescription());
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(54);
			} else if (CommandConstants.OperationType.HIDE == cmd.getOperationType() ) {
				// HIDE and UNHIDE look the sheet up by label and send its sheet id in slot 1 and
				// the command's visibility in slot 4; UNHIDE also sends index and tab color.
				Worksheet hideSheet = workbook.getSheet(cmd.getLabel());
				sheet.put(1,hideSheet.getSheetId());
				sheet.put(4,cmd.isVisible());
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(250);
			} else if (CommandConstants.OperationType.UNHIDE == cmd.getOperationType() ) {
				Worksheet unhideSheet = workbook.getSheet(cmd.getLabel());
				sheet.put(1,unhideSheet.getSheetId());
				sheet.put(2,unhideSheet.getIndex());
				sheet.put(3,unhideSheet.getTabStyle().getTabColor());
				sheet.put(4,cmd.isVisible());
				deleteSheet.put(sheet);
				delSheet  = Integer.toString(251);
			} else if(CommandConstants.OperationType.IMPORT_SHEET_INSERT == cmd.getOperationType()) {
				// IMPORT_SHEET_INSERT nests one array per imported sheet, so its entry in
				// deleteSheet is an array of sheet arrays, not a single sheet array.
				JSONArray sheetNames = cmd.getArguments();
				JSONArray sheets_ = new JSONArray();
				for(int i=0;i<sheetNames.length();i++) {
					sheet = new JSONArray();
					String shNameOrId = sheetNames.getString(i);
					Worksheet shPasted = workbook.getSheet(shNameOrId);
					sheet.put(0,shPasted.getSheetName());
					sheet.put(1,shNameOrId);
					sheet.put(2,shPasted.getIndex());
					sheet.put(3,shPasted.getTabStyle().getTabColor());
					sheet.put(4,shPasted.isHidden());
					sheets_.put(sheet);
				}
				delSheet  = Integer.toString(209);
				deleteSheet.put(sheets_);
			} else if (cmd.isEnabled() ) {
				// Any other enabled command replaces everything collected so far with the full
				// sheet list and keeps the key set by earlier commands, or 76.
				deleteSheet = SheetJsonUtil.getSheetInfos(workbook);
			}
			// Insert-type commands also report their created sheets under 268, one array per
			// command, built from the arguments or, when there are none, from the command name.
			if (CommandConstants.OperationType.INSERT == cmd.getOperationType()||
					CommandConstants.OperationType.IMPORT_SHEET_INSERT == cmd.getOperationType()|| CommandConstants.OperationType.PASTE == cmd.getOperationType()) {
				JSONArray sheetNames =  cmd.getArguments();
				JSONArray sheets_ = new JSONArray();
				if(sheetNames != null && !sheetNames.isEmpty() ) {
					for(int i=0;i<sheetNames.length();i++) {
						sheet = new JSONArray();
						String shNameOrId = sheetNames.getString(i);
						Worksheet shCreated = workbook.getSheet(shNameOrId);
						sheet.put(0,shCreated.getSheetName());
						sheet.put(1,shNameOrId);
						sheet.put(2,shCreated.getIndex());
						sheet.put(3,shCreated.getTabStyle().getTabColor());
						sheet.put(4,shCreated.isHidden());
						sheets_.put(sheet);
					}
				}
				else {
					sheet = new JSONArray();
					Worksheet shCreated = workbook.getSheet(cmd.getName());
					sheet.put(0,shCreated.getSheetName());
					sheet.put(1,cmd.getName());
					sheet.put(2,shCreated.getIndex());
					sheet.put(3,shCreated.getTabStyle().getTabColor());
					sheet.put(4,shCreated.isHidden());
					sheets_.put(sheet);
				}
				moveTabs = Integer.toString(268);
				moveTabInfos.put(sheets_);
			}
		}
		sheets.put(delSheet,deleteSheet);
		if(moveTabs!=null)
			sheets.put(moveTabs,moveTabInfos);
		response.put(Integer.toString(21), sheets);

		}
	}
	private void putStyleMap() {

		Map<String,Map<String,List<String> >> styleMap = dataSource.getStyleMap();
		if(styleMap!=null && !styleMap.isEmpty()) {

			JSONObject jsonStyleMap = new JSONObject();
			// Each present key replaces what earlier methods wrote: cellStyle replaces key 348
			// from putNamedStyles, rowStyle key 58 from putRowDefaults, colStyle key 59 from
			// putColumnInfo; the lists are written as given under 79.
			if(styleMap.containsKey("cellStyle")) {
				jsonStyleMap.put(Integer.toString(79), styleMap.get("cellStyle"));
				response.put(Integer.toString(348), jsonStyleMap);
			}
			if(styleMap.containsKey("rowStyle")) {
				JSONObject rowDefaultCommand = new JSONObject();
				rowDefaultCommand.put(Integer.toString(79), styleMap.get("rowStyle"));
				response.put(Integer.toString(58), rowDefaultCommand);
			}
			if(styleMap.containsKey("colStyle")) {
				JSONObject columnDefaultCommand = new JSONObject();
				columnDefaultCommand.put(Integer.toString(79), styleMap.get("colStyle"));
				response.put(Integer.toString(59), columnDefaultCommand);
			}
		}
	}
	private void resetData() {
		// Runs after putViewOptions and before putNamedStyles, so every getter used by the later
		// put methods reads the data source after reset().
		dataSource.reset();
	}
	private void putExtraData() {
		NameHolder extraData = dataSource.getNameHolder();
		if(extraData!=null) {
			JSONObject jNames = new JSONObject();
			// Only the holder's name is sent, under 132 inside key 118.
			jNames.put(Integer.toString(132), extraData.getName());
			response.put(Integer.toString(118), jNames);
		}
	}

	@Override
	public Object create() {
		putEnabledFlag();
		putExtraData();
		putLayoutFlag();
		putSheetSettings();
		putRowDefaults();
		putColumnInfo();
		putViewOptions();
		resetData();
		putNamedStyles();
		putSheetChanges();
		putStyleMap();
		putTabInfo();
		putStyleSets();
		putSelection();
		putFormOperations();
		putPivotTables();
		putAdditionalFlag();
		putSheetOperations();
		putUnusedI();
		putUnusedM();
		putUnusedG();
		putUnusedF();

		JSONObject root = new JSONObject();
		root.put(Integer.toString(23), response);
		root.put(Integer.toString(43), true);
		return response;
	}
}
