/*
 * Sets the inherited CountIfSumIfFunction to mode 6 with any argument count; the two-argument
 * accepts picks only index 0, while the one-argument form picks the even indexes from 2 upward.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;

public class EvenParamFunction extends CountIfSumIfFunction implements StatisticalFunctionI, PartiallyExclusiveFunctionI {

    public EvenParamFunction() {
        mode = 6;
        expectedArgs = -1;
    }

    @Override
    public boolean accepts(int index, int nArleadyProcessedArgs) {
        return index == 0;
    }

    @Override
    public boolean accepts(int index) {
        return index != 0 && index % 2 == 0; // 2,4,6,...
    }
}
