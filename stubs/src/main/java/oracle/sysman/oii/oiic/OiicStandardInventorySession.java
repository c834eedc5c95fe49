/* Stand-in for Oracle Universal Installer's inventory session: only its name is used here. */
package oracle.sysman.oii.oiic;

public class OiicStandardInventorySession {
}
