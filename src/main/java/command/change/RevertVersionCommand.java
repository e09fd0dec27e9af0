/*
 * Carries no data and only triggers writeRevertVersion on the generator.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.RevertVersionGenerator;

public class RevertVersionCommand implements Command{

	/**
	 * The cast throws if the generator is not a RevertVersionGenerator.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
	
		((RevertVersionGenerator)generator).writeRevertVersion();
	}
	public String toString(){
		
		return "RevertVersionCommand";
	}
}
