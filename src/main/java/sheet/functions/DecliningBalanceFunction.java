package sheet.functions;

import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DecliningBalanceFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {
    public static Logger logger = Logger.getLogger(DecliningBalanceFunction.class.getName());

    public DecliningBalanceFunction() {
        this.arity = -1;
    }

    private static double depreciationRate(double cost, double salvage, double life) {
        double rate = 1 - Math.pow((salvage / cost), (1 / life));
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(3);

        try {
            String rateAsString = format.format(rate);
            rate = format.parse(rateAsString).doubleValue();
        } catch (ParseException e) {
            logger.log(Level.WARNING, null, e);
        }
        return rate;
    }

    public static double decliningBalance(double cost, double salvage, double life, int period, int months) {

        if ((cost < 0) || (salvage < 0) || (salvage > cost)
                || (life < 0) || (period < 0) || (period > (life + 1))
                || (months < 0) || (months > 12))
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));

        double rate = depreciationRate(cost, salvage, life);
        for (int i = 1; i < period; i++)
            cost -= (cost * rate * (i == 1 ? months : 12) / 12.0);

        return cost * rate * (period == 1 ? months : period == (life + 1) ? (12 - months) : 12) / 12.0;
    }
    @Override
    public void run(Stack stack, Locale locale) {
        logger.info("DB : should not call run.");
    }

     @Override
    public Object c(Node node, Object obj, Evaluator evaluator) throws FormulaException {
        int argCount = node.g();
        if (!acceptsArgCount(argCount)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args = new Object[argCount];
        double cost = 0;
        double life = 0;
        int period = 0;
        int months = 12;
        double salvage = 0;
        for (int i = 0; i < argCount; i++) {
            Node argNode = node.b(i);
            Cell cell = (Cell) obj;
            Object arg = ((ArrayFormulaEvaluator)evaluator).evaluateNode(argNode, ((Cell) obj), true, false);

            if (arg instanceof CellValue)
                arg = ((CellValue) arg).getValue();
            if ((i == 0 || i == 2 || i == 3) && (arg == null || arg instanceof BlankValue)) {
                throw new FormulaException("must specify cost, life and period");
            }
            if (arg instanceof Throwable)
                throw new FormulaException(((Throwable) arg).getMessage());
            if (arg instanceof String) {
                arg = CellValue.parse2((String) arg, cell.getLocale()).getValue();
                if (arg == null || arg instanceof String || arg instanceof Throwable)
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
            args[i] = arg;
        }

        Object arg = args[0];
        cost = FunctionUtil.toNumber(arg).doubleValue();

        arg = args[2];

        life = FunctionUtil.toNumber(arg).doubleValue();

        arg = args[3];
        period = FunctionUtil.toNumber(arg).intValue();

        arg = args[1];
        if ((arg != null) && !(arg instanceof BlankValue)) {
            salvage = FunctionUtil.toNumber(arg).doubleValue();
        }

        if (argCount == 5) {
            arg = args[4];
            if (arg != null) {
                months = FunctionUtil.toNumber(arg).intValue();
            }
        }

        try {
            return CellValue.of(Cell.Type.CURRENCY, decliningBalance(cost, salvage, life, period, months));
        } catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    @Override
    public boolean acceptsArgCount(int count) {
        return (count == 4 || count == 5);
    }
    
}
