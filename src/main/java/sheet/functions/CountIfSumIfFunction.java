/*
 * Evaluates conditional count, sum and average formulas: each criterion text is split into a
 * comparison operator and a value, and each row of the criteria ranges whose cells meet every
 * criterion adds either 1 or the matching cell of a sum range. The mode field selects the argument
 * layout and the result: modes 1 and 4 count, 2 and 5 sum, and 3 and 6 average. Modes 2 and 3 take
 * range, criterion and an optional sum range, while modes 5 and 6 take the sum range first and
 * then range/criterion pairs. c parses the arguments and trims all ranges to one row count. It
 * then calls evaluateQuery, which walks a grouping tree built by the workbook, when every operator
 * is "=" or "<>", and evaluateScan, which tests row by row, otherwise. Both tally matches in the
 * matchCount field through accumulate, and c zeroes that field before either runs.
 */
package sheet.functions;

import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.StackedRange;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.query.model.ExpressionsLibrary;
import com.adventnet.zoho.websheet.model.query.model.GroupNode;
import com.adventnet.zoho.websheet.model.query.model.QueryGrouper;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import expressions.CallbackSupport;
import expressions.ExpressionList;
import grouping.ExpressionWrapper;
import functions.AddOperator;
import functions.BaseFunction;
import functions.CriteriaComparer;
import app.range.InvalidRangeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.OptionalInt;
import java.util.Stack;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CountIfSumIfFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, StatisticalFunctionI {

    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(CountIfSumIfFunction.class.getName());
    /**
     * Adds matched values into the running total with the cell's locale; it is shared by every
     * evaluation of this instance.
     */
    AddOperator addOperator = new AddOperator();
    /**
     * Number of values added by accumulate in the current evaluation, used as the divisor in the
     * averaging modes 3 and 6; it must be zero when a scan or query starts.
     */
    private int matchCount = 0;
    /**
     * Selects the argument layout and the result kind as described above; it defaults to 1, the
     * plain count layout.
     */
    protected int mode = 1;

    public CountIfSumIfFunction () {
        arity=2;
    }

    /**
     * The order matters: c strips prefixes in this order, and the index of each entry gives its
     * CriteriaComparer code, from 5 for "=" down to 0 for "<".
     */
    private static List comparisonOperators() {
        List comparisonOperators = new ArrayList();
        comparisonOperators.add("=");
        comparisonOperators.add("<>");
        comparisonOperators.add(">=");
        comparisonOperators.add("<=");
        comparisonOperators.add(">");
        comparisonOperators.add("<");

        return comparisonOperators;
    }

    /**
     * Tests each row against all criteria, where column col of the stacked range is compared with
     * criterion col, and accumulates rows that pass. The inner loop ends with col equal to the
     * criteria count only when no criterion broke out, which marks the row as a match.
     */
    private Object evaluateScan(ZArrayI range, List operators, List values,
        List valuesLowerCase, ZArrayI sumRange, Locale locale)
            throws FormulaException {
        long sTime = System.currentTimeMillis();
        List comparisonList = comparisonOperators();
        int rowCount = range.getRowCount();
        Object sum = 0;
        for (int row = 0; row < rowCount; ++row) {
            int col;
            for (col = 0; col < values.size(); ++col) {
                // Maps the operator to its comparer code, e.g. ">=" sits at index 2 of 6, giving 6
                // - 2 - 1 = 3.
                int realOp = comparisonList.size() - comparisonList.indexOf(operators.get(col)) - 1;
                CriteriaComparer comparer = new CriteriaComparer(realOp);
                // abort scans that take longer than two seconds
                if ((System.currentTimeMillis() - sTime) > 2000) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT));
                }

                // Error cells are compared by their message text and empty cells as "", so they
                // can meet text criteria.
                Object value = range.getValueAt(row, col);
                if (value instanceof CellValue) {
                    value = ((CellValue) value).getValue();
                }
                if (value instanceof Throwable) {
                    value = ((Throwable) value).getMessage();
                }
                if (value == null) {
                    value = "";
                }
                // Text cells are compared against the lowercased or pattern form of the criterion,
                // never against the parsed value.
                if (value instanceof String) {
                    Object lowerCaseCriterion = valuesLowerCase.get(col);
                    // A criterion that has no text form, such as an empty argument, never matches
                    // a text cell.
                    if (lowerCaseCriterion == null) {
                        break;
                    } else if (lowerCaseCriterion instanceof Pattern) {
                        boolean matches = matchText((String) value, lowerCaseCriterion);
                        // The pattern list holds only "=" (code 5) or "<>" (code 4) criteria, so a
                        // text cell passes on a match for "=" and on a non-match for "<>".
                        if (5 == realOp ? matches : !matches ) {
                            continue;
                        }
                        break;
                    } else if (values.get(col) instanceof String) {
                        boolean matches = comparer.matches(value, lowerCaseCriterion);
                        if (matches) {
                            continue;
                        }
                    }
                    // A text cell against a numeric comparison such as ">=5" falls through to
                    // here, so text never meets a numeric comparison.
                    break;
                } else if (comparer.matches(value, values.get(col))) {
                    continue;
                }
                break;
            }
            if (col == values.size()) {
                // Sum and average modes read the first column of the sum range at the same row;
                // counting modes add 1 per matching row.
                Object sumValue = (this.mode == 2 || this.mode == 3 || this.mode == 5 || this.mode == 6) ? sumRange.getValueAt(row, 0) : Integer.valueOf(1);
                sum = accumulate(sumValue, sum, locale);
            }
        }
        // Averaging divides the total by the count of values that were actually added, e.g. 10, 20
        // and a text cell give 30 / 2 = 15.0; no numeric value at all gives a DIV error.
        if (this.mode == 3 || this.mode == 6) {
            if (matchCount == 0) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
            }
            sum = ((Number) sum).doubleValue() / matchCount;
        }
        matchCount = 0;
        return sum;
    }

    /**
     * Skips empty and text values so they neither change the total nor count toward the average
     * divisor.
     */
    private Object accumulate(Object value, Object sum, Locale locale) throws FormulaException {
        if (value instanceof CellValue) {
            value = ((CellValue) value).getValue();
        }
        if (value != null && !(value instanceof String)) {
            matchCount++;
            return addOperator.add(value, sum, locale);
        }
        return sum;
    }

    /**
     * Asks the workbook to group the rows of range by each criteria column in turn, then descends
     * the tree one level per criterion. It is only used when every operator is "=" or "<>", so
     * each level only needs a match or no-match test.
     */
    private Object evaluateQuery(Workbook owner, ZArrayI range, List operators, List values,
        List valuesLowerCase, ZArrayI sumRange, Locale locale)
            throws InvalidRangeException, FormulaException {
        List valuesCopy = new LinkedList();

        for (int i = 0; i < values.size(); i++) {
            // One built-in column reference per criterion tells the grouper which column keys each
            // level.
            valuesCopy.add(new ExpressionWrapper(ExpressionsLibrary.createBuiltinRef(i)));
        }

        CallbackSupport.Context c = new CallbackSupport.Context(range, new ExpressionList(valuesCopy));
        QueryGrouper qo = owner.getLayoutHolder().evaluate(owner, c);
        Object sum = 0;

        List nodeList = qo.getRoot().getChildren();
        int index = 0;
        // nodeList holds the groups still matching all earlier criteria; index is the criterion
        // for the current tree depth.
        while (!nodeList.isEmpty()) {
            List newNodeList = new LinkedList();

            for (Iterator it = nodeList.iterator(); it.hasNext();) {
                GroupNode gn = (GroupNode) it.next();
                final Object value = gn.getKey().getValue();
                Object cmp;
                // Text keys are compared with the lowercased or pattern form of the criterion,
                // other keys with the parsed value.
                if (value instanceof String) {
                    cmp = valuesLowerCase.get(index);
                }
                else {
                    cmp = values.get(index);
                }

                // A matching inner group passes its children on to be tested against the next
                // criterion.
                if (gn.hasChildren()) {
                    if (("=".equals(operators.get(index)) && matches3(cmp, value))
                            || ("<>".equals(operators.get(index)) && !matches3(cmp, value))) {
                        newNodeList.addAll(gn.getChildren());
                    }
                }
                else if (("=".equals(operators.get(index)) && matches3(cmp, value))
                        || ("<>".equals(operators.get(index)) && !matches3(cmp, value))) {
                    // A matching leaf group lists the row indexes that met every criterion; each
                    // one is accumulated from the sum range or as 1.
                    for (Iterator it1 = gn.getItems().iterator(); it1.hasNext();) {
                        Integer rowIndex = (Integer) it1.next();
                        Object sumValue = (this.mode == 2 || this.mode == 3 || this.mode == 5 || this.mode == 6) ? sumRange.getValueAt(rowIndex.intValue(), 0) : Integer.valueOf(1);
                        sum = accumulate(sumValue, sum, locale);
                    }
                }
            }
            nodeList = newNodeList;
            index++;
        }
        if (this.mode == 3 || this.mode == 6) {
            if (matchCount == 0) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
            }
            sum = ((Number) sum).doubleValue() / matchCount;
        }
        matchCount = 0;
        return sum;
    }

    /**
     * Computes how many rows of a range lie within the used part of its sheet, taking the largest
     * over the ranges of a stack. It returns empty when the shape cannot be measured: a range of
     * another type, a vertical stack of more than one range, or a stack holding a non-Range2
     * element.
     */
    private static OptionalInt maxRangeLength (ZArrayI range) {
        List <ZArrayI> ranges;
        if (range instanceof Range2) {
            ranges = Arrays.asList(range);
        }
        else if (range instanceof StackedRange) {
            StackedRange stackedRange = (StackedRange) range;
            ranges = stackedRange.getRanges();
            // In a vertical stack the row counts of the parts add up, so the maximum of one part
            // would undercount.
            if (stackedRange.getDirection() == StackedRange.StackDirection.VERTICAL && ranges.size() > 1) {
                return OptionalInt.empty();
            }
        }
        else {
            return OptionalInt.empty();
        }

        OptionalInt max = OptionalInt.empty();
        for (ZArrayI r : ranges) {
            if (!(r instanceof Range2)) {
                return OptionalInt.empty();
            }
            Range2 range2 = (Range2) r;
            // Counts rows from startRow up to the smaller of endRow and the sheet row count, and
            // at least one row, e.g. startRow 0, endRow 65535 and row count 100 give 100 - (0 - 1)
            // = 101.
            int count = Math.max(range2.getStartRow(),
                                 Math.min(range2.getEndRow(),
                                          range2.getSheet().getRowCount())) - (range2.getStartRow() - 1);
            if (max.isPresent()) {
                max = OptionalInt.of(Math.max(count, max.getAsInt()));
            }
            else {
                max = OptionalInt.of(count);
            }
        }
        return max;
    }

    /**
     * Truncates the range, or each range of a stacked range, to at most maxRows rows.
     */
    private static ZArrayI truncateRange (ZArrayI range, int maxRows) {
        if (range instanceof Range2) {
            Range2 range2 = (Range2) range;
            if (range2.getRowCount() > maxRows) {
                int endRow = range2.getStartRow() + (maxRows - 1);
                ZArrayI newRange = new Range2(range2.getSheet(), range2.getStartRow(), range2.getStartColumn(), endRow, range2.getEndColumn());
                return newRange;
            }
        }

        // Each part of a stacked range is cut the same way, and the stack keeps its direction.
        StackedRange stackedRange = (StackedRange) range;
        List<ZArrayI> ranges = stackedRange.getRanges();
        List<ZArrayI> newRanges = new ArrayList<ZArrayI>();
        for (ZArrayI r1 : ranges) {
            Range2 r = (Range2) r1;
            if (r.getRowCount() > maxRows) {
                int endRow = r.getStartRow() + (maxRows - 1);
                r = new Range2(r.getSheet(), r.getStartRow(), r.getStartColumn(), endRow, r.getEndColumn());
            }
            newRanges.add(r);
        }
        StackedRange newRange = new StackedRange(newRanges, stackedRange.getDirection());
        return newRange;
    }

    /**
     * Equality test used by the grouping walk: a pattern only matches text keys, and other
     * criteria go to CriteriaComparer with code 5, the "=" comparison.
     */
    private static boolean matches3(Object o1, Object o2) throws FormulaException {
		if (o1 instanceof Pattern) {
			if(o2 instanceof String) {
				return matchText((String) o2, o1);
			}
			return false;
		}
		else {
			CriteriaComparer comparer = new CriteriaComparer(5);
			return comparer.matches(o1, o2);
		}
	}

    /**
     * A plain string criterion needs a case-insensitive equal text. A pattern criterion matches
     * when its source text equals the cell text ignoring case, or when the regex matches the whole
     * text.
     */
    private static boolean matchText(String t1, Object o) {
		boolean isString = o instanceof String;
		String t2 = isString ? (String) o : ((Pattern) o).pattern();
		boolean simpleMatch = t2.equalsIgnoreCase(t1);
		if (simpleMatch || isString) {
			return simpleMatch;
		}
		return ((Pattern) o).matcher(t1).matches();
	}

    /**
     * Evaluation goes through the callback c, so this stack-based entry only logs.
     */
    @Override
    public void run(Stack stack, Locale locale) {
        logger.info("COUNTIF OR SUMIF : Should not call run.");
    }

    /**
     * Only the second argument, the first criterion, is evaluated with this flag set to true.
     */
    @Override
    public boolean accepts(int i) {
        return i == 1;
    }

    /**
     * Evaluates the arguments itself so ranges arrive whole instead of being flattened. It checks
     * sizes, builds the operator, value and lowercase criterion lists, picks the sum range, trims
     * ranges, and then dispatches to the query or scan path.
     */
    @Override
    public Object c(Node node, Object context, Evaluator evaluator)
        throws FormulaException {
        int nc = node.jjtGetNumChildren();
        // Argument count rules per mode: at least two, at most three in modes 2 and 3, an odd
        // count in modes 5 and 6 (sum range plus pairs), and an even count in mode 4 (pairs only).
        if (nc < 2 || (mode == 2 || mode == 3) && nc > 3 || (mode == 5 || mode == 6) && nc % 2 == 0 || mode == 4 && nc % 2 != 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        // The context must be a cell: its workbook evaluates the grouping query and its locale
        // parses criteria.
        Workbook wb = ((CellImpl) context).getRow().getSheet().getWorkbook();

        Cell cell = (Cell) context;
        Locale locale = cell.getLocale();

        int startRow = 0, startColumn = 0, rangeRows, rangeColumns;
        List values = new ArrayList(), lowerCaseValues = new ArrayList(), comparisonOperators = new LinkedList();
        ZArrayI sumRange = null;
        List<ZArrayI> otherRanges = new ArrayList<ZArrayI>();
        boolean useQuery = true;
        int expectedRangeRows = -1 , expectedRangeColumns = -1;
        // Sizes from the first argument are the reference; values found at range positions are
        // checked against it or, in modes 2 and 3, grown to it.
        for (int i = 0; i < nc; i++) {
            Node child = node.jjtGetChild(i);
            Object range1 = ((ArrayFormulaEvaluator) evaluator).evaluateNode(child, (Cell) context, accepts(i), false);

            rangeRows = 1; rangeColumns = 1;
            // Range positions are the even indexes in modes 2 to 4, and index 0 plus the odd
            // indexes in modes 5 and 6.
            if ( ((mode == 2 || mode == 3 || mode == 4) && i % 2 == 0) ||
                 ((mode == 5 || mode == 6) && (i % 2 == 1 || i == 0)) ) {
                if (range1 instanceof ZArrayI) {
                    ZArrayI _ele = (ZArrayI) range1;
                    rangeColumns = _ele.getColumnCount();
                    rangeRows = _ele.getRowCount();
                }
                else if (range1 instanceof BlankValue) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
                if (i == 0) {
                    startRow = rangeRows;
                    startColumn = rangeColumns;
                }
                else {
                    // Outside modes 2 and 3 every range must have the first range's size; modes 2
                    // and 3 instead stretch a smaller sum range to it.
                    if (startRow != rangeRows && !(mode == 2 || mode == 3)) {
                        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                    }
                    if (startRow > rangeRows) {
                        rangeRows = startRow;
                    }
                    if (startColumn != rangeColumns && !(mode == 2 || mode == 3)) {
                        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                    }
                    if (startColumn > rangeColumns) {
                        rangeColumns = startColumn;
                    }
                }
            }
            // This is the sum range position: index 2 in modes 2 and 3, index 0 in modes 5 and 6.
            if (((mode == 2 || mode == 3) && i == 2) || ((mode == 5 || mode == 6) && i == 0)) {
                if (range1 instanceof ZArrayI) {
                    if (range1 instanceof Range2) {
                        Range2 r = (Range2) range1;
                        Cell startRC = r.getStartReference().getCell();
                        Worksheet sheet = r.getSheet();
                        // A single sum range is rebuilt from its top-left cell with the criteria
                        // range's size, clipped to 65536 rows and 256 columns, e.g. a start row
                        // index 10 and 5 rows give an end row index of 14.
                        int endRow = Math.min(startRC.getRowIndex() + rangeRows, 65536) - 1;
                        int endCol = Math.min(startRC.getColumnIndex() + rangeColumns, 256) - 1;
                        sumRange = ArrayFormulaEvaluator.toStackedRange(new Range2(sheet, startRC, sheet.getOrCreateCell(endRow, endCol)));
                    } else {
                        sumRange = ArrayFormulaEvaluator.toStackedRange(range1);
                    }
                }
                else if (child instanceof BlankValue) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
                else {
                    sumRange = ArrayFormulaEvaluator.toStackedRange(range1);
                }
            }
            else if ( !((mode == 2 || mode == 3 || mode == 1 || mode == 4) && i % 2 == 1) && !((mode == 5 || mode == 6) && i % 2 == 0)) {
                // Criteria ranges must all share one size, set by the first one met, or the result
                // is a VALUE error.
                if(expectedRangeRows == -1 && expectedRangeColumns == -1) {
                    expectedRangeRows = rangeRows;
                    expectedRangeColumns = rangeColumns;
                }
                if(expectedRangeRows != rangeRows || expectedRangeColumns != rangeColumns) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
                otherRanges.add(ArrayFormulaEvaluator.toStackedRange(range1));
                continue;
            }
            else {
                // This branch handles criterion arguments; each one adds exactly one entry to the
                // operator, value and lowercase lists, keeping the three lists aligned by index.
                if (range1 instanceof CellValue) {
                    range1 = ((CellValue) range1).getValue();
                }
                String operator, str = null;
                // Error values become their message text so they can be matched as text, and a
                // blank criterion compares equal to 0.
                if (range1 instanceof Throwable) {
                    range1 = ((Throwable) range1).getMessage();
                    operator = "=";
                }
                else if(range1 instanceof BlankValue) {
                    range1 = 0;
                    operator = "=";
                }
                else if (range1 instanceof String) {
                    String oriCriterion = (String) range1;
                    str = oriCriterion;
                    operator = "=";
                    // Prefixes are stripped in list order, so ">=5" gives ">=" and "5", while
                    // "=<5" strips "=" and then "<", ending with "<" and "5".
                    for (Iterator it = comparisonOperators().iterator(); it.hasNext();) {
                        String op = (String) it.next();
                        if (str.startsWith(op)) {
                            operator = op;
                            str = str.substring(op.length());
                        }
                    }
                    // The rest of the text is parsed by the cell's locale, so "5" becomes a number
                    // while "abc" stays text.
                    range1 = CellValue.parse2(str, locale).getValue();

                }
                else if(range1 == null) {
                    // A null criterion gets no text form, so it matches no text cell in the scan.
                    operator = "=";
                }
                else {
                    operator = "=";
                    // Non-text criteria get a locale text form too, so text cells can be compared
                    // with them as text.
                    str = FunctionUtil.toLocalString(range1, locale);
                }
                // Dates become serial numbers to compare with numeric cell values.
                if (range1 instanceof Date) {
                    range1 = DateUtil.toSerialNumber((Date) range1);
                }
                // 5 stands for "=", 4 for "<>"
                int realOp = comparisonOperators().size() - comparisonOperators().indexOf(operator) - 1;
				// For "=" and "<>", the text is compiled as a case-insensitive wildcard pattern ('*',
				// '?', '~' escape); empty text stays a lowercased literal. A null entry marks a
				// criterion with no text form.
				if (str != null) {
					if (5 == realOp || 4 == realOp) {
						if (str.isEmpty()) {
							lowerCaseValues.add(str.toLowerCase());
						}
						else {
							try {
								lowerCaseValues.add(Pattern.compile(MinMaxIfs.wildcardToRegex(str), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL));
							}
							catch (PatternSyntaxException pse) {// literal string comparison
								lowerCaseValues.add(str.toLowerCase());
							}
						}
					}
					else {
						lowerCaseValues.add(str.toLowerCase());
					}
				}
				else {
					lowerCaseValues.add(null);
				}
                // Any ordering comparison needs the row scan, because the grouping walk only tests
                // match or no match.
                if (!("=".equals(operator) || "<>".equals(operator))) {
                    useQuery = false;
                }
                comparisonOperators.add(operator);
                values.add(range1);
            }
        }
        // With no sum range argument, the first criteria range is both tested and summed.
        if (sumRange == null) {
            sumRange = otherRanges.get(0);
        }
        int maxRows;
        // The shared maximum is taken over the sum range and every criteria range, and stays empty
        // if any of them cannot be measured.
        OptionalInt maxRangeLength = maxRangeLength(sumRange);
        if (maxRangeLength.isPresent()) {
            for (ZArrayI z : otherRanges) {
                OptionalInt range2maxRowLength = maxRangeLength(z);
                if (range2maxRowLength.isPresent()) {
                    maxRangeLength = OptionalInt.of (Math.max(maxRangeLength.getAsInt(), range2maxRowLength.getAsInt()));
                }
                else {
                    maxRangeLength = OptionalInt.empty();
                    break;
                }
            }
        }

        // Cutting every range to the same number of rows keeps row indexes aligned between the
        // criteria ranges and the sum range, and avoids reading rows past the used part of the
        // sheets.
        if (maxRangeLength.isPresent()) {
        	maxRows = maxRangeLength.getAsInt();
            sumRange = truncateRange(sumRange, maxRows);
            List<ZArrayI> otherRangesTrunc = new ArrayList<ZArrayI>(otherRanges.size());
            for(ZArrayI z : otherRanges) {
                otherRangesTrunc.add(truncateRange(z, maxRows));
            }
            otherRanges = otherRangesTrunc;
        }

        Object result;
        matchCount = 0;
        // Criteria ranges are stacked side by side, so each one supplies a column of the range
        // searched.
        if (useQuery) {
            try {
                result = evaluateQuery(wb,
                                       new StackedRange(otherRanges, StackedRange.StackDirection.HORIZONTAL),
                                       comparisonOperators, values,
                                       lowerCaseValues, sumRange, locale);
            }
            catch (InvalidRangeException | EvalSkipException ex) {
                // Grouping failures are logged and reported as an EVAL error rather than thrown.
                logger.log(Level.WARNING, ex.getMessage());
                return Cell.Error.EVAL;
            }
        }
        else {
            result = evaluateScan(new StackedRange(otherRanges, StackedRange.StackDirection.HORIZONTAL),
                                  comparisonOperators, values,
                                  lowerCaseValues, sumRange, locale);
        }
        // Counts, sums and averages are all returned as a float value.
        return CellValue.of(Cell.Type.FLOAT, result);
    }
}
