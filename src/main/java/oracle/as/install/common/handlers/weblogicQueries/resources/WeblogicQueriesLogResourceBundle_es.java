/*
 * Provides Spanish text for the log message keys. ResourceBundle.getBundle picks it for
 * Spanish-language locales, and unmatched keys are resolved from the base bundle.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

public class WeblogicQueriesLogResourceBundle_es extends ListResourceBundle {
    /**
     * Returns the shared static table itself. ListResourceBundle reads it once into its lookup
     * map, throws NullPointerException on any null key or value, and lets a later duplicate key
     * override an earlier one.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row keeps the base entry's key and placeholder indices. The LOG-DEFAULT-VALUE-NULL text
     * moves {0} to the front without renumbering it.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Entrando en el método {0}"},
            {"LOG-EXIT-METHOD", "Saliendo del método {0}"},
            {"LOG-FETCH-VALUE", "Recuperando el valor de {0}"},
            {"LOG-VALUE-OBTAINED", "Valor de entrada {0}"},
            {"LOG-CONNECTING-MAS", "Intentando conectar a MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "No se ha podido conectar al servidor MAS"},
            {"LOG-MAS-CONNECTION-OBTAINED", "Se ha obtenido la conexión a MAS"},
            {"LOG-MBEAN-METHOD-INVOKED", "Llamando al método {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "Tipo de componente nulo. Obteniendo todos los componentes en la granja"},
            {"LOG-SCHEMA-TYPE-NULL", "Tipo de esquema nulo. Obteniendo todos los esquemas de la granja"},
            {"LOG-OUTPUT-OBTAINED", "El valor calculado de {0} es {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "{0} por defecto es nulo. Tomando el valor como {1}"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired está definido en false. No se ha encontrado el número de puerto"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "ADVERTENCIA: No se ha encontrado el número de puerto {0} en la entrada {1}. Introduzca el valor con el formato nombre_host:nombre_instancia:nombre_componente:puerto"},
            {"PATCH-ID", "ID de Parche"}
    };
}
