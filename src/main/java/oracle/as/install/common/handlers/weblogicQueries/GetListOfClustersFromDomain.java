/*
 * Builds a map from cluster name to the names of applications deployed to that cluster, read from
 * a running admin server over JMX. executeHandler takes host, port, userName and password from the
 * input, and fails fast with a specific error when host, port or user name is empty. It then swaps
 * the thread's context class loader to this class's loader and calls initConnection, which fills
 * the jmx_connector and mbeanserver_connection fields. It walks the domain's AppDeployments and
 * their Targets, keeps only the targets that lookupCluster resolves, and returns the map as the
 * computed value clusters with status 0. Every path after the swap calls closeConnection and
 * restores the loader saved in parent; failures return status 3.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Hashtable;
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

public class GetListOfClustersFromDomain implements
                                                  BaseHandler {

  /**
   * Taken from the HandlerInput on each run; it stays null until then, which the outer catch
   * checks before logging.
   */
  private Logger logger = null;

  private String logResourceBundleName =
    "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  /**
   * Constructor
   */
  public GetListOfClustersFromDomain() {
  }

  public String getDescription() {
    String description =
      "This checks if the Weblogic Server is up or not ";
    return description;
  }


  /**
   * Status is 0 whenever the domain configuration could be read, even if the cluster walk stopped
   * partway. Connection and input failures return 3. The f argument is not used.
   */
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory f)
    throws HandlerException {
    ComputationHandlerOutput c =
      HandlerOutputFactory.getOutputForComputationHandler();
    String resourceBundleName =
      "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";


    MessageUtil.loadResource(resourceBundleName, this.getClass().getClassLoader());

    // Keyed by cluster name; each raw Vector holds application names in the order they were met.
    HashMap<String,Vector> clusters = new HashMap<String,Vector>();

    try {
    	try {
			// Saved so the loader can be put back after the swap further down; every later exit
			// path reads it.
			parent = Thread.currentThread().getContextClassLoader();
		} catch (Exception e) {
			e.printStackTrace();
		}
      boolean isHandlerPassed = true;
      logger = in.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-ENTER-METHOD",
                                                                                   this.getClass().getClassLoader()),
                                                    new String[] { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "host" }));

      GenericDataItem hostProperty = in.get("host");

      // Like the other inputs, host is an instance field, so a missing item leaves the value from
      // an earlier call, or the empty string on a first run.
      if (hostProperty != null) {
                 host = hostProperty.getValue();
                 if (!hostProperty.isSecure()) {
                     logger.log(ODLLevel.TRACE, "Host name: " + host);
                 }
      }


      // Each empty required value adds its own error ID, while the header always uses INST-07241.
      // These returns come before the loader swap, so nothing needs restoring.
      if(host==null || host.length()==0)
      {
    	  setHandlerOutputError(c, "INST-07243", null, null, null);
	      setHandlerOutputHeader(c, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
	      c.setStatus(3);
	      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
	      return c;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-FETCH-VALUE"),
                                                        new String[] { "port" }));


      GenericDataItem portProperty = in.get("port");
      if (portProperty != null) {
            port = portProperty.getValue();
            if (!portProperty.isSecure()) {
                logger.log(ODLLevel.TRACE, "Port number: " + port);
            }
      }


      if(port==null || port.length()==0)
      {
          setHandlerOutputError(c, "INST-07244", null, null, null);
          setHandlerOutputHeader(c, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          c.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
          return c;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-FETCH-VALUE"),
                                                        new String[] { "userName" }));


      GenericDataItem userNameProperty = in.get("userName");

      if (userNameProperty != null) {
            userName = userNameProperty.getValue();
            if (!userNameProperty.isSecure()) {
                logger.log(ODLLevel.TRACE, "Admin User name: " + userName);
            }
      }


      if(userName==null || userName.length()==0)
      {
          setHandlerOutputError(c, "INST-07245", null, null, null);
          setHandlerOutputHeader(c, "INST-07241", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
          c.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
          return c;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-FETCH-VALUE"),
                                                        new String[] { "password" }));


      GenericDataItem passWordProperty = in.get("password");


      // No emptiness check is made on the password. If the item is absent on a first run, the
      // field is still null. Hashtable.put in initConnection then throws NullPointerException,
      // which the catch around that call turns into a failed connection. Only a masked placeholder
      // is traced.
      if (passWordProperty != null) {
          password = passWordProperty.getValue();
          if (!passWordProperty.isSecure()) {
              logger.log(ODLLevel.TRACE, "Admin User Password: ******");
          }
      }

      try{
    	  // JMXConnectorFactory finds protocol providers through the context class loader when the
    	  // environment names none. The provider package given in initConnection therefore has to
    	  // be visible through this handler's loader.
    	  Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
      }
      catch (Exception n)
      {

    	  logger.log(ODLLevel.SEVERE,"Exception while trying to set the Classloader",n);
      }

      String [][] params = new String[1][1];
      params[0] = new String[]{"Weblogic"};

      String arguments[] = {"Weblogic"};
      boolean isValidConnection = false;
      // A non-numeric port, a refused connection or rejected credentials all throw here and are
      // treated as an invalid connection.
      try{
              isValidConnection = initConnection(host,port,userName,password);
      }
      catch (Exception e)
      {
          e.printStackTrace();
          isValidConnection = false;
      }


      // closeConnection may run here even when connect never succeeded: a null connector throws
      // inside its try, and the method just returns false.
      if(!isValidConnection)
      {
          setHandlerOutputError(c, "INST-07242", null, null, null);
          isHandlerPassed = false;
          setHandlerOutputHeader(c, "INST-07242", arguments, params, params, "Error in validating Weblogic Server Credentials");
          c.setStatus(3);
          closeConnection();
          try {
              if(parent!=null)
              {
              Thread.currentThread().setContextClassLoader(parent);
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
          return c;
      }

		ObjectName	    service;
		ObjectName	    DomainMBean;
		// The edit service MBean exposes the domain's configuration root. A failure reading it or
		// RootDirectory bypasses the inner catch and lands in the outer one, giving INST-07242 and
		// status 3.
		String	 str="com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean";
		 service = new ObjectName(str);
		 // Obtain DomainMBean to list the domain
		 DomainMBean = (ObjectName)mbeanserver_connection.getAttribute(service, "DomainConfiguration");
		 String domainHome  = (String)mbeanserver_connection.getAttribute( DomainMBean, "RootDirectory");
		 System.out.println("Domain Home: "+domainHome);

		 try {
  // Say appA targets cluster c1 and server s1, and appB targets c1 only. If lookupCluster returns
  // null for s1, the result is {c1=[appA, appB]}.
  ObjectName[] apps = (ObjectName[]) (ObjectName[])mbeanserver_connection.getAttribute(DomainMBean, "AppDeployments");
  for (int i = 0; i < apps.length; i++) {
      String appName = (String)mbeanserver_connection.getAttribute(apps[i], "ApplicationName");
      System.out.println("\n\n *****Application Name*****= " + appName);
      ObjectName[] targets = (ObjectName[]) (ObjectName[])mbeanserver_connection.getAttribute(apps[i], "Targets");
      for (int j = 0; j < targets.length; j++) {
       String targetName = (String)mbeanserver_connection.getAttribute(targets[j], "Name");
       if(targetName!=null){
      // lookupCluster is invoked by name on the domain MBean with a single String signature. A
      // non-null result marks the target as a cluster, so any target it does not resolve is
      // skipped.
      ObjectName clustObject  = (ObjectName) mbeanserver_connection.invoke(DomainMBean,
              "lookupCluster",
              new String[]{targetName},
              new String[]{"java.lang.String"});
      if(clustObject!=null)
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
       } catch (Exception e) {
	    // Any exception stops the walk here. The entries collected so far are kept, and the
	    // handler still goes on to report status 0.
	    logger.info("Exception during retreiving cluster details");
   }
		 System.out.println("Clusters ----> Applications :"+clusters);
      c.setStatus(0);
      c.addSingleComputedValue("clusters",clusters);
	    // The connection is closed and the saved loader restored before returning, as on the
	    // failure paths.
	    closeConnection();
	    try {
			if(parent!=null)
			{
			Thread.currentThread().setContextClassLoader(parent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
      return c;
    } catch (Exception e) {
      if (logger != null)
      {
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      else
      {
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (in == null)
        {
          logger.info("HandlerInput is null");
        }
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      // Cleanup matches the success path: close the connector, then put the saved context loader
      // back.
      closeConnection();
      try {
		if(parent!=null)
		{
		Thread.currentThread().setContextClassLoader(parent);
		}
	} catch (Exception ex) {
		ex.printStackTrace();
	}
      setHandlerOutputError(c, "INST-07242", null, null, null);
      setHandlerOutputHeader(c, "INST-07242", null, null, null, "Error in obtaining connection with Oracle Weblogic Middleware Administration Server");
      c.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
      return c;
    }
  }


	/**
	 * The calling thread's context class loader, kept on the instance between the save and the
	 * restore in executeHandler.
	 */
	ClassLoader  parent = null;

	/**
	 * Closes the connector left by initConnection. It returns false instead of throwing when the
	 * connector is null or close fails, so cleanup paths can call it without checks.
	 */
	public boolean closeConnection()
	{
	        try
	        {
	            jmx_connector.close();
	        }
	        catch(Exception e)
	        {
	            return false;
	        }
	        return true;
	}

  /**
   * Connection inputs cached on the instance; userName, host and port start empty while password
   * starts null.
   */
  private String userName = "";
      private String password;
      private String host = "";
      private String port ="";
      /**
       * Set by initConnection and used by executeHandler and closeConnection; they are not cleared
       * after closing.
       */
      protected JMXConnector jmx_connector = null;
	    protected MBeanServerConnection mbeanserver_connection = null;


	    public boolean initConnection(String hostname, String port_str, String username, String password)
	    throws IOException, MalformedURLException {

	        String protocol = "t3";
	        Integer portInteger = Integer.valueOf(port_str);
	        int port = portInteger.intValue();
	        String jndiroot = "/jndi/";
	        String mserver = "weblogic.management.mbeanservers.edit";
	        JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

	        Hashtable<String, String> h = new Hashtable<String, String>();
	        h.put(Context.SECURITY_PRINCIPAL, username);
	        h.put(Context.SECURITY_CREDENTIALS, password);
	        // Names the package holding the t3 protocol provider so JMXConnectorFactory can load
	        // it.
	        h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");

	        jmx_connector = JMXConnectorFactory.connect(serviceURL,h);
	        mbeanserver_connection = jmx_connector.getMBeanServerConnection();

	        System.out.println("connection obtained successfully..."+mbeanserver_connection);
	        if(mbeanserver_connection!=null)
	            return true;
	        else
	        return false;
	    }

  /*
    * This is a helper method that sets the error details to the
    * HandlerOutput object.
    */
  private void setHandlerOutputError(HandlerOutput c, String errID,
                                     String[] txtParams, String[][] causeParams,
                                     String[][] actionParams) {
    // Looks up errID and adds a HandlerError built from the ID, the first cause line and the first
    // action line. A failed lookup or empty array only logs a warning and adds no error.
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


  /*
    * This is a helper method that sets the error header message in the
    * HandlerOutput object.  If the message cannot be loaded, the given
    * default message is used.
    */
  private void setHandlerOutputHeader(HandlerOutput c, String errID,
                                      String[] txtParams, String[][] causeParams,
                                      String[][] actionParams,
                                      String defaultMsg) {
    // Sets only the header text, falling back to defaultMsg when the message cannot be loaded.
    // Callers pair it with setHandlerOutputError, sometimes under a different ID.
    try {
      Message msg =
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      c.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      c.setMessage(defaultMsg);
    }
  }

  /**
    * @see BaseHandler#addListener(HandlerProgressListener)
    * @param l
    */
  public void addListener(HandlerProgressListener l) {
  }

  /**
    * @see BaseHandler#removeListener(HandlerProgressListener)
    * @param l
    */
  public void removeListener(HandlerProgressListener l) {
  }

}
