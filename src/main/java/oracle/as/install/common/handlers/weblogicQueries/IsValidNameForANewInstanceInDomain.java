/*
 * Checks that a proposed instance name is not already registered in a WebLogic domain, and reports
 * the result in a HandlerOutput: status 0 for a pass, 3 for any failure. executeHandler reads
 * host, port, userName, password, an optional weblogicHome and instanceName from the input. It
 * then switches the thread context class loader so the WebLogic JMX client classes can be found,
 * and opens a t3 JMX connection through initConnection. Finally it reads the
 * RegisteredInstanceNames attribute of the register MBean. The connector, the MBean connection and
 * the saved context loader live in instance fields shared by executeHandler, initConnection and
 * closeConnection, and every exit after the connection attempt closes the connection and then
 * restores the loader. Static helpers build MBean object-name strings from fixed prefixes.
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
 * Handler to perform call to Weblogic Admin Server
 * to check if an instance name is not yet registered in the domain
 *
 */


public class IsValidNameForANewInstanceInDomain implements BaseHandler{
  /**
   * Taken from the HandlerInput on each call, so it stays null if the input is null or getLogger
   * throws; the outer catch checks for that case.
   */
  private Logger logger = null;
  /**
   * Bundle for log text keys such as LOG-ENTER-METHOD and LOG-FETCH-VALUE. The INST-* message
   * codes come from the separate bundle loaded at the start of executeHandler.
   */
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  /**
   * Object name of the MBean whose RegisteredInstanceNames attribute lists the instances already
   * in the domain; getRegisterMBeanName returns it.
   */
  private static final String REGISTER_MBEAN_NAME  = "oracle.as.management.mbeans.register:type=register";

  /**
   * OPMN type Management MBean name
   */
  private static final String OPMN_MBEAN_NAME_PREFIX =
    "oracle.as.management.mbeans.opmn:type=opmn,name=";

  /**
   * System Component Type name space
   */
  private static final String EM_MBEAN_NAME_PREFIX   =
    "oracle.as.management.mbeans.register:type=SystemComponent,name=";

  /**
   * MBean name Instance name  suffix
   * Example: ",instance="
   */
  private static final String EM_MBEAN_NAME_PREFIX2  = ",instance=";

  /**
   * MBean name Componente name  suffix
   * Example: ",component="
   */
  private static final String EM_MBEAN_NAME_PREFIX3  = ",component=";

  /**
   * MBean name AdminServer suffix
   * Example: ",Location=AdminServer"
   */
  private static final String EM_MBEAN_NAME_PREFIX4  = ",Location=AdminServer";

  /**
   * MBean name EM Target name suffix
   * Example: ",EMTargetType="
   */
  private static final String EM_MBEAN_NAME_PREFIX5  = ",EMTargetType=";

  /**
   * Component Type name space
   */
  private static final String PROXY_MBEAN_NAME_PREFIX  =
    "oracle.as.management.mbeans.register:type=component,name=";

  /**
   * MBean name Instance name  suffix
   * Example: ",instance="
   */
  private static final String PROXY_MBEAN_NAME_PREFIX2  = ",instance=";

  /**
   * Key name matching the EMTargetType key that EM_MBEAN_NAME_PREFIX5 appends to System Component
   * object names.
   */
  public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";


  public String getDescription()
  {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }


  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory outputFactory)
    throws HandlerException {
    
    
    // The output comes from the static validation factory method; the outputFactory argument is
    // not consulted.
    HandlerOutput output   = HandlerOutputFactory.getOutputForValidationHandler();

    // Must run before any MessageUtil.getMessage call in the output helpers, or their lookups of
    // INST-* codes fail into the warning path.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
            getClass().getClassLoader());    

    try{
        try{
            // Saves the caller's context loader in the shared field so each later exit can put it
            // back after the WebLogic loader is installed.
            parent =  Thread.currentThread().getContextClassLoader();
        }catch(Exception e)
        {
            e.printStackTrace();
        }        
        boolean isHandlerPassed = true; 
    
        logger = in.getLogger(); 

        // Only this lookup passes this class's loader explicitly; the later LOG-FETCH-VALUE and
        // LOG-EXIT-METHOD lookups use the two-argument form.
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD",getClass().getClassLoader()), new String[] {"executeHandler"}));    
        
        
    
        //Get the Properties
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"host"}));
                
        GenericDataItem hostProperty = in.get("host");
        // The value is echoed to the trace log only when the data item is not marked secure.
        if (hostProperty != null){
            host = hostProperty.getValue();
            if (!hostProperty.isSecure()) logger.log(ODLLevel.TRACE, "Host name: " + host);
        }
        
        // host starts as an empty string, so a missing item and an empty value both fail here.
        // These first three checks return before the context loader is changed, so they have
        // nothing to restore.
        if (host == null || host.length() == 0){
            setHandlerOutputError(output, "INST-07243", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            // Status 3 is the failure code used on every error path in this handler, and 0 is set
            // only when the name is free.
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
            return output;
        }    
    
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"port"}));
                
        GenericDataItem portProperty = in.get("port");
        if (portProperty != null){
            port = portProperty.getValue();
            if (!portProperty.isSecure()) logger.log(ODLLevel.TRACE, "Port number: " + port);
        }
        // Only emptiness is checked here; a non-numeric port such as "70o1" gets through and fails
        // later, in Integer.valueOf inside initConnection.
        if (port == null || port.length() == 0){
            setHandlerOutputError(output, "INST-07244", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
            return output;
        }
        
        //userNameProperty
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"userName"}));
                
        GenericDataItem userNameProperty = in.get("userName");
        if (userNameProperty != null){
            userName = userNameProperty.getValue();
            if (!userNameProperty.isSecure()) logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
        }
        
        if (userName == null || userName.length() == 0){
            setHandlerOutputError(output, "INST-07245", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
            return output;
        }

         
        //passwordProperty
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"password"}));
                
        GenericDataItem passWordProperty = in.get("password");
        // Unlike the other inputs, the password is not required to be non-empty, and even an
        // unsecured value is logged only as a mask.
        if (passWordProperty != null){
            password = passWordProperty.getValue();
            if (!passWordProperty.isSecure()) logger.log(ODLLevel.TRACE, "Admin User Password: ********");
        }
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"weblogicHome"}));

            
        String weblogicHome = null;
        GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
        if (weblogicHomeProperty != null){
            weblogicHome = weblogicHomeProperty.getValue();
            if (!weblogicHomeProperty.isSecure())
                logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
        }    
        
        // Argument arrays that fill the "Weblogic" placeholders of the INST-07242 header when the
        // connection fails.
        String[] arguments = { "Weblogic" };
        String[][] params  = new String[1][1];
        params[0] = new String[] { "Weblogic" };
        
        // JMXConnectorFactory looks up the provider classes named by PROTOCOL_PROVIDER_PACKAGES
        // through the thread context class loader. The connection attempt below therefore depends
        // on this loader, either one built over the WebLogic jars or this class's own loader.
        if(weblogicHome!=null && weblogicHome.length()>0){
            URLClassLoader classLoader = loadWeblogicJars(weblogicHome);     
            try{
                Thread.currentThread().setContextClassLoader(classLoader);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }else{
            try{
                Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
            }catch(Exception e){                  
                logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader", e);
            }
        }
        
        // Argument arrays that fill the "Instance" placeholder in the INST-07255 error and header.
        String[] instanceArguments = { "Instance" };
        String[][] instanceParams  = new String[1][1];
        instanceParams[0] = new String[] { "Instance" };

        String instanceName=null;        
        //instanceNameProperty
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"instanceName"}));
            
            
        GenericDataItem instanceNameProperty = in.get("instanceName");
        if (instanceNameProperty != null){
            instanceName = instanceNameProperty.getValue();
            if (!instanceNameProperty.isSecure())
                logger.log(ODLLevel.TRACE, "instanceName: " + instanceName);
        }

        // From this point on, the context loader has already been changed, so every early return
        // restores the saved parent first.
        if (instanceName == null || instanceName.length() == 0)
        {
            setHandlerOutputError(output, "INST-07255", instanceArguments,instanceParams,instanceParams);
            setHandlerOutputHeader(output, "INST-07255", instanceArguments,instanceParams,instanceParams, "Error in validating component name");
            output.setStatus(3);
            if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
            return output;
        }           
            
        //check jmx connection
        boolean isValidConnection = false;
        
        try{
            
            // Any exception is mapped to a failed connection, including a NumberFormatException
            // from the port, an IOException from connect, or a NullPointerException from a null
            // password put into the Hashtable.
            isValidConnection = initConnection(host, port, userName, password);
            
        }catch(Exception e)
        {
            logger.log(ODLLevel.SEVERE, "Exception", e);
            isValidConnection = false;
        }
        
        if (!isValidConnection)
        {
            setHandlerOutputError(output, "INST-07242", null, (String[][])null, (String[][])null);
            isHandlerPassed = false;
            setHandlerOutputHeader(output, "INST-07242", arguments, params, params, "Error in validating instance details");
            output.setStatus(3);
            // initConnection may have failed before assigning jmx_connector. closeConnection then
            // catches the resulting exception and returns false, so this call cannot abort the
            // exit path.
            closeConnection();
            if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
            return output;
        }  
        
        String[] instanceNames = null;
        
        try{
            // Any failure here is swallowed: a bad object name, a missing attribute, or a value
            // that is not a String[]. It leaves instanceNames null, and the empty-list fallback
            // below then lets the check pass.
            ObjectName registerBean = new ObjectName(getRegisterMBeanName());
            
            // Resets the flag before the comparison loop; the loop below can only turn it false.
            isHandlerPassed = true;
            
            instanceNames = (String[])mbeanserver_connection.getAttribute(registerBean,"RegisteredInstanceNames");
        }catch(Exception e){}
        
        if (instanceNames == null)
            instanceNames = new String[]{};
        
        // the name is valid only if no registered instance already uses it
        for(String obtainedInstName:instanceNames){
            // Matching ignores case, so a registered "Inst1" rejects a candidate "inst1" and
            // yields INST-07270; null entries in the returned array are skipped.
            if(obtainedInstName!=null){
                System.out.println("obtainedInstName:"+obtainedInstName);
                if(obtainedInstName.equalsIgnoreCase(instanceName)){
                    isHandlerPassed = false;
                }
            }
        }
        
        if (isHandlerPassed)
            output.setStatus(0);
        else
        {
            setHandlerOutputError(output, "INST-07270", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(output, "INST-07270", null, (String[][])null, (String[][])null, "Error in validating component name");
            output.setStatus(3);
        }
        // The connection is closed while the WebLogic loader is still the context loader; the
        // caller's loader is restored just after.
        closeConnection();
        
    try{
        if(parent!=null){
            Thread.currentThread().setContextClassLoader(parent);
        }
    }catch(Exception e)
    {
        e.printStackTrace();
    }        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));  
        return output;
      
    }
    catch(Exception e)
    {
        // The logger is null only when the exception came before in.getLogger, for example when
        // the input itself is null.
        if (logger != null)
          logger.log(ODLLevel.SEVERE, "Exception", e);
        else
        {
          // Fallback logger writing to the console; turning off parent handlers keeps the root
          // logger's default console handler from printing each record a second time.
          logger = Logger.getLogger("Exception");
          logger.addHandler(new ConsoleHandler());
          logger.setUseParentHandlers(false);
          if (in == null)
            logger.info("HandlerInput is null");

          logger.log(ODLLevel.SEVERE, "Exception", e);
        }
        
        // Runs even if no connection was opened; closeConnection then just returns false.
        closeConnection();
    
        try{
            if(parent!=null){
                Thread.currentThread().setContextClassLoader(parent);
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }        
        // INST-07271 reports any unexpected exception, which is distinct from the INST-07270
        // name-already-used result.
        setHandlerOutputError(output, "INST-07271", null, (String[][])null, (String[][])null);
        setHandlerOutputHeader(output, "INST-07271", null, (String[][])null, (String[][])null, "Error in validating component name");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
        return output;        
    }
    
  }    
  
    /**
     * Context loader saved at the start of executeHandler. It stays null if it was never read, and
     * then no restore is attempted.
     */
    ClassLoader parent = null;
  
    /**
     * Builds a class loader over six client jars from the server/lib folder of the given home. On
     * any exception it prints the trace and returns null, which executeHandler then installs as
     * the context loader.
     */
    public URLClassLoader loadWeblogicJars(String weblogicHome) {
        
        // This local parent shadows the field. At this point both hold the same context loader,
        // since executeHandler has just saved it.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        URLClassLoader classLoader = null;
        
        try{
            // For a home of "/opt/wls" on a Unix system this gives "/opt/wls/server/lib".
            String baseDirectory = weblogicHome+File.separator+"server"+File.separator+"lib";
            URL _baseUrl = HandlerPathResolver.file2url(new File(baseDirectory));
            URL weblogicJar  = HandlerPathResolver.resolve(_baseUrl, "weblogic.jar");
            URL wlclientJar  = HandlerPathResolver.resolve(_baseUrl, "wlclient.jar");
            URL wlconnectorJar  = HandlerPathResolver.resolve(_baseUrl, "wlconnector.jar");
            URL wljmsclientJar  = HandlerPathResolver.resolve(_baseUrl, "wljmsclient.jar");
            URL wlsapiJar  = HandlerPathResolver.resolve(_baseUrl, "wls-api.jar");
            URL wljmxclientJar  = HandlerPathResolver.resolve(_baseUrl, "wljmxclient.jar");
            System.out.println("weblogicJar: "+weblogicJar);            
            System.out.println("wlclientJar: "+wlclientJar);            
            System.out.println("wlconnectorJar: "+wlconnectorJar);            
            System.out.println("wljmsclientJar: "+wljmsclientJar);            
            System.out.println("wlsapiJar: "+wlsapiJar);   
            System.out.println("wljmxclientJar: "+wljmxclientJar);            
            URL[] weblogicJars = new URL[]{weblogicJar,wlclientJar, wlconnectorJar,wljmsclientJar,wlsapiJar,wljmxclientJar};
            // With the usual parent-first delegation, classes already visible to the caller's
            // loader come from there, and only the rest are taken from the six jars.
            classLoader = new URLClassLoader(weblogicJars, parent);
            System.out.println("classLoader:"+classLoader);   
        }catch(Exception e)
        {
          e.printStackTrace();
        }    
        return classLoader;
    }
  
  
    /**
     * Reports whether jmx_connector.close completed. It returns false on any exception, including
     * when no connector was ever assigned.
     */
    public boolean closeConnection() {

      try {
          jmx_connector.close();
      }catch(Exception e)
      {
        return false;
      }
      return true;
    }

  
      /**
       * Connection inputs copied from the HandlerInput. They are instance fields, so values from
       * an earlier call on the same instance remain until overwritten.
       */
      private String userName = "";
      private String password;
      private String host = "";
      private String port = "";    
      /**
       * Set by initConnection and read by executeHandler and closeConnection; they hold the state
       * of one call at a time.
       */
      protected JMXConnector jmx_connector = null;
      protected MBeanServerConnection mbeanserver_connection = null;
      /**
       * Opens the JMX connection and stores the connector and MBean connection in the shared
       * fields. It returns true only when an MBean connection was obtained and lets parse and I/O
       * exceptions reach the caller.
       */
      public boolean initConnection(String hostname, String portString, String username, String password)   
      throws IOException, MalformedURLException {
      
      
        //JMX URL format: service:jmx:t3://hostname:port/jndi/weblogic.management.mbeanservers.runtime
        
        //Set up the parameter for the creation of new JMXServiceURL
        String protocol = "t3";
        // A port string of "7001" becomes 7001; a non-numeric string throws NumberFormatException
        // before any network activity.
        Integer portInteger = Integer.valueOf(portString);
        int port = portInteger;
        String jndiroot = "/jndi/";
        String mserver = "weblogic.management.mbeanservers.runtime";
        JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
    
        //Setup environment for remote connection
        Hashtable<String,String>  env = new Hashtable<String, String>();
        // Hashtable rejects null values, so a null username or password throws
        // NullPointerException here.
        env.put(Context.SECURITY_PRINCIPAL, username);
        env.put(Context.SECURITY_CREDENTIALS, password);
        // JMXConnectorFactory finds the t3 client provider by looking in this package, with the
        // protocol name appended, through the context class loader that executeHandler set.
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                "weblogic.management.remote");
    
        // Throws IOException when the server cannot be reached or rejects the credentials; the
        // caller treats that as a failed connection.
        jmx_connector = JMXConnectorFactory.connect(serviceURL, env);
    
        //Get an MBeanServerConnection to look at the underlying MBeans
        mbeanserver_connection = jmx_connector.getMBeanServerConnection();
        System.out.println("connection obtained successfully..."+mbeanserver_connection);
        if (mbeanserver_connection != null)
        return true;
        return false;
      }    
  
      /**
       * Turns a message code into a HandlerError that pairs the code and the first cause line with
       * the first action line. If the lookup fails or either array is empty, only a warning is
       * logged and no error is added.
       */
      private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
      {
        try {

            logger.info("errID ====>>>>:"+errID);
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

            HandlerError err = new HandlerError();
            err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
            err.setErrorCode(errID);
            logger.info("Error:" + msg.getMesgText());
            logger.info("Cause:" + msg.getMesgCause()[0]);
            logger.info("Action:" + msg.getMesgAction()[0]);
            output.addError(err);
        }
        catch (Exception e)
        {
          logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        }
      }
  
      /**
       * Sets the output's header text from the message code. If the lookup fails, defaultMsg is
       * used, so the output always gets some message.
       */
      private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
      {
        try {
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            output.setMessage(msg.getMesgText());
        }
        catch (Exception e)
        {
          logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
          output.setMessage(defaultMsg);
        }
      }    
      
    public static String getRegisterMBeanName()
    {
        return REGISTER_MBEAN_NAME;
    }

    /**
     * Return the OPMN ObjectName of an instance Managed Bean
     * @param instanceName The name of an instance
     * @return A String representation of the OPMN ObjectName for the Managed Bean
     */
    public static String getOpmnMBeanName(String instanceName)
    {
        //Format: oracle.as.management.mbeans.opmn:type=opmn,name=<instance-name>

        StringBuilder sb = new StringBuilder();
        // For "inst1" this gives oracle.as.management.mbeans.opmn:type=opmn,name=inst1. The name
        // is appended without quoting.
        sb.append(OPMN_MBEAN_NAME_PREFIX);
        sb.append(instanceName);

        return sb.toString();
    }

    /**
     * Return the System Component ObjectName of an instance Managed Bean
     * @param instanceName The name of an instance
     * @return A String representation of the System Component ObjectName for the Managed Bean
     */
    public static String getEMInstanceMBeanName(String instanceName)
    {
        String emTargetType = "oracle_ias";

        //Format: oracle.as.management.mbeans.register:type=SystemComponent,name=/<inst-name>,instance=<inst-name>,EMTargetType=oracle_ias
        StringBuilder sb = new StringBuilder();
        sb.append(EM_MBEAN_NAME_PREFIX);
        // The name key gets a leading slash ("/inst1") while the instance key holds the bare name,
        // and the target type is fixed to oracle_ias.
        appendCanonicalPath(sb, instanceName, null);
        sb.append(EM_MBEAN_NAME_PREFIX2);
        sb.append(instanceName);
        sb.append(EM_MBEAN_NAME_PREFIX5);
        sb.append(emTargetType);

        //Generated MBean ObjectName Format:
        //oracle.as.management.mbeans.register:type=SystemComponent,name=/<inst-name>,instance=<inst-name>,EMTargetType=oracle_ias
        return sb.toString();
    }

    /**
     * Return the System Component ObjectName of a Component
     * @param instanceName The name of an instance
     * @param componentName The name of a component
     * @return A String representation of the System Component ObjectName for the Managed Bean
     */
    public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
    {
        //Format: oracle.as.management.mbeans.register:type=SystemComponent,name=/<inst-name>/<component-name>,
        //        instance=<inst-name>,component=<component-name>,EMTargetType=<em-target-type>
        StringBuilder sb = new StringBuilder();
        sb.append(EM_MBEAN_NAME_PREFIX);
        appendCanonicalPath(sb, instanceName, componentName);
        sb.append(EM_MBEAN_NAME_PREFIX2);
        sb.append(instanceName);

        // A null componentName or emTargetType drops that key. ("inst1", null, null) yields
        // ...type=SystemComponent,name=/inst1,instance=inst1.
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

        //Generated MBean ObjectName Format:
        //oracle.as.management.mbeans.register:type=SystemComponent,name=/<inst-name>/<component-name>,
        //instance=<inst-name>,component=<component-name>,EMTargetType=<em-target-type>
        return sb.toString();
    }


    /**
     * Return the Proxy (em.bean) ObjectName of a Component
     * @param instanceName The name of an instance
     * @param componentName The name of a component
     * @return A String representation of the Proxy (em.bean) ObjectName Managed Bean
     */
    public static String getProxyMBeanName(String instanceName, String componentName)
    {
        //Format: oracle.as.management.mbeans.register:type=component,name=<component-name>,instance=<instance-name>
        StringBuilder sb = new StringBuilder();
        // Neither argument is checked; StringBuilder appends a null as the text "null".
        sb.append(PROXY_MBEAN_NAME_PREFIX);
        sb.append(componentName);
        sb.append(PROXY_MBEAN_NAME_PREFIX2);
        sb.append(instanceName);

        return sb.toString();
    }

    /**
     * Append a canonical path to the provided <code>StringBuilder</code> object.
     * This method will append <code>/instanceName/componentName</code> or
     * <code>/instanceName</code> to the provided <code>StringBuilder</code> object.
     * @param componentName If specified then the path will be
     *                      <code>/instanceName/componentName</code>.
     *                      Otherwise the path is <code>/instanceName</code>.
     * @param sb A <code>StringBuilder</code> object
     * @param instanceName The name of an instance
     */
    static void appendCanonicalPath(StringBuilder sb, String instanceName,
                                             String componentName)
    {
        // The slash is always written, so a null instanceName yields just "/", and componentName
        // is then ignored.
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
   * Progress listeners are ignored; the handler reports only through the HandlerOutput it returns.
   */
  public void addListener(HandlerProgressListener listener) {
  }

  public void removeListener(HandlerProgressListener listener) {
  }
}
