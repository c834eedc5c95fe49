/*
 * Connects to a WebLogic administration server over JMX and returns a map from each registered
 * instance name to that instance's OracleInstance attribute. executeHandler reads the connection
 * values from the handler input and swaps the thread context class loader. It then calls
 * initConnection, which keeps the connector and MBean server connection in fields, and queries one
 * ObjectName per instance. Exits after the swap close the connection and restore the loader saved
 * in the parent field. Failures set status 3 with an INST- error and header; the static methods
 * only assemble ObjectName strings.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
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
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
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

public class GetListOfInstancesFromADomain implements BaseHandler
{
  /**
   * Taken from the handler input at the start of each executeHandler call; if a failure comes
   * before that, the catch block builds a console-only logger instead.
   */
  private Logger logger = null;
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  /**
   * ObjectName pieces: the register MBean supplies RegisteredInstanceNames, and the EM_ prefixes
   * are concatenated in a fixed order by getEMInstanceMBeanName and getEMComponentMBeanName.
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
  public GetListOfInstancesFromADomain()
  {

  }

  public String getDescription()
  {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }

  /**
   * Get instance list from a domain
   * @param   in
   * @param   factory
   * @return  output
   * @throws  HandlerException
   */
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory factory) throws HandlerException
  {
    // The same output object is filled on every path, success or error, and returned.
    ComputationHandlerOutput output = HandlerOutputFactory.getOutputForComputationHandler();
    // Loading the bundle with this class's own loader lets the INST- ids looked up later by
    // setHandlerOutputError and setHandlerOutputHeader resolve.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                               getClass().getClassLoader());
      // Keyed by instance name, so a name reported twice keeps only the OracleInstance value read
      // last.
      HashMap<String, String> instances = new HashMap<String, String>();
      try
      {
        try
        {
          // The loader is saved before anything is swapped, so every later exit path can put it
          // back.
          parent = Thread.currentThread().getContextClassLoader();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        boolean isHandlerPassed=true;
        logger = in.getLogger();
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-ENTER-METHOD", getClass().getClassLoader()),
                    new String[]{"executeHandler"}));
        
        // Get Host Name
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-FETCH-VALUE"),
                    new String[]{"host"}));    
        GenericDataItem hostProperty = in.get("host");
        // Items marked secure are still read; only their trace logging is skipped.
        if(hostProperty != null) {
          host = hostProperty.getValue();
          if(!hostProperty.isSecure())
           logger.log(ODLLevel.TRACE,"Host name: "+host);
        }
        // host is an instance field: if the input has no host item, a value stored by an earlier
        // call on this instance is kept; on a fresh instance the empty default fails this check.
        // No loader has been swapped and no connection opened yet, so returning directly needs no
        // cleanup.
        if (host == null || host.length() == 0) {
          setHandlerOutputError(output, "INST-07243", null, (String[][])null, (String[][])null);
          setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-EXIT-METHOD"),
                                                                                  new String[]{"executeHandler"}));
          return output;
        }
        //Get Port number
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-FETCH-VALUE"),
                    new String[]{"port"}));    
        GenericDataItem portProperty = in.get("port");
        if(portProperty != null) {
          port = portProperty.getValue();
          if(!portProperty.isSecure())
           logger.log(ODLLevel.TRACE,"Port number: "+port);
        }
        // Same rule as for host: a missing or empty port ends the call here, before any connection
        // attempt.
        if (port == null || port.length() == 0) {
          setHandlerOutputError(output, "INST-07244", null, (String[][])null, (String[][])null);
          setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-EXIT-METHOD"),
                                                                                  new String[]{"executeHandler"}));
          return output;
        }
        //Get weblogic admin user name
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-FETCH-VALUE"),
                    new String[]{"userName"}));    
        GenericDataItem userNameProperty = in.get("userName");
        if(userNameProperty != null) {
          userName = userNameProperty.getValue();
          if(!userNameProperty.isSecure())
           logger.log(ODLLevel.TRACE,"Admin User name: "+userName);          
        }
        if (userName == null || userName.length() == 0) {
          setHandlerOutputError(output, "INST-07245", null, (String[][])null, (String[][])null);
          setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-EXIT-METHOD"),
                                                                                  new String[]{"executeHandler"}));
          return output;
        }
        //Get weblogic admin password
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-FETCH-VALUE"),
                    new String[]{"password"}));    
        // Unlike host, port and userName, a missing password does not end the call; it is passed
        // on to initConnection as it stands.
        GenericDataItem passWordProperty = in.get("password");
        if(passWordProperty != null) {
          password = passWordProperty.getValue();
          if(!passWordProperty.isSecure())
            logger.log(ODLLevel.TRACE,"Admin User Password: ********");
        }
        //Get weblogic home
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-FETCH-VALUE"),
                    new String[]{"weblogicHome"}));
        String weblogicHome = null;
        GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
        if(weblogicHomeProperty != null) {
          weblogicHome = weblogicHomeProperty.getValue();
          if(!weblogicHomeProperty.isSecure())
            logger.log(ODLLevel.TRACE,"weblogicHome: "+weblogicHome);
        }
        // These hold the single substitution value used only in the credential-failure header
        // below, as text, cause and action parameters.
        String[] arguments={"Weblogic"};
        String[][] params = new String[1][1];
        params[0] = new String[] {"Weblogic" };
        // The context loader must be in place before initConnection, because JMXConnectorFactory
        // looks up the t3 protocol provider through the thread context class loader when no other
        // loader is given.
        if (weblogicHome != null && weblogicHome.length() > 0) {
          URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
          try
          {
            Thread.currentThread().setContextClassLoader(classLoader);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        } else {
           try
           {
             Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
           }
           catch (Exception e)
           {
             logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);
           }
        }
        boolean isValidConnection = false;
        try {
           // Any exception here, including a NumberFormatException from a non-numeric port, is
           // treated the same as a null MBean server connection.
           isValidConnection = initConnection(host, port, userName,
                                              password);
        } catch (Exception e) {
          logger.log(ODLLevel.SEVERE, "Exception", e);
          isValidConnection = false;
        }
        if (!isValidConnection) {
          setHandlerOutputError(output, "INST-07242", null, (String[][])null, (String[][])null);
          isHandlerPassed=false;
          setHandlerOutputHeader(output, "INST-07242", arguments, params, params, "Error in validating Weblogic Server Credentials");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-EXIT-METHOD"),
                                                                                  new String[]{"executeHandler"}));
          // The connector may be null if connecting threw; closeConnection swallows that.
          closeConnection();
          if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
          return output;
        }
        String[] instanceNames = null;
        ObjectName registerBean = null;
        registerBean = new ObjectName(REGISTER_MBEAN_NAME);
        // The attribute is cast to String[]; a value of another type, or a null array reaching the
        // loop, throws and is handled by the outer catch as a connection error.
        instanceNames =
              ((String[])((String[])mbeanserver_connection.getAttribute(registerBean,
                                                                        "RegisteredInstanceNames")));
        // Null names are skipped. An exception from any single instance's attribute reads aborts
        // the loop, so no partial map is returned.
        for (String instanceName : instanceNames) {
          if (instanceName != null) {
            System.out.println("instanceName:"+instanceName);
            // For instance "inst1" this queries
            // oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias.
            ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(instanceName));
            // CanonicalPath is read only for console output; the map stores the OracleInstance
            // value, which may be null.
            String instCanonicalPath = 
              (String)mbeanserver_connection.getAttribute(instancemBean, 
                                                           "CanonicalPath");
            System.out.println("instCanonicalPath:"+instCanonicalPath);
            String oracleInstance = 
              (String)mbeanserver_connection.getAttribute(instancemBean, 
                                                           "OracleInstance");
            System.out.println("oracleInstance:"+oracleInstance);
            instances.put(instanceName, oracleInstance);
          }
        }
        System.out.println("instances:"+instances);
        output.setStatus(0);                 
        // Callers read the result under the key "instances".
        output.addSingleComputedValue("instances", instances);        
        closeConnection();
        try
        {
          if (parent != null)
           Thread.currentThread().setContextClassLoader(parent);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                     "LOG-EXIT-METHOD"),
                    new String[]{"executeHandler"}));
        return output;
      }
      catch (Exception e)
      {
        // logger is still null only if the failure came before in.getLogger(), for example when
        // the input itself is null.
        if (logger != null)
          logger.log(ODLLevel.SEVERE,"Exception",e);
        else
        {
          logger = Logger.getLogger("Exception");
          logger.addHandler(new ConsoleHandler());
          logger.setUseParentHandlers(false);
          if(in == null)
            logger.info("HandlerInput is null");
          logger.log(ODLLevel.SEVERE,"Exception",e);
        }
        // Cleanup mirrors the success path, so the connection is closed and the saved loader
        // restored whether or not the failure came after the swap.
        closeConnection();
        try
        {
          if (parent != null)
            Thread.currentThread().setContextClassLoader(parent);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
        setHandlerOutputError(output, "INST-07242", null, (String[][])null, (String[][])null);
        setHandlerOutputHeader(output, "INST-07242", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                     "LOG-EXIT-METHOD"),
                                                                                new String[]{"executeHandler"}));
        return output;
      }           
  }

  /**
   * Written by executeHandler before any loader swap and read back on each exit path;
   * loadWeblogicJars uses its own local of the same name instead.
   */
  ClassLoader parent = null;
  /**
   * Builds a class loader over six client jars in weblogicHome/server/lib, e.g. home /wl gives
   * /wl/server/lib/weblogic.jar and so on, with the current context loader as parent. Jars that do
   * not exist are still listed. Returns null if resolving any URL throws.
   */
  public URLClassLoader loadWeblogicJars(String weblogicHome)
  {
    // Read at call time; in executeHandler this happens before the swap, so it equals the loader
    // saved in the parent field.
    ClassLoader parent = Thread.currentThread().getContextClassLoader();
    URLClassLoader classLoader = null;
    try
    {
      String baseDirectory = weblogicHome+File.separator+"server"+File.separator+"lib";
      URL baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
      URL weblogicJar = HandlerPathResolver.resolve(baseURL, "weblogic.jar");
      URL wlclientJar = HandlerPathResolver.resolve(baseURL, "wlclient.jar");
      URL wlconnectorJar = HandlerPathResolver.resolve(baseURL, "wlconnector.jar");
      URL wljmsclientJar = HandlerPathResolver.resolve(baseURL, "wljmsclient.jar");
      URL wlsapiJar = HandlerPathResolver.resolve(baseURL, "wls-api.jar");
      URL wljmxclientJar = HandlerPathResolver.resolve(baseURL, "wljmxclient.jar");
      System.out.println("weblogicJar: "+weblogicJar);
      System.out.println("wlclientJar: "+wlclientJar);
      System.out.println("wlconnectorJar: "+wlconnectorJar);
      System.out.println("wljmsclientJar: "+wljmsclientJar);
      System.out.println("wlsapiJar: "+wlsapiJar);
      System.out.println("wljmxclientJar: "+wljmxclientJar);
      URL[] weblogicJars = {weblogicJar,wlclientJar,wlconnectorJar,wljmsclientJar,wlsapiJar,wljmxclientJar};
      classLoader = new URLClassLoader(weblogicJars, parent);
      System.out.println("classLoader:"+classLoader);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return classLoader;
  }
  /**
   * Returns false instead of throwing when close fails, including when no connector was ever
   * opened and jmx_connector is null.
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
   * These fields are shared with executeHandler and keep their values between calls on the same
   * instance.
   */
  private String userName = "";
  private String password;
  private String host = "";
  private String port = "";
  /**
   * Set by initConnection and used by executeHandler and closeConnection; a later connect replaces
   * both references.
   */
  protected JMXConnector jmx_connector = null;
  protected MBeanServerConnection mbeanserver_connection = null;

  /**
   * Main Method to establish JMX Connection.
   * @param hostname - String
   * @param portString - String
   * @param username - String
   * @param password - String
   * @return boolean
   * @throws IOException
   * @throws MalformedURLException
   */
  public boolean initConnection(String hostname, String portString, String username, String password) throws IOException, MalformedURLException {
    String protocol = "t3";
    // Integer.valueOf throws NumberFormatException for a port such as "70o1" before any network
    // call is made.
    Integer portInteger = Integer.valueOf(portString);
    int port = portInteger.intValue();
    String jndiroot = "/jndi/";
    String mserver = "weblogic.management.mbeanservers.runtime";
    JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
    // The principal and credentials keys are the javax.naming Context.SECURITY_PRINCIPAL and
    // SECURITY_CREDENTIALS names; the provider package key tells JMXConnectorFactory where to find
    // the t3 client provider.
    Hashtable env = new Hashtable();
    env.put("java.naming.security.principal", username);
    env.put("java.naming.security.credentials", password);
    env.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
    // Wrong credentials or an unreachable server surface as an IOException or SecurityException
    // thrown from here, not as a false return.
    jmx_connector = JMXConnectorFactory.connect(serviceURL, env);
    mbeanserver_connection = jmx_connector.getMBeanServerConnection();
    System.out.println("connection obtained successfully..."+mbeanserver_connection);
    if(mbeanserver_connection != null)
      return true;
    else
      return false;
  }
  /**
   * Runs the connection path outside the handler framework: builds the jar loader from a fixed
   * home directory, installs it as context loader, then connects and closes. Exceptions from
   * initConnection propagate out of main.
   */
  public static void main(String args[]) throws Exception {
    GetListOfInstancesFromADomain conn = new GetListOfInstancesFromADomain();                            
    String hostname = "wlsadmin.example";
    String portString = "7001";
    String username = "weblogic";
    String password = "<password>";
    
    URLClassLoader classLoader = conn.loadWeblogicJars("Y:\\bea\\wlserver_10.0");
    try
    {
      Thread.currentThread().setContextClassLoader(classLoader);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    System.out.println("Trying to connect to the weblogic server...");       
    conn.initConnection(hostname, portString, username,
                                              password);
    conn.closeConnection();
    
  }
  /**
   * Local method used to set the Output with all the necessary Error parameters.
   * @param output - HandlerOutput object
   * @param errID - String - Error ID from ResourceBundle
   * @param txtParams - String[] - text parameters
   * @param causeParams - String[][] - Cause parameters
   * @param actionParams - String[][] - Action Parameters
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
                                     String[][] actionParams) {
    // Any failure while building the error, such as a missing message id or empty cause or action
    // arrays, is logged as a warning and leaves the output without an error entry.
    try {
        logger.info("errID ====>>>>:"+errID);
        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
        HandlerError err = new HandlerError();
        // The visible text is "<errID>: <first cause>", with the first action line supplied as the
        // fix.
        err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
        err.setErrorCode(errID);
        logger.info("Error:"+msg.getMesgText());
        logger.info("Cause:"+msg.getMesgCause()[0]);
        logger.info("Action:"+msg.getMesgAction()[0]);
        output.addError(err);
    } catch (Exception e) {
        logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
    }

  }

  /**
   * Local method used to set the Header information with ErrorID from resources.
   * @param output - HandlerOutput object
   * @param errID - String - Error ID that is part of the Resource Bundle
   * @param txtParams - String[] - Text parameters
   * @param causeParams - String[][] - Cause parameters
   * @param actionParams - String[][] - Action parameters
   * @param defaultMsg - String - Default Message
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
                                      String[][] actionParams, String defaultMsg) {
      // Falls back to defaultMsg whenever the resource lookup throws, so the output always gets a
      // message.
      try {
          Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
          output.setMessage(msg.getMesgText());
      } catch (Exception e) {
          logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
          output.setMessage(defaultMsg);
      }

  }
  /**
   * Return the register ObjectName.
   * @return
   */
  public static String getRegisterMBeanName()
  {
    return REGISTER_MBEAN_NAME;
  }

  /**
   * Return the OPMN ObjectName string for a specific instance.
   *
   * @param instanceName the instance name
   *
   * @return the OPMN ObjectName string for a specific instance.
   */
  public static String getOpmnMBeanName(String instanceName)
  {
    // For "inst1" this returns oracle.as.management.mbeans.opmn:type=opmn,name=inst1.
    StringBuilder sb = new StringBuilder();
    sb.append(OPMN_MBEAN_NAME_PREFIX);
    sb.append(instanceName);

    return sb.toString();
  }

  /**
   * Return the Enterprise Manager ObjectName string for a specific instance.
   *
   * @param instanceName the instance name
   *
   * @return the Enterprise Manager ObjectName string for a specific instance.
   */
  public static String getEMInstanceMBeanName(String instanceName)
  {
    String emTargetType = "oracle_ias";
    StringBuilder sb = new StringBuilder();
    // The name attribute gets the canonical path "/<instance>", and the target type is always
    // oracle_ias.
    sb.append(EM_MBEAN_NAME_PREFIX);
    appendCanonicalPath(sb, instanceName, null);
    sb.append(EM_MBEAN_NAME_PREFIX2);
    sb.append(instanceName);
    sb.append(EM_MBEAN_NAME_PREFIX5);
    sb.append("oracle_ias");
    return sb.toString();
  }

  /**
   * Return the Enterprise Manager ObjectName string for a specific component.
   *
   * @param instanceName the instance name
   * @param componentName the component name
   *
   * @return the Enterprise Manager ObjectName string for a specific component.
   */
  public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
  {
    // For "inst1", "ohs1", "t" this returns
    // ...type=SystemComponent,name=/inst1/ohs1,instance=inst1,component=ohs1,EMTargetType=t; a
    // null component or target type drops that key.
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
   * Return the Proxy ObjectName string for a specific component.
   *
   * @param instanceName the instance name
   * @param componentName the component name
   *
   * @return the Proxy ObjectName string for a specific component.
   */
  public static String getProxyMBeanName(String instanceName, String componentName)
  {
    // For "inst1", "ohs1" this returns ...type=component,name=ohs1,instance=inst1; the component
    // comes first, and nulls are appended as the text "null".
    StringBuilder sb = new StringBuilder();
    sb.append(PROXY_MBEAN_NAME_PREFIX);
    sb.append(componentName);
    sb.append(PROXY_MBEAN_NAME_PREFIX2);
    sb.append(instanceName);
    return sb.toString();
  }

  /**
   * Append canonical path in a StringBuilder.
   * @param sb the StringBuilder
   * @param instanceName the instance name
   * @param componentName the component name
   */
  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName)
  {
    // The leading slash is always written, so a null instance yields "/"; the component is
    // appended only when the instance is non-null.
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
   * Progress listeners are not recorded; the handler reports only through the output it returns.
   */
  @Override
  public void addListener(HandlerProgressListener listener) {
  }

  @Override
  public void removeListener(HandlerProgressListener listener) {
  }
}
