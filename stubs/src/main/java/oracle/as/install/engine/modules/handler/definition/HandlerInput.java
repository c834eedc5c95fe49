/* Stand-in for the installer's handler input: the named values a handler reads, and the installer's logger. */
package oracle.as.install.engine.modules.handler.definition;

import java.util.Map;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;

public class HandlerInput {
    private final Map<String, GenericDataItem> items;
    private final Logger logger;

    public HandlerInput(Map<String, GenericDataItem> items, Logger logger) {
        this.items = items;
        this.logger = logger;
    }

    /** The value of the given key, or null when the input has none. */
    public GenericDataItem get(String key) {
        return items.get(key);
    }

    public Logger getLogger() {
        return logger;
    }
}
