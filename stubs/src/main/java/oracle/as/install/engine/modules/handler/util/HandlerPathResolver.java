/* Stand-in for the installer's path helper: a folder as a URL, and a file under it. */
package oracle.as.install.engine.modules.handler.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class HandlerPathResolver {
    /** The folder's URL, ending in '/'. */
    public static URL file2url(File directory) throws MalformedURLException {
        String url = directory.getAbsoluteFile().toURI().toURL().toString();
        return new URL(url.endsWith("/") ? url : url + "/");
    }

    public static URL resolve(URL base, String name) throws MalformedURLException {
        return new URL(base, name);
    }
}
