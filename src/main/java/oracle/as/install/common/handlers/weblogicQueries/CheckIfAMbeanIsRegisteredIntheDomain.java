/*
 * Checks over JMX whether an MBean named in the handler input is registered in a WebLogic domain's
 * runtime MBean server, and reports the result as a validation HandlerOutput. executeHandler reads
 * the connection settings, MBean name and optional WebLogic home from the input, optionally builds
 * a class loader over the WebLogic client jars and makes it the thread's context loader, then
 * connects through initConnection and calls isRegistered. The open connector is kept in the
 * jmx_connector and mbeanserver_connection fields so closeConnection can release it. The caller's
 * context loader is kept in parent and put back on both the normal exit and the exception exit.
 * Static helpers build OPMN and EM MBean names from an instance name.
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
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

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
 * This handler checks if a given MBean is registered in the Weblogic domain.<br>
 */
public class CheckIfAMbeanIsRegisteredIntheDomain implements BaseHandler
{
  /** The logger for this handler */
  private Logger                          logger                    = null;
  /**
   * Bundle that supplies the LOG-ENTER-METHOD, LOG-EXIT-METHOD and LOG-FETCH-VALUE templates used
   * for the trace lines around each input read.
   */
  private String                          logResourceBundleName     = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  /*
   * The EM register MBean name
   */
  private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
  
  /*
   * The OPMN MBean name prefix
   */
  private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";

  /*
   * The EM instance MBean name prefix
   */
  private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
  /**
   * getEMInstanceMBeanName appends PREFIX2 and PREFIX5 after EM_MBEAN_NAME_PREFIX and the
   * canonical path to add the instance and EMTargetType keys.
   */
  private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
  private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
  private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
  
  /**
   * Name of the EM target type property
   */
  public static final String PROPERTY_EM_TARGET_TYPE    = "EMTargetType";

  public String getDescription()
  {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }

  /**
   * Executes the MBean registration check handler.
   * 
   * Connects to the Weblogic Administration Server and checks if the given MBean is registered.
   * 
   * The handler updates the <code>HandlerOutput</code> object to reflect the success / failure status of the handler.
   * The status is marked successful if the MBean is registered, otherwise it is marked failed.
   * 
   * @return HandlerOutput the HandlerOutput object with information collected by the handler
   **/
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory outputFactory) throws HandlerException
  {
    // The output comes from the static factory method, and every exit path sets its status: 0 on
    // success, 3 on any failure.
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();

    String resourceName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";
    
    // Registers the bundle with MessageUtil, using this handler's class loader, so the INST-
    // message IDs that the error and header helpers look up can be resolved.
    MessageUtil.loadResource(resourceName, this.getClass().getClassLoader());

    try {

  	  try{
  		// Saves the caller's context loader before it is replaced further down. If reading it
  		// throws, parent stays null and neither exit path restores anything.
  		parent = Thread.currentThread().getContextClassLoader();
  	  }
  	  catch (Exception e) {
  		e.printStackTrace();
  	  }

  	  boolean isHandlerPassed = true;
  	  
      logger = in.getLogger();
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass()
      .getClassLoader()), new String[] { "executeHandler" }));
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
          new String[] { "host" }));
      
      // Each input item is copied into its field only when it is present. Its value goes to the
      // TRACE log only when the item is not flagged secure.
      GenericDataItem hostProperty = in.get("host");
      
      if (hostProperty != null){
    	host = hostProperty.getValue();
        if (!hostProperty.isSecure()){
          logger.log(ODLLevel.TRACE, "Host name: " + host);
        }
      }
      
      // The early returns for missing host, port, user name or MBean name happen before the
      // context loader is swapped and before any connection is opened, so they have nothing to
      // close or restore.
      if (host == null || host.length() == 0)
        {
          setHandlerOutputError(output, "INST-07243", null, null, null);
          setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return output;
        }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
          new String[] { "port" }));
      
      GenericDataItem portProperty = in.get("port");
      
      if (portProperty != null){
    	// The port is kept as a string here. It is parsed only later, inside initConnection.
    	port = portProperty.getValue();
        if (!portProperty.isSecure()){
          logger.log(ODLLevel.TRACE, "Port number: " + port);
        }
      }

      if (port == null || port.length() == 0)
        {
          setHandlerOutputError(output, "INST-07244", null, null, null);
          setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return output;
        }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "userName" }));
      
      GenericDataItem userNameProperty = in.get("userName");
      
      if(userNameProperty != null){
    	  userName =  userNameProperty.getValue();
    	  if (!userNameProperty.isSecure()){
              logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
            }
      }
      
      if (userName == null || userName.length() == 0)
      {
        setHandlerOutputError(output, "INST-07245", null, null, null);
        setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "password" }));
      
      GenericDataItem passWordProperty = in.get("password");
      
      if(passWordProperty != null){
    	  // The password is not checked for emptiness. If no item is given, it stays null,
    	  // Hashtable.put in initConnection then throws NullPointerException, and that is caught
    	  // as a failed connection.
    	  password = passWordProperty.getValue();
    	  if (!passWordProperty.isSecure()){
	          // Even for a non-secure item, only a masked placeholder is logged, never the value.
	          logger.log(ODLLevel.TRACE, "Admin User Password: ******");
	      }
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "weblogicHome" }));

      String weblogicHome = null;

      GenericDataItem weblogicHomeProperty = in.get("weblogicHome");

      if(weblogicHomeProperty != null){
    	  weblogicHome = weblogicHomeProperty.getValue();
    	  if (!weblogicHomeProperty.isSecure()){
              logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
            }
      }
      
      String[] arguments = { "Weblogic"};
      String[][] params = new String[1][1];
      params[0] = new String[] {"Weblogic"};
      
      String mbeanName = null;

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "mbeanName" }));
      
      GenericDataItem mbeanNameProperty = in.get("mbeanName");
      
      if(mbeanNameProperty != null){
    	  mbeanName = mbeanNameProperty.getValue();
    	  if (!mbeanNameProperty.isSecure()){
              logger.log(ODLLevel.TRACE, "Mbean name: " + mbeanName);
          }
      }
      
      // Unlike the connection-error cases, a missing MBean name uses INST-07280 for both the error
      // and the header.
      if (mbeanName == null || mbeanName.length() == 0)
      {
        setHandlerOutputError(output, "INST-07280", null, null, null);
        setHandlerOutputHeader(output, "INST-07280", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }
      
      String mbeanDisplayName = null;

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "mbeanDisplayName" }));
      
      GenericDataItem mbeanDisplayNameProperty = in.get("mbeanDisplayName");
      
      if(mbeanDisplayNameProperty != null){
    	  mbeanDisplayName = mbeanDisplayNameProperty.getValue();
    	  if (!mbeanDisplayNameProperty.isSecure()){
              logger.log(ODLLevel.TRACE, "Mbean Display name: " + mbeanDisplayName);
          }
      }
      
      URLClassLoader classLoader = null;
      // With a WebLogic home, the jars under its server/lib directory are loaded. Without one, the
      // handler's own loader is used, on the assumption that the WebLogic JMX client classes are
      // already on that path.
      if(weblogicHome !=null && weblogicHome.length() > 0){
    	  classLoader = loadWeblogicJars(weblogicHome);
    	  try{
    		  // JMXConnectorFactory looks up protocol providers through the thread's context class
    		  // loader when no loader is given in the environment, so the t3 provider package must
    		  // be reachable from this loader.
    		  Thread.currentThread().setContextClassLoader(classLoader);
    	  }
    	  catch (Exception e) {
    		e.printStackTrace();
    	  }
      }
      else{
    	  try{
    		  Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
    	  }
    	  catch (Exception e){
          logger.log(ODLLevel.SEVERE, "Exception while trying to set the Classloader", e);
    	  }
      }
      
      boolean isValidConnection = false;
      boolean isMbeanRegistered = false;
      
      try{
    	  // Any exception from connecting, including a NumberFormatException for a non-numeric
    	  // port such as "70a1", is logged and turned into an invalid connection rather than
    	  // reaching the outer catch.
    	  isValidConnection = initConnection(host, port, userName, password);
      }
      catch(Exception e){
    	  logger.log(ODLLevel.SEVERE, "Exception", e);
    	  isValidConnection = false;
      }
      
      
      // A failed connection adds INST-07242 and skips the registration check entirely, so
      // INST-07281 is never added in that case.
      if(!isValidConnection){
          setHandlerOutputError(output, "INST-07242", null, null, null);
    	  isHandlerPassed = false;
      }
      else{
    	  // A malformed MBean name makes this constructor throw, and the exception is handled by
    	  // the outer catch, which reports INST-07242.
    	  ObjectName mbeanObjectName = new ObjectName(mbeanName);
    	  if(mbeanDisplayName == null)
    	  {
    		  // When no display name is supplied, the canonical form is used, with property keys
    		  // sorted. For example, "d:z=1,a=2" is reported as "d:a=2,z=1".
    		  mbeanDisplayName = mbeanObjectName.getCanonicalName();
    	  }
    	  // A lookup failure over the connection throws here and is handled by the outer catch. A
    	  // plain false leaves isMbeanRegistered false, which produces INST-07281.
    	  if(mbeanserver_connection.isRegistered(mbeanObjectName)){
    		  logger.info("Mbean is registered ...");
        	  isMbeanRegistered = true;
    	  }
      }
     
      if(isValidConnection && !isMbeanRegistered){
    	  String[][] params1 = new String[1][1];
          // The display name fills the single parameter slot in both the cause text and the action
          // text of INST-07281.
          params1[0] = new String[] {mbeanDisplayName};
          setHandlerOutputError(output, "INST-07281", null, params1, params1);
    	  isHandlerPassed = false;
      }
      
      if (isHandlerPassed){
        output.setStatus(0);
      }
      else{
          // Every failure that reaches this point shares the INST-07241 header, while the specific
          // cause is already recorded as an error entry.
          setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
      }
      // Closing is attempted whether or not a connection was made. closeConnection swallows the
      // exception raised when no connector exists.
      closeConnection();
      try{
    	  if(parent != null){
    		  Thread.currentThread().setContextClassLoader(parent);
    	  }
      }
      catch (Exception e) {
  		e.printStackTrace();
  	  }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    }
    catch (Exception e)
    {
      // The logger is null only if the exception came before in.getLogger() was read, for example
      // when the input itself is null. A console logger is then built so the failure is still
      // recorded.
      if(logger != null){
	    	  logger.log(ODLLevel.SEVERE,"Exception", e);
      }
      else{
	    	  logger = Logger.getLogger("Exception");
	    	  logger.addHandler(new ConsoleHandler());
	    	  logger.setUseParentHandlers(false);
	    	  if(in == null){
	    		  logger.info("HandlerInput is null");
	    	  }
	    	  logger.log(ODLLevel.SEVERE,"Exception", e);
      }
      closeConnection();
      try{
    	  if(parent != null){
    		  Thread.currentThread().setContextClassLoader(parent);
    	  }
      }
      catch (Exception ex) {
  		ex.printStackTrace();
  	  }

      // Any exception not caught earlier is reported as INST-07242, with the same code used for
      // the header, and status 3.
      setHandlerOutputError(output, "INST-07242", null, null, null);
      setHandlerOutputHeader(output, "INST-07242", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server" );
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    }
  }
  
  /**
   * Shared between executeHandler's two exit paths. It holds the loader to restore and remains
   * null if it could not be read.
   */
  ClassLoader parent = null;
  
  /**
   * Builds a loader over six WebLogic jars in weblogicHome/server/lib. The current context loader
   * is its parent, so classes found there are still shared. Returns null if any step throws.
   */
  public URLClassLoader loadWeblogicJars(String weblogicHome)
  {
	  // This local shadows the parent field, so the field's saved value is neither read nor
	  // changed here.
	  ClassLoader parent = Thread.currentThread().getContextClassLoader();
	  URLClassLoader classLoader = null;
	  try{
		  String baseDirectory = weblogicHome + File.separator +"server" + File.separator +"lib";
		  URL m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
		  URL weblogicJar = HandlerPathResolver.resolve(m_baseURL, "weblogic.jar");
		  URL wlclientJar = HandlerPathResolver.resolve(m_baseURL, "wlclient.jar");
		  URL wlconnectorJar =HandlerPathResolver.resolve(m_baseURL,"wlconnector.jar");
		  URL wljmsclientJar = HandlerPathResolver.resolve(m_baseURL, "wljmsclient.jar");
		  URL wlsapiJar = HandlerPathResolver.resolve(m_baseURL, "wls-api.jar");
		  URL wljmxclientJar = HandlerPathResolver.resolve(m_baseURL, "wljmxclient.jar");
		  System.out.println("weblogicJar: " + weblogicJar);
		  System.out.println("wlclientJar: " + wlclientJar);
		  System.out.println("wlconnectorJar: " + wlconnectorJar);
		  System.out.println("wljmsclientJar: " + wljmsclientJar);
		  System.out.println("wlsapiJar: " + wlsapiJar);
		  System.out.println("wljmxclientJar: " + wljmxclientJar);
		  URL[] weblogicJars = {weblogicJar,wlclientJar,wlconnectorJar,wljmsclientJar,wlsapiJar,wljmxclientJar};
		  classLoader = new URLClassLoader(weblogicJars,parent);
		  System.out.println("classLoader:" + classLoader);
	  }
	  catch (Exception e) {
		  e.printStackTrace();
	  }
	  return classLoader;
  }
  
  /**
   * Returns true only if an existing connector closed without error. If there is no connector, or
   * closing fails, it returns false and the fields keep their values.
   */
  public boolean closeConnection()
  {
    try {
      jmx_connector.close();
      return true;
    } catch (Exception e) {
    return false;
    }
  }

  /**
   * These fields hold the values taken from the handler input. A field is overwritten only when
   * its item is present, so a reused instance keeps the previous value for a missing item.
   * password starts as null rather than empty.
   */
  private String userName = "";
  private String password;
  private String host = "";
  private String port = "";
  /**
   * Set by initConnection or initConnectionTest and released by closeConnection. It stays null
   * until a connect succeeds.
   */
  protected JMXConnector jmx_connector = null;
  protected MBeanServerConnection mbeanserver_connection = null;
  
  /**
   * Connects to the domain's runtime MBean server over the t3 protocol and stores both the
   * connector and its MBeanServerConnection in fields. Returns true when the connection object is
   * not null. Parse and connect failures are thrown to the caller.
   */
  public boolean initConnection(String hostname,
		        				String portString,
		        				String username,
		        				String password)
		          throws IOException,
		                 MalformedURLException
  {
    String protocol = "t3";
    Integer portInteger = Integer.valueOf(portString);
    int port = portInteger.intValue();
    String jndiroot = "/jndi/";
    String mserver = "weblogic.management.mbeanservers.runtime";
    JMXServiceURL serviceURL =
    	  new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
    Hashtable<String, String> environment = new Hashtable<String,String>();
    environment.put(Context.SECURITY_PRINCIPAL, username);
    environment.put(Context.SECURITY_CREDENTIALS, password);
    // This standard JMX environment key tells JMXConnectorFactory which package to search for the
    // t3 connector provider.
    environment.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

    jmx_connector = JMXConnectorFactory.connect(serviceURL, environment);
    mbeanserver_connection = jmx_connector.getMBeanServerConnection();
	
    System.out.println("connection obtained successfully..." + mbeanserver_connection);
    
    if (mbeanserver_connection != null) {
      return true;
    }
    
    return false;
  }
  
  /**
   * Same connection steps as initConnection, but returns the MBeanServerConnection itself. The
   * fields are still set, so closeConnection works after it.
   */
  public MBeanServerConnection initConnectionTest(String hostname,
        String portString,
        String username,
        String password)
      throws IOException,
             MalformedURLException
{
String protocol = "t3";
Integer portInteger = Integer.valueOf(portString);
int port = portInteger.intValue();
String jndiroot = "/jndi/";
String mserver = "weblogic.management.mbeanservers.runtime";
JMXServiceURL serviceURL =
	  new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
Hashtable<String, String> environment = new Hashtable<String,String>();
environment.put(Context.SECURITY_PRINCIPAL, username);
environment.put(Context.SECURITY_CREDENTIALS, password);
environment.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

jmx_connector = JMXConnectorFactory.connect(serviceURL, environment);
mbeanserver_connection = jmx_connector.getMBeanServerConnection();

System.out.println("connection obtained successfully..." + mbeanserver_connection);

if (mbeanserver_connection != null) {
return mbeanserver_connection;
}

return null;
}

  /**
   * Standalone check: loads the WebLogic jars, makes that loader the context loader, connects,
   * tests whether one fixed MBean name is registered, prints the result and closes the connector.
   * Any exception propagates out of main.
   */
  public static void main(String[] args) throws Exception{
	  String hostname ="wls-admin.example"; 
      String portString = "7001"; 
      String username = "weblogic";
      String password = "<password>";
      CheckIfAMbeanIsRegisteredIntheDomain conn = new CheckIfAMbeanIsRegisteredIntheDomain();
      URLClassLoader classLoader = conn.loadWeblogicJars("Y:\\bea\\wlserver_10.0");
	  try{
		  Thread.currentThread().setContextClassLoader(classLoader);
	  }
	  catch (Exception e) {
		e.printStackTrace();
	  }
      System.out.println("Trying to connect to the weblogic server...");
      MBeanServerConnection mbeanserver_connection = conn.initConnectionTest(hostname,
      		        													  portString,
      		        													  username,
      		        													  password);
      ObjectName mbeanObjectName = new ObjectName("oracle.as.util:type=BulkOperations");
	  if(mbeanserver_connection.isRegistered(mbeanObjectName)){
		  System.out.println("Mbean is registed..");
	  }
	  else{
		  System.out.println("Mbean is not registed..");
	  }
      conn.closeConnection();
	}
  
  /**
   * Builds a HandlerError from the first cause line and the first action line of the message,
   * prefixed with the ID. If the lookup or array access fails, it only logs a warning and adds no
   * error. It needs logger to be set already.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
  {
	 Message msg = null;
	 
	 try{
		 logger.info("errID ====>>>>:" + errID);
		 msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
		 HandlerError err = new HandlerError();
		 // For ID INST-07242 with cause text C, the error reads "INST-07242: C", and the first
		 // action line is given as its fix.
		 err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
         err.setErrorCode(errID);
         logger.info("Error:"+msg.getMesgText());
         logger.info("Cause:"+msg.getMesgCause()[0]);
         logger.info("Action:"+msg.getMesgAction()[0]);
         output.addError(err);
     }
     catch (Exception e)
     {
       logger.log(ODLLevel.WARNING,"Resource Loading Exception", e);
     }
  }
  
  /**
   * Sets the output's headline from the message text. If the lookup fails, it falls back to the
   * supplied default text.
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
  {
	 Message msg = null;
	 
	 try{
		 msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
		 output.setMessage(msg.getMesgText());
     }
     catch (Exception e)
     {
       logger.log(ODLLevel.WARNING,"Resource Loading Exception", e);
       output.setMessage(defaultMsg);
     }
  }
  
  /**
   * Get the OPMN MBean name associated with the instance specified
   * 
   * @param instanceName The identifier of the instance for which OPMN MBean name is required
   * @return fully qualified OPMN MBean name for the given instance
   */
  public static String getOpmnMBeanName(String instanceName) 
  {
      // For instance "inst1", the result is
      // "oracle.as.management.mbeans.opmn:type=opmn,name=inst1".
      StringBuilder sb = new StringBuilder();
      sb.append(OPMN_MBEAN_NAME_PREFIX);
      sb.append(instanceName);
      return sb.toString();
  }

  /**
   * Get the MBean name associated with the EM server specified
   * 
   * @param instanceName The identifier of EM instance for which MBean name is required
   * @return fully qualified MBean name for the given EM instance
   */
  public static String getEMInstanceMBeanName(String instanceName) 
  {
      String emTargetType = "oracle_ias";      
      StringBuilder sb = new StringBuilder();
      sb.append(EM_MBEAN_NAME_PREFIX);
      // For instance "inst1", the full result is
      // "oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias".
      appendCanonicalPath(sb, instanceName, null);
      sb.append(EM_MBEAN_NAME_PREFIX2);
      sb.append(instanceName);
      sb.append(EM_MBEAN_NAME_PREFIX5);
      sb.append(emTargetType);
      return sb.toString();
  }
  
  /*
   * Write to the StringBuilder instance, formatting suitable for creating a component
   * canonical path.
   * 
   * @param sb The StringBuilder to be written to
   * @param instanceName Name of the instance, can be null
   * @param componentName Name of component, can be null
   */
  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName) 
  {
      // Produces "/" for a null instance, "/i" for instance i alone, and "/i/c" when component c
      // is also given. A component is ignored when the instance is null.
      sb.append('/');
      if (null == instanceName) {
          // No instance specified, so component name is solely /
          return;
      }
      sb.append(instanceName);
      if (componentName == null) {
          // No component, so return the instance path
          return;
      }
      sb.append('/');
      sb.append(componentName);
  }
  
  /**
   * No progress events are raised by this handler, so listener registration is accepted and
   * discarded.
   */
  @Override
  public void addListener(HandlerProgressListener listener)
  {
  }

  @Override
  public void removeListener(HandlerProgressListener listener)
  {
  }
  
}
