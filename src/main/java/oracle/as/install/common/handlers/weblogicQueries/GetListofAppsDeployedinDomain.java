/*
 * Connects over JMX to a WebLogic administration server's edit MBean server, using host, port,
 * user name and password read from the handler input, and returns the domain's deployed
 * application names as the computed value "applications". executeHandler drives the whole flow: it
 * reads and checks each input in turn, switches the thread's context class loader to this class's
 * loader, calls initConnection, walks the domain configuration's AppDeployments, then closes the
 * connector and puts the saved loader back. The connection lives in the jmx_connector and
 * mbeanserver_connection fields, so initConnection must run before any attribute read or
 * closeConnection. Every failure path reports through setHandlerOutputError and
 * setHandlerOutputHeader and sets status 3; success sets status 0.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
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
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * Inputs, the saved class loader and the connection handles are instance fields, so their values
 * carry over between calls on the same instance.
 */
public class GetListofAppsDeployedinDomain implements BaseHandler
{
  /**
   * Stays null until executeHandler takes it from the handler input; both output helpers log
   * through it, so they are only called after it is set.
   */
  private Logger logger = null;
  private String logResourceBundleName =
      "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  public GetListofAppsDeployedinDomain()
  {
  }

  /**
   * Method used to get the description of Handler
   *
   * @return DESCRIPTION
   */
  public String getDescription() {
    String DESCRIPTION = "This checks if the Weblogic Server is up or not ";
    return DESCRIPTION;

  }

  /**
   * Method used to execute the handler, implemented from BaseHandler
   * Connects to the Weblogic Server and returns the names of the deployed applications
   * @param handlerInput
   * @param handlerOutputFactory
   * @throws HandlerException
   * @return handlerOutput
   */
  public HandlerOutput executeHandler(HandlerInput handlerInput,
                                      HandlerOutputFactory handlerOutputFactory) throws HandlerException
  {

    ComputationHandlerOutput handlerOutput =
        HandlerOutputFactory.getOutputForComputationHandler();
    Vector<String> applications = null;

    // Loads the bundle that MessageUtil.getMessage resolves the INST- ids against in the two
    // output helpers, so it must run before either helper is called.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                             this.getClass().getClassLoader());

    try {
      applications = new Vector<String>();

      try{
        // The saved loader is put back on each exit path after the swap below; if it stays null,
        // those restores are skipped.
        parent = Thread.currentThread().getContextClassLoader();
      }catch(Exception e){
        e.printStackTrace();
      }
      boolean isHandlerPassed = true;

        // If handlerInput is null this throws, and the outer catch builds a console logger
        // instead.
        logger = handlerInput.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
          "LOG-ENTER-METHOD", this.getClass().getClassLoader()),new String[] { "executeHandler" } ));
      // Get the hostname from handler input

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                               "LOG-FETCH-VALUE" ),new String[] { "host" }));
        // Each input follows the same pattern: the value is traced only when the item is not
        // marked secure, and a missing or empty value adds its own error id (07243 host, 07244
        // port, 07245 userName) under the shared header 07241 and returns with status 3.
        GenericDataItem property =
          handlerInput.get("host");
        if (property != null) {
          host = property.getValue();
          if(!property.isSecure())
          logger.log(ODLLevel.TRACE, "Host name: " + host);
        }
        // Because host is a field that starts as "", a missing "host" item on a reused instance
        // leaves the previous call's value in place and the check passes.
        if (host == null || host.length() == 0) {
          setHandlerOutputError(handlerOutput,
                                "INST-07243", null, null, null);
          setHandlerOutputHeader(handlerOutput, "INST-07241", null, null, null,
                                 "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          handlerOutput.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
          return handlerOutput;
        }

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                               "LOG-FETCH-VALUE" ),new String[] { "port" }));
        property = handlerInput.get("port");
        if (property != null) {
          port = property.getValue();
          if(!property.isSecure())
          logger.log(ODLLevel.TRACE, "Port number: " + port);
        }
        if (port == null || port.length() == 0) {
          setHandlerOutputError(handlerOutput,
                                "INST-07244", null, null, null);
          setHandlerOutputHeader(handlerOutput, "INST-07241", null, null, null,
                                 "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          handlerOutput.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
          return handlerOutput;
        }
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                               "LOG-FETCH-VALUE" ),new String[] { "userName" }));
        property =
          handlerInput.get("userName");
        if (property != null) {
          userName = property.getValue();
          if(!property.isSecure())
          logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
        }
        if (userName == null || userName.length() == 0) {
          setHandlerOutputError(handlerOutput,
                                "INST-07245", null, null, null);
          setHandlerOutputHeader(handlerOutput, "INST-07241", null, null, null,
                                 "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          handlerOutput.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
          return handlerOutput;
        }
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                "LOG-FETCH-VALUE" ),new String[] { "password" }));
        // Password gets no emptiness check; if it is absent it stays null, Hashtable.put rejects
        // it in initConnection, and the call below treats that as a failed connection.
        property =
            handlerInput.get("password");
        if (property != null) {
          password = property.getValue();
          if(!property.isSecure())
          logger.log(ODLLevel.TRACE, "Admin User Password: ********");
        }

      // JMXConnectorFactory looks up protocol providers through the context class loader by
      // default, so this makes the provider package named in initConnection loadable from this
      // class's loader.
      try{
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
      }catch(Exception e){
        logger.log(ODLLevel.SEVERE, "Exception while trying to set the Classloader", e);
      }

      // These fill the "Weblogic" placeholders in the text, cause and action of message 07242 on
      // the credential-failure header.
      String param1[][] = { { "Weblogic" } };
      String params[] = { "Weblogic" };
      boolean isValidConnection = false;
      try {

        // Any exception from connecting, such as a non-numeric port, an unreachable host or
        // rejected credentials, becomes false here instead of reaching the outer catch.
        isValidConnection = initConnection(host, port, userName, password);
      } catch (Exception e) {
        e.printStackTrace();
        isValidConnection = false;
      }

      if (!isValidConnection) {
        setHandlerOutputError(handlerOutput,
                              "INST-07242", null, null, null);
        isHandlerPassed = false;
        setHandlerOutputHeader(handlerOutput, "INST-07242",
                                 params, param1, param1,
                               "Error in validating Weblogic Server Credentials");
        handlerOutput.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
        // closeConnection swallows the exception raised when connect never produced a connector.
        closeConnection();
        if(parent!=null) Thread.currentThread().setContextClassLoader(parent);
        return handlerOutput;
      }else{
        // The EditService MBean's DomainConfiguration attribute gives the domain's ObjectName;
        // RootDirectory is read from it only to be printed.
        ObjectName objName = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
        ObjectName domainConfig = (ObjectName)mbeanserver_connection.getAttribute(objName, "DomainConfiguration");
        String _domainHome = (String)mbeanserver_connection.getAttribute(domainConfig, "RootDirectory");
        System.out.println("Domain Home: " + _domainHome);

        // Each element names one deployment MBean; ApplicationName is read per element in array
        // order, and duplicates are kept. An empty array yields an empty list with status 0.
        ObjectName[] AppDeployments = (ObjectName[])(ObjectName[])mbeanserver_connection.getAttribute(domainConfig, "AppDeployments");

        ObjectName sAppMBeanOName = null;
        if(applications == null)        {
          applications = new Vector<String>(1);
        }
        String sAppName = null;
        for(int i=0;i<AppDeployments.length;i++){

          sAppName = (String)mbeanserver_connection.getAttribute(AppDeployments[i], "ApplicationName");
          applications.add(sAppName);
          System.out.println("Name= "+sAppName);
        }

        System.out.println("Applications:"+applications);


        handlerOutput.setStatus(0);
        // The Vector itself is stored as the single computed value under the key "applications".
        handlerOutput.addSingleComputedValue("applications", applications);
        closeConnection();
        try{
          if(parent!=null)
          Thread.currentThread().setContextClassLoader(parent);
        }catch(Exception e){
           e.printStackTrace();
         }
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
      return handlerOutput;
      }
    } catch (Exception e) {
      // Reached by any exception after the inputs start being read, including failed MBean
      // attribute reads. If the logger was never assigned, a console logger is built so that the
      // log calls and output helpers below have one.
      if(logger != null){
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }else{
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if(handlerInput == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      closeConnection();
      try{
        if(parent!=null)
          Thread.currentThread().setContextClassLoader(parent);
        }catch(Exception ex){
           ex.printStackTrace();
         }
      setHandlerOutputError(handlerOutput, "INST-07242",
                            null, null, null);
      setHandlerOutputHeader(handlerOutput, "INST-07242", null, null, null,
                             "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
      handlerOutput.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
            "LOG-EXIT-METHOD"),new String[] { "executeHandler" } ));
      return handlerOutput;

    }

  }
    /**
     * Context class loader captured at the start of executeHandler and restored before each return
     * that follows the swap.
     */
    ClassLoader parent = null;
  /**
   * Returns false on any exception from close, including a NullPointerException when no connector
   * was ever opened.
   */
  public boolean closeConnection(){
    try{
     jmx_connector.close();
     return true;
   }catch(Exception e){
      return false;
    }
  }
  private String userName = "";
  private String password;
  private String host = "";
  private String port="";


/**
 * This method is used to initiate weblogic server mbeans
 * @param hostname connection params
 * @param portString
 * @param username
 * @param password
 * @return boolean flag as true or false
 * @throws IOException
 * @throws MalformedURLException
 */

protected JMXConnector jmx_connector = null;
    protected MBeanServerConnection mbeanserver_connection = null;
public boolean initConnection(String hostname, String portString, String username, String password)
      throws IOException, MalformedURLException{

      String protocol = "t3";
      Integer portInteger = Integer.valueOf(portString);
      int port = portInteger;
      String jndiroot = "/jndi/";
      String mserver = "weblogic.management.mbeanservers.edit";

    JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

    Hashtable<String, String> env = new Hashtable<String, String>();
    env.put("java.naming.security.principal", username);
    env.put("java.naming.security.credentials", password);
    env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
     jmx_connector = JMXConnectorFactory.connect(serviceURL, env);
     mbeanserver_connection = jmx_connector.getMBeanServerConnection();
    System.out.println("connection obtained successfully..." +mbeanserver_connection );
    // Connection failures throw from connect rather than reaching here, so false only follows a
    // connector that returned a null MBean server connection.
    if(mbeanserver_connection != null)
        return true;

    return false;
  }
   
  /**
   * Set the error info in handler output
   *
   * @param handlerOutput
   * @param causeParams
   * @param errID
   * @param txtParams
   * @param actionParams
   */
  private void setHandlerOutputError(HandlerOutput handlerOutput,
                                     String errID, String[] txtParams,
                                     String[][] causeParams, String[][] actionParams) {
    // Builds one HandlerError from the first cause and first action entries, with the text
    // "<errID>: <cause>"; the message text is only logged. Any lookup failure, such as an unknown
    // id or empty cause or action arrays, is logged as a warning and no error is added.
    try {
      logger.info("errID ====>>>>:" + errID);
      Message msg =
          MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " +
                                msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
      handlerOutput.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /**
   * Sets the output's message to the resolved text of errID, falling back to defaultMsg when the
   * lookup throws.
   */
  private void setHandlerOutputHeader(HandlerOutput handlerOutput,
                                      String errID, String[] txtParams,
                                      String[][] causeParams, String[][] actionParams,
                                      String defaultMsg) {

    try {
      Message msg =
          MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      handlerOutput.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      handlerOutput.setMessage(defaultMsg);
    }

  }

  /**
   * Listeners are ignored, so no progress events are ever sent.
   */
  public void addListener(HandlerProgressListener arg0) {
  }

  public void removeListener(HandlerProgressListener arg0) {
  }

}
