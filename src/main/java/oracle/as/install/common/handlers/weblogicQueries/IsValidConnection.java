/*
 * Checks whether a WebLogic administration server accepts a JMX connection with the given
 * credentials, and reports the result as validation handler output. executeHandler reads url,
 * host, port, userName, password and weblogicHome from the handler input. It derives a missing
 * host or port from the url, and returns early with status 3 when a required value is still
 * absent. When weblogicHome is set, loadWeblogicJars builds a class loader over the server's lib
 * jars and installs it as the thread's context class loader before initConnection opens the
 * connector. The earlier context loader, kept in the field parent, is put back on both the normal
 * and the exception exit. Connection values and the connector live in instance fields that these
 * methods share, and failures become messages through setHandlerOutputError and
 * setHandlerOutputHeader.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.remote.JMXConnector;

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
 * Values read by executeHandler are stored in instance fields rather than locals, and
 * initConnection and closeConnection work on the connector held in a field.
 */
public class IsValidConnection implements BaseHandler
{
  //Logger
  private Logger logger = null;

  //log resource bundle path
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  private String protocol  = "t3";

  public IsValidConnection()
  {
  }
  /**
   * Get Description method
  */
   public String getDescription()
   {
     // Fixed text, independent of any input.
     String description = "This checks if the Weblogic Server is up or not ";
     return description;
   }

  /**
  *  @param  in The HandlerInput object encapsulating the handler input
  * @return HandlerOutput The HandlerOutput object encapsulating the output of the handler
  * @throws HandlerException
  */
  @SuppressWarnings("LEAK_TO_OUTER_SCOPE")
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory outputFactory) throws HandlerException
  {
        //Get the HandlerOutput object
       HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();


    //Load the resoruce bundle for messag
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());

    // Any exception not handled by the inner catches lands in the outer catch at the end, which
    // closes the connection, restores the context loader and returns status 3 with INST-07242.
    try{
     try{
         // Saved before the context loader may be replaced, so both exits can put the caller's
         // loader back.
         parent = Thread.currentThread().getContextClassLoader();
      }catch(Exception e) 
      {
        e.printStackTrace();
     }

      //Validation status
      boolean isHandlerPassed = true;
      
       //Get logger from handler input
       this.logger = in.getLogger();

       // If the input carries no logger, this call throws a NullPointerException, and the outer
       // catch then falls back to a console logger.
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] {"executeHandler"}));
       
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"host"}));
      
      //Get the url
      GenericDataItem urlProperty = in.get("url");
      String url = null;
      if(null != urlProperty)
      {
         url = urlProperty.getValue();
         // Values flagged secure are never written to the trace log.
         if(! urlProperty.isSecure())
           logger.log(ODLLevel.TRACE, "URL: " + url);
         if(null != url && url.indexOf("https://") > -1)
         {
            protocol = "t3s";
         }
      }
      //Get the Host
      GenericDataItem hostProperty = in.get("host");
      if (hostProperty != null)
      {
        host = hostProperty.getValue();
        if(! hostProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Host name: " + host);
      }


      //If host is null or empty and url is not null then read from url
     if((host == null || host.length() == 0) && null != url )
     {
       // Host is taken from the url only when no host value was given; an url without "://" leaves
       // host as it is.
       try
       {
        if(url.indexOf("://") != -1)
        {
           int startIndex = url.indexOf("://") + 3;
           if(url.indexOf("://") == url.lastIndexOf(":"))
           {
              host = url.substring(startIndex);
              if(host.indexOf("/") != -1)
                host = host.substring(0, host.indexOf("/"));
           }
           else
           {
              host = url.substring(startIndex, url.lastIndexOf(":"));
           }
        }      
       }
       catch (Exception e)
       {
           // A parse failure clears the host, so the check below reports it as missing.
           host = null;
           logger.warning(e.getMessage());
       }
     }
      
      // Early returns up to this point happen before the context loader is changed, so there is
      // nothing to restore.
      if(host == null || host.length() == 0)
      {
         //If host not found the error should be returned
        setHandlerOutputError(output, "INST-07243", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        // In this handler, status 3 marks a failed validation and 0 a passed one.
        output.setStatus(3);
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

        return output;
      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"port"}));
      //Get the port number
      GenericDataItem portProperty = in.get("port");
      if (portProperty != null)
      {
        port = portProperty.getValue();
        if(! portProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Port number: " + port);
      }
      
     if((port == null || port.length() == 0) && null != url)
      {
         try
         {
           if(url.indexOf("://") == url.lastIndexOf(":"))
           {
              if(url.indexOf("https://") > -1)
              {
                port = "443";
              }
              else
              {
                port = "80";
              }
           }
           else
           {
              // An url without "://" but with a colon, such as "admin:7001", also lands here
              // because indexOf returns -1 while lastIndexOf does not.
              port = url.substring(url.lastIndexOf(":") + 1);
              if(port.indexOf("/") != -1)
                port = port.substring(0, port.indexOf("/"));
           }
         }
         catch(Exception e)
         {
            port = null;
            logger.warning(e.getMessage());
         }   
      }
      // The port is not checked to be numeric here; a non-numeric value fails later in
      // Integer.valueOf and is reported through the generic INST-07242 path.
      if(port == null || port.length() == 0)
      {
          //If port not found the error should be returned
        setHandlerOutputError(output, "INST-07244", null, (String[][]) null, (String[][]) null);
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

        return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"userName"}));
      
      //Get user name
      GenericDataItem userNameProperty = in.get("userName");

      if (userNameProperty != null)
      {
        userName = userNameProperty.getValue();
        if(! userNameProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
      }
      // Only the user name is required; the password is never checked for being empty and may stay
      // null.
      if(userName == null || userName.length() == 0)
      {
          //If user name not found the error should be returned
          setHandlerOutputError(output, "INST-07245", null, (String[][]) null, (String[][]) null);
          setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          output.setStatus(3);
          
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

          return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"password"}));
     
      //Get password
      GenericDataItem passWordProperty = in.get("password");

      if (passWordProperty != null)
      {
        password = passWordProperty.getValue();
        if(! passWordProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Admin User Password: ******");
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"weblogicHome"}));
      String weblogicHome = null;
      //Get wlHome path
      GenericDataItem weblogicHomeProperty = in.get("weblogicHome");
      if(weblogicHomeProperty != null)
      {
         weblogicHome = weblogicHomeProperty.getValue();
         if(!weblogicHomeProperty.isSecure())
           logger.log(ODLLevel.TRACE, "weblogicHome: " + weblogicHome);
      }

      
      //Set error params
      String[] arguments = {"Weblogic" };
     String[][] params = new String[1][1];
      params[0] = new String[]{"Weblogic"};
      // A WebLogic home lets the JMX factory find the weblogic.management.remote provider classes
      // through the context class loader; without it, the handler's own class loader must supply
      // them.
      if(weblogicHome != null && weblogicHome.length() > 0)
      {
          // loadWeblogicJars returns null when building the loader fails.
          URLClassLoader classLoader = loadWeblogicJars(weblogicHome);
          try
          { Thread.currentThread().setContextClassLoader(classLoader);
          }
          catch(Exception e) 
          { 
             e.printStackTrace();
          } 
       }      
      else
      {
       try{
          Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
        }catch(Exception e) 
        {
         logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader", e );
        } 
      }
      //Now Try to connect with the weblogic server

      boolean isValidConnection = false;
      // Catch order matters: MalformedURLException is a subclass of IOException and must come
      // first. Only SecurityException maps to INST-07288; every other failure, including
      // NumberFormatException from the port, maps to INST-07242.
      try
      {
        isValidConnection = initConnection ( host ,  port ,   userName, password);
      }
      catch(MalformedURLException e)
      {
        logger.log(ODLLevel.SEVERE,"Exception", e);
        setHandlerOutputError(output, "INST-07242", null, (String[][]) null, (String[][]) null);
        isHandlerPassed = false;
      }
      catch(IOException e)
      {
        logger.log(ODLLevel.SEVERE,"Exception", e);
        setHandlerOutputError(output, "INST-07242", null, (String[][]) null, (String[][]) null);
        isHandlerPassed = false;
      }
      catch(SecurityException e)
      {
        logger.log(ODLLevel.SEVERE,"Exception", e);
        setHandlerOutputError(output, "INST-07288", null, (String[][]) null, (String[][]) null);
        isHandlerPassed = false;
      }
      catch(Exception e)
      {
        logger.log(ODLLevel.SEVERE,"Exception", e);
        setHandlerOutputError(output, "INST-07242", null, (String[][]) null, (String[][]) null);
        isHandlerPassed = false;
      }

      // Pass or fail is decided by whether initConnection threw.
      if (isHandlerPassed)
        output.setStatus(0);
      else
      {
        setHandlerOutputHeader(output, "INST-07241", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
      }

      // When no connector was opened, for example on the t3s path or after a failed connect,
      // closeConnection just returns false.
      closeConnection ();

      // Puts the loader saved at entry back, undoing the change made before connecting.
      try{
      if(parent != null)
         Thread.currentThread().setContextClassLoader(parent);
       }catch(Exception e) 
       {
         e.printStackTrace();
      }          

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

       return output;
      }
      catch(Exception e)
       {
         //log the errro
        if(logger != null)
           logger.log(ODLLevel.SEVERE,"Exception", e);
        else
        {
           // A fresh console-only logger is used when the input supplied none, so the exception is
           // still reported.
           logger = Logger.getLogger("Exception"); // THIS IS VERY UNLIKELY SITUATION, BUT INCASE LOGGER IS LOST -- LOG TO CONSOLE.
           logger.addHandler( new ConsoleHandler());
           logger.setUseParentHandlers(false);
           if(in == null)
              logger.info("HandlerInput is null");
           logger.log(ODLLevel.SEVERE,"Exception", e);
        }
        // Repeats the normal exit's cleanup so a failure part way through still closes the
        // connector and restores the loader.
        closeConnection();
        try{
            if(parent != null)
              Thread.currentThread().setContextClassLoader(parent);
        }catch(Exception ex) 
        {
          ex.printStackTrace();
        }          
        setHandlerOutputError(output, "INST-07242", null, (String[][]) null, (String[][]) null);
        // On this path the header uses INST-07242, whereas the other failure paths use INST-07241.
        setHandlerOutputHeader(output, "INST-07242", null, (String[][]) null, (String[][]) null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
        output.setStatus(3);
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

        return output;
       }     
  }
  
  /**
   * Written at the start of executeHandler and read at both of its exits; loadWeblogicJars
   * declares a local of the same name, which hides this field inside that method.
   */
  ClassLoader parent = null;
  
 public URLClassLoader loadWeblogicJars(String weblogicHome)
 {
    
  // The new loader delegates to the current context loader, so classes not found in the jars still
  // resolve through it.
  ClassLoader parent = Thread.currentThread().getContextClassLoader();
     
  URLClassLoader classLoader = null;

      try{
     
            // For a home of /opt/wls on Unix this gives /opt/wls/server/lib.
            String baseDirectory = weblogicHome + File.separator + "server" + File.separator + "lib";
      
            URL m_baseURL = HandlerPathResolver.file2url(new File(baseDirectory));

            URL weblogicJar    = HandlerPathResolver.resolve(m_baseURL, "weblogic.jar");
            URL wlclientJar    = HandlerPathResolver.resolve(m_baseURL, "wlclient.jar");
            URL wlconnectorJar = HandlerPathResolver.resolve(m_baseURL, "wlconnector.jar");
            URL wljmsclientJar = HandlerPathResolver.resolve(m_baseURL, "wljmsclient.jar");
            URL wlsapiJar = HandlerPathResolver.resolve(m_baseURL, "wls-api.jar");
            URL wljmxclientJar = HandlerPathResolver.resolve(m_baseURL, "wljmxclient.jar");
            System.out.println("weblogicJar: "+weblogicJar);
            System.out.println("wlclientJar: "+wlclientJar);
            System.out.println("wlconnectorJar: "+wlconnectorJar);
            System.out.println("wljmsclientJar: "+wljmsclientJar);
            System.out.println("wlsapiJar: "+wlsapiJar);
            System.out.println("wljmxclientJar: "+wljmxclientJar);


             // URLClassLoader searches these URLs in array order after delegating to its parent.
             URL[] weblogicJars = { weblogicJar, wlclientJar, wlconnectorJar, wljmsclientJar, wlsapiJar, wljmxclientJar};

             classLoader = new URLClassLoader(weblogicJars, parent); 
            
             System.out.println("classLoader:" + classLoader);
                         
      }catch(Exception e) 
      {
         // On failure the loader stays null, and that null is what the caller receives.
         e.printStackTrace();
      } 
       return classLoader;
 }
 
 /**
    * Progress listeners are not used by this handler
    */
   public void addListener(HandlerProgressListener listener)
   {

   }

   public void removeListener(HandlerProgressListener listener)
   {

   }

 /**
   *  Closes the JMX connection. Returns true if it was closed and false otherwise.
  */
  public boolean closeConnection()
  {
      // A null connector throws a NullPointerException here, which the catch turns into false.
      try
      {
        this.jmx_connector.close();
        return true;
      }
      catch (Exception exp)
      {
         return false;
      }
  }
  
  /**
   * The empty-string defaults let the null-or-empty checks in executeHandler treat an absent input
   * as missing.
   */
  private String userName="";
  private String password;
  private String host="";
  private String port="";

  /**
   * Set by initConnection and closed by closeConnection; it keeps the last connector opened on
   * this instance.
   */
  protected JMXConnector jmx_connector = null;
  
  protected javax.management.MBeanServerConnection mbeanserver_connection = null; 

  public boolean initConnection(String hostname , String portString,  String username , String password) throws java.io.IOException, java.lang.SecurityException, MalformedURLException
   {
     // With t3s, the method reports success without opening a connector, and the fields keep their
     // earlier values.
     if(protocol.equalsIgnoreCase("t3s"))
     {
       return true;
     }
     // Throws NumberFormatException for a value such as "7001a".
     Integer portInteger = Integer.valueOf(portString);
     int port = portInteger.intValue();
     String jndiroot = "/jndi/";
     String mserver = "weblogic.management.mbeanservers.domainruntime";
     javax.management.remote.JMXServiceURL serviceURL = new javax.management.remote.JMXServiceURL(protocol,hostname,port,jndiroot + mserver);    
     java.util.Hashtable h = new java.util.Hashtable();
     h.put(javax.naming.Context.SECURITY_PRINCIPAL, username);
     h.put(javax.naming.Context.SECURITY_CREDENTIALS, password);
     // Under the JMX remote API, the factory looks for the class
     // weblogic.management.remote.<protocol>.ClientProvider, for example
     // weblogic.management.remote.t3.ClientProvider.
     h.put(javax.management.remote.JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,"weblogic.management.remote");
     // Connects right away and throws IOException when the server cannot be reached or rejects the
     // credentials.
     jmx_connector = javax.management.remote.JMXConnectorFactory.connect(serviceURL, h);
     mbeanserver_connection = jmx_connector.getMBeanServerConnection();
     System.out.println("connection obtained successfully..."+mbeanserver_connection);
     
     if(mbeanserver_connection != null)
     {
       return true;
     }
     else
     {
       return false;
     }
   }
   /**
    * Test method to test the connection
    */
  public static void main(String[] args) throws Exception 
  {
    // Calls initConnection directly, so no class loader is built and the provider classes must
    // already be visible to the current context loader.
    String hostname = "wls-admin.example";
    String portString  = "7001";
    String username = "weblogic";
    String password = "<password>";

       // Create a connection with the server and retrieve values.
   IsValidConnection conn = new IsValidConnection();

    System.out.println("Trying to connect to the weblogic server...");
   conn.initConnection(hostname, portString, username, password);

   conn.closeConnection();
  }

 
 /**
   * Adds the error for the given ID with its cause and action to the output.
   * If the message can't be loaded, only a warning is logged.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
  {

      // Only the first cause and action entries are used; a message that lacks them throws here,
      // and then only a warning is logged and no error is added to the output.
      try{
         // Get cause and action param using searchMessage
        logger.info("errID ====>>>>:"+ errID);
        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

        HandlerError err  = new HandlerError();
        err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0], msg.getMesgAction()[0]);
        err.setErrorCode(errID);
        logger.info("Error:" + msg.getMesgText());
        logger.info("Cause:" + msg.getMesgCause()[0]);
        logger.info("Action:" + msg.getMesgAction()[0]);
        output.addError(err);
      }
      catch (Exception ex)
      {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", ex );
      }
  }



  /**
   * Sets the output's message text from the bundle, falling back to defaultMsg when the lookup
   * fails.
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
  {

      try{
         // Get cause and action param using searchMessage
        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
        output.setMessage(msg.getMesgText());
      }
      catch (Exception ex)
      {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", ex );
        output.setMessage(defaultMsg);
      }

  }
}
