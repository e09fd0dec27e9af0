/*
 * Holds a list of sheet views and passes it to writeSheetViews when run.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.SheetViewResponseGenerator;

import java.util.List;

public class SheetViewCommand implements Command{

	private List views;
	
	/**
	 * The caller's list is stored as it is, with no copy and no null check.
	 */
	public SheetViewCommand(List views) {
		this.views = views;
	}
	
	/**
	 * Requires a SheetViewResponseGenerator, or the cast throws a ClassCastException.
	 */
	public void execute(ResponseGenerator generator){
		
		((SheetViewResponseGenerator)generator).writeSheetViews(views);
	}
	
	public String toString(){
		return "SheetViewCommand";
	}
	
}
