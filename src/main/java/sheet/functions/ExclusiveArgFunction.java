/*
 * Counting and summing variant set to mode 3 with a variable argument count. accepts is true only
 * for index 0 of two arguments or index 2 of three.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;

public class ExclusiveArgFunction extends CountIfSumIfFunction implements StatisticalFunctionI, PartiallyExclusiveFunctionI {
    
    public ExclusiveArgFunction() {
        super();
        mode = 3;
        argCount = -1;
    }
    
    @Override
    public boolean accepts(int index, int argCount) {
    	if(argCount == 2 && index == 0) { 
    		return true;	
        } else if(argCount == 3 && index == 2) {                //Time Complexity :: Constant
    		return true;
        }
        // Every other pairing is false, for example index 0 when there are three arguments.
        return false;
    }

}
