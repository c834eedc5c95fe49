/*
 * Queries a WebLogic Administration Server over JMX for the processes of one named instance and
 * returns them grouped by process type. executeHandler reads host, port, userName, password,
 * instanceName and an optional weblogicHome from the HandlerInput. It may swap the thread context
 * class loader for one built from the WebLogic server/lib jars, then connects through
 * initConnection. It reads the register MBean's RegisteredInstanceNames, the matching instance
 * MBean's CanonicalPath and the OPMN MBean's getStatus result, using the static builders for those
 * ObjectName strings. Connection, credentials and the saved class loader are instance fields, so
 * values from one call remain on the object for the next.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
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

public class GetListOfAllComponentsForAnInstance implements BaseHandler {
    private Logger logger               = null;
    private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
    
    private static final   String REGISTER_MBEAN_NAME    = "oracle.as.management.mbeans.register:type=register";
    private static final   String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
    private static final   String EM_MBEAN_NAME_PREFIX  = "oracle.as.management.mbeans.register:type=SystemComponent,name=";
    private static final   String EM_MBEAN_NAME_PREFIX2 = ",instance=";
    private static final   String EM_MBEAN_NAME_PREFIX3 = ",component=";
    private static final   String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
    private static final   String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
    private static final   String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
    private static final   String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
    public static final    String PROPERTY_EM_TARGET_TYPE = "EMTargetType";


    @Override
    public String getDescription() {
        String description = "This checks if the Weblogic Server is up or not ";
        return description;
    }

    /**
     * This methods delivers the output to the installer
     * @param input is the installer input variable
     * @param outputFactory HandlerOutputFactory
     * @return HandlerOutput
     */
    public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException {
        // Every exit path fills this same output object. The resource bundle loaded just below
        // must be registered before setHandlerOutputError and setHandlerOutputHeader call
        // MessageUtil.getMessage, because those look up the INST-* ids in it.
        ComputationHandlerOutput output = HandlerOutputFactory.getOutputForComputationHandler();
        /**
         * Initialize the data for resource bundle
         */
        MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",this.getClass().getClassLoader());
        // components maps a process type to "compName:status:host:processSet" entries;
        // simpleComponents maps the same type to bare component names. Both are filled only inside
        // the instance-match loop further down.
        HashMap<String,Vector<String>> components = new HashMap<String,Vector<String>>();
        HashMap<String,Vector<String>> simpleComponents = new HashMap<String,Vector<String>>();
        
        try {
            try {
                // Saves the caller's context class loader in the parent field so it can be put
                // back on every exit after the loader swap below.
                parent = Thread.currentThread().getContextClassLoader();
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isHandlerPassed = true;
            logger = input.getLogger();
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-ENTER-METHOD",this.getClass().getClassLoader()),new String[] {"executeHandler"}));
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "host" }));
            GenericDataItem hostProperty = input.get("host");
            // If the item is absent, host keeps whatever the field already held: "" on a fresh
            // instance, so the check below fails, but on a reused instance it is the previous
            // call's host. Items flagged secure are never written to the trace log.
            if (hostProperty != null) {
                host = hostProperty.getValue();
                if (!hostProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE, "Host name: " + host);
                }
            }
            // This early return, and the ones for port, userName and instanceName, happens before
            // any class loader change or connection, so nothing needs closing or restoring. Each
            // return uses its own error id, with INST-07241 as the header for the connection
            // inputs, and status 3 as on every failure path here.
            if (host == null || host.length() == 0) {
                setHandlerOutputError(output,"INST-07243",null,null,null);
                setHandlerOutputHeader(output,"INST-07241",null,null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
                return output;
            }
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "port" }));
            GenericDataItem portProperty = input.get("port");
            if (portProperty != null) {
                port = portProperty.getValue();
                if (!portProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE, "Port number: " + port);
                }
            }
            if (port == null || port.length() == 0) {
                setHandlerOutputError(output,"INST-07244",null,null,null);
                setHandlerOutputHeader(output,"INST-07241",null,null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
                return output;
            }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "userName" }));
            GenericDataItem userNameProperty = input.get("userName");
            if (userNameProperty != null) {
                userName = userNameProperty.getValue();
                if (!userNameProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
                }
            }
            if (userName == null || userName.length() == 0) {
                setHandlerOutputError(output,"INST-07245",null,null,null);
                setHandlerOutputHeader(output,"INST-07241",null,null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
                return output;
            }
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "password" }));
            GenericDataItem passWordProperty = input.get("password");
            // Password gets no emptiness check. If no item is supplied, the field keeps its prior
            // value, which is null on a fresh instance, and Hashtable.put in initConnection then
            // throws NullPointerException; the catch around initConnection turns that into a
            // failed connection.
            if (passWordProperty != null) {
                password = passWordProperty.getValue();
                if (!passWordProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE, "Admin User Password: ********");
                }
            }
            // "Instance" is substituted into the text, cause and action of message INST-07255 when
            // instanceName is missing.
            String[] arguments1 = new String[]{"Instance"};
            String[][] params1 = new String[1][1];
            params1[0] = new String[]{"Instance"};
            
            String instanceName = null;
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "instanceName" }));
            GenericDataItem instanceNameProperty = input.get("instanceName");
            if (instanceNameProperty != null) {
                instanceName = instanceNameProperty.getValue();
                if (!instanceNameProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE,"instanceName: " + instanceName);
                }
            }
            
            if (instanceName==null || instanceName.length()==0 ){
                // Invalid instance name
                setHandlerOutputError(output,"INST-07255",arguments1,params1,params1);
                setHandlerOutputHeader(output,"INST-07255",arguments1,params1,params1,"Error in validating instance name");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
                return output;
            }        

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "weblogicHome" }));
            String weblogicHome = null;
            GenericDataItem weblogicHomeProperty = input.get("weblogicHome");
            if (weblogicHomeProperty != null) {
                weblogicHome = weblogicHomeProperty.getValue();
                if (!weblogicHomeProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE,"weblogicHome: " + weblogicHome);
                }
            }
            
            String[] arguments = new String[]{"Weblogic"};
            String[][] params = new String[1][1];
            params[0] = new String[]{"Weblogic"};
            URLClassLoader classLoader = null;
            // With weblogicHome set, the WebLogic client jars become visible through the context
            // class loader. JMXConnectorFactory searches that loader for the t3 provider named by
            // jmx.remote.protocol.provider.pkgs. Without weblogicHome, this handler's own loader
            // must already reach those classes.
            if (weblogicHome!=null && weblogicHome.length()>0){
                classLoader = loadWeblogicJars(weblogicHome);
                try {
                    Thread.currentThread().setContextClassLoader(classLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }else{
                try {            
                    Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader()); 
                } catch (Exception e) {
                    logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);
                }
            }

            boolean isValidConnection = false;
            // Any exception from initConnection counts as a failed connection: a non-numeric port
            // (NumberFormatException), an unreachable host or bad credentials.
            try {
                isValidConnection = initConnection(host, port, userName, password);
            } catch (Exception e) {
                logger.log(ODLLevel.SEVERE, "Exception", e);
                isValidConnection = false;
            }
            
            if (!isValidConnection) {
                setHandlerOutputError(output,"INST-07242",null,null,null);
                isHandlerPassed = false;
                setHandlerOutputHeader(output,"INST-07242",arguments,params,params,"Error in validating Weblogic Server Credentials");
                output.setStatus(3);
                // The connector may still be null here; closeConnection swallows that and returns
                // false. The loader is restored because the swap above has already happened.
                closeConnection();
                if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
                return output; 
            } 
            
            ObjectName registerBean = new ObjectName(getRegisterMBeanName());
            // To get the existing Instances we are getting "RegisteredInstanceNames"
            String [] instanceNames = (String[])(String[])mbeanserver_connection.getAttribute(registerBean,"RegisteredInstanceNames");
            for (String obtainedInstName : instanceNames){
                if(obtainedInstName!=null && obtainedInstName.equals(instanceName)){
                    System.out.println(obtainedInstName);
                    // For "inst1" this builds
                    // "oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias",
                    // whose CanonicalPath attribute selects the processes for getStatus.
                    ObjectName instancemBean = new ObjectName(getEMInstanceMBeanName(obtainedInstName));
                    String instCanonicalPath = (String)mbeanserver_connection.getAttribute(instancemBean,"CanonicalPath");
                    System.out.println("instCanonicalPath:"+instCanonicalPath);
                    // OracleInstance is only printed; nothing later uses it.
                    String oracleInstance = (String)mbeanserver_connection.getAttribute(instancemBean,"OracleInstance");
                    System.out.println("oracleInstance:"+oracleInstance);
                    // For "inst1" the OPMN MBean name is
                    // "oracle.as.management.mbeans.opmn:type=opmn,name=inst1".
                    ObjectName opmnBean = new ObjectName(getOpmnMBeanName(obtainedInstName));
                    Object[] methodParams = new Object[] { instCanonicalPath };
                    // The signature array must list the parameter's Java type name so the server
                    // can pick the one-String getStatus operation.
                    String[] signature = new String[] {new String("java.lang.String")};
                    CompositeData[] processCompositeDatas = (CompositeData[])(CompositeData[])mbeanserver_connection.invoke(opmnBean,"getStatus",methodParams,signature);
                    // Each CompositeData returned by the remote call is converted back into a
                    // ProcessStatus so state, host name and canonical path can be read as typed
                    // values.
                    ProcessStatus[] processes = new ProcessStatus[processCompositeDatas.length];
                    for (int i = 0; i < processCompositeDatas.length; i++) {
                        processes[i] = ProcessStatus.from(processCompositeDatas[i]);
                    }

                    for (ProcessStatus proc : processes) {
                        ProcessState state = proc.getState();
                        String status = state.toString();
                        String compName="";
                        String processType="";
                        String processSet="";
                        // A null canonical path leaves compName, processType and processSet as "",
                        // so such processes are grouped under the "" key.
                        String procCanonicalPath = proc.getCanonicalPath();
                        // Ex:- canonicalPath: WebCache01/WebCache/WebCache_1
                        if (procCanonicalPath != null){
                            // For "WebCache01/WebCache/WebCache_1" the split gives compName
                            // "WebCache01", processType "WebCache" and processSet "WebCache_1".
                            String[] attrbs = procCanonicalPath.split("/");                
                            compName = attrbs[0];
                            processType = attrbs[1];
                            processSet = attrbs[2];
                        }
                        // Creates the vector on the first process of a type and appends
                        // afterwards. With the example path on host "h1", components gets
                        // "WebCache" -> ["WebCache01:<state text>:h1:WebCache_1"].
                        if(components.get(processType)==null){
                            Vector<String> v = new Vector<String>(2);
                            v.add(compName+":"+status+":"+proc.getHostName()+":"+processSet);
                            components.put(processType,v);
                        }else{
                            Vector<String> v = components.get(processType);
                            v.add(compName+":"+status+":"+proc.getHostName()+":"+processSet);
                            components.put(processType,v);
                        }
                        
                        // Names are appended once per process without de-duplication, so a
                        // component with several processes of one type appears several times in
                        // its list.
                        if(simpleComponents.get(processType)==null){
                            Vector<String> v = new Vector<String>(2);
                            v.add(compName);
                            simpleComponents.put(processType,v);
                        }else{
                            Vector<String> v = simpleComponents.get(processType);
                            v.add(compName);
                            simpleComponents.put(processType,v);
                        }
                        
                        System.out.println("\n---------------------------------------------------");
                        System.out.println("\tcompName: " + compName);
                        System.out.println("\tprocessType: " + processType);
                        System.out.println("\tstatus:" + status);
                        System.out.println("\tHost:" + proc.getHostName());
                        System.out.println("---------------------------------------------------\n");
                    }                    
                }                
            }
            System.out.println("components:"+components);
            System.out.println("simpleComponents:"+simpleComponents);            

            // Status 0 marks success. Both maps go back as single computed values under the keys
            // "components" and "simpleComponents".
            output.setStatus(0);
            output.addSingleComputedValue("components",components );
            output.addSingleComputedValue("simpleComponents",simpleComponents );
            
            // Closes the JMX connection before the loader restore, matching the order on the
            // failure paths.
            closeConnection();

            try {
                if (parent != null) {
                    Thread.currentThread().setContextClassLoader(parent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
            return output;
        } catch (Exception e) {
            // logger is still null when the failure happened before input.getLogger() returned,
            // for example with a null input, so a console logger is created to record the
            // exception.
            if (logger != null) {
                logger.log(ODLLevel.SEVERE, "Exception", e);
            } else {
                logger = Logger.getLogger("Exception");
                logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (input == null)
                    logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE, "Exception", e);
            }

            // Closes the connection and restores the saved loader here too, because the exception
            // may have come after the swap and connect.
            closeConnection();

            try {
                if (parent != null) {
                    Thread.currentThread().setContextClassLoader(parent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
            setHandlerOutputError(output,"INST-07242",null,null,null);
            setHandlerOutputHeader(output,"INST-07242",null,null,null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[] {"executeHandler"}));
            return output;
        }
    }

    
    /**
     * Set at the start of executeHandler and read on its exit paths. It shares state across calls
     * on the same instance.
     */
    ClassLoader parent = null;

    /**
     * Builds a loader over weblogic.jar, wlclient.jar, wlconnector.jar, wljmsclient.jar,
     * wls-api.jar and wljmxclient.jar under <weblogicHome>/server/lib. For weblogicHome "/opt/wls"
     * on a Unix host the base directory is "/opt/wls/server/lib". Any exception is printed and
     * null is returned, which executeHandler then installs as the context class loader.
     */
    public URLClassLoader loadWeblogicJars(String weblogicHome){

        // This local parent shadows the field and is the context loader current when the method
        // runs, so the new loader delegates to the caller's classes first.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        URLClassLoader classLoader = null;
        try {
            String baseDirectory = weblogicHome + File.separator + "server" + File.separator + "lib" ;
            java.net.URL m_baseURL = oracle.as.install.engine.modules.handler.util.HandlerPathResolver.file2url(new File(baseDirectory));
            URL weblogicJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "weblogic.jar");
            URL wlclientJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "wlclient.jar");
            URL wlconnectorJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "wlconnector.jar");
            URL wljmsclientJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "wljmsclient.jar");
            URL wlsapiJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "wls-api.jar");
            URL wljmxclientJar =  oracle.as.install.engine.modules.handler.util.HandlerPathResolver.resolve(m_baseURL, "wljmxclient.jar");

            System.out.println("weblogicJar: " + weblogicJar);
            System.out.println("wlclientJar: " + wlclientJar);
            System.out.println("wlconnectorJar: " + wlconnectorJar);
            System.out.println("wljmsclientJar: " + wljmsclientJar);
            System.out.println("wlsapiJar: " + wlsapiJar);
            System.out.println("wljmxclientJar: " + wljmxclientJar);
            
            // URLClassLoader searches these URLs in array order after its parent, so weblogic.jar
            // is consulted before the other client jars.
            URL[] weblogicJars = new URL[] { weblogicJar, wlclientJar, wlconnectorJar, wljmsclientJar, wlsapiJar , wljmxclientJar};

            classLoader = new URLClassLoader(weblogicJars, parent);            
            System.out.println("classLoader:"+classLoader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classLoader;
    }

    /**
     * Returns true when close succeeds. Any exception is swallowed and yields false, including the
     * NullPointerException when no connector was ever created, so cleanup paths can call it
     * unconditionally.
     */
    public boolean closeConnection()
    {
      try
      {
        this.jmx_connector.close();
        return true;
      } catch (Exception e) {
      }
      return false;
    }

    /**
     * Set by executeHandler from the handler input and passed to initConnection. Because they are
     * fields, values left by a previous call stay when an input item is absent.
     */
    private String userName = "";
    private String password;
    private String host = "";
    private String port = "";    

    /**
     * Set by initConnection. executeHandler uses mbeanserver_connection for every MBean query, and
     * closeConnection closes jmx_connector.
     */
    protected JMXConnector jmx_connector = null;
    protected MBeanServerConnection mbeanserver_connection = null;

    public boolean initConnection(String hostname, String portString, String username, String password) throws IOException, MalformedURLException {

        String protocol = "t3";
        Integer portInteger = Integer.valueOf(portString);
        int port = portInteger.intValue();
        String jndiroot = "/jndi/";
        String mserver = "weblogic.management.mbeanservers.runtime";
        JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

        // The JNDI principal and credentials carry the admin user and password. The provider
        // package tells JMXConnectorFactory where to find the t3 protocol client, which is why the
        // WebLogic jars must be reachable through the context class loader.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put("java.naming.security.principal", username);
        env.put("java.naming.security.credentials", password);
        env.put("jmx.remote.protocol.provider.pkgs","weblogic.management.remote");

        // The connector is stored before the MBean connection is requested, so closeConnection can
        // still close it if getMBeanServerConnection throws.
        this.jmx_connector = JMXConnectorFactory.connect(serviceURL, env);
        this.mbeanserver_connection = this.jmx_connector.getMBeanServerConnection();
        System.out.println("connection obtained successfully..." + this.mbeanserver_connection);

        if (this.mbeanserver_connection != null)
            return true;
        return false;
    }  

    /**
     * Looks up errID with its substitution parameters and adds a HandlerError whose message is
     * "errID: first cause" and whose fix is the first action. If the lookup or access fails, the
     * exception is logged as a warning and no error is added to the output.
     */
    private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams) {
        try {
            logger.info("errID ====>>>>:" + errID);
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            HandlerError err = new HandlerError();
            err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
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
     * Sets the output's headline to the message text for errID. When the resource lookup fails it
     * falls back to defaultMsg, so the output always carries some message.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg) {
        try {
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            output.setMessage(msg.getMesgText());
        } catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            output.setMessage(defaultMsg);
        }
    }    
    
    /**
     * Attribute RegisteredInstanceNames on this fixed name lists the registered instances.
     */
    public static String getRegisterMBeanName() {
        return REGISTER_MBEAN_NAME;
    }

    /**
     * Appends the instance name after the fixed OPMN prefix; for "inst1" the result ends in
     * ",name=inst1".
     */
    public static String getOpmnMBeanName(String instanceName) {
        StringBuilder sb = new StringBuilder();
        sb.append(OPMN_MBEAN_NAME_PREFIX);
        sb.append(instanceName);
        return sb.toString();
    }

    /**
     * get name of MBeanName for instance
     * @param instanceName
     * @return
     */
    public static String getEMInstanceMBeanName(String instanceName) {
        return getEMComponentMBeanName(instanceName, null, "oracle_ias");
    }

    /**
     * get name of MBeanName
     * @param instanceName
     * @param componentName either a component name (opmn process component name such as OC4J_OAS, WebCache etc)
     *      or a sub-target type (such as soa, weblogic_domain ...)
     * @return
     */
    public static String getEMComponentMBeanName(String instanceName,
                                                 String componentName,
                                                 String emTargetType) {
        StringBuilder sb = new StringBuilder();
        // same prefix for instance and component MBeans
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
     * get name of proxy MBean
     * @param instanceName
     * @return
     */
    public static String getProxyMBeanName(String instanceName,
                                           String componentName) {    
        StringBuilder sb = new StringBuilder();
        sb.append(PROXY_MBEAN_NAME_PREFIX);
        sb.append(componentName);
        sb.append(PROXY_MBEAN_NAME_PREFIX2);
        sb.append(instanceName);
        return sb.toString();
    }

    /**
     * Always writes the leading '/'; the component is added only when the instance is non-null.
     * That gives "/inst1/WebCache01", "/inst1", or just "/" for a null instance.
     */
    static void appendCanonicalPath( StringBuilder sb,
                                     String instanceName,
                                     String componentName ) {
        // /instanceName/componentName
        sb.append( '/' );

        if ( instanceName != null ) {
            sb.append( instanceName );
            if ( componentName != null ) {
                sb.append( '/' );
                sb.append( componentName );
            }
        }
    }    
      
        
	
	
	/**
	 * Listeners are accepted and discarded, so this handler reports no progress events.
	 */
	@Override
	public void addListener(HandlerProgressListener listener) {
		
	}

	/**
	 * Nothing is registered, so there is nothing to remove.
	 */
	@Override
	public void removeListener(HandlerProgressListener listener) {
		
	}
}
