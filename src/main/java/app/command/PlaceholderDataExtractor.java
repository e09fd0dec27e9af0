/*
 * Wraps a DocumentMetaData in one DocumentMetaCommand: a request without "a" gets new
 * DocumentMetaData(true), and a request with any action code gets null. iterator() returns that
 * single command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;
import command.change.DocumentMetaCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class PlaceholderDataExtractor implements CommandExtractor {
	List commands = new ArrayList<>();
	public PlaceholderDataExtractor(JSONObject jsonObject) {
		int act = jsonObject.has("a") ? jsonObject.getInt("a") : -1;
		boolean ph = (act == -1);
		DocumentMetaData data = ph ? new DocumentMetaData(true) : null;
		DocumentMetaCommand docMetaCommand = new DocumentMetaCommand(data);
		commands.add(docMetaCommand);
	}
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
