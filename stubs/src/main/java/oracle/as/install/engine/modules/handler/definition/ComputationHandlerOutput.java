/* Stand-in for the installer's output of a computation handler: a handler output that also carries computed values. */
package oracle.as.install.engine.modules.handler.definition;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComputationHandlerOutput extends HandlerOutput {
    private final Map<String, Object> computedValues = new LinkedHashMap<String, Object>();

    public void addSingleComputedValue(String name, Object value) {
        computedValues.put(name, value);
    }

    public Map<String, Object> getComputedValues() {
        return computedValues;
    }
}
