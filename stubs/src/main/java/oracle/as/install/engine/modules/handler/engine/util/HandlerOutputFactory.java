/* Stand-in for the installer's factory of handler outputs. */
package oracle.as.install.engine.modules.handler.engine.util;

import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

public class HandlerOutputFactory {
    public static HandlerOutput getOutputForValidationHandler() {
        return new HandlerOutput();
    }

    public static ComputationHandlerOutput getOutputForComputationHandler() {
        return new ComputationHandlerOutput();
    }
}
