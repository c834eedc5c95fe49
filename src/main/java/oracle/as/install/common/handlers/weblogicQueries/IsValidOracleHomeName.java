/*
 * Checks that a WebLogic Administration Server answers at a given host and port with the given
 * admin credentials, and that a given Oracle home equals the OracleHome attribute of an instance
 * registered with that domain. executeHandler reads the inputs and may switch the thread's context
 * class loader to one built by loadWeblogicJars. It then opens a t3 JMX connection through
 * initConnection and reads the register MBean's instance names and each instance's OracleHome.
 * Before returning it closes the connector and restores the saved loader. The connector, the MBean
 * server connection, the saved loader and the input values are instance fields that these methods
 * share. The result is status 0 for pass or 3 for fail, plus an error and a message filled from
 * the installer message bundle.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.logging.ConsoleHandler;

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

/**
 * Handler run by the installer engine; one call to executeHandler performs the whole check and
 * leaves its result in the returned ComputationHandlerOutput.
 */
public class IsValidOracleHomeName implements BaseHandler 
{
  /**
   * Stays null until executeHandler takes the logger from the handler input; the outer catch falls
   * back to a console logger when it is still null.
   */
  private java.util.logging.Logger         logger                         = null;
  /**
   * Bundle holding the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD texts used for trace
   * lines, separate from the INST- message bundle used for errors.
   */
  private java.lang.String logResourceBundleName =
                   "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

   
    /**
     * Register MBean whose RegisteredInstanceNames attribute lists the instances that
     * executeHandler compares against the requested Oracle home.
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

  
  public IsValidOracleHomeName() 
  {
    
  }

  /**
   * Returns a fixed text that describes the server reachability part of the check only.
   */
  public String getDescription() 
  {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }

  /**
   * This handler fetches the connection parameters from the handler input.
   * The Credentials are validated by opening a JMX connection to the Weblogic Server.
   * @param in HandlerInput
   * @param f HandlerOutputFactory  Used to write the returned HandlerOutput that it returns to the consumer of this handler.
   * @return HandlerOutput object
   * @throws HandlerException declared by the handler contract; exceptions are reported in the output.
   **/
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory f) throws HandlerException 
  {
    ComputationHandlerOutput c = null;
    // Created before the try so that the outer catch always has an output object to fill with the
    // error.
    c = HandlerOutputFactory.getOutputForComputationHandler();
    // Substitution value for the INST-07242 text, and wrapped as the cause and action parameters
    // on the failed-connection path.
    String[] arguments = { "Weblogic" }; 
  // Registers the INST- message bundle that MessageUtil.getMessage reads inside both output
  // helpers; this call sits outside the try, so an exception from it reaches the caller instead of
  // the outer catch.
  MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",getClass().getClassLoader());
    try 
    {
        try
        {
            // Saves the caller's context class loader in the field so every later return path can
            // put it back after it may have been replaced.
            parent = Thread.currentThread().getContextClassLoader();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
      // Cleared only by a failed connection or an Oracle home mismatch; decides between status 0
      // and 3 at the end.
      boolean isHandlerPassed = true;
      logger = in.getLogger();
     
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-ENTER-METHOD",
                                                                                  getClass().getClassLoader()),
                                                  new String[]{ "executeHandler" }));
    
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                      "LOG-FETCH-VALUE"),
                                                        new String[]{ "host" })); 
        // The value of an item marked secure is not traced, only used.
        GenericDataItem hostProperty = in.get("host");
        if(hostProperty != null)
            {
            host = hostProperty.getValue();
            if(!hostProperty.isSecure())
            logger.log(ODLLevel.TRACE, "Host name: " + host);
            }
            
        // A missing or empty host fails with INST-07243 under the INST-07241 header and status 3;
        // nothing has been opened or swapped yet, so no cleanup is needed.
        if(host == null || host.length() == 0)
            {
            setHandlerOutputError(c, "INST-07243", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(c, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-EXIT-METHOD"),
                                                      new String[]{ "executeHandler" }));
            return c;
            }
            
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                          "LOG-FETCH-VALUE"),
                                                            new String[]{ "port" }));
        GenericDataItem portProperty = in.get("port");
          if(portProperty != null)
            {
            port = portProperty.getValue();
            if(!portProperty.isSecure())
            logger.log(ODLLevel.TRACE, "Port number: " + port);
            }
          
          // Same rule as for host, with INST-07244 for a missing port; a port that is present but
          // not numeric passes here and fails later inside initConnection.
          if(port == null || port.length() == 0)
          {
            setHandlerOutputError(c, "INST-07244", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(c, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-EXIT-METHOD"),
                                                      new String[]{ "executeHandler" }));
            return c;
            }
            
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                          "LOG-FETCH-VALUE"),
                                                            new String[]{ "userName" }));
            GenericDataItem userNameProperty = in.get("userName");
            if(userNameProperty != null)
            {
                userName = userNameProperty.getValue();
                if(!userNameProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
            }
            
            // Empty user name fails with INST-07245; password has no such check and may stay null.
            if(userName == null || userName.length() == 0) 
            {
            setHandlerOutputError(c, "INST-07245", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(c, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-EXIT-METHOD"),
                                                      new String[]{ "executeHandler" }));
              return c;
            }
            
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                          "LOG-FETCH-VALUE"),
                                                            new String[]{ "password" }));
        GenericDataItem passWordProperty = in.get("password");
            if(passWordProperty != null)
            {
                password = passWordProperty.getValue();
                // Even for a non-secure item only a mask is traced, never the password itself.
                if(!passWordProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "Admin User Password: ******");
            }
            
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                "LOG-FETCH-VALUE"),
                new String[]{
                  "weblogicHome" }));
        
        String weblogicHome = null;
        
        GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
        if (weblogicHomeProperty != null)
        {
            weblogicHome = weblogicHomeProperty.getValue();
            if(!weblogicHomeProperty.isSecure())
                logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
        }
        
            
        boolean isValidConnection = false;
       
        // The JMX client looks up the t3 connector provider through the context class loader, so
        // this choice decides where the WebLogic remote classes come from: the jars under the
        // given home, or the handler's own loader.
        if (weblogicHome != null && weblogicHome.length() > 0)
        {
            URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
            try{
                // loadWeblogicJars returns null if building the loader threw, and that null is
                // what gets installed here.
                Thread.currentThread().setContextClassLoader(classLoader);
            }
            catch(Exception  e){
                e.printStackTrace();
            }
           
        }else{
              try
                {
                    // Without a WebLogic home the handler's own class loader must already be able
                    // to load the t3 provider.
                    Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
                }
              catch(Exception e)
              {
                logger.log(ODLLevel.SEVERE, "Exception while trying to set the Classloader", e);
              }
            }
        try{
            
            // Any failure counts as an invalid connection: a non-numeric port, a refused
            // connection or rejected credentials.
            isValidConnection = initConnection(host, port, userName, password);
            
        }catch(Exception e){
            logger.log(ODLLevel.SEVERE, "Exception", e);
            isValidConnection = false;
        }
        // Failure path: INST-07242 with "Weblogic" substituted, status 3, then the connector is
        // closed and the saved loader restored before returning.
        if(!isValidConnection){
            
            setHandlerOutputError(c, "INST-07242", null, (String[][])null, (String[][])null);
            isHandlerPassed = false;
            
            String[][] params = {arguments}; 
            setHandlerOutputHeader(c, "INST-07242", arguments, params, params, "Error in validating Weblogic Server Credentials");
            c.setStatus(3);
            closeConnection();
            if(parent != null) Thread.currentThread().setContextClassLoader(parent);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-EXIT-METHOD"),
                                                      new String[]{ "executeHandler" }));
            return c;
            }
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                          "LOG-FETCH-VALUE"),
                                                            new String[]{ "oracleHome" }));
            GenericDataItem oracleHomeProperty = in.get("oracleHome");
            if(oracleHomeProperty != null)
            {
                oracleHome = oracleHomeProperty.getValue();
                if(!oracleHomeProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "OracleHome : " + oracleHome);
            }
            // Logged at info level on every run, even when the item is secure, unlike the trace
            // line above it.
            logger.info("\n[IDM_INSTALL_INTERVIEW] OH2 OracleHome : " + oracleHome);
            // An empty Oracle home fails with INST-07404; the open connection is still closed and
            // the loader restored.
            if(oracleHome == null || oracleHome.length() == 0)
            {
                setHandlerOutputError(c, "INST-07404", null, (String[][])null, (String[][])null);
                setHandlerOutputHeader(c, "INST-07404", null, (String[][])null, (String[][])null, "Error in validating the Oracle Home details");
                c.setStatus(3);
                closeConnection();
                if(parent != null) Thread.currentThread().setContextClassLoader(parent);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                        "LOG-EXIT-METHOD"),
                                                          new String[]{ "executeHandler" }));
                return c;
                

            }else{
                //search weblogic server for OH
                ObjectName registerBean = new ObjectName(REGISTER_MBEAN_NAME);
                String registerAttributeName = "RegisteredInstanceNames";
                String instanceMBeanAttributeName = "OracleHome";
                String instanceNames[] = null;
                // Any exception while reading the instance list ends the check as passed, status
                // 0, with no error recorded.
                try{
                    
                    instanceNames = (String[]) (String[]) mbeanserver_connection.getAttribute(registerBean,
                                    registerAttributeName);
                    }catch(Exception e){
                    
                          logger.info("No Instances Registerd in Domain");
                          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                  "LOG-EXIT-METHOD"),
                                                                    new String[]{ "executeHandler" }));
                          c.setStatus(0);
                          closeConnection();
                          if(parent != null) Thread.currentThread().setContextClassLoader(parent);
                          return c;
                        }

                // with no instance registered there is no Oracle home to differ from
                boolean ohmatch = instanceNames.length == 0;
                // Stops at the first instance whose OracleHome equals the input, by exact
                // case-sensitive string match. Example: names ["inst1","inst2"] with homes
                // "/u01/a" and "/u01/b" and input "/u01/b": inst1 fails, inst2 matches and the
                // loop breaks. Null names are skipped, so a list of only nulls leaves ohmatch
                // false.
                for (String instanceName : instanceNames) {
                    if(instanceName == null) continue;
                    logger.info("\n[IDM_INSTALL_INTERVIEW] instanceName:" + instanceName);
                    // For "inst1" this gives
                    // oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias.
                    ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(instanceName));
                    // An exception here is not caught locally; it reaches the outer catch, which
                    // reports INST-07242.
                    String domainOracleHome = (String) mbeanserver_connection.getAttribute(instancemBean,
                                    instanceMBeanAttributeName);
                    logger.info("\n[IDM_INSTALL_INTERVIEW] domainOracleHome:" + domainOracleHome);
                    ohmatch = oracleHome.equals(domainOracleHome);
                    if(ohmatch) break;
                }
                // A mismatch records INST-07405 but falls through to the shared cleanup below
                // instead of returning early.
                if(!ohmatch)
                {
                    setHandlerOutputError(c, "INST-07405", null, (String[][])null, (String[][])null);
                    setHandlerOutputHeader(c, "INST-07405", null, (String[][])null, (String[][])null, "Error in validating the Oracle Home details");
                    isHandlerPassed = false;
                }
                      
                
             } 
                
        // 0 marks a passed check and 3 a failed one, the same codes used on every early return.
        c.setStatus(isHandlerPassed ? 0 : 3);
        
        // The connector is closed before the loader is restored, matching the order on the early
        // return paths.
        closeConnection();
        try
        {
            if(parent != null)
            {
                Thread.currentThread().setContextClassLoader(parent);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-EXIT-METHOD"),
                                                  new String[]{ "executeHandler" }));
      return c;
    } 
    catch (Exception e) 
    {
      // The logger can still be null only when the exception came before it was assigned, for
      // example from a null HandlerInput.
      if (logger != null)
        logger.log(ODLLevel.SEVERE, "Exception",
                   e);
      else 
      {
        logger = java.util.logging.Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if(in == null)
            logger.info("HandlerInput is null");

        logger.log(ODLLevel.SEVERE, "Exception",
                e);
      }
        closeConnection();
        try
        {
            if(parent != null)
            {
                Thread.currentThread().setContextClassLoader(parent);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        // Every exception caught here is reported as the connection error INST-07242 with status
        // 3, whatever its cause.
        setHandlerOutputError(c, "INST-07242", null, (String[][])null, (String[][])null);
        setHandlerOutputHeader(c, "INST-07242", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        c.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                "LOG-EXIT-METHOD"),
                                                  new String[]{ "executeHandler" }));
        return c;
      }
     
  }

    /**
     * Context class loader saved at the start of executeHandler; it is restored only when not
     * null.
     */
    ClassLoader parent = null;

    /**
     * Builds a loader over six client jars in weblogicHome/server/lib. For "/wls" on Unix the base
     * is /wls/server/lib, and the jars resolve to /wls/server/lib/weblogic.jar and so on. Nothing
     * checks that the jars exist; if any step throws, the trace is printed and null is returned.
     */
    public URLClassLoader loadWeblogicJars(String weblogicHome) 
    {
        URL m_baseURL;
        String baseDirectory;
        URLClassLoader classLoader = null;

        // Shadows the field; the new loader delegates to the current context loader, which at this
        // point is the one executeHandler saved.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        
        try 
        {
            baseDirectory = weblogicHome + File.separator + 
                            "server" + File.separator + "lib";
            m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));

          URL weblogicJar = HandlerPathResolver.resolve (m_baseURL,"weblogic.jar");
          URL wlclientJar = HandlerPathResolver.resolve (m_baseURL,"wlclient.jar");
          URL wlconnectorJar =
            HandlerPathResolver.resolve (m_baseURL, "wlconnector.jar");
          URL wljmsclientJar =
            HandlerPathResolver.resolve (m_baseURL, "wljmsclient.jar");
          URL wlsapiJar =
            HandlerPathResolver.resolve (m_baseURL, "wls-api.jar");
          URL wljmxclientJar =
            HandlerPathResolver.resolve (m_baseURL, "wljmxclient.jar");

          System.out.println("weblogicJar: " + weblogicJar);
          System.out.println("wlclientJar: " + wlclientJar);
          System.out.println("wlconnectorJar: " + wlconnectorJar);
          System.out.println("wljmsclientJar: " + wljmsclientJar);
          System.out.println("wlsapiJar: " + wlsapiJar);
          System.out.println("wljmxclientJar: " + wljmxclientJar);

          URL[] weblogicJars = { weblogicJar, wlclientJar, wlconnectorJar, wljmsclientJar, wlsapiJar, wljmxclientJar};
          classLoader = new URLClassLoader(weblogicJars, parent);
            System.out.println("classLoader:" + classLoader);
        } 
        catch (Exception e) {
          e.printStackTrace();
        }
        
        return classLoader;
    }
    
    /**
     * Returns false when close throws, including when no connector was ever created and the field
     * is still null; the fields are left set after closing.
     */
    public boolean closeConnection(){
        try{
            jmx_connector.close();
            return true;
        }catch(Exception e){
            return false;
        }
    }
    
        /**
         * Input values kept between calls as instance fields; executeHandler overwrites them from
         * each input it reads.
         */
        private String userName = "";
        private String password;

        private String host = "";
        private String port = "";

        private String oracleHome = "";

        /**
         * Both set by initConnection and read by executeHandler's MBean queries; closeConnection
         * closes the connector.
         */
        protected JMXConnector jmx_connector = null;
        protected MBeanServerConnection mbeanserver_connection = null;

        /**
         * Opens a JMX connection to the WebLogic runtime MBean server over t3 and reports whether
         * an MBean server connection came back. Exceptions from port parsing and from connecting
         * are left to the caller.
         */
        public boolean initConnection(String hostname, String portString,
                                  String username, String password)
                    throws IOException, MalformedURLException {
            String protocol = "t3";
            
            // Throws NumberFormatException for a port such as "70a1".
            Integer portInteger = Integer.valueOf(portString);
            int port = portInteger.intValue();
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.runtime";

           JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
                                                         jndiroot + mserver);
            // The two naming keys carry the credentials, and the provider package tells
            // JMXConnectorFactory where to look for the t3 client provider.
            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", username);
            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
            jmx_connector = JMXConnectorFactory.connect(serviceURL, h);
            mbeanserver_connection = jmx_connector.getMBeanServerConnection();
            System.out.println("connection obtained successfully..." + mbeanserver_connection);  
            // connect already throws on failure, so false is reached only if the connector hands
            // back a null MBean server connection.
            if(mbeanserver_connection != null){
                return true;
            }
            return false;
         }
        
        /**
         * Looks up errID with its substitutions and adds one HandlerError built from the first
         * cause and first action. If the lookup or indexing throws, a warning is logged and no
         * error is added.
         */
        private void setHandlerOutputError(HandlerOutput c, String errID, String[] txtParams, 
      String[][] causeParams, String[][] actionParams) 
  {
    try {
      logger.info("errID ====>>>>:"+errID);
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, 
                                           actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:"+msg.getMesgText());
      logger.info("Cause:"+msg.getMesgCause()[0]);
      logger.info("Action:"+msg.getMesgAction()[0]);
      c.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  
  
  /**
   * Sets the output's message to the bundle text for errID, or to defaultMsg when the lookup
   * throws.
   */
  private void setHandlerOutputHeader(HandlerOutput c, String errID, String[] txtParams, 
        String[][] causeParams, String[][] actionParams, String defaultMsg) 
    {
      try 
      {
         Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, 
                                             actionParams);
        c.setMessage(msg.getMesgText());
      } 
      catch (Exception e) 
      {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        c.setMessage(defaultMsg);
      }
    }

  /**
   * Progress listeners are neither stored nor notified, so no progress events are sent.
   */
  public void addListener(HandlerProgressListener l) 
  {
         //Do Nothing Here
  }

  
  public void removeListener(HandlerProgressListener l) 
  {
         //Do Nothing here
  }
  
    /**
     * Same string as REGISTER_MBEAN_NAME.
     */
    public static String getRegisterMBeanName() {
          return "oracle.as.management.mbeans.register:type=register";
     }


    /**
     * For "inst1" gives oracle.as.management.mbeans.opmn:type=opmn,name=inst1.
     */
    public static String getOpmnMBeanName(String instanceName) {
      StringBuilder sb = new StringBuilder();
      sb.append("oracle.as.management.mbeans.opmn:type=opmn,name=");
      sb.append(instanceName);

      return sb.toString();
    }

        
        /**
         * The target type is always oracle_ias and no component key is added; this is the form
         * executeHandler queries for each instance's OracleHome.
         */
        public static String getEMInstanceMBeanName(String instanceName) {
              String emTargetType = "oracle_ias";

              StringBuilder sb = new StringBuilder();
              sb.append("oracle.as.management.mbeans.register:type=SystemComponent,name=");
              appendCanonicalPath(sb, instanceName, null);
              sb.append(",instance=");
              sb.append(instanceName);
              sb.append(",EMTargetType=");
              sb.append("oracle_ias");

              return sb.toString();
        }

    /**
     * Keys for a null component or target type are left out. Example: ("inst1","ohs1","t") gives
     * ...type=SystemComponent,name=/inst1/ohs1,instance=inst1,component=ohs1,EMTargetType=t.
     */
    public static String getEMComponentMBeanName(String instanceName,
                                                String componentName,
                                                String emTargetType) {
                StringBuilder sb = new StringBuilder();
                sb.append("oracle.as.management.mbeans.register:type=SystemComponent,name=");
                appendCanonicalPath(sb, instanceName, componentName);
                sb.append(",instance=");
                sb.append(instanceName);

                if (componentName != null) {
                  sb.append(",component=");
                  sb.append(componentName);
                }

                if (emTargetType != null) {
                  sb.append(",EMTargetType=");
                  sb.append(emTargetType);
                }

                return sb.toString();
    }

    /**
     * For ("inst1","ohs1") gives
     * oracle.as.management.mbeans.register:type=component,name=ohs1,instance=inst1, with the
     * component name before the instance.
     */
    public static String getProxyMBeanName(String instanceName,
                                          String componentName) {
          StringBuilder sb = new StringBuilder();
          sb.append("oracle.as.management.mbeans.register:type=component,name=");
          sb.append(componentName);
          sb.append(",instance=");
          sb.append(instanceName);

          return sb.toString();
     }
  
      /**
       * Always appends a leading '/', then the instance, then '/' and the component only when both
       * are non-null: (null, x) gives "/", ("inst1", null) gives "/inst1".
       */
      static void appendCanonicalPath(StringBuilder sb, String instanceName,
                                    String componentName) {
        sb.append('/');

        if (instanceName != null) {
          sb.append(instanceName);

          if (componentName != null) {
            sb.append('/');
            sb.append(componentName);
          }
        }
  }
}
