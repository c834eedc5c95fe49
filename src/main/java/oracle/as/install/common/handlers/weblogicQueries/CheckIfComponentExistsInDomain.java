/*
 * Checks, during an install, whether an instance registered with a WebLogic administration server
 * has a running process for a given component name and type. executeHandler reads the connection
 * details, an optional WebLogic home, the instance name, the component type and the component name
 * from the handler input. It stops with status 3 and a message-bundle error at the first required
 * value that is empty. It then replaces the thread's context class loader and opens a t3 JMX
 * connection through initConnection. Next it reads the registered instance names and asks the OPMN
 * MBean of each matching instance for its process statuses, comparing each process's canonical
 * path with the requested name and type. The connection fields and the saved loader in parent are
 * instance state shared by executeHandler, initConnection and closeConnection.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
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
import oracle.as.management.mbeans.opmn.ProcessState;
import oracle.as.management.mbeans.opmn.ProcessStatus;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Connection details and the open JMX connection live in instance fields, so each executeHandler
 * run overwrites whatever an earlier run left there.
 */
public class CheckIfComponentExistsInDomain implements BaseHandler {
	
	/**
	 * Stays null until executeHandler takes the logger from its input; the outer catch builds a
	 * console logger when it is still null.
	 */
	private Logger logger = null;
	/**
	 * Bundle for the enter, exit and fetch log lines only; the user-facing INST-… messages come
	 * from the bundle loaded in executeHandler.
	 */
	private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

	public CheckIfComponentExistsInDomain() {
	}

	@Override
	public String getDescription() {
		String description = "This checks if the Weblogic Server is up or not ";
		return description;
	}
	
	@Override
	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException {
		
		// The output comes from the static validation factory, not the outputFactory argument;
		// every path ends with status 0 for success or 3 for failure.
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
		// MessageUtil.getMessage in setHandlerOutputError and setHandlerOutputHeader looks up
		// INST-… ids in this bundle, so it must be loaded before either helper runs.
		MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", getClass().getClassLoader());
		try{
			try {
				// Saves the current context class loader so that each return after the loader is
				// replaced below can restore it.
				parent = Thread.currentThread().getContextClassLoader();
			} catch (Exception e) {
				e.printStackTrace();
			}
			boolean isHandlerPassed = true;
			// A null input throws here, and the outer catch then falls back to a console logger.
			logger = input.getLogger();
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", getClass().getClassLoader()), new String[] { "executeHandler" }));
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "host" }));
			
			// Each value follows the same pattern: read the item, trace it only when it is not
			// marked secure, then fail if it is null or empty. An absent item leaves the field as
			// it was, which is the empty string on a fresh instance.
			GenericDataItem hostProperty = (GenericDataItem)input.get("host");
			if (hostProperty != null){
				host = hostProperty.getValue();
				
				if(!hostProperty.isSecure()){
					logger.log(ODLLevel.TRACE, "Host name: "+host);
				}
			}
			if(host== null || host.length()==0){
				// INST-07241 is the shared header for the host, port and user-name failures, and
				// the fixed English text is used if the message cannot be loaded.
				setHandlerOutputError(output, "INST-07243", null, (String[][])null, (String[][])null);
				setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				output.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return output;
			}else{
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "port" }));
				GenericDataItem portProperty = (GenericDataItem)input.get("port");
				if (portProperty != null){
					port = portProperty.getValue();
					if(!portProperty.isSecure()){
						logger.log(ODLLevel.TRACE, "Port number: "+port);
					}
				}
				if(port== null || port.length()==0){
					setHandlerOutputError(output, "INST-07244", null, (String[][])null, (String[][])null);
					setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
					output.setStatus(3);
					logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
					return output;				
				}else{
					logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "userName" }));
					GenericDataItem userNameProperty = (GenericDataItem)input.get("userName");
					if (userNameProperty != null){
						userName = userNameProperty.getValue();
						if(!userNameProperty.isSecure()){
							logger.log(ODLLevel.TRACE, "Admin User name: "+userName);
						}
					}
					if(userName== null || userName.length()==0){
						setHandlerOutputError(output, "INST-07245", null, (String[][])null, (String[][])null);
						setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
						output.setStatus(3);
						logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
						return output;
					}else{
						logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "password" }));
						
						GenericDataItem passWordProperty = (GenericDataItem)input.get("password");
						if (passWordProperty != null){
							// The password is never checked for emptiness. A null password makes
							// Hashtable.put in initConnection throw, and the catch around that
							// call turns the exception into a failed connection.
							password = passWordProperty.getValue();
							
							if(!passWordProperty.isSecure()){
								// Only a mask is traced, never the value itself.
								logger.log(ODLLevel.TRACE, "Admin User Password: ****");
							}
						}
						
						logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "weblogicHome" }));
						String weblogicHome = null;
						GenericDataItem weblogicHomeProperty = (GenericDataItem)input.get("weblogicHome");
						if (weblogicHomeProperty != null){
							weblogicHome = weblogicHomeProperty.getValue();
							
							if(!weblogicHomeProperty.isSecure()){
								logger.log(ODLLevel.TRACE, "weblogicHome: "+weblogicHome);
							}
						}
						
						// Used only as parameters for the INST-07242 header when the connection
						// fails.
						String[] arguments = { "Weblogic" };
						String[][] params  = new String[1][1];
			  			params[0] = new String[]{"Weblogic"};
			  			
						// JMXConnectorFactory finds the weblogic.management.remote provider
						// through the context class loader. Without a home, that provider must be
						// reachable from this class's own loader; with a home, a loader over the
						// server/lib jars is used instead.
						if(weblogicHome==null || weblogicHome.length()<=0){
							try {
								Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
							} catch (Exception e) {
								logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);
							}
						}else{
							// loadWeblogicJars returns null if building its URLs threw, and that
							// null then becomes the context loader.
							URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
							try {
								Thread.currentThread().setContextClassLoader(classLoader);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						// Parameters for INST-07255, which reports a missing instance name.
						String[] arguments1 = { "Instance" };
						String[][] params1  = new String[1][1];
			  			params1[0] = new String[]{"Instance"};
			  			String instanceName = null;
						
			  			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "instanceName" }));
			  			GenericDataItem instanceNameProperty = (GenericDataItem)input.get("instanceName");
			  			if (instanceNameProperty != null){
			  				instanceName = instanceNameProperty.getValue();
			  				if(!instanceNameProperty.isSecure()){
			  					logger.log(ODLLevel.TRACE, "instanceName: "+instanceName);
			  				}
			  			}
			  			// The loader has already been replaced at this point, so this return and
			  			// each later one restore the saved loader before leaving.
			  			if(instanceName==null || instanceName.length()==0){
			  				setHandlerOutputError(output, "INST-07255", arguments1, params1, params1);
			  				setHandlerOutputHeader(output, "INST-07255", arguments1, params1, params1, "Error in validating component name");
			  				output.setStatus(3);
			  				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			  				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
			  				return output;	
			  			}
			  			
			  			String componentType = null;
			  			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "componentType" }));
			  			GenericDataItem componentTypeProperty = (GenericDataItem)input.get("componentType");
			  			if (componentTypeProperty != null){
			  				componentType = componentTypeProperty.getValue();
			  				if(!componentTypeProperty.isSecure()){
			  					logger.log(ODLLevel.TRACE, "componentType: "+componentType);
			  				}
			  			}
			  			if(componentType==null || componentType.length()==0){
			  				setHandlerOutputError(output, "INST-07257", null, (String[][])null, (String[][])null);
			  				setHandlerOutputHeader(output, "INST-07257", null, (String[][])null, (String[][])null, "Error in validating Component name");
			  				output.setStatus(3);
			  				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			  				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
			  				return output;
			  			}
			  			// Carries the component type into the INST-07256 and INST-07268 messages.
			  			String[] compArgs = { componentType };
			  			String[][] compParams  = new String[1][1];
			  			compParams[0] = new String[]{componentType};
			  			
			  			String componentName = null;
			  			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "componentName" }));
			  			GenericDataItem componentNameProperty = (GenericDataItem)input.get("componentName");
			  			if (componentNameProperty != null){
			  				componentName = componentNameProperty.getValue();
			  				if(!componentNameProperty.isSecure()){
			  					logger.log(ODLLevel.TRACE, "componentName: "+componentName);
			  				}
			  			}
			  			if(componentName==null || componentName.length()==0){
			  				setHandlerOutputError(output, "INST-07256", compArgs, compParams, compParams);
			  				setHandlerOutputHeader(output, "INST-07256", compArgs, compParams, compParams, "Error in validating Component name");
			  				output.setStatus(3);
			  				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			  				if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
			  				return output;	
			  			}
	
						// Any exception from initConnection, such as a non-numeric port or an
						// unreachable server, is logged and treated as a failed connection rather
						// than reaching the outer catch.
						boolean isValidConnection = false;
						try{
							isValidConnection = initConnection(host, port, userName, password);
						}catch(Exception e){
							logger.log(ODLLevel.SEVERE, "Exception", e);
							isValidConnection = false;
						}
			  			
						if (!isValidConnection) {
							setHandlerOutputError(output, "INST-07242", null, (String[][])null, (String[][])null);
							isHandlerPassed = false;
							setHandlerOutputHeader(output, "INST-07242", arguments, params, params, "Error in validating instance details");
							output.setStatus(3);
							logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
							// A connector that was never opened is still null here;
							// closeConnection swallows the resulting exception and returns false.
							closeConnection();
							if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
							return output;
						}
						
						// RegisteredInstanceNames lists every instance the register MBean knows.
						// Only entries equal to instanceName are examined, and a null entry is
						// skipped.
						ObjectName registerBean = new ObjectName(getRegisterMBeanName());
						isHandlerPassed = false;
						String[] instanceNames = (String[])mbeanserver_connection.getAttribute(registerBean, "RegisteredInstanceNames");
						boolean isComponentInformationObtained = false;
						// Each entry equal to instanceName triggers a new OPMN query until a match
						// is found; the next equal entry after a match ends the loop.
						for(String obtainedInstName : instanceNames) {
							if(obtainedInstName!=null && obtainedInstName.equals(instanceName)){
								if(isComponentInformationObtained){
									break;
								}
								System.out.println(obtainedInstName);
								ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(obtainedInstName));
								// The SystemComponent MBean's CanonicalPath becomes the single
								// String argument of the OPMN getStatus operation; OracleInstance
								// is only printed.
								String instCanonicalPath = (String)mbeanserver_connection.getAttribute(instancemBean, "CanonicalPath");
								System.out.println("instCanonicalPath:"+instCanonicalPath);
								String oracleInstance = (String)mbeanserver_connection.getAttribute(instancemBean, "OracleInstance");
								System.out.println("oracleInstance:"+oracleInstance);
								ObjectName opmnBean = new ObjectName(getOpmnMBeanName(obtainedInstName));
								Object [] methodParams      = new Object[1];
								String  []     signature        = new String[1];
								methodParams[0]     = instCanonicalPath;
								signature[0]            = java.lang.String.class.getName();
								
								ProcessStatus[] processes = null;
								// invoke needs the argument array and a matching array of
								// parameter type names. getStatus returns CompositeData, which
								// ProcessStatus.from turns back into typed statuses.
								CompositeData[] processCompositeDatas = (CompositeData[]) mbeanserver_connection.invoke(opmnBean, 
				                            "getStatus",
				                            methodParams,
				                            signature);
								processes = new ProcessStatus[processCompositeDatas.length];
			                        for (int i = 0; i < processCompositeDatas.length; i++) {
			                          processes[i] = ProcessStatus.from(processCompositeDatas[i]);
			                        }
			                    for (ProcessStatus proc : processes) {
			                    	ProcessState state = proc.getState();
			                    	state.toString();
			                    	String compName = "";
			                    	String processType = "";
			                    	String processSet = "";
			                    	// For example, "comp1/typeA/set1" splits into compName
			                    	// "comp1", processType "typeA" and processSet "set1". A path
			                    	// with fewer than three segments throws
			                    	// ArrayIndexOutOfBoundsException, which the outer catch
			                    	// reports as INST-07267.
			                    	String procCanonicalPath = proc.getCanonicalPath();
			                    	if(procCanonicalPath!=null){
			                    		// canonical path is component/processType/processSet
			                    		String[] attrbs = procCanonicalPath.split("/");
			                    		compName = attrbs[0];
			                    		processType = attrbs[1];
			                    		processSet = attrbs[2];
			                    		// Name and type must both match exactly, case included;
			                    		// processSet is not compared.
			                    		if(componentName.equals(compName) && componentType.equals(processType)){
			                    			isComponentInformationObtained=true;
			                    		}
			                    	}
			                    	if(isComponentInformationObtained){
			                    		break;
			                    	}
			                    }
							}
						}
						
						
						// The check passes only if some process of the named instance has both the
						// requested component name and type.
						if(isComponentInformationObtained) {
							isHandlerPassed=true;
						}else{
							isHandlerPassed=false;
						}
						
						if (isHandlerPassed) {
							output.setStatus(0);
						} else {
							// INST-07268 reports that no matching component was found; its header
							// names the requested component type.
							setHandlerOutputError(output, "INST-07268", null, (String[][])null, (String[][])null);
							setHandlerOutputHeader(output, "INST-07268", compArgs, compParams, compParams, "Error in validating component name");
							output.setStatus(3);
						}
			  			
						// The connection is closed while the WebLogic loader is still the context
						// loader, and only then is the saved loader restored.
						closeConnection();
						try {
							if (parent != null) {
								Thread.currentThread().setContextClassLoader(parent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
			  			
						logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
						return output;
					}
				}
			}
		
		}// outer try block
		catch (Exception e) {
			// Covers failures before input.getLogger() ran, such as a null input, by logging to a
			// console-only logger.
			if(logger!=null){
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}else{
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if(input==null){
					logger.info("HandlerInput is null");
				}
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			
			// Repeats the cleanup of the success path. Closing is harmless when no connection was
			// opened, because closeConnection swallows the failure.
			closeConnection();
			try {
				if (parent != null) {
					Thread.currentThread().setContextClassLoader(parent);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// INST-07267 is the generic failure for any unexpected exception, including MBean
			// lookup and invoke errors.
			setHandlerOutputError(output, "INST-07267", null, (String[][])null, (String[][])null);
			setHandlerOutputHeader(output, "INST-07267", null, (String[][])null, (String[][])null, "Error in validating component name");
			output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			return output;
			
		}// outer catch block
	
	}
	
	/**
	 * Set in executeHandler and read on every exit path. The local variable of the same name in
	 * loadWeblogicJars shadows it.
	 */
	ClassLoader parent = null;
	/**
	 * Builds a URLClassLoader over six jars in <weblogicHome>/server/lib, parented by the current
	 * context loader, so any class not found in the jars still resolves through the installer's
	 * loader. The jars are not checked for existence. If any step throws, the stack trace is
	 * printed and null is returned.
	 */
	public URLClassLoader loadWeblogicJars(String weblogicHome) {
		// Read when the method is called, which in executeHandler is still the original loader,
		// because the replacement happens only after this method returns.
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		URLClassLoader classLoader = null;
		try {
			// For example, a home of "/opt/wls" on Unix gives "/opt/wls/server/lib", and
			// HandlerPathResolver resolves each jar name against that directory's URL.
			String baseDirectory = weblogicHome+File.separator+"server"+File.separator+"lib";
			
			URL baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
			
			URL weblogicJar = HandlerPathResolver.resolve(baseURL, "weblogic.jar");
			URL wlclientJar = HandlerPathResolver.resolve(baseURL, "wlclient.jar");
			URL wlconnectorJar = HandlerPathResolver.resolve(baseURL, "wlconnector.jar");
			URL wljmsclientJar = HandlerPathResolver.resolve(baseURL, "wljmsclient.jar");
			URL wlsapiJar = HandlerPathResolver.resolve(baseURL, "wls-api.jar");
			URL wljmxclientJar = HandlerPathResolver.resolve(baseURL, "wljmxclient.jar");
			
			System.out.println("weblogicJar: " + weblogicJar);
			System.out.println("wlclientJar: " + wlclientJar);
			System.out.println("wlconnectorJar: " + wlconnectorJar);
			System.out.println("wljmsclientJar: " + wljmsclientJar);
			System.out.println("wlsapiJar: " + wlsapiJar);
			System.out.println("wljmxclientJar: " + wljmxclientJar);
			
			URL[] weblogicJars = { 
					weblogicJar, 
					wlclientJar, 
					wlconnectorJar,
					wljmsclientJar,
					wlsapiJar,
					wljmxclientJar
			};
			classLoader = new URLClassLoader(weblogicJars, parent);
			System.out.println("classLoader:"+classLoader);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return classLoader;
		
	}

	/**
	 * Returns false instead of throwing when the connector is null or close fails. The fields are
	 * not cleared, so a later call tries the same connector again.
	 */
	public boolean closeConnection() {
		try {
			jmx_connector.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * host, port and userName start empty so that a missing input item fails the emptiness checks
	 * on a fresh instance; password starts null.
	 */
	private String userName = "";
	private String password;
	private String host = "";
	private String port = "";
	/**
	 * Both are set by initConnection and used by executeHandler for the MBean queries and by
	 * closeConnection.
	 */
	protected JMXConnector jmx_connector = null;
	protected MBeanServerConnection mbeanserver_connection = null;
	
	
	public boolean initConnection(String hostname, String portString,
			String username, String password) throws IOException,
			MalformedURLException {
		
		String protocol = "t3";
		// A non-numeric port such as "70a1" throws NumberFormatException, which propagates to
		// executeHandler's catch around this call.
		Integer portInteger = Integer.valueOf(portString);
		int port = portInteger.intValue();
		String jndiroot = "/jndi/";
		// weblogic specific property
		String mserver = "weblogic.management.mbeanservers.runtime";
		
		JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
				jndiroot + mserver);

		Hashtable<String, String> env = new Hashtable<String, String>();
		// These keys are the standard JNDI security principal and credentials properties, which
		// carry the admin login.
		env.put("java.naming.security.principal", username);
		env.put("java.naming.security.credentials", password);
		// weblogic specific, mandatory
		env.put("jmx.remote.protocol.provider.pkgs",
				"weblogic.management.remote");
		
		// connect both creates and opens the connector, and any failure surfaces as an IOException
		// or another exception thrown to the caller.
		jmx_connector = JMXConnectorFactory.connect(serviceURL, env);
		mbeanserver_connection = jmx_connector.getMBeanServerConnection();
		System.out.println("connection obtained successfully..." + mbeanserver_connection);
		if (mbeanserver_connection !=null)
			return true;
		else
			return false;
	}

	/**
	 * Listeners are not stored, and no progress events are ever sent.
	 */
	@Override
	public void addListener(HandlerProgressListener listener) {
	}

	@Override
	public void removeListener(HandlerProgressListener listener) {
	}
	
  /**
   * Adds one HandlerError built from the first cause and first action lines of the message, with
   * the cause prefixed by the id, as in "INST-07243: <cause>". If the id cannot be found or the
   * arrays are empty, a warning is logged and no error is added.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
  {
    try {
      // Load error ID
      logger.info("errID ====>>>>:"+errID);
      Message msg = MessageUtil.getMessage(errID, txtParams,causeParams, actionParams);
      HandlerError err = new HandlerError();
      // Add error cause and fix
      err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0], msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:"+msg.getMesgText());
      logger.info("Cause:"+msg.getMesgCause()[0]);
      logger.info("Action:"+msg.getMesgAction()[0]);
      // Set output
      output.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /**
   * Sets the output message to the looked-up message text, or to defaultMsg when the lookup
   * throws.
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
  {
    try {
      // Load error ID
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      // Set output
      output.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }
  }
  
  /**
   * Pieces of JMX ObjectName strings; the builders below join them in a fixed key order.
   */
  private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
  private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
  private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
  private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
  private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
  private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
  private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
  private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
  private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
  public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";
  
  public static String getRegisterMBeanName()
  {
    return REGISTER_MBEAN_NAME;
  }
  
  /**
   * For example, instance "inst1" gives "oracle.as.management.mbeans.opmn:type=opmn,name=inst1".
   */
  public static String getOpmnMBeanName(String instanceName)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(OPMN_MBEAN_NAME_PREFIX);
    sb.append(instanceName);
    return sb.toString();
  }

  /**
   * For example, "inst1" becomes the prefix plus "/inst1", ",instance=inst1" and
   * ",EMTargetType=oracle_ias", which is the SystemComponent name executeHandler reads
   * CanonicalPath from.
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
   * The component and target-type keys are left out when null. For example, ("inst1", "comp1",
   * null) gives "...name=/inst1/comp1,instance=inst1,component=comp1".
   */
  public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(EM_MBEAN_NAME_PREFIX);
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

  /**
   * Unlike the EM names, the name key holds the bare component name with no leading slash. For
   * example, ("inst1", "comp1") gives "...type=component,name=comp1,instance=inst1".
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
   * Always writes a leading '/', then the instance name and an optional "/component". A null
   * instance yields just "/", and the component is then ignored.
   */
  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName) {
    sb.append('/');
    if (instanceName == null) {
      return;
    }
    sb.append(instanceName);
    
    if (componentName != null) {
      sb.append('/');
      sb.append(componentName);
    }
  }
}
