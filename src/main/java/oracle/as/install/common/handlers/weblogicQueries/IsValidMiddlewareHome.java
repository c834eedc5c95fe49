/*
 * Checks that the directory given as the "homeLocation" input can serve as an installation home.
 * To pass, the path must be non-empty and exist, be readable (and writable when "needWritable" is
 * true), contain entries, and hold a registry.xml file. executeHandler reads the inputs and runs
 * these checks in that fixed order. The first failing check attaches an error and a headline to
 * the output and returns status 3, while a full pass returns status 0. Both private helpers build
 * their text from INST- message IDs, so executeHandler loads the message bundle before any check
 * runs.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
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
import oracle.as.install.engine.modules.util.fileutils.GenericFileUtils;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * The install engine plugs this handler in through BaseHandler; listeners are accepted but never
 * notified.
 */
public class IsValidMiddlewareHome implements BaseHandler {
  /**
   * Taken from the handler input on each run, and both helper methods log through it, so it must
   * be assigned before they are called.
   */
  private Logger logger = null;

  /**
   * This bundle is used only for the enter, fetch and exit log lines; user-facing INST- messages
   * come from the bundle loaded in executeHandler.
   */
  private String logResourceBundleName =
    "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  
  public IsValidMiddlewareHome() {
    super();
  }

  public String getDescription() {
    String description = "Verifies if it a valid Middleware Home";
    return description;
  }

  public HandlerOutput executeHandler(HandlerInput input,
                                      HandlerOutputFactory outputFactory) throws HandlerException {
    // The output is created outside the try so that both the normal path and the catch block fill
    // and return the same object.
    final HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                                      getClass().getClassLoader());
    // A system property is process-wide, so this value stays in effect for any later code running
    // in the same JVM.
    System.setProperty("oracle.assistants.server.launchNETCA", "false");
    try {

      // Only a thrown file probe or a missing registry.xml clears this flag; the earlier checks
      // return directly instead.
      boolean isHandlerPassed = true;
      boolean needWritableDirectory = false;
             
      logger = input.getLogger();  

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-ENTER-METHOD",
                                                                                   getClass().getClassLoader()),
                                                    new String[] { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),   
                                                    new String[] {"homeLocation"}));      
      // When the item is absent, homeLocation keeps the value the field already holds, which is an
      // empty string on a fresh instance.
      GenericDataItem homeLocationProperty = input.get("homeLocation");
      if (homeLocationProperty != null) {
        homeLocation = homeLocationProperty.getValue();
        // Items marked secure are not traced, which keeps their values out of the log.
        if (!homeLocationProperty.isSecure())
        {
            logger.log(ODLLevel.TRACE, "homeLocation: " + homeLocation);
        }
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] {"needWritable"}));

      
      GenericDataItem needWritableDirectoryProperty = input.get("needWritable");
      if (needWritableDirectoryProperty != null)
      {
        String strNeedWritableDirectory = needWritableDirectoryProperty.getValue();
        // parseBoolean yields true only for "true" in any letter case; any other value, or a
        // missing item, leaves writability unchecked.
        needWritableDirectory = Boolean.parseBoolean(strNeedWritableDirectory);
        if (!needWritableDirectoryProperty.isSecure())
        {
            logger.log(ODLLevel.TRACE, "Need Writable Directory : " + strNeedWritableDirectory);
        }
      }
      System.out.println("needWritableDirectory: " + needWritableDirectory);



      // The same single argument fills the text, cause and action placeholders of every message
      // this handler reports.
      String[] arguments = { "Middleware" };
      final String[][] params = { { "Middleware" } };

      // check whether the middleware home location is empty or not.
      if (homeLocation == null || homeLocation.length() == 0) {
        setHandlerOutputError(output, "INST-07246", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07246", arguments, params, params,
                               "Error in validating Middleware home location");
        // Status 3 marks a failed validation, and each early exit logs the exit line before
        // returning.
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
        return output;

      }

      // The defaults describe an existing, readable, writable, non-empty directory, so only a
      // probe that finds otherwise flips a flag.
      boolean isEmptyDirectory = false;
      boolean isReadableDirectory = true;
      boolean isWritableDirectory = true;
      boolean exists = true;
      try{
        File file = new File(homeLocation);
        if (file != null && file.exists()){
          if (!file.canRead()){
            isReadableDirectory = false;  
          }
          
          // Writability is probed only on request; for example, with needWritable=false a
          // read-only home passes this step.
          if (needWritableDirectory && !GenericFileUtils.canWrite(file)){  
            isWritableDirectory = false;  
          }

          // list() returns null for a regular file or an unlistable path, so a readable plain file
          // counts as empty and ends at INST-07247.
          String[] contents = file.list();
          if ((null != contents) && (contents.length > 0)){
            isEmptyDirectory = false;  
          } else {
            isEmptyDirectory = true;  
          } 
        } else{
          exists = false;
        }
      }
      catch(Exception e){
        // A throwing probe does not stop the run. The flags keep their defaults, so the run
        // reaches the registry check and ends with status 3 and the INST-07248 headline either
        // way.
        isHandlerPassed = false;
      }
          
      // The first failing check wins; for example, a missing path reports INST-07282 even when
      // needWritable is true.
      if (!exists){
       setHandlerOutputError(output, "INST-07282", arguments, params, params);
       setHandlerOutputHeader(output, "INST-07282", arguments, params, params,
                              "Error in validating Middleware home location");
       output.setStatus(3);
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                    "LOG-EXIT-METHOD"),
                                                     new String[] { "executeHandler" }));
       return output;
      
      }

      if (!isReadableDirectory || !isWritableDirectory){
        setHandlerOutputError(output, "INST-07275", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07275", arguments, params, params,
                                "Error in validating Middleware home location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
        return output;
      }


      if (isEmptyDirectory){
        setHandlerOutputError(output, "INST-07247", arguments, params, params);
        setHandlerOutputHeader(output, "INST-07247", arguments, params, params,
                               "Error in validating Middleware home location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
        return output;
      }

      
      // registry.xml must sit directly inside the home directory. Its absence adds the error here,
      // and the headline is set below.
      File registry = new File(homeLocation + File.separator + "registry.xml");
      if (!registry.exists()) {
        setHandlerOutputError(output, "INST-07248", arguments, params, params);
        isHandlerPassed = false;
      }

      // Status 0 tells the engine the home is valid; a cleared flag gives status 3 with the
      // INST-07248 headline.
      if (isHandlerPassed)
        output.setStatus(0);
      else {
        setHandlerOutputHeader(output, "INST-07248", arguments, params, params,
                               "Error in validating Middleware home location");
        output.setStatus(3);
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
      return output;

    }
    catch (Exception e) {

      // logger can still be null here when the exception came before input.getLogger() was
      // assigned, so a console-only logger is built to let the helpers below log.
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

      final String[] arguments = { "Middleware" };
      final String[][] params = { { "Middleware" } };
      // Any unexpected exception becomes INST-07249 with status 3 instead of propagating, so the
      // caller always receives an output.
      setHandlerOutputError(output, "INST-07249", arguments, params, params);
      setHandlerOutputHeader(output, "INST-07249", arguments, params, params,
                             "Error in validating Middleware home location");
      output.setStatus(3);

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
      return output;

    }
  }


  /**
   * This is an instance field rather than a local, so its value persists on this handler between
   * executeHandler calls.
   */
  private String homeLocation = "";


  /**
   * Builds a HandlerError from the first cause and action lines of the message, with the cause
   * prefixed by the ID, and appends it to the output. If the lookup throws, only a warning is
   * logged and no error is added.
   */
  private void setHandlerOutputError(HandlerOutput output,
                                     String errID, String[] txtParams,
                                     String[][] causeParams,
                                     String[][] actionParams) {

    try {           
      
       logger.info ("errID ====>>>>:" + errID);
       Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
       HandlerError err = new HandlerError(); 

       err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
       err.setErrorCode(errID);
       logger.info ("Error:" + msg.getMesgText());
       logger.info ("Cause:" + msg.getMesgCause()[0]);
       logger.info ("Action:" + msg.getMesgAction()[0]);

       output.addError(err);                

     } catch (Exception e) {                
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", e); 
     }

  }

  /**
   * Sets the output headline from the message text. When the lookup throws, defaultMsg is used
   * instead, so a headline is set in both cases.
   */
  private void setHandlerOutputHeader(HandlerOutput output,
                                      String errID, String[] txtParams,
                                      String[][] causeParams,
                                      String[][] actionParams, String defaultMsg) {
    try {
       Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
       output.setMessage(msg.getMesgText());
    } catch (Exception e) {
       logger.log(ODLLevel.WARNING, "Resource Loading Exception", e); 
       output.setMessage(defaultMsg);       
    }
  }


  /**
   * Registration is a no-op because this handler reports no progress events.
   */
  public void addListener(HandlerProgressListener listener) {
  }

  public void removeListener(HandlerProgressListener listener) {
  }
}
