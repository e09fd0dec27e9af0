/*
 * Produces one DocumentSettingsCommand around a SheetPair. Action 275 builds the pair from "zuid",
 * "userDocLocale" and "userDocTimeZOne", a key whose odd spelling the request must match exactly.
 * Any other code, or a missing "a", uses new SheetPair(true).
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import command.change.DocumentSettingsCommand;
import app.command2.SheetPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class UserInfoExtractor implements CommandExtractor {
	List commands = new ArrayList<>();
	public UserInfoExtractor(JSONObject jsonObject) {
		int act = jsonObject.has("a") ? jsonObject.getInt("a") : -1;
		SheetPair pair;
		if (act == 275) {
			pair = new SheetPair(jsonObject.getString("zuid"),jsonObject.getString("userDocLocale"),jsonObject.getString("userDocTimeZOne"));
		} else {
			pair = new SheetPair(true);
		}
		DocumentSettingsCommand userInfoCommand = new DocumentSettingsCommand(pair);
		commands.add(userInfoCommand);
	}
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
