/*
 * Sets the inherited CountIfSumIfFunction to mode 4 with any argument count, and accepts only odd
 * argument positions, so index 0 is never accepted.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;

public class OddParamFunction extends CountIfSumIfFunction implements StatisticalFunctionI {

    public OddParamFunction() {
        mode = 4;
        expectedArgs = -1;
    }

    @Override
    public boolean accepts( int index ) {
        return index % 2 == 1; // 1,3,5,7,...
    }
}
