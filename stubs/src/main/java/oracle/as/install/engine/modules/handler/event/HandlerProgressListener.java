/* Stand-in for the installer's listener of a handler's progress; the handlers here report none. */
package oracle.as.install.engine.modules.handler.event;

public interface HandlerProgressListener {
}
