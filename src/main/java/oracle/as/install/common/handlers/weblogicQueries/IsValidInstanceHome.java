/*
 * Checks whether the directory named by the "homeLocation" input looks like an instance home, and
 * reports the result through a validation-type handler output. executeHandler applies three checks
 * in turn, each failing with its own message id and status 3. A value that is missing or empty
 * fails first, then a path that is absent, unreadable or an empty directory, then a directory
 * lacking config/OPMN/opmn/opmn.xml or instance.properties. Status 0 means every check passed. The
 * two private helpers turn a message id into a HandlerError and into the output's message, and
 * they rely on the logger field and the message bundle that executeHandler sets up first.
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
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

public class IsValidInstanceHome implements BaseHandler{

  @Override
public String getDescription() {
    String description = "Verifies if it is a valid Instance Home";
    return description;
  }


  /**
   * Every path returns the same output object, so callers read the verdict from its status, errors
   * and message rather than from an exception.
   */
  @Override
  public HandlerOutput executeHandler(HandlerInput input,
                                      HandlerOutputFactory outputFactory) throws HandlerException {

    // get handler output for validation type handler
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    // Must run before either helper, because MessageUtil.getMessage resolves the INST ids from
    // this bundle. If the lookup fails, the helpers only log a warning, and the header falls back
    // to its default text.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                             this.getClass().getClassLoader());
    try{
      boolean isHandlerPassed = true;
      // The helpers write to this field, so it has to be assigned before any of them is called.
      logger = input.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                             "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] { "executeHandler" }));
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
              "LOG-FETCH-VALUE"), new String[]{"homeLocation"}));
      GenericDataItem homeLocationProperty = input.get("homeLocation");
      if (homeLocationProperty!=null){
          homeLocation=homeLocationProperty.getValue();
          // The location is traced only when the data item is not flagged secure.
          if(!homeLocationProperty.isSecure()){
              logger.log(ODLLevel.TRACE, "homeLocation: " + homeLocation);
          }
      }
      String[] arguments = { "Instance" };
      // A one-row table holding "Instance" serves as both the cause and the action parameters of
      // every message below.
      String[][] params = new String[1][1];
      params[0] = new String[]{ "Instance" };

      if (homeLocation == null || homeLocation.length() == 0){
        setHandlerOutputError(output,"INST-07246",arguments,params,params);
        setHandlerOutputHeader(output,"INST-07246",arguments,params,params,"Error in validating Instance home location");
        output.setStatus(3);       
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                           "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return output;
      }else{
        boolean isEmptyDirectory = false;
        try{
          File file = new File(homeLocation);
          // A path that does not exist counts as an empty directory, so it also yields INST-07247.
          if(file!=null && file.exists()){
            // File.list returns null when the path is not a directory or cannot be read, so a
            // plain file is also treated as empty.
            String []contents = file.list();
            if(null==contents || contents.length<=0){
              isEmptyDirectory = true;
            }else{
              isEmptyDirectory = false;
            }
          }else{
           isEmptyDirectory=true;
          }
        }catch (Exception e){
         isEmptyDirectory=true;
        }
        if(isEmptyDirectory){
          setHandlerOutputError(output,"INST-07247",arguments,params,params);
          setHandlerOutputHeader(output,"INST-07247",arguments,params,params,"Error in validating Instance home location");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                             "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return output;
        }else{
          File opmnXml =
            new File(homeLocation + File.separator + "config" + File.separator + "OPMN" + File.separator + "opmn" +
                     File.separator + "opmn.xml");
          File instanceProps =
            new File(homeLocation + File.separator + "config" + File.separator + "OPMN" + File.separator + "opmn" +
                     File.separator + "instance.properties");
          // Both files are required, so a missing one of either fails with INST-07248.
          if (!opmnXml.exists() || !instanceProps.exists()) {
            setHandlerOutputError(output,"INST-07248",arguments,params,params);
            isHandlerPassed = false;
          }
          if(isHandlerPassed){
            output.setStatus(0);
          }else{
            setHandlerOutputHeader(output,"INST-07248",arguments,params,params,"Error in validating Instance home location");
            output.setStatus(3);
          }
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                             "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return output;
        }
      }

    }
    catch (Exception e) {
      if (logger != null)
        logger.log(ODLLevel.SEVERE, "Exception", e);
      else {
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (input == null) {
          logger.info("HandlerInput is null");
        }
        logger.log(ODLLevel.SEVERE, "Exception", e);
       
      }
      String[] arguments = { "Instance" };
      String[][] params = new String[1][1];
      params[0] = new String[]{ "Instance" };
      // INST-07249 marks failures that none of the specific checks anticipated.
      setHandlerOutputError(output,"INST-07249",arguments,params,params);
      setHandlerOutputHeader(output,"INST-07249",arguments,params,params,"Error in validating Instance home location");
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                         "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return output;
    }
  }

  /**
   * Keeps the location read from the input, and is held on the instance between calls.
   */
  private String homeLocation = "";


  // Resource bundle used for localized log messages
  private String logResourceBundleName =
    "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";


 
  /**
   * Logger taken from the handler input.
   */
  private Logger logger = null;


  // Adds an error built from the given message id to the handler output
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
                                     String[][] actionParams) {
    // Builds the error from the message's first cause and first action, prefixing the cause with
    // the id. If the lookup fails, a warning is logged and nothing is added to the output.
    try {
      logger.info("errID ====>>>>:" + errID);
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
     err.setErrorCode(errID);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
      output.addError(err);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  // Sets the output message, falling back to defaultMsg if the resource cannot be loaded
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
                                      String[][] actionParams, String defaultMsg) {
    try {
      // Only the message text becomes the output's message. Cause and action go through
      // setHandlerOutputError instead.
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      output.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }
  }

  

  /**
   * Progress listeners are ignored, so this handler reports no progress events.
   */
  @Override
  public void addListener(HandlerProgressListener listener) {
  }

  @Override
  public void removeListener(HandlerProgressListener listener) {
  }


}
