/*
 * Stores a SheetPair of document settings and hands it to writeDocSettings when run against a
 * generator.
 */
package command.change;

import app.command2.SheetPair;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.DocSettingsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class DocumentSettingsCommand implements Command{

	SheetPair settings;
	
	public DocumentSettingsCommand(SheetPair settings){
		
		this.settings = settings;
	
	}
	
	/**
	 * A generator that is not a DocSettingsGenerator makes the cast throw a ClassCastException.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((DocSettingsGenerator)generator).writeDocSettings(settings);
	}
	@Override
	public String toString() {
		return "DocumentSettingsCommand";
	}
	
}
