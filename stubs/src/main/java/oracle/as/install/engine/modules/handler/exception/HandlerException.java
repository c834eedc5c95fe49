/* Stand-in for the installer's handler exception. */
package oracle.as.install.engine.modules.handler.exception;

public class HandlerException extends Exception {
}
