/* Stand-in for Oracle Universal Installer's inventory: only its name is used here. */
package oracle.sysman.oii.oiii;

public class OiiiInstallInventory {
}
