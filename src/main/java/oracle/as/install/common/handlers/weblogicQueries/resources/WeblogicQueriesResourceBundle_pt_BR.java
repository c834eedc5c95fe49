/*
 * Supplies Brazilian Portuguese texts for installer messages. The messages cover connections to
 * the WebLogic administration server, home location checks, instance and component name
 * validation, platform and JVM detection, running-process checks and patch checks. The class plugs
 * into java.util.ResourceBundle: a lookup for the pt_BR locale resolves this class by its _pt_BR
 * suffix and constructs it through the public no-argument constructor. The inherited lookup
 * methods then reach the key/value pairs through getContents. Most message codes appear as keys
 * with -ERR, -CAUSE and -ACTION suffixes, and several texts carry a {0} slot for a value the
 * caller supplies. No state is kept beyond the static table, and no call order is required.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own; all behavior besides getContents comes from ListResourceBundle.
 * ResourceBundle.getBundle builds the candidate class name from the base name plus the locale
 * suffix, so renaming the class or moving its package breaks the pt_BR lookup. For that locale, a
 * key not defined here is searched in the parent bundle that getBundle chains in, and getString
 * throws MissingResourceException when no bundle in the chain has it. Keys must match the
 * requested strings character for character, because lookup is an exact, case-sensitive string
 * comparison.
 */
public class WeblogicQueriesResourceBundle_pt_BR extends ListResourceBundle
{

    /**
     * Kept public with no parameters because getBundle creates class-based bundles reflectively
     * through a public no-argument constructor. Removing it, narrowing its access or adding
     * parameters would make that reflective creation fail for this class. Nothing is set up here,
     * since the message table is a static field built once when the class is loaded.
     */
    public WeblogicQueriesResourceBundle_pt_BR()
    {
    }

    /**
     * ListResourceBundle calls this when it first needs a key and copies the rows into its own
     * lookup map. It answers later getString and getObject calls from that map. Each row must be a
     * String key followed by its value. If two rows share a key, the later row overwrites the
     * earlier one in that map, and a null key or value makes that first lookup throw
     * NullPointerException.
     */
    protected Object[][] getContents()
    {
        // Handing back the static field instead of building a new array per call is enough,
        // because each bundle instance reads the contents only once, when it fills its map. Every
        // instance therefore shares the same table.
        return contents;
    }
    
    

	/**
	 * Each row pairs a message key with its text, and a code's rows sit next to each other. Row
	 * order does not affect lookup, so a code such as INST-11502 can sit among the 0724x codes.
	 * Adjacent literals joined with + fold into one compile-time constant, so a space must end or
	 * start a fragment or two words merge. {0} is a MessageFormat-style slot: formatting the
	 * INST-07247-CAUSE text with the argument "WebLogic" gives "A localização do home WebLogic
	 * especificado não é válida ou não foi encontrada". A single quote added to text that goes
	 * through MessageFormat would need doubling.
	 */
	public static final Object contents[][] = {
			{"INST-07240-ERR","Erro ao obter {0} componentes do Oracle WebLogic Administration Server."},
			{"INST-07240-CAUSE",
			"Erro ao obter {0} componentes do Oracle WebLogic Administration Server."},
			{"INST-07240-ACTION",
			"Verifique as credenciais fornecidas. Certifique-se de que o Servidor" +
			" de Administração do Oracle Weblogic esteja ativo e que o nome" +
			" do host, a porta, o nome do usuário e a senha de administração estejam corretas."},
			{"INST-07241-ERR","Erro ao obter conexão com o Servidor de " +
			"Administração do Oracle Weblogic"},
			{"INST-07241-CAUSE",
			"Não foi possível conectar-se ao Servidor de Administração do Oracle " +
			"Weblogic. As credenciais informadas são nulas ou contêm caracteres inválidos"},
			{"INST-07241-ACTION",
			"Certifique-se de que o Servidor de Administração do Middleware " +
			"está ativo e o nome do host, porta, nome de usuário e " +
			"senha da administração estão corretas"},
			{"INST-07242-ERR","Erro ao obter conexão com o Servidor de " +
			"Administração do Oracle Weblogic"},
			{"INST-07242-CAUSE","Não foi possível conectar-se ao Servidor " +
			"de Administração do Oracle Weblogic."},
			{"INST-07242-ACTION","Certifique-se de que o Servidor de Administração" +
			" do Oracle Middleware está ativo e o nome do host, porta, " +
			"nome de usuário e senha da administração estão corretas"},
			{"INST-07243-ERR","Não é possível conectar-se ao Servidor de " +
			"Administração do Oracle Weblogic. Falta o Nome do host."},
			{"INST-07243-CAUSE","Não é possível conectar-se ao Servidor" +
			" de Administração do Oracle Weblogic. Falta o Nome do host."},
			{"INST-07243-ACTION","Informe um nome de host válido"},
			{"INST-07244-ERR","Não é possível conectar-se ao Servidor de Administração" +
			" do Oracle Weblogic. Falta o Número da porta."},
			{"INST-07244-CAUSE","Não é possível conectar-se ao Servidor de " +
			"Administração do Oracle Weblogic. Falta o Número da porta."},
			{"INST-07244-ACTION","Informe uma porta válida"},
			{"INST-07245-ERR","Não é possível conectar-se ao Servidor de" +
			" Administração do Oracle Weblogic. Falta o nome do Usuário Admin."},
			{"INST-07245-CAUSE","Não é possível conectar-se ao Servidor de" +
			" Administração do Oracle Weblogic. Falta o nome do Usuário Admin."},
			{"INST-07245-ACTION","Informe um nome do usuário admin válido"},
			{"INST-07246-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07246-CAUSE","Informe um valor válido para a " +
			"localização do home {0}."},
			{"INST-07246-ACTION",""},
			{"INST-07247-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07247-CAUSE",
			"A localização do home {0} especificado não é válida ou não foi encontrada"},
			{"INST-07247-ACTION",
			"Informe uma localização de home {0} válida"},
			{"INST-07248-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07248-CAUSE",
			"A localização do home {0} especificada não é válida"},
			{"INST-07248-ACTION",
			"Informe uma localização de home {0} válida"},
			{"INST-11502-ERR"," A versão OEPE não é o OEPE correto para esta versão do OSB. O esperado era 1.8; o encontrado foi {0}"},
			{"INST-11502-CAUSE"," A versão OEPE não é o OEPE correto para esta versão do OSB. O esperado era 1.8; o encontrado foi {0}"},
			{"INST-11502-ACTION","Informe uma localização válida do home OEPE"},
			{"INST-07249-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07249-CAUSE",
			"Ocorreu um erro inesperado durante a validação da localização do home {0}"},
			{"INST-07249-ACTION",
			"Verifique os valores"},
			{"INST-07250-ERR","Erro ao validar o home do Middleware e do WebLogic"},
			{"INST-07250-CAUSE",
			"O home do WebLogic especificado não está associado ao home do Middleware fornecido"},
			{"INST-07250-ACTION",
			"Informe um home do WebLogic associado ao home do Oracle Middleware especificado"},
			{"INST-07251-ERR","Erro ao validar o home do Middleware e do WebLogic"},
			{"INST-07251-CAUSE",
			"Ocorreu um erro inesperado durante a validação do home do Oracle Middleware e " +
			"do home do WebLogic"},
			{"INST-07251-ACTION",
			"Verifique os valores"},
			{"INST-07252-ERR","Erro ao obter os diretórios default do home do " +
			"Middleware e do home do WebLogic"},
			{"INST-07252-CAUSE",
			"Ocorreu um erro inesperado ao obter os diretórios default " +
			"do home do Oracle Middleware e do home do WebLogic"},
			{"INST-07252-ACTION",
			"Verifique os valores"},
			{"INST-07253-ERR","Erro ao validar o nome da instância"},
			{"INST-07253-CAUSE",
			"O nome da instância especificado não é um nome de instância válido"},
			{"INST-07253-ACTION",
			"Informe um nome de instância válido associado ao home da " +
			"instância especificado"},
			{"INST-07254-ERR","Erro ao validar o nome da instância"},
			{"INST-07254-CAUSE",
			"Ocorreu um erro inesperado durante a validação do nome da instância"},
			{"INST-07254-ACTION",
			"Verifique os valores"},
			{"INST-07255-ERR","Erro ao validar o nome da instância"},
			{"INST-07255-CAUSE",
			"O nome da instância é incorreto"},
			{"INST-07255-ACTION",
			"Informe um valor válido para o nome da instância"},
			{"INST-07256-ERR","Erro ao validar o nome do componente {0}"},
			{"INST-07256-CAUSE",
			"Falha na validação do tipo de componente"},
			{"INST-07256-ACTION",
			"Informe um valor válido para o nome do componente {0}"},
			{"INST-07257-ERR","Erro ao validar o tipo de componente"},
			{"INST-07257-CAUSE",
			"Falha na validação do tipo de componente"},
			{"INST-07257-ACTION",
			"Informe um valor válido para o tipo de componente"},
			{"INST-07258-ERR","Erro ao validar o nome do componente"},
			{"INST-07258-CAUSE",
			"Ocorreu um erro inesperado durante a validação do nome do componente"},
			{"INST-07258-ACTION",
			"Verifique a localização do home da instância"},
			{"INST-07259-ERR","Erro ao validar o nome do componente {0}"},
			{"INST-07259-CAUSE",
			"O valor especificado para o nome do componente {0} já existe"},
			{"INST-07259-ACTION",
			"Forneça um valor diferente"},
			{"INST-07260-ERR","Erro ao validar o nome do componente {0}"},
			{"INST-07260-CAUSE",
			"O valor especificado para o nome do componente {0} não é válido. " +
			"Já existe um diretório com o mesmo nome em " +
			"INST_HOME/config/{0}"},
			{"INST-07260-ACTION",
			"Forneça um valor diferente"},
			{"INST-07261-ERR","Erro ao validar o nome do componente"},
			{"INST-07261-CAUSE",
			"O nome do componente especificado não é nome de componente válido"},
			{"INST-07261-ACTION",
			"Informe um nome do componente válido associado à instância especificada"},
			{"INST-07262-ERR","Erro ao validar os detalhes da instância no domínio"},
			{"INST-07262-CAUSE",
			"Os detalhes da instância especificada não são válidos."},
			{
				"INST-07262-ACTION", "Informe um nome de instância válido disponível no domínio. Certifique-se de que"+" o home da instância informado está junto com o nome da instância."
			},
			{"INST-07263-ERR","Erro ao validar o nome da instância"},
			{"INST-07263-CAUSE",
			"O nome da instância especificado não é válido"},
			{"INST-07263-ACTION",
			"Informe um nome de instância válido disponível no domínio."},
			{"INST-07264-ERR","Erro ao validar os detalhes da instância no domínio"},
			{"INST-07264-CAUSE",
			"Ocorreu um erro inesperado durante a validação de detalhes da " +
			"instância"},
			{"INST-07264-ACTION",
			"Verifique os valores. Verifique o nome da instância e a " +
			"localização do home da instância"},
			{"INST-07265-ERR","Erro ao validar o nome da instância"},
			{"INST-07265-CAUSE",
			"Ocorreu um erro inesperado durante a validação do nome da instância"},
			{"INST-07265-ACTION",
			"Verifique os valores. Verifique o nome da instância"},
			{"INST-07266-ERR","Erro ao validar o nome do componente no domínio"},
			{"INST-07266-CAUSE",
			"O nome do componente {0} especificado existe no domínio"},
			{"INST-07266-ACTION",
			"Forneça um valor diferente"},
			{"INST-07267-ERR","Erro ao validar o nome do componente no domínio"},
			{"INST-07267-CAUSE",
			"Ocorreu um erro inesperado durante a validação do nome do componente"},
			{"INST-07267-ACTION",
			"Verifique os valores. Verifique o nome do componente"},
			{"INST-07268-ERR","Erro ao validar o nome do componente no domínio"},
			{"INST-07268-CAUSE",
			"O nome do componente {0} especificado não existe no domínio"},
			{"INST-07268-ACTION",
			"Informe um nome de componente existente"},
			{"INST-07269-ERR","Erro ao obter os valores default do nome da " +
			"instância e da localização da instância"},
			{"INST-07269-CAUSE",
			"Ocorreu um erro inesperado durante a obtenção de valores default para " +
			"o nome e a localização da instância"},
			{"INST-07269-ACTION",
			"Verifique os valores e tente novamente"},
			{"INST-07270-ERR","Erro ao validar o nome da instância no domínio"},
			{"INST-07270-CAUSE",
			"O nome da instância especificado já existe no domínio"},
			{"INST-07270-ACTION",
			"Forneça um valor diferente"},
			{"INST-07271-ERR","Erro ao validar o nome da instância no domínio"},
			{"INST-07271-CAUSE",
			"Ocorreu um erro inesperado durante a validação do nome da instância"},
			{"INST-07271-ACTION",
			"Verifique os valores. Verifique o nome da instância"},
			{"INST-07272-ERR","Erro ao obter os nomes do componente da home da instância"},
			{"INST-07272-CAUSE",
			"Ocorreu um erro inesperado durante a obtenção dos nomes do " +
			"componente do home da instância"},
			{"INST-07272-ACTION",
			"Verifique os valores. Verifique a localização do home da instância"},
			{"INST-07273-ERR","Erro ao obter os nomes do componente de um determinado " +
			"tipo de componente do home da instância"},
			{"INST-07273-CAUSE",
			"Ocorreu um erro inesperado durante a obtenção dos nomes do componente " +
			"de um determinado tipo de componente do home da instância"},
			{"INST-07273-ACTION",
			"Verifique os valores. Verifique a localização do home da instância"},
			{"INST-07275-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07275-CAUSE",
			"A localização do home {0} especificada não tem permissões de leitura/gravação"},
			{"INST-07275-ACTION",
			"Forneça permissões de leitura/gravação para a localização do home {0}"},
			{"INST-07276-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07276-CAUSE","Informe um valor válido para a " +
			"localização do home {0}."},
			{"INST-07276-ACTION",""},
			{"INST-07277-ERR","Erro ao validar o nome {0}"},
			{"INST-07277-CAUSE",
			"O nome de {0} especificado não é válido ou então a " +
			"localização não está vazia"},
			{"INST-07277-ACTION",
			"Informe um nome válido para {0} ou certifique-se" +
			" de que o diretório {0} esteja vazio"},
			{"INST-07278-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07278-CAUSE",
			"A localização do home {0} especificada não tem permissões de Leitura/Gravação"},
			{"INST-07278-ACTION",
			"Forneça permissões de Leitura/Gravação para a localização de home {0} especificada"},
			{"INST-07279-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07279-CAUSE",
			"Ocorreu um erro inesperado durante a validação da localização do home {0}"},
			{"INST-07279-ACTION","Verifique os valores"},
			{"INST-07280-ERR","Erro ao validar as credenciais de domínio"},
			{"INST-07280-CAUSE", "Informe um valor válido para o nome do MBean"},
			{"INST-07281-ERR","Erro ao validar as credenciais de domínio"},
			{"INST-07281-CAUSE",	"{0} não está configurado no domínio especificado"},
			{"INST-07281-ACTION",	"Informe um domínio no qual {0} está configurado"},
			{"INST-07282-ERR","Erro ao validar a localização do home {0}"},
			{"INST-07282-CAUSE","A localização do home {0} especificada não existe"},
			{"INST-07282-ACTION","Forneça a localização de um home {0} existente"},
			{"INST-07286-ERR","Erro ao validar a localização do home do Middleware"},
			{"INST-07286-CAUSE","A localização do Oracle Middleware home não " +
			"tem a versão mínima {0} do WebLogic Server. Se a versão estiver " +
			"incorreta,a configuração com o Weblogic Server falhará."},
			{"INST-07286-ACTION","Forneça uma localização do " +
			"Oracle home do Middleware que contenha o WebLogic Server com a " +
			"versão mínima {0} ou faça upgrade do Weblogic Server para {0} " +
			"ou uma versão superior e reinicie a instalação."},
			{"INST-07287-ERR", "Erro ao obter conexão com o Servidor " +
			"de Administração do Oracle Weblogic"},
			{"INST-07287-CAUSE", "Não é possível conectar-se ao " +
			"Servidor de Administração do Oracle Weblogic. O servidor " +
			"não está em execução."},
	  	 {"INST-07287-ACTION","Certifique-se de que o Servidor de " +
	  	 "Administração do Middleware está ativo"},

			{"INST-07288-ERR","Erro ao obter conexão com o Servidor " +
	  "de Administração do Oracle Weblogic"},
			{"INST-07288-CAUSE","Não é possível conectar-se ao Servidor " +
			"de Administração do Oracle Weblogic. Nome do usuário/senha " +
			"inválida"},
	  	 {"INST-07288-ACTION","Informe um nome do usuário e uma senha válidos."},

			 {"INST-07289-ERR","Erro na validação do WebLogic Server Directory"},


			{"INST-07289-CAUSE","O WebLogic Server Directory especificado não " +
	  "é válido ou está vazio"},

			 {"INST-07289-ACTION","Informe um WebLogic Server Directory válido"},

      {"INST-07302-ERR", "Erro ao validar o Domínio"},

	   {"INST-07302-CAUSE" , "O domínio especificado não pode ser usado para a " +
			"configuração do Cluster de Expandir"},

	   {"INST-07302-ACTION" , "Especifique um domínio que tenha clusters"},


	   {"INST-07303-ERR", "Erro ao validar o Domínio"},

	   {"INST-07303-CAUSE" , "O domínio especificado não pode ser usado para " +
			"configuração do Domínio Estendido"},

	   {"INST-07303-ACTION" , "Especifique um domínio que tenha pelo menos um" +
			" componente não configurado"},

	   {"INST-07404-ERR","Erro ao validar o Oracle home"},
	   {"INST-07404-CAUSE","O valor do Oracle home especificado é nulo"},
	   {"INST-07404-ACTION" , "Especifique o nome correto do Oracle home"},

	   {"INST-07405-ERR" , "Erro ao validar o Oracle home"},
	   {"INST-07405-CAUSE" , "O nome do Oracle home especificado não " +
			"corresponde ao Oracle home do domínio "},
	   {"INST-07405-ACTION" , "Especifique um nome do Oracle home que" +
			" seja igual ao do Oracle home do domínio "},

	   {"INST-07406-ERR","Erro ao validar a localização do home {0}"},
	   {"INST-07406-CAUSE"  , "A localização do home {0} especificada"+
			" não é válida ou está vazia"},
	   {"INST-07406-ACTION",	"Informe uma localização de home {0} válida"},

	   {"INST-07407-ERR","Erro ao detectar a plataforma da máquina ou os bits do JVM."},
		{"INST-07407-CAUSE","Não é possível detectar a plataforma da máquina ou os bits do JVM."},
		{"INST-07407-ACTION","Certifique-se de que plataforma da máquina e o JVM são suportados."},

		{"INST-07408-ERR","Não é possível instalar ou configurar o produto em um JVM de 32 bits ou em uma máquina de 64 bits."},
		{"INST-07408-CAUSE","Não é possível instalar ou configurar o produto em um JVM de 32 bits ou em uma máquina de 64 bits."},
		{"INST-07408-ACTION","Certifique-se de que você instalou e configurou o produto em modos suportados."},
        {"INST-07537-ERR" ,"Os processos do WebLogic Server ainda estão em execução."},
	    {"INST-07537-CAUSE" ,"Não é possível fazer a instalação enquanto os processos do WebLogic estão em execução."},
         {"INST-07537-ACTION" , "Certifique-se de que o gerenciador de nós e os WebLogic Servers sejam submetidos a shut-down antes da instalação."},
   {"INST-07540-ERR","Erro ao validar a localização do home do Middleware"},
   {"INST-07540-CAUSE" , "O Patch {0} não está disponível no Home do Middleware."},
   {"INST-07540-ACTION" , "Informe um local do home do Middleware válido"},
   {"INST-07541-ERR","Erro ao validar a localização do home do Middleware"},
   {"INST-07541-CAUSE" , "Os Patches {0} não estão disponíveis no Home do Middleware."},
   {"INST-07541-ACTION" , "Informe um local do home do Middleware válido"},}; 

	// END OF MATERIAL TO LOCALIZE

}
