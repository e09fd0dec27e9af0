package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import command.change.FetchDataCommand;

/**
 * this class will give details about the sheet and the respective ranges whose data is to be fetched
 *
 */
public class SheetRangesExtractor implements CommandExtractor {

	List commands = new ArrayList();

	public SheetRangesExtractor(JSONObject result , boolean fromExport) {
		// Wraps the "sn" sheet and its "ranges" array in one FetchDataCommand. getString and
		// getJSONArray throw when either key is absent.
		FetchDataCommand fetchServerDataCmd = new FetchDataCommand(result.getString("sn"),result.getJSONArray("ranges"),fromExport);
		commands.add(fetchServerDataCmd);
	}

	@Override
	public Iterator iterator() {
		return this.commands.iterator();
	}

}
