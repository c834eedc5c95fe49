/*
 * Stand-in for the installer's part in running a handler: builds the handler input from key=value pairs,
 * creates the handler, calls executeHandler and prints the status, message, errors and computed values.
 * Usage: RunHandler <handler class, or its simple name in the weblogicQueries package> [key=value ...]
 */
package oracle.as.install.engine;

import java.util.HashMap;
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
        Map<String, GenericDataItem> items = new HashMap<String, GenericDataItem>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 1) {
                System.err.println("not a key=value pair: " + args[i]);
                System.exit(2);
            }
            items.put(args[i].substring(0, eq), new GenericDataItem(args[i].substring(eq + 1), false));
        }
        BaseHandler handler = (BaseHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        HandlerOutput output = handler.executeHandler(new HandlerInput(items, Logger.getLogger(className)),
                                                      new HandlerOutputFactory());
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
}
