/* Stand-in for the installer's parse exception. */
package oracle.as.install.engine.parsers.exception;

public class ParseException extends Exception {
    public ParseException(Exception cause) {
        super(cause);
    }
}
