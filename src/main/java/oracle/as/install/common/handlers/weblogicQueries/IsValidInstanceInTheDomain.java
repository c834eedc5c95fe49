/*
 * Installer validation handler that checks whether a named instance with a given home location is
 * registered in a WebLogic domain. executeHandler reads host, port, userName, password,
 * weblogicHome, instanceHomeLocation and instanceName from the HandlerInput. It fails with status
 * 3 and a bundle message as soon as a required value is empty. Otherwise it may swap the thread's
 * context class loader, opens a JMX connection through initConnection, lists the registered
 * instances and compares each one's OracleInstance attribute with the given home. The parent
 * loader, the credentials and the JMX connector and connection are instance fields shared by
 * executeHandler, initConnection and closeConnection, so one object runs one check at a time.
 * Static helpers build the MBean object names from fixed prefixes.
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
 * Validation handler whose result is carried only by the HandlerOutput status: executeHandler sets
 * 0 when a matching instance is found and 3 on every failure path, always with an error and header
 * message added.
 */
public class IsValidInstanceInTheDomain implements BaseHandler {
  
  /**
   * This instance of the logger will used to log all the logs from this class *
   */
  private Logger           logger                  = null;
  
  /**
   * Resource Bundle file name to retrieve log messages
   */
  private String logResourceBundleName ="oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  
  /**
   * Register MBean whose RegisteredInstanceNames attribute supplies the list of instance names
   * that executeHandler walks; getRegisterMBeanName exposes the same string.
   */
  private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
  private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
  
  /**
   * Pieces joined by getEMInstanceMBeanName and getEMComponentMBeanName; the value after "name="
   * is the canonical path written by appendCanonicalPath, not the raw instance name.
   */
  private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
  private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
  private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
  private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
  private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
  
  /**
   * Used by getProxyMBeanName, which writes the component after "name=" and the instance after
   * ",instance=", the reverse of the EM names.
   */
  private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
  private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
  
  // property keys
  public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";
   
  
  /**
   * Nothing is set up here; all connection and credential state is filled in by executeHandler and
   * initConnection.
   */
  public IsValidInstanceInTheDomain() {    
  }

  
  
  /**
   * A description of this handler should be provided in the method.
   * @return String Description of this handler.
   */
  public String getDescription() {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }
  
  /**
   * This method should be implemented by all the handler implementations.
   * The logic should be included in this method which include reading of inputs and processing.
   * @param in HandlerInput object containing the data need to process the handler
   * @param outputFactory outputFactory used to create HandlerOutput
   * @return HandlerOutput which contains information regarding the status of the handler execution
   *                       and return values
   * @throws oracle.as.install.engine.modules.handler.exception.HandlerException
   */
  public HandlerOutput executeHandler(HandlerInput in,
                                      HandlerOutputFactory outputFactory) throws HandlerException {
        
    // The output comes from the static factory rather than the passed factory; every return path
    // below sets status 0 or 3 on this object.
    HandlerOutput output =  HandlerOutputFactory.getOutputForValidationHandler();
    // setHandlerOutputError and setHandlerOutputHeader resolve the INST-072xx ids through
    // MessageUtil, so this bundle must be loaded before any of them runs; if lookup fails the
    // header falls back to its default text.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());
    
    try {
      try {
        // The caller's context loader is kept in the field parent so that each exit after the
        // loader swap can put it back.
        parent = Thread.currentThread().getContextClassLoader();       
      } catch (Exception e) {
        e.printStackTrace();
      }
      boolean isHandlerPassed = true;
      // The logger must be assigned before any setHandlerOutput helper runs, because both helpers
      // log through this field.
      logger = in.getLogger();
      // Enter the method
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD",
                                                                                 this.getClass().getClassLoader()),
                                                        new String[] { "executeHandler" }));
           
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "host" }));
      // Each input follows the same pattern: read the item, store its value, and trace it only
      // when the item is not marked secure. Because host is a field, a missing item leaves
      // whatever an earlier call on this object stored.
      GenericDataItem hostProperty = in.get("host");
      
      if (hostProperty != null) {
          host = hostProperty.getValue();
        if (!hostProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Host name: " + host);
        } 
      }
      // These early exits for host, port and userName need no loader restore, because the context
      // class loader is not changed until after weblogicHome is read.
      if ((host == null) || (host.length() == 0)) {
        setHandlerOutputError(output, "INST-07243", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3); 
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
        return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "port" }));
      GenericDataItem portProperty = in.get("port");
      
      if (portProperty != null) {
          port = portProperty.getValue();
        if (!portProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Port number: " + port);
        } 
      }
      
      if ((port == null) || (port.length() == 0)) {
        setHandlerOutputError(output, "INST-07244", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3); 
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
        return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "userName" }));
      GenericDataItem userNameProperty = in.get("userName");
      if (userNameProperty != null) {
          userName =  userNameProperty.getValue();
        if (!userNameProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
        } 
      }
      if ((userName == null) || (userName.length() == 0)) {
        setHandlerOutputError(output, "INST-07245", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3); 
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
        return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "password" }));
      // The password is never checked for emptiness; if it stays null, the Hashtable put in
      // initConnection throws NullPointerException, which the caller catches and reports as a
      // failed connection (INST-07242).
      GenericDataItem passWordProperty = in.get("password");
      if (passWordProperty != null) {
          password = passWordProperty.getValue();
        if (!passWordProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Admin User Password: ******");
        } 
      }
      
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "weblogicHome" }));
      String weblogicHome = null;
      GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
      if (weblogicHomeProperty != null) {
          weblogicHome = weblogicHomeProperty.getValue();
        if (!weblogicHomeProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
        } 
      }
      // These fill the single "Weblogic" placeholder in the INST-07242 header when the connection
      // fails.
      String[] weblogicArguments = {"Weblogic"};
      String[][] weblogicParams = new String[1][1];
        weblogicParams[0] = new String[] {"Weblogic"};
      
      // With a WebLogic home, the context loader becomes a URLClassLoader over server/lib so that
      // the t3 JMX provider package named in initConnection can be found through it. If
      // loadWeblogicJars hit an exception, it returned null and the loader is set to null.
      if ((weblogicHome != null) && (weblogicHome.length() > 0)) {
        URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
          try {
              Thread.currentThread().setContextClassLoader(classLoader);
          } catch (Exception e) {
              e.printStackTrace();
          }
          
      }else{
          // Without a WebLogic home, the handler's own loader is used, so the WebLogic client
          // classes must already be visible to it.
          try {
              Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
          } catch (Exception e) {
              logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);
          }
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "instanceHomeLocation" }));
      // From here on the context loader has been replaced, so every return below first restores
      // parent.
      String instanceHomeLocation = null;
      GenericDataItem instanceHomeLocationProperty = in.get("instanceHomeLocation");
      if (instanceHomeLocationProperty!= null) {
          instanceHomeLocation = instanceHomeLocationProperty.getValue();
          if (!instanceHomeLocationProperty.isSecure()) {
              logger.log(ODLLevel.TRACE, "instanceHomeLocation: " + instanceHomeLocation);
          } 
      }
      String[] instanceArguments = {"Instance"};
      String[][] instanceParams = new String[1][1];
      instanceParams[0] = new String[] { "Instance"};
      //Check if the given Instance Home is empty
      if ((instanceHomeLocation == null) || (instanceHomeLocation.length() == 0)) {
        setHandlerOutputError(output, "INST-07246",
                              instanceArguments, instanceParams,instanceParams);
        setHandlerOutputHeader(output, "INST-07246", instanceArguments, instanceParams,instanceParams, "Error in validating Component name");
        output.setStatus(3); 
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
        if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
        return output;
      }
      
      String instanceName =  null;
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                                                        new String[] { "instanceName" }));
      GenericDataItem instanceNameProperty = in.get("instanceName");
      if (instanceNameProperty != null) {
          instanceName = instanceNameProperty.getValue();
          if (!instanceNameProperty.isSecure()) {
              logger.log(ODLLevel.TRACE, "instanceName: " + instanceName);
          } 
      } 
      // The instance name is required, since it is compared exactly against each registered name
      // in the loop below.
      if ((instanceName == null) || (instanceName.length() == 0)) {
          setHandlerOutputError(output, "INST-07255",
                                instanceArguments, instanceParams, instanceParams);
          setHandlerOutputHeader(output, "INST-07255", instanceArguments, instanceParams,instanceParams, "Error in validating instance name");
          output.setStatus(3); 
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
          if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
          return output;
      }
             
      boolean isValidConnection = false;
      try {
        // initConnection throws for a non-numeric port (for example "70o1" fails in
        // Integer.valueOf), an unreachable host or rejected credentials; all of these are folded
        // into a false result here.
        isValidConnection = initConnection(host, port, userName, password);
      } catch (Exception e) {
          logger.log(ODLLevel.SEVERE, "Exception", e);
          isValidConnection = false;
      }  
      
      // closeConnection is safe to call even when the connect never succeeded, because it turns
      // any exception, including a null connector, into a false return.
      if (!isValidConnection) {
        setHandlerOutputError(output, "INST-07242", null, (String[][]) null, (String[][]) null);
        isHandlerPassed = false;
        setHandlerOutputHeader(output, "INST-07242", weblogicArguments, weblogicParams,weblogicParams,"Error in validating instance details");
        output.setStatus(3); 
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
      closeConnection();
      if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
      return output;
      }      
      String[] instanceNames = null;
      try{
          ObjectName registerBean = new ObjectName(REGISTER_MBEAN_NAME);
          // The flag is cleared before the query so that only a match found in the loop can pass.
          // A failed attribute read is swallowed, leaving instanceNames null.
          isHandlerPassed = false;
          instanceNames = (String[]) mbeanserver_connection.getAttribute(registerBean, "RegisteredInstanceNames");
      } catch(Exception e){}

      // A null list becomes empty, so the loop is skipped and the check ends with INST-07262
      // rather than an exception.
      if (instanceNames == null) {
          instanceNames = new String[0];
          
      }
      // For each name, for example "inst1", the queried MBean is
      // "oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias".
      // An exception from getAttribute here is not caught locally and ends in the outer handler
      // with INST-07264.
      for (String obatinedInstanceName : instanceNames) {
          if(obatinedInstanceName != null){
              System.out.println("obatinedInstanceName:" + obatinedInstanceName);
              ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(obatinedInstanceName));
              String instCanonicalPath =(String) mbeanserver_connection.getAttribute(instancemBean, "CanonicalPath");                
              System.out.println("instCanonicalPath:" + instCanonicalPath);
              String oracleInstance =(String) mbeanserver_connection.getAttribute(instancemBean, "OracleInstance"); 
              System.out.println("oracleInstance:" + oracleInstance);
              // The match is an exact, case-sensitive String.equals on both the name and the home
              // path, with no path normalisation, so "/u01/inst1/" does not match "/u01/inst1".
              // The loop does not stop early, and any one match is enough to pass.
              if(instanceName.equals(obatinedInstanceName) && instanceHomeLocation.equals(oracleInstance)){             
                      isHandlerPassed= true;          
              }
          }
      }

      if (isHandlerPassed) {
        output.setStatus(0);
      }else{
        setHandlerOutputError(output, "INST-07262", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07262", instanceArguments, instanceParams,instanceParams,"Error in validating instance details");
        output.setStatus(3); 
      }
      // The connection is closed and the caller's loader restored on the normal path before the
      // exit log and return.
      closeConnection();      
      try {
          if(parent != null){
              Thread.currentThread().setContextClassLoader(parent);
          }          
      } catch (Exception e) {
          e.printStackTrace();
      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                        new String[] { "executeHandler" }));
      return output;
    } catch (Exception e) {
      if (logger != null) {
        logger.log(ODLLevel.SEVERE,"Exception", e);
      } else {
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (in == null) {
          logger.info("HandlerInput is null");
        }
        logger.log(ODLLevel.SEVERE,"Exception", e);
      }
      // Cleanup mirrors the normal path, closing the connection and restoring parent, before the
      // output is marked with the generic INST-07264 error.
      closeConnection();
      try {
          if(parent != null){
              Thread.currentThread().setContextClassLoader(parent);
          }
          
      } catch (Exception ex) {
          ex.printStackTrace();
      }
      setHandlerOutputError(output, "INST-07264", null, (String[][]) null, (String[][]) null);
      setHandlerOutputHeader(output, "INST-07264", null, (String[][]) null,(String[][]) null, "Error in validating instance details");
      output.setStatus(3); 
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
      return output;
    }
  }
  /**
   * Shared between executeHandler's save and restore steps; the local variable of the same name in
   * loadWeblogicJars does not touch it.
   */
  ClassLoader parent = null;
  /**
   * Builds a loader over six jars under weblogicHome/server/lib, for example "/u01/wls" gives
   * "/u01/wls/server/lib/weblogic.jar". The current context loader is the delegation parent.
   * Nothing here checks that the files exist. Any exception is printed and null is returned.
   */
  public URLClassLoader loadWeblogicJars(String weblogicHome){
      
      ClassLoader parent = Thread.currentThread().getContextClassLoader();
      URLClassLoader classLoader = null;
      try {
          String baseDirectory = weblogicHome + File.separator + "server" +
                                 File.separator + "lib"; //weblogic.jar, wlclient.jar, wlconnector.jar, wljmsclient.jar, wls-api.jar, wljmxclient.jar
          URL m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
          
          URL weblogicJar =  HandlerPathResolver.resolve(m_baseURL, "weblogic.jar" );
          URL wlclientJar =  HandlerPathResolver.resolve(m_baseURL, "wlclient.jar" );
          URL wlconnectorJar =  HandlerPathResolver.resolve(m_baseURL, "wlconnector.jar" );
          URL wljmsclientJar =  HandlerPathResolver.resolve(m_baseURL, "wljmsclient.jar" );
          URL wlsapiJar =  HandlerPathResolver.resolve(m_baseURL, "wls-api.jar" );
          URL wljmxclientJar =  HandlerPathResolver.resolve(m_baseURL, "wljmxclient.jar" );          
          System.out.println("weblogicJar: " + weblogicJar);
          System.out.println("wlclientJar: " + wlclientJar);
          System.out.println("wlconnectorJar: " + wlconnectorJar);
          System.out.println("wljmsclientJar: " + wljmsclientJar);
          System.out.println("wlsapiJar: " + wlsapiJar);
          System.out.println("wljmxclientJar: " + wljmxclientJar);
          URL []weblogicJars = 
              new URL[]{weblogicJar, wlclientJar, wlconnectorJar, wljmsclientJar,wlsapiJar,wljmxclientJar};
          classLoader = new URLClassLoader(weblogicJars, parent);
          System.out.println("classLoader:" + classLoader);
          
      } catch (Exception e) {
          e.printStackTrace();
      }
      return classLoader;
  }
  /**
   * Returns true only when an open connector closed cleanly. It returns false on any exception,
   * including when no connect was ever made and jmx_connector is still null.
   */
  public boolean closeConnection(){
      try {
          jmx_connector.close();
          return true;
      } catch (Exception e) {
          return false;
      }
  } 
  
  /**
   * Credential and address fields are set by executeHandler and then passed into initConnection;
   * host, port and userName start empty so the emptiness checks catch unset values.
   */
  private String userName = "";
  
  private String password;
  
  private String host = "";
  
  private String port = "";
  
  /**
   * Set by a successful initConnection, read by executeHandler's MBean queries, and released by
   * closeConnection.
   */
  protected JMXConnector jmx_connector = null;

  protected MBeanServerConnection mbeanserver_connection = null;

  public boolean initConnection(String hostname, String portString,
                                String username, String password) throws IOException,
                                                                         MalformedURLException {

    String protocol = "t3";
    Integer portInteger = Integer.valueOf(portString);
    int port = portInteger;
    String jndiroot = "/jndi/";
    String mserver = "weblogic.management.mbeanservers.runtime";
    JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
                                                 jndiroot + mserver);
    Hashtable<String, String> h = new Hashtable<String, String>();
    h.put("java.naming.security.principal", username);
    h.put("java.naming.security.credentials", password);
    h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
    jmx_connector = JMXConnectorFactory.connect(serviceURL, h);
    mbeanserver_connection = jmx_connector.getMBeanServerConnection();
    System.out.println("connection obtained successfully..." +
                       mbeanserver_connection);
    // The connector field is already assigned at this point, so even a false return leaves it for
    // closeConnection to release.
    if(mbeanserver_connection != null){
      return true;
    }
    return false;
  }
  /**
   * Sets the handler error message detail
   * @param output HandlerOutput
   * @param errID Error message detail
   * @param txtParams Message text Parameters for replacing
   * @param causeParams Cause Parameters for replacing
   * @param actionParams Action Parameters for replacing
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams) {
    // Only the first cause and first action of the resolved message are used, and the error is
    // stored as "ID: cause" with the action as its fix. If lookup fails or those arrays are empty,
    // the warning is logged and no error is added to the output.
    try {

      logger.info("errID ====>>>>:" + errID);
      Message msg = MessageUtil.getMessage(errID,txtParams,causeParams,actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
      output.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
    }
  }

  /**
   * Sets the handler error message header
   * @param output HandlerOutput
   * @param errID Detailed message ID if resource bundle support available
   * @param txtParams Message text Parameters for replacing
   * @param causeParams Cause Parameters for replacing
   * @param actionParams Action Parameters for replacing
   * @param defaultMsg default Error message to be displayed in GUI
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg) {
    // Uses the resolved message text as the output's message; any lookup failure falls back to
    // defaultMsg, so the output always gets some header text.
    try {
      Message msg = MessageUtil.getMessage(errID,txtParams,causeParams,actionParams);
      output.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
      output.setMessage(defaultMsg);
    }
  }
  /**
   * Static accessor for the register MBean name that executeHandler queries.
   */
  public static String getRegisterMBeanName() {
      return REGISTER_MBEAN_NAME;
  }
  

  /**
   * Appends the instance name unquoted, so "inst1" gives
   * "oracle.as.management.mbeans.opmn:type=opmn,name=inst1"; a name containing a comma, equals
   * sign or colon changes or breaks the resulting ObjectName.
   */
  public static String getOpmnMBeanName(String instanceName) {
      StringBuilder sb = new StringBuilder();
      sb.append(OPMN_MBEAN_NAME_PREFIX).append(instanceName);
      return sb.toString();
  }
  
  /**
   * Instance-level EM name: the canonical path has no component part ("/inst1"), and the target
   * type is fixed to oracle_ias instead of being passed in as in getEMComponentMBeanName.
   */
  public static String getEMInstanceMBeanName(String instanceName) {
	  final String emTargetType = "oracle_ias";
      StringBuilder sb = new StringBuilder();

      sb.append(EM_MBEAN_NAME_PREFIX);
      appendCanonicalPath(sb, instanceName, null);
      sb.append(EM_MBEAN_NAME_PREFIX2);
      sb.append(instanceName);

          sb.append(EM_MBEAN_NAME_PREFIX5);sb.append(emTargetType);
      return sb.toString();
  }
  
  /**
   * With ("inst1", "c1", "T") this gives
   * "...name=/inst1/c1,instance=inst1,component=c1,EMTargetType=T"; a null component or target
   * type simply drops that key and the path segment.
   */
  public static String getEMComponentMBeanName(String instanceName,
                                               String componentName,
                                               String emTargetType) {
      StringBuilder sb = new StringBuilder();
      
      sb.append(EM_MBEAN_NAME_PREFIX);
      appendCanonicalPath(sb, instanceName, componentName);
      sb.append(EM_MBEAN_NAME_PREFIX2);sb.append(instanceName);
      if (componentName != null) {
          sb.append(EM_MBEAN_NAME_PREFIX3);sb.append(componentName);
      }
      if (emTargetType != null) {
          sb.append(EM_MBEAN_NAME_PREFIX5);sb.append(emTargetType);
      }       
      return sb.toString();
  }
  
  /**
   * Component comes first: ("inst1", "c1") gives "...type=component,name=c1,instance=inst1". A
   * null argument is written by StringBuilder as the text "null".
   */
  public static String getProxyMBeanName(String instanceName, 
                                         String componentName) {
      StringBuilder sb = new StringBuilder();
      
      sb.append(PROXY_MBEAN_NAME_PREFIX); sb.append(componentName);
      sb.append(PROXY_MBEAN_NAME_PREFIX2); sb.append(instanceName);
      return sb.toString();
  }
  
  /**
   * Always writes a leading slash. A null instance leaves just "/" and ignores the component,
   * while a component is added only beneath a non-null instance.
   */
  static void appendCanonicalPath(StringBuilder sb, 
                                  String instanceName, 
                                  String componentName) {
      sb.append('/');
      if (instanceName != null) {              
          sb.append(instanceName);
          if (componentName != null) {
              sb.append('/'); sb.append(componentName);
          }
      }
  }

  // Handler interface methods implemented as NO-OPs
  public void addListener(HandlerProgressListener l) {
  }

  /**
   * Both listener methods discard their argument; the handler keeps no listeners, so no progress
   * events are ever sent.
   */
  public void removeListener(HandlerProgressListener l) {
  }
}
