/* Stand-in for the installer's data item: one input value and whether it is secure (not to be logged). */
package oracle.as.install.engine.modules.common;

public class GenericDataItem {
    private final String value;
    private final boolean secure;

    public GenericDataItem(String value, boolean secure) {
        this.value = value;
        this.secure = secure;
    }

    public String getValue() {
        return value;
    }

    public boolean isSecure() {
        return secure;
    }
}
