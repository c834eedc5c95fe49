/*
 * Checks, through a JMX connection to a WebLogic Administration Server's edit MBean server,
 * whether a domain has at least one cluster carrying application deployments whose name starts
 * with one of four fixed prefixes. executeHandler reads host, port, userName and password from the
 * handler input and swaps the thread context class loader to this class's loader. It then opens
 * the connection through initConnection and groups application names under each deployment target
 * that resolves to a cluster. Connection, credentials, the saved class loader and the four
 * preconfigured flags live in fields shared by the methods. Every path after initConnection calls
 * closeConnection and restores the saved loader before returning.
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
 * @handler.Description Verifies if Expand Cluster can be used for the provided domain.
 */

public class IsExpandableDomain implements BaseHandler{
  /**
   * Assigned from the handler input inside executeHandler; it stays null if that fails, which the
   * outer catch checks before logging.
   */
  private Logger logger=null;
  /**
   * Bundle holding the log templates such as LOG-ENTER-METHOD and LOG-FETCH-VALUE.
   */
  private String logResourceBundleName="oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  public String getDescription() {
    String description = "Verifies if Expand Cluster can be used for the provided domain.";
    return description;

  }


  /**
   * Status 0 means the domain passed; each failure path sets status 3 with an error and a header
   * message before returning.
   */
  public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory factory) {

    HandlerOutput output =HandlerOutputFactory.getOutputForValidationHandler();

    // Loads the catalog that setHandlerOutputError and setHandlerOutputHeader read; if lookups
    // fail, those helpers only log a warning, and the header falls back to its default text.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",this.getClass().getClassLoader());

  	// Maps each deployment target that lookupCluster resolves to a cluster onto the names of the
  	// applications deployed to it.
  	HashMap<String,Vector> clusters = new HashMap<String,Vector>();

    try{

      // Stays true unless the connection or the cluster check fails; only then is status 0 set.
      boolean isHandlerPassed = true;

      // Saved so the context class loader can be put back on every exit after it is swapped.
      try {//Capture current classloader to store as 'parent'
        parent = Thread.currentThread().getContextClassLoader();
      } catch(Exception e) {
        e.printStackTrace();
      }

      logger = input.getLogger();

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD",
                              this.getClass().getClassLoader()), new String[] { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "host" }));

      GenericDataItem hostProperty=input.get("host");

      // The value is traced only when the item is not marked secure.
      if(hostProperty!=null) {
        host=hostProperty.getValue();
        if(!hostProperty.isSecure()) {
          logger.log(ODLLevel.TRACE,"Host name: "+host);
        }
      }
      // A missing or empty host stops the handler before any connection attempt or class loader
      // swap, so nothing needs closing or restoring here.
      if(host == null || host.length() == 0){
        setHandlerOutputError(output, "INST-07243", null, null, null);
        setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"port" }));

      GenericDataItem portProperty=input.get("port");

      if(portProperty!=null) {
        port=portProperty.getValue();
        if(!portProperty.isSecure()) {
          logger.log(ODLLevel.TRACE,"Port number: "+port);
        }
      }
      if(port == null || port.length() == 0){
        setHandlerOutputError(output, "INST-07244", null, null, null);
        setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"userName" }));

      GenericDataItem userNameProperty=input.get("userName");
      if(userNameProperty!=null) {
        userName=userNameProperty.getValue();
        if(!userNameProperty.isSecure()) {
          logger.log(ODLLevel.TRACE,"Admin User name: "+userName);
        }
      }
      // Same early exit as for host and port, with its own message id.
      if(userName == null || userName.length() == 0){
        setHandlerOutputError(output, "INST-07245", null, null, null);
        setHandlerOutputHeader(output, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
      	logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"password" }));

      // The password has no emptiness check; a null value makes Hashtable.put in initConnection
      // throw NullPointerException, which the catch below turns into an invalid connection.
      GenericDataItem passWordProperty=input.get("password");
      if (passWordProperty!=null) {
        password=passWordProperty.getValue();
        if(!passWordProperty.isSecure()) {
          logger.log(ODLLevel.TRACE,"Admin User Password: ********");
        }
      }

      // JMXConnectorFactory looks up protocol providers through the thread context class loader by
      // default, so the provider package set in initConnection must be visible to this loader.
      try { //setting installer classloader as Thread classloader
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
      } catch(Exception e) {
        logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",e);
      }

      // The single value "Weblogic" serves as the text parameters and as the cause and action
      // parameters of the INST-07242 header.
      String args[][] = new String[1][1];

      args[0] = new String[] {"Weblogic"};
      String errArgs[] = args[0];

      boolean isValidConnection = false;
      // Any exception counts as a failed connection; for example, a port of "abc" makes
      // Integer.valueOf throw NumberFormatException.
      try {//init connection to the Admin Server
        isValidConnection = initConnection(host, port, userName, password);

      } catch(Exception e) {
        e.printStackTrace();
        isValidConnection = false;
      }
      // This failure path closes the connection and restores the loader itself because it returns
      // before the common cleanup.
      if (isValidConnection==false) {
        setHandlerOutputError(output, "INST-07242", null, null, null);
      	isHandlerPassed=false;
        setHandlerOutputHeader(output, "INST-07242", errArgs, args, args, "Error in validating Weblogic Server Credentials");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        closeConnection();
        if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
        return output;
      }

      // The EditService MBean exposes DomainConfiguration, the domain root MBean that every later
      // query in this method goes through.
      ObjectName editobject = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");

      ObjectName domainconfig = (ObjectName)mbeanserver_connection.getAttribute(editobject, "DomainConfiguration");

      // The root directory is only printed and not used in the check.
      String domainDir = (String)mbeanserver_connection.getAttribute(domainconfig, "RootDirectory");

      System.out.println("Domain Home: " + domainDir);
      // An exception while walking deployments is only logged; the check then runs on whatever
      // entries were collected before it.
      try {


          //Collect the cluster targets of every application

          ObjectName apps[] = (ObjectName[])(ObjectName[])mbeanserver_connection.getAttribute(domainconfig, "AppDeployments");

          for (int appCount=0;appCount<apps.length;appCount++) {

              String appName  =(String)mbeanserver_connection.getAttribute(apps[appCount], "ApplicationName");

              System.out.println("\n\n *****Application Name*****= "+appName);

              // Targets can be servers or clusters; lookupCluster gives null for a name that is
              // not a cluster, so only cluster targets reach the map.
              ObjectName targets[] =(ObjectName[])(ObjectName[])mbeanserver_connection.getAttribute(apps[appCount], "Targets");

              for (int j=0;j<targets.length;j++) {

                  String attrName="Name";

                  String targetName =(String)mbeanserver_connection.getAttribute(targets[j], attrName);

                  if(targetName!=null) {
                  ObjectName clustObject=  (ObjectName)mbeanserver_connection.invoke(domainconfig,"lookupCluster",  new Object[]{targetName}, new String[]{"java.lang.String"});

                   if(clustObject!=null) {

                     // Example: apps A and B both targeted to cluster_forms1 give
                     // {cluster_forms1=[A, B]}.
                     if(clusters.containsKey(targetName)) {
                       Vector tmp=clusters.get(targetName);
                       tmp.add(appName);
                       clusters.put(targetName, tmp);
                     } else {
                       Vector tmp = new Vector();
                       tmp.add(appName);
                       clusters.put(targetName, tmp);
                     }

                   }//Collected the data
                  }
                }
      }

    }catch(Exception e){
      logger.info("Exception during retreiving cluster details");
    }


    System.out.println("Clusters ----> Applications :"+clusters);

    // The map is created above and is never null, so this block always runs.
    if(clusters!=null) {

      // Example: a key "Cluster_Forms_2" upper-cases to "CLUSTER_FORMS_2", which starts with
      // "CLUSTER_FORMS", so formsPreConfigured becomes true; these lines only ever set a flag to
      // true.
      if(containsKey(clusters,"cluster_forms")) { formsPreConfigured=true;} else {formsPreConfigured=formsPreConfigured;}
      if(containsKey(clusters,"cluster_reports")) {reportsPreConfigured=true;} else {reportsPreConfigured=reportsPreConfigured;}
      if(containsKey(clusters,"cluster_portal")) {portalPreConfigured=true;} else {portalPreConfigured=portalPreConfigured;}
      if(containsKey(clusters,"cluster_disco")) {discoPreConfigured=true;} else {discoPreConfigured=discoPreConfigured;}

      System.out.println("clusters:"+clusters);

    }

    // With no matching cluster prefix, the domain is rejected as INST-07302 even though the
    // connection succeeded.
    if (!(formsPreConfigured || reportsPreConfigured || portalPreConfigured || discoPreConfigured)){
      setHandlerOutputError(output, "INST-07302", null, null, null);
      setHandlerOutputHeader(output, "INST-07302", null, null, null, "Error in validating Domain");
      output.setStatus(3);
      isHandlerPassed=false;
    }

     if (isHandlerPassed) {
        output.setStatus(0);
     }

      // Normal-path cleanup; it must follow all MBean queries because they use the connection
      // being closed.
      closeConnection();

      try {//return to previous classloader
        if(parent!=null) {
          Thread.currentThread().setContextClassLoader(parent);
        }
      } catch(Exception e) {
        e.printStackTrace();
      }
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;

      }catch(Exception e){
        // If getting the logger failed, for example because input was null, a console logger is
        // built so the exception is still reported.
        if(logger!=null) {
          logger.log(ODLLevel.SEVERE,"Exception", e);
        } else {
          logger=Logger.getLogger("Exception");
          logger.addHandler(new ConsoleHandler());
          logger.setUseParentHandlers(false);

          if(input==null) {
            logger.info("HandlerInput is null") ;
          }
          logger.log(ODLLevel.SEVERE,"Exception", e);
        }
        closeConnection();
        try {//return to previous classloader
          if(parent!=null) {
            Thread.currentThread().setContextClassLoader(parent);
          }
        } catch(Exception ex) {
          ex.printStackTrace();
        }
        // Any unexpected exception, such as a failed DomainConfiguration read, is reported as the
        // INST-07242 connection error.
        setHandlerOutputError(output, "INST-07242", null, null, null);
        setHandlerOutputHeader(output, "INST-07242",null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;

      }
  }


   //classloaders
   ClassLoader parent = null;

   /**
    * Instance state set only to true in executeHandler and never reset, so a value from an earlier
    * call on the same instance carries over.
    */
   private boolean formsPreConfigured=false;
   private boolean reportsPreConfigured=false;
   private boolean portalPreConfigured=false;
   private boolean discoPreConfigured=false;

   /**
    * Case-insensitive prefix match over the map's keys, not an exact lookup; any exception, such
    * as a null map, yields false.
    */
   private boolean containsKey(HashMap h,String test){
     try{
       Iterator it = h.keySet().iterator();
       while (it.hasNext()){
           String key = it.next().toString().toUpperCase();
         if (key.startsWith(test.toUpperCase())){
           return true;
         }
       }
       return false;
     }
     catch(Exception e){
       e.printStackTrace();
       return false;
     }
   }


   /**
    * Returns false when close throws, including when no connector was ever created, because the
    * resulting NullPointerException is caught.
    */
   public boolean closeConnection() {
    try{
       jmx_connector.close();
       return true;
    }
    catch(Exception e){
       return false;
    }
   }
/**
  * Add a listener.
  *
   * @param listener HandlerProgressListener
   */
  public void addListener(HandlerProgressListener listener) {
  }

  /**
   * Remove a listener.
   *
   * @param listener HandlerProgressListener
   */
  public void removeListener(HandlerProgressListener listener) {
  }

  /**
   * Filled from the handler input; host, port and userName start empty so that a missing item on
   * the first call hits the emptiness checks.
   */
  private String userName="";
  private String password;
  private String host="";
  private String port="";


  /**
   * Set by initConnection and used by the MBean queries in executeHandler and by closeConnection.
   */
  protected JMXConnector jmx_connector = null;
  protected MBeanServerConnection mbeanserver_connection = null;

  public boolean initConnection(String hostname, String portString, String username, String password) throws IOException, MalformedURLException {


    String protocol = "t3";

    Integer portInteger = Integer.valueOf(portString);

    int port = portInteger.intValue();

    String jndiroot = "/jndi/";

    String mserver = "weblogic.management.mbeanservers.edit";

    JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

    Hashtable<String,String> h = new Hashtable<String,String>();

    h.put("java.naming.security.principal", username);

    h.put("java.naming.security.credentials", password);

    // Names the package in which JMXConnectorFactory looks for the provider of the t3 protocol.
    h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

    jmx_connector = JMXConnectorFactory.connect(serviceURL, h);

    mbeanserver_connection = jmx_connector.getMBeanServerConnection();


    System.out.println("connection obtained successfully..." + mbeanserver_connection);


    // True whenever the connector returned a connection object; a failed connect throws instead of
    // reaching here.
    if(mbeanserver_connection != null)

      return true;

    else

      return false;

}




  /**
   * Builds a HandlerError from the first cause and action of the catalog message; any failure,
   * such as an unknown id or empty arrays, is logged and no error is added.
   */
  private void setHandlerOutputError(HandlerOutput output,String errID, String txtParams[], String causeParams[][],
                                     String actionParams[][]){

    try {
      logger.info("errID ====>>>>:"+errID);

      Message msg;
      msg=MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err=new HandlerError();
      err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0],msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:"+msg.getMesgText()) ;
      logger.info("Cause:"+msg.getMesgCause()[0]) ;
      logger.info("Action:"+msg.getMesgAction()[0]) ;
      output.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
    }
    return;
  }

  /**
   * Sets the output message to the catalog text, or to defaultMsg when the lookup throws.
   */
  private void setHandlerOutputHeader(HandlerOutput output,String errID, String txtParams[], String causeParams[][],
                                      String actionParams[][],String defaultMsg){
    Message msg;
    try {
        msg = MessageUtil.getMessage(errID, txtParams, causeParams,actionParams);
        output.setMessage(msg.getMesgText());
    } catch (Exception e) {
        logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
        //If message catalog not found, use the default error
        output.setMessage(defaultMsg);
    }

  }

}
