/*
 * Stand-in for the installer's part in running a handler: builds the handler input from key=value pairs,
 * creates the handler, calls executeHandler and prints the status, message, errors and computed values.
 * Usage: RunHandler <handler class, or its simple name in the weblogicQueries package> [key=value ...]
 */
package oracle.as.install.engine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;

public class RunHandler {
    private static final String HANDLER_PACKAGE = "oracle.as.install.common.handlers.weblogicQueries.";

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: RunHandler <handler class> [key=value ...]");
            System.exit(2);
        }
        String className = args[0].contains(".") ? args[0] : HANDLER_PACKAGE + args[0];
        HandlerInput input = null;
        try {
            input = input(Arrays.asList(args).subList(1, args.length), Logger.getLogger(className));
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(2);
        }
        BaseHandler handler = (BaseHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        HandlerOutput output = handler.executeHandler(input, new HandlerOutputFactory());
        System.out.println("status: " + output.getStatus());
        System.out.println("message: " + output.getMessage());
        for (HandlerError error : output.getErrors()) {
            for (String[] messageAndFix : error.getMessagesAndFixes()) {
                System.out.println("error " + error.getErrorCode() + ": " + messageAndFix[0] + " | fix: " + messageAndFix[1]);
            }
        }
        if (output instanceof ComputationHandlerOutput) {
            for (Map.Entry<String, Object> value : ((ComputationHandlerOutput) output).getComputedValues().entrySet()) {
                System.out.println("value " + value.getKey() + " = " + value.getValue());
            }
        }
        System.exit(0);
    }

    /** The handler input the installer would build from key=value pairs. */
    public static HandlerInput input(List<String> pairs, Logger logger) {
        Map<String, GenericDataItem> items = new HashMap<String, GenericDataItem>();
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq < 1) {
                throw new IllegalArgumentException("not a key=value pair: " + pair);
            }
            items.put(pair.substring(0, eq), new GenericDataItem(pair.substring(eq + 1), false));
        }
        return new HandlerInput(items, logger);
    }
}
