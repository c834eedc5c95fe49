/*
 * Carries French renderings of the log message keys for French-language locales.
 * ResourceBundle.getBundle falls back to the base bundle for any key not listed.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

public class WeblogicQueriesLogResourceBundle_fr extends ListResourceBundle {
    /**
     * Returns the static table, which ListResourceBundle loads into its key map on the first
     * lookup.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * If these strings go through MessageFormat, a doubled apostrophe as in l''élément yields one
     * apostrophe in the output. The comma after the last row is legal Java and adds no entry.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Entrée de la méthode {0}"},
            {"LOG-EXIT-METHOD", "Sortie de la méthode {0}"},
            {"LOG-FETCH-VALUE", "Extraction de la valeur de l''élément {0}"},
            {"LOG-VALUE-OBTAINED", "Valeur de l''entrée {0}"},
            {"LOG-CONNECTING-MAS", "Tentative de connexion au serveur MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "Connexion impossible au serveur MAS "},
            {"LOG-MAS-CONNECTION-OBTAINED", "Connexion à MAS obtenue"},
            {"LOG-MBEAN-METHOD-INVOKED", "Appel à la méthode {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "Type de composant NULL. Obtention de tous les composants du groupe d\'instances (farm)"},
            {"LOG-SCHEMA-TYPE-NULL", "Type de schéma NULL. Obtention de tous les schémas du groupe d\'instances (farm)"},
            {"LOG-OUTPUT-OBTAINED", "La valeur calculée pour {0} est {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "La valeur par défaut {0} est NULL. Elle est considérée comme {1}"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired défini sur False. Numéro de port introuvable"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "AVERTISSEMENT : le numéro de port {0} est introuvable dans l''entrée {1}. Saisissez cette valeur au format suivant : hostname:instancename:componentname:port"},
            {"PATCH-ID", "ID de patch"},
    };
}
