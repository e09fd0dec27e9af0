/*
 * Most write methods copy the incoming items into a new list that keeps only the names Constraints
 * accepts, using isValidName in most methods and isAllowed in some, and store that list in the
 * shared context. Three calls keep state in fields instead: writeAggregatedCells fills cells and
 * cellList, writeRangeInfo keeps ranges, and writeFaultySheets keeps sheetNames and
 * currentSheetIncluded. writeCellResponse, writeDataCleaning and writeSparklineInfo read those
 * fields, so they must come after the three. cellList, the cells set and the sparkline group list
 * stay the caller's own objects and are changed in place.
 */
package app.sheet.response;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ReEvaluate;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.response.creator.ResponseCreator;
import com.adventnet.zoho.websheet.model.response.data.CellResponse;
import com.adventnet.zoho.websheet.model.response.data.ChartData2;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest2;
import com.adventnet.zoho.websheet.model.response.data.Constraints;
import com.adventnet.zoho.websheet.model.response.data.OperationRequest;
import com.adventnet.zoho.websheet.model.response.data.RangeInfo;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.response.data.ViewPortCellResponse;
import com.adventnet.zoho.websheet.model.response.generators.heritor.ConstraintResponseGenerator;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.zoho.sheet.util.FilterBean;

import app.command.CommandContext;
import app.command2.CellRangeCommand;
import app.command2.CommandOperation;
import app.command2.NamedOperation;
import app.command2.SheetJsonUtil;
import app.response.SheetResponseBuilder;
import app.sheet.CellRange;
import app.sheet.SheetChanges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Passes each kind of sheet change through Constraints before storing it in a CommandContext. The
 * ResponseCreator shares that context, so generate reflects whatever the write methods stored
 * last.
 */
@SuppressWarnings({ "unchecked", "rawtypes", "ConstantConditions", "unused", "StatementWithEmptyBody", "CollectionAddAllCanBeReplacedWithConstructor" })
public class ConstraintResponseBuilder implements ConstraintResponseGenerator {

	// Used only to record sparkline sources that fail to resolve or intersect.
	private static final Logger logger = Logger.getLogger( ConstraintResponseBuilder.class.getName() );

	// Read only by the constructor, which hands it on to the SheetResponseBuilder.
	WorkbookContainer container;
	JSONObject json = new JSONObject();
	// Every changed cell gathered by writeAggregatedCells. filterCellsByRanges later removes the
	// cells that lie inside ranges and adds the cellList cells into this same set.
	HashSet cells;
	// Set to true by writeFaultySheets when the current sheet's name was in the sheet set; nothing
	// in this class sets it back to false.
	boolean currentSheetIncluded;
	ArrayList ranges;
	Workbook workbook;
	Constraints constraints;
	// The selected sheet's changes as passed to writeAggregatedCells, held by reference, so range
	// filtering removes entries from the caller's list.
	List cellList;
	// Created in the constructor and passed to the SheetResponseBuilder, so both hold the same
	// instance.
	CommandContext responseDispatcher;
	ResponseCreator responseCreator;
	// Sheet names from writeFaultySheets with the current sheet removed; buildCellResponse passes
	// them into the ViewPortCellResponse.
	HashSet sheetNames;

    public  ConstraintResponseBuilder( WorkbookContainer container, Workbook workbook, Constraints constraints ) {
		this.workbook = workbook;
		this.constraints = constraints;
		this.container = container;
		this.responseDispatcher = new CommandContext();
		this.responseCreator = new SheetResponseBuilder( container, workbook, this.responseDispatcher );
	}

	// Must run after writeAggregatedCells, writeRangeInfo and writeFaultySheets, because it reads cells,
	// cellList, ranges and sheetNames. The filtering step removes entries from cells and cellList
	// in place.
	private CellResponse buildCellResponse() {
		// allCells is the cells set itself after filtering and merging, or cellList cast to a set
		// when cells is null.
		HashSet allCells = filterCellsByRanges();
		return new ViewPortCellResponse( workbook, ranges, cellList, allCells, constraints, sheetNames, currentSheetIncluded );
	}

    // Maps each sheet key to a list of Long position keys for the cells that
    // constraints.isEditable accepts. Other cells are left out, and a null or empty cells field
    // gives an empty map.
    private HashMap groupCellKeysBySheet() {

		HashMap cellKeysBySheet = new HashMap();
		if ( cells == null || cells.isEmpty() ) {
			return cellKeysBySheet;
		}

		Iterator cellIterator = cells.iterator();
        while ( cellIterator.hasNext() ) {
			Cell cell = (Cell) cellIterator.next();
			// Example key: row 3, column 5 gives 3 * 256 + 5 = 773, computed in int before it is
			// boxed as a Long.
			if ( constraints.isEditable( cell ) ) {
				String sheetKey = cell.getRow().getSheet().getSheetKey();
				List cellKeys;
				// The first editable cell on a sheet starts that sheet's list. The put below
				// stores the new list, and for later cells it stores the same list again.
				if ( cellKeysBySheet.containsKey( sheetKey ) ) {
					cellKeys = (List) cellKeysBySheet.get( sheetKey );
				} else {
					cellKeys = new ArrayList();
				}

				// key = row * 256 + column
				cellKeys.add( new Long( cell.getRowIndex() * 256 + cell.getColumnIndex() ) );
				cellKeysBySheet.put( sheetKey, cellKeys );
			}
		}

		return cellKeysBySheet;
	}

    // All four bounds are inclusive, so a range with rows 2 to 4 contains a cell on row 4. The
    // range name is compared with the sheet's name, not its sheet key.
    private boolean isCellInRange( CellRangeCommand range, Cell cell ) {
		int rowIndex = cell.getRowIndex();
		int colIndex = cell.getColumnIndex();
		return range.getName().equals( cell.getRow().getSheet().getName() ) && range.getStartRow() <= rowIndex && range.getEndRow() >= rowIndex && range.getStartColumn() <= colIndex && range.getEndColumn() >= colIndex;
	}

	// Adds each cell of cellList into cellSet and returns that same set, so the cells field grows
	// in place; duplicates collapse by the cells' equals. When cellSet is null, cellList is
	// returned cast to HashSet, so it must then be a HashSet or null.
	private HashSet mergeCells( HashSet cellSet, List cellList ) {

		if ( cellSet == null ) {
			return (HashSet) cellList;
		}

		if ( cellList != null ) {
            for ( Object aCellList : cellList ) {
                Cell cell = (Cell) aCellList;
                cellSet.add( cell );
            }
		}

		return cellSet;
	}

    // Drops from both cells and cellList every cell that lies in any of ranges, then merges the
    // two. ranges must be set whenever either collection has entries, since it is iterated without
    // a null check.
    private HashSet filterCellsByRanges() {
		if ( cells != null ) {
            for ( Iterator cellIterator = cells.iterator(); cellIterator.hasNext(); ) {
                Cell cell = (Cell) cellIterator.next();
                for ( Object range1 : ranges ) {
                    CellRangeCommand range = (CellRangeCommand) range1;
                    if ( isCellInRange( range, cell ) ) {
                        // Removing through the iterator keeps the loop valid while the collection
                        // shrinks. The break moves on to the next cell, so a cell covered by two
                        // ranges is removed once.
                        cellIterator.remove();
                        break;
                    }
                }
            }
		}

		if ( cellList != null ) {
            for ( Iterator cellIterator = cellList.iterator(); cellIterator.hasNext(); ) {
                Cell cell = (Cell) cellIterator.next();
                for ( Object range1 : ranges ) {
                    CellRangeCommand range = (CellRangeCommand) range1;
                    if ( isCellInRange( range, cell ) ) {
                        cellIterator.remove();
                        break;
                    }
                }
            }
		}

		return mergeCells( cells, cellList );
	}

    // Stores the valid ranges through setRanges and leaves the ranges field from writeRangeInfo
    // alone. A null list throws; an empty list stores an empty list and replaces anything set
    // before.
    @Override
    public void writeRowHeaders( List ranges ) {
		List filteredRanges = new ArrayList();
		Iterator rangeIterator = ranges.iterator();
		while ( rangeIterator.hasNext() ) {
			CellRangeCommand range = (CellRangeCommand) rangeIterator.next();
			if ( constraints.isValidName( range.getName() ) ) {
				filteredRanges.add( range );
			}
		}
		responseDispatcher.setRanges( filteredRanges );
	}

    @Override
    public void writeRangeInfo(ArrayList ranges ) {
		// Keeps the list itself, not a copy. buildCellResponse, writeDataCleaning and writeSparklineInfo
		// read it later.
		this.ranges = ranges;
	}

    // Same name filter as writeRowHeaders; the result is stored as formulas.
    @Override
    public void writeArrayFormulas(List formulas ) {
		List filtered = new ArrayList();
		Iterator formulaIterator = formulas.iterator();
		while ( formulaIterator.hasNext() ) {
			CellRangeCommand formula = (CellRangeCommand) formulaIterator.next();
			if ( constraints.isValidName( formula.getName() ) ) {
				filtered.add( formula );
			}
		}
		responseDispatcher.setFormulas( filtered );
	}

    @Override
    public Object generate() {
		return responseCreator.create();
	}

    // Filters by isValidName and stores the result as links in the context.
    @Override
    public void writeColumnHeaders(List links ) {
		List filteredLinks = new ArrayList();
		Iterator linkIterator = links.iterator();
		while ( linkIterator.hasNext() ) {
			CellRangeCommand link = (CellRangeCommand) linkIterator.next();
			if ( constraints.isValidName( link.getName() ) ) {
				filteredLinks.add( link );
			}
		}
		responseDispatcher.setLinks( filteredLinks );
	}

    // A null or empty list returns before the context is touched, so images stored by an earlier
    // call stay in place.
    @Override
    public void writeChartInfo(List images ) {
		if ( images == null || images.isEmpty() ) {
			return;
		}

		List filteredImages = new ArrayList();
		Iterator imageIterator = images.iterator();
		while ( imageIterator.hasNext() ) {
			ChartData2 image = (ChartData2) imageIterator.next();
			if ( constraints.isValidName( image.getName() ) ) {
				filteredImages.add( image );
			}
		}

		responseDispatcher.setImages( filteredImages );
	}

    // Rebuilds the operation with every field copied except its ranges. The new ranges are the
    // allowed cells, each turned into a one-cell CellRangeCommand on its own sheet key, plus the
    // allowed ranges for modifications or range updates.
    @Override
    public void writeDataCleaning(CommandRequest2 operation ) {
		List filteredRanges = new ArrayList();
		if ( cellList != null ) {
			Iterator cellIterator = cellList.iterator();
			while ( cellIterator.hasNext() ) {
				Cell cell = (Cell) cellIterator.next();
				String sheetKey = cell.getRow().getSheet().getSheetKey();
				if ( constraints.isAllowed( sheetKey ) ) {
					filteredRanges.add( new CellRangeCommand( sheetKey, cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex() ) );
				}
			}
		}

		// If writeCellResponse ran first, cells already holds the cellList cells, so those cells
		// appear twice in the result.
		if ( cells != null ) {
			Iterator cellIterator = cells.iterator();
			while ( cellIterator.hasNext() ) {
				Cell cell = (Cell) cellIterator.next();
				String sheetKey = cell.getRow().getSheet().getSheetKey();
				if ( constraints.isAllowed( sheetKey ) ) {
					filteredRanges.add( new CellRangeCommand( sheetKey, cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex() ) );
				}
			}
		}

		// Whole ranges go in only for MODIFY operations or range updates; otherwise only the
		// single cells are sent.
		if ( ranges != null && (operation.getOperationType() == CommandConstants.OperationType.MODIFY || operation.isRangeUpdate()) ) {
			Iterator rangeIterator = ranges.iterator();
			while ( rangeIterator.hasNext() ) {
				CellRangeCommand range = (CellRangeCommand) rangeIterator.next();
				String sheetKey = range.getName();
				if ( constraints.isAllowed( sheetKey ) ) {
					filteredRanges.add( range );
				}
			}
		}

		CommandRequest2 filteredOperation = new CommandRequest2( operation.getOperationType(), filteredRanges, operation.getTarget(), operation.getValue(), operation.getDetails(), operation.isRangeUpdate(), operation.getSource() );
		this.responseDispatcher.setOperation( filteredOperation );
	}

    // Stored unfiltered as the deleted items.
    @Override
	public void writeSheetZoom(List deletedItems ) {
		this.responseDispatcher.setDeletedItems( deletedItems );
	}

    // Slicer names are checked with isAllowed. A null or empty list leaves the slicers from an
    // earlier call in the context.
    @Override
    public void writeButtonInfo(List slicers ) {
		if ( slicers == null || slicers.isEmpty() ) {
			return;
		}

		List filteredSlicers = new ArrayList();
		Iterator iterator = slicers.iterator();
		while ( iterator.hasNext() ) {
			CommandRequest slicer = (CommandRequest) iterator.next();
			if ( constraints.isAllowed( slicer.getName() ) ) {
				filteredSlicers.add( slicer );
			}
		}

		responseDispatcher.setSlicers( filteredSlicers );
	}

    // When the name fails, nothing is stored and any earlier cell range stays in the context.
    @Override
    public void writeFormRanges(CellRangeCommand range ) {
		if ( this.constraints.isValidName( range.getName() ) ) {
			this.responseDispatcher.setCellRange( range );
		}
	}

    // Filtered like writeRowHeaders and stored as cell formats.
    @Override
    public void writeHiddenColumns(List cellFormats ) {
		List filteredCellFormats = new ArrayList();
		Iterator iterator = cellFormats.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand cellFormat = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( cellFormat.getName() ) ) {
				filteredCellFormats.add( cellFormat );
			}
		}

		responseDispatcher.setCellFormats( filteredCellFormats );
	}

    // Builds a viewport response straight from the workbook rather than from the cell fields, so
    // it needs none of the earlier write calls.
    @Override
    public void writeFetchData(String sheetName, JSONArray filterJson, boolean fullFilter ) {
		ViewPortCellResponse cellResponse = null;
		if ( fullFilter ) {
			cellResponse = new ViewPortCellResponse( workbook, sheetName, filterJson, constraints );
		} else {
			// A partial fetch reads four ints in this order: [10, 40, 0, 12] gives rows 10 to 40
			// and columns 0 to 12.
			int startRow = filterJson.getInt( 0 );
			int endRow = filterJson.getInt( 1 );
			int startColumn = filterJson.getInt( 2 );
			int endColumn = filterJson.getInt( 3 );
			cellResponse = new ViewPortCellResponse( workbook, sheetName, startRow, endRow, startColumn, endColumn, constraints );
		}
		this.responseDispatcher.setCellResponse( cellResponse );
		this.responseDispatcher.setMaxCount( constraints.getMaxCount() );
	}

    // Prunes the sparkline groups of sheets that are not allowed, gathers the allowed ranges and
    // the sparkline source ranges that constraints restrict, and stores all of it as new
    // ResponseOptions with the incoming flags.
    @Override
    public void writeSparklineInfo(ResponseOptions options ) {
		// This is the options' own list. Removals below change it in place, and the same list goes
		// out at the end.
		List responseSparklineGroups= options.getNames();
		Set removedSheetNamesFromSparkline = new HashSet();
		CommandConstants.OperationType operationType = options.getOperationType();
		String sheetName = options.getTitle();
		// getSheetByRef must find this sheet whenever cellList, cells or ranges has entries,
		// because worksheet is dereferenced in those loops.
		Worksheet worksheet = workbook.getSheetByRef( sheetName );
		List headers = options.getHeaders();
		List excludedRangesDueToDependency = new ArrayList();
		if ( responseSparklineGroups != null && !responseSparklineGroups.isEmpty() ) {
			Iterator responseSparklineGroupsIterator = responseSparklineGroups.iterator();
			while ( responseSparklineGroupsIterator.hasNext() ) {
				SparklinesGroup responseSparklineGroup = (SparklinesGroup) responseSparklineGroupsIterator.next();
				List trimmedSparklineSources = responseSparklineGroup.getSparklines();
				// A group is kept or dropped as a whole according to the sheet of its first
				// source; a group without sparklines is kept.
				if ( !trimmedSparklineSources.isEmpty() ) {
					Range2 range = ((SparklinesGroup.SparklineSource) trimmedSparklineSources.get( 0 )).getRange();
					if ( constraints != null && !constraints.isAllowed( range.getSheet().getSheetKey() ) ) {
						// Adds the object that getSheet returns, not a name string.
						removedSheetNamesFromSparkline.add( ((SparklinesGroup.SparklineSource) responseSparklineGroup.getSparklines().get( 0 )).getRange().getSheet() );
						responseSparklineGroupsIterator.remove();
					}
				}
			}
		}
		// Collect the updated cells as single-cell ranges
		List updatedCellRanges = new ArrayList();
		// Every updated cell is tagged with the options' sheet key, whatever sheet the cell itself
		// belongs to.
		if ( cellList != null && !cellList.isEmpty() ) {
			Iterator cellListIterator = cellList.iterator();
			while ( cellListIterator.hasNext() ) {
				Cell updatedRangesFromLiveCache = (Cell) cellListIterator.next();
				updatedCellRanges.add( new CellRange( worksheet.getSheetKey(), updatedRangesFromLiveCache.getRowIndex(), updatedRangesFromLiveCache.getColumnIndex(), updatedRangesFromLiveCache.getRowIndex(), updatedRangesFromLiveCache.getColumnIndex() ) );
			}
		}

		if ( cells != null && !cells.isEmpty() ) {
			Iterator cellsIterator = cells.iterator();
			while ( cellsIterator.hasNext() ) {
				Cell updatedRangesFromHashSet = (Cell) cellsIterator.next();
				updatedCellRanges.add( new CellRange( worksheet.getSheetKey(), updatedRangesFromHashSet.getRowIndex(), updatedRangesFromHashSet.getColumnIndex(), updatedRangesFromHashSet.getRowIndex(), updatedRangesFromHashSet.getColumnIndex() ) );
			}
		}

		ArrayList editableRanges = new ArrayList();
		if ( ranges != null && !ranges.isEmpty() ) {
			Iterator rangesIterator = ranges.iterator();
			while ( rangesIterator.hasNext() ) {
				CellRangeCommand next = (CellRangeCommand) rangesIterator.next();
				// The allowed check only decides what goes into editableRanges; the sparkline scan
				// below runs for every range either way.
				if ( this.constraints.isAllowed( next.getName() ) ) {
					editableRanges.add( next );
				}
				CellRange rangeOfSheet = new CellRange( next.getName(), next.getStartRow(), next.getStartColumn(), next.getEndRow(), next.getEndColumn() );
				Iterator sparklinesGroupIterator = worksheet.getSparklineGroups().iterator();
				while ( sparklinesGroupIterator.hasNext() ) {
					SparklinesGroup currentSparklineGroup = (SparklinesGroup) sparklinesGroupIterator.next();
					List sparklineSources = currentSparklineGroup.getSparklines();
					Iterator sparklinesGroupSparklineSourcesIterator = sparklineSources.iterator();
					while ( sparklinesGroupSparklineSourcesIterator.hasNext() ) {
						SparklinesGroup.SparklineSource range = (SparklinesGroup.SparklineSource) sparklinesGroupSparklineSourcesIterator.next();
						CellRange parsedSourceRange = null;
						// A source that resolves to null is skipped. One that throws while
						// resolving or intersecting is logged at INFO and also adds nothing.
						try {
							Range2 rangeFromTrimmedExpression = range.resolveSourceRange();
							if ( rangeFromTrimmedExpression == null ) {
								continue;
							}
							parsedSourceRange = RangeUtil.intersectRanges( rangeOfSheet, rangeFromTrimmedExpression.toReference() );
						} catch (Exception e) {
							logger.log( Level.INFO, "Error in creating sparkline source range from expression ::: " + e );
						}

						if ( parsedSourceRange != null ) {
							SparklinesGroup.SparklineOrientation orientation = range.getOrientation();
							int firstColumn = parsedSourceRange.getFirstCol();
							int firstRow = parsedSourceRange.getFirstRow();
							int lastColumn = parsedSourceRange.getLastCol();
							int lastRow = parsedSourceRange.getLastRow();
							// Walks the intersection one cell at a time, stepping the column for
							// HORIZONTAL and the row otherwise, while the other index stays at its
							// first value. Example: row 2, columns 3 to 5, HORIZONTAL adds three
							// entries and stops once the column passes 5.
							while ( firstColumn <= lastColumn && firstRow <= lastRow ) {
								updatedCellRanges.add( new CellRange( parsedSourceRange.getSheetName(), firstColumn, firstRow, firstColumn, firstRow ) );
								if ( orientation == SparklinesGroup.SparklineOrientation.HORIZONTAL ) {
									firstColumn++;
								} else {
									firstRow++;
								}
							}
						}
					}
				}
			}
		}
		// Keep the sparkline source ranges of updated cells that the constraints restrict
		for ( Iterator iterator = updatedCellRanges.iterator(); iterator.hasNext(); ) {
			CellRange updatedRange = (CellRange) iterator.next();
			Iterator sparklineGroupIterator = worksheet.getSparklineGroups().iterator();
			while ( sparklineGroupIterator.hasNext() ) {
				SparklinesGroup sparklineGroup = (SparklinesGroup) sparklineGroupIterator.next();
				// Each updated range is rebuilt on the options' sheet key before its sparkline
				// sources are looked up.
				List parsedSourceRanges = WorkbookActionUtil.getSparklineSourceRanges( sparklineGroup, new CellRange( worksheet.getSheetKey(), updatedRange.getFirstCol(), updatedRange.getFirstRow(), updatedRange.getLastCol(), updatedRange.getLastRow() ) );
				if ( !parsedSourceRanges.isEmpty() ) {
					Iterator resolvedSourceRangeIterator = parsedSourceRanges.iterator();
					while ( resolvedSourceRangeIterator.hasNext() ) {
						CellRange resolvedSourceRange = (CellRange) resolvedSourceRangeIterator.next();
						if ( this.constraints.isRestricted( new CellRangeCommand( resolvedSourceRange.getSheetName(), resolvedSourceRange.getFirstCol(), resolvedSourceRange.getFirstRow(), resolvedSourceRange.getLastCol(), resolvedSourceRange.getLastRow() ) ) ) {
							excludedRangesDueToDependency.add( resolvedSourceRange );
						}
					}
				}
			}
		}
		// Headers, title, operation type and the header, footer and total flags are carried over
		// from the incoming options unchanged.
		ResponseOptions outgoingOptions = new ResponseOptions( responseSparklineGroups, removedSheetNamesFromSparkline, headers, editableRanges, sheetName, excludedRangesDueToDependency, operationType, options.isUseHeader(), options.isUseFooter(), options.isUseTotal() );
		responseDispatcher.setSparklineOptions( outgoingOptions );
	}

    // Filtered like the others and stored as borders.
    @Override
    public void writeConditionalFormatRanges(List borders ) {
		List filteredBorders = new ArrayList();
		Iterator iterator = borders.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand border = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( border.getName() ) ) {
				filteredBorders.add( border );
			}
		}
		responseDispatcher.setBorders( filteredBorders );
	}

    @Override
    public void writeMaxUsedCells(CellRangeCommand cellRange ) {
		// This uses isAllowed, while writeFormRanges checks the same kind of name with isValidName.
		if ( constraints.isAllowed( cellRange.getName() ) ) {
			responseDispatcher.setAllowedCellRange( cellRange );
		}
	}

    @Override
    public void writeDataValidationRanges(List validations ) {
        List filteredValidations = new ArrayList();
		Iterator iterator = validations.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand validation = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( validation.getName() ) ) {
				filteredValidations.add( validation );
			}
		}
		responseDispatcher.setValidations( filteredValidations );
	}

    // The items here are NamedOperation entries; the valid ones are stored as conditions.
    @Override
    public void writeHideGrid(List formatData ) {
		List filteredConditions = new ArrayList();
		Iterator iterator = formatData.iterator();
		while ( iterator.hasNext() ) {
			NamedOperation formatDatum = (NamedOperation) iterator.next();
			if ( constraints.isValidName( formatDatum.getName() ) ) {
				filteredConditions.add( formatDatum );
			}
		}

		responseDispatcher.setConditions( filteredConditions );
	}

	// With null constraints, or a sheet name that fails, nothing is stored.
	@Override
	public void writeFilterDetails(String sheetName, FilterBean filterBean ) {
		if ( constraints != null && constraints.isValidName( sheetName ) ) {
			responseDispatcher.setFilter( sheetName, filterBean );
		}
	}

    // Filtered by name and stored as comments.
    @Override
    public void writeColumnLevelFormats(List formatData ) {
		List filteredComments = new ArrayList();
		Iterator iterator = formatData.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand formatDatum = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( formatDatum.getName() ) ) {
				filteredComments.add( formatDatum );
			}
		}
		responseDispatcher.setComments( filteredComments );
	}

    // Filtered by name and stored as notes.
    @Override
    public void writeInsertDeleteCells(List notes ) {
		List filteredNotes = new ArrayList();
		Iterator iterator = notes.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand note = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( note.getName() ) ) {
				filteredNotes.add( note );
			}
		}
		responseDispatcher.setNotes( filteredNotes );
	}

    // Filtered by name and stored as hyperlinks.
    @Override
    public void writeHiddenRows(List hyperlinks ) {
		List filteredHyperlinks = new ArrayList();
		Iterator iterator = hyperlinks.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand hyperlink = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( hyperlink.getName() ) ) {
				filteredHyperlinks.add( hyperlink );
			}
		}
		responseDispatcher.setHyperlinks( filteredHyperlinks );
	}

    @Override
    public void writeMergeCells(List mergeRanges ) {
		List filteredMergeRanges = new ArrayList();
		Iterator iterator = mergeRanges.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand mergeRange = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( mergeRange.getName() ) ) {
				filteredMergeRanges.add( mergeRange );
			}
		}
		responseDispatcher.setMerges( filteredMergeRanges );
	}

    // Items are CommandOperation entries; the valid ones are stored as tables.
    @Override
    public void writeFreezePanes(List commands ) {
		List filteredCommands = new ArrayList();
		Iterator iterator = commands.iterator();
		while ( iterator.hasNext() ) {
			CommandOperation command = (CommandOperation) iterator.next();
			if ( constraints.isValidName( command.getName() ) ) {
				filteredCommands.add( command );
			}
		}
		responseDispatcher.setTables( filteredCommands );
	}

    // buildCellResponse must run before groupCellKeysBySheet. It removes the cells inside ranges
    // and adds the cellList cells into cells, so the cell keys cover that merged, filtered set,
    // narrowed further to editable cells.
    @Override
    public void writeCellResponse() {
		CellResponse cellResponse = buildCellResponse();
		responseDispatcher.setCellResponse( cellResponse );
		HashMap cellKeys = groupCellKeysBySheet();
		responseDispatcher.setCellKeys( cellKeys );
		this.responseDispatcher.setMaxCount( this.constraints.getMaxCount() );
	}

    // For each sheet key, keeps the parts of its ranges that fall in the sheet's data ranges, and
    // separately the parts that fall in the data ranges left after subtracting each dom range. The
    // two results are stored as format ranges and editable format ranges; keys with empty lists
    // are skipped.
    @Override
    public void writeAppliedConditionalCellStyles(Map ranges ) {
		Map rangesMap = new HashMap();
		Map editableRangesMap = new HashMap();

		if ( ranges != null && !ranges.isEmpty() ) {
			Iterator iterator = ranges.keySet().iterator();
			while ( iterator.hasNext() ) {
				String key = (String) iterator.next();
				List cellRangesList = (List) ranges.get( key );
				if ( cellRangesList.isEmpty() ) {
					continue;
				}

				// The first entry's operation type alone decides which branch the whole list
				// takes.
				CellRangeCommand cellRange = (CellRangeCommand) cellRangesList.get( 0 );

				/*
				as per constraints , cf cannot exist partially, if in range , it is considered as whole in whole out.
				*/
				if ( cellRange.getOperationType() == CommandConstants.OperationType.APPLIED_CONDITIONAL_FORMATS ) {
					// On a match the whole list is stored and the loop breaks, so keys after this
					// one are never looked at, and the map is set again after the loop. If the
					// name fails, this key is dropped and the loop goes on.
					if ( constraints.isValidName( cellRange.getName() ) ) {
						rangesMap.put( key, cellRangesList );
						this.responseDispatcher.setFormatRanges( rangesMap );
						break;
					}
				} else {
					List filteredRanges = new ArrayList();
					List editableRanges = new ArrayList();
					// limits stays null when the sheet is not allowed, and subtractRange below
					// then receives that null.
					List limits = null;
					// Keys that are not allowed get no filteredRanges entry.
					if ( constraints.isAllowed( key ) ) {
						limits = constraints.getLimits().getDataRanges( key );
						if ( limits != null ) {
							Iterator limitIterator = limits.iterator();
							while ( limitIterator.hasNext() ) {
								RangeInfo limit = (RangeInfo) limitIterator.next();
								Iterator rangeIterator = cellRangesList.iterator();
								while ( rangeIterator.hasNext() ) {
									CellRangeCommand fromRange = (CellRangeCommand) rangeIterator.next();
									CellRange rangeAsUsualFromSelection = new CellRange( key, fromRange.getStartRow(), fromRange.getStartColumn(), fromRange.getEndRow(), fromRange.getEndColumn() );
									CellRange allowedRangeFromSelection = new CellRange( key, limit.getStartRow(), limit.getStartCol(), limit.getEndRow(), limit.getEndCol() );
									CellRange range = RangeUtil.intersectRanges( rangeAsUsualFromSelection, allowedRangeFromSelection );
									if ( range != null ) {
										CellRangeCommand rangeCommand = new CellRangeCommand( key, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow(), fromRange.getOperationType() );
										// Each piece keeps the operation type of the range it was
										// cut from.
										SheetJsonUtil.addMergedRange( rangeCommand, filteredRanges );
									}
								}
							}
						}
					}
					// Dom ranges are read for every key, allowed or not.
					List restrictedLimits = constraints.getLimits().getDomRanges( key );
					if ( restrictedLimits != null ) {
						Iterator limitIterator = restrictedLimits.iterator();
						while ( limitIterator.hasNext() ) {
							RangeInfo limit = (RangeInfo) limitIterator.next();
							// subtractRange runs once per dom range against the data ranges, and
							// each leftover piece is intersected with every range in the list.
							ArrayList<RangeInfo> restrictedRanges = constraints.getLimits().subtractRange( (ArrayList) limits, limit );
							Iterator rangesIterator = restrictedRanges.iterator();
							while ( rangesIterator.hasNext() ) {
								RangeInfo restrictedRange = (RangeInfo) rangesIterator.next();
								Iterator cellRangeCommandIterator = cellRangesList.iterator();
								while ( cellRangeCommandIterator.hasNext() ) {
									CellRangeCommand restrictedFromSelection = (CellRangeCommand) cellRangeCommandIterator.next();
									CellRange rangeAsUsualFromSelection = new CellRange( key, restrictedFromSelection.getStartRow(), restrictedFromSelection.getStartColumn(), restrictedFromSelection.getEndRow(), restrictedFromSelection.getEndColumn() );
									CellRange restrictedRangeFromSelection = new CellRange( key, restrictedRange.getStartRow(), restrictedRange.getStartCol(), restrictedRange.getEndRow(), restrictedRange.getEndCol() );
									CellRange range = RangeUtil.intersectRanges( rangeAsUsualFromSelection, restrictedRangeFromSelection );
									if ( range != null ) {
										// These pieces take the first entry's operation type, not
										// that of their own range.
										CellRangeCommand rc = new CellRangeCommand( key, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow(), cellRange.getOperationType() );
										SheetJsonUtil.addMergedRange( rc, editableRanges );
									}
								}
							}
						}
					}
					// Only non-empty results are stored, so a key whose ranges all fall outside is
					// absent from both maps.
					if ( !filteredRanges.isEmpty() ) {
						rangesMap.put( key, filteredRanges );
					}
					if ( !editableRanges.isEmpty() ) {
						editableRangesMap.put( key, editableRanges );
					}
				}
			}
		}
		this.responseDispatcher.setFormatRanges( rangesMap );
		this.responseDispatcher.setEditableFormatRanges( editableRangesMap );
	}


    // Filtered by name and stored as shapes.
    @Override
    public void writeCheckBoxes(List shapes ) {
		List filteredShapes = new ArrayList();
		Iterator iterator = shapes.iterator();
		while ( iterator.hasNext() ) {
			CellRangeCommand shape = (CellRangeCommand) iterator.next();
			if ( constraints.isValidName( shape.getName() ) ) {
				filteredShapes.add( shape );
			}
		}

		responseDispatcher.setShapes( filteredShapes );
	}

	// A null or empty list returns early, so the text boxes from an earlier call stay in the
	// context.
	@Override
	public void writeImageInfo(List textBoxes) {
		if ( textBoxes == null || textBoxes.isEmpty() ) {
			return;
		}

		List filteredTextBoxes = new ArrayList();
		Iterator iterator = textBoxes.iterator();
		while ( iterator.hasNext() ) {
			OperationRequest textBoxRequest = (OperationRequest) iterator.next();
			if ( constraints.isValidName( textBoxRequest.getName() ) ) {
				filteredTextBoxes.add( textBoxRequest );
			}
		}

		responseDispatcher.setTextBoxes( filteredTextBoxes );
	}

	// Stored as given, with no constraint check.
	@Override
	public void writeSheetViews(List rangesToClear) {
		this.responseDispatcher.setClearedRanges( rangesToClear );
	}

	// Builds one set of every cell to report. It adds the re-evaluated formulas of each selected
	// range, the pending or changed cells from the edit state, and all formulas when a touched
	// filter applies. The set passed in is extended in place and kept as cells, and
	// selectedSheetChanges is kept as cellList.
	@Override
	public void writeAggregatedCells( String selectedSheetName, List selectedSheetChanges, HashSet allChanges, ArrayList selectedRanges, FilterBean filterJson, SheetChanges editState, boolean isSheetInCurrentView ) {

		String currentSheetName = constraints.getLimits().getSheetName();
		Worksheet currentSheet = workbook.getSheetByRef( currentSheetName );

		this.cellList = selectedSheetChanges;

		if ( allChanges == null ) {
			allChanges = new HashSet();
		}

		if ( selectedRanges != null && !selectedRanges.isEmpty() ) {
			for ( Iterator iterator = selectedRanges.iterator(); iterator.hasNext(); ) {
				CellRangeCommand range = (CellRangeCommand) iterator.next();
				Worksheet sheet = workbook.getSheetByRef( range.getName() );
				// A range that names a missing sheet is skipped.
				if ( sheet != null ) {
					List reEvaluatedFormulas = ReEvaluate.reEvaluate( Arrays.asList(new Range2( sheet, range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn() )), Collections.EMPTY_LIST, isSheetInCurrentView );
					allChanges.addAll( reEvaluatedFormulas );
				}
			}
		}

		// add the current sheet's pending cells, otherwise the changed cells of the edit state
		if ( editState != null ) {
			// Boolean.TRUE.equals treats a null flag as false. When the current sheet cannot be
			// found, the changed cells are used even if the flag is set.
			if ( Boolean.TRUE.equals( editState.getPendingFlag() ) && currentSheet != null ) {
				allChanges.addAll( currentSheet.getPendingCells() );
			} else {
				allChanges.addAll( editState.getChangedCells() );
			}
		}

		Worksheet selectedSheet = workbook.getSheetByRef( selectedSheetName );

		// a filter with touched criteria includes all formulas
		if ( filterJson != null && selectedSheet != null ) {
			// selectedSheet is only checked to exist; the formulas added come from the whole
			// workbook.
			if ( filterJson.getRowsDetails() != null && filterJson.isCriteriaTouched() ) {
				allChanges.addAll( workbook.getAllFormulas() );
			}
		}

		this.cells = allChanges;
	}

	@Override
    public void writeFaultySheets( HashSet cachedSheetNames, boolean isFullCacheReEvaluationRequired ) {
		if ( isFullCacheReEvaluationRequired ) {
			String sheetNames[] = workbook.getSheetNames( true );
			cachedSheetNames = new HashSet(Arrays.asList( sheetNames ));
		}
		this.sheetNames = cachedSheetNames;

		String currentSheetName = constraints.getLimits().getSheetName();
		if ( sheetNames.contains( currentSheetName ) ) {
			sheetNames.remove( currentSheetName );
			currentSheetIncluded = true;
		}

		this.responseDispatcher.setSheetNames( sheetNames );
	}

	// Passed through unfiltered as render options.
	@Override
	public void writeActiveInfo(SheetPayload options) {
		this.responseDispatcher.setRenderOptions( options );
	}
}
