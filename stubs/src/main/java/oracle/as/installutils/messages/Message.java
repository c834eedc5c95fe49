/* Stand-in for the installer's message: the text of an error id, its causes and its actions. */
package oracle.as.installutils.messages;

public class Message {
    private final String text;
    private final String[] causes;
    private final String[] actions;

    public Message(String text, String[] causes, String[] actions) {
        this.text = text;
        this.causes = causes;
        this.actions = actions;
    }

    public String getMesgText() {
        return text;
    }

    public String[] getMesgCause() {
        return causes;
    }

    public String[] getMesgAction() {
        return actions;
    }
}
