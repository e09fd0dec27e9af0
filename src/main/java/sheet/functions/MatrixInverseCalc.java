/*
 * Computes a matrix inverse by the adjugate method: each entry is the determinant of its minor
 * with an alternating sign, divided by the full determinant, and the resulting cofactor matrix is
 * transposed. c evaluates the single argument, wraps a scalar as a 1x1 array and passes it to
 * inverse. inverse raises the VALUE error for a non-square matrix or a zero determinant.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.functions.ArrayFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import functions.DivideOperator;
import functions.MultiplyOperator;
import app.formula.FormulaException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class MatrixInverseCalc extends BaseFunction implements CallbackEvaluationI,ArrayFunctionI,MathematicsFunctionI,NonExclusiveFunctionI {
    public MatrixInverseCalc() {
        numberOfParameters = 1;
    }

    /**
     * Builds, in row-major order, the minor left after removing row and col. A 1x1 input gives the
     * 1x1 identity, so its minor determinant is 1 and the inverse of [a] becomes 1/a.
     */
    private static ZArrayI submatrix(ZArrayI array,int row,int col){
        int dim=array.getRowCount();
        if(dim==1){
            return IdentityMatrixFunction.identityMatrix(1);
        }
        List tempList=new ArrayList();
        for(int i=0;i<dim;i++){
            if(i==row)
                continue;
            for(int j=0;j<dim;j++){
                if(j==col)
                    continue;
                tempList.add(array.getValueAt(i,j));
            }
        }
        return new ArrayValue(tempList,dim-1,dim-1);
    }

    public static ArrayValue inverse(ZArrayI array,Locale locale) throws FormulaException {
        int dim=array.getRowCount();
        if(dim!=array.getColumnCount()){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        double d=MatrixDeterminantFunction.determinant(array);
        if(d==0){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        MultiplyOperator mul= new MultiplyOperator();
        DivideOperator div=new DivideOperator();
        List tempList=new ArrayList();
        for(int i=0;i<dim;i++){
            for(int j=0;j<dim;j++){
                ZArrayI temp=submatrix(array,i,j);
                double temp2=MatrixDeterminantFunction.determinant(temp);
                // Math.pow(-1,i+j) gives +1 when i+j is even and -1 when it is odd. For
                // [[4,7],[2,6]] with determinant 10, the terms are 0.6, -0.2, -0.7 and 0.4, and
                // transposing gives [[0.6,-0.7],[-0.2,0.4]].
                Object result = mul.multiply(Math.pow(-1,i+j),div.divideNumbers(temp2,d));
                tempList.add(result);
            }
        }
        return TransposeFunction.transpose(new ArrayValue(tempList,dim,dim));
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException("MINVERSE: run methods should not have been called");
    }

    @Override
    public Object c(Node node, Object objCell, Evaluator evaluator) throws FormulaException {
        Node child = node.b(0);
        Cell cell= (Cell) objCell;
        Object result = ((ArrayFormulaEvaluator)evaluator).evaluateNode(child,cell,false,false);
        ZArrayI array=null;
        if(result instanceof ZArrayI){
            array=(ZArrayI)result;
        }
        else{
            List temp=new ArrayList();
            temp.add(result);
            array=new ArrayValue(temp,1,1);
        }
        return inverse(array,cell.getLocale());
    }
}
