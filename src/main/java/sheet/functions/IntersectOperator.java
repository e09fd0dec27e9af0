/*
 * Configures a variable-arity math function in mode 2 that accepts only selected argument
 * positions.
 */
package sheet.functions;

import functions.MathFunctionBase;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;

public class IntersectOperator extends MathFunctionBase implements MathematicsFunctionI, PartiallyExclusiveFunctionI {

    public IntersectOperator() {
        super();
        mode = 2;
        arity = -1;
    }

    @Override
    public boolean accepts(int i, int size) {
        // With 2 arguments only position 0 is accepted and with 3 only position 2; every other
        // count or position returns false.
        if (size == 2) {
            if (i == 0) {
                return true;
            }
        }
        else if (size == 3) {
            if (i == 2) {
                return true;
            }
        }
        return false;
    }
    
}
