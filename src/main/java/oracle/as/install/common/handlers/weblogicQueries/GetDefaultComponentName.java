/*
 * Computes a default component name for an instance home. It reads "instanceHomeLocation",
 * "componentType" and an optional "defaultComponentName" prefix from the handler input. It then
 * checks that the directory exists, is not empty, and holds both opmn.xml and instance.properties
 * under config/OPMN/opmn. Next, the inner SAX parser scans opmn.xml for ids of ias-component
 * elements that contain a process-type whose id equals the component type. The result is the
 * prefix plus the lowest suffix from 1 up that is not already taken. Every failure adds a
 * resource-based error and header, sets status 3 and, except in the outer catch, puts an empty
 * componentName.
 */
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
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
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

public class GetDefaultComponentName 
      implements BaseHandler
{
  /**
   * Assigned from the handler input at the start of executeHandler; setHandlerOutputError and
   * setHandlerOutputHeader log through it without a null check, so they are only called once it is
   * set.
   */
  private Logger logger                 = null;
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";


  /**
   * Default constructor
   */
  public GetDefaultComponentName() {
    super();
  }


  /**
   * {@inheritDoc}
   */
  public String getDescription()
  {
    String description = "This handler computes the default name for a component given the component type.";
    return description;
  }


  /**
   * {@inheritDoc}
   */
  public HandlerOutput executeHandler (HandlerInput input, HandlerOutputFactory outputFactory)
            throws HandlerException
  {
    // Created before the try so the outer catch can still attach errors and a status to the same
    // output object.
    ComputationHandlerOutput output = HandlerOutputFactory.getOutputForComputationHandler();
    // load and initialize various resources
    MessageUtil.loadResource(
        "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());
    // Used as the componentName value on every early-return failure path and when the parse step
    // fails.
    String emptyString = "";
    try {
      boolean isHandlerPassed = true; 
      // get method param and logger from handler input
      logger = input.getLogger();
      logger.info(GenericResourceUtil.replaceString(
              GenericResourceUtil.getMessage(logResourceBundleName, 
              "LOG-ENTER-METHOD", this.getClass().getClassLoader()), 
              new String[] { "executeHandler" }));
              
      // read from input of handler the value with key "instanceHomeLocation"
      logger.info(GenericResourceUtil.replaceString(
        GenericResourceUtil.getMessage(logResourceBundleName,
                                       "LOG-FETCH-VALUE"), 
        new String[] { "instanceHomeLocation" }));
      GenericDataItem instanceHomeLocationProperty = 
        (GenericDataItem)input.get("instanceHomeLocation");
      if (instanceHomeLocationProperty != null) {
        instanceHomeLocation = instanceHomeLocationProperty.getValue();
        // The value is traced only when the data item is not marked secure; the same pattern is
        // used for the other two inputs.
        if (!instanceHomeLocationProperty.isSecure())
          logger.log(ODLLevel.TRACE, "instanceHomeLocation: " + instanceHomeLocation);
      }
      // check the input variable for null / empty string
      String[] arguments = { "Instance" };
      // One message parameter set holding "Instance"; the same array is passed as both cause and
      // action parameters to the message lookup.
      String[][] params = new String[1][1];
      params[0] = new String[] { "Instance" };
      if (instanceHomeLocation == null || instanceHomeLocation.length() == 0) {
        setHandlerOutputError(output, "INST-07246", arguments, params, 
                              params);
        setHandlerOutputHeader(output, "INST-07246", 
                         arguments, params, params, "Error in validating Component name");
        output.addSingleComputedValue("componentName", emptyString);
        // Status 3 marks failure here and on the other error paths; status 0 is set only when the
        // final lookup succeeds.
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
        "LOG-FETCH-VALUE"), 
        new String[] { "componentType" }));
      GenericDataItem componentTypeProperty = 
          (GenericDataItem)input.get("componentType");
      if (componentTypeProperty != null) {
        componentType = componentTypeProperty.getValue();
        if (!componentTypeProperty.isSecure())
          logger.log(ODLLevel.TRACE, "componentType: " + componentType);
      }
        
      if (componentType == null || componentType.length() == 0) {
        // Unlike the other error codes, INST-07257 is resolved with no text, cause or action
        // parameters.
        setHandlerOutputError(output, "INST-07257", 
                              null, (String[][])null, (String[][])null);
         setHandlerOutputHeader(output, "INST-07257", 
                         null, (String[][])null, (String[][])null, "Error in validating Component name");
         output.addSingleComputedValue("componentName", emptyString);
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }
      logger.info(GenericResourceUtil.replaceString(
      GenericResourceUtil.getMessage(logResourceBundleName, 
        "LOG-FETCH-VALUE"), 
      new String[] { "defaultComponentName" }));
      GenericDataItem defaultComponentNameProperty = 
          (GenericDataItem)input.get("defaultComponentName");

      if (defaultComponentNameProperty != null) {
        defaultComponentName = defaultComponentNameProperty.getValue();
        if (!defaultComponentNameProperty.isSecure())
          logger.log(ODLLevel.TRACE, "defaultComponentName: " + defaultComponentName);
      }
              
      // Falls back to the prefix "comp" when the input is missing or only whitespace, so "  "
      // produces names like "comp1".
      if(defaultComponentName == null || defaultComponentName.trim().length() == 0)
      {
          defaultComponentName = "comp";
      }

            
      // Treated as empty when the path does not exist, when list() returns null (for example a
      // plain file), when it has no entries, or when any exception is thrown while checking.
      boolean isEmptyDirectory = false;
      try {
        File file = new File(instanceHomeLocation);
        if (file != null && file.exists()) {
          String[] contents = file.list();
          if (null == contents  || (contents.length <= 0)) {
            isEmptyDirectory = true;
          } else 
              isEmptyDirectory = false;
        } else
            isEmptyDirectory = true;
      } catch (Exception e) {
        isEmptyDirectory = true;
      }
      if (isEmptyDirectory) {
         setHandlerOutputError(output, "INST-07247", 
                              arguments, params, params);
        setHandlerOutputHeader(output, "INST-07247", arguments, 
                               params, params, "Error in validating Component name");

        output.addSingleComputedValue("componentName", emptyString);
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }

      // check if given location is a Instance location by checking
      // "opmn.xml" file existence and "instance.properties" file existence
      File opmnXml = 
        new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN"+ File.separator + "opmn" + File.separator + "opmn.xml");
      File instanceProps = new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN"+ File.separator + "opmn" + File.separator + "instance.properties");
      // The location counts as an instance home only if both files exist; either one missing
      // yields INST-07248.
      if (!opmnXml.exists() || !instanceProps.exists()) {
        setHandlerOutputError(output, "INST-07248", 
                              arguments, params, params);
        isHandlerPassed = false;

        setHandlerOutputHeader(output, "INST-07248", 
                         arguments, params, params, "Error in validating Component name");
        output.addSingleComputedValue("componentName", emptyString);
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }
      // The suffix search starts at 1, so the first free name is prefix + "1", never the bare
      // prefix.
      int i = 1;
      try {
        parseCompsXML          parseXML = null;
        parseXML =  new parseCompsXML(componentType);
        String opmnLoc = instanceHomeLocation + File.separator + "config" + File.separator + "OPMN"+ File.separator + "opmn" + File.separator + "opmn.xml";
        parseXML.parse(opmnLoc);
        Vector obtaineddefaultComponentNames = (Vector)parseXML.getData();
        logger.info("obtaineddefaultComponentNames: " +obtaineddefaultComponentNames);
        // Example: with prefix "comp" and collected ids ["comp1", "comp2", "web1"], "comp1" and
        // "comp2" are found and "comp3" is not, so i ends at 3. If the vector is null, i stays 1.
        if(obtaineddefaultComponentNames != null)
        {
            // find the first numeric suffix not already used by a component
            while(obtaineddefaultComponentNames.indexOf(defaultComponentName+i) != -1)
            {
                i++;
            }
        }
      } catch (ParseException e) {
         // A parse failure, including a missing or unreadable opmn.xml, is reported as INST-07258
         // rather than thrown.
         isHandlerPassed = false;
      } catch (Exception e) {
        isHandlerPassed = false;
      } 
      if (!isHandlerPassed) {
        setHandlerOutputError(output, "INST-07258", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07258", arguments, params, params, "Error in validating Component name");
      }
      // On success, for example, the prefix "comp" with i = 3 yields "comp3"; otherwise the empty
      // string.
      output.addSingleComputedValue("componentName", isHandlerPassed ? defaultComponentName + i : emptyString);
      output.setStatus(isHandlerPassed ? 0 : 3);
      logger.info(GenericResourceUtil.replaceString(
        GenericResourceUtil.getMessage(logResourceBundleName, 
        "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    } catch (Exception e) {
      // The logger is still null only if the exception came before input.getLogger() returned,
      // such as a null input; a console-backed logger is then created so the failure is still
      // recorded.
      if (logger != null)
        logger.log(ODLLevel.SEVERE, "Exception", e);
      else {
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (input == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      // This path sets the error, header and status 3 but adds no componentName value.
      String[] arguments = { "Instance" };
      String[][] causeParams = new String[1][1];
      causeParams[0] = new String[] { "Instance" };
      setHandlerOutputError(output, "INST-07258", 
                            arguments, causeParams, causeParams);
      setHandlerOutputHeader(output, "INST-07258", arguments, 
                            causeParams, causeParams,"Error in validating Component name");
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(
        GenericResourceUtil.getMessage(logResourceBundleName, 
        "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    } 
  }

  //------------------------------------------------------------------------
  // Instance variables
  //------------------------------------------------------------------------
  private String defaultComponentName = "";
  private String componentType = "";
  private String instanceHomeLocation = "";

  /**
   * Resolves errID with the given parameters and adds a HandlerError built from the first cause
   * and first action. If the lookup or array access throws, only a warning is logged and no error
   * is added to the output.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, 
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
   * Sets the output message to the resolved message text; if resolution fails, defaultMsg is used
   * instead, so the header is always set.
   */
  private void setHandlerOutputHeader(HandlerOutput output, 
                                      String errID, String[] txtParams, 
                                      String[][] causeParams, 
                                      String[][] actionParams, String defaultMsg) {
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
   * Listener registration is ignored; this handler sends no progress events.
   */
  @Override
  public void addListener(HandlerProgressListener listener)
  {
  }

  @Override
  public void removeListener(HandlerProgressListener listener)
  {
  }
  
  /**
   * SAX handler that collects the id of each ias-component holding a process-type whose id equals
   * the component type given at construction; data is available from getData after parse returns.
   */
  private class parseCompsXML
            extends EngineSAXParserHelper
    {
      /**
       * Ids of matching components in document order. A component is added once per matching
       * process-type, so it can appear more than once.
       */
      private java.util.Vector defaultComponentName = null;
      String  componentType = "";
      String  tempCompName = "";
  
      /**
       * With an empty component type, only a process-type whose id attribute is present and empty
       * would match.
       */
      public parseCompsXML()
        throws Exception
      {
        this.defaultComponentName = new Vector();
        this.componentType = "";
        this.tempCompName = "";
      }
      
      public parseCompsXML(String compType)
        throws Exception
      {
        this.defaultComponentName = new Vector();
        this.componentType = compType;
        this.tempCompName = "";
      }
      
      public void parse(String configFile)
        throws ParseException
      {
        try
        {
          logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
          // Registers this object as the content handler before parsing, so startElement receives
          // the events from the inherited reader.
          this.reader.setContentHandler(this);
          InputStream inputStream = new FileInputStream(configFile);
  
          try
          {
            // Probes the stream; if that throws, the failure is logged and turned into a
            // FileNotFoundException, which the outer catch wraps in a ParseException like any
            // other error.
            inputStream.available();
          }
          catch (Exception e) {
            logger.log(ODLLevel.SEVERE, "INST-2003", new Object[] { configFile });
            FileNotFoundException notFound = new FileNotFoundException(configFile);
            logger.throwing(this.getClass().getName(), "parse", notFound);
            throw notFound;
          }
          this.reader.parse(new InputSource(inputStream));
          logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
        } catch (Exception x) {
          throw new ParseException(x);
        }
      }
  
      public void startElement(String uri, String localName, String qName, Attributes attrs)
      {
        // Element names are compared case-insensitively against the local name.
        if ("ias-component".equalsIgnoreCase(localName)) {
          // Remembers the most recently opened component; endElement does not clear it, so a
          // process-type is credited to the last ias-component seen before it.
          tempCompName = attrs.getValue("id");
        }
        else if("process-type".equalsIgnoreCase(localName))
        {
          String compType = attrs.getValue("id");
          if(componentType.equals(compType))
          {
            defaultComponentName.add(tempCompName);
          }
        }
        
      }
  
      public void endElement(String uri, String localName, String qName)
      {
      }
  
      /**
       * Returns the collector's own Vector, not a copy.
       */
      public Object getData()
      {
        return defaultComponentName;
      }
    }
}
