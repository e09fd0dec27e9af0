/*
 * Carries a list of zoom levels and writes it through writeSheetZoom when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.SheetZoomResponseGenerator;

import java.util.List;

public class SheetZoomCommand implements Command{

	private List zoomLevels;
	
	/**
	 * The list reference is stored as given, so changes made before execute are written.
	 */
	public SheetZoomCommand(List zoomLevels) {
		this.zoomLevels = zoomLevels;
	}
	
	/**
	 * The generator must be a SheetZoomResponseGenerator, or the cast fails.
	 */
	public void execute(ResponseGenerator generator){
		((SheetZoomResponseGenerator)generator).writeSheetZoom(zoomLevels);
	}
	
	public String toString(){
		return "SheetZoomCommand";
	}
}
