/*
 * Pastes one or more source ranges into one or more destination ranges, optionally transposed and
 * optionally skipping blank source cells, by filling in the hooks of PasteAction. The constructor
 * checks the source and target counts and whether they overlap, sorts multi-range sources, and
 * resizes each target to whole multiples of the source block. When the workbooks differ, it also
 * builds a map of sheet keys. pasteCell applies the chosen paste type to one cell, then rewrites
 * formulas (remapping sheet keys across workbooks, swapping range operands when transposing) and
 * clones styles. The span, offset and size overrides swap the roles of rows and columns when
 * transpose is on, and they count only visible rows through sourceIndex and targetIndex.
 */
package com.adventnet.zoho.websheet.model.paste;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.standard.CopyingVisitor;
import com.adventnet.zoho.websheet.model.paste.pastetype.Paste;
import com.adventnet.zoho.websheet.model.util.ActionConstants;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.singularsys.jep.parser.Node;

import ast.StringNode;
import app.formula.engine.EvalSkipException;

import app.paste.ClipboardCellPaste;
import app.paste.PasteAction2;
import app.paste.SparklinePasteAction;

import app.sheet.CellReferenceUtils;
import app.sheet.CellRange;
import app.sheet.VisibleRangeIndex;
import app.sheet.format.CellStyle2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * This class does the paste functionality for Multiple Range and Transposed paste
 */
public class RangePasteAction extends PasteAction {

	/**
	 * sameWorkbook drives shouldCopyStyles and decides whether sheet keys and styles are remapped;
	 * transpose swaps row and column roles in every override; skipBlanks makes pasteCell leave a
	 * target cell untouched when its source cell is blank.
	 */
	boolean sameWorkbook, transpose, skipBlanks;
	/**
	 * Source sheet key to target sheet key, filled only for sheets whose name exists in both
	 * workbooks; it is built only when sameWorkbook is false and stays null otherwise.
	 */
	Map sheetNameMap;
	
	/* @sheetkey vs newSheetKey */
	
	//	Currently supported configs, sources count w.r.t destination count
	//	1 -> M , M -> 1
	//	M -> M is rejected with an IllegalArgumentException
	
	public RangePasteAction(boolean sameWorkbook, List sources, List targets, ActionConstants.PasteSpecialEnum pasteSpecialEnum, boolean transpose, boolean skipBlanks) {
		super();
		// Allowed shapes are 1 to 1, 1 to M and M to 1; only many sources together with many
		// targets is refused.
		if(sources.size() > 1 && targets.size() > 1)  {
			throw new IllegalArgumentException("Both Source and Destination Ranges cannot be multiple "); // No I18N
		}
		// The overlap test runs only for transposed or multi-source pastes whose first source and
		// first target sit on the same Worksheet object. Each target is intersected with the
		// bounding box of all sources.
		if((transpose || sources.size() > 1) && (((Range2) sources.get(0)).getSheet() == ((Range2) targets.get(0)).getSheet())){
			CellRange totalRange = computeBoundingRange(sources);
			// forEachOrdered throws on the first overlapping target, so the lambda never returns
			// normally; which message is used depends only on transpose.
			targets.stream()
			.filter(trange -> RangeUtil.intersectRanges(totalRange, ((Range2) trange).toReference()) != null)
			.forEachOrdered(sr -> {
				if(transpose){
					throw new IllegalArgumentException("Source and Destination Ranges overlap in Paste Transpose");
				}
				throw new IllegalArgumentException("Source and Destination Ranges cannot overlap for multiple selection ");
			});
		}
		this.sameWorkbook=sameWorkbook;
		this.sources=sources;
		this.pasteSpecialType=toPasteSpecialEnum(pasteSpecialEnum);
		this.transpose=transpose;
		this.skipBlanks=skipBlanks;
		// computeDestinationRanges reads sources, transpose, pasteSpecialType and targetIndex, so
		// those fields must be assigned first. currentTarget and this.targets then take the resized
		// ranges, not the ones passed in.
		targetIndex = VisibleRangeIndex.forSheet(((Range2) targets.get(0)).getSheet());
		targets= computeDestinationRanges(targets);
		currentSource=(Range2) sources.get(0);
		currentTarget=(Range2) targets.get(0);
		this.targets = targets;
		if(!sameWorkbook)
		{
			sheetNameMap=new HashMap();
			Workbook srcWorkbook=((Range2) sources.get(0)).getSheet().getWorkbook();
			Workbook trgWorkbook=((Range2) targets.get(0)).getSheet().getWorkbook();
			for(Worksheet sws:srcWorkbook.getSheets())
			{
				// Target sheets are matched by name. Source sheets with no match stay out of the
				// map, and remapSheetReferences later turns references to them into the REF error
				// text.
				Worksheet tws=trgWorkbook.getSheetCount(sws.getName());
				if(tws!=null)
				{
					sheetNameMap.put(sws.getSheetKey(), tws.getSheetKey());
				}
			}
			
		}
		// Both indices are rebuilt from currentSource and currentTarget; the resized targets keep
		// their original sheets, so targetIndex covers the same sheet as before.
		sourceIndex = VisibleRangeIndex.forSheet(currentSource.getSheet());
		targetIndex = VisibleRangeIndex.forSheet(currentTarget.getSheet());
	}
	/**
	 * Maps each ActionConstants constant onto the PasteAction constant of the same name; any
	 * constant not listed here becomes ALL.
	 */
	static public PasteSpecialEnum toPasteSpecialEnum(com.adventnet.zoho.websheet.model.util.ActionConstants.PasteSpecialEnum p){
		switch (p) {
		case ALL:
			return PasteSpecialEnum.ALL;
		case ALL_EXCEPT_COMMENTS:
			return PasteSpecialEnum.ALL_EXCEPT_COMMENTS;
		case ALL_EXCEPT_BORDERS:
			return PasteSpecialEnum.ALL_EXCEPT_BORDERS;
		case FORMULAS_AND_NUMBERFORMATS:
			return PasteSpecialEnum.FORMULAS_AND_NUMBERFORMATS;
		case VALUES_AND_NUMBERFORMATS:
			return PasteSpecialEnum.VALUES_AND_NUMBERFORMATS;
		case FORMULAS:
			return PasteSpecialEnum.FORMULAS;
		case VALUES:
			return PasteSpecialEnum.VALUES;
		case FORMATS:
			return PasteSpecialEnum.FORMATS;
		case COMMENTS:
			return PasteSpecialEnum.COMMENTS;
		case VALIDATION:
			return PasteSpecialEnum.VALIDATION;
		case FORMATS_AND_VALIDATION:
			return PasteSpecialEnum.FORMATS_AND_VALIDATION;
		case FOR_FILL_PASTE:
			return PasteSpecialEnum.FOR_FILL_PASTE;
        default:
            return PasteSpecialEnum.ALL;
		}
	}
	/**
	 * Only trees holding a cell or range reference are copied and have their operands swapped. Any
	 * other expression is returned as the very same object, which lets pasteCell's equals check
	 * skip setExpression.
	 */
	public static Expression transposeFormula(CopyingVisitor copier, Expression expr) 
	{
		Node en = expr.getNode();
		if(containsCellReference(en)){
			en = copier.rewrite(en);
			swapOperands(en);
			expr = new FormulaExpression(en);
		}
		return expr;
		
	}
	/**
	 * Folds all ranges into one box: smallest start row and start column, largest end row and end
	 * column, passed to CellRange in that order. For rows 2-4 cols 1-3 plus rows 6-7 col 5 it
	 * gives rows 2-7, cols 1-5. An empty list fails at get(0).
	 */
	private CellRange computeBoundingRange(List ranges)
	{
	      int c0 = 65536;
	      int c1 = 256;
	      int r0 = -1;
	      int r1 = -1;
	      Iterator<Range2> iter = ranges.iterator();
	      while (iter.hasNext()) {
	        Range2 r = iter.next();
	        if (r.getStartRow() < c0) c0 = r.getStartRow();
	        if (r.getStartColumn() < c1) c1 = r.getStartColumn();
	        if (r.getEndRow() > r0) r0 = r.getEndRow();
	        if (r.getEndColumn() > r1) r1 = r.getEndColumn();
	      }
	      return new CellRange(((Range2)ranges.get(0)).getSheet().getSheetKey(), c0, c1, r0, r1);
	}
	private List computeDestinationRanges(List targets) {

		int sourceRowSpan;
		int sourceColSpan;
		int id = 0;
		
		// Two stable sorts: the second sort decides the main order and the first breaks its ties.
		// Unless transposed, sources end up ordered by start row, then start column; when
		// transposed, by start column, then start row. The caller's list is sorted in place.
		if (this.sources.size() > 1) {
			Comparator comparatorByColumn = (Comparator<Range2>) (Range2 r1, Range2 r2) -> {
				int x1 = r1.getStartColumn();
				int x2 = r2.getStartColumn();
				if (x1 > x2) {
					return 1;
				}
				if (x1 < x2) {
					return -1;
				}
				return 0;
			};
			Comparator comparatorByRow = (Comparator<Range2>) (Range2 r1, Range2 r2) -> {
				int x1 = r1.getStartRow();
				int x2 = r2.getStartRow();
				if (x1 > x2) {
					return 1;
				}
				if (x1 < x2) {
					return -1;
				}
				return 0;
			};
			if(transpose){
				sources.sort(comparatorByRow);
				sources.sort(comparatorByColumn);
			}else{
				sources.sort(comparatorByColumn);
				sources.sort(comparatorByRow);
			}
		}
		if(transpose)
		{
			// When transposed, a source's width becomes the height of the pasted block and its
			// visible row count becomes the block's width; otherwise the two measures keep their
			// own axes.
			sourceRowSpan = RangeUtil.countColumnWidth(sources);
		}else{
			sourceRowSpan = RangeUtil.countVisibleRowsIn(((Range2) sources.get(0)).getSheet(), sources);						
		}
		
		if(transpose)
		{
			sourceColSpan=RangeUtil.countVisibleRowsIn(((Range2) sources.get(0)).getSheet(), sources);
		}else{
			sourceColSpan = RangeUtil.countColumnWidth(sources);
		}
		List newTargets = new ArrayList();
		// FORMATS and FOR_FILL_PASTE keep the target size as given; every other type snaps the
		// target to whole source blocks.
		boolean isOverWriteStyle = pasteSpecialType == PasteSpecialEnum.FORMATS
				|| pasteSpecialType == PasteSpecialEnum.FOR_FILL_PASTE ? false : true;
		Range2 trange;
		while (id < targets.size()) {
			trange = (Range2)targets.get(id);
			int targetRowSpan = RangeUtil.countVisibleRowsWith(trange.getSheet(), trange.getStartRow(), trange.getEndRow(), targetIndex);
			int targetColSpan = trange.getColumnCount();
			if (isOverWriteStyle) {
				// Rounds the target down to a multiple of the block, e.g. 10 visible rows with a
				// 3-row source leave 9 rows, three blocks.
				targetRowSpan -= targetRowSpan % sourceRowSpan;
				targetColSpan -= targetColSpan % sourceColSpan;
			}
			// A target smaller than one block, including one rounded down to zero (2 rows against
			// 3), grows to exactly one block. Without overwrite this happens only for a
			// single-cell target.
			if (targetRowSpan < sourceRowSpan && (isOverWriteStyle || (trange.getSize() == 1))){
				targetRowSpan = sourceRowSpan;
				int bsEndRow = RangeUtil.getRowEnd(trange.getSheet(), trange.getStartRow(), targetRowSpan, targetIndex);
				targetRowSpan = RangeUtil.countVisibleRowsWith(trange.getSheet(), trange.getStartRow(), bsEndRow, targetIndex); // eliminating the hiddenIndices at the start of the blocksize
			}											
			if (targetColSpan < sourceColSpan && (isOverWriteStyle || (trange.getSize() == 1)))
				targetColSpan = sourceColSpan;
			// The start corner is kept; the end row comes from walking targetRowSpan rows through
			// targetIndex, and the end column is start + span - 1 (start col 4, span 3 gives col
			// 6).
			newTargets.add(
				new Range2(trange.getSheet(), trange.getStartRow(), trange.getStartColumn(),
					RangeUtil.getRowEnd(trange.getSheet(), trange.getStartRow(), targetRowSpan, targetIndex), 
					trange.getStartColumn() + targetColSpan - 1));
			id++;
		}
		return newTargets;
	}	

	/**
	 * Finds the block at block row sr and block column sc. The row is found by passing
	 * sr*sourceRowSpan+1 rows to getRowEnd against targetIndex, so hidden rows are stepped over.
	 * The column is plain arithmetic: firstCol 2, sc 1, span 3 gives cols 5-7.
	 */
	private CellRange computeBlockRange(int sr, int sc, Worksheet sheet, int firstRow, int firstCol, int sourceRowSpan, int sourceColSpan) {
		int newFirstRow = RangeUtil.getRowEnd(sheet, firstRow, (sr * sourceRowSpan) + 1, targetIndex);
		int newFirstCol = firstCol + (sc * sourceColSpan);
		int bREndRow = RangeUtil.getRowEnd(sheet, newFirstRow, sourceRowSpan, targetIndex);
		return new CellRange(sheet.getSheetKey(), newFirstRow, newFirstCol, bREndRow, sourceColSpan + newFirstCol - 1);
	}		
	
	/**
	 * Reads the five border properties of the named style in the source workbook and passes them
	 * to buildStyleName in the order all, left, right, top, bottom, which differs from the order
	 * they are read in.
	 */
	private static String resolveStyleName(Workbook src, String fromStyleName) {
		CellStyle2 c = src.getCellStyle(fromStyleName);
		String b = c.getBorder();
		String bt = c.getBorderTop();
		String bb = c.getBorderBottom();
		String bl = c.getBorderLeft();
		String br = c.getBorderRight();
		return PasteAction2.buildStyleName(src, fromStyleName, b, bl, br, bt, bb);
	}
	/**
	 * Changes the tree in place. Only StringNodes that are swappable, cell references and range
	 * references have their first and second index exchanged. Other StringNodes are leaves and
	 * stay as they are, and every other node recurses into all of its children.
	 */
	public static void swapOperands(Node en){
		if(en instanceof StringNode) {
			StringNode ststringNode = (StringNode) en;
			if(ststringNode.isSwappable() && ststringNode.isCellRef() && ststringNode.isRangeRef() ){
				int first = ststringNode.getFirstIndex();
				ststringNode.setFirstIndex(ststringNode.getSecondIndex());
				ststringNode.setSecondIndex(first);
			}

		}else{
			for(int i = 0; i < en.jjtGetNumChildren(); i++){				
				swapOperands(en.jjtGetChild(i));
			}
		}
		
	}
	/**
	 * Depth-first search that stops at the first StringNode that is a cell reference or a range
	 * reference.
	 */
	public static boolean containsCellReference(Node en) 
	{
		if(en instanceof StringNode) {
			StringNode ststringNode = (StringNode) en;
			if(ststringNode.isCellRef() || ststringNode.isRangeRef() ){
				return true;
			}
		}else{
			for(int i = 0; i < en.jjtGetNumChildren(); i++){				
				if(containsCellReference(en.jjtGetChild(i))){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Changes the tree in place: each StringNode with a sheet name gets the mapped key, or the REF
	 * error text if the map has none; nodes without a sheet name are left alone.
	 */
	protected static void remapSheetReferences(Node en, Map newSheetKeyByOldSheetKeyMap)
	{
		if(en instanceof StringNode) {
			StringNode ststringNode = (StringNode) en;
			String nodeSheetName = ststringNode.getSheetName();
			if(nodeSheetName != null)
			{
				String rmappedSheetName = (String)newSheetKeyByOldSheetKeyMap.get(nodeSheetName);
				if(rmappedSheetName == null){						
					ststringNode.setSheetName(CellReferenceUtils.getErrorText(Cell.Error.REF));
				}else{
					ststringNode.setSheetName(rmappedSheetName);
				}
			}
		}else{
			for(int i = 0; i < en.jjtGetNumChildren(); i++){		
				remapSheetReferences(en.jjtGetChild(i), newSheetKeyByOldSheetKeyMap);
			}
		}
	}
	
	/**
	 * pasteCell and copyStyles use the negation of this value to decide when sheet keys are
	 * remapped and styles or validations are cloned.
	 */
	@Override
	public boolean shouldCopyStyles() {
		return sameWorkbook;
	}
	@Override
	protected void pasteCell(CellLocation cl, Cell targCell) {
		Paste paste = createPaste(pasteSpecialType, new ClipboardCellPaste(cl, targCell));
		Cell dCell = cl.getCell();		
		// A source cell counts as blank when it is null, has a null value or its value type is
		// UNDEFINED. With skipBlanks on, a blank source returns here before anything is applied or
		// rewritten, so the target keeps its content.
		if(!skipBlanks || !(dCell == null || dCell.getValue() == null || dCell.getValue().getType() == Cell.Type.UNDEFINED)) {
			paste.apply();
		}else{
			return;
		}
		// Fill sizes are recorded here so that pasteRangeContent can apply them later through
		// applyCellSizes.
		if(paste.isEntityPasted(Paste.PasteEntitiesEnum.FORMULA)){
			recordFillSizes(cl, targCell);
			if(!shouldCopyStyles() && targCell.isLocked()){
				try {
					targCell.setExpression(remapExpression(targCell.getExpression()), true);
				} catch (EvalSkipException ex) {
					logger.log(Level.INFO,"################ JepException in formula : ",ex); 
				}
			}
			// The transposed formula is written back only when transposeFormula returned a
			// different expression, which happens only for formulas that hold cell or range
			// references.
			if(transpose && targCell.isLocked()){
				try {
					Expression expr = targCell.getExpression();
					currentSource.getSheet().getWorkbook();
					Expression expn = transposeFormula(Workbook.getCellFunctionContext(),expr);
					if(!expr.equals(expn))
					{
						targCell.setExpression(expn, true);
					}
				} catch (EvalSkipException ex) {
					logger.log(Level.INFO,"################ JepException in formula : ", ex); 
				}
			}
		}
		// After a transposed border paste, the target's style name is rebuilt from the border
		// properties of that style in the source workbook.
		if(this.transpose && paste.isEntityPasted(Paste.PasteEntitiesEnum.BORDER))
		{
			Worksheet src = cl.getSheet();
			Workbook source = src.getWorkbook();
			String resolved = resolveStyleName(source, targCell.getStyleName());
			((CellImpl) targCell).setStyleNameInternal(resolved, false);
		}
		// Across workbooks, a pasted style or border name is replaced by the name cloneStyleName
		// returns, started with a fresh visited set for each cell.
		if(!shouldCopyStyles()){
			if(paste.isEntityPasted(Paste.PasteEntitiesEnum.STYLE_EXCEPT_BORDER) || paste.isEntityPasted(Paste.PasteEntitiesEnum.BORDER))
			{
				String stylename = cloneStyleName(targCell.getStyleName(), PasteAction.StyleTypeEnum.CELL, new HashSet());
				((CellImpl) targCell).setStyleNameInternal(stylename, false);
			} 
		}
		// Cells with a non-null string value are collected; pasteRangeContent later passes
		// collectedRanges to applyValidations.
		String wsVal = targCell.getStringValue();
		if(wsVal != null) {
			if(!shouldCopyStyles() && paste.isEntityPasted(Paste.PasteEntitiesEnum.VALIDATION)) {
				String styleName = cloneStyleName(wsVal, PasteAction.StyleTypeEnum.CONTENT_VALIDATION, new HashSet());
				targCell.setFormula(styleName);
			}
			collectedRanges.add(targCell);
		}
	}
	/**
	 * Pastes sparklines using both visible-row indices. Across workbooks, every sparkline on a
	 * target sheet whose range meets a target range has its expression remapped. A failing remap
	 * is logged, and the loop goes on to the next sparkline.
	 */
	@Override
	protected void copyStyles(List src, List trg){
		Paste paste = createPaste(pasteSpecialType, new SparklinePasteAction(src, trg, transpose, false, sourceIndex, targetIndex));
		paste.apply();
		if(!sameWorkbook)
		{
			Iterator iterator=trg.iterator();
			while (iterator.hasNext()) {
				Range2 range = (Range2)iterator.next();
				Worksheet sheet = range.getSheet();
				List sparklineGroups = sheet.getSparklineGroups();					
				Iterator gIiterator=sparklineGroups.iterator();
				while (gIiterator.hasNext()) {
					SparklinesGroup sparklineGroup = (SparklinesGroup)gIiterator.next();
					List sparklines = sparklineGroup.getSparklines();						
					Iterator sparkIterator=sparklines.iterator();
					while (sparkIterator.hasNext()) {
						SparklinesGroup.SparklineSource sparkline = (SparklinesGroup.SparklineSource)sparkIterator.next();					 
						if(RangeUtil.intersectRanges(sparkline.getRange().toReference(), range.toReference())!=null)
						{
							Expression expr = sparkline.getExpression();
							try{
								sparkline.setExpression(remapExpression(expr));
							}
							catch(Exception ex)
							{
								logger.log(Level.INFO,"################ JepException in formula Sparkline Paste : ",ex); // No I18N
							}
						}
					}
				}
			}
		}

	}
	/**
	 * Splits the target into blocks of the possibly swapped source span. Each axis gets the
	 * quotient plus one when there is a remainder: 7 visible rows with 3-row blocks give 2+1 = 3
	 * row blocks. Each block then gets one range per source, in sorted source order.
	 */
	@Override
	protected List expandSourceRanges(Range2 range, int spanX,
			int spanY) {
		List ranges = new ArrayList();
		Range2 targetRange;
		Range2 sourceRange;
		int targetBlockSpanX, targetBlockSpanY, maxRowBlock, maxColBlock;

		targetBlockSpanX = transpose ? spanY : spanX;
		targetBlockSpanY = transpose ? spanX : spanY;

		int targetRowSpan = RangeUtil.countVisibleRowsWith(range.getSheet(), range.getStartRow(), range.getEndRow(), targetIndex);
		int targetColSpan = range.getColumnCount();
		int tarSizeMod = (targetRowSpan / targetBlockSpanX);
		int targColSizeMod = (targetColSpan / targetBlockSpanY);
		// remainders
		int yremainder = targetRowSpan % targetBlockSpanX;
		int xremainder = targetColSpan % targetBlockSpanY;
		yremainder = yremainder > 0 ? 1 : 0;
		xremainder = xremainder > 0 ? 1 : 0;
		maxRowBlock = tarSizeMod + yremainder;
		maxColBlock = targColSizeMod + xremainder;
		for (int rb = 0; rb < maxRowBlock; rb++) {
			for (int cb = 0; cb < maxColBlock; cb++) {
				CellRange blkRange = computeBlockRange(rb, cb, range.getSheet(), range.getStartRow(), range.getStartColumn(), targetBlockSpanX, targetBlockSpanY);
				int pasteStartCol = blkRange.getFirstCol();
				int pasteStartRow = blkRange.getFirstRow();
				for (int sourIter = 0; sourIter < sources.size(); sourIter++) {
					sourceRange = (Range2)sources.get(sourIter);
					int sourceRowSpan, sourceColSpan;
					if(transpose)
					{
						sourceRowSpan = sourceRange.getColumnCount();
						sourceColSpan = RangeUtil.countVisibleRowsWith(sourceRange.getSheet(), sourceRange.getStartRow(), sourceRange.getEndRow(), sourceIndex);
					}else{
						sourceRowSpan = RangeUtil.countVisibleRowsWith(sourceRange.getSheet(), sourceRange.getStartRow(), sourceRange.getEndRow(), sourceIndex);
						sourceColSpan = sourceRange.getColumnCount();
					}
					// Only a partial last block reaches rb == tarSizeMod (or cb ==
					// targColSizeMod), because without a remainder the loop stops one short. That
					// block's end is clipped to the target range's own end.
					int pasteEndRow = rb == tarSizeMod ? range.getEndRow() : RangeUtil.getRowEnd(range.getSheet(), pasteStartCol, sourceRowSpan, targetIndex);
					int pasteEndCol = cb == targColSizeMod ? range.getEndColumn() : pasteStartRow + sourceColSpan - 1;
					
					targetRange = new Range2(range.getSheet(), pasteStartCol,
							pasteStartRow, pasteEndRow, pasteEndCol);
					ranges.add(targetRange);
					// iterating pasteStartCol and pasteStartRow
					if (blkRange.getLastRow() == pasteEndCol) {
						pasteStartRow = blkRange.getFirstRow();
						pasteStartCol = pasteEndRow + 1;
					} else {
						pasteStartRow = pasteEndCol + 1;
					}
				}
			}
		}
		return ranges;
	}	
	
	/**
	 * Under transpose the spans trade places, so the caller sees X and Y swapped.
	 */
	@Override
	int spanY(int spanX, int spanY) {
		return transpose ? spanX : spanY;
	}

	@Override
	int spanX(int spanX, int spanY) {
		return transpose ? spanY : spanX;
	}
	
	/**
	 * The target is as many visible rows tall as getWidthOf gives and as many columns wide as
	 * getHeightOf gives. Under transpose this turns source columns into target rows.
	 */
	@Override
	protected void pasteRangeContent(Range2 range, Worksheet sheet,
			int newStartRow, int newStartCol) {
		Range2 targetRange = new Range2(sheet, newStartRow, newStartCol,
				RangeUtil.getRowEnd(sheet, newStartRow, getWidthOf(range), targetIndex),
				getHeightOf(range)+newStartCol - 1);
		Paste pa = createPaste(pasteSpecialType, new SparklinePasteAction(Arrays.asList(range), Arrays.asList(targetRange), transpose, false));
		Paste p2 = pa;
		// Validation ranges are refreshed on the target, then the cells collected by pasteCell get
		// their validations applied, but only if any were collected.
		if(p2.isEntityPasted(Paste.PasteEntitiesEnum.VALIDATION))
		{
			sheet.refreshValidationRange(targetRange);
			if(!collectedRanges.isEmpty()) {
				sheet.applyValidations(collectedRanges);
			}
		}
		if(p2.isEntityPasted(Paste.PasteEntitiesEnum.FORMULA)){
			applyCellSizes();
		}
	}
	/**
	 * Outside transpose, currentSource is moved onto the target sheet at the target's top-left
	 * corner, with the source's column count and visible row count. For example, a source of cols
	 * 2-4 with 4 visible rows, pasted at row 10 col 7, becomes cols 7-9 over 4 visible target
	 * rows. Transposed pastes keep currentSource.
	 */
	@Override
	protected void beforeCopy() {
		if (!this.transpose){
			int colend = currentTarget.getStartColumn()
			+ currentSource.getColumnCount()-1;		
			int rowend = RangeUtil.getRowEnd(currentTarget.getSheet(), currentTarget
					.getStartRow(), RangeUtil.countVisibleRowsWith(currentSource.getSheet(), currentSource.getStartRow(), currentSource
					.getEndRow(), sourceIndex), targetIndex);
			currentSource = new Range2(currentTarget.getSheet(), currentTarget.getStartRow(),
					currentTarget.getStartColumn(), rowend, colend);
		}
		
	}
	
	/**
	 * Copies the tree before remapping sheet keys through sheetNameMap. Its two callers run it
	 * only when sameWorkbook is false, which is the only case in which the map is built.
	 */
	protected Expression remapExpression(Expression en) {
		currentSource.getSheet().getWorkbook();
		CopyingVisitor cf = Workbook.getCellFunctionContext();
		Node n = cf.rewrite(en.getNode());
		RangePasteAction.remapSheetReferences(n, sheetNameMap);
		return new FormulaExpression(n);
	}
	/**
	 * Outside transpose this is the column distance, e.g. sc 8 from firstColumn 5 gives 3. When
	 * transposed, the visible row count from firstRow up to sr, minus one, is used instead.
	 */
	@Override
	protected int columnOffset(int sr, int sc, Worksheet sheet, int firstRow, int firstColumn) {
		return transpose ? RangeUtil.countVisibleRowsWith(sheet, firstRow, sr, sourceIndex) - 1 : sc - firstColumn;
	}	
    /**
     * rangeLength and rangeSpan trade row span and column span under transpose.
     */
    @Override
    protected int rangeLength(CellLocation r) {
		return transpose ? r.getColumnSpan() : r.getRowSpan();
	}
    /**
     * Mirror of columnOffset: the visible-row offset outside transpose, the column distance when
     * transposed.
     */
    @Override
    protected int lastIndexOf(int sr, int sc, Worksheet sheet, int firstRow, int firstColumn) {
    	return transpose ? sc - firstColumn : RangeUtil.countVisibleRowsWith(sheet, firstRow, sr, sourceIndex) - 1;
    }    
	@Override
	protected int rangeSpan(CellLocation r) {
		return transpose ? r.getRowSpan() : r.getColumnSpan();
	}
	/**
	 * Under transpose nothing counts as a whole column; otherwise a range reaching row 65536 does.
	 */
	@Override
	protected boolean isWholeColumn(Range2 r) {
		return transpose ? false : r.getMaxRow() == 65536;
	}
	/**
	 * Under transpose nothing counts as a whole row; otherwise a range of 256 columns does.
	 */
	@Override
	protected boolean isWholeRow(Range2 r) {
		return transpose ? false : r.getColumnCount() == 256;
	}
	@Override
	protected int endRowFor(boolean colAbsoluted, boolean rowAbsoluted,
			int pasteEndRow, int pastestartCol) {
		// The absolute flag consulted is the column flag under transpose and the row flag
		// otherwise; if it is set, the result is currentSource's start column + pastestartCol - 1,
		// else currentSource's end column.
		if (transpose ? colAbsoluted : rowAbsoluted){
			return currentSource.getStartColumn() + pastestartCol - 1;
		}
		return currentSource.getEndColumn();
	}
	@Override
	protected int endColumnFor(boolean colAbsoluted, boolean rowAbsoluted,
			int pasteEndRow, int pastestartCol) {
		// The flag consulted is the row flag under transpose and the column flag otherwise; if it
		// is set, the result walks pasteEndRow visible rows from currentSource's start row through
		// sourceIndex, else it is currentSource's end row.
		if( transpose ? rowAbsoluted : colAbsoluted){
			return RangeUtil.getRowEnd(currentSource.getSheet(), currentSource.getStartRow(), pasteEndRow, sourceIndex);
		}
		return currentSource.getEndRow();
	}
	@Override
	protected int getHeightOf(Range2 range)
	{
		// Transposed height is the source's visible row count; otherwise it is the column count.
		return transpose?RangeUtil.countVisibleRowsWith(range.getSheet(), range.getStartRow(), range.getEndRow(), sourceIndex):range.getColumnCount();
	}
	@Override
	protected int getWidthOf(Range2 range)
	{
		// Transposed width is the column count; otherwise it is the visible row count, counted
		// through sourceIndex.
		return transpose?range.getColumnCount():RangeUtil.countVisibleRowsWith(range.getSheet(), range.getStartRow(), range.getEndRow(), sourceIndex);
	}
	
}
