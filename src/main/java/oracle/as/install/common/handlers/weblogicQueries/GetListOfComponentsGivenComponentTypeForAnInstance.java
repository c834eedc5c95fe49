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
import javax.management.openmbean.CompositeData;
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
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.as.management.mbeans.opmn.ProcessState;
import oracle.as.management.mbeans.opmn.ProcessStatus;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Connects to the WebLogic runtime MBean server over t3 and finds the requested registered
 * instance. It returns the OPMN processes whose process type equals the requested component type,
 * as the map "components".
 */
public class GetListOfComponentsGivenComponentTypeForAnInstance implements BaseHandler {

    
    private Logger logger = null;
    
    private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

    private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
    private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
    private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
    private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
    private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
    private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
    private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
    
    private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
    private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
        
    
    private static final String REGISTERED_COMPONENT_INSTANCE_NAMES = "RegisteredInstanceNames";
    private static final String INVOKE_GET_STATUS_METHOD = "getStatus";
    
    public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";
    
    
    
    

    @Override
    public String getDescription() {
        String description = "This checks if the Weblogic Server is up or not ";
        return description;
    }

    @Override
    public HandlerOutput executeHandler(HandlerInput in,
                                        HandlerOutputFactory f) throws HandlerException {
        // Created before the try so that the catch block can still fill in and return it.
        ComputationHandlerOutput c = HandlerOutputFactory.getOutputForComputationHandler();
        
        // Must run before any setHandlerOutputError or setHandlerOutputHeader call, or the INST
        // codes cannot be resolved and only default texts appear.
        MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                                               getClass().getClassLoader());
        HashMap<String,String> components = new HashMap<String,String>();
        
        try{

            try{
                 // Captured before any swap so that every exit path can restore the caller's
                 // context class loader. loadWeblogicJars also uses the loader current at that
                 // moment as its parent.
                 parent = Thread.currentThread().getContextClassLoader();
                }catch(Exception e){
                e.printStackTrace();
            }
            boolean isHandlerPassed = true;
            logger = in.getLogger();
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD",getClass().getClassLoader()), new String[] { "executeHandler" }));
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "host" }));
            GenericDataItem hostProperty = (GenericDataItem)in.get("host");
             if (hostProperty != null) {
                 host = hostProperty.getValue();
                 if (!hostProperty.isSecure()) {  
                    logger.log(ODLLevel.TRACE, "Host name: " + host);
                }
             }

            // Every validation failure sets status 3, logs the exit and returns without opening a
            // connection.
            if(host== null || host.length() == 0 ){
                this.setHandlerOutputError(c, "INST-07243", null, null, null);
                setHandlerOutputHeader(c,"INST-07241", null, null, null,
                                         "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                return c;
            }
             
             
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "port" }));
           GenericDataItem portProperty = (GenericDataItem)in.get("port");
           if (portProperty != null) {
               port = portProperty.getValue();
                if (!portProperty.isSecure()) {  
                    logger.log(ODLLevel.TRACE, "Port number: " + port);
                }
           }
           
           if(port == null || port.length() == 0){
              this.setHandlerOutputError(c, "INST-07244", null, null, null);
              setHandlerOutputHeader(c,"INST-07241", null, null, null,
                                         "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
              c.setStatus(3);
              logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
              return c;
           }
           
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "userName" }));
            GenericDataItem userNameProperty = (GenericDataItem)in.get("userName");
            if (userNameProperty != null) {
                userName = userNameProperty.getValue();
                if (!userNameProperty.isSecure()) {  
                    logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
                }
            }
          if((userName == null) || (userName.length() == 0)){
                this.setHandlerOutputError(c, "INST-07245", null, null, null);
                setHandlerOutputHeader(c,"INST-07241", null, null, null,
                                         "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                return c;
          }
             
             
             logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "password" }));
             GenericDataItem passWordProperty = (GenericDataItem)in.get("password");
             // Unlike the other inputs, an absent or empty password does not stop the handler.
             // Whatever was read goes to initConnection unchanged, and the trace line never logs
             // the value.
             if (passWordProperty != null) {
                 password = passWordProperty.getValue();
                 if (!passWordProperty.isSecure()) {  
                    logger.log(ODLLevel.TRACE, "Admin User Password obtained");
                 }
             }
        
        
                 // Message arguments for INST-07255, which fills the text, cause and action with
                 // "Instance".
                 String[] instanceArguments = {"Instance"};  
                 String[][] instanceParams = new String[1][1];
                 instanceParams[0] = new String[]{"Instance"};
             
                 String instanceName = null;
                 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "instanceName" }));
                 GenericDataItem instanceNameProperty = (GenericDataItem)in.get("instanceName");
                 if (instanceNameProperty != null) {
                     instanceName = instanceNameProperty.getValue();
                     if (!instanceNameProperty.isSecure()) {  
                        logger.log(ODLLevel.TRACE, "instanceName: " + instanceName);
                     }
                 }
             
                 if(instanceName == null || instanceName.length() == 0){
                     this.setHandlerOutputError(c, "INST-07255", instanceArguments, instanceParams, instanceParams);
                     this.setHandlerOutputHeader(c, "INST-07255", instanceArguments, instanceParams, instanceParams, "Error in validating instance name");
                     c.setStatus(3);
                     logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                     return c;
                 }
                 
                 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "weblogicHome" }));
                 String weblogicHome = null;
                 GenericDataItem weblogicHomeProperty = (GenericDataItem)in.get("weblogicHome");
                 if (weblogicHomeProperty != null) {
                     weblogicHome = weblogicHomeProperty.getValue();
                     if (!weblogicHomeProperty.isSecure()) {  
                        logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
                     }
                 }
                 
                 String componentType = null;
                 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] { "componentType" }));
                 GenericDataItem componentTypeProperty = (GenericDataItem)in.get("componentType");
                 if (componentTypeProperty != null) {
                     componentType = componentTypeProperty.getValue();
                     if (!componentTypeProperty.isSecure()) {  
                        logger.log(ODLLevel.TRACE, "componentType: " + componentType);
                     }
                 }
                 
                 if(componentType == null || componentType.length() == 0){
                     this.setHandlerOutputError(c, "INST-07257", null, null, null);
                     this.setHandlerOutputHeader(c, "INST-07257", null, null, null, "Error in validating Component name");
                     c.setStatus(3);
                     logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                     return c;
                 }
                 
                 // Arguments are used only for the header of the credentials failure below.
                 String[] arguments = {"Weblogic"};
                 String[][] params = new String[1][1];
                 params[0] = new String[]{"Weblogic"};
                 
                 if(weblogicHome != null && weblogicHome.length() > 0){
                     // Connector providers are looked up through the context class loader, so the
                     // t3 provider in the WebLogic jars is only found while this loader is
                     // installed. Without a home the handler's own loader must supply it.
                     URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
                     try{
                     Thread.currentThread().setContextClassLoader(classLoader);
                     }catch(Exception e){
                    e.printStackTrace();
                }
                 }else{
                     try{
                    Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
                     }catch(Exception e){
                         logger.log(ODLLevel.SEVERE, "Exception while trying to set the Classloader", e);
                }
                 }
                 
            boolean isValidConnection = false;
            try{
            // Any failure here, including a NumberFormatException for a non-numeric port, counts
            // as an invalid connection rather than reaching the outer catch.
            isValidConnection = initConnection(host,port,userName,password);
            }catch(Exception e){
                logger.log(ODLLevel.SEVERE, "Exception", e);
                isValidConnection = false;
            }
            if(isValidConnection == false){
                 this.setHandlerOutputError(c, "INST-07242", null, null, null);
                 isHandlerPassed = false;
                 setHandlerOutputHeader(c,"INST-07242", arguments, params, params,"Error in validating Weblogic Server Credentials");
                 c.setStatus(3);
                 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                 // closeConnection swallows every failure, including when no connector was ever
                 // opened, so it is called without a guard.
                 closeConnection();
                 // The connection is closed before the saved loader is restored.
                 if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
                 return c;
            }
            
            // A malformed name throws here and is reported through the outer catch as INST-07242.
            ObjectName registerBean = new ObjectName(getRegisterMBeanName());
            String[] instanceNames = (String[])(String[]) mbeanserver_connection.getAttribute(registerBean, REGISTERED_COMPONENT_INSTANCE_NAMES);
            // Null entries are skipped. Every entry equal to instanceName is processed, and all of
            // them feed the same map.
            for (String obtainedInstName : instanceNames) {
                if(obtainedInstName != null && obtainedInstName.equals(instanceName)){
                    System.out.println(obtainedInstName);
                    ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(obtainedInstName));
                    // CanonicalPath is the argument for the OPMN status call below. OracleInstance
                    // is only printed.
                    String instCanonicalPath = (String)mbeanserver_connection.getAttribute(instancemBean, "CanonicalPath");
                    System.out.println("instCanonicalPath:"+instCanonicalPath);
                    String oracleInstance = (String)mbeanserver_connection.getAttribute(instancemBean, "OracleInstance");
                    System.out.println("oracleInstance:"+oracleInstance);
                    
                    ObjectName opmnBean = new ObjectName(getOpmnMBeanName(obtainedInstName));
                    Object[] methodParams = new Object[] { instCanonicalPath };
                    String[] signature = new String[] { new String("java.lang.String") };
                    // The signature must name exactly one java.lang.String to match the instance
                    // canonical path passed in methodParams. Every returned entry is converted
                    // before any is read.
                    CompositeData[] processCompositeDatas = (CompositeData[])(CompositeData[])this.mbeanserver_connection.invoke(opmnBean, INVOKE_GET_STATUS_METHOD, methodParams, signature);
                    ProcessStatus[] processes = new ProcessStatus[processCompositeDatas.length];
                    for (int i = 0; i < processCompositeDatas.length; ++i) {
                        processes[i] = ProcessStatus.from(processCompositeDatas[i]);
                    }
                    
                    for (ProcessStatus proc : processes) {
                        ProcessState state = proc.getState();
                        String status = state.toString();
                        String compName = "";
                        String processType = "";
                        String processSet = "";
                        String procCanonicalPath = proc.getCanonicalPath();
                        if(procCanonicalPath != null){
                            // canonical path has the form component/processType/processSet
                            String[] attrbs = procCanonicalPath.split("/");
                            compName = attrbs[0];
                            processType = attrbs[1];
                            processSet =attrbs[2];
                        }
                        if(componentType.equals(processType)){
                            // Keyed by component name, so a later process of the same component
                            // replaces the earlier entry. Example: comp1, host h1, set ps1 gives
                            // "comp1:<state>:h1:ps1", where the state is the ProcessState's
                            // toString.
                            components.put(compName, compName+":"+status+":"+proc.getHostName()+":"+  processSet);
                        }
                        System.out.println("\n---------------------------------------------------");
                        System.out.println("\tcompName: " + compName);
                        System.out.println("\tprocessType: " + processType);
                        System.out.println("\tstatus:"+ status);
                        System.out.println("\tHost:"+ proc.getHostName());
                        System.out.println("---------------------------------------------------\n");
                        
                       
                    }
                    
                    
                }
            }
            System.out.println("components:"+components);
            c.setStatus(0);
            // Status 0 is set even when no registered name matched or no process had the wanted
            // type. In that case the computed value is an empty map.
            c.addSingleComputedValue("components", components);
            this.closeConnection();
            try{
            if(parent != null){
                Thread.currentThread().setContextClassLoader(parent);
            }
            }catch(Exception e){
                e.printStackTrace();
            }
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
            return c;
        }catch(Exception e){
         if (logger != null) {
                logger.log(ODLLevel.SEVERE, "Exception", e);
         } else {  
             logger = Logger.getLogger("Exception");                 
             logger.addHandler(new ConsoleHandler());  
             logger.setUseParentHandlers(false);
             
             if (in == null) {  
                logger.info("HandlerInput is null");                   
             }                 
             logger.log(ODLLevel.SEVERE, "Exception", e);
         }
         this.closeConnection();
         try{
           if(parent != null){
            Thread.currentThread().setContextClassLoader(parent);
           }
         }catch(Exception ex){
             ex.printStackTrace();
         }
         setHandlerOutputError(c, "INST-07242", null, null, null);
         setHandlerOutputHeader(c,"INST-07242", null, null, null,
                                     "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
         c.setStatus(3);
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
         return c;
        }
    }
    
    /**
     * Builds a loader over six jars in <home>/server/lib, parented on the current context class
     * loader. For home /wls on a Unix separator the first entry is /wls/server/lib/weblogic.jar.
     * Returns null if any step throws.
     */
    public URLClassLoader loadWeblogicJars(String weblogicHome){
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        URLClassLoader classLoader = null;
        try{
            
            String baseDirectory = weblogicHome + File.separator + "server" + File.separator + "lib";
            URL m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
            
            URL weblogicJar = HandlerPathResolver.resolve( m_baseURL, "weblogic.jar");
            URL wlclientJar = HandlerPathResolver.resolve( m_baseURL, "wlclient.jar");
            URL wlconnectorJar = HandlerPathResolver.resolve( m_baseURL, "wlconnector.jar");
            URL wljmsclientJar = HandlerPathResolver.resolve( m_baseURL, "wljmsclient.jar");
            URL wlsapiJar = HandlerPathResolver.resolve( m_baseURL, "wls-api.jar");
            URL wljmxclientJar = HandlerPathResolver.resolve( m_baseURL, "wljmxclient.jar");
            
            System.out.println("weblogicJar: "+weblogicJar);
            System.out.println("wlclientJar: "+wlclientJar);
            System.out.println("wlconnectorJar: "+wlconnectorJar);
            System.out.println("wljmsclientJar: "+wljmsclientJar);
            System.out.println("wlsapiJar: "+wlsapiJar);
            System.out.println("wljmxclientJar: "+wljmxclientJar);
  
            URL[] weblogicJars = {weblogicJar, wlclientJar, wlconnectorJar,wljmsclientJar,wlsapiJar,wljmxclientJar};
            classLoader = new URLClassLoader(weblogicJars, parent);
            System.out.println("classLoader:"+classLoader);
            
        }catch(Exception e){
            e.printStackTrace();
        }
        return classLoader;
        
    }
    
    public boolean closeConnection(){
        try{
            jmx_connector.close();
            return true;
        }catch(Exception e){
            return false;
        }
    }
    
    ClassLoader parent = null;
    private String userName = "";
    private String password ;
    private String host = "";
    private String port = "";
    protected JMXConnector jmx_connector = null;
    protected MBeanServerConnection mbeanserver_connection = null;
    
    public boolean initConnection(String hostname, String portString, String username,
                                  String password) throws IOException, MalformedURLException {
        String protocol = "t3";
        // A non-numeric or empty port throws NumberFormatException before any connection is tried.
        Integer portInteger = Integer.valueOf(portString);
        int port = portInteger.intValue();
        String jndiroot = "/jndi/";
        String mserver = "weblogic.management.mbeanservers.runtime";
        JMXServiceURL serviceURL =
            new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
        Hashtable h = new Hashtable();
        h.put(Context.SECURITY_PRINCIPAL, username);
        h.put(Context.SECURITY_CREDENTIALS, password);
        // Points JMXConnectorFactory at the package holding the t3 provider, which is resolved
        // through the context class loader.
        h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
              "weblogic.management.remote");
          jmx_connector = JMXConnectorFactory.connect(serviceURL, h);
          mbeanserver_connection = jmx_connector.getMBeanServerConnection();
          System.out.println("connection obtained successfully..."+mbeanserver_connection);
          // connect throws on failure, so false is returned only when a connector gives no
          // MBeanServerConnection.
          if (mbeanserver_connection != null) {
              return true;
          }
          return false;
      }
    
    public static void main(String args[]) throws Exception {
       String hostname = "wls-admin.example";
        String portString = "7001";
        String username = "weblogic";
        String password = "<password>";
        
        GetListOfComponentsGivenComponentTypeForAnInstance conn = new GetListOfComponentsGivenComponentTypeForAnInstance();
        URLClassLoader classLoader = conn.loadWeblogicJars("Y:\\bea\\wlserver_10.0");
        try{
        Thread.currentThread().setContextClassLoader(classLoader);
        }catch(Exception e){
            e.printStackTrace();
        }
        System.out.println("Trying to connect to the weblogic server...");
        conn.initConnection(hostname, portString, username, password);
        conn.closeConnection();
      
    }
    
    /**
     * Only the first cause and first action of the message are used. If loading the message fails,
     * a warning is logged and no error is added to the output.
     */
    private void setHandlerOutputError(HandlerOutput c, String errID, String[] txtParams,
                                         String[][] causeParams, String[][] actionParams) {
            try {
                logger.info("errID ====>>>>:" + errID);
                Message msg =
                    MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
                HandlerError err = new HandlerError();
                err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                          msg.getMesgAction()[0]);
                err.setErrorCode(errID);
                logger.info("Error:" + msg.getMesgText());
                logger.info("Cause:" + msg.getMesgCause()[0]);
                logger.info("Action:" + msg.getMesgAction()[0]);
                c.addError(err);
            } catch (Exception e) {
                logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            }
        }

        /**
         * Falls back to defaultMsg when the message cannot be loaded, so the output always gets
         * some header text.
         */
        private void setHandlerOutputHeader(HandlerOutput c, String errID,
                                            String[] txtParams, String[][] causeParams,
                                            String[][] actionParams, String defaultMsg) {
            try {
                Message msg =MessageUtil.getMessage(errID, txtParams, causeParams,
                                                       actionParams);
                c.setMessage(msg.getMesgText());
            } catch (Exception e) {
                logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
                c.setMessage(defaultMsg);
            }
        }
    
    public static String getRegisterMBeanName() {
        return REGISTER_MBEAN_NAME;
    }

    /**
     * For inst1 this gives oracle.as.management.mbeans.opmn:type=opmn,name=inst1.
     */
    public static String getOpmnMBeanName(String instanceName) {
        StringBuilder sb = new StringBuilder();
        sb.append(OPMN_MBEAN_NAME_PREFIX);
        sb.append(instanceName);
        return sb.toString();
    }

    /**
     * For instance inst1 this gives
     * oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias.
     */
    public static String getEMInstanceMBeanName(String instanceName) {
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
     * Component and target type are appended only when non-null. Example: inst1, comp1 and null
     * give ...type=SystemComponent,name=/inst1/comp1,instance=inst1,component=comp1.
     */
    public static String getEMComponentMBeanName(String instanceName, String componentName,
                                                 String emTargetType) {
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
     * For inst1 and comp1 this gives
     * oracle.as.management.mbeans.register:type=component,name=comp1,instance=inst1.
     */
    public static String getProxyMBeanName(String instanceName, String componentName) {
        StringBuilder sb = new StringBuilder();
        sb.append(PROXY_MBEAN_NAME_PREFIX);
        sb.append(componentName);
        sb.append(PROXY_MBEAN_NAME_PREFIX2);
        sb.append(instanceName);
        return sb.toString();
    }

    /**
     * Always writes a leading '/', so a null instance yields just "/". The component is ignored
     * when the instance is null.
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
    
    public void addListener(HandlerProgressListener l) {
      
    }
    
    public void removeListener(HandlerProgressListener l) {
      
    }
}
