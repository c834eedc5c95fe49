/*
 * Holds German translations of the same log message keys. ResourceBundle.getBundle chooses it when
 * the requested locale's language is German, and a key absent here is looked up in the unsuffixed
 * base bundle instead.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * The class name must be the base name plus the _de suffix, because getBundle finds locale
 * variants by that naming.
 */
public class WeblogicQueriesLogResourceBundle_de extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match the base bundle exactly, including the double hyphen in
     * LOG-COMPONENT-TYPE--NULL. Placeholder indices must refer to the same arguments as in the
     * base text.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Methode {0} wird eingegeben"},
            {"LOG-EXIT-METHOD", "Methode {0} wird beendet"},
            {"LOG-FETCH-VALUE", "Wert von {0} wird abgerufen"},
            {"LOG-VALUE-OBTAINED", "Wert der Eingabe {0}"},
            {"LOG-CONNECTING-MAS", "Verbindungsversuch zu MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "Verbindung mit dem MAS-Server nicht möglich "},
            {"LOG-MAS-CONNECTION-OBTAINED", "Verbindung mit MAS hergestellt"},
            {"LOG-MBEAN-METHOD-INVOKED", "Methode {0} wird aufgerufen"},
            {"LOG-COMPONENT-TYPE--NULL", "Komponententyp ist null. Alle Komponenten in der Farm werden abgerufen"},
            {"LOG-SCHEMA-TYPE-NULL", "Schematyp ist null. Alle Schemas in der Farm werden abgerufen"},
            {"LOG-OUTPUT-OBTAINED", "Berechneter Wert von {0} ist {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "Standard {0} ist null. Der Wert wird als {1} übernommen"},
            {"PORT_NUMBER_NOT_SET", "\"isPortInfoRequired\" auf \"false\" gesetzt. Port-Nummer nicht gefunden"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "ACHTUNG: Port-Nummer {0} nicht im Eingang {1} gefunden. Geben Sie den Wert im Format \"hostname:instancename:componentname:port\" ein"},
            {"PATCH-ID", "Patch-ID"}
    };
}
