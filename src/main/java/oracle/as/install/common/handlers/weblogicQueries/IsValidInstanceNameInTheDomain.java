/*
 * Checks that a requested instance name is registered with a remote WebLogic domain by reading
 * MBean attributes over a JMX connection. executeHandler reads host, port, userName, password,
 * weblogicHome and instanceName from the HandlerInput, and rejects a missing host, port, user name
 * or instance name with status 3. It then points the thread context class loader at the server's
 * client jars and opens the connection through initConnection. It reads the register MBean's
 * RegisteredInstanceNames and passes with status 0 only when one of them equals the requested
 * name. The credentials, the saved class loader and the JMX connector live in instance fields
 * between initConnection, the MBean reads, closeConnection and the final loader restore.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.handler.util.HandlerPathResolver;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Validation handler that reports its result only through the HandlerOutput status: 0 on success,
 * 3 on every failure path, with an error and a header message attached.
 */
public class IsValidInstanceNameInTheDomain implements BaseHandler 
{
	/**
	 * Stays null until executeHandler copies the input's logger; the outer catch falls back to a
	 * console logger while it is still null.
	 */
	private Logger logger						= null;
	/**
	 * Bundle holding the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD texts used to trace
	 * progress.
	 */
	private String logResourceBundleName 		= "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
	
	/**
	 * Queried for the RegisteredInstanceNames attribute, which lists the instances checked against
	 * the requested name.
	 */
	private static final String REGISTER_MBEAN_NAME      				= "oracle.as.management.mbeans.register:type=register";
	private static final String OPMN_MBEAN_NAME_PREFIX   				= "oracle.as.management.mbeans.opmn:type=opmn,name=";
	/**
	 * Pieces joined by getEMInstanceMBeanName and getEMComponentMBeanName in the order prefix,
	 * canonical path, instance, optional component, optional target type.
	 */
	private static final String EM_MBEAN_NAME_PREFIX     				= "oracle.as.management.mbeans.register:type=SystemComponent,name=";
	private static final String EM_MBEAN_NAME_PREFIX2    				= ",instance=";
	private static final String EM_MBEAN_NAME_PREFIX3    				= ",component=";
	private static final String EM_MBEAN_NAME_PREFIX4    				= ",Location=AdminServer";
	private static final String EM_MBEAN_NAME_PREFIX5    				= ",EMTargetType=";
	private static final String PROXY_MBEAN_NAME_PREFIX  				= "oracle.as.management.mbeans.register:type=component,name=";
	private static final String PROXY_MBEAN_NAME_PREFIX2 				= ",instance=";
	
	  public static final String PROPERTY_EM_TARGET_TYPE 			= "EMTargetType";

	@Override
	public String getDescription() 
	{
		String description ="This checks if the Weblogic Server is up or not ";
		return description;
	}

	/**
	 * Builds its result from HandlerOutputFactory.getOutputForValidationHandler rather than from
	 * the outputFactory argument, and restores the saved context class loader on every exit after
	 * it has been swapped.
	 */
	@Override
	public HandlerOutput executeHandler(final HandlerInput input,
			final HandlerOutputFactory outputFactory) throws HandlerException 
	{
		HandlerOutput output =  HandlerOutputFactory.getOutputForValidationHandler();
		String resourceBundle = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";
		// Loads the INST message bundle so the INST ids passed to setHandlerOutputError and
		// setHandlerOutputHeader resolve; without it both helpers fall into their catch paths.
		MessageUtil.loadResource(resourceBundle,this.getClass().getClassLoader());	

		try 
		{
			try
			{
				// Saved in a field so each later exit can put back the loader that was current
				// before the WebLogic jar loader was installed.
				parent=Thread.currentThread().getContextClassLoader();
			}catch (Exception e) { e.printStackTrace();}
			
			boolean isHandlerPassed = true;
			// If input is null this throws before the logger is set, and the outer catch then
			// builds a console logger when the field is still null.
			this.logger = input.getLogger();

			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-ENTER-METHOD", this.getClass().getClassLoader()),
							new String[] {"executeHandler" }));

			//host
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "host" }));
			
			GenericDataItem hostProperty = input.get("host");
			if (hostProperty != null)
			{
				// Items marked secure are read but never traced. host is a field that starts as an
				// empty string, so on a first call a missing item reaches the error below.
				host = hostProperty.getValue();
				if (!hostProperty.isSecure())
					logger.log(ODLLevel.TRACE,"Host name: " +host);
			}
			
			// These early returns come before the class loader swap and before any connection, so
			// there is nothing to restore or close yet.
			if (host == null || host.length() ==0) 
			{
				setHandlerOutputError(output, "INST-07243", null, null,	null);
				setHandlerOutputHeader(output, "INST-07241", null, null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return output;
			}
			
			
			//port
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "port" }));

			GenericDataItem portProperty = input.get("port");
			if (portProperty != null)
			{
				port = portProperty.getValue();
				if (!portProperty.isSecure())
					logger.log(ODLLevel.TRACE,"Port number: " +port);
			}
			// Only emptiness is checked here; a non-numeric value such as "abc" makes
			// Integer.valueOf in initConnection throw, and the connection catch reports it as
			// INST-07242.
			if (port == null || port.length() ==0) 
			{
				setHandlerOutputError(output, "INST-07244", null, null,	null);
				setHandlerOutputHeader(output, "INST-07241", null, null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return output;
			}
			
			
			//username
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "userName" }));
			
			GenericDataItem userNameProperty = input.get("userName");
			if (userNameProperty != null)
			{
				userName = userNameProperty.getValue();
				if (!userNameProperty.isSecure())
					logger.log(ODLLevel.TRACE,"Admin User name: " +userName);
			}			
			
			if (userName==null || userName.length()==0)
			{
				setHandlerOutputError(output, "INST-07245", null, null,	null);
				setHandlerOutputHeader(output, "INST-07241", null, null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return output;				
			}
			
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "password" }));
			
			//password
			GenericDataItem passWordProperty = input.get("password");
			// A missing password is not rejected here; if it is still null, Hashtable.put in
			// initConnection throws NullPointerException, which the connection catch turns into
			// INST-07242.
			if (passWordProperty != null)
			{
				password = passWordProperty.getValue();
				if (!passWordProperty.isSecure())
					logger.log(ODLLevel.TRACE,"Admin User Password: ********");
			}

			
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "weblogicHome" }));
			String weblogicHome = null;
			GenericDataItem weblogicHomeProperty = input.get("weblogicHome");
			if (weblogicHomeProperty != null)
			{
				weblogicHome = weblogicHomeProperty.getValue();
				if (!weblogicHomeProperty.isSecure())
					logger.log(ODLLevel.TRACE,"weblogicHome: " +weblogicHome);
			}
		      // The "Weblogic" argument fills the placeholders of the INST-07242 header built
		      // after a failed connection.
		      String[] arguments = new String[] { "Weblogic" };
		      String[][] params = new String[1][1];
		      params[0] = new String[] { "Weblogic" };
			
			// JMXConnectorFactory looks up the provider package named in initConnection through
			// the context class loader, so the server's client jars must be visible there before
			// connecting.
			if ((weblogicHome != null) && (weblogicHome.length() > 0))
			{
				URLClassLoader classLoader=loadWeblogicJars(weblogicHome);
				try 
				{
					Thread.currentThread().setContextClassLoader(classLoader);
				}catch (Exception e) { e.printStackTrace();}
			}
			
			else
			{
				try 
				{
					// Without a server home the handler's own loader is used, so the t3 provider
					// classes must already be reachable from it.
					Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
				}catch (Exception e) 
				{
					logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);;
				}
			}
			
			
		      // The "Instance" argument fills the INST-07255 and INST-07263 messages.
		      String[] arguments1 = new String[] { "Instance" };
		      String[][] params1 = new String[1][1];
		      params1[0] = new String[] { "Instance" };			
			
			String instanceName = null;
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-FETCH-VALUE"),new String[] { "instanceName" }));

			GenericDataItem instanceNameProperty = input.get("instanceName");
			if (instanceNameProperty != null)
			{
				instanceName = instanceNameProperty.getValue();
				if (!instanceNameProperty.isSecure())
					logger.log(ODLLevel.TRACE,"instanceName: " +instanceName);
			}
			
			// From here on the context loader has been swapped, so each early return restores the
			// saved one first.
			if (instanceName == null || instanceName.length() ==0) 
			{
				//checking for Instance name
				setHandlerOutputError(output, "INST-07255", arguments1, params1,	params1);
				setHandlerOutputHeader(output, "INST-07255", arguments1, params1,params1,"Error in validating instance name");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
				return output;
			}
			
			
			
			//check connection here 
			boolean isValidConnection = false;
			try 
			{
				// Any exception, such as a bad port, a refused connection or rejected credentials,
				// is logged and treated as a failed connection rather than reaching the outer
				// catch.
				isValidConnection = initConnection(host,port,userName,password);
				
			}catch (Exception e) 
			{
				logger.log(ODLLevel.SEVERE, "Exception", e);
				isValidConnection = false;
			}
			
			if (isValidConnection == false) 
			{

				setHandlerOutputError(output, "INST-07242", null, null,	null);
				isHandlerPassed = false;
				setHandlerOutputHeader(output, "INST-07242", arguments, params,params,"Error in validating instance details");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				// Runs even when the connector was never created; closeConnection absorbs the
				// resulting NullPointerException and returns false.
				closeConnection();
				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
				return output;	
			}
			
			//get the list of registered intances
			String[] instanceNames = null;
			try
			{
				ObjectName registerBean           = new ObjectName(REGISTER_MBEAN_NAME);
				// The flag becomes false before the lookup so that only a matching registered name
				// can set it back to true; a failed attribute read leaves instanceNames null.
				isHandlerPassed = false;
				instanceNames = (String[])mbeanserver_connection.getAttribute(registerBean, "RegisteredInstanceNames");
			}catch (Exception e) {}
			
			// A null list becomes empty, so the loop is skipped and the handler fails with
			// INST-07263.
			if (instanceNames == null)
					instanceNames = new String[0];
			
			// Each registered name is visited, with no early break, and the comparison is
			// case-sensitive. For example, "inst1" against ["inst1", "inst2"] passes. An exception
			// while reading an instance MBean escapes to the outer catch and yields INST-07265.
			for (String obatinedInstanceName : instanceNames) 
			{
				if (obatinedInstanceName != null)
				{
					System.out.println("obatinedInstanceName:" + obatinedInstanceName);
					// For "inst1" this is
					// "oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias";
					// the two attributes read from it are only printed.
					ObjectName instancemBean     = new ObjectName(getEMInstanceMBeanName(obatinedInstanceName));
					String instCanonicalPath = (String) mbeanserver_connection.getAttribute(instancemBean, "CanonicalPath");
					System.out.println("instCanonicalPath:" + instCanonicalPath);
					String oracleInstance    = (String) mbeanserver_connection.getAttribute(instancemBean, "OracleInstance");
					System.out.println("oracleInstance:" + oracleInstance);
					
					if(instanceName.equals(obatinedInstanceName))
						isHandlerPassed = true;
				}
			}
			
			// Status 0 marks success; no error or header is added on this path.
			if(isHandlerPassed)
				output.setStatus(0);
			else
			{
				setHandlerOutputError(output, "INST-07263",	null, null,	null);
				setHandlerOutputHeader(output, "INST-07263", arguments1,params1, params1, "Error in validating instance name");
				output.setStatus(3);
			}

			//close the connection
			closeConnection();
			
			try 
			{
				if(parent!=null)
					Thread.currentThread().setContextClassLoader(parent);
			}catch (Exception e) { e.printStackTrace();}
				
			
			
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			
			
		}catch (Exception e) 
		{
			if (logger != null)
			{
				logger.log(ODLLevel.SEVERE,"Exception",e);
			}
			else
			{
				// Used only when no input logger was ever set; the console handler with parent
				// handlers disabled prints the failure exactly once.
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if(input==null)
				{
					logger.info("HandlerInput is null");
				}
				logger.log(ODLLevel.SEVERE,"Exception",e);
			}
			
			//close the connection
			closeConnection();
			
			try 
			{
				if (parent != null)
					Thread.currentThread().setContextClassLoader(parent);
			}
			catch (Exception ex) { ex.printStackTrace(); }
			

		     // Generic failure for any unexpected exception, added after the connection is closed
		     // and the loader restored.
		     setHandlerOutputError(output, "INST-07265",	null, null,	null);
		     setHandlerOutputHeader(output, "INST-07265", null, null,null,
						"Error in validating instance name");
	      output.setStatus(3);
	      logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName,
								"LOG-EXIT-METHOD"),
						new String[] { "executeHandler" }));
	      
			return output;
		}

	
		
		// Reached only by the normal path, with the status already set by the pass or fail branch
		// above.
		return output;
	}

	
	/**
	 * Set at the start of executeHandler and read by every restore; the local of the same name in
	 * loadWeblogicJars does not touch it.
	 */
	ClassLoader parent=null;
	  /**
	   * Builds a loader over six jars in <weblogicHome>/server/lib, so "/wls" gives
	   * "/wls/server/lib" on Unix. It returns null if building the URLs throws.
	   */
	  public URLClassLoader loadWeblogicJars(String weblogicHome)
	  {
	    // The delegation parent is whatever loader is current at call time, which in
	    // executeHandler is still the loader saved into the field.
	    ClassLoader parent = Thread.currentThread().getContextClassLoader();
	    URLClassLoader classLoader = null;
	    try
	    {
	      String baseDirectory = weblogicHome 
	    		  + java.io.File.separator + "server" + java.io.File.separator + "lib";

	      URL baseUrl = HandlerPathResolver.file2url(new java.io.File(baseDirectory));
	      URL weblogicJar = HandlerPathResolver.resolve(baseUrl, "weblogic.jar");
	      URL wlclientJar = HandlerPathResolver.resolve(baseUrl, "wlclient.jar");
	      URL wlconnectorJar = HandlerPathResolver.resolve(baseUrl, "wlconnector.jar");
	      URL wljmsclientJar = HandlerPathResolver.resolve(baseUrl, "wljmsclient.jar");
	      URL wlsapiJar = HandlerPathResolver.resolve(baseUrl, "wls-api.jar");
	      URL wljmxclientJar = HandlerPathResolver.resolve(baseUrl, "wljmxclient.jar");

	      System.out.println("weblogicJar: " + weblogicJar);
	      System.out.println("wlclientJar: " + wlclientJar);
	      System.out.println("wlconnectorJar: " + wlconnectorJar);
	      System.out.println("wljmsclientJar: " + wljmsclientJar);
	      System.out.println("wlsapiJar: " + wlsapiJar);
	      System.out.println("wljmxclientJar: " + wljmxclientJar);

	      URL[] weblogicJars = {weblogicJar, wlclientJar, wlconnectorJar, 
	        wljmsclientJar, wlsapiJar, wljmxclientJar };

	      // URLClassLoader delegates to the parent first, so classes already visible there win
	      // over those in the listed jars.
	      classLoader = new URLClassLoader(weblogicJars, parent);
	      System.out.println("classLoader:" + classLoader);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }

	    return classLoader;
	  }

	  // Method to close the connection already opened
	  public boolean closeConnection()
	  {
	    // Returns false when the connector is null or close throws; callers ignore the result.
	    try {
	      this.jmx_connector.close();
	      return true;
	    } catch (Exception e) {
	    }return false;
	  }
	
	
	private String userName 		= "";
	private String password = null;
	private String host 			= "";
	private String port 			= "";
	
	  /**
	   * Set by initConnection, read by executeHandler for attribute lookups, and closed by
	   * closeConnection.
	   */
	  protected JMXConnector jmx_connector = null;
	  protected MBeanServerConnection mbeanserver_connection = null;

	  // Method to open the connection with the host machine and setup input obtained
	  public boolean initConnection(String hostname, String portString, String username, String password) throws IOException,
	      MalformedURLException {
	    String protocol = "t3";
	    // Throws NumberFormatException for empty or non-numeric text; no range check is made here.
	    Integer portInteger = Integer.valueOf(portString);
	    int port = portInteger.intValue();
	    String jndiroot = "/jndi/";
	    String mserver = "weblogic.management.mbeanservers.runtime";
	    JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, 
	      jndiroot + mserver);

	    // These are the standard JNDI principal and credentials keys; Hashtable rejects null
	    // values, so a null user name or password throws NullPointerException here.
	    Hashtable<String, String> argEnv = new Hashtable<String, String>();
	    argEnv.put("java.naming.security.principal", username);
	    argEnv.put("java.naming.security.credentials", password);
	    // Tells JMXConnectorFactory which package holds the t3 connector provider, which is found
	    // through the context class loader set earlier.
	    argEnv.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
	    this.jmx_connector = JMXConnectorFactory.connect(serviceURL, argEnv);
	    this.mbeanserver_connection = this.jmx_connector.getMBeanServerConnection();
	    System.out.println("connection obtained successfully..." + this.mbeanserver_connection);
	    // Failure normally arrives as an exception from connect, so the false branch applies only
	    // if the connector hands back a null connection.
	    if(this.mbeanserver_connection!=null)
	    	return true;
	    return false;
	  }
	
	
	/**
	 * Uses only the first cause and first action of the message. A missing id or empty arrays
	 * throw inside the try, and then a warning is logged and no error is added to the output.
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams) {
		try {
			logger.info("errID ====>>>>:" + errID);
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams,
					actionParams);
			HandlerError err = new HandlerError();
			err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0], msg.getMesgAction()[0]);
			err.setErrorCode(errID);

			logger.info("Error:" + msg.getMesgText());
			logger.info("Cause:" + msg.getMesgCause()[0]);
			logger.info("Action:" + msg.getMesgAction()[0]);

			output.addError(err);

		} catch (Exception e) {
			logger.log(ODLLevel.WARNING,
					"Resource Loading Exception", e);
		}

	}
	
	/**
	 * Falls back to defaultMsg whenever the message cannot be resolved, so the output always gets
	 * some header text.
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams,
			String defaultMsg ) {
		try {
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams,
								actionParams);
			output.setMessage(msg.getMesgText());
			
		} catch (Exception e) {
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);	
			output.setMessage(defaultMsg);
		}
	}
	
	  // Returns the register MBean name.
	  public static String getRegisterMBeanName() {
	    return REGISTER_MBEAN_NAME;
	  }

	  /**
	   * For "inst1" this gives "oracle.as.management.mbeans.opmn:type=opmn,name=inst1".
	   */
	  public static String getOpmnMBeanName(String instanceName)
	  {
	    StringBuilder sb = new StringBuilder();
	    sb.append(OPMN_MBEAN_NAME_PREFIX).append(instanceName);
	    return sb.toString();
	  }

	  // Returns the instance management MBean name.
	  public static String getEMInstanceMBeanName(String instanceName)
	  {
	    // default
	    String emTargetType = "oracle_ias";

	    // The component is always null here, so the canonical path is just "/" plus the instance
	    // name, and the target type is fixed to oracle_ias.
	    StringBuilder sb = new StringBuilder();
	    sb.append(EM_MBEAN_NAME_PREFIX);

	    // canonical path
	    appendCanonicalPath(sb, instanceName, null);

	    sb.append(EM_MBEAN_NAME_PREFIX2);
	    sb.append(instanceName);

	    sb.append(EM_MBEAN_NAME_PREFIX5);
	    sb.append(emTargetType);
	    return sb.toString();
	  }

	  // Returns the component management MBean name.
	  public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
	  {
	    // The component and target type keys are left out when null. For example, ("inst1",
	    // "ohs1", null) gives
	    // "...type=SystemComponent,name=/inst1/ohs1,instance=inst1,component=ohs1".
	    StringBuilder sb = new StringBuilder();
	    sb.append(EM_MBEAN_NAME_PREFIX);

	    // canonical path
	    appendCanonicalPath(sb, instanceName, componentName);

	    sb.append(EM_MBEAN_NAME_PREFIX2);
	    sb.append(instanceName);
	    if (componentName != null)
	    {
	      sb.append(EM_MBEAN_NAME_PREFIX3);
	      sb.append(componentName);
	    }

	    if (emTargetType != null)
	    {
	      sb.append(EM_MBEAN_NAME_PREFIX5);
	      sb.append(emTargetType);
	    }

	    return sb.toString();
	  }

	  // Returns the proxy component MBean name.
	  public static String getProxyMBeanName(String instanceName, String componentName)
	  {
	    // The component comes before the instance. For example, ("inst1", "ohs1") gives
	    // "...type=component,name=ohs1,instance=inst1".
	    StringBuilder sb = new StringBuilder();
	    sb.append(PROXY_MBEAN_NAME_PREFIX).append(componentName);
	    sb.append(PROXY_MBEAN_NAME_PREFIX2).append(instanceName);
	    return sb.toString();
	  }

	  // Util method to append the canonical path -- "/" + instanceName + "/" + componentName.
	  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName)
	  {
	    // A null instance yields just "/", and the component is ignored unless an instance is
	    // present.
	    sb.append('/');
	    if (instanceName != null)
	    {
	      sb.append(instanceName);
	      if (componentName != null)
	      {
	        sb.append('/');
	        sb.append(componentName);
	      }
	    }
	  }

	  /**
	   * Both listener methods are empty, so registered listeners receive no progress events.
	   */
	  @Override
	  public void addListener(HandlerProgressListener handlerprogresslistener) {}

	  @Override
	  public void removeListener(HandlerProgressListener handlerprogresslistener) {}
	
	
}
