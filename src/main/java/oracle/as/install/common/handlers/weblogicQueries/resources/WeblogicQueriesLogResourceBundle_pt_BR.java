/*
 * Supplies Brazilian Portuguese log messages. A locale with language pt and country BR selects it,
 * and keys missing here resolve from the base bundle through the parent chain.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * Both the language and country parts of the suffix must be present for getBundle's candidate list
 * to include this class.
 */
public class WeblogicQueriesLogResourceBundle_pt_BR extends ListResourceBundle {
    /**
     * Returns the static table that ListResourceBundle turns into its lookup map.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must be spelled exactly as in the base bundle, including LOG-COMPONENT-TYPE--NULL with
     * its double hyphen.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "Informando o método {0}"},
            {"LOG-EXIT-METHOD", "Saindo do método {0}"},
            {"LOG-FETCH-VALUE", "Extraindo o valor de {0}"},
            {"LOG-VALUE-OBTAINED", "Valor de entrada {0}"},
            {"LOG-CONNECTING-MAS", "Tentando estabelecer conexão com o MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "Não foi possível estabelecer conexão com o servidor MAS"},
            {"LOG-MAS-CONNECTION-OBTAINED", "Conexão com o MAS obtida"},
            {"LOG-MBEAN-METHOD-INVOKED", "Chamando o método {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "O tipo de componente é nulo. Obtendo todos os componentes da farm"},
            {"LOG-SCHEMA-TYPE-NULL", "O tipo de esquema é nulo. Obtendo todo o Esquema na farm"},
            {"LOG-OUTPUT-OBTAINED", "O Valor Calculado de {0} é {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "O default {0} é nulo. Obtendo o valor como {1}"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired definido como falso. Não foi possível localizar o número da porta"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "ADVERTÊNCIA: {0} o número da porta não é encontrado na entrada {1}. Informe o valor no formato hostname:instancename:componentname:port"},
            {"PATCH-ID", "ID do Patch"},
    };
}
