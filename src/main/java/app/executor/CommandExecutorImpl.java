package app.executor;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.commandexecutor.CommandExecutor;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the commands in the order they were added and runs each of them against the generator.
 */
public class CommandExecutorImpl implements CommandExecutor {

    private final List<Command> commands = new ArrayList<>();

    @Override
    public void execute(ResponseGenerator gen) {
        for (Command command : commands) {
            command.execute(gen);
        }
    }

    @Override
    public void addCommand(Command command) {
        commands.add(command);
    }
}
