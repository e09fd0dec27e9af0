/*
 * Triggers writeRowStyles on the generator when executed, passing no arguments.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.RowStylesGenerator;

import java.util.HashMap;

public class RowStylesCommand implements Command{

	HashMap styleMap = new HashMap();
	
	/**
	 * The cast to RowStylesGenerator throws for any other generator type.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((RowStylesGenerator)generator).writeRowStyles();
	}

}
