/*
 * Holds a set of sheets and a flag, and passes both to writeFaultySheets when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FaultySheetsGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashSet;

public class FaultySheetsCommand implements Command{

	private HashSet sheets;
	private boolean flag;
	/**
	 * The set is stored by reference, and the flag is passed on unchanged without being checked
	 * here.
	 */
	public FaultySheetsCommand(HashSet sheets, boolean flag) {
		this.sheets = sheets;
		this.flag = flag;
	}
	/**
	 * The cast to FaultySheetsGenerators throws if the generator is of another type.
	 */
	public void execute(ResponseGenerator generator){
		((FaultySheetsGenerators)generator).writeFaultySheets(sheets,flag);
	}
	
	public String toString(){
		return "FalultySheetsCommand";
	}
	
}
