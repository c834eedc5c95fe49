/* Stand-in for the Oracle Fusion Middleware installer's handler contract: the installer loads a handler and calls executeHandler. */
package oracle.as.install.engine.modules.handler.definition;

import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;

public interface BaseHandler {
    String getDescription();

    HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException;

    void addListener(HandlerProgressListener listener);

    void removeListener(HandlerProgressListener listener);
}
