/*
 * Holds a list of hidden rows and writes it through writeHiddenRows when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.HiddenRowGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class HiddenRowCommand implements Command{

	List hiddenRows;
	
	public HiddenRowCommand(List hiddenRows) {
		this.hiddenRows = hiddenRows;
	}
	/**
	 * The generator must be a HiddenRowGenerators, or the cast throws a ClassCastException.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((HiddenRowGenerators)generator).writeHiddenRows(hiddenRows);
	}

}
