/*
 * Works out a default name and home directory for a new instance in a WebLogic domain. It connects
 * over JMX (t3) to the runtime MBean server, using the host, port, user and password taken from
 * the handler input, and reads the instance names already registered on a register MBean. It then
 * picks the lowest free number for the name defaultInstanceName+N and skips any number whose home
 * directory already exists on disk. When a WebLogic home is given, a class loader over its
 * server/lib jars becomes the thread context loader before connecting. The loader saved in the
 * field parent is put back on the exits after that point. Input values and the connection live in
 * instance fields, so concurrent calls on one instance would share them. Success returns the
 * computed values obtainedInstName and obtainedInstHome with status 0. Each failure path sets
 * status 3 with an error and a header message.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.handler.util.HandlerPathResolver;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.modules.util.condition.GetScreenVariableValue;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Computes the default name and home location for a new instance
 * in the domain.
 */
public class GetDefaultValueForNewInstanceNameInDomain implements BaseHandler
{

	//	Logging related
	private Logger logger = null;
	/**
	 * Bundle used only to look up log texts such as LOG-ENTER-METHOD and LOG-FETCH-VALUE through
	 * GenericResourceUtil.
	 */
	private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

	private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
	private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
	/**
	 * The EM name builders below join these pieces in a fixed order: prefix, canonical path,
	 * instance, optional component, optional target type.
	 */
	private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
	private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
	private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
	private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
	private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
	private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
	private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";


	/**
	 * Same key text that EM_MBEAN_NAME_PREFIX5 inserts into EM MBean names.
	 */
	public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";


	/**
	 * Overwritten on each successful run and also returned as computed values in the output.
	 */
	private String obtainedInstName = null;
	private String obtainedInstHome = null;
	
	public String getDescription()
	{
		String description = "This checks if the Weblogic Server is up or not ";
		return description;
	}


	/**
	 * Returns the output on every path, including failures; the catch at the end turns any
	 * unexpected exception into an INST-07269 error.
	 */
	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory)
			throws HandlerException
	{
		// The output comes from the static factory; the outputFactory parameter is not consulted.
		ComputationHandlerOutput output = HandlerOutputFactory.getOutputForComputationHandler();
		// Must run before any setHandlerOutputError or setHandlerOutputHeader call, because those
		// resolve INST message codes from this bundle.
		MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",getClass().getClassLoader());
		// Stays empty when the register MBean query below fails, which makes numbering start at 1.
		Vector<String> instanceNames = new Vector<String>();
		try
		{
			try
			{
				
				// Saves the caller's context loader in the field parent so later exits can restore
				// it after the loader is swapped.
				parent= Thread.currentThread().getContextClassLoader();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		boolean isHandlerPassed = true;
		
		// If input is null this throws, and the outer catch then builds a console logger because
		// logger is still null.
		logger = input.getLogger();
		
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD",  getClass().getClassLoader()), new String[]{"executeHandler"}));
		
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"host"}));
		GenericDataItem hostProperty = input.get("host");
		if(hostProperty != null)
		{
			// Stored in a field, so when the item is absent the field keeps its earlier value
			// (empty on a fresh instance) and the check below rejects it.
			host = hostProperty.getValue();
			// Items flagged secure are never traced, which keeps their values out of the logs.
			if(!hostProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"Host name: " + host);
			}
		}
	
		// Each required connection value is checked before any connection is attempted; host, port
		// and user report INST-07243, INST-07244 and INST-07245 respectively.
		if(host == null || host.length() == 0)
		{
				setHandlerOutputError(output, "INST-07243", null, null,
						null);
				setHandlerOutputHeader(output, "INST-07241", null, null,
						null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				// Status 3 marks failure on every error path; the success path sets 0.
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
				return output;
		}
		

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"port"}));
		GenericDataItem portProperty = input.get("port");
		if(portProperty != null)
		{
			port = portProperty.getValue();
			if(!portProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"Port number: " + port);
			}
		}
		
		if(port == null || port.length() == 0)
		{
				setHandlerOutputError(output, "INST-07244", null, null,
						null);
				setHandlerOutputHeader(output, "INST-07241", null, null,
						null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
				return output;

		}
		

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"userName"}));
		GenericDataItem userNameProperty = input.get("userName");
		if(userNameProperty != null)
		{
			userName = userNameProperty.getValue();
			if(!userNameProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"Admin User name: " + userName);
			}
		}
		

		if(userName == null || userName.length() == 0)
		{
				setHandlerOutputError(output, "INST-07245", null, null,
						null);
				setHandlerOutputHeader(output, "INST-07241", null, null,
						null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
				return output;

		}
		

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"password"}));
		GenericDataItem passWordProperty = input.get("password");
		if(passWordProperty != null)
		{
			// The password is neither traced nor checked here; on a fresh instance it stays null
			// when absent, and the credential Hashtable in initConnection then throws, which
			// counts as a failed connection.
			password = passWordProperty.getValue();
		}

		
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"weblogicHome"}));
		String weblogicHome = null;
		GenericDataItem weblogicHomeProperty = input.get("weblogicHome");
		if(weblogicHomeProperty != null)
		{
			// Optional: it only decides which class loader is used for the JMX connection.
			weblogicHome = weblogicHomeProperty.getValue();
			if(!weblogicHomeProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"weblogicHome: " + weblogicHome);
			}
		}

		// Supplies "Weblogic" as the substitution for the text, cause and action of message
		// INST-07242.
		String[] arguments = {"Weblogic"};
		String [][] params=new String [1][1];
		params[0]=new String[]{"Weblogic"};
		String defaultInstanceName = null;
		
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"defaultInstanceName"}));
		GenericDataItem defaultInstanceNameProperty = input.get("defaultInstanceName");
		if(defaultInstanceNameProperty != null)
		{
			defaultInstanceName = defaultInstanceNameProperty.getValue();
			if(!defaultInstanceNameProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"defaultInstanceName: " + defaultInstanceName);
			}
		}
		
	
		//	If the defaultInstanceName is not passed as arguments
		if(defaultInstanceName == null || defaultInstanceName.trim().length() == 0)
		{
			// Fallback base name, so generated names become instance1, instance2 and so on.
			defaultInstanceName = "instance";
		}


		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"homeNamePattern"}));
		GenericDataItem homeNamePatternProperty = input.get("homeNamePattern");

		String homeNamePattern = "";
		if(homeNamePatternProperty != null)
		{
			homeNamePattern = homeNamePatternProperty.getValue();
			if(!homeNamePatternProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"Default Home pattern is : " + homeNamePattern);
			}
		}
		else
		{
			logger.info("Default home pattern is null. Taking the default value");	
			// Used only when the item is absent; an item present with an empty value keeps the
			// empty string.
			homeNamePattern = "instances";
		}
		
		
		
		//---------------------------------------------------------------------//
		boolean isStartDirOracleHome = true;
		String strIsStartDirOracleHome = null;

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"isStartDirOracleHome"}));
		GenericDataItem isStartDirOracleHomeProperty = input.get("isStartDirOracleHome");

		if(isStartDirOracleHomeProperty != null)
		{
			strIsStartDirOracleHome = isStartDirOracleHomeProperty.getValue();
			if(!isStartDirOracleHomeProperty.isSecure())
			{
				logger.log(ODLLevel.TRACE,"isStartDirOracleHome: " + strIsStartDirOracleHome);
			}
		}

		if(strIsStartDirOracleHome != null)
		{
			// Boolean.parseBoolean gives true only for "true" in any case, so text such as "yes"
			// selects false; an absent item keeps the default true.
			isStartDirOracleHome = Boolean.parseBoolean(strIsStartDirOracleHome);
		}
		else
		{
			isStartDirOracleHome = true;
		}
		//---------------------------------------------------------------------//			
		
		
			if(weblogicHome != null && weblogicHome.length() > 0)
			{
				// JMXConnectorFactory loads the protocol provider through the thread context class
				// loader by default, so the WebLogic jars must be visible there before connecting.
				URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
				try
				{
					Thread.currentThread().setContextClassLoader(classLoader);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					// Without a WebLogic home, the handler's own loader has to reach the
					// weblogic.management.remote provider classes.
					Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
				}
				catch(Exception e)
				{
					logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader", e);
				}
		
			}
			boolean isValidConnection = false;
			try
			{
				// Any exception here counts as an invalid connection: a non-numeric port, an
				// unreachable server or rejected credentials.
				isValidConnection = initConnection(host, port, userName,
						password);
			}
			catch (Exception e)
			{
				logger.log(ODLLevel.SEVERE, "Exception", e);
				isValidConnection = false;
			}

			if (!isValidConnection)
			{
				setHandlerOutputError(output, "INST-07242", null, null,
						null);
				isHandlerPassed = false;
				setHandlerOutputHeader(output, "INST-07242", arguments, params,
						params,"Error in validating Weblogic Server Credentials");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
				// Closes the connector and restores the saved loader before the early return,
				// matching the success path.
				closeConnection();
				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
				return output;
			}
		
		
		

			String[] instNames = null;
			
			try
			{
				// Any failure (missing MBean, wrong attribute type) leaves instNames null, and
				// numbering proceeds as if nothing were registered.
				ObjectName registerBean = new ObjectName(getRegisterMBeanName());
				instNames = (String[]) mbeanserver_connection.getAttribute(registerBean, "RegisteredInstanceNames");
			
			}
			catch(Exception e)
			{
				//ignore
			}
			
			if(instNames != null)
			{
				//Collect the names of all the registered instances
				
				for(String instanceName: instNames)
				{
					// Null entries are skipped; each name is also printed to standard output.
					if(instanceName != null)
					{
						System.out.println("instanceName:"+instanceName);
						instanceNames.add(instanceName);
					}
				}
			}

			
			//Calculate the instance number to be attached.
			int indexofInstance = 0;
			if(instanceNames != null)
			{
				// Finds the smallest i from 1 to size with defaultInstanceName+i unregistered. For
				// example, registered {instance1, instance3}: size 2, instance1 is taken,
				// instance2 is free, so the index is 2. If 1..n are all taken, or the list is
				// empty, the index becomes size+1.
				for(int i=0; i<instanceNames.size() ; i++)
				{
					String temp = defaultInstanceName+(i+1); 
					if(!instanceNames.contains(temp))
					{
						indexofInstance = i+1;
						break;
					}
				}
				if(indexofInstance == 0)
				{
					indexofInstance=instanceNames.size()+1;
				}
			}
			else
			{
				indexofInstance = 1;
			}

			// This is only a starting index; the loop below can still raise it.
			logger.info("Calculating the default instance home location" + indexofInstance);

			String userHome = System.getProperty("user.home");
			String osName = System.getProperty("os.name");

			String startDir = null;
			if(osName.indexOf("Windows") != -1)
			{
				// Takes the drive prefix of the user home, e.g. "C:\Users\a" gives "C:"; this
				// needs a home path of at least two characters.
				startDir = userHome.substring(0,2);
				if(homeNamePattern != null)
				{
					// Windows paths use backslashes, so slashes in the pattern are converted.
					homeNamePattern = replaceFileSeparator(homeNamePattern);
				}

			}
			else
			{
				startDir = userHome;
			}
			
			String oracleHome = GetScreenVariableValue.getGlobalVariableValue("ORACLE_HOME");
			if(isStartDirOracleHome)
			{
				// With the default true, ORACLE_HOME replaces the drive or user home, so those
				// values are used only when the flag is false.
				startDir = oracleHome;
			}


			int index = indexofInstance;
			// The number is appended later. For example, ORACLE_HOME /u01/oh, pattern "instances"
			// and name "instance" give /u01/oh/instances/instance, and index 2 makes it
			// /u01/oh/instances/instance2.
			String homeLocation = startDir + File.separator + homeNamePattern  + File.separator + defaultInstanceName;
			logger.info("homeLocation"+homeLocation);

			//Skip the indexes whose home directory already exists or whose name is registered
			while((new File(homeLocation+index).exists()) || instanceNames.contains(defaultInstanceName+index))
			{
				index++;
			}
			//		The location of the new domain home instance should be homeLocation+index.

			obtainedInstHome = homeLocation + index;
			obtainedInstName = defaultInstanceName + index;

			//Add the computed outputs
			output.addSingleComputedValue("obtainedInstName", obtainedInstName);
			output.addSingleComputedValue("obtainedInstHome", obtainedInstHome);

			output.setStatus(0);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-OUTPUT-OBTAINED"), new String[]{"obtainedInstName", obtainedInstName}));
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-OUTPUT-OBTAINED"), new String[]{"obtainedInstHome", obtainedInstHome}));

			// Closes the connector and restores the context loader saved at the start, so the
			// caller's thread is left as it was found.
			closeConnection();
			try
			{
				if(parent!=null)
				{
					Thread.currentThread().setContextClassLoader(parent);

				}
			}
			catch(Exception e)
			{
			e.printStackTrace();
			}
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
			return output;
		}
		catch(Exception e)
		{

			
			// Logger is null only when failure came before it was taken from the input, for
			// example a null input.
			if (logger != null)
			{
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			else
			{
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if (input == null)
					logger.info("HandlerInput is null");
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			closeConnection();
			try
			{
				if(parent!=null)
				{
					Thread.currentThread().setContextClassLoader(parent);

				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// Unexpected exceptions all report INST-07269, after closing the connection and
			// restoring the loader.
			setHandlerOutputError(output, "INST-07269", null, null,
					null);
			setHandlerOutputHeader(output, "INST-07269", null, null,
					null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
			output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
			return output;
		}
	
		
		
	}
	
	/**
	 * Shared between executeHandler's steps; it is set only on the first step of executeHandler
	 * and read on the exit paths.
	 */
	ClassLoader parent = null;
	
	/**
	 * Builds a URLClassLoader over six jars in weblogicHome/server/lib, child of the current
	 * context loader. It returns null if resolving any URL throws.
	 */
	public URLClassLoader loadWeblogicJars(String weblogicHome)
	{
		// Local variable shadowing the field; at this point it is the loader that executeHandler
		// has not yet replaced.
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		URLClassLoader classLoader = null;
		try
		{
			String baseDirectory = weblogicHome+File.separator+"server" + File.separator +"lib";
		
				URL m_baseURL = HandlerPathResolver.file2url(
													  new File(baseDirectory));
				URL weblogicJar = HandlerPathResolver.resolve(m_baseURL,
															 "weblogic.jar");
				URL wlclientJar = HandlerPathResolver.resolve(m_baseURL,
															  "wlclient.jar");
				URL wlconnectorJar = HandlerPathResolver.resolve(m_baseURL,
																  "wlconnector.jar");
				URL wljmsclientJar = HandlerPathResolver.resolve(m_baseURL,
					"wljmsclient.jar");
				URL wlsapiJar = HandlerPathResolver.resolve(m_baseURL,
											   "wls-api.jar");

				URL wljmxclientJar = HandlerPathResolver.resolve(m_baseURL,
					"wljmxclient.jar");
				
				System.out.println("weblogicJar: " + weblogicJar);
				System.out.println("wlclientJar: " + wlclientJar);
				System.out.println("wlconnectorJar: " + wlconnectorJar);
				System.out.println("wljmsclientJar: " + wljmsclientJar);
				System.out.println("wlsapiJar: " + wlsapiJar);
				System.out.println("wljmxclientJar: " + wljmxclientJar);
				URL[] weblogicJars = new URL[]{weblogicJar, wlclientJar,
							wlconnectorJar, wljmsclientJar,
							wlsapiJar, wljmxclientJar};
		
				classLoader = new URLClassLoader(weblogicJars, parent);
				System.out.println("classLoader:" + classLoader);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return classLoader;
	}


	

	
		
	/**
	 * Replaces each '/' with '\', e.g. "inst/homes" becomes "inst\homes"; a null argument would
	 * throw, so the caller checks for null first.
	 */
	public String replaceFileSeparator(String homeNamePattern)
	{
		
		char[] temp = homeNamePattern.toCharArray();
		
		for(int i=0;i<temp.length;i++)
		{
			if(temp[i]=='/')
			{
				temp[i]='\\';
			}
		}
		return  new String(temp);
	}

	
	
	/* 
     * WLS MBean server stuff 
     */

	  public boolean closeConnection()
    {
    	try{
	      // Throws NullPointerException when no connector was created, for example after a failed
	      // connect; that case returns false. The field is not cleared after closing.
	      jmx_connector.close();
	      return true;
    	}
    	catch(Exception e)
    	{
    		return false;
    	}
    }

    
    /**
     * Filled by executeHandler and read by initConnection and closeConnection; they persist
     * between calls on the same instance.
     */
    private String userName = "";
    private String password;
    private String host = "";
    private String port = "";
    protected JMXConnector jmx_connector = null;
    protected MBeanServerConnection mbeanserver_connection = null;
    


    /**
     * Connects to the WebLogic runtime MBean server over t3 and
     * returns whether an MBean server connection was obtained.
     */
    public boolean initConnection(String hostname, String portString,
            String username, String password) throws IOException,
            MalformedURLException
    {

    	String protocol = "t3";
		// Integer.valueOf throws NumberFormatException for text such as "70a1"; executeHandler
		// catches it as an invalid connection.
		Integer portInteger = Integer.valueOf(portString);
		int port = portInteger.intValue();
		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.runtime";
		JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
			jndiroot + mserver);
        Hashtable<String,String> props = new Hashtable<String,String>();
        props.put(Context.SECURITY_PRINCIPAL, username);
        // Hashtable rejects null values, so a null username or password throws
        // NullPointerException here, before any network call.
        props.put(Context.SECURITY_CREDENTIALS, password);
        // Tells JMXConnectorFactory to look for the t3 protocol provider under the
        // weblogic.management.remote package.
        props.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");

        // Throws when the server is unreachable or the credentials are refused; on success both
        // fields are set for closeConnection and the MBean query.
        this.jmx_connector = JMXConnectorFactory.connect(serviceURL, props);
        this.mbeanserver_connection = this.jmx_connector.getMBeanServerConnection();
        
        System.out.println("connection obtained successfully..." + mbeanserver_connection);
        // False only when the connector returns a null connection; other failures arrive as
        // exceptions.
        if(mbeanserver_connection != null)
        {
        	return true;
        }
	
        return false;
        
		
    }
    
    /**
     * Builds one HandlerError from the first cause and first action of the message, prefixed with
     * the code. If the lookup or the arrays fail, it logs a warning and adds no error. It uses the
     * logger field, so it runs after the logger is set.
     */
    private  void setHandlerOutputError(HandlerOutput output,String errID,String [] txtParams,String [][] causeParams,String [][] actionParams)
	  {
		try
		{
			logger.info("errID ====>>>>:"+errID);
			Message msg=MessageUtil.getMessage(errID,txtParams,causeParams,actionParams);
			HandlerError err=new HandlerError();
			err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
			err.setErrorCode(errID);
			logger.info("Error:"+msg.getMesgText());
			logger.info("Cause:"+msg.getMesgCause()[0]);
			logger.info("Action:"+msg.getMesgAction()[0]);
			output.addError(err);
		}
		catch(Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
		}
		
	  }
	 /**
	  * Sets the output message from the resolved text and falls back to defaultMsg when the lookup
	  * throws.
	  */
	 private   void setHandlerOutputHeader(HandlerOutput output,String errID,String [] txtParams,String [][] causeParams,String [][] actionParams,String defaultMsg)
		{
			 try
			 {
				 Message msg=MessageUtil.getMessage(errID,txtParams,causeParams,actionParams);
				
				output.setMessage(msg.getMesgText());
			 }
			 catch(Exception e)
			 {
				logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
				output.setMessage(defaultMsg);
			 }				
		}



	  /**
	   * Returns the same text as REGISTER_MBEAN_NAME; executeHandler reads RegisteredInstanceNames
	   * from this MBean.
	   */
	  public static String getRegisterMBeanName()
	  {
	    return "oracle.as.management.mbeans.register:type=register";
	  }

	  

	  /**
	   * For example, "inst1" gives oracle.as.management.mbeans.opmn:type=opmn,name=inst1.
	   */
	  public static String getOpmnMBeanName(String instanceName)
	  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("oracle.as.management.mbeans.opmn:type=opmn,name=");
	    sb.append(instanceName);
	    return sb.toString();
	  }
	  

	  /**
	   * For example, "inst1" gives
	   * ...type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias.
	   */
	  public static String getEMInstanceMBeanName(String instanceName)
	  {
	    String emTargetType = "oracle_ias";
	    StringBuilder sb = new StringBuilder();
	    sb.append(EM_MBEAN_NAME_PREFIX);
	    appendCanonicalPath(sb, instanceName, null);
	    sb.append(EM_MBEAN_NAME_PREFIX2);
	    sb.append(instanceName);
	    sb.append(EM_MBEAN_NAME_PREFIX5);
	    sb.append(emTargetType);
	    return sb.toString();
	  }

	  /**
	   * For example, (inst1, ohs1, t) gives
	   * name=/inst1/ohs1,instance=inst1,component=ohs1,EMTargetType=t; a null component or type
	   * leaves its key out.
	   */
	  public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
	  {
	    StringBuilder sb = new StringBuilder();
	    sb.append(EM_MBEAN_NAME_PREFIX);
	    appendCanonicalPath(sb, instanceName, componentName);
	    sb.append(EM_MBEAN_NAME_PREFIX2);
	    sb.append(instanceName);
	    if (componentName != null) {
	      sb.append(EM_MBEAN_NAME_PREFIX3);
	      sb.append(componentName);
	    }
	    if (emTargetType != null) {
	      sb.append(EM_MBEAN_NAME_PREFIX5);
	      sb.append(emTargetType);
	    }
	    return sb.toString();
	  }

	  /**
	   * For example, (inst1, ohs1) gives ...type=component,name=ohs1,instance=inst1; the component
	   * comes before the instance.
	   */
	  public static String getProxyMBeanName(String instanceName, String componentName)
	  {
	    StringBuilder sb = new StringBuilder();
	    sb.append(PROXY_MBEAN_NAME_PREFIX);
	    sb.append(componentName);
	    sb.append(PROXY_MBEAN_NAME_PREFIX2);
	    sb.append(instanceName);

	    return sb.toString();
	  }

	  /**
	   * Always appends '/', then the instance and "/component". The component is dropped when the
	   * instance is null, so (null, x) appends only "/".
	   */
	  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName)
	  {
	    sb.append('/');
	    if (instanceName != null) {
	      sb.append(instanceName);
	      if (componentName != null) {
	        sb.append('/');
	        sb.append(componentName);
	      }
	    }
	  }

	
	  
		/**
		   * Listeners are not supported; does nothing.
		   */
		  public void addListener(HandlerProgressListener listener)
		  {
		    
		  }



		/**
		   * Listeners are not supported; does nothing.
		   */
		  public void removeListener(HandlerProgressListener listener)
		  {
		    
		  }
}
