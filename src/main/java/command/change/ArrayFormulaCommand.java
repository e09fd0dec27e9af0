/*
 * Holds a list of array formulas and, when executed, hands that list to an ArrayFormulasGenerator,
 * which writes it into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ArrayFormulasGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ArrayFormulaCommand implements Command {
    
    List arrayFormulas;
    
    /**
     * The list is kept by reference, so entries added by the caller before execute are included in
     * what is written.
     */
    public ArrayFormulaCommand(List arrayFormulas) {
        this.arrayFormulas = arrayFormulas;
    }
    
    /**
     * The generator must implement ArrayFormulasGenerator, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ArrayFormulasGenerator) generator).writeArrayFormulas(arrayFormulas);
    }
    
    @Override
    public String toString() {
        return "ArrayFormulaCommand";
    }
    
}
