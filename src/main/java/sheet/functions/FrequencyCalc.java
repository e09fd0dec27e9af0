/*
 * Counts how many data values fall into each bin and returns a one-column array with one slot per
 * bin plus a final slot for values above the largest bin. c collects numeric values from the first
 * argument as data and from the second as bins. frequency then sorts both and walks the sorted
 * data once.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class FrequencyCalc extends BaseFunction implements CallbackEvaluationI, StatisticalFunctionI {

    public FrequencyCalc() {
        numberOfParameters = 2;
    }

    /**
     * Sorts valueSet in place and nulls out entries of binSet, so both caller lists change.
     * Example: data 1, 2, 5, 7 with bins 3, 6 gives counts 2 and 1 and an overflow of 1.
     */
    public static ArrayValue frequency(List valueSet, List binSet) {
        Object[] res = new Object[binSet.size()+1];
        Collections.sort(valueSet);
        List<Double> bset = new ArrayList<>();
        bset.addAll(binSet);
        Collections.sort(bset);
        int index=0;
        for(int i=0;i<bset.size();i++){
            double bin=bset.get(i);
            int count=0;
            // index never moves back, so each value is counted in the first sorted bin at least as
            // large as it.
            while(index<valueSet.size() && (Double) valueSet.get(index)<=bin){
                index++;
                count++;
            }
            // The count goes to the slot at the bin's position in binSet. Clearing that entry lets
            // a repeated bin value find its next occurrence, and that later duplicate gets 0
            // because its values were already counted.
            int loc=binSet.indexOf(bin);
            res[loc]=count;
            binSet.set(loc, null);
        }
        res[binSet.size()]=valueSet.size()-index;
        return new ArrayValue(Arrays.asList(res),res.length,1);
    }

    @Override
    public void run(Stack s, Locale locale) throws FormulaException {
        throw new FormulaException("Frequency: run methods should not have been called");
    }


    @Override
    public Object c(Node node, Object objCell, Evaluator evaluator) throws FormulaException {
        int nargs = node.g();
        Cell cell= (Cell) objCell;
        cell.getRow().getSheet();
        List dataArray=null;
        List binArray=null;
        for(int i=0;i<nargs;i++){
            List<Double> temp=new ArrayList<>();
            Node child = node.b(i);
            NonScalarObjectIterator it= new NonScalarObjectIterator(((ArrayFormulaEvaluator)evaluator).evaluateNode(child,cell,false,false));
            while( it.hasNext() ) {
                Object value=it.next();
                if (value instanceof CellValue) {
                    value = ((CellValue)value).getValue();
                }
                if (value instanceof Throwable) {
                    throw new FormulaException(((Throwable)value).getMessage());
                }else if(value!=null && !(value instanceof String)){
                    double temp2= FunctionUtil.toNumber(value).doubleValue();
                    temp.add(temp2);
                }
            }
            if(i==0)
                dataArray=temp;
            else{
                // Bins are reversed before the call, so the result slots follow the reversed bin
                // order.
                Collections.reverse(temp);
                binArray=temp;
            }
        }
        return frequency(dataArray,binArray);
    }

}
