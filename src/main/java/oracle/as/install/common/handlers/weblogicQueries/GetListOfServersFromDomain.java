/*
 * Connects over JMX to the edit MBean server of a WebLogic administration server, using the host,
 * port, userName and password items from the handler input. It then walks the domain's application
 * deployments and builds a map from each target that resolves to a server to the names of the
 * applications deployed on it. On success it returns that map as the computed value "servers" with
 * status 0. A missing host, port or user, or a failed connection, produces an error, a header
 * message and status 3 instead. executeHandler relies on initConnection to fill the connector and
 * connection fields before any MBean is read, and on closeConnection to release them.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * <b> Lists the servers of a Weblogic domain together with the applications
 * targeted to each of them.</b>
 */

public class GetListOfServersFromDomain implements BaseHandler {

	/**
	 * Set from the handler input in executeHandler; both output helpers log through it without a
	 * null check, so the outer catch installs a console logger when it is still null before
	 * calling them.
	 */
	private Logger logger = null;
	/**
	 * Bundle holding the log templates (LOG-ENTER-METHOD, LOG-FETCH-VALUE, LOG-EXIT-METHOD) whose
	 * placeholder is filled with a method or item name.
	 */
	private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

	/**
	 * Returns the description of this handler
	 * 
	 * @return String
	 */
	public String getDescription() {

		String description = "This checks if the Weblogic Server is up or not ";

		return description;
	}

	/**
	 * Executes the GetListOfServersFromDomain handler
	 * 
	 * @param input handler input
	 * @param outputFactory handler output factory
	 * @return HandlerOutput
	 * @throws HandlerException 
	 */
	public HandlerOutput executeHandler(HandlerInput input,
			HandlerOutputFactory outputFactory) throws HandlerException {
		ComputationHandlerOutput output = HandlerOutputFactory
				.getOutputForComputationHandler();
		// Must run before any error is built, because MessageUtil.getMessage in the two output
		// helpers resolves the INST message IDs from this bundle.
		MessageUtil.loadResource(
				"oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
				this.getClass().getClassLoader());
		// Keyed by target name; each value is a raw Vector of application names, and a name is
		// appended once per deployment targeted to that server.
		HashMap<String, Vector>servers = new HashMap<String, Vector>();

		try {
			try {
				// Remembers the caller's context class loader so it can be restored after the swap
				// further down; null means there is nothing to restore.
				parent = Thread.currentThread().getContextClassLoader();
			} catch (Exception e) {
				e.printStackTrace();
			}
			boolean isHandlerPassed = true;
			logger = input.getLogger();
			
			
			logger
					.info(GenericResourceUtil
							.replaceString(GenericResourceUtil.getMessage(
									logResourceBundleName,
									"LOG-ENTER-METHOD",
									this.getClass().getClassLoader()),
									new String[] { "executeHandler" }));

			// Retrieve Host name
			logger
					.info(GenericResourceUtil.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName,
									"LOG-FETCH-VALUE"),
							new String[] { "host" }));
			// Host, port, user name and password are read the same way: the item's value is taken,
			// and it is traced only when the item is not marked secure.
			GenericDataItem hostProperty = input.get("host");
			
			if (hostProperty != null) {
				host = hostProperty.getValue();
				if (!hostProperty.isSecure()) {
					logger.log(ODLLevel.TRACE, "Host name: " + host);
				}
			}

			// Error message if host is null

			if ((host == null) || (host.length() == 0)) {
				// A missing or empty host stops the handler before any connection is made:
				// item-specific error, shared header with a fallback text, status 3. The context
				// loader has not been changed yet, so nothing needs restoring.
				this.setHandlerOutputError(output, "INST-07243", null, null,
						null);
				this
						.setHandlerOutputHeader(
								output,
								"INST-07241",
								null,
								null,
								null,
								"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger
						.info(GenericResourceUtil
								.replaceString(
										GenericResourceUtil.getMessage(
												logResourceBundleName,
												"LOG-EXIT-METHOD"),
										new String[] { "executeHandler" }));
				return output;
			}
			// Retrieve Port Number
			logger
					.info(GenericResourceUtil.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName,
									"LOG-FETCH-VALUE"),
							new String[] { "port" }));
			GenericDataItem portProperty = input.get("port");
			if (portProperty != null) {
				port = portProperty.getValue();
				if (!portProperty.isSecure()) {
					logger.log(ODLLevel.TRACE, "Port number: " + port);
				}
			}

			// Error message if port is null

			if ((port == null) || (port.length() == 0)) {
				// Same early exit as for the host, with its own error ID.
				this.setHandlerOutputError(output, "INST-07244", null, null,
						null);
				this
						.setHandlerOutputHeader(
								output,
								"INST-07241",
								null,
								null,
								null,
								"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger
						.info(GenericResourceUtil
								.replaceString(
										GenericResourceUtil.getMessage(
												logResourceBundleName,
												"LOG-EXIT-METHOD"),
										new String[] { "executeHandler" }));
				return output;
			}

			// Retrieve User name

			logger
					.info(GenericResourceUtil.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName,
									"LOG-FETCH-VALUE"),
							new String[] { "userName" }));
			GenericDataItem userNameProperty = input.get("userName");
			if (userNameProperty != null) {
				userName = userNameProperty.getValue();
				if (!userNameProperty.isSecure()) {
					logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
				}
			}

			// Error message if user name is null

			if ((userName == null) || (userName.length() == 0)) {
				// Same early exit for the user name.
				this.setHandlerOutputError(output, "INST-07245", null, null,
						null);
				this
						.setHandlerOutputHeader(
								output,
								"INST-07241",
								null,
								null,
								null,
								"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger
						.info(GenericResourceUtil
								.replaceString(
										GenericResourceUtil.getMessage(
												logResourceBundleName,
												"LOG-EXIT-METHOD"),
										new String[] { "executeHandler" }));
				return output;
			}
			// Retrieve User password
			logger
					.info(GenericResourceUtil.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName,
									"LOG-FETCH-VALUE"),
							new String[] { "password" }));
			// Unlike the three values above, the password is not checked for emptiness here;
			// whatever was read is passed on to initConnection.
			GenericDataItem passWordProperty = input.get("password");
			if (passWordProperty != null) {
				password = passWordProperty.getValue();
				if (!passWordProperty.isSecure()) {
					// Only a masked placeholder is logged, never the password value.
					logger.log(ODLLevel.TRACE, "Admin User Password: ********");
				}
			}

			try {

				// JMXConnectorFactory looks up protocol providers through the context class loader
				// unless told otherwise. Switching to this class's loader lets the t3 provider
				// package named in initConnection be found from classes visible to this handler.
				Thread.currentThread().setContextClassLoader(
						this.getClass().getClassLoader());

			} catch (Exception e) {
				logger.log(ODLLevel.SEVERE,
						"Exception while trying to set the Classloader", e);
			}

			// These fill the placeholders of the INST-07242 text, cause and action with the word
			// Weblogic.
			String[][] param = new String[1][1];
			param[0] = new String[] { "Weblogic" };
			String[] bugParam = new String[] { "Weblogic" };
			boolean isValidConnection = false;
			// Any failure here, such as a non-numeric port, an unreachable host or rejected
			// credentials, surfaces as an exception and is treated as an invalid connection.
			try {
				isValidConnection = initConnection(host, port, userName,
						password);
			} catch (Exception e) {
				e.printStackTrace();
				isValidConnection = false;
			}

			if (isValidConnection == false) {
				this.setHandlerOutputError(output, "INST-07242", null, null,
						null);
				isHandlerPassed = false;

				this
						.setHandlerOutputHeader(
								output,
								"INST-07242",
								bugParam,
								param,
								param,
								"Error in validating Weblogic Server Credentials");

				output.setStatus(3);
				logger
						.info(GenericResourceUtil
								.replaceString(
										GenericResourceUtil.getMessage(
												logResourceBundleName,
												"LOG-EXIT-METHOD"),
										new String[] { "executeHandler" }));
				// Releases whatever connector was opened and restores the caller's loader before
				// returning status 3.
				closeConnection();
				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
				return output;

			}
			
			
			// The EditService MBean's DomainConfiguration attribute yields the domain MBean. Its
			// RootDirectory, AppDeployments and lookupServer are used below.
			ObjectName service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
           
            ObjectName domainCfg = (ObjectName)mbeanserver_connection.getAttribute(service, "DomainConfiguration");
           
            String domainHome = (String)mbeanserver_connection.getAttribute(domainCfg, "RootDirectory");
           
            System.out.println("Domain Home: " + domainHome);
          
           // Map each server target to the applications deployed on it
           try 
           {
            
	           // For every deployment, each target name is passed to lookupServer, and the target
	           // is kept only when that returns a server MBean. Example: app A targeted to
	           // AdminServer and ms1, app B to ms1, gives {AdminServer=[A], ms1=[A, B]}.
	           ObjectName[] apps = (ObjectName[]) (ObjectName[]) mbeanserver_connection.getAttribute(domainCfg, "AppDeployments");
	            
	            
	             for (int i =0 ; i < apps.length; i++){
	            	 String appName = (String) mbeanserver_connection.getAttribute(apps[i], "ApplicationName");
	            	 
	            	 System.out.println("\n\n *****Application Name*****= "+appName);
	            
	            ObjectName[] targets = (ObjectName[]) (ObjectName[]) mbeanserver_connection.getAttribute(apps[i],"Targets");
	            	 
	            	 for(int j = 0; j< targets.length; j++){
	            	 String targetName = (String) mbeanserver_connection.getAttribute(targets[j], "Name");
	            	  
	            	 if(targetName != null){
	            		 ObjectName clustObject= (ObjectName) mbeanserver_connection.invoke(domainCfg, "lookupServer", new String[] { targetName }, new String[] { "java.lang.String" });
	            		 
	            		 if(clustObject != null){
	            			
	            			 // A repeated target reuses its existing vector, so applications
	            			 // accumulate per server in deployment order.
	            			 if(servers.containsKey(targetName)){
	            				 Vector tmp = servers.get(targetName);
	            				 tmp.add(appName);
	            				 servers.put(targetName, tmp);
	            			 }else{
	            				 Vector tmp = new Vector();
	            				 tmp.add(appName);
	            				 servers.put(targetName, tmp);
	            			 }
	            			 
	            		 }
	            		 
	            	 }
	            	 }  
	            	      
	          }
           }
           catch(Exception e)
           {
        	   // Any failure inside the walk is only logged; the entries collected so far are
        	   // still returned below with status 0.
        	   logger.info("Exception during retreiving cluster details");
           }
	            
            System.out.println("servers ----> Applications :" + servers);
            
    		// Status 0 marks success; every failure path in this method uses 3.
    		output.setStatus(0);
    		output.addSingleComputedValue("servers", servers);
            
            closeConnection();
			try {
				if (parent != null) {
					Thread.currentThread().setContextClassLoader(parent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			logger
					.info(GenericResourceUtil
							.replaceString(GenericResourceUtil
									.getMessage(logResourceBundleName,
											"LOG-EXIT-METHOD"),
									new String[] { "executeHandler" }));
		} catch (Exception e) {
			// Reached by exceptions outside the inner try, for example while reading
			// DomainConfiguration. The logger can be null here only if input.getLogger() failed,
			// including when input itself is null.
			if (logger != null) {
				logger.log(ODLLevel.SEVERE, "Exception", e);
			} else {
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if (input == null) {
					logger.info("HandlerInput is null");
				}
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			this.closeConnection();
			try {
				if (parent != null) {
					Thread.currentThread().setContextClassLoader(parent);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The same error and status are reported whatever the cause, after the connection is
			// closed and the loader restored.
			this.setHandlerOutputError(output, "INST-07242", null, null, null);
			this.setHandlerOutputHeader(output, "INST-07242", null, null, null,
					"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
			output.setStatus(3);
			logger
					.info(GenericResourceUtil
							.replaceString(
									GenericResourceUtil.getMessage(
											logResourceBundleName,
											"LOG-EXIT-METHOD"),
									new String[] { "executeHandler" }));
			return output;
		} 
		return output;
	}

	/**
	 * Written only in executeHandler and read on each exit after the loader swap.
	 */
	ClassLoader parent = null;

	/**
	 * Closes the JMX connection.
	 * 
	 * @return true if the connection was closed, false otherwise.
	 * 
	 */

	public boolean closeConnection() {
		// If no connector was ever opened, calling close on the null field throws, and the method
		// returns false.
		try {
			jmx_connector.close();

		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	

	/**
	 * Per-instance state filled by executeHandler. Host, port and user start empty, so the
	 * emptiness checks treat an absent item as missing.
	 */
	private String userName = "";
	private String password;
	private String host = "";
	private String port = "";
	/**
	 * Both are assigned only by initConnection and used by executeHandler and closeConnection.
	 */
	protected JMXConnector jmx_connector = null;
	protected MBeanServerConnection mbeanserver_connection = null;

	public boolean initConnection(String hostname, String portString,
			String username, String password) throws IOException,
			MalformedURLException {
		String protocol = "t3";

		Integer portInteger = Integer.valueOf(portString);

		int port = portInteger.intValue();

		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.edit";

		JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
				jndiroot + mserver);

		Hashtable<String, String> env = new Hashtable<String, String>();

		// Credentials go under the standard JNDI principal and credentials keys. The provider
		// package tells JMXConnectorFactory where to find the t3 connector.
		env.put("java.naming.security.principal", username);

		env.put("java.naming.security.credentials", password);

		env.put("jmx.remote.protocol.provider.pkgs",
				"weblogic.management.remote");

		jmx_connector = JMXConnectorFactory.connect(serviceURL, env);

		mbeanserver_connection = jmx_connector.getMBeanServerConnection();
		System.out.println("connection obtained successfully..."
				+ mbeanserver_connection);

		// A failed connect throws rather than reaching this point, so false is returned only if
		// the connector hands back no connection.
		if (mbeanserver_connection != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a HandlerError from the first cause and first action of the resolved message, so the
	 * message needs at least one of each. Any failure is logged as a warning, and the output then
	 * carries no error.
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams) {
		try {
			logger.info("errID ====>>>>:" + errID);
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams,
					actionParams);
			HandlerError err = new HandlerError();
			err
					.addErrorMessageAndFix(errID + ": "
							+ msg.getMesgCause()[0], msg.getMesgAction()[0]);
			err.setErrorCode(errID);
			logger.info("Error:" + msg.getMesgText());
			logger.info("Cause:" + msg.getMesgCause()[0]);
			logger.info("Action:" + msg.getMesgAction()[0]);
			output.addError(err);
		} catch (Exception e) {
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
		}
	}

	/**
	 * Sets the output message to the resolved text, or to defaultMsg when resolving the message
	 * throws.
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams,
			String defaultMsg) {
		try {

			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams,
					actionParams);
			output.setMessage(msg.getMesgText());
		} catch (Exception e) {
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
			output.setMessage(defaultMsg);
		}
	}

	/**
	 * Listeners are not stored, so no progress events are sent.
	 */
	public void addListener(HandlerProgressListener arg0) {

	}

	/**
	 * Nothing is registered, so there is nothing to remove.
	 */
	public void removeListener(HandlerProgressListener arg0) {

	}

}
