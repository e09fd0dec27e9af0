/*
 * Captures the seven inputs of one aggregated-cells write and replays them, in a fixed order, to
 * an AggregatedCellsGenerator when executed. The command does no work of its own: it stores
 * references and forwards them.
 */
package command.change;

import app.sheet.SheetChanges;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.AggregatedCellsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.zoho.sheet.util.FilterBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AggregateDependentCellsCommand implements Command {
    
    ArrayList uniqueCells;
    HashSet cells;
    List dependencies;
    SheetChanges context;
    FilterBean filter;
    boolean flag;
    String name;
    
    /**
     * The parameter order differs from the field order, but each argument is stored under its own
     * name without copying. A null in any position is passed on as is.
     */
    public AggregateDependentCellsCommand(String name, List dependencies, HashSet cells, ArrayList uniqueCells, FilterBean filter, SheetChanges context, boolean flag) {
        this.uniqueCells = uniqueCells;
        this.cells = cells;
        this.dependencies = dependencies;
        this.context = context;
        this.filter = filter;
        this.flag = flag;
        this.name = name;
    }
    
    /**
     * The arguments go out in the constructor's order: name, dependencies, cells, uniqueCells,
     * filter, context, flag. A generator that is not an AggregatedCellsGenerator makes the cast
     * throw ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((AggregatedCellsGenerator) generator).writeAggregatedCells(name, dependencies, cells, uniqueCells, filter, context, flag);
    }
    
    @Override
    public String toString() {
        return "AggregateDependentCellsCommand";
    }
    
}
