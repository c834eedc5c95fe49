/* Stand-in for the installer's file helper: whether a file, or a folder's contents, can be written. */
package oracle.as.install.engine.modules.util.fileutils;

import java.io.File;
import java.io.IOException;

public class GenericFileUtils {
    public static boolean canWrite(File file) {
        if (!file.isDirectory()) {
            return file.canWrite();
        }
        try {
            File probe = File.createTempFile("write", ".tmp", file);
            return probe.delete();
        } catch (IOException e) {
            return false;
        }
    }
}
