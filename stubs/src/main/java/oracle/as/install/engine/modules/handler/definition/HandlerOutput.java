/* Stand-in for the installer's handler output: a status (0 passed, 2 warning, 3 failed), a message and the errors. */
package oracle.as.install.engine.modules.handler.definition;

import java.util.ArrayList;
import java.util.List;

public class HandlerOutput {
    private int status;
    private String message;
    private final List<HandlerError> errors = new ArrayList<HandlerError>();

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void addError(HandlerError error) {
        errors.add(error);
    }

    public List<HandlerError> getErrors() {
        return errors;
    }
}
