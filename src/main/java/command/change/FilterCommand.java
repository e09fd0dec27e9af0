/*
 * Pairs a name with a FilterBean and writes both through writeFilterDetails when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FilterDetailsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.zoho.sheet.util.FilterBean;

public class FilterCommand implements Command{

	String name;
	FilterBean filter;
	/**
	 * Both values are stored as given, with no copy and no null check.
	 */
	public FilterCommand(String name,FilterBean filter){
		this.name=name;
		this.filter=filter;
	}
	/**
	 * The generator must be a FilterDetailsGenerator, or the cast fails.
	 */
	public void execute(ResponseGenerator generator){
		((FilterDetailsGenerator)generator).writeFilterDetails(name,filter);
	}
	public String toString(){
		return "FilterCommand";
	}
	
}
