/*
 * Builds one shared registry that maps spreadsheet formula names to the objects that evaluate
 * them. The private constructor calls the inherited register method once per name and creates a
 * new implementation object for each entry. getInstance builds that object on its first call and
 * returns the same object on every later call. Many classes back more than one name, and the
 * entries that share a class differ only in the boolean or integer passed to its constructor.
 * Keeping those arguments in step across the related names matters more than the order of the
 * calls.
 */
package com.adventnet.zoho.websheet.model.ext.standard;

import functions.Abs;
import functions.AbsFunction;
import functions.ComplexToText;
import functions.Cosh;
import functions.Sinh;
import functions.LogicalAggregate;
import functions.Tanh;
import functions.Sech;
import functions.Atan2Function;
import functions.AtanFunction;
import functions.AtanhFunction;
import functions.AverageFunction;
import functions.CeilingFunction;
import sheet.functions.ComplexFunction;
import functions.ExpFunction;
import sheet.functions.FloorFunction;
import functions.IfFunction;
import functions.LnFunction;
import functions.Log10;
import functions.LogFunction;
import functions.MinMax;
import functions.Mod;
import functions.DecayCalculator;
import sheet.functions.RoundFunction;
import functions.SinFunction;
import functions.RoundingFunction;
import functions.SqrtFunction;
import functions.SumFunction;
import functions.ScaledInverseFunction;
import functions.ScaledUnaryFunction;

import com.adventnet.zoho.websheet.model.ext.functions.CountAFunction;
import com.adventnet.zoho.websheet.model.ext.functions.CountBlankFunction;
import com.adventnet.zoho.websheet.model.ext.functions.CountFunction;
import com.adventnet.zoho.websheet.model.ext.functions.GcdLcmFunction;
import com.adventnet.zoho.websheet.model.ext.functions.ProductFunction;
import com.adventnet.zoho.websheet.model.ext.functions.SumOfSquaresFunction;

import sheet.functions.AccrInt;
import sheet.functions.AccrintmFunction;
import sheet.functions.ArcCotFunction;
import sheet.functions.AddressFunction;
import formulas.AmorDegrcFunction;
import sheet.functions.LinearAmortizationFunction;
import sheet.functions.AngleConversion;
import sheet.functions.RomanToArabic;
import sheet.functions.AreasFunction;
import sheet.functions.ArrayPairSumFunction;
import sheet.functions.ExclusiveArgFunction;
import sheet.functions.EvenParamFunction;
import formulas.SignumFunction;
import formulas.BFunction;
import functions.BaseFunction;
import sheet.functions.BaseConversionFunction;
import sheet.functions.BesselFunction;
import sheet.functions.PaymentFunction;
import sheet.functions.CompoundFinanceFunction;
import formulas.Bin2DecFunction;
import formulas.Bin2HexFunction;
import sheet.functions.Bin2OctFunction;
import sheet.functions.PriceFunction;
import sheet.functions.ContactItem;
import sheet.functions.CellInfoFunction;
import sheet.functions.CharFunction;
import sheet.functions.ChiSquareFunction;
import sheet.functions.ChiSquareFunction2;
import formulas.ChooseFunction;
import sheet.functions.CleanFunction;
import sheet.functions.CodeFunction;
import sheet.functions.CombinatoricsFunction;
import sheet.functions.ComplexAggregateFunction;
import sheet.functions.ComplexArithmeticFunction;
import formulas.ComplexUnaryFunction;
import sheet.functions.ConcatFunction;
import sheet.functions.DiscountFunction;
import sheet.functions.UnitConverter;
import sheet.functions.Correl;
import sheet.functions.ArcCotFunction2;
import sheet.functions.CouponDaysBeforeSettlement;
import sheet.functions.CoupDaysFunction;
import sheet.functions.CoupDaysNc;
import sheet.functions.CouponNcdFunction;
import sheet.functions.CouponNumFunction;
import sheet.functions.CouponPrevDate;
import sheet.functions.DurationCalc;
import sheet.functions.CountIfSumIfFunction;
import sheet.functions.OddParamFunction;
import formulas.CovarFunction;
import sheet.functions.ThreeArgFunction;
import formulas.CumIpmtFunction;
import sheet.functions.CumPrincFunction;
import sheet.functions.CurrentFunction;
import sheet.functions.DatabaseCriteriaFunction;
import sheet.functions.DateFunction;
import sheet.functions.DateValueFunction;
import sheet.functions.DayFunction;
import sheet.functions.Days360;
import sheet.functions.DaysFunction;
import sheet.functions.DaysInMonthFunction;
import sheet.functions.DaysInYear;
import sheet.functions.DecliningBalanceFunction;
import sheet.functions.DdbFunction;
import sheet.functions.DecToBin;
import sheet.functions.DecToHexFunction;
import sheet.functions.Dec2OctFunction;
import sheet.functions.BaseConvertFunction;
import sheet.functions.DeltaFunction;
import sheet.functions.DiscountFunction2;
import sheet.functions.DispersionFunction;
import sheet.functions.MixedFraction;
import formulas.DollarFrFunction;
import sheet.functions.DollarFunction;
import formulas.DurationFunction;
import sheet.functions.DateAddFunction;
import sheet.functions.EasterFunction;
import sheet.functions.EffectiveRateFunction;
import sheet.functions.EndOfMonthFunction;
import formulas.ErfFunction;
import sheet.functions.ErrorTypeFunction;
import formulas.EvenFunction;
import sheet.functions.Exact;
import formulas.ExponDistFunction;
import sheet.functions.AnnuityFunction;
import formulas.FInvFunction;
import sheet.functions.FTestFunction;
import formulas.FactFunction;
import sheet.functions.FalseFunction;
import sheet.functions.FilterFunction;
import sheet.functions.FindFunction;
import sheet.functions.FisherFunction;
import sheet.functions.Fixed;
import sheet.functions.ForecastFunction;
import sheet.functions.FormulaTextFunction;
import sheet.functions.FrequencyCalc;
import formulas.FunctionTable;
import sheet.functions.FutureValueFunction;
import sheet.functions.FutureValueScheduleFunction;
import sheet.functions.PartialFunction;
import sheet.functions.UnaryOperandFunction;
import formulas.GammaInvFunction;
import sheet.functions.OneArgumentFunction;
import sheet.functions.SingleArgNumericFunction;
import formulas.GeStepFunction;
import sheet.functions.VectorValueFunction;
import sheet.functions.HLookup;
import sheet.functions.AggregateFunction;
import sheet.functions.Hex2BinFunction;
import sheet.functions.HexToDec;
import sheet.functions.HexToOct;
import sheet.functions.HourFunction;
import formulas.HypGeomDistFunction;
import sheet.functions.HyperlinkFunction;
import sheet.functions.IfErrorFunction;
import sheet.functions.IfsFunction;
import sheet.functions.IndexFunction;
import sheet.functions.Indirect;
import formulas.IntFunction;
import sheet.functions.InterestRateFunction;
import formulas.IpmtFunction;
import sheet.functions.IrrFunction;
import sheet.functions.IsBlankCalc;
import sheet.functions.CountMatchesFunction;
import sheet.functions.IsErrFunction;
import sheet.functions.IsErrorFunction;
import sheet.functions.IsEvenFunction;
import sheet.functions.IsFormulaFunction;
import sheet.functions.LeapYearFunction;
import sheet.functions.IsLogicalFunction;
import sheet.functions.IsNaFunction;
import sheet.functions.IsNonTextFunction;
import sheet.functions.IsNumber;
import formulas.IsPmtFunction;
import sheet.functions.IsReference;
import sheet.functions.IsText;
import sheet.functions.SingleMatchFunction;
import sheet.functions.KurtosisFunction;
import sheet.functions.LargeSmallFunction;
import sheet.functions.LeftFunction;
import sheet.functions.LengthFunction;
import sheet.functions.ThreeNumberFunction;
import sheet.functions.LogNormDistFunction;
import sheet.functions.LookupFunction;
import sheet.functions.LowerCase;
import sheet.functions.MatrixDeterminantFunction;
import sheet.functions.MatrixInverseCalc;
import sheet.functions.MatrixMultiplyFunction;
import sheet.functions.IdentityMatrixFunction;
import sheet.functions.MatchFunction;
import sheet.functions.ListAggregateFunction;
import sheet.functions.MidFunction;
import sheet.functions.MinMaxIfs;
import sheet.functions.MinuteFunction;
import sheet.functions.ModifiedIrrFunction;
import sheet.functions.ArrayAggregate;
import sheet.functions.MonthFunction;
import sheet.functions.MonthsFunction;
import sheet.functions.MultinomialFunction;
import sheet.functions.NFunction;
import sheet.functions.NotAvailableFunction;
import sheet.functions.ThreeArgumentFunction2;
import sheet.functions.NetworkDaysFunction;
import sheet.functions.NominalFunction;
import sheet.functions.ExclusiveFinancialFunction;
import sheet.functions.TripleArgFunction;
import sheet.functions.NumericUnaryFunction;
import sheet.functions.SingleArgFunction;
import sheet.functions.NotFunction;
import sheet.functions.NowCalc;
import sheet.functions.Nper;
import formulas.NpvFunction;
import sheet.functions.Oct2BinFunction;
import sheet.functions.Oct2DecFunction;
import sheet.functions.OctToHexFunction;
import formulas.OddFirstPeriodFunction;
import sheet.functions.OddFunction;
import sheet.functions.OddCeilingFunction;
import formulas.OddLastPeriodFunction;
import sheet.functions.OffsetFunction;
import formulas.PercentileFunction;
import formulas.PhiFunction;
import sheet.functions.Pi;
import sheet.functions.Pmt;
import sheet.functions.ScalarCombinationFunction;
import sheet.functions.PpmtFunction;
import formulas.PriceDiscFunction;
import formulas.PriceMatFunction;
import sheet.functions.PriceYieldFunction;
import sheet.functions.ProbabilityFunction;
import sheet.functions.ProperFunction;
import sheet.functions.PresentValue;
import sheet.functions.QuotientFunction;
import sheet.functions.RandBetweenFunction;
import sheet.functions.RandomNumber;
import formulas.RangeSizeFunction;
import sheet.functions.RankFunction;
import sheet.functions.RateCalc;
import sheet.functions.ReceivedFunction;
import sheet.functions.RegressionStatsFunction;
import sheet.functions.ReplaceFunction;
import sheet.functions.RepeatFunction;
import sheet.functions.RightFunction;
import sheet.functions.RomanFunction;
import sheet.functions.RowColumnFunction;
import sheet.functions.EquivalentRateFunction;
import sheet.functions.SearchFunction;
import sheet.functions.SecondFunction;
import sheet.functions.UnsupportedFunction;
import sheet.functions.SeriesSumFunction;
import functions.SignFunction;
import sheet.functions.SkewFunction;
import sheet.functions.SlnFunction;
import sheet.functions.CorrelRsqFunction;
import formulas.StandardizeFunction;
import formulas.SteyxFunction;
import sheet.functions.StockDataFunction;
import sheet.functions.SubstituteFunction;
import sheet.functions.SubtotalFunction;
import formulas.SumIfFunction;
import sheet.functions.EvenRangeFunction;
import sheet.functions.SumProductFunction;
import sheet.functions.SwitchFunction;
import sheet.functions.SydFunction;
import formulas.TBillEqFunction;
import sheet.functions.TbillPriceFunction;
import sheet.functions.TbillYieldFunction;
import formulas.TDistFunction;
import formulas.TFunction;
import sheet.functions.BinaryMathFunction;
import sheet.functions.TTestFunction;
import sheet.functions.TextFunction;
import sheet.functions.TextJoinFunction;
import sheet.functions.TimeFunction;
import sheet.functions.TimeValue;
import sheet.functions.TodayFunction;
import sheet.functions.TopMarkerFunction;
import sheet.functions.TransposeFunction;
import sheet.functions.TrendGrowthFunction;
import formulas.TrimFunction;
import sheet.functions.TrimmedMeanFunction;
import sheet.functions.TrueFunction;
import sheet.functions.TypeFunction;
import sheet.functions.UniqueFunction;
import sheet.functions.Upper;
import sheet.functions.TextToNumber;
import sheet.functions.VdbFunction;
import sheet.functions.WeekNumFunction;
import sheet.functions.WeekdayFunction;
import sheet.functions.WeeksFunction;
import sheet.functions.WeekNumberFunction;
import formulas.WeibullFunction;
import sheet.functions.WorkdayFunction;
import sheet.functions.Xirr;
import sheet.functions.XnpvFunction;
import sheet.functions.XorFunction;
import sheet.functions.YearFracFunction2;
import sheet.functions.YearFunction;
import sheet.functions.YearsFunction;
import formulas.YieldDiscFunction;
import formulas.YieldMatFunction;
import sheet.functions.ZTestFunction;

import java.util.logging.Logger;

/**
 * Declares no lookup or evaluation logic of its own. All it adds to the inherited registry is the
 * set of name-to-implementation pairs stored through register in the constructor, so changing what
 * a formula name runs means changing the matching register call below.
 */
public class StandardFunctions extends app.formula.engine.FunctionRegistry {

    public static Logger logger = Logger.getLogger(StandardFunctions.class.getName());

    /**
     * Holds the single registry and stays null until the first getInstance call. In this class it
     * is read and written only inside that synchronized static method, so the class lock is what
     * guards it and no separate volatile or locking is needed here.
     */
    private static StandardFunctions instance = null;

    private static FunctionTable functions = new FunctionTable();

    /**
     * Private, so outside this class the only way to get a registry is getInstance, and that
     * method runs this constructor at most once. Each line below pairs a name with a freshly
     * created object. No two names share an instance, even when the same class backs both: dollar
     * and currency each get their own DollarFunction.
     */
    private StandardFunctions() {
        // The base registry's constructor runs before any register call, so whatever storage
        // register writes into is set up before the first entry is added.
        super();
        // Every key in this constructor is a lowercase string, and a few carry a dot or an
        // underscore, such as networkdays.intl and weeknum_add. No key is registered twice. What
        // register does with a repeated name, and whether lookups ignore case, is decided by the
        // base registry, so a new entry should use an unused lowercase name to stay consistent
        // with these.
        register("sin", new SinFunction());
        register("cos", new AbsFunction());
        register("tan", new ScaledInverseFunction());
        register("asin", new Tanh());
        register("acos", new Cosh());
        register("atan", new AtanFunction());
        register("atan2", new Atan2Function());
        register("sinh", new RoundingFunction());
        register("cosh", new SignFunction());
        register("tanh", new ScaledUnaryFunction());
        register("asinh", new Sech());
        register("acosh", new Sinh());
        register("atanh", new AtanhFunction());
        register("log10", new Log10());
        register("ln", new LnFunction());
        register("exp", new ExpFunction());
        register("power", new DecayCalculator());
        register("log", new LogFunction());
        // round uses the no-argument RoundFunction constructor. Further down, rounddown, roundup,
        // trunc and mround pass 1, 2, 3 and 4 to the same class. That integer is the only thing
        // separating those five entries, so swapping two of the numbers would swap the behaviour
        // of two formula names without any compile error.
        register("round", new RoundFunction());
        register("floor", new FloorFunction());
        register("ceiling", new CeilingFunction());
        register("complex", new ComplexToText());
        // average uses AverageFunction's no-argument constructor, and averagea later passes 2 to
        // the same class, so both names share one class and differ only by that argument.
        register("average", new AverageFunction());
        // min and max share MinMax and differ only by the boolean: true for min, false for max.
        // mina and maxa further down reuse the same booleans and add a second argument of 2. That
        // gives four registrations backed by one class, with construction as the only difference
        // between them.
        register("min", new MinMax(true));
        register("max", new MinMax(false));
        register("sqrt", new SqrtFunction());
        register("abs", new Abs());
        register("mod", new Mod());
        register("sum", new SumFunction());
        register("if", new IfFunction());
        register("ifs", new IfsFunction());
        register("switch", new SwitchFunction());
        register("xor", new XorFunction());
        register("product", new ProductFunction());
        // From fv through intrate, every entry uses a no-argument constructor and its own class.
        // No selector values need to be kept in step within this run, so an entry here can be
        // changed or moved on its own without affecting its neighbours.
        register("fv", new FutureValueFunction());
        register("pv", new PresentValue());
        register("pmt", new Pmt());
        register("rate", new RateCalc());
        register("nper", new Nper());
        register("ddb", new DdbFunction());
        register("sln", new SlnFunction());
        register("syd", new SydFunction());
        register("ipmt", new IpmtFunction());
        register("ppmt", new PpmtFunction());
        register("npv", new NpvFunction());
        register("irr", new IrrFunction());
        register("mirr", new ModifiedIrrFunction());
        register("db", new DecliningBalanceFunction());
        register("rri", new EquivalentRateFunction());
        register("cumipmt", new CumIpmtFunction());
        register("cumprinc", new CumPrincFunction());
        register("fvschedule", new FutureValueScheduleFunction());
        register("effective", new EffectiveRateFunction());
        register("nominal", new NominalFunction());
        register("dollarde", new MixedFraction());
        register("dollarfr", new DollarFrFunction());
        register("couppcd", new CouponPrevDate());
        register("coupncd", new CouponNcdFunction());
        register("coupdays", new CoupDaysFunction());
        register("coupdaybs", new CouponDaysBeforeSettlement());
        register("coupdaysnc", new CoupDaysNc());
        register("accrint", new AccrInt());
        register("tbilleq", new TBillEqFunction());
        register("tbillprice", new TbillPriceFunction());
        register("tbillyield", new TbillYieldFunction());
        register("received", new ReceivedFunction());
        register("accrintm", new AccrintmFunction());
        register("amorlinc", new LinearAmortizationFunction());
        register("disc", new DiscountFunction2());
        register("coupnum", new CouponNumFunction());
        register("pricedisc", new PriceDiscFunction());
        register("intrate", new InterestRateFunction());
        // From date through yearfrac, every entry uses a no-argument constructor except two pairs.
        // networkdays and workday pass false, and their .intl spellings pass true to the same
        // class. weeknum is registered here without an argument, and weeknum_add later passes 1 to
        // WeekNumFunction.
        register("date", new DateFunction());
        register("datevalue", new DateValueFunction());
        register("day", new DayFunction());
        register("days", new DaysFunction());
        register("days360", new Days360());
        register("daysinmonth", new DaysInMonthFunction());
        register("daysinyear", new DaysInYear());
        register("edate", new DateAddFunction());
        register("eomonth", new EndOfMonthFunction());
        register("hour", new HourFunction());
        register("isleapyear", new LeapYearFunction());
        register("minute", new MinuteFunction());
        register("month", new MonthFunction());
        register("now", new NowCalc());
        register("second", new SecondFunction());
        register("time", new TimeFunction());
        register("timevalue", new TimeValue());
        register("today", new TodayFunction());
        register("weekday", new WeekdayFunction());
        register("weeknum", new WeekNumFunction());
        register("year", new YearFunction());
        register("months", new MonthsFunction());
        register("years", new YearsFunction());
        register("weeks", new WeeksFunction());
        // The plain and .intl names are backed by one class each. The boolean is the only
        // difference between them, so any change to NetworkDaysFunction or WorkdayFunction reaches
        // both spellings at once.
        register("networkdays", new NetworkDaysFunction(false));
        register("networkdays.intl", new NetworkDaysFunction(true));
        register("eastersunday", new EasterFunction());
        register("workday", new WorkdayFunction(false));
        register("workday.intl", new WorkdayFunction(true));
        register("yearfrac", new YearFracFunction2());
        // The count entries here each get a class of their own with no constructor argument,
        // unlike the criteria-based entries such as countifs and the database entries registered
        // near the end.
        register("countif", new CountIfSumIfFunction());
        register("count", new CountFunction());
        register("counta", new CountAFunction());
        register("countblank", new CountBlankFunction());
        register("rand", new RandomNumber());
        register("randbetween", new RandBetweenFunction());
        register("pi", new Pi());
        // From t through code, every text entry uses a no-argument constructor and a distinct
        // class. None depends on a selector value, so each can be replaced on its own.
        register("t", new TFunction());
        register("proper", new ProperFunction());
        register("dollar", new DollarFunction());
        register("concatenate", new ConcatFunction());
        register("substitute", new SubstituteFunction());
        register("arabic", new RomanToArabic());
        register("base", new BaseConversionFunction());
        register("char", new CharFunction());
        register("decimal", new BaseConvertFunction());
        register("exact", new Exact());
        register("find", new FindFunction());
        register("left", new LeftFunction());
        register("len", new LengthFunction());
        register("lower", new LowerCase());
        register("upper", new Upper());
        register("trim", new TrimFunction());
        register("roman", new RomanFunction());
        register("right", new RightFunction());
        register("rept", new RepeatFunction());
        register("fixed", new Fixed());
        register("mid", new MidFunction());
        register("search", new SearchFunction());
        register("value", new TextToNumber());
        register("replace", new ReplaceFunction());
        register("code", new CodeFunction());
        register("address", new AddressFunction());
        // vlookup passes 1 to LookupFunction, and lookup, registered later, uses the same class
        // with its no-argument constructor. hlookup is backed by a separate class, HLookup, so
        // only vlookup and lookup would be affected by a change to LookupFunction.
        register("vlookup", new LookupFunction(1));
        // Twelve conversion entries follow, one for each ordered pair of the prefixes bin, dec,
        // hex and oct (4 × 3 = 12). Each has its own class and no constructor argument.
        register("bin2hex", new Bin2HexFunction());
        register("bin2oct", new Bin2OctFunction());
        register("bin2dec", new Bin2DecFunction());
        register("dec2bin", new DecToBin());
        register("dec2hex", new DecToHexFunction());
        register("dec2oct", new Dec2OctFunction());
        register("hex2bin", new Hex2BinFunction());
        register("hex2dec", new HexToDec());
        register("hex2oct", new HexToOct());
        register("oct2bin", new Oct2BinFunction());
        register("oct2dec", new Oct2DecFunction());
        register("oct2hex", new OctToHexFunction());
        register("n", new NFunction());
        register("formula", new FormulaTextFunction());
        register("isblank", new IsBlankCalc());
        register("iserr", new IsErrFunction());
        register("iserror", new IsErrorFunction());
        register("iseven", new IsEvenFunction());
        register("isformula", new IsFormulaFunction());
        register("islogical", new IsLogicalFunction());
        register("isna", new IsNaFunction());
        register("isnontext", new IsNonTextFunction());
        register("isnumber", new IsNumber());
        register("isodd", new OddFunction());
        register("isref", new IsReference());
        register("istext", new IsText());
        register("na", new NotAvailableFunction());
        // and passes 0 and or passes 1 to LogicalAggregate. Both names share one class and are
        // told apart only by that integer.
        register("and", new LogicalAggregate(0));
        register("or", new LogicalAggregate(1));
        register("true", new TrueFunction());
        register("false", new FalseFunction());
        register("even", new EvenFunction());
        register("sign", new SignumFunction());
        // degrees passes 0 here, and radians further down passes 1 to the same AngleConversion
        // class.
        register("degrees", new AngleConversion(0));
        register("int", new IntFunction());
        register("trunc", new RoundFunction(3));
        register("sumsq", new SumOfSquaresFunction());
        register("rounddown", new RoundFunction(1));
        register("roundup", new RoundFunction(2));
        register("mina", new MinMax(true, 2));
        register("maxa", new MinMax(false, 2));
        register("not", new NotFunction());
        register("odd", new OddCeilingFunction());
        register("quotient", new QuotientFunction());
        register("radians", new AngleConversion(1));
        register("sumproduct", new SumProductFunction());
        // gcd and lcm share GcdLcmFunction and pass 1 and 2 respectively.
        register("gcd", new GcdLcmFunction(1));
        register("lcm", new GcdLcmFunction(2));
        register("geomean", new VectorValueFunction());
        // columns passes 2 and rows passes 1, the reverse of their registration order. The
        // integer, not the position in this list, is what ties a name to its variant inside
        // RangeSizeFunction.
        register("columns", new RangeSizeFunction(2));
        register("rows", new RangeSizeFunction(1));
        register("amordegrc", new AmorDegrcFunction());
        register("pricemat", new PriceMatFunction());
        register("fact", new FactFunction());
        // fact uses FactFunction's no-argument constructor and factdouble passes 2. In the same
        // way, sqrtpi later passes 2 to SqrtFunction while sqrt uses no argument.
        register("factdouble", new FactFunction(2));
        register("current", new CurrentFunction());
        // ComplexUnaryFunction backs twelve names, and each of the values 1 through 12 appears
        // exactly once. The values are not in registration order: imconjugate gets 3 before
        // imaginary gets 2, and imsin gets 7 before imreal gets 6. A name's variant is fixed only
        // by its number.
        register("imabs", new ComplexUnaryFunction(1));
        register("imconjugate", new ComplexUnaryFunction(3));
        register("imaginary", new ComplexUnaryFunction(2));
        register("imcos", new ComplexUnaryFunction(4));
        register("imln", new ComplexUnaryFunction(5));
        register("imsin", new ComplexUnaryFunction(7));
        register("imreal", new ComplexUnaryFunction(6));
        register("imsqrt", new ComplexUnaryFunction(8));
        register("imargument", new ComplexUnaryFunction(9));
        register("imexp", new ComplexUnaryFunction(10));
        // imsum and improduct pass 1 and 2 to ComplexAggregateFunction. The three entries after
        // them pass 3, 1 and 2 to ComplexArithmeticFunction for impower, imsub and imdiv, so
        // impower takes 3 even though it is registered first.
        register("imsum", new ComplexAggregateFunction(1));
        register("improduct", new ComplexAggregateFunction(2));
        register("impower", new ComplexArithmeticFunction(3));
        register("imsub", new ComplexArithmeticFunction(1));
        register("imdiv", new ComplexArithmeticFunction(2));
        register("imlog10", new ComplexUnaryFunction(11));
        register("imlog2", new ComplexUnaryFunction(12));
        register("hlookup", new HLookup());
        register("match", new MatchFunction());
        register("lookup", new LookupFunction());
        register("harmean", new AggregateFunction());
        // oddlprice passes 2 and oddlyield passes 1 to OddLastPeriodFunction. The related
        // oddfprice and oddfyield entries near the end pass 0 and 1 to OddFirstPeriodFunction, so
        // the two classes do not use the same numbers for matching names.
        register("oddlprice", new OddLastPeriodFunction(2));
        register("oddlyield", new OddLastPeriodFunction(1));
        register("vdb", new VdbFunction());
        register("sumif", new SumIfFunction());
        // large passes 1 and small passes 2 to LargeSmallFunction.
        register("large", new LargeSmallFunction(1));
        register("small", new LargeSmallFunction(2));
        register("mround", new RoundFunction(4));
        register("averagea", new AverageFunction(2));
        // row passes 0 and column passes 1 to RowColumnFunction. The sheet entry further down
        // passes 2 to the same class, so three names depend on this one class.
        register("row", new RowColumnFunction(0));
        register("column", new RowColumnFunction(1));
        register("averageif", new ExclusiveArgFunction());
        // ArrayPairSumFunction backs three names: sumxmy2 with 3, sumx2my2 with 1 and sumx2py2
        // with 2. As elsewhere, the numbers do not follow registration order.
        register("sumxmy2", new ArrayPairSumFunction(3));
        register("sumx2my2", new ArrayPairSumFunction(1));
        register("sumx2py2", new ArrayPairSumFunction(2));
        register("rank", new RankFunction());
        // permut, combin, permutationa and combina pass 1 through 4, in that order, to
        // CombinatoricsFunction.
        register("permut", new CombinatoricsFunction(1));
        register("combin", new CombinatoricsFunction(2));
        register("permutationa", new CombinatoricsFunction(3));
        register("combina", new CombinatoricsFunction(4));
        // DispersionFunction backs ten names. The values 0 through 7 are used here for var, vara,
        // varp, varpa, stdev, stdeva, stdevp and stdevpa. Later, avedev passes 8 and devsq passes
        // 9, so the values 0 to 9 each appear once across the constructor.
        register("var", new DispersionFunction(0));
        register("vara", new DispersionFunction(1));
        register("varp", new DispersionFunction(2));
        register("varpa", new DispersionFunction(3));
        register("stdev", new DispersionFunction(4));
        register("stdeva", new DispersionFunction(5));
        register("stdevp", new DispersionFunction(6));
        register("stdevpa", new DispersionFunction(7));
        register("type", new TypeFunction());
        register("multinomial", new MultinomialFunction());
        // correl uses Correl with no argument, rsq later passes 1 and pearson passes 3. No
        // registration here passes 2 to Correl.
        register("correl", new Correl());
        register("clean", new CleanFunction());
        register("avedev", new DispersionFunction(8));
        register("delta", new DeltaFunction());
        register("devsq", new DispersionFunction(9));
        register("skew", new SkewFunction());
        // slope passes 1 here and intercept passes 2 further down to CorrelRsqFunction, a class
        // separate from Correl.
        register("slope", new CorrelRsqFunction(1));
        register("sqrtpi", new SqrtFunction(2));
        register("standardize", new StandardizeFunction());
        register("steyx", new SteyxFunction());
        register("trimmean", new TrimmedMeanFunction());
        register("weeknum_add", new WeekNumFunction(1));
        register("gestep", new GeStepFunction());
        register("fisher", new FisherFunction());
        register("fisherinv", new FisherFunction(2));
        register("forecast", new ForecastFunction());
        register("covar", new CovarFunction());
        register("pearson", new Correl(3));
        register("median", new ListAggregateFunction());
        register("mode", new ArrayAggregate());
        register("kurt", new KurtosisFunction());
        register("intercept", new CorrelRsqFunction(2));
        // percentile passes 2, percentrank passes 1 and quartile, registered two lines later,
        // passes 3 to PercentileFunction.
        register("percentile", new PercentileFunction(2));
        register("percentrank", new PercentileFunction(1));
        register("sheet", new RowColumnFunction(2));
        register("quartile", new PercentileFunction(3));
        register("rsq", new Correl(1));
        // besseli, besselj, besselk and bessely pass 1 through 4, in that order, to
        // BesselFunction.
        register("besseli", new BesselFunction(1));
        register("besselj", new BesselFunction(2));
        register("besselk", new BesselFunction(3));
        register("bessely", new BesselFunction(4));
        register("choose", new ChooseFunction());
        register("indirect", new Indirect());
        register("offset", new OffsetFunction());
        // erf passes 1 and erfc passes 2 to ErfFunction.
        register("erf", new ErfFunction(1));
        register("erfc", new ErfFunction(2));
        register("iferror", new IfErrorFunction());
        register("mdeterm", new MatrixDeterminantFunction());
        register("acot", new ArcCotFunction());
        // acot uses ArcCotFunction's no-argument constructor and acoth passes 1. The cot and coth
        // entries further down use a different class, ArcCotFunction2, passing 0 and 1, so the two
        // pairs do not share code paths.
        register("acoth", new ArcCotFunction(1));
        register("normdist", new ExclusiveFinancialFunction());
        register("norminv", new TripleArgFunction());
        register("normsdist", new NumericUnaryFunction());
        register("normsinv", new SingleArgFunction());
        register("phi", new PhiFunction());
        register("b", new BFunction());
        register("binomdist", new PriceFunction());
        register("gammadist", new PartialFunction());
        register("gammainv", new GammaInvFunction());
        register("poisson", new ScalarCombinationFunction());
        register("confidence", new DiscountFunction());
        register("tdist", new TDistFunction());
        register("tinv", new BinaryMathFunction());
        register("expondist", new ExponDistFunction());
        register("fdist", new AnnuityFunction());
        register("finv", new FInvFunction());
        register("loginv", new ThreeNumberFunction());
        register("lognormdist", new LogNormDistFunction());
        register("critbinom", new ThreeArgFunction());
        register("gammaln", new OneArgumentFunction());
        register("gauss", new SingleArgNumericFunction());
        register("ispmt", new IsPmtFunction());
        register("cot", new ArcCotFunction2(0));
        register("coth", new ArcCotFunction2(1));
        register("weibull", new WeibullFunction());
        register("negbinomdist", new ThreeArgumentFunction2());
        register("hypgeomdist", new HypGeomDistFunction());
        register("xnpv", new XnpvFunction());
        register("prob", new ProbabilityFunction());
        register("ftest", new FTestFunction());
        // ChiSquareFunction backs chidist, chiinv, chisqdist and chisqinv with 1, 2, 3 and 4, the
        // last two registered after the beta entries. chitest uses a separate class,
        // ChiSquareFunction2, with no argument.
        register("chidist", new ChiSquareFunction(1));
        register("chiinv", new ChiSquareFunction(2));
        register("betadist", new PaymentFunction());
        register("betainv", new CompoundFinanceFunction());
        register("chisqdist", new ChiSquareFunction(3));
        register("chisqinv", new ChiSquareFunction(4));
        register("gamma", new UnaryOperandFunction());
        register("weeksinyear", new WeekNumberFunction());
        register("chitest", new ChiSquareFunction2());
        register("convert", new UnitConverter());
        register("seriessum", new SeriesSumFunction());
        register("errortype", new ErrorTypeFunction());
        register("duration", new DurationFunction());
        register("hyperlink", new HyperlinkFunction());
        // price passes 0 and yield, registered three lines later, passes 1 to PriceYieldFunction.
        // yieldmat and yielddisc between them use classes of their own.
        register("price", new PriceYieldFunction(0));
        register("yieldmat", new YieldMatFunction());
        register("yielddisc", new YieldDiscFunction());
        register("yield", new PriceYieldFunction(1));
        register("ztest", new ZTestFunction());
        register("xirr", new Xirr());
        register("ttest", new TTestFunction());
        register("cell", new CellInfoFunction());
        // DatabaseCriteriaFunction backs twelve names, and each of the values 0 through 11 appears
        // exactly once. The registration order does not follow the numbers. For example, daverage
        // is registered first with 5, dsum has 9, and dvarp is last with 11.
        register("daverage", new DatabaseCriteriaFunction(5));
        register("dget", new DatabaseCriteriaFunction(2));
        register("dmax", new DatabaseCriteriaFunction(3));
        register("dmin", new DatabaseCriteriaFunction(4));
        register("dproduct", new DatabaseCriteriaFunction(6));
        register("dsum", new DatabaseCriteriaFunction(9));
        register("dcount", new DatabaseCriteriaFunction(0));
        register("dcounta", new DatabaseCriteriaFunction(1));
        register("dstdev", new DatabaseCriteriaFunction(7));
        register("dstdevp", new DatabaseCriteriaFunction(8));
        register("dvar", new DatabaseCriteriaFunction(10));
        register("dvarp", new DatabaseCriteriaFunction(11));
        register("subtotal", new SubtotalFunction());
        // oddfprice passes 0 and oddfyield passes 1 to OddFirstPeriodFunction.
        register("oddfprice", new OddFirstPeriodFunction(0));
        register("oddfyield", new OddFirstPeriodFunction(1));
        // duration_add passes 0 here and mduration passes 1 a few lines later to DurationCalc. The
        // plain duration entry uses a different class, DurationFunction.
        register("duration_add", new DurationCalc(0));
        register("stock", new StockDataFunction());
        // currency gets a new DollarFunction instance rather than the object registered under
        // dollar. The two names run the same class through two separate objects.
        register("currency", new DollarFunction());
        // trend passes 0 here and growth passes 1 a few lines later to TrendGrowthFunction. linest
        // and logest below follow the same 0 and 1 pattern with RegressionStatsFunction.
        register("trend", new TrendGrowthFunction(0));
        register("areas", new AreasFunction());
        register("index", new IndexFunction());
        register("mduration", new DurationCalc(1));
        register("text", new TextFunction());
        register("frequency", new FrequencyCalc());
        register("growth", new TrendGrowthFunction(1));
        register("linest", new RegressionStatsFunction(0));
        register("logest", new RegressionStatsFunction(1));
        register("minverse", new MatrixInverseCalc());
        register("mmult", new MatrixMultiplyFunction());
        register("munit", new IdentityMatrixFunction());
        register("transpose", new TransposeFunction());
        // sumifs, averageifs and countifs each use a different class with no argument, unlike
        // minifs and maxifs below, which share MinMaxIfs and differ only by the boolean.
        register("sumifs", new EvenRangeFunction());
        register("averageifs", new EvenParamFunction());
        register("countifs", new OddParamFunction());
        register("top", new TopMarkerFunction());
        register("bottom", new ContactItem());
        register("filter", new FilterFunction());
        register("textjoin", new TextJoinFunction());
        register("minifs", new MinMaxIfs(true));
        register("maxifs", new MinMaxIfs(false));
        register("sentiment", new UnsupportedFunction());
        register("isunique", new SingleMatchFunction());
        register("isduplicate", new CountMatchesFunction());
        register("unique", new UniqueFunction());
    }

    // Lazily created shared registry
    public static synchronized StandardFunctions getInstance() {
        // The null check and the creation run inside one static synchronized method, which locks
        // on the class. Two threads calling at once therefore cannot both see null and build two
        // registries. Every call takes the lock, even after the instance exists.
        if (instance == null) {
            // The field is assigned only after the constructor has finished every register call,
            // so this method never hands out a partly filled registry.
            instance = new StandardFunctions();
        }
        // Every call after the first returns this same object. Nothing in this class sets the
        // field back to null, so the table built on first use stays for the life of the class.
        return instance;
    }

}
