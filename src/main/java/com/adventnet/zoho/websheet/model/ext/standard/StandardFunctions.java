package com.adventnet.zoho.websheet.model.ext.standard;

import functions.AbsFunction;
import functions.AcosFunction;
import functions.AcoshFunction;
import functions.AndOrFunction;
import functions.AsinFunction;
import functions.AsinhFunction;
import functions.Atan2Function;
import functions.AtanFunction;
import functions.AtanhFunction;
import functions.AverageFunction;
import functions.CeilingFunction;
import sheet.functions.ComplexFunction;
import functions.CosFunction;
import functions.CoshFunction;
import functions.ExpFunction;
import sheet.functions.FloorFunction;
import functions.IfFunction;
import functions.LnFunction;
import functions.Log10Function;
import functions.LogFunction;
import functions.MinMaxFunction;
import functions.ModFunction;
import functions.PowerFunction;
import sheet.functions.RoundFunction;
import functions.SinFunction;
import functions.SinhFunction;
import functions.SqrtFunction;
import functions.SumFunction;
import functions.TanFunction;
import functions.TanhFunction;

import com.adventnet.zoho.websheet.model.ext.functions.CountAFunction;
import com.adventnet.zoho.websheet.model.ext.functions.CountBlankFunction;
import com.adventnet.zoho.websheet.model.ext.functions.CountFunction;
import com.adventnet.zoho.websheet.model.ext.functions.GcdLcmFunction;
import com.adventnet.zoho.websheet.model.ext.functions.ProductFunction;
import com.adventnet.zoho.websheet.model.ext.functions.SumSqFunction;

import formulas.AccrIntFunction;
import formulas.AccrIntMFunction;
import formulas.AcotFunction;
import sheet.functions.AddressFunction;
import formulas.AmorDegrcFunction;
import formulas.AmorLincFunction;
import sheet.functions.AngleConversion;
import formulas.ArabicFunction;
import sheet.functions.AreasFunction;
import sheet.functions.ArrayPairSumFunction;
import formulas.AverageIfFunction;
import formulas.AverageIfsFunction;
import formulas.BFunction;
import formulas.BaseFunction;
import sheet.functions.BesselFunction;
import formulas.BetaDistFunction;
import formulas.BetaInvFunction;
import formulas.Bin2DecFunction;
import formulas.Bin2HexFunction;
import sheet.functions.Bin2OctFunction;
import formulas.BinomDistFunction;
import formulas.BottomFunction;
import formulas.CellFunction;
import sheet.functions.CharFunction;
import sheet.functions.ChiSquareFunction;
import formulas.ChiTestFunction;
import formulas.ChooseFunction;
import sheet.functions.CleanFunction;
import sheet.functions.CodeFunction;
import sheet.functions.CombinatoricsFunction;
import sheet.functions.ComplexAggregateFunction;
import sheet.functions.ComplexArithmeticFunction;
import formulas.ComplexUnaryFunction;
import formulas.ConcatenateFunction;
import formulas.ConfidenceFunction;
import formulas.ConvertFunction;
import formulas.CorrelationFunction;
import formulas.CotFunction;
import formulas.CoupDayBsFunction;
import sheet.functions.CoupDaysFunction;
import formulas.CoupDaysNcFunction;
import formulas.CoupNcdFunction;
import formulas.CoupNumFunction;
import formulas.CoupPcdFunction;
import formulas.CouponDurationFunction;
import formulas.CountIfFunction;
import formulas.CountIfsFunction;
import formulas.CovarFunction;
import formulas.CritBinomFunction;
import formulas.CumIpmtFunction;
import sheet.functions.CumPrincFunction;
import formulas.CurrencyFunction;
import sheet.functions.CurrentFunction;
import formulas.DatabaseFunction;
import sheet.functions.DateFunction;
import sheet.functions.DateValueFunction;
import sheet.functions.DayFunction;
import formulas.Days360Function;
import sheet.functions.DaysFunction;
import sheet.functions.DaysInMonthFunction;
import formulas.DaysInYearFunction;
import sheet.functions.DbFunction;
import sheet.functions.DdbFunction;
import formulas.Dec2BinFunction;
import formulas.Dec2HexFunction;
import sheet.functions.Dec2OctFunction;
import formulas.DecimalFunction;
import sheet.functions.DeltaFunction;
import formulas.DiscFunction;
import sheet.functions.DispersionFunction;
import formulas.DollarDeFunction;
import formulas.DollarFrFunction;
import sheet.functions.DollarFunction;
import formulas.DurationFunction;
import formulas.EDateFunction;
import formulas.EasterSundayFunction;
import formulas.EffectiveFunction;
import formulas.EoMonthFunction;
import formulas.ErfFunction;
import sheet.functions.ErrorTypeFunction;
import formulas.EvenFunction;
import formulas.ExactFunction;
import formulas.ExponDistFunction;
import formulas.FDistFunction;
import formulas.FInvFunction;
import sheet.functions.FTestFunction;
import formulas.FactFunction;
import sheet.functions.FalseFunction;
import sheet.functions.FilterFunction;
import sheet.functions.FindFunction;
import sheet.functions.FisherFunction;
import formulas.FixedFunction;
import sheet.functions.ForecastFunction;
import formulas.FormulaFunction;
import formulas.FrequencyFunction;
import formulas.FunctionTable;
import formulas.FvFunction;
import formulas.FvScheduleFunction;
import formulas.GammaDistFunction;
import formulas.GammaFunction;
import formulas.GammaInvFunction;
import formulas.GammaLnFunction;
import formulas.GaussFunction;
import formulas.GeStepFunction;
import formulas.GeoMeanFunction;
import formulas.HLookupFunction;
import formulas.HarMeanFunction;
import sheet.functions.Hex2BinFunction;
import formulas.Hex2DecFunction;
import formulas.Hex2OctFunction;
import sheet.functions.HourFunction;
import formulas.HypGeomDistFunction;
import sheet.functions.HyperlinkFunction;
import sheet.functions.IfErrorFunction;
import sheet.functions.IfsFunction;
import sheet.functions.IndexFunction;
import formulas.IndirectFunction;
import formulas.IntFunction;
import formulas.IntRateFunction;
import formulas.IpmtFunction;
import sheet.functions.IrrFunction;
import formulas.IsBlankFunction;
import formulas.IsDuplicateFunction;
import sheet.functions.IsErrFunction;
import sheet.functions.IsErrorFunction;
import sheet.functions.IsEvenFunction;
import sheet.functions.IsFormulaFunction;
import formulas.IsLeapYearFunction;
import sheet.functions.IsLogicalFunction;
import sheet.functions.IsNaFunction;
import sheet.functions.IsNonTextFunction;
import formulas.IsNumberFunction;
import formulas.IsOddFunction;
import formulas.IsPmtFunction;
import formulas.IsRefFunction;
import formulas.IsTextFunction;
import formulas.IsUniqueFunction;
import formulas.KurtFunction;
import sheet.functions.LargeSmallFunction;
import sheet.functions.LeftFunction;
import formulas.LenFunction;
import formulas.LogInvFunction;
import sheet.functions.LogNormDistFunction;
import sheet.functions.LookupFunction;
import formulas.LowerFunction;
import formulas.MDetermFunction;
import formulas.MInverseFunction;
import formulas.MMultFunction;
import formulas.MUnitFunction;
import sheet.functions.MatchFunction;
import formulas.MedianFunction;
import sheet.functions.MidFunction;
import sheet.functions.MinMaxIfs;
import sheet.functions.MinuteFunction;
import formulas.MirrFunction;
import formulas.ModeFunction;
import sheet.functions.MonthFunction;
import sheet.functions.MonthsFunction;
import sheet.functions.MultinomialFunction;
import sheet.functions.NFunction;
import formulas.NaFunction;
import formulas.NegBinomDistFunction;
import sheet.functions.NetworkDaysFunction;
import sheet.functions.NominalFunction;
import formulas.NormDistFunction;
import formulas.NormInvFunction;
import formulas.NormSDistFunction;
import formulas.NormSInvFunction;
import sheet.functions.NotFunction;
import formulas.NowFunction;
import formulas.NperFunction;
import formulas.NpvFunction;
import sheet.functions.Oct2BinFunction;
import sheet.functions.Oct2DecFunction;
import formulas.Oct2HexFunction;
import formulas.OddFirstPeriodFunction;
import sheet.functions.OddFunction;
import formulas.OddLastPeriodFunction;
import sheet.functions.OffsetFunction;
import formulas.PercentileFunction;
import formulas.PhiFunction;
import formulas.PiFunction;
import formulas.PmtFunction;
import formulas.PoissonFunction;
import sheet.functions.PpmtFunction;
import formulas.PriceDiscFunction;
import formulas.PriceMatFunction;
import sheet.functions.PriceYieldFunction;
import formulas.ProbFunction;
import sheet.functions.ProperFunction;
import formulas.PvFunction;
import sheet.functions.QuotientFunction;
import sheet.functions.RandBetweenFunction;
import formulas.RandFunction;
import formulas.RangeSizeFunction;
import sheet.functions.RankFunction;
import formulas.RateFunction;
import sheet.functions.ReceivedFunction;
import sheet.functions.RegressionStatsFunction;
import sheet.functions.ReplaceFunction;
import formulas.ReptFunction;
import sheet.functions.RightFunction;
import sheet.functions.RomanFunction;
import sheet.functions.RowColumnFunction;
import formulas.RriFunction;
import sheet.functions.SearchFunction;
import sheet.functions.SecondFunction;
import formulas.SentimentFunction;
import sheet.functions.SeriesSumFunction;
import functions.SignFunction;
import sheet.functions.SkewFunction;
import sheet.functions.SlnFunction;
import formulas.SlopeInterceptFunction;
import formulas.StandardizeFunction;
import formulas.SteyxFunction;
import formulas.StockFunction;
import sheet.functions.SubstituteFunction;
import sheet.functions.SubtotalFunction;
import formulas.SumIfFunction;
import formulas.SumIfsFunction;
import sheet.functions.SumProductFunction;
import sheet.functions.SwitchFunction;
import sheet.functions.SydFunction;
import formulas.TBillEqFunction;
import formulas.TBillPriceFunction;
import formulas.TBillYieldFunction;
import formulas.TDistFunction;
import formulas.TFunction;
import formulas.TInvFunction;
import sheet.functions.TTestFunction;
import sheet.functions.TextFunction;
import sheet.functions.TextJoinFunction;
import sheet.functions.TimeFunction;
import formulas.TimeValueFunction;
import sheet.functions.TodayFunction;
import formulas.TopFunction;
import sheet.functions.TransposeFunction;
import sheet.functions.TrendGrowthFunction;
import formulas.TrimFunction;
import formulas.TrimMeanFunction;
import sheet.functions.TrueFunction;
import sheet.functions.TypeFunction;
import sheet.functions.UniqueFunction;
import formulas.UpperFunction;
import formulas.ValueFunction;
import sheet.functions.VdbFunction;
import sheet.functions.WeekNumFunction;
import sheet.functions.WeekdayFunction;
import sheet.functions.WeeksFunction;
import formulas.WeeksInYearFunction;
import formulas.WeibullFunction;
import sheet.functions.WorkdayFunction;
import formulas.XirrFunction;
import sheet.functions.XnpvFunction;
import sheet.functions.XorFunction;
import sheet.functions.YearFracFunction;
import sheet.functions.YearFunction;
import sheet.functions.YearsFunction;
import formulas.YieldDiscFunction;
import formulas.YieldMatFunction;
import sheet.functions.ZTestFunction;

import java.util.logging.Logger;

/**
 * Registry of the built-in spreadsheet functions, keyed by the lowercase name used in formulas.
 * Several names share one implementation class. A constructor argument then picks the variant, and
 * each number is only meaningful within its own class.
 */
public class StandardFunctions extends registry.FunctionRegistry {

    public static Logger logger = Logger.getLogger(StandardFunctions.class.getName());

    /**
     * Holds the single registry built by getInstance. It stays null until the first call.
     */
    private static StandardFunctions instance = null;

    private static FunctionTable functions = new FunctionTable();

    /**
     * Private so that getInstance is the only way to build the table. Every registration happens
     * here, after the superclass constructor has run. Each call makes a new instance, so names
     * backed by the same class still get separate objects. All names are lowercase, and some carry
     * a dot or underscore suffix ("networkdays.intl", "weeknum_add"); new entries should keep that
     * exact form.
     */
    private StandardFunctions() {
        super();
        register("sin", new SinFunction());
        register("cos", new CosFunction());
        register("tan", new TanFunction());
        register("asin", new AsinFunction());
        register("acos", new AcosFunction());
        register("atan", new AtanFunction());
        register("atan2", new Atan2Function());
        register("sinh", new SinhFunction());
        register("cosh", new CoshFunction());
        register("tanh", new TanhFunction());
        register("asinh", new AsinhFunction());
        register("acosh", new AcoshFunction());
        register("atanh", new AtanhFunction());
        register("log10", new Log10Function());
        register("ln", new LnFunction());
        register("exp", new ExpFunction());
        register("power", new PowerFunction());
        register("log", new LogFunction());
        register("round", new RoundFunction());
        register("floor", new FloorFunction());
        register("ceiling", new CeilingFunction());
        register("complex", new ComplexFunction());
        register("average", new AverageFunction());
        // The boolean picks min (true) or max (false). The same pairing is used for "mina"/"maxa"
        // and for "minifs"/"maxifs" below.
        register("min", new MinMaxFunction(true));
        register("max", new MinMaxFunction(false));
        register("sqrt", new SqrtFunction());
        register("abs", new AbsFunction());
        register("mod", new ModFunction());
        register("sum", new SumFunction());
        register("if", new IfFunction());
        register("ifs", new IfsFunction());
        register("switch", new SwitchFunction());
        register("xor", new XorFunction());
        register("product", new ProductFunction());
        register("fv", new FvFunction());
        register("pv", new PvFunction());
        register("pmt", new PmtFunction());
        register("rate", new RateFunction());
        register("nper", new NperFunction());
        register("ddb", new DdbFunction());
        register("sln", new SlnFunction());
        register("syd", new SydFunction());
        register("ipmt", new IpmtFunction());
        register("ppmt", new PpmtFunction());
        register("npv", new NpvFunction());
        register("irr", new IrrFunction());
        register("mirr", new MirrFunction());
        register("db", new DbFunction());
        register("rri", new RriFunction());
        register("cumipmt", new CumIpmtFunction());
        register("cumprinc", new CumPrincFunction());
        register("fvschedule", new FvScheduleFunction());
        register("effective", new EffectiveFunction());
        register("nominal", new NominalFunction());
        register("dollarde", new DollarDeFunction());
        register("dollarfr", new DollarFrFunction());
        register("couppcd", new CoupPcdFunction());
        register("coupncd", new CoupNcdFunction());
        register("coupdays", new CoupDaysFunction());
        register("coupdaybs", new CoupDayBsFunction());
        register("coupdaysnc", new CoupDaysNcFunction());
        register("accrint", new AccrIntFunction());
        register("tbilleq", new TBillEqFunction());
        register("tbillprice", new TBillPriceFunction());
        register("tbillyield", new TBillYieldFunction());
        register("received", new ReceivedFunction());
        register("accrintm", new AccrIntMFunction());
        register("amorlinc", new AmorLincFunction());
        register("disc", new DiscFunction());
        register("coupnum", new CoupNumFunction());
        register("pricedisc", new PriceDiscFunction());
        register("intrate", new IntRateFunction());
        register("date", new DateFunction());
        register("datevalue", new DateValueFunction());
        register("day", new DayFunction());
        register("days", new DaysFunction());
        register("days360", new Days360Function());
        register("daysinmonth", new DaysInMonthFunction());
        register("daysinyear", new DaysInYearFunction());
        register("edate", new EDateFunction());
        register("eomonth", new EoMonthFunction());
        register("hour", new HourFunction());
        register("isleapyear", new IsLeapYearFunction());
        register("minute", new MinuteFunction());
        register("month", new MonthFunction());
        register("now", new NowFunction());
        register("second", new SecondFunction());
        register("time", new TimeFunction());
        register("timevalue", new TimeValueFunction());
        register("today", new TodayFunction());
        register("weekday", new WeekdayFunction());
        register("weeknum", new WeekNumFunction());
        register("year", new YearFunction());
        register("months", new MonthsFunction());
        register("years", new YearsFunction());
        register("weeks", new WeeksFunction());
        // false gives the plain form and true the ".intl" form. "workday" and "workday.intl" use
        // the same flag with WorkdayFunction.
        register("networkdays", new NetworkDaysFunction(false));
        register("networkdays.intl", new NetworkDaysFunction(true));
        register("eastersunday", new EasterSundayFunction());
        register("workday", new WorkdayFunction(false));
        register("workday.intl", new WorkdayFunction(true));
        register("yearfrac", new YearFracFunction());
        register("countif", new CountIfFunction());
        register("count", new CountFunction());
        register("counta", new CountAFunction());
        register("countblank", new CountBlankFunction());
        register("rand", new RandFunction());
        register("randbetween", new RandBetweenFunction());
        register("pi", new PiFunction());
        register("t", new TFunction());
        register("proper", new ProperFunction());
        register("dollar", new DollarFunction());
        register("concatenate", new ConcatenateFunction());
        register("substitute", new SubstituteFunction());
        register("arabic", new ArabicFunction());
        register("base", new BaseFunction());
        register("char", new CharFunction());
        register("decimal", new DecimalFunction());
        register("exact", new ExactFunction());
        register("find", new FindFunction());
        register("left", new LeftFunction());
        register("len", new LenFunction());
        register("lower", new LowerFunction());
        register("upper", new UpperFunction());
        register("trim", new TrimFunction());
        register("roman", new RomanFunction());
        register("right", new RightFunction());
        register("rept", new ReptFunction());
        register("fixed", new FixedFunction());
        register("mid", new MidFunction());
        register("search", new SearchFunction());
        register("value", new ValueFunction());
        register("replace", new ReplaceFunction());
        register("code", new CodeFunction());
        register("address", new AddressFunction());
        // Argument 1 selects the vertical lookup. "lookup" uses the no-argument constructor of the
        // same class, while "hlookup" has its own class.
        register("vlookup", new LookupFunction(1));
        register("bin2hex", new Bin2HexFunction());
        register("bin2oct", new Bin2OctFunction());
        register("bin2dec", new Bin2DecFunction());
        register("dec2bin", new Dec2BinFunction());
        register("dec2hex", new Dec2HexFunction());
        register("dec2oct", new Dec2OctFunction());
        register("hex2bin", new Hex2BinFunction());
        register("hex2dec", new Hex2DecFunction());
        register("hex2oct", new Hex2OctFunction());
        register("oct2bin", new Oct2BinFunction());
        register("oct2dec", new Oct2DecFunction());
        register("oct2hex", new Oct2HexFunction());
        register("n", new NFunction());
        register("formula", new FormulaFunction());
        register("isblank", new IsBlankFunction());
        register("iserr", new IsErrFunction());
        register("iserror", new IsErrorFunction());
        register("iseven", new IsEvenFunction());
        register("isformula", new IsFormulaFunction());
        register("islogical", new IsLogicalFunction());
        register("isna", new IsNaFunction());
        register("isnontext", new IsNonTextFunction());
        register("isnumber", new IsNumberFunction());
        register("isodd", new IsOddFunction());
        register("isref", new IsRefFunction());
        register("istext", new IsTextFunction());
        register("na", new NaFunction());
        // 0 is "and" and 1 is "or". Swapping them would silently exchange the two functions.
        register("and", new AndOrFunction(0));
        register("or", new AndOrFunction(1));
        register("true", new TrueFunction());
        register("false", new FalseFunction());
        register("even", new EvenFunction());
        register("sign", new SignFunction());
        // 0 converts to degrees. "radians" uses 1 on the same class, registered further down.
        register("degrees", new AngleConversion(0));
        register("int", new IntFunction());
        // RoundFunction variants are spread through the list. No argument is "round", 1 is
        // "rounddown", 2 is "roundup", 3 is "trunc" and 4 is "mround".
        register("trunc", new RoundFunction(3));
        register("sumsq", new SumSqFunction());
        register("rounddown", new RoundFunction(1));
        register("roundup", new RoundFunction(2));
        // The extra 2 selects the "a" variant of min and max. AverageFunction(2) is used the same
        // way for "averagea".
        register("mina", new MinMaxFunction(true, 2));
        register("maxa", new MinMaxFunction(false, 2));
        register("not", new NotFunction());
        register("odd", new OddFunction());
        register("quotient", new QuotientFunction());
        register("radians", new AngleConversion(1));
        register("sumproduct", new SumProductFunction());
        // 1 gives "gcd" and 2 gives "lcm".
        register("gcd", new GcdLcmFunction(1));
        register("lcm", new GcdLcmFunction(2));
        register("geomean", new GeoMeanFunction());
        // Here 2 is "columns" and 1 is "rows". In RowColumnFunction the numbering differs ("row"
        // is 0, "column" is 1), so codes must not be copied between the two classes.
        register("columns", new RangeSizeFunction(2));
        register("rows", new RangeSizeFunction(1));
        register("amordegrc", new AmorDegrcFunction());
        register("pricemat", new PriceMatFunction());
        register("fact", new FactFunction());
        // 2 selects the double factorial; "fact" uses the no-argument constructor.
        register("factdouble", new FactFunction(2));
        register("current", new CurrentFunction());
        // ComplexUnaryFunction codes run from 1 to 12 but are not registered in numeric order. For
        // example, "imaginary" is 2, "imconjugate" is 3, "imsin" is 7 and "imreal" is 6. "imlog10"
        // (11) and "imlog2" (12) come after the hlookup block's neighbours. Each code must stay
        // with its name.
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
        // 1 is the sum and 2 is the product of the aggregate complex class.
        register("imsum", new ComplexAggregateFunction(1));
        register("improduct", new ComplexAggregateFunction(2));
        // Codes in ComplexArithmeticFunction are 1 "imsub", 2 "imdiv" and 3 "impower".
        register("impower", new ComplexArithmeticFunction(3));
        register("imsub", new ComplexArithmeticFunction(1));
        register("imdiv", new ComplexArithmeticFunction(2));
        register("imlog10", new ComplexUnaryFunction(11));
        register("imlog2", new ComplexUnaryFunction(12));
        register("hlookup", new HLookupFunction());
        register("match", new MatchFunction());
        register("lookup", new LookupFunction());
        register("harmean", new HarMeanFunction());
        // In this class 2 is the price and 1 is the yield. In OddFirstPeriodFunction and
        // PriceYieldFunction the price is 0 and the yield is 1.
        register("oddlprice", new OddLastPeriodFunction(2));
        register("oddlyield", new OddLastPeriodFunction(1));
        register("vdb", new VdbFunction());
        register("sumif", new SumIfFunction());
        // 1 is "large" and 2 is "small".
        register("large", new LargeSmallFunction(1));
        register("small", new LargeSmallFunction(2));
        register("mround", new RoundFunction(4));
        register("averagea", new AverageFunction(2));
        // RowColumnFunction uses 0 for "row" and 1 for "column". Code 2 is registered as "sheet"
        // further down.
        register("row", new RowColumnFunction(0));
        register("column", new RowColumnFunction(1));
        register("averageif", new AverageIfFunction());
        // ArrayPairSumFunction codes are 1 "sumx2my2", 2 "sumx2py2" and 3 "sumxmy2", registered
        // here in a different order.
        register("sumxmy2", new ArrayPairSumFunction(3));
        register("sumx2my2", new ArrayPairSumFunction(1));
        register("sumx2py2", new ArrayPairSumFunction(2));
        register("rank", new RankFunction());
        // CombinatoricsFunction codes are 1 "permut", 2 "combin", 3 "permutationa" and 4
        // "combina".
        register("permut", new CombinatoricsFunction(1));
        register("combin", new CombinatoricsFunction(2));
        register("permutationa", new CombinatoricsFunction(3));
        register("combina", new CombinatoricsFunction(4));
        // DispersionFunction codes 0 to 7 cover the var and stdev families in this order. "avedev"
        // (8) and "devsq" (9) are registered later, so the next free code is 10.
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
        register("correl", new CorrelationFunction());
        register("clean", new CleanFunction());
        register("avedev", new DispersionFunction(8));
        register("delta", new DeltaFunction());
        register("devsq", new DispersionFunction(9));
        register("skew", new SkewFunction());
        register("slope", new SlopeInterceptFunction(1));
        // 2 selects "sqrtpi"; "sqrt" uses the no-argument constructor.
        register("sqrtpi", new SqrtFunction(2));
        register("standardize", new StandardizeFunction());
        register("steyx", new SteyxFunction());
        register("trimmean", new TrimMeanFunction());
        // 1 selects the "_add" variant; "weeknum" uses the no-argument constructor.
        register("weeknum_add", new WeekNumFunction(1));
        register("gestep", new GeStepFunction());
        register("fisher", new FisherFunction());
        // 2 selects the inverse; "fisher" uses the no-argument constructor.
        register("fisherinv", new FisherFunction(2));
        register("forecast", new ForecastFunction());
        register("covar", new CovarFunction());
        // CorrelationFunction with no argument is "correl", 1 is "rsq" and 3 is "pearson".
        register("pearson", new CorrelationFunction(3));
        register("median", new MedianFunction());
        register("mode", new ModeFunction());
        register("kurt", new KurtFunction());
        register("intercept", new SlopeInterceptFunction(2));
        // PercentileFunction codes are 1 "percentrank", 2 "percentile" and 3 "quartile".
        register("percentile", new PercentileFunction(2));
        register("percentrank", new PercentileFunction(1));
        // This is the same class as "row" and "column", with the third code.
        register("sheet", new RowColumnFunction(2));
        register("quartile", new PercentileFunction(3));
        register("rsq", new CorrelationFunction(1));
        // BesselFunction codes follow the suffix letter: 1 i, 2 j, 3 k, 4 y.
        register("besseli", new BesselFunction(1));
        register("besselj", new BesselFunction(2));
        register("besselk", new BesselFunction(3));
        register("bessely", new BesselFunction(4));
        register("choose", new ChooseFunction());
        register("indirect", new IndirectFunction());
        register("offset", new OffsetFunction());
        register("erf", new ErfFunction(1));
        register("erfc", new ErfFunction(2));
        register("iferror", new IfErrorFunction());
        register("mdeterm", new MDetermFunction());
        register("acot", new AcotFunction());
        // 1 selects the hyperbolic form; "acot" uses the no-argument constructor.
        register("acoth", new AcotFunction(1));
        register("normdist", new NormDistFunction());
        register("norminv", new NormInvFunction());
        register("normsdist", new NormSDistFunction());
        register("normsinv", new NormSInvFunction());
        register("phi", new PhiFunction());
        register("b", new BFunction());
        register("binomdist", new BinomDistFunction());
        register("gammadist", new GammaDistFunction());
        register("gammainv", new GammaInvFunction());
        register("poisson", new PoissonFunction());
        register("confidence", new ConfidenceFunction());
        register("tdist", new TDistFunction());
        register("tinv", new TInvFunction());
        register("expondist", new ExponDistFunction());
        register("fdist", new FDistFunction());
        register("finv", new FInvFunction());
        register("loginv", new LogInvFunction());
        register("lognormdist", new LogNormDistFunction());
        register("critbinom", new CritBinomFunction());
        register("gammaln", new GammaLnFunction());
        register("gauss", new GaussFunction());
        register("ispmt", new IsPmtFunction());
        // 0 is "cot" and 1 is "coth".
        register("cot", new CotFunction(0));
        register("coth", new CotFunction(1));
        register("weibull", new WeibullFunction());
        register("negbinomdist", new NegBinomDistFunction());
        register("hypgeomdist", new HypGeomDistFunction());
        register("xnpv", new XnpvFunction());
        register("prob", new ProbFunction());
        register("ftest", new FTestFunction());
        // ChiSquareFunction codes are 1 "chidist", 2 "chiinv", 3 "chisqdist" and 4 "chisqinv".
        register("chidist", new ChiSquareFunction(1));
        register("chiinv", new ChiSquareFunction(2));
        register("betadist", new BetaDistFunction());
        register("betainv", new BetaInvFunction());
        register("chisqdist", new ChiSquareFunction(3));
        register("chisqinv", new ChiSquareFunction(4));
        register("gamma", new GammaFunction());
        register("weeksinyear", new WeeksInYearFunction());
        register("chitest", new ChiTestFunction());
        register("convert", new ConvertFunction());
        register("seriessum", new SeriesSumFunction());
        register("errortype", new ErrorTypeFunction());
        register("duration", new DurationFunction());
        register("hyperlink", new HyperlinkFunction());
        // 0 is "price" and 1 is "yield", which is registered a few lines below.
        register("price", new PriceYieldFunction(0));
        register("yieldmat", new YieldMatFunction());
        register("yielddisc", new YieldDiscFunction());
        register("yield", new PriceYieldFunction(1));
        register("ztest", new ZTestFunction());
        register("xirr", new XirrFunction());
        register("ttest", new TTestFunction());
        register("cell", new CellFunction());
        // DatabaseFunction codes are not in registration order. "daverage" is 5, "dcount" is 0,
        // "dsum" is 9, and so on up to "dvarp" at 11. Each number must stay paired with its name.
        register("daverage", new DatabaseFunction(5));
        register("dget", new DatabaseFunction(2));
        register("dmax", new DatabaseFunction(3));
        register("dmin", new DatabaseFunction(4));
        register("dproduct", new DatabaseFunction(6));
        register("dsum", new DatabaseFunction(9));
        register("dcount", new DatabaseFunction(0));
        register("dcounta", new DatabaseFunction(1));
        register("dstdev", new DatabaseFunction(7));
        register("dstdevp", new DatabaseFunction(8));
        register("dvar", new DatabaseFunction(10));
        register("dvarp", new DatabaseFunction(11));
        register("subtotal", new SubtotalFunction());
        // 0 is the price and 1 is the yield. Compare OddLastPeriodFunction, where the price is 2.
        register("oddfprice", new OddFirstPeriodFunction(0));
        register("oddfyield", new OddFirstPeriodFunction(1));
        // 0 is "duration_add" and 1 is "mduration", registered further down.
        register("duration_add", new CouponDurationFunction(0));
        register("stock", new StockFunction());
        register("currency", new CurrencyFunction());
        // 0 is "trend" and 1 is "growth".
        register("trend", new TrendGrowthFunction(0));
        register("areas", new AreasFunction());
        register("index", new IndexFunction());
        register("mduration", new CouponDurationFunction(1));
        register("text", new TextFunction());
        register("frequency", new FrequencyFunction());
        register("growth", new TrendGrowthFunction(1));
        // 0 is "linest" and 1 is "logest".
        register("linest", new RegressionStatsFunction(0));
        register("logest", new RegressionStatsFunction(1));
        register("minverse", new MInverseFunction());
        register("mmult", new MMultFunction());
        register("munit", new MUnitFunction());
        register("transpose", new TransposeFunction());
        register("sumifs", new SumIfsFunction());
        register("averageifs", new AverageIfsFunction());
        register("countifs", new CountIfsFunction());
        register("top", new TopFunction());
        register("bottom", new BottomFunction());
        register("filter", new FilterFunction());
        register("textjoin", new TextJoinFunction());
        // true gives "minifs" and false gives "maxifs", matching the MinMaxFunction flag.
        register("minifs", new MinMaxIfs(true));
        register("maxifs", new MinMaxIfs(false));
        register("sentiment", new SentimentFunction());
        register("isunique", new IsUniqueFunction());
        register("isduplicate", new IsDuplicateFunction());
        register("unique", new UniqueFunction());
    }

    // Lazily created shared registry
    public static StandardFunctions getInstance() {
        // The first call builds the whole table once. Every later call returns that same object
        // without re-registering.
        if (instance == null) {
            instance = new StandardFunctions();
        }
        return instance;
    }

}
