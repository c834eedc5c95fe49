package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * This handler verifies that a component name of the given component type can
 * be used in the given instance home. The instance home must be a non-empty
 * directory containing config/OPMN/opmn/opmn.xml and instance.properties, the
 * component name must not already be registered in opmn.xml and its config
 * directory must not already exist. On success the handler returns a success
 * status, otherwise an error status is returned.
 * 
 */
public class IsValidComponentName implements BaseHandler
{

  public IsValidComponentName()
  {
    super();
  }

  /**
   * This method returns a Description of the handler.
   * 
   * @return - Description of the handler.
   */
  public String getDescription()
  {
    String description = "Verifies if it is a valid Instance Name";

    return description;
  }

  /**
   * This method validates the component name against the instance home.
   * 
   * @param input -
   *          Instance of HandlerInput which contains all the input data by the
   *          Handler.
   * 
   * @param factory -
   *          Is an instance of HandlerOutputFactory this object which is
   *          associated with BaseHandler.
   * 
   * @return A type of {@link HandlerOutput} this is the output
   *         of <code> executeHandler(HandlerInput input, HandlerOutputFactory factory)</code>
   *         method. The HandlerOutput is a value object which contains the
   *         output of the handler.
   * 
   */

  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory factory)
    throws HandlerException
  {
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    // load Installer resource bundle
    String resourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";
    MessageUtil.loadResource(resourceBundleName, this.getClass().getClassLoader());

    try
    {
      boolean isHandlerPassed = true;

      // initialize attributes
      logger = in.getLogger();

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()),
                                                    new String[]
      { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-FETCH-VALUE"), new String[]
      { "instanceHomeLocation" }));
      GenericDataItem instanceHomeLocationProperty = in.get("instanceHomeLocation");
      if (instanceHomeLocationProperty != null)
      {
        instanceHomeLocation = instanceHomeLocationProperty.getValue();
        if (!instanceHomeLocationProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "instanceHomeLocation: " + instanceHomeLocation);
        }
      }

      String[] arguments = new String[]
      { "Instance" };
      String[][] params = new String[1][1];

      params[0] = new String[]
      { "Instance" };

      if (instanceHomeLocation == null || instanceHomeLocation.length() == 0)
      {
        setHandlerOutputError(output, "INST-07246", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07246", arguments, params, params,
                               "Error in validating Component name");
        output.setStatus(3);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
            logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
        { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-FETCH-VALUE"), new String[]
      { "componentType" }));
      GenericDataItem componentTypeProperty = in.get("componentType");
      if (componentTypeProperty != null)
      {
        componentType = componentTypeProperty.getValue();
        if (!componentTypeProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "componentType: " + componentType);
        }
      }

      if (componentType == null || componentType.length() == 0)
      {
        setHandlerOutputError(output, "INST-07257", null, (String[][]) null,
                              (String[][]) null);
        setHandlerOutputHeader(output, "INST-07257", null, (String[][]) null,
                               (String[][]) null, "Error in validating Component name");
        output.setStatus(3);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
            logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
        { "executeHandler" }));
        return output;
      }

      String[] componentArguments = new String[]
      { componentType };
      String[][] componentParams = new String[1][1];

      componentParams[0] = new String[]
      { componentType };

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-FETCH-VALUE"), new String[]
      { "componentName" }));
      GenericDataItem componentNameProperty = in.get("componentName");
      if (componentNameProperty != null)
      {
        componentName = componentNameProperty.getValue();
        if (!componentNameProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "componentName: " + componentName);
        }
      }

      if (componentName == null || componentName.length() == 0)
      {
        setHandlerOutputError(output, "INST-07256", componentArguments, componentParams,
                              componentParams);
        setHandlerOutputHeader(output, "INST-07256", componentArguments, componentParams,
                               componentParams, "Error in validating Component name");
        output.setStatus(3);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
            logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
        { "executeHandler" }));
        return output;
      }

      // Check that the instance home exists and is not an empty directory.
      boolean isEmptyDirectory = false;

      try
      {
        File file = new File(instanceHomeLocation);
        if (file != null && file.exists())
        {
          String[] contents = file.list();
          if ((null != contents) && (contents.length > 0))
          {
            isEmptyDirectory = false;
          }
          else
          {
            isEmptyDirectory = true;
          }
        }
        else
        {
          isEmptyDirectory = true;
        }
      }
      catch (Exception e)
      {
        isEmptyDirectory = true;
      }

      if (isEmptyDirectory)
      {
        setHandlerOutputError(output, "INST-07247", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07247", arguments, params, params,
                               "Error in validating Component name");
        output.setStatus(3);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
            logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
        { "executeHandler" }));
        return output;
      }

      // Check if the opmn.xml and instance.properties are at correct locations
      File opmnXml = new File(instanceHomeLocation + File.separator + "config"
        + File.separator + "OPMN" + File.separator + "opmn" + File.separator
        + "opmn.xml");
      File instanceProps = new File(instanceHomeLocation + File.separator + "config"
        + File.separator + "OPMN" + File.separator + "opmn" + File.separator
        + "instance.properties");

      if (!opmnXml.exists() || !instanceProps.exists())
      {
        setHandlerOutputError(output, "INST-07248", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07248", arguments, params, params,
                               "Error in validating Component name");
        output.setStatus(3);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
            logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
        { "executeHandler" }));
        return output;
      }

      /*
       * Check if the component name already exists
       */
      boolean isExistingComponentName = false;
      try
      {
        String opmnLoc;

        parseCompsXML parseXML = null;

        parseXML = new parseCompsXML(componentType);

        opmnLoc = instanceHomeLocation + File.separator + "config" + File.separator
          + "OPMN" + File.separator + "opmn" + File.separator + "opmn.xml";
        parseXML.parse(opmnLoc);
        Vector obtainedcomponentNames = (Vector) parseXML.getData();
        logger.info("obtainedcomponentNames: " + obtainedcomponentNames);
        // Match the component names with the existing ones
        int size = obtainedcomponentNames.size();
        String obtainedcomponentName = "";
        isExistingComponentName = false;
        for (int i = 0; i < size; i++)
        {
          obtainedcomponentName = (String) obtainedcomponentNames.get(i);
          if ((obtainedcomponentName != null)
            && (obtainedcomponentName.equals(componentName)))
          {
            isExistingComponentName = true;
          }
          if (isExistingComponentName)
          {
            break;
          }
        }
      }
      catch (ParseException e)
      {
        isHandlerPassed = false;
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      catch (Exception e)
      {
        isHandlerPassed = false;
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }

      boolean doesComponentDirectoryExist = false;

      File componentDirectory = new File(instanceHomeLocation + File.separator
        + "config" + File.separator + componentType + File.separator + componentName);
      logger.info("componentDirectory:" + componentDirectory.getAbsolutePath());
      if (componentDirectory.exists())
      {
        doesComponentDirectoryExist = true;
      }

      if (isExistingComponentName)
      {
        setHandlerOutputError(output, "INST-07259", componentArguments, componentParams,
                              componentParams);
        isHandlerPassed = false;
      }

      if (!isExistingComponentName)
      {
        if (doesComponentDirectoryExist)
        {
          setHandlerOutputError(output, "INST-07260", componentArguments,
                                componentParams, componentParams);
          isHandlerPassed = false;
        }
      }

      // Check the isHandlerPassed flag and set the appropriate Handler output
      // status.
      if (isHandlerPassed)
      {
        output.setStatus(0);

      }
      else
      {
        setHandlerOutputHeader(output, "INST-07253", componentArguments,
                               componentParams, componentParams,
                               "Error in validating Component name");
        output.setStatus(3);

      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
      { "executeHandler" }));

      // Return the handler output
      return output;
    }
    catch (Exception e)
    {
      // Log exception
      if (logger != null)
      {
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      else
      {
        // No logger from the input; fall back to a console logger.
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (in == null)
        {
          logger.info("HandlerInput is null");
        }
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }

      String[] arguments = new String[]
      { "Instance" };
      String[][] causeParams = new String[1][1];

      causeParams[0] = new String[]
      { "Instance" };

      setHandlerOutputError(output, "INST-07258", arguments, causeParams, causeParams);
      setHandlerOutputHeader(output, "INST-07258", arguments, causeParams, causeParams,
                             "Error in validating Component name");
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
          logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
      { "executeHandler" }));

      // Return the handler output
      return output;
    }
  }

  /**
   * This methods allows you to add progress listeners to the base handler.
   * 
   * @see HandlerProgressListener
   * 
   * @param listener -
   *          Instance of HandlerProgressListener, which you want to add to the
   *          base handler.
   */
  public void addListener(HandlerProgressListener listener)
  {

  }

  /**
   * This methods allows you to remove progress listeners from the base handler.
   * 
   * @see HandlerProgressListener
   * @param listener -
   *          Instance of HandlerProgressListener, which you want to remove from
   *          the base handler.
   */

  public void removeListener(HandlerProgressListener listener)
  {

  }

  // Handler attributes.
  private String componentName = "";
  private String componentType = "";
  private String instanceHomeLocation = "";

  // Logger attribute
  private Logger logger = null;

  // Resource bundle attributes
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  /**
   * Adds an error with its cause and action to the handler output.
   * 
   * @param errID -
   *          Error id.
   * @param txtParams -
   *          Parameters for message text.
   * @param causeParams -
   *          Parameters for cause.
   * @param actionParams -
   *          Parameters for action.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID,
                                     String[] txtParams, String[][] causeParams,
                                     String[][] actionParams)
  {
    try
    {
      logger.info("errID ====>>>>:" + errID);
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();

      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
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
   * Sets the handler output message.
   * 
   * @param errID -
   *          Error id.
   * @param txtParams -
   *          Parameters for message text.
   * @param causeParams -
   *          Parameters for cause.
   * @param actionParams -
   *          Parameters for action.
   * @param defaultMsg -
   *          Message to be set if message from resource cant be retrieved.
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                      String[] txtParams, String[][] causeParams,
                                      String[][] actionParams, String defaultMsg)
  {
    try
    {
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      output.setMessage(msg.getMesgText());
    }
    catch (Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }
  }

  /*
   * parseCompsXML for parsing opmn.xml and collecting the id of every
   * ias-component element
   */
  private class parseCompsXML extends EngineSAXParserHelper
  {
    private Vector componentName = null;
    String componentType = "";
    String tempCompName = "";

    public parseCompsXML() throws Exception
    {
      super();
      componentName = new Vector();
      componentType = "";
      tempCompName = "";
    }

    public parseCompsXML(String compType) throws Exception
    {
      super();
      componentName = new Vector();

      componentType = compType;
      tempCompName = "";

    }

    public void parse(String configFile) throws ParseException
    {
      try
      {
        logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);

        reader.setContentHandler(this);
        InputStream inputStream = new FileInputStream(configFile);
        try
        {
          inputStream.available();
        }
        catch (Exception e)
        {
          logger.log(ODLLevel.SEVERE, "INST-2003", new Object[]
          { configFile });
          FileNotFoundException notFound = new FileNotFoundException(configFile);
          logger.throwing(this.getClass().getName(), "parse", notFound);
          throw notFound;
        }
        reader.parse(new InputSource(inputStream));

        logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);

      }
      catch (Exception ex)
      {
        throw new ParseException(ex);
      }
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs)
    {
      if ("ias-component".equalsIgnoreCase(localName))
      {
        tempCompName = attrs.getValue("id");
        componentName.add(tempCompName);

      }
      else if ("process-type".equalsIgnoreCase(localName))
      {

      }
    }

    public void endElement(String uri, String localName, String qName)
    {
    }

    public Object getData()
    {
      return componentName;
    }
  }
}
