/*
 * Holds no state and only calls writeServerClipObj on the generator.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ServerClipObjGenerator;

public class ServerClipObjCommand implements Command{

	/**
	 * The generator must be a ServerClipObjGenerator, or the cast throws.
	 */
	public void execute(ResponseGenerator generator) {
		((ServerClipObjGenerator)generator).writeServerClipObj();
	}
	
	public String toString(){
		return "ServerClipObjCommand";
	}
	
}
