/*
 * Supplies the default English log message table that locale lookup falls back to:
 * ResourceBundle.getBundle resolves this unsuffixed base name, and any key a locale-suffixed
 * sibling lacks is found here through the parent chain.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * As the root bundle, it must define every key the logging code asks for, or a lookup for that key
 * throws MissingResourceException.
 */
public class WeblogicQueriesLogResourceBundle extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first builds its key table, so these rows become the
     * lookups.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Entering method {0}"},
            {"LOG-EXIT-METHOD", "Exiting method {0}"},
            {"LOG-FETCH-VALUE", "Fetching the value of {0}"},
            {"LOG-VALUE-OBTAINED", "Value of input {0}"},
            {"LOG-CONNECTING-MAS", "Trying to connect to MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "Could not connect to the MAS server "},
            {"LOG-MAS-CONNECTION-OBTAINED", "Connection to MAS obtained"},
            {"LOG-MBEAN-METHOD-INVOKED", "Invoking method {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "Component type null. Obtaining all the components in the farm"},
            {"LOG-SCHEMA-TYPE-NULL", "Schema type null. Obtaining all the Schema in the farm"},
            {"LOG-OUTPUT-OBTAINED", "Computed Value of {0} is {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "Default {0} is null. Taking the value as {1}"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired set to false. Could not find port number"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "WARNING: {0} port number is not found in the input {1}. Enter the value in the format hostname:instancename:componentname:port"},
            {"PATCH-ID", "Patch ID"}
    };
}
