/*
 * Gives Italian versions of the log message keys. ResourceBundle.getBundle selects it for
 * Italian-language locales, and the base bundle answers any key missing here.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * Must stay in the same package as the base bundle and keep the _it suffix, or getBundle will not
 * find it and Italian users get the fallback text.
 */
public class WeblogicQueriesLogResourceBundle_it extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * In the port warning, the sequence \'\' is two Java-escaped apostrophes, which MessageFormat
     * reduces to one in nell'input. The trailing comma after the last row adds no entry.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Accesso a metodo {0}"},
            {"LOG-EXIT-METHOD", "Uscita dal metodo {0}"},
            {"LOG-FETCH-VALUE", "Recupero del valore di {0}"},
            {"LOG-VALUE-OBTAINED", "Valore di input {0}"},
            {"LOG-CONNECTING-MAS", "Tentativo di connessione a MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "Impossibile connettersi al server MAS "},
            {"LOG-MAS-CONNECTION-OBTAINED", "Connessione a MAS ottenuta"},
            {"LOG-MBEAN-METHOD-INVOKED", "Richiamo del metodo {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "Tipo di componente nullo. Recupero di tutti i componenti nell\'insieme."},
            {"LOG-SCHEMA-TYPE-NULL", "Tipo di schema nullo. Recupero di tutti gli schemi nell\'insieme."},
            {"LOG-OUTPUT-OBTAINED", "Il valore calcolato di {0} è {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "Il valore predefinito {0} è nullo. Verrà utilizzato il valore come {1}."},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired impostato su False. Impossibile trovare il numero di porta."},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "AVVERTENZA: numero di porta {0} non trovato nell\'\'input {1}. Immettere il valore nel formato nomehost:nomeistanza:nomecomponente:porta."},
            {"PATCH-ID", "ID patch"},
    };
}
