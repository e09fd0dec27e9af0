package sheet.functions;

import static app.sheet.CellReferenceUtils.getErrorText;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.b2_2;
import com.adventnet.zoho.websheet.model.l2_2;
import com.adventnet.zoho.websheet.model.o1_2;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.a_2;
import com.adventnet.zoho.websheet.model.ext.functions.e_2;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DatabaseFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import functions.CriteriaComparer;
import functions.DivideOperator;
import functions.MinMax;
import functions.SumFunction;
import app.formula.ast.BlankValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Database aggregate. Argument 0 is the database range, 1 the field, 2 the criteria range; mode 0
 * to 11 picks how the collected field values are combined.
 */
public class DatabaseCriteriaFunction extends BaseFunction implements CallbackEvaluationI,DatabaseFunctionI, PartiallyExclusiveFunctionI {

	private final int mode;

	public DatabaseCriteriaFunction(int mode) {
		super();
		this.mode = mode;
		a = 3;
	}

	@Override
	public void run(Stack s, Locale locale) {
		// evaluated through c(Node, Object, Evaluator)
	}

	/**
	 * True only for argument 0, and only in modes 5 to 11; every other argument and mode gets
	 * false.
	 */
	@Override
	public boolean a(int argIndex, int arity) {
		if (argIndex == 0) {
			switch (mode) {
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				return true;

			default:
				break;
			}
		}
		return false;
	}

	public static final Logger logger = Logger.getLogger(DatabaseCriteriaFunction.class.getName());

	@Override
	public Object c(Node node, Object ctx, Evaluator eval) throws FormulaException {
		// The field must evaluate to exactly one value. An error keeps its own message and a blank
		// field is #VALUE.
		Node fieldNode = node.b(1);
		NonScalarObjectIterator it = new NonScalarObjectIterator(((ArrayFormulaEvaluator) eval).evaluateNode(fieldNode, (Cell) ctx, false, false));
		if (it.c() != 1) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}
		Object field = it.b();
		if (field instanceof l2_2) {
			field = ((l2_2) field).h();
		}
		if (field instanceof Throwable) {
			throw new FormulaException(((Throwable) field).getMessage());
		}
		if (field instanceof BlankValue) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}
		Node argNode = node.b(0);
		Node ranNode = node.b(2);

		Object arg = ((ArrayFormulaEvaluator) eval).evaluateNode(argNode, (Cell) ctx, false, true);
		Object ran = ((ArrayFormulaEvaluator) eval).evaluateNode(ranNode, (Cell) ctx, false, true);

		// Both database and criteria must arrive as o1_2 ranges; anything else is #VALUE.
		if (!(arg instanceof o1_2) || !(ran instanceof o1_2)) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}
		o1_2 database = (o1_2) arg;
		o1_2 criteria = (o1_2) ran;

		return aggregateMatches(database, field, criteria, (Cell) ctx);
	}

	private Object aggregateMatches(o1_2 database, Object o, o1_2 criteria, Cell ctx) throws FormulaException {
		// vals has f() - 1 rows, so f() counts the header row too; a one-row range has no data or
		// conditions and is rejected.
		if (database == null || criteria == null || criteria.f() == 1 || database.f() == 1) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}
		if (o instanceof Throwable) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}

		int col = -1;

		// A number, date or boolean is a 1-based offset from the first database column: field 2
		// with R() at 4 gives column 5. Text or blank is looked up in the header row; any other
		// type leaves col at -1.
		if (o instanceof Number || o instanceof Date || o instanceof Boolean) {
			int fieldNum = FunctionUtil.toNumber(o).intValue();
			if (fieldNum < 1 || fieldNum > database.d()) {
				throw new FormulaException(getErrorText(Cell.Error.VALUE));
			}
			col = database.R() + (fieldNum - 1);
		} else if (o instanceof String || o == null || o instanceof BlankValue) {
			col = findFirstMatch(database, o, true);
		}

		int fIdx = col;

		b2_2 fs = criteria.P();

		int from = criteria.R();
		int to = Math.min(fs.S1(), criteria.E());
		int left = criteria.S();
		int right = Math.min(fs.T1(), criteria.F());

		b2_2 cs = database.P();
		int cFrom = database.S();
		int cTo = Math.min(cs.T1(), database.F());

		// Stays true only if every criteria header matched and no condition was ever tested
		// against a data cell; then every data row is collected.
		boolean means = true;
		String[] fs2 = new String[criteria.d()];
		Criterion[][] vals = new Criterion[criteria.f() - 1][criteria.d()];

		Locale loc = criteria.T().a().y0();

		Vector sum = new Vector();

		// Starts after cFrom to skip the database header. The first criteria row that matches adds
		// the field value once, so criteria rows combine as OR.
		for (int row = cFrom + 1; row <= cTo; row++) {
			for (int j = left; j <= right; j++) {
				// a criteria row matches when every evaluated condition in it holds
				boolean b = false;
				for (int i = from; i <= to; i++) {

					// The header row is row left, so the first condition row maps to vals index 0.
					int k = j - left - 1;
					int l = i - from;
					Cell critCell = fs.t1(j, i).a();
					Object cv = critCell != null ? critCell.getValue().h() : null;
					// The criteria header row is resolved again on each data row; fs2 holds column
					// letters, or null where no database header matches.
					if (j == left) {
						int x = findFirstMatch(database, cv, false);
						if (x >= 0) {
							fs2[l] = CellReferenceUtils.toColumnLetters(x);
						} else {
							fs2[l] = null;
							means = false;
						}
						continue;
					}
					String f = fs2[l];
					// Blank condition cells and conditions under unmatched headers are ignored; a
					// row holding only these never matches.
					if (f == null || cv == null) {
						continue;
					}
					// Each condition cell is parsed once and reused for later data rows.
					Criterion crit = vals[k][l];
					if (crit == null) {
						crit = new Criterion(cv, loc);
						vals[k][l] = crit;
					}
					Object fv = cs.t1(row, CellReferenceUtils.parseColumn(f)).a();

					fv = fv != null ? ((Cell) fv).getValue().h() : null;
					means = false;
					// A blank data cell skips its condition and leaves b unchanged.
					if (fv == null) {
						continue;
					}
					b = crit.matches2(fv);
					if (!b) {
						break;
					}
				}

				if (b) {
					sum.add(cs.t1(row,
							fIdx).a()
							.getValue().h());
					break;
				}
			}
		}
		if (means) {
			for (int row = cFrom + 1; row <= cTo; row++) {
				sum.add(cs.t1(row,
						fIdx).a()
						.getValue().h());
			}
		}
		switch (mode) {
		case 0:
			return a_2.e(sum);

		case 1:
			return com.adventnet.zoho.websheet.model.ext.functions.b_2.e(sum);

		// Exactly one match is required: more is #NUM, none is #VALUE.
		case 2:
			if (sum.size() > 1) {
				throw new FormulaException(getErrorText(Cell.Error.NUM));
			}
			if (sum.size() < 1) {
				throw new FormulaException(getErrorText(Cell.Error.VALUE));
			}
			return sum.get(0);

		case 3: {

			MinMax max = new MinMax(false);
			Object e = max.pickExtreme(sum);
			return e;

		}
		case 4: {
			MinMax max = new MinMax(true);
			Object e = max.pickExtreme(sum);
			return e;

		}
		case 5:
			// The divisor is sum.size(), the count of collected values.
			return new DivideOperator().divideValues(SumFunction.sumValues(sum, ctx.y0()), sum.size(), ctx.y0());

		case 6:

			return e_2.e(sum, ctx.y0());

		case 7: {
			VarianceCalculator vm = new VarianceCalculator(4);
			Object v = vm.evaluateValues(sum, ctx.y0());
			return v;
		}
		case 8: {

			VarianceCalculator vm = new VarianceCalculator(6);
			Object v = vm.evaluateValues(sum, ctx.y0());
			return v;
		}
		case 9:
			return SumFunction.sumValues(sum, ctx.y0());

		case 10: {

			VarianceCalculator vm = new VarianceCalculator(0);
			Object v = vm.evaluateValues(sum, ctx.y0());
			return v;
		}
		case 11: {

			VarianceCalculator vm = new VarianceCalculator(2);
			Object v = vm.evaluateValues(sum, ctx.y0());
			return v;
		}
		default:
			break;
		}
		// Unknown modes end here as #NAME.
		throw new FormulaException(getErrorText(Cell.Error.NAME));
	}

	/**
	 * Order matters. The two-character operators precede "<" and ">", so startsWith takes the
	 * longest. Criterion also derives the CriteriaComparer code from position: "=" gives 5 and "<"
	 * gives 0.
	 */
	private static java.util.List operators() {
		java.util.List operators = new ArrayList();
		operators.add("=");
		operators.add("<>");
		operators.add(">=");
		operators.add("<=");
		operators.add(">");
		operators.add("<");
		return operators;
	}

	/**
	 * Looks for domainVal in the database header row and returns its column, or -1. Blank and
	 * error headers are skipped. A blank domainVal returns the first non-blank header when b is
	 * true, and -1 when b is false.
	 */
	private static int findFirstMatch(o1_2 database, Object domainVal, boolean b) throws FormulaException {
		if (domainVal instanceof l2_2) {
			domainVal = ((l2_2) domainVal).h();
		}
		b2_2 fs = database.P();
		int from = database.R();
		int to = database.E();
		int row = database.S();
		Boolean matched = null;
		for (int parseColumn = from; parseColumn <= to; parseColumn++) {
			Cell cell = fs.t1(row, parseColumn).a();
			Object val = cell != null ? cell.getValue().h() : null;
			if (val == null || val instanceof Throwable) {
				matched = matched != null ? matched : true;
				continue;
			}

			if (domainVal == null || domainVal instanceof BlankValue) {
				if (!b) {
					return -1;
				} else {
					return parseColumn;
				}
			} else if (val instanceof String && domainVal instanceof String) {
				// Text matches trimmed and case-insensitively; numbers, dates and booleans match
				// by numeric value; other type pairs are never compared.
				if (!domainVal.toString().trim().equalsIgnoreCase(val.toString().trim())) {
					matched = !b;
				} else {
					return parseColumn;
				}
			} else if ((val instanceof Number) && (domainVal instanceof Number)
					|| (val instanceof Date) && (domainVal instanceof Date)
					|| (val instanceof Boolean) && (domainVal instanceof Boolean)) {
				if (FunctionUtil.toNumber(domainVal).doubleValue() != FunctionUtil.toNumber(val).doubleValue()) {
					matched = !b;
				} else {
					return parseColumn;
				}
			}

		}
		// A miss is #VALUE only when b is true and some comparable header differed; otherwise -1.
		if (matched != null && !matched) {
			throw new FormulaException(getErrorText(Cell.Error.VALUE));
		}
		return -1;
	}

	private class Criterion {
		Object predicate;
		Object operand;

		boolean matches2(Object value) {
			try {
				Object b = predicate;
				if (b instanceof CriteriaComparer) {
					// A FormulaException from the comparer counts as no match.
					return ((CriteriaComparer) b).satisfies(value, operand);
				}
				return ((Pattern) b).matcher(value.toString()).matches();
			} catch (FormulaException ex) {
				return false;
			}
		}

		/**
		 * Non-text values compare with "=". A leading operator is stripped from text. Text without
		 * one becomes a case-insensitive whole-value regex with ".*" appended unless it contains
		 * "*", so "ab" matches "Abc".
		 */
		private Criterion(Object val, Locale l) {
			java.util.List operators = operators();
			String op = "=";
			if (val instanceof String) {
				op = null;
				for (Object s : operators) {
					if (((String) val).startsWith((String) s)) {
						op = (String) s;
						val = val.toString().substring(((String) s).length());
						break;
					}
				}
			}
			predicate = op != null ? new CriteriaComparer(operators.size() - operators.indexOf(op) - 1)
					: (val.toString().contains("*") ? Pattern.compile("(?i)(" + val.toString() + ")")
							: Pattern.compile("(?i)(" + val.toString() + ".*)"));
			// Text operands are re-read through l2_2.d with the criteria locale; other values are
			// kept as given.
			operand = val instanceof String ? l2_2.d(val.toString(), l).h() : val;
		}
	}

}
