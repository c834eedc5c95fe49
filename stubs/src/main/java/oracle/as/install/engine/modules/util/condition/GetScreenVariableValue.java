/* Stand-in for the installer's global variables (ORACLE_HOME and the like): read from the Java system property of that name. */
package oracle.as.install.engine.modules.util.condition;

public class GetScreenVariableValue {
    public static String getGlobalVariableValue(String name) {
        return System.getProperty(name);
    }
}
