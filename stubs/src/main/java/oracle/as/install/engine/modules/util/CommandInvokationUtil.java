/* Stand-in for the installer's command runner: runs a command, waits for it, logs what it printed and returns its exit code. */
package oracle.as.install.engine.modules.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommandInvokationUtil {
    /**
     * @param command the command line, split on white space
     * @param envp the environment as name=value, or null for this process's own
     * @param hideCommand true to keep the command line out of the log
     */
    public int executeCommand(String command, String[] envp, Logger logger, boolean hideCommand) {
        try {
            logger.info("Running: " + (hideCommand ? "(hidden)" : command));
            ProcessBuilder builder = new ProcessBuilder(command.trim().split("\\s+")).redirectErrorStream(true);
            if (envp != null) {
                builder.environment().clear();
                for (String pair : envp) {
                    int eq = pair.indexOf('=');
                    builder.environment().put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            Process process = builder.start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null;) {
                    logger.info(line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Command failed", e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
