/*
 * Holds a list of ranges and writes them through a DataValidationRangeGenerator when the command
 * is run.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.DataValidationRangeGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class DataValidationRangeCommand implements Command{

	List ranges;
	
	/**
	 * The caller's list itself is kept, so changes made to it before execute reach the writer.
	 */
	public DataValidationRangeCommand(List ranges){
		
		this.ranges = ranges;
	}
	
	/**
	 * The cast fails with a ClassCastException for any other generator type.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((DataValidationRangeGenerator)generator).writeDataValidationRanges(ranges);
	}

	@Override
	public String toString() {

		return "DataValidationRangeCommand";
	}
	
}
