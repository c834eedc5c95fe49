/* Stand-in for the installer's handler error: an error code with its messages and fixes. */
package oracle.as.install.engine.modules.handler.definition;

import java.util.ArrayList;
import java.util.List;

public class HandlerError {
    private String errorCode;
    private final List<String[]> messagesAndFixes = new ArrayList<String[]>();

    public void addErrorMessageAndFix(String message, String fix) {
        messagesAndFixes.add(new String[] { message, fix });
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /** Each entry is { message, fix }. */
    public List<String[]> getMessagesAndFixes() {
        return messagesAndFixes;
    }
}
