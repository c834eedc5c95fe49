/*
 * Stand-in for the installer's message catalogue: bundles registered by name, and a message built from
 * <id>-ERR, <id>-CAUSE and <id>-ACTION with {n} filled MessageFormat style. An id no bundle holds throws.
 */
package oracle.as.installutils.messages;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageUtil {
    private static final List<ResourceBundle> bundles = new CopyOnWriteArrayList<ResourceBundle>();

    public static void loadResource(String bundleName, ClassLoader loader) {
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);
        if (!bundles.contains(bundle)) {
            bundles.add(bundle);
        }
    }

    public static Message getMessage(String id, String[] textParams, String[][] causeParams,
                                     String[][] actionParams) {
        return new Message(format(find(id + "-ERR"), textParams),
                           new String[] { format(find(id + "-CAUSE"), first(causeParams)) },
                           new String[] { format(find(id + "-ACTION"), first(actionParams)) });
    }

    private static String find(String key) {
        for (ResourceBundle bundle : bundles) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        throw new MissingResourceException("No message " + key, MessageUtil.class.getName(), key);
    }

    private static String[] first(String[][] params) {
        return params == null || params.length == 0 ? null : params[0];
    }

    private static String format(String pattern, String[] params) {
        return new MessageFormat(pattern, Locale.getDefault()).format(params == null ? new Object[0] : params);
    }
}
