/*
 * Collects every instance registered with a WebLogic Administration Server, and the components
 * each one runs, for a deinstall handler. executeHandler reads host, port, user name and password
 * from the HandlerInput. It puts a URLClassLoader over wlfullclient.jar on the current thread so
 * the JMX t3 connector can be found, then connects through initConnection. It queries the
 * register, EM instance and OPMN MBeans whose names the static builders produce, and returns two
 * maps as computed values. The connection and the thread's previous context class loader are
 * shared as fields, and both exit paths close the one and restore the other.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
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
 * This handler collects the registered instances and their components
 * from the Weblogic Administration Server.
 */
public class GetDeinstallRelatedInstanceDetails implements BaseHandler
{

    public GetDeinstallRelatedInstanceDetails(){
    }

    /**
     * Taken from the HandlerInput at the start of executeHandler, so it stays null until then; the
     * error helpers below log through it.
     */
    private Logger logger=null;
    /**
     * Bundle that holds the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD templates used
     * for trace logging.
     */
    private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
    private static final String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
    private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
    private static final String EM_MBEAN_NAME_PREFIX ="oracle.as.management.mbeans.register:type=SystemComponent,name=";
    private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
    private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
    private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
    private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
    private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.register:type=component,name=";
    private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
    public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";
    
	public String getDescription ()
	{
		String description = "This checks if the Weblogic Server is up or not " ;
		return description ;
	}

	/**
	 * Returns status 0 with the values "instanceDetails" and "relationDetails" on success. It
	 * returns status 3 with an error entry when host, port or user name is missing, or when any
	 * later step throws. Password is read but never checked for emptiness.
	 */
	public HandlerOutput executeHandler(HandlerInput in,
    					HandlerOutputFactory f) 
                        throws HandlerException 
		{
		// The output is created before the try block so the catch block can still attach an error
		// and a status to it.
		ComputationHandlerOutput c = HandlerOutputFactory.getOutputForComputationHandler();
		MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", getClass().getClassLoader());
		
		// Keyed by registered instance name; each value is a two-element list of host name then
		// Oracle instance.
		HashMap<String, ArrayList> mapOfInstanceDetails = new HashMap<String, ArrayList>();
		// Keyed by registered instance name; each value lists "componentName:componentType"
		// strings, one per OPMN process.
		HashMap<String, ArrayList> mapInstanceToComponents = new HashMap<String, ArrayList>();

		
        try {
			//Remember the current context class loader so it can be restored afterwards
			try {
				// Saved in the field parent so that both the success path and the catch block can
				// put this loader back on the thread.
				parent = Thread.currentThread().getContextClassLoader(); 
			} catch (Exception e) {
				e.printStackTrace();
			}

	 	   boolean isHandlerPassed=true;		
	 	   // If in is null this throws before logger is set, which is why the catch block builds
	 	   // its own console logger.
	 	   logger = in.getLogger();	   
	 	   logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
	 		                "LOG-ENTER-METHOD",this.getClass().getClassLoader()), new String[] { "executeHandler" }));	 	 
	 	 	  
          /* Get the host value for connection */
	 	    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "host" }));
		    GenericDataItem hostProperty = in.get("host");
		    if (hostProperty != null)
		    {
			     host = hostProperty.getValue();
			     // Values marked secure are not written to the trace log.
			     if (!hostProperty.isSecure())
			     {
				     logger.log(ODLLevel.TRACE, "Host name: " + host);
			     }
			      				      
		    }
		    
		    // host starts as "" and keeps its previous value when the item is absent, so a missing
		    // or empty item lands here; the error is INST-07243 under the shared header
		    // INST-07241.
		    if (host == null || host.length() == 0)
		    {		    
				setHandlerOutputError(c,"INST-07243",null,(String[][])null,(String[][])null);
				setHandlerOutputHeader(c,"INST-07241",null,(String[][])null,(String[][])null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
			    c.setStatus(3);
			    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil
				 		.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),
				 		new String[] { "executeHandler" }));	
			    return c;
		    }
		    
		    /* Get the port value for connection */
	 	    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "port" }));
		    GenericDataItem portProperty = in.get("port");
		    if (portProperty != null)
		    {
			     port = portProperty.getValue();
			     if (!portProperty.isSecure())
			     {
				     logger.log(ODLLevel.TRACE, "Port number: " + port);
			     }
			      			      
		    }
		    // Same check for port, reported as INST-07244; a non-numeric port passes here and
		    // fails later in initConnection.
		    if (port == null || port.length() == 0)
		    {		    
				setHandlerOutputError(c,"INST-07244",null,(String[][])null,(String[][])null);
				setHandlerOutputHeader(c,"INST-07241",null,(String[][])null,(String[][])null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
			    c.setStatus(3);
			    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil
				 		.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),
				 		new String[] { "executeHandler" }));	
			    return c;
		    }
		  	    
		    /* Get the user name for connection */
	 	    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "userName" }));
		    GenericDataItem userNameProperty = in.get("userName");
		    if (userNameProperty != null)
		    {
			     userName = userNameProperty.getValue();
			     if (!userNameProperty.isSecure())
			     {
				     logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
			     }
			      			      
		    }
		    // Same check for the user name, reported as INST-07245.
		    if (userName == null || userName.length() == 0)
		    {		    
				setHandlerOutputError(c,"INST-07245",null,(String[][])null,(String[][])null);
				setHandlerOutputHeader(c,"INST-07241",null,(String[][])null,(String[][])null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
			    c.setStatus(3);
			    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil
				 		.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),
				 		new String[] { "executeHandler" }));	
			    return c;
		    }

		    /* Get the user password for connection */
	 	    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "password" }));
		    GenericDataItem passWordProperty = in.get("password");
		    if (passWordProperty != null)
		    {
			     password = passWordProperty.getValue();
		    }

			// The argument is not used when building the loader; the jar location comes from the
			// installer startup property.
			URLClassLoader classLoader = loadWeblogicJars("");
			
			//set the classloader to current thread......
			try {
	                // JMXConnectorFactory looks up the "weblogic.management.remote" provider
	                // through the context class loader, so this must happen before initConnection.
	                Thread.currentThread().setContextClassLoader(classLoader);
	        }catch(Exception e) {
	                e.printStackTrace();
	        }
		 			
	        boolean isValidConnection =false;
            try {
             // A failure here is logged and swallowed; the getAttribute call below then runs
             // against whatever connection the field holds, and anything it throws ends in the
             // outer catch.
             isValidConnection = initConnection(host,port,userName,password);
             } catch(Exception e) {
              logger.log(ODLLevel.SEVERE, "Exception", e);
              isValidConnection =false;
            }
            
			ObjectName registerBean = new ObjectName(REGISTER_MBEAN_NAME);
            // Lists every instance the Administration Server has registered; each name drives one
            // EM instance MBean read and one OPMN getStatus call.
            String[] instanceNames = (String[])mbeanserver_connection.getAttribute(registerBean,"RegisteredInstanceNames");
			
            for (String obtainedInstName : instanceNames) {
                     // Null entries are skipped and get no key in either map.
                     if(obtainedInstName != null)
                     {
                    	System.out.println(obtainedInstName);
                    	ArrayList<String> instanceDetailsArray = new ArrayList<String>();
                    	ArrayList<String> componentArray = new ArrayList<String>();
                    	// For instance "inst1" this is
                    	// "oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias".
                    	ObjectName instancemBean = new ObjectName (getEMInstanceMBeanName(obtainedInstName));
                     	String instCanonicalPath =(String)mbeanserver_connection.getAttribute(instancemBean,"CanonicalPath");
                     	System.out.println("instCanonicalPath:"+instCanonicalPath);
                     	String oracleInstance = (String)mbeanserver_connection.getAttribute(instancemBean,"OracleInstance");
                     	System.out.println("oracleInstance:"+oracleInstance);
                     	String hostName = (String)mbeanserver_connection.getAttribute(instancemBean,"HostName");
                     	System.out.println("HostName:"+hostName);
                     	// Host name goes at index 0 and Oracle instance at index 1; readers of
                     	// "instanceDetails" depend on this order.
                     	instanceDetailsArray.add(0,hostName);
                    	instanceDetailsArray.add(1,oracleInstance);
                    	mapOfInstanceDetails.put(obtainedInstName, instanceDetailsArray);
                    	
                    			  
                     	ObjectName opmnBean = new ObjectName (getOpmnMBeanName(obtainedInstName));
                     	// The signature array must name the parameter type of getStatus exactly,
                     	// or the MBean server cannot match the operation.
                     	Object[] methodParams ={instCanonicalPath};
                     	String[] signature ={ new String("java.lang.String") };
                        CompositeData[] processCompositeDatas = (CompositeData[])mbeanserver_connection.invoke(opmnBean, "getStatus", methodParams, signature);
        	            // Each CompositeData is converted to a ProcessStatus so that state,
        	            // canonical path and host can be read through typed getters.
        	            ProcessStatus[] processes = new ProcessStatus[processCompositeDatas.length];
        	            for (int i = 0; i < processCompositeDatas.length; i++) {
        	                processes[i] = ProcessStatus.from(processCompositeDatas[i]);
        	            }
        	            for(ProcessStatus proc : processes)
                        {
        	            	ProcessState state = proc.getState();	
                
                            String status = state.toString();
                            String compName ="";
                		    String componentType = "";
                		    String processSet = "";                		    
                            String procCanonicalPath = proc.getCanonicalPath();
                            // A null canonical path leaves all three parts empty, giving the entry
                            // ":".
                            if(procCanonicalPath != null)
                            {
                            	// The path must have at least three "/"-separated parts, or the
                            	// index below throws and the whole handler ends in the catch
                            	// block; for "ohs1/OHS/ohs1" the entry becomes "ohs1:OHS".
                            	String[] attrbs = procCanonicalPath.split("/");
                            	compName = attrbs[0];
                            	componentType = attrbs[1];
                            	processSet = attrbs[2];
                            }
                            componentArray.add(compName+":"+componentType);
        	            	System.out.println("\n---------------------------------------------------");
        		            System.out.println("\tcompName: "+compName);
        		            System.out.println("\tprocessType: "+componentType);
        		            System.out.println("\tstatus:"+status);
        		            System.out.println("\tHost:"+proc.getHostName());
        		            System.out.println("---------------------------------------------------\n");
                        }
        	            // An instance whose OPMN reports no processes still gets a key, mapped to
        	            // an empty list.
        	            mapInstanceToComponents.put(obtainedInstName, componentArray);
        	      }
            }
      		// Both maps go out whole as single computed values under fixed keys that later
      		// handlers read.
      		c.addSingleComputedValue("instanceDetails", mapOfInstanceDetails);
      		c.addSingleComputedValue("relationDetails", mapInstanceToComponents);
     	
			
     	 	// Closed before the status is set; closeConnection swallows its own failures, so this
     	 	// cannot send the success path into the catch block.
     	 	closeConnection();			
            
			c.setStatus(0);
			
			//Restore the original context class loader
	        try {
	            // parent is null only if reading the context loader failed, in which case the
	            // thread keeps the WebLogic client loader.
	            if(parent!=null) {
	                Thread.currentThread().setContextClassLoader(parent);
	            }
	        }catch(Exception e) {
	            e.printStackTrace();
	        }
			return c;
			
        }
	catch(Exception e) {
	            
	            // logger is null only when the failure came before in.getLogger(), for example
	            // when in itself is null.
	            if(logger != null) {
		               logger.log(ODLLevel.SEVERE,"Exception",e);
	            } else {
	               // A stand-alone logger with its own ConsoleHandler and no parent handlers, so
	               // the message is printed once to the console.
	               logger=Logger.getLogger("Exception");
		           logger.addHandler(new ConsoleHandler());
		           logger.setUseParentHandlers(false);
	            
	               if(in == null) {
	                   logger.info("HandlerInput is null");
	               }	            	
	            
	               logger.log(ODLLevel.SEVERE,"Exception",e);
	            }

	            // close the connection
	            closeConnection();    
	            
	            //Restore the original context class loader
                try {
                    if(parent!=null) {
                        Thread.currentThread().setContextClassLoader(parent);
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
	            
	            // Every exception after the input checks, from connection failure to a bad MBean
	            // reply, is reported as INST-07242 with status 3.
	            setHandlerOutputError(c,"INST-07242",null,(String[][])null,(String[][])null);
				setHandlerOutputHeader(c,"INST-07242",null,(String[][])null,(String[][])null,"Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
				c.setStatus(3);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return c;
		}
    
	}
	
	//Context class loader in place before the Weblogic client loader was set
    ClassLoader parent = null;
    
    /**
     * Returns a loader that delegates to the current context class loader and adds only
     * wlfullclient.jar; it returns null if building the URL throws.
     */
    public URLClassLoader loadWeblogicJars(String weblogicHome) {
        
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        URLClassLoader classLoader = null;
        try {        
			// The jar is looked for in the opmn/lib directory under the path this system property
			// gives.
			String oracleHome = System.getProperty("oracle.installer.startup_location");
			//Appending the wlfullclient.jar to the classpath
			String baseDirectory = oracleHome + File.separator + "opmn" + File.separator +"lib";
			URL m_baseURL   = HandlerPathResolver.file2url(new File(baseDirectory));
            URL weblogicJar = HandlerPathResolver.resolve(m_baseURL, "wlfullclient.jar");            
            URL allJars[] ={weblogicJar };
            // The current context loader is the parent, so handler and installer classes stay
            // visible alongside the WebLogic client classes.
            classLoader = new URLClassLoader(allJars,parent);
            System.out.println("classLoader:"+classLoader);
        }catch(Exception e) {
            e.printStackTrace();
        }  
        return classLoader;   
    }
    
    //For closing the connection established to the weblogic Server
    public boolean closeConnection() {
    	
    	// Returns false on any exception, including the NullPointerException when no connection
    	// was ever opened, so it is safe to call from both exit paths.
    	try {
    		System.out.println("Closing connection");
    		jmx_connector.close();
    		return true;
    	} catch (Exception e)
    	{
    		return false;
    	}
    }

    /**
     * host, port and userName start as "" so that an absent input item fails the emptiness checks
     * in executeHandler; password can stay null.
     */
    private String userName ="";	
	private String password;
	private String host = "";
    private String port =""; 
    /**
     * Set by initConnection and read by executeHandler and closeConnection; one handler instance
     * holds one connection at a time.
     */
    protected JMXConnector     jmx_connector = null;
    protected MBeanServerConnection mbeanserver_connection = null ;

    //Method for creating connection and obtaining the MBeanServerConnection object
    public boolean initConnection(String hostname, String portString, String username, String password) throws IOException, MalformedURLException{
         // - -CREATE SERVICE URL 
         String protocol = "t3";
         // A non-numeric port throws NumberFormatException here, before any network call is made.
         Integer portInteger = Integer.valueOf(portString);
         int port = portInteger.intValue();
         String jndiroot = "/jndi/";
         String mserver = "weblogic.management.mbeanservers.runtime";
         JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

         // - -PROVIDE USER AUTHENTICATION INFO 
         Hashtable h = new Hashtable();        
         h.put(Context.SECURITY_PRINCIPAL, username);
         h.put(Context.SECURITY_CREDENTIALS, password);
         // Tells JMXConnectorFactory which package holds the provider for the t3 protocol.
         h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                         "weblogic.management.remote");
 
         // - -GET JMX CONNECTOR
         
         jmx_connector = JMXConnectorFactory.connect(serviceURL, h);
         
         // - -GET MBEAN SERVER CONNECTION
         mbeanserver_connection = jmx_connector.getMBeanServerConnection();
         System.out.println("connection obtained successfully..."+mbeanserver_connection);
         // Returns true only when a server connection object was obtained; connection failures
         // surface as IOException instead.
         if(mbeanserver_connection != null)
        	 return true;
         else
        	 return false;
	}
	

	/**
	 * Runs the connect-and-close sequence from the command line with the values below, setting the
	 * context class loader first just as executeHandler does.
	 */
	public static void main(String[] args) throws Exception {
		String hostname ="wls-admin.example";
        //Port number of WLS_HOME
        String portString = "7001";
        
        //Weblogic admin username
        String username = "weblogic";
        
        //weblogic admin username pw
        String password = "<password>";
        
        GetDeinstallRelatedInstanceDetails conn = new GetDeinstallRelatedInstanceDetails();	    

		URLClassLoader classLoader = conn.loadWeblogicJars("/scratch/mid/wlserver_10.3");
				 			
	    //set the classloader to current thread......
	    try {
	            Thread.currentThread().setContextClassLoader(classLoader);
	    }catch(Exception e) {
	            e.printStackTrace();
	    }

        System.out.println("Trying to connect to the weblogic server...");
        //establish connection
        conn.initConnection(hostname,portString,username,password);

    	//To close the connection  	
    	conn.closeConnection();
	}    	
       


    /**
     * Looks up the message for errID and adds one HandlerError using the first cause and first
     * action lines. If the lookup or array access throws, a warning is logged and no error is
     * added.
     */
    private void setHandlerOutputError(HandlerOutput c, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams){
        try{   
            logger.info("errID ====>>>>:"+errID);
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            HandlerError err = new HandlerError();
            err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
            err.setErrorCode(errID);
        	logger.info("Error:"+msg.getMesgText());
            logger.info("Cause:"+msg.getMesgCause()[0]);
            logger.info("Action:"+msg.getMesgAction()[0]);
            c.addError(err);
        }catch(Exception e){
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        }
    }

    /**
     * Sets the output's headline message from errID; if the lookup fails, defaultMsg is used
     * instead, so the output always carries a message.
     */
    private void setHandlerOutputHeader(HandlerOutput c, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg){
        try{   
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            c.setMessage(msg.getMesgText());
        }catch(Exception e){
          logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
          c.setMessage(defaultMsg);
        }
    }
    
  public static String getRegisterMBeanName()
  {
    return "oracle.as.management.mbeans.register:type=register";
  }

  /**
   * For "inst1" this gives "oracle.as.management.mbeans.opmn:type=opmn,name=inst1".
   */
  public static String getOpmnMBeanName(String instanceName)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("oracle.as.management.mbeans.opmn:type=opmn,name=");
    sb.append(instanceName);

    return sb.toString();
  }

  public static String getEMInstanceMBeanName(String instanceName)
  {
    // Instance-level EM MBeans always use this target type.
    String emTargetType = "oracle_ias";

    StringBuilder sb = new StringBuilder();
    sb.append("oracle.as.management.mbeans.register:type=SystemComponent,name=");
    appendCanonicalPath(sb, instanceName, null);
    sb.append(",instance=");
    sb.append(instanceName);
    sb.append(",EMTargetType=");
    sb.append(emTargetType);

    return sb.toString();
  }

  /**
   * Component and target type keys are added only when non-null; for ("inst1", "ohs1", null) the
   * result ends "name=/inst1/ohs1,instance=inst1,component=ohs1".
   */
  public static String getEMComponentMBeanName(String instanceName, String componentName, String emTargetType)
  {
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
   * For ("inst1", "ohs1") this gives
   * "oracle.as.management.mbeans.register:type=component,name=ohs1,instance=inst1".
   */
  public static String getProxyMBeanName(String instanceName, String componentName)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("oracle.as.management.mbeans.register:type=component,name=");
    sb.append(componentName);
    sb.append(",instance=");
    sb.append(instanceName);

    return sb.toString();
  }

  /**
   * Writes "/instance/component", or "/instance" when componentName is null, or just "/" when
   * instanceName is null, in which case componentName is ignored.
   */
  static void appendCanonicalPath(StringBuilder sb, String instanceName, String componentName) {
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
     * Listeners are not stored, so this handler reports no progress events.
     */
    @Override
    public void addListener(HandlerProgressListener arg0) {
    }

    @Override
    public void removeListener(HandlerProgressListener arg0) {
    }


}
