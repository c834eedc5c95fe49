/*
 * Validates a directory given as the homeLocation input after opening a JMX connection to a
 * WebLogic server from the host, port, userName and password inputs. executeHandler drives the
 * flow: it reads the inputs, may build a class loader over the WebLogic jars under weblogicHome
 * and install it as the thread context loader, calls initConnection, then tries to read the
 * RegisteredInstanceNames attribute of the register MBean. Only when that read fails does it check
 * that the directory exists, is readable, is writable if required, is not empty and holds
 * registry.xml. The connector, the MBean connection and the input values live in instance fields
 * shared by executeHandler, initConnection and closeConnection. Every exit after the loader switch
 * closes the connector and restores the saved context loader. The static builders assemble MBean
 * name strings from fixed prefixes.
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
import oracle.as.install.engine.modules.util.fileutils.GenericFileUtils;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * <p>
 * This Handler invokes jmx call to weblogic server and it internally uses WebLogic
 * jars. Handler takes these inputs
 * 
 * <li> <b> Host </b> - Host name of the weblogic Server </li>
 * <li> <b> Port </b> - Port number of the Weblogic server </li>
 * <li> <b> UserName </b> - Weblogic console user name</li>
 * <li> <b> password </b> - Password of Weblogic console</li>
 * <li> <b> weblogicHome </b> - Weblogic home used to load the WebLogic jars</li>
 * <li> <b> HomeLocation</b> - MiddlewareHomeForWebtier</li>
 * <li> <b> needWritable </b> - Whether the home location must be writable</li>
 * </p>
 * 
 * 
 */

public class IsValidMiddlewareHomeForWebtier implements BaseHandler
{
  /**
   * Handler Logger.
   */
  private Logger logger = null;
  
  /**
   * Log Resource bundle.
   */
  private String logResourceBundleName =  "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  /**
   * Returns the Handler implementation description.
   */
  public String getDescription()
  {
    String description = "This checks if the Weblogic Server is up or not ";
    return description;
  }

 
  /**
   * Executes the Handler and returns the result.
   */
  public HandlerOutput executeHandler(HandlerInput in, 
								HandlerOutputFactory outputFactory)
  throws HandlerException
  {
    // Get the Handler output
	  HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
	  
	  // load resource bundle
	  MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
													this.getClass().getClassLoader() ) ;
	  

    // The outer try turns any unexpected exception into error INST-07242 with status 3. That
    // includes a null HandlerInput failing at in.getLogger(). The INST- texts come from the bundle
    // loaded just above, so that load must stay ahead of any message lookup.
    try {
      try {
			// Saves the caller's context class loader so it can be put back after the WebLogic
			// loader is installed. If this lookup fails the field stays null and restoring is
			// skipped.
			parent = Thread.currentThread().getContextClassLoader();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//Get Logger for the Handler
        //Assume Success - flipped only if errors occur
        boolean isHandlerPassed = true;
		// The logger field must be set before any setHandlerOutputError or setHandlerOutputHeader
		// call, because both helpers log through it.
		logger = in.getLogger();
	    logger.info(GenericResourceUtil.replaceString(
				 GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] { "executeHandler" }));
	    
		// Store the property set by name
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
							new String[] { "host" }));
		// host, port and userName are instance fields. When a property is absent the field keeps
		// its previous value, and only a null or empty result fails.
		GenericDataItem hostProperty = in.get("host");
		if(hostProperty !=null)
		{
				host = hostProperty.getValue();
				// Values flagged secure are still read but are never written to the trace log.
				if(!hostProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"Host name: "+host);
				}
		}
		// A missing host ends the call with error INST-07243, header INST-07241 and status 3, the
		// failure status used throughout. No close or loader restore is needed here because
		// neither a connection nor a loader change exists yet.
		if(host == null || host.length() == 0 ){

	        setHandlerOutputError(output, "INST-07243", null,(String[][])null, (String[][])null);
			setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null,
		                "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
	        output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			return output;
		}
		
		// Store the property set by name
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
							new String[] { "port" }));
		GenericDataItem portProperty = in.get("port");
		if(portProperty !=null)
			{
				port = portProperty.getValue();
				if(!portProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"Port number: "+port);
				}
			}
		// Same early exit as for host, with error INST-07244. Only emptiness is checked here; a
		// non-numeric port fails later, in initConnection.
		if(port == null || port.length() ==0){

	        setHandlerOutputError(output, "INST-07244", null,(String[][])null, (String[][])null);
			setHandlerOutputHeader(output, "INST-07241", null, (String[][])null, (String[][])null,
		                "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
	        output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			return output;
		}


		
		// Store the property set by name
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
							new String[] { "userName" }));
		GenericDataItem userNameProperty = in.get("userName");
		if(userNameProperty !=null)
		{
			userName = userNameProperty.getValue();
			if(!userNameProperty.isSecure()){
				logger.log(ODLLevel.TRACE,"Admin User name: "+userName);
			}
		}
		// Same early exit again, with error INST-07245.
		if(userName == null || userName.length() == 0){

	        setHandlerOutputError(output, "INST-07245", null, (String[][]) null,(String[][]) null);
			setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null,
	                "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
	        output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
			return output;
		}

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
					new String[] { "password" }));
		GenericDataItem passWordProperty = in.get("password");
		// password is not checked for emptiness. If it stays null, Hashtable.put in initConnection
		// throws NullPointerException, which the generic catch below maps to INST-07242.
		if(passWordProperty != null)
		{
			password = passWordProperty.getValue();
			if(!passWordProperty.isSecure()){
				// Even when not flagged secure, the password is traced only as asterisks.
				logger.log(ODLLevel.TRACE,"Admin User Password: ****");
			}
		}
		
		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
                new String[] { "weblogicHome" }));
        String weblogicHome = null;
        GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
        if (weblogicHomeProperty != null) {
            weblogicHome = weblogicHomeProperty.getValue();
            if(!weblogicHomeProperty.isSecure()){
                logger.log(ODLLevel.TRACE,"weblogicHome: "+weblogicHome);
            }
        }
        
        //If weblogicHome is available, load the weblogic Jars
        if(null != weblogicHome && weblogicHome.length() > 0){
            // The new loader's parent is the current context loader, so classes already visible
            // stay resolvable while the six WebLogic jars are added.
            URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
            
            //Reset the classloader
		    try{
                // JMXConnectorFactory looks up the provider package named in initConnection
                // through the thread context class loader by default. That is why the WebLogic
                // loader must be installed before connecting.
                Thread.currentThread().setContextClassLoader(classLoader);
            }catch(Exception e){
                e.printStackTrace();
            }
        } else {
            //Reset the classloader
          try {
              // Without weblogicHome, the handler's own class loader becomes the context loader,
              // so the WebLogic provider classes must already be reachable from it.
              Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
          } catch (Exception e) {
              logger.log(ODLLevel.SEVERE,
                         "Exception while trying to set the Classloader",
                         e);
            }
        }
		
		boolean IsValidMiddlewareHomeForWebtier = false;
		try{
			// A failure here is recorded in isHandlerPassed, but execution still continues to the
			// MBean read and the directory checks.
			IsValidMiddlewareHomeForWebtier = initConnection(host, port, userName, password);
		}
		catch(MalformedURLException e){
			// MalformedURLException extends IOException, so it has to be caught first to get
			// INST-07242 instead of INST-07287.
			logger.log(ODLLevel.SEVERE,"Exception", e);
	        setHandlerOutputError(output, "INST-07242", null,(String[][])null, (String[][])null);
			isHandlerPassed = false;
		}
		catch(IOException e){

			logger.log(ODLLevel.SEVERE,"Exception", e);
	        setHandlerOutputError(output, "INST-07287", null,(String[][])null, (String[][])null);
			isHandlerPassed = false;
		}
		catch(SecurityException e){

			logger.log(ODLLevel.SEVERE,"Exception", e);
	        // JMXConnector raises SecurityException when a connection is refused for security
	        // reasons; that case maps to INST-07288.
	        setHandlerOutputError(output, "INST-07288", null,(String[][])null, (String[][])null);
			isHandlerPassed = false;
		}
		catch (Exception e) {
            // Any other failure maps to INST-07242, such as NumberFormatException from a
            // non-numeric port or NullPointerException from a null password.
            logger.log(ODLLevel.SEVERE,"Exception", e);
            setHandlerOutputError(output, "INST-07242", null, (String[][])null, (String[][])null);
            isHandlerPassed = false;
        }
		
		  //Check if its Webtier.
		  boolean isRegisted = false;
		  // Only whether the attribute can be read matters; the returned names are not examined.
		  // If the field is null because no connection was made, the read throws and counts as not
		  // registered.
		  try {
		    ObjectName registerBean = new ObjectName(REGISTER_MBEAN_NAME);
		    String[] instNames = (String[])(String[])mbeanserver_connection.getAttribute(registerBean, "RegisteredInstanceNames");
		    isRegisted = true;
		  } catch (Exception e) {
		  System.out.println(" Exception occurred .." + e.getMessage());
		    isRegisted = false;
		  }
		  
         
	    // The message argument and the single cause/action parameter row both name the Middleware
	    // home. Every directory error below and the final header use them.
	    String[] arguments = new String[] {"Middleware"};
		String[][] params = new String[1][1] ;
		params[0] = new String[] {"Middleware"};
		
		  System.out.println("isRegisted: " + isRegisted);
		  // A successful read skips every directory check. The result then depends only on whether
		  // the connection steps set isHandlerPassed to false.
		  if (!isRegisted)
        {
		  System.out.println("Opmn is not registered and hence we are ");
		  boolean needWritableDirectory = false ;
			
		  String strNeedWritableDirectory = null;
					logger = in.getLogger();      
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] { "executeHandler" }));
		  
				// Store the property set by name
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "homeLocation" }));
		  // homeLocation is an instance field like host, so an absent property leaves its earlier
		  // value in place.
		  GenericDataItem homeLocationProperty = in.get("homeLocation");
			if(homeLocationProperty != null)
			{
		    homeLocation = homeLocationProperty.getValue();
				if(!homeLocationProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"homeLocation: "+homeLocation);
				}
		  }
		  
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "needWritable" }));
		  GenericDataItem needWritableDirectoryProperty = in.get("needWritable");
			if(needWritableDirectoryProperty != null)
			{
		    strNeedWritableDirectory = needWritableDirectoryProperty.getValue();
		    // Boolean.parseBoolean yields true only for "true" in any letter case. An absent
		    // property or any other text means writability is not checked.
		    needWritableDirectory = Boolean.parseBoolean(strNeedWritableDirectory);
				if(!needWritableDirectoryProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"Need Writable Directory : "+strNeedWritableDirectory);
					
		  }
		  }
		  
		  System.out.println("needWritableDirectory: " + needWritableDirectory);
		  
		  // From here on, each directory failure reports one code as both error and header, sets
		  // status 3, closes the connector, restores the context loader and returns at once. The
		  // checks run in this order: empty path, nonexistent, permissions, empty directory.
		  if( homeLocation == null || 
					homeLocation.length() == 0){
				
				setHandlerOutputError(output, "INST-07246", arguments,
						params,  params);
				setHandlerOutputHeader(output, "INST-07246", arguments, params, params,
		                "Error in validating Middleware home location");
		        output.setStatus(3);
				closeConnection();
				if(parent != null) Thread.currentThread().setContextClassLoader(parent);
				logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
				return output;
			}
		  
		  // The defaults assume a good directory. If the probe below throws, only isHandlerPassed
		  // records it, and the checks that follow fall through to the registry.xml test.
		  boolean isEmptyDirectory = false ;
				boolean isReadableDirectory = true ;
				boolean isWritableDirectory = true ;
				boolean exists = true ;
				
		  File file = null ;
				
				try{
					 file = new File(homeLocation);
					 if(file != null && file.exists()){
						 if(!file.canRead()){
							 isReadableDirectory  = false ;
						 }
						 if(needWritableDirectory){
					// Writability is tested only when needWritable was true; otherwise
					// isWritableDirectory stays true.
					if(!GenericFileUtils.canWrite(file)) {
							 isWritableDirectory  = false ;
					}
				     }
						 // File.list returns null for a path that is not a directory or cannot be
						 // listed. A plain file is therefore treated as an empty directory and
						 // reported as INST-07247.
						 String [] contents = file.list() ;
						 if(null != contents && contents.length > 0){
							 isEmptyDirectory = false ;
						 }else{
							 isEmptyDirectory = true ;
						 }
					 }else{
						 exists = false ;
					 }
				}catch( Exception e ){
					isHandlerPassed = false ;
				}
				
				if(!exists){
					setHandlerOutputError(output, "INST-07282", arguments,
							params,  params);
					setHandlerOutputHeader(output, "INST-07282", arguments, params, params,
			                "Error in validating Middleware home location");
			        output.setStatus(3);
					closeConnection();
					if(parent != null) Thread.currentThread().setContextClassLoader(parent);
					logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
					return output;
				}
				
				//Incorrect user permissions
				if(!isReadableDirectory || !isWritableDirectory){
					setHandlerOutputError(output, "INST-07275", arguments,
							params,  params);
					setHandlerOutputHeader(output, "INST-07275", arguments, params, params,
			                "Error in validating Middleware home location");
			        output.setStatus(3);
					closeConnection();
					if(parent != null) Thread.currentThread().setContextClassLoader(parent);
					logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
					return output;
				}
				
				if(isEmptyDirectory){
					setHandlerOutputError(output, "INST-07247", arguments,
							params,  params);
					setHandlerOutputHeader(output, "INST-07247", arguments, params, params,
			                "Error in validating Middleware home location");
			        output.setStatus(3);
					closeConnection();
					if(parent != null) Thread.currentThread().setContextClassLoader(parent);
					logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
					return output;
				}
				
				
				// Example: homeLocation /u01/mw on Unix gives /u01/mw/registry.xml. If that file
				// is absent, INST-07248 is added but the method does not return early, so the
				// final block sets the status and header.
				File registry = new File(homeLocation+File.separator +"registry.xml") ;
				
				if(!registry.exists()){
					setHandlerOutputError(output, "INST-07248", arguments,
							params,  params);
					isHandlerPassed = false ;
				}
				
			}
		
		// Status 0 signals success. On failure the header is always INST-07248, whatever error was
		// added; a connection failure recorded as INST-07287 still gets this header.
		if (isHandlerPassed) {
              output.setStatus(0);
          } else {
              setHandlerOutputHeader(output, "INST-07248", arguments,params,params,"Error in validating Middleware home location" );

              output.setStatus(3);
          }
		  
		  // Closing is attempted even when no connection was made, because closeConnection
		  // swallows the resulting exception.
		  closeConnection();
	  		try{
				if(parent != null){
					Thread.currentThread().setContextClassLoader(parent);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return output;
		  
		}catch(Exception e){
			
			// logger is null only when the failure came before in.getLogger() returned, for
			// example with a null HandlerInput. A console logger is then built so the exception is
			// still recorded.
			if(logger != null){
				logger.log(ODLLevel.SEVERE,"Exception", e);
			}else {
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
		        logger.setUseParentHandlers(false);
		        if(in == null)
		        {
		        	logger.info("HandlerInput is null") ;
		        }
				logger.log(ODLLevel.SEVERE,"Exception", e);
			}
			// Cleanup matches the normal exit before INST-07242 is reported as both error and
			// header.
			closeConnection();
	  		try{
				if(parent != null){
					Thread.currentThread().setContextClassLoader(parent);
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			setHandlerOutputError(output, "INST-07242", null,(String[][])null, (String[][])null);
			
			setHandlerOutputHeader(output, "INST-07242", null, (String[][])null, (String[][])null,
			                "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
	        output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
		  return output;
		}
  }
  
  /**
   * Holds the context class loader captured when executeHandler starts and put back on exit. A
   * local of the same name inside loadWeblogicJars shadows it.
   */
  ClassLoader parent = null;
  /**
   * The directory to validate, filled from the homeLocation input only on the not-registered path.
   */
  private String homeLocation = "";
  
  /**
   * Resolves weblogic.jar, wlclient.jar, wlconnector.jar, wljmsclient.jar, wls-api.jar and
   * wljmxclient.jar under weblogicHome/server/lib, for example /opt/wls/server/lib for /opt/wls.
   * It wraps them in a URLClassLoader whose parent is the current context loader. Any exception is
   * printed and null is returned, and the method does not install the loader itself.
   */
  public URLClassLoader loadWeblogicJars(String weblogicHome){
	  URLClassLoader classLoader = null;
	  
	try{
		//Use the current context classloader as parent
		ClassLoader parent = null;
		parent = Thread.currentThread().getContextClassLoader();
        
        String baseDirectory = weblogicHome + File.separator+ "server"+ File.separator+ "lib";
        URL m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));
		URL weblogicJar = HandlerPathResolver.resolve(m_baseURL,"weblogic.jar");
		URL wlclientJar = HandlerPathResolver.resolve(m_baseURL,"wlclient.jar");
		URL wlconnectorJar = HandlerPathResolver.resolve(m_baseURL,"wlconnector.jar");
		URL wljmsclientJar = HandlerPathResolver.resolve(m_baseURL,"wljmsclient.jar");
		URL wlsapiJar = HandlerPathResolver.resolve(m_baseURL,"wls-api.jar");
		URL wljmxclientJar = HandlerPathResolver.resolve(m_baseURL,"wljmxclient.jar");

		System.out.println("weblogicJar: " + weblogicJar);
		System.out.println("wlclientJar: " + wlclientJar);
		System.out.println("wlconnectorJar: " + wlconnectorJar);
		System.out.println("wljmsclientJar: " + wljmsclientJar);
		System.out.println("wlsapiJar: " + wlsapiJar);
		System.out.println("wljmxclientJar: " + wljmxclientJar);
			
		URL[] weblogicJars = new URL[] { 
				weblogicJar,
				wlclientJar,
				wlconnectorJar,
				wljmsclientJar,
				wlsapiJar,
				wljmxclientJar
		};
		
		// URLClassLoader does not check that the jar files exist at construction; a missing file
		// only shows up when a class lookup misses.
		classLoader = new URLClassLoader(weblogicJars, parent);
		
		System.out.println("classLoader:" + classLoader ) ;
		
	}catch (Exception e) {
            e.printStackTrace();
        }
	  return classLoader;
  }
  
  /**
   * Returns true only when close succeeds. A null jmx_connector or a failing close is swallowed
   * and gives false. The field is not cleared, so it still refers to the closed connector
   * afterwards.
   */
  public boolean closeConnection()
	  {
	  	try
	  	{
	  		jmx_connector.close();
			return true;
	  	}catch(Exception e)
	  	{  	}
	  	
	  	return false;
	  }
	  /**
	   * Connection inputs kept between calls: host, port and userName start empty, and password
	   * starts null.
	   */
	  private String userName ="";
	  private String password;
	  private String host ="";
	  private String port = "";
	  /**
	   * Set by initConnection and read by executeHandler and closeConnection. There is one pair
	   * per instance, overwritten by each initConnection call.
	   */
	  protected JMXConnector jmx_connector = null;
    protected  MBeanServerConnection mbeanserver_connection = null;
    /**
     * The MBean queried for RegisteredInstanceNames to decide whether the directory checks run;
     * getRegisterMBeanName also returns it.
     */
    final private static String REGISTER_MBEAN_NAME = "oracle.as.management.mbeans.register:type=register";
    private static final String OPMN_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans.opmn:type=opmn,name=";
    
    /**
     * Prefix pieces for the EM name builders. Each later piece starts with a comma, so appending
     * it adds one key=value property to the ObjectName string.
     */
    private static final String EM_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans." +
        "register:type=SystemComponent,name=";
    private static final String EM_MBEAN_NAME_PREFIX2 = ",instance=";
    private static final String EM_MBEAN_NAME_PREFIX3 = ",component=";
    private static final String EM_MBEAN_NAME_PREFIX4 = ",Location=AdminServer";
    private static final String EM_MBEAN_NAME_PREFIX5 = ",EMTargetType=";
    private static final String PROXY_MBEAN_NAME_PREFIX = "oracle.as.management.mbeans." +
    "register:type=component,name=";
    private static final String PROXY_MBEAN_NAME_PREFIX2 = ",instance=";
    
    /**
     * Name of the EMTargetType property.
     */
    public static final String PROPERTY_EM_TARGET_TYPE = "EMTargetType";

	public boolean initConnection(String hostname, String portString, String username, String password) throws IOException, SecurityException, MalformedURLException
	  {
		  //----------------------------------------------------------------------------
	      // Initialize the connector address
		  //-------------------------------------------------------------------------------
	      String protocol = "t3";
		  // new Integer throws NumberFormatException for text such as "70a1". This local port
		  // shadows the port field.
		  int port = new Integer(portString).intValue();
	      String jndiroot = "/jndi/";
	      String mserver = "weblogic.management.mbeanservers.runtime";
	      JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
	      //-----------------------------------------------------------------------------
	      // Create an environment map with credentials
	      //------------------------------------------------------------------------------
	      Hashtable<String, String> environment = new Hashtable<String, String>();
	      // These keys are the standard JNDI principal and credentials names. Hashtable rejects
	      // null values, so a null username or password throws NullPointerException here.
	      environment.put("java.naming.security.principal", username);
	      environment.put("java.naming.security.credentials", password);
	      // Names the package in which JMXConnectorFactory looks for the t3 protocol provider
	      // class.
	      environment.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

		  //--------------------------------------------------------------------------
		  // Create a JMX connector
		  //--------------------------------------------------------------------------
	      jmx_connector = JMXConnectorFactory.connect(serviceURL, environment);
	      mbeanserver_connection = jmx_connector.getMBeanServerConnection();
		  System.out.println("connection obtained successfully..."+ mbeanserver_connection);
		  // Returns true only for a non-null connection; connection failures surface as exceptions
		  // rather than as false.
		  if(mbeanserver_connection!=null)
			  return true;
		  else
			return false;
	  }
	  
  /**
   * Manual connectivity check that connects with fixed values and then closes, letting any
   * exception propagate.
   */
  public static void main(String[] args) throws Exception
  {
    String hostname = "wls-admin.example";
    String portString = "7001";
    String username = "weblogic";
    String password = "<password>";
    IsValidMiddlewareHomeForWebtier conn = new IsValidMiddlewareHomeForWebtier();
    System.out.println("Trying to connect to the weblogic server...");
    conn.initConnection(hostname, portString, username, password);
    conn.closeConnection();
  }
  /**
       * Add the Error Message with the HandlerOutput Object
       * Use the MessageUtil object to retrieve the Message
       * against the messageID. The ErrorCode for the
       * HandlerError is the messageID. The format of the Error Message
       * is messageID + ": " + Mesg Cause
       */
      private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams,String[][] causeParams, String[][] actionParams) 
      {
           // Looks up errID with its parameters and records "errID: first cause", with the first
           // action as its fix and errID as the error code. Example: INST-07246 with cause text C
           // gives "INST-07246: C". If the lookup fails or the cause or action array is empty, a
           // warning is logged and no error is added.
           try{
           logger.info("errID ====>>>>:"+errID);
           Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
           HandlerError err = new HandlerError();
           err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
           err.setErrorCode(errID);
           logger.info("Error:" + msg.getMesgText());
           logger.info("Cause:" + msg.getMesgCause()[0]);
           logger.info("Action:"+ msg.getMesgAction()[0]);
           output.addError(err);
          }
           catch(Exception e){
               logger.log(ODLLevel.WARNING,"Resource Loading Exception", e);
           }
           
      }
       /**
        * Sets the output's main message to the looked-up message text, or to defaultMsg if the
        * lookup throws. Unlike setHandlerOutputError, it adds no error entry.
        */
       private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams,String[][] causeParams, String[][] actionParams, String defaultMsg) 
      {
            try{
           Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
           output.setMessage(msg.getMesgText());
         }
            
          catch(Exception e){
            logger.log(ODLLevel.WARNING,"Resource Loading Exception", e);
            output.setMessage(defaultMsg);
          } 
      }
      
       /**
        * Listeners are accepted and discarded, so this handler reports no progress events.
        */
       public void addListener(HandlerProgressListener listener) {
    }

    public void removeListener(HandlerProgressListener listener) {
    }
      /*
       * EM Methods
       */
      public static String getRegisterMBeanName()
      {
      return REGISTER_MBEAN_NAME;
      }
      /**
       * Example: "inst1" gives oracle.as.management.mbeans.opmn:type=opmn,name=inst1. A null
       * instance appends the text "null".
       */
      public static String getOpmnMBeanName(String instanceName)
      {
      StringBuilder sb = new StringBuilder();
      sb.append(OPMN_MBEAN_NAME_PREFIX);
      sb.append(instanceName);
      return sb.toString();
      }
      /**
       * Builds the instance-level name with no component and target type oracle_ias. Example:
       * "inst1" gives
       * oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1,instance=inst1,EMTargetType=oracle_ias.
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
      sb.append("oracle_ias");
      return sb.toString();
      }
      /**
       * Example: ("inst1","ohs1","t") gives
       * oracle.as.management.mbeans.register:type=SystemComponent,name=/inst1/ohs1,instance=inst1,component=ohs1,EMTargetType=t.
       * A null componentName or emTargetType drops that property.
       */
      public static String getEMComponentMBeanName(String instanceName,
      String componentName,
      String emTargetType)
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
       * Example: ("inst1","ohs1") gives
       * oracle.as.management.mbeans.register:type=component,name=ohs1,instance=inst1. Here the
       * component comes before the instance.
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
     * Always writes a leading slash, then the instance. Only when the instance is non-null does it
     * add '/' plus the component, so a null instance yields just "/".
     */
    static void appendCanonicalPath(StringBuilder sb, String instanceName,
    String componentName)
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
}
