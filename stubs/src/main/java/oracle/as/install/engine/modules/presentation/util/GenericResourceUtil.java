/* Stand-in for the installer's resource helper: a message from a ListResourceBundle in the default locale, and {n} filled in. */
package oracle.as.install.engine.modules.presentation.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class GenericResourceUtil {
    public static String getMessage(String bundleName, String key) {
        return getMessage(bundleName, key, GenericResourceUtil.class.getClassLoader());
    }

    public static String getMessage(String bundleName, String key, ClassLoader loader) {
        return ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader).getString(key);
    }

    public static String replaceString(String text, String[] values) {
        for (int i = 0; values != null && i < values.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(values[i]));
        }
        return text;
    }
}
