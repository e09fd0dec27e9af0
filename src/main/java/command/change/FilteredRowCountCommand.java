/*
 * Carries a fixed row count and writes it through writeFilteredRowCount when run.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FilteredRowCountGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class FilteredRowCountCommand implements Command{

	/**
	 * Final, so the count that is written is always the value given to the constructor.
	 */
	private final int count;
	
	public FilteredRowCountCommand(int count){
		this.count = count;
	}
	/**
	 * A generator that is not a FilteredRowCountGenerator makes the cast throw.
	 */
	public void execute(ResponseGenerator generator){
		((FilteredRowCountGenerator)generator).writeFilteredRowCount(count);
	}
	
	public String toString(){
		return "ReplaceAllCountCommand";
	}
	
}
