/* Stand-in for Oracle Universal Installer's platform ids: 912 (32-bit) or 233 (64-bit) Windows, group -2; elsewhere a Unix id, group -1. */
package oracle.sysman.oii.oiix;

public class OiixPlatform {
    private static final int WINDOWS_32 = 912;
    private static final int WINDOWS_64 = 233;
    private static final int UNIX = 46;

    public static int getCurrentPlatform() {
        if (!System.getProperty("os.name").startsWith("Windows")) {
            return UNIX;
        }
        return System.getProperty("os.arch").contains("64") ? WINDOWS_64 : WINDOWS_32;
    }

    public static int getPlatGroup(int platformId) {
        return platformId == WINDOWS_32 || platformId == WINDOWS_64 ? -2 : -1;
    }
}
