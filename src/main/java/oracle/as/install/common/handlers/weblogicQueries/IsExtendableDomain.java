/*
 * Checks whether a WebLogic domain can be extended by connecting to its administration server over
 * JMX and inspecting what is already deployed. executeHandler reads host, port, user name and
 * password from the handler input and returns status 3 as soon as one of host, port or user name
 * is empty. With all three present, initConnection opens the t3 connection to the edit MBean
 * server and stores the connector and MBean server connection in fields that executeHandler and
 * closeConnection then use. executeHandler walks every application deployment, groups application
 * names by target server and by target cluster, and sets four flags from target-name prefixes. The
 * domain passes only when some of the four flags are set but not all of them. The thread context
 * class loader is swapped for this class's loader while connected and restored on each exit after
 * that swap.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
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
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Installer validation handler whose result is carried entirely in the HandlerOutput status,
 * message and errors; it keeps connection, input and flag state in instance fields between its
 * helper calls.
 */
public class IsExtendableDomain implements BaseHandler {

   /**
    * Runs the whole check and always returns the validation output, never throwing: missing input
    * or a failed connection gives status 3, a domain whose four flags are all set or all unset
    * gives status 3, and any other completed scan gives status 0.
    */
   @SuppressWarnings("unchecked")
   public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) {
       
     HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
     // Registers the handler's message bundle with MessageUtil before any INST message ID is
     // looked up by the two output helpers.
     MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", getClass().getClassLoader());
     
     // Target name mapped to the application names deployed to it; a name is stored here when the
     // domain resolves it as a cluster.
     HashMap<String , Vector> clusters = new HashMap<String , Vector>();
     // Same shape as clusters, filled when the target name resolves as a server; a name can land
     // in both maps if the domain resolves it both ways.
     HashMap<String , Vector> servers = new HashMap<String , Vector>();
     
     try {
       try {
           // Saves the caller's context class loader so it can be put back after it is replaced
           // before connecting.
           parent = Thread.currentThread().getContextClassLoader();
       } catch (Exception ex) {
           ex.printStackTrace();
       }
       boolean isHandlerPassed = true;
       
       logger = input.getLogger();
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", getClass().getClassLoader()), new String[] {
                                                   "executeHandler" }));
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-FETCH-VALUE"),
                                                   new String[] { "host" }));
       // Input items marked secure are still read, but their value is only traced when not secure.
       GenericDataItem data = input.get("host");
       if (data != null) {
           host = data.getValue();
           if (!(data.isSecure()))
               logger.log(ODLLevel.TRACE, "Host name: " + host);
       }

       // An absent or empty host ends the check with INST-07243 before any connection attempt;
       // port and user name follow the same pattern with their own codes.
       if (host == null || host.length() == 0) {
           setHandlerOutputError(output, "INST-07243", null, null, null);
           setHandlerOutputHeader(output, "INST-07241", null, null ,null, "Error in obtaining connection with " +
       "Oracle Weblogic Middleware Administration Server");
           output.setStatus(3);
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                       new String[] { "executeHandler" }));
           return output;
       }

       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-FETCH-VALUE"),
                                                   new String[] { "port" }));
       data = input.get("port");
       if (data != null) {
           port = data.getValue();
           if (!(data.isSecure()))
               logger.log(ODLLevel.TRACE, "Port number: " + port);
       }

       if (port == null || port.length() == 0) {
           setHandlerOutputError(output, "INST-07244", null, null, null);
           setHandlerOutputHeader(output, "INST-07241", null, null ,null, "Error in obtaining connection with " +
       "Oracle Weblogic Middleware Administration Server");
           output.setStatus(3);
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                       new String[] { "executeHandler" }));
           return output;
       }
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-FETCH-VALUE"),
                                                   new String[] { "userName" }));
       data = input.get("userName");
       if (data != null) {
           userName = data.getValue();
           if (!(data.isSecure()))
               logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
       }

       if (userName == null || userName.length() == 0) {
           setHandlerOutputError(output, "INST-07245", null, null, null);
           setHandlerOutputHeader(output, "INST-07241", null, null ,null, "Error in obtaining connection with " +
       "Oracle Weblogic Middleware Administration Server");
           output.setStatus(3);
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                       new String[] { "executeHandler" }));
           return output;
       }
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-FETCH-VALUE"),
                                                   new String[] { "password" }));
       // Password has no emptiness check; a missing item leaves the field as it was, which is null
       // on a fresh instance.
       data = input.get("password");
       if (data != null) {
           password = data.getValue();
       }
  
       try
       {
            // JMXConnectorFactory searches the provider packages with the thread context class
            // loader unless told otherwise, so this loader must be able to see the
            // weblogic.management.remote classes.
            Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
       }catch(Exception ex)
       {
            logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",ex);
       } 

       // Parameters for the credential error below, filling the cause and action text with the
       // server name.
       String params[][] = new String[1][1];
       params[0] = new String[] { "Weblogic" };
       String[] arguments = { "Weblogic" };
       boolean isValidConnection = false;
       try {
           // Any exception from connecting, including a non-numeric port or a null password
           // rejected by the Hashtable, is turned into an invalid connection rather than reaching
           // the outer catch.
           isValidConnection = initConnection(host, port, userName, password);
       } catch (Exception e) {
           e.printStackTrace();
           isValidConnection = false;
                              
       }
       
       if (!isValidConnection) {
           setHandlerOutputError(output, "INST-07242", null, null, null);
           isHandlerPassed = false;
           setHandlerOutputHeader(output, "INST-07242", arguments, params, params, "Error in validating " +
       "Weblogic Server Credentials");
           output.setStatus(3);
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                       new String[] { "executeHandler" }));
           // Called even when no connector was created; closeConnection then just returns false.
           closeConnection();
           if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
           return output;
       }
             
       // The edit service MBean exposes the domain configuration MBean, whose RootDirectory
       // attribute is the domain home path printed next.
       ObjectName editService = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
       
       // Failures here are not caught locally and fall through to the outer catch, which reports
       // INST-07242.
       ObjectName domain = (ObjectName)mbeanServerConnection.getAttribute(editService, "DomainConfiguration");
       String domainHome = (String)mbeanServerConnection.getAttribute(domain,"RootDirectory");
       
       System.out.println("Domain Home: "+domainHome);
       
       //To find the existing applications in domain 
       try{
            // Each deployment can have several targets, so the same application name is added once
            // per target. For example, an application targeted to WLS_FORMS and cluster_forms
            // produces servers {WLS_FORMS=[app]} if only lookupServer finds WLS_FORMS, and
            // clusters {cluster_forms=[app]} if only lookupCluster finds cluster_forms.
            ObjectName[] apps = (ObjectName[])(ObjectName[])mbeanServerConnection.getAttribute(domain, "AppDeployments");
            for(int i=0; i < apps.length; i++)
               { 
                 String appName =(String)mbeanServerConnection.getAttribute(apps[i], "ApplicationName");
                 System.out.println("\n\n *****Application Name*****= "+appName);
                 ObjectName[] targets = (ObjectName[])(ObjectName[])mbeanServerConnection.getAttribute(apps[i], "Targets");
                 for(int j=0; j < targets.length; j++)
                 {
                    String targetName = (String)mbeanServerConnection.getAttribute(targets[j], "Name");
                    if(targetName != null)
                    {
                        // The target's name is looked up both as a cluster and as a server; a null
                        // result means the domain has no such entry of that kind.
                        ObjectName clusterObject = (ObjectName)mbeanServerConnection.invoke(domain,"lookupCluster", new String[] { targetName }, 
                            new String[] { "java.lang.String" });
                        ObjectName serverObject =(ObjectName)mbeanServerConnection.invoke(domain,"lookupServer", new String[] { targetName }, 
                            new String[] { "java.lang.String" });
                        if(serverObject != null)
                        {
                            // Appends to the existing list for this target or starts a new one;
                            // the put on the existing branch just stores the same Vector again.
                            if(servers.containsKey(targetName))
                            {   
                                Vector tmp = servers.get(targetName);
                                tmp.add(appName);
                                servers.put(targetName,tmp);
                            }
                            else
                            {
                                Vector tmp = new Vector();
                                tmp.add(appName);
                                servers.put(targetName,tmp);
                            }   
                        } 
                         if(clusterObject != null)
                        {
                            if(clusters.containsKey(targetName))
                            {   
                                Vector tmp = clusters.get(targetName);
                                tmp.add(appName);
                                clusters.put(targetName,tmp);
                            }
                            else
                            {
                                Vector tmp = new Vector();
                                tmp.add(appName);
                                clusters.put(targetName,tmp);
                            }
                        }  
                    }
                 }
               }
            }
            catch(Exception e){
                logger.info("Exception during retreiving cluster details");
            }
            
            System.out.println("Clusters ----> Applications :"+clusters);
            System.out.println("Servers ----> Applications :"+servers);
            
            if(servers!=null) {
                // Matches are case-insensitive prefixes, so a server named WLS_FORMS1 sets
                // formsPreConfigured; each flag only ever moves from false to true.
                if(containsKey(servers,"wls_forms"))
                    formsPreConfigured = true;
                else
                    formsPreConfigured = formsPreConfigured;	
                if(containsKey(servers,"wls_reports"))
                    reportsPreConfigured = true;
                else
                    reportsPreConfigured = reportsPreConfigured;
                if(containsKey(servers,"wls_portal"))
                    portalPreConfigured = true;
                else
                    portalPreConfigured = portalPreConfigured;
                if(containsKey(servers,"wls_disco"))
                    discoPreConfigured = true;
                else
                    discoPreConfigured = discoPreConfigured;	
                System.out.println("servers:"+servers);
            }
            
            if(clusters!=null) {
                // Cluster names are checked the same way with the cluster_ prefixes, so a flag is
                // set if either a matching server or a matching cluster was found.
                if(containsKey(clusters,"cluster_forms"))
                    formsPreConfigured = true;
                else
                    formsPreConfigured = formsPreConfigured;
                if(containsKey(clusters,"cluster_reports"))
                    reportsPreConfigured = true;
                else
                    reportsPreConfigured = reportsPreConfigured;
                if(containsKey(clusters,"cluster_portal"))
                    portalPreConfigured = true;
                else
                    portalPreConfigured = portalPreConfigured;
                if(containsKey(clusters,"cluster_disco"))
                    discoPreConfigured = true;
                else
                    discoPreConfigured = discoPreConfigured;	
                System.out.println("clusters:"+clusters);
            }
		   
               
            // Fails when all four flags are true or all four are false. For example, forms and
            // reports found but portal and disco not: neither clause holds, isHandlerPassed stays
            // true and the status becomes 0.
            if( (formsPreConfigured && reportsPreConfigured && portalPreConfigured && discoPreConfigured)||
			(!formsPreConfigured && !reportsPreConfigured && !portalPreConfigured && !discoPreConfigured))
                {
                    setHandlerOutputError(output, "INST-07303", null, null, null);
                    setHandlerOutputHeader(output, "INST-07303", null, null ,null, "Error in validating Domain");
                    output.setStatus(3);
                    isHandlerPassed=false;
                 }
      
       // Status 0 is set only here; every failure path above has already set 3.
       if(isHandlerPassed)  
          output.setStatus(0);
        
       // Normal exit: the connection is closed and the saved class loader restored before
       // returning.
       closeConnection();
       try {       
            if (parent != null) {
                Thread.currentThread().setContextClassLoader(parent);
            }
        } catch (Exception ex) {
           ex.printStackTrace();
       }
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                        new String[] { "executeHandler" }));
       
       return output;
       
    } catch (Exception e) {
         if (logger != null){
             logger.log(ODLLevel.SEVERE,"Exception",e);
         }else{
             // With no logger from the input, a console-only logger is built so the exception is
             // still printed somewhere.
             logger = Logger.getLogger("Exception");
             logger.addHandler(new ConsoleHandler());
             logger.setUseParentHandlers(false);
             if(input == null){
                  logger.info("HandlerInput is null");
             }
             logger.log(ODLLevel.SEVERE,"Exception",e);
         }
         
         closeConnection();
         try {   
            if (parent != null) {
                Thread.currentThread().setContextClassLoader(parent);
            }
         } catch (Exception ex) {
           ex.printStackTrace();
         }
     
        setHandlerOutputError(output, "INST-07242", null, null, null);
        setHandlerOutputHeader(output, "INST-07242", null, null ,null, "Error in obtaining connection with " +
        "Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
                                                       new String[] { "executeHandler" }));
        return output;
    } 
   }
   
       /**
        * Caller's context class loader captured at the start of executeHandler; null means there
        * is nothing to restore.
        */
       ClassLoader parent =null;
       private Logger logger = null;
   
       private String logResourceBundleName =
           "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
       
       /**
        * Set by executeHandler when a target name starts with one of the forms prefixes; nothing
        * in this class resets these four flags to false.
        */
       private boolean formsPreConfigured = false;
       private boolean reportsPreConfigured = false;
       private boolean portalPreConfigured = false;
       private boolean discoPreConfigured = false;
       
       /**
        * Case-insensitive prefix test over the map's keys, not an exact lookup. For example, key
        * "Cluster_Reports_2" with prefix "cluster_reports" upper-cases both and returns true. Any
        * exception, such as a null map or key, is printed and treated as no match.
        */
       private boolean containsKey(HashMap  map, String key){
		   try{
			   Iterator iterator = map.keySet().iterator();
			   while(iterator.hasNext()){
				   String keyInMap = iterator.next().toString().toUpperCase();
				   if(keyInMap.startsWith(key.toUpperCase())){
					   return true;
				   }
			   }
			   return false;
		   }catch(Exception e){
			   e.printStackTrace();
			   return false;
		   }
	   }
       
       /**
        * Returns false instead of throwing when the close fails, including when no connector was
        * ever opened and jmxConnector is still null.
        */
       public boolean closeConnection(){
           try{
               jmxConnector.close();
           }catch(Exception e){
               return false;
           }
           return true;
       }
   
       /**
        * Defaults for the connection inputs; executeHandler replaces them only when the matching
        * input item is present.
        */
       private String userName = "";
       private String password;
       private String host = "";
       private String port = "";
   
       /**
        * Both are assigned by initConnection and read by executeHandler and closeConnection, so
        * initConnection must run before any MBean query.
        */
       protected JMXConnector jmxConnector = null;
       protected MBeanServerConnection mbeanServerConnection =
           null;
   
       /**
        * Builds a service URL of protocol t3, the given host and port, and path
        * /jndi/weblogic.management.mbeanservers.edit. It then connects with the user name and
        * password as JNDI security principal and credentials. It returns true only when a non-null
        * MBean server connection is obtained.
        */
       public boolean initConnection(String hostname, String portString,
                                   String username,
                                   String password) throws IOException,
                                                           MalformedURLException {
            String protocol = "t3";
            // A non-numeric or null port string throws here, before any network work, and
            // executeHandler's catch around the call treats it as a failed connection.
            Integer portInteger = Integer.valueOf(portString);
            int port = portInteger.intValue();
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.edit";
            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
            // Hashtable rejects null values, so a null user name or password throws
            // NullPointerException at these puts.
            Hashtable<String, String> h = new Hashtable();
            h.put(Context.SECURITY_PRINCIPAL, username);
            h.put(Context.SECURITY_CREDENTIALS, password);
            // Tells the connector factory to look for the t3 client provider in the
            // weblogic.management.remote package.
            h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                "weblogic.management.remote");
            this.jmxConnector = JMXConnectorFactory.connect(serviceURL, h);
        
            mbeanServerConnection =
                   this.jmxConnector.getMBeanServerConnection();
            System.out.println("connection obtained successfully..." +
                                   mbeanServerConnection);
            if (mbeanServerConnection != null)
               return true;
            else
               return false;
                               }
                               
                               
      /**
       * Adds one HandlerError built from the message's first cause and first action, prefixed with
       * the error ID. If the message cannot be loaded or has no cause or action, a warning is
       * logged and no error is added.
       */
      private void setHandlerOutputError(HandlerOutput output,
                                   String errID,
                                   String[] txtParams,
                                   String[][] causeParams,
                                   String[][] actionParams) {
       try {
           logger.info("errID ====>>>>:" + errID);
           Message msg =
           MessageUtil.getMessage(errID, txtParams, causeParams,
                                  actionParams);
           HandlerError err = new HandlerError();
           err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                     msg.getMesgAction()[0]);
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
    * Sets the output's headline text from the message bundle, falling back to defaultMsg when
    * lookup fails, so the output always gets some message.
    */
   private void setHandlerOutputHeader(HandlerOutput output,
                                       String errID,
                                       String[] txtParams,
                                       String[][] causeParams,
                                       String[][] actionParams,
                                       String defaultMsg) {
       try {
           Message msg =
           MessageUtil.getMessage(errID, txtParams, causeParams,
                                  actionParams);
           output.setMessage(msg.getMesgText());
       } catch (Exception e) {
           logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
           output.setMessage(defaultMsg);
       }
   }
   
   /**
    * Progress listeners are accepted but ignored; the handler reports nothing until it returns.
    */
   public void addListener(HandlerProgressListener listener) {
   }

   public void removeListener(HandlerProgressListener listener) {
   }

   /**
    * Fixed text describing the check; it does not depend on any input or state.
    */
   public String getDescription() {
       String description =
           "Verifies if Extend Domain can be used for the provided domain.";
       return description;
   }
}
