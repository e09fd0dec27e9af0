/*
 * Bundles a name, a JSON array and a flag, and passes them in that order to writeFetchData.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FetchDataGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import net.sf.json.JSONArray;

public class FetchDataCommand implements Command{

	String name;
	JSONArray json;
	boolean flag;
	
	/**
	 * No argument is checked, so null values reach the writer as they are.
	 */
	public FetchDataCommand(String name,JSONArray json,boolean flag){
		this.name=name;
		this.json=json;
		this.flag = flag;
	}
	/**
	 * Requires a FetchDataGenerator, or the cast throws a ClassCastException.
	 */
	public void execute(ResponseGenerator generator){
		((FetchDataGenerator)generator).writeFetchData(name,json,flag);
	}
	public String toString(){
		return "FetchDataCommand";
	}	
	
}
