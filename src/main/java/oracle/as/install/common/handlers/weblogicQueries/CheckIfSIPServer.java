/*
 * Checks that a folder given in the handler input as "homeLocation" looks like an installed home
 * and holds the expected server release, and reports the result as a validation handler output.
 * executeHandler runs the checks in order and stops at the first failure: the value is present,
 * the folder exists and is not empty, and its registry.xml parses with a matching component entry.
 * The inner SAX parser reports a match through the outer isValid field. The logger and
 * homeLocation fields are set by executeHandler before the helpers and the parser read them.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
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

public class CheckIfSIPServer 
      implements BaseHandler
{
  /**
   * Assigned from the handler input at the start of executeHandler; setHandlerOutputError,
   * setHandlerOutputHeader and the inner parser all log through it, so they must not run before
   * that.
   */
  private Logger logger                 = null;
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";


  /**
   * Default constructor
   */
  public CheckIfSIPServer() {
    super();
  }


  /**
   * {@inheritDoc}
   */
  public String getDescription()
  {
    String description = "Verifies if it a valid Middleware Home";
    return description;
  }


  /**
   * {@inheritDoc}
   */
  public HandlerOutput executeHandler (HandlerInput input, HandlerOutputFactory outputFactory)
            throws HandlerException
  {
    // Every failure path below adds errors and a message to this one output and sets status 3;
    // only a passing run sets status 0.
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    // load and initialize various resources
    MessageUtil.loadResource(
        "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());
    try {
      boolean isHandlerPassed = true; 
      // get method param and logger from handler input
      logger = input.getLogger();
      logger.info(GenericResourceUtil.replaceString(
              GenericResourceUtil.getMessage(logResourceBundleName, 
              "LOG-ENTER-METHOD", this.getClass().getClassLoader()), 
              new String[] { "executeHandler" }));
      // read from input of handler the value with key "homeLocation"
      logger.info(GenericResourceUtil.replaceString(
        GenericResourceUtil.getMessage(logResourceBundleName,
                                       "LOG-FETCH-VALUE"), 
        new String[] { "homeLocation" }));
      // A missing key leaves homeLocation at its previous value, which starts as the empty string,
      // so the emptiness check below rejects it.
      GenericDataItem homeLocationProperty = 
        (GenericDataItem)input.get("homeLocation");
      if (homeLocationProperty != null) {
        homeLocation = homeLocationProperty.getValue();
        // The value is traced only when the item is not marked secure, so secure input never
        // reaches the log.
        if (!homeLocationProperty.isSecure())
          logger.log(ODLLevel.TRACE, "homeLocation: " + homeLocation);
      }
      // check the input variable for null / empty string
      String[] arguments = { "Middleware" };
      // The same single "Middleware" value fills the cause and action placeholders of each message
      // built below.
      String[][] params = new String[1][1];
      params[0] = new String[] { "Middleware" };
      // First check: a missing or empty location fails at once with INST-07246, before any file
      // system access.
      if (homeLocation == null || homeLocation.length() == 0) {
        setHandlerOutputError(output, "INST-07246", arguments, params, 
                              params);
        setHandlerOutputHeader(output, "INST-07246", 
                         arguments, params, params, "Error in validating Middleware home location");

        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }
      boolean isEmptyDirectory = false;
      try {
        // File.list returns null for a path that is not a directory or cannot be read. A plain
        // file, a missing path, an empty folder and any exception all count as empty and fail with
        // INST-07247.
        File file = new File(homeLocation);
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
                               params, params, "Error in validating Middleware home location");

        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(
          GenericResourceUtil.getMessage(logResourceBundleName, 
          "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }
      // check if given location is a Middleware location by checking
      // "registry.xml" file existence
      File registry = 
        new File(homeLocation + File.separator + "registry.xml");
      if (!registry.exists()) {
        setHandlerOutputError(output, "INST-07248", 
                              arguments, params, params);
        isHandlerPassed = false;
      }
      try {
        parseCompsXML         parseXML = null;
        parseXML =  new parseCompsXML();
        String registryFile = homeLocation + File.separator + "registry.xml";
        // parse clears isValid before reading, so a flag left over from an earlier call on this
        // instance cannot pass the check.
        parseXML.parse(registryFile);
        // isValid is true only if some component element matched name, version and InstallDir
        // during the parse just done.
        if(!isValid())
        {
          setHandlerOutputError(output, "INST-07286", 
                                arguments, params, params);
          isHandlerPassed = false;
        }
        else
        {
          isHandlerPassed = true;
        }
      } catch (ParseException e) {
         isHandlerPassed = false;
         logger.log(ODLLevel.SEVERE, "Exception", e);
      } catch (Exception e) {
        isHandlerPassed = false;
        logger.log(ODLLevel.SEVERE, "Exception", e);
      } 
      if (isHandlerPassed)
        output.setStatus(0);
      else {
        setHandlerOutputHeader(output, "INST-07286", 
                           arguments, params, params, "Error in validating Middleware home location");
        output.setStatus(3);
      }
      logger.info(GenericResourceUtil.replaceString(
        GenericResourceUtil.getMessage(logResourceBundleName, 
        "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    } catch (Exception e) {
      // When the failure happens before the input's logger is fetched, for example with a null
      // input, a console logger is built so the exception is still recorded.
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
      String[] arguments = { "Middleware" };
      String[][] causeParams = new String[1][1];
      causeParams[0] = new String[] { "Middleware" };
      // Any unexpected exception in the checks above ends here with INST-07249 and status 3
      // instead of propagating to the caller.
      setHandlerOutputError(output, "INST-07249", 
                            arguments, causeParams, causeParams);
      setHandlerOutputHeader(output, "INST-07249", arguments, 
                            causeParams, causeParams,"Error in validating Middleware home location");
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
  private String homeLocation = "";

  /**
   * Builds a HandlerError from the first cause and first action lines of the message for errID and
   * adds it to the output. If the message cannot be loaded, no error is added and only a warning
   * is logged.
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
   * Sets the output's headline text from the message for errID, falling back to defaultMsg when
   * the message cannot be loaded.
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

  @Override
  public void addListener(HandlerProgressListener listener)
  {
  }

  @Override
  public void removeListener(HandlerProgressListener listener)
  {
  }

 
  /**
   * SAX handler over registry.xml. It writes the outer isValid field, so a match found while
   * parsing is visible to executeHandler through isValid().
   */
  private class parseCompsXML
        extends EngineSAXParserHelper
    {
      private String componentName = null;
  
      public parseCompsXML()
        throws Exception
      {
        this.componentName = "";
      }
  
      
      public void parse(String configFile)
        throws ParseException
      {
        try
        {
          // ODLLevel.INFO is concatenated into the text here; the record itself is logged at
          // Logger.info level.
          logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
          this.reader.setContentHandler(this);
          // Reset before reading so only a matching element in this file can set the flag.
          isValid=false;
         
          InputStream inputStream = new FileInputStream(configFile);
  
          try
          {
            // A failure probing the stream is logged and rethrown as FileNotFoundException. The
            // outer catch then wraps it in ParseException like any other error.
            inputStream.available();
          }
          catch (Exception e) {
            logger.log(ODLLevel.SEVERE, "INST-2003", new Object[] { configFile });
            FileNotFoundException notFound = new FileNotFoundException(configFile);
            logger.throwing(this.getClass().getName(), "parse", notFound);
            throw notFound;
          }
  
          // The reader calls startElement for each element as it parses, and that sets isValid.
          this.reader.parse(new InputSource(inputStream));
          logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
        } catch (Exception x) {
          throw new ParseException(x);
        }
      }
  
      public void startElement(String uri, String localName, String qName, Attributes attrs)
      {
        if ("component".equalsIgnoreCase(localName)) {
          componentName = attrs.getValue("name");
          // componentName always holds the name of the last component element seen, matched or
          // not, and getData returns it.
          if((componentName != null) && actualServerName.equals(componentName))
          {
            String ver = attrs.getValue("version");
            String installDir = attrs.getValue("InstallDir");
            // The version must match exactly with equals; InstallDir only has to be present, and
            // its value is not checked.
            if(ver != null && installDir != null && ver.equals(version))
            {
                isValid = true;
            }
          }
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
    
    /**
     * The component name and exact version the registry must list for the location to pass.
     */
    private String actualServerName = "WebLogic Server";
    private String version = "10.3.3.0";
    private boolean isValid=false;
    
    public void setIsValid(boolean isValid)
    {
      this.isValid = isValid;
    }
    
    public boolean isValid()
    {
      return isValid;
    }
}
