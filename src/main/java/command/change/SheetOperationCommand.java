/*
 * Stores a list of sheet operations and writes it through writeSheetResponses when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.SheetResponseGenerators;

import java.util.List;

public class SheetOperationCommand implements Command{

	private List operations;
	
	/**
	 * The list is kept by reference, so later changes to it are seen by execute.
	 */
	public SheetOperationCommand(List ops){
		
		this.operations = ops;
	}
	/**
	 * A generator that is not a SheetResponseGenerators makes the cast throw.
	 */
	@Override
	public void execute(ResponseGenerator generator){
		
		((SheetResponseGenerators)generator).writeSheetResponses(operations);
	}
	
	public String toString(){
		
		return "SheetOperationCommand";
	}
}
