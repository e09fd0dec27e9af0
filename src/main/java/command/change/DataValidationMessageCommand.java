/*
 * Wraps a ListFlagHolder so that it can later be written as data validation messages by a response
 * generator.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.ListFlagHolder;
import com.adventnet.zoho.websheet.model.response.generators.DataValidationMessageGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class DataValidationMessageCommand implements Command{
	ListFlagHolder data;

	public DataValidationMessageCommand(ListFlagHolder data) {
		this.data = data;
	}
	/**
	 * The generator must be a DataValidationMessageGenerators, or the cast throws a
	 * ClassCastException.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((DataValidationMessageGenerators)generator).writeDataValidationMessages(data);
	}
	/**
	 * Returns a fixed label that says nothing about the data held.
	 */
	@Override
	public String toString() {
		return "DataValidationMessageCommand";
	}
	
}
