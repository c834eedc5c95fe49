/*
 * Computes default install locations for a middleware home and a WebLogic home, returned as the
 * computed values FMWHomeLocation and WeblogicHomeLocation. A non-blank FMW_HOME environment
 * variable wins outright, with the WebLogic home taken from WLS_HOME or placed under FMW_HOME.
 * Otherwise a numbered directory name is built under ORACLE_BASE or an oracle folder in the user's
 * home, and the first number not yet on disk is picked. Any exception is caught and turned into an
 * error entry, a header message and status 3 through the two private helpers, which share the
 * logger field.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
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
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * This class computes the default FMW Home and Weblogic Home locations.
 * <br>
 * Values returned are FMWHomeLocation and WeblogicHomeLocation
 */
public class GetDefaultFMWAndWeblogicHomeLocation implements BaseHandler
{
  /**
   * Assigned from the handler input inside executeHandler; both private helpers use it and assume
   * it is already set.
   */
  private Logger logger = null;
  /**
   * Bundle that supplies the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD texts.
   */
  private String logResourceBundleName =
    "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  public String getDescription()
  {
    return "This gets the default Home Location.";
  }

  public HandlerOutput executeHandler(HandlerInput in,
                                      HandlerOutputFactory outputFactory) throws HandlerException
  {
    // Created before the try so the catch block can fill the same output with error details.
    ComputationHandlerOutput output =
      HandlerOutputFactory.getOutputForComputationHandler();
    // Loads the message bundle that the error helpers read from. This call runs before the try, so
    // a failure here is thrown to the caller instead of becoming error output.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                             getClass().getClassLoader());

    try
    {
      String userHome = System.getProperty("user.home");
      String osName = System.getProperty("os.name");
      String startDir = null;
      String defaultFMWHomeName = "home";
      String defaultWeblogicHomeName =
        "";
      // The first use of the input. If the input is null, the exception is thrown here, the logger
      // is still unset, and the catch block builds a console logger.
      logger = in.getLogger();

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-ENTER-METHOD",
                                                                                   getClass().getClassLoader()),
                                                    new String[] { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "defaultFMWHomeName" }));
      GenericDataItem defaultFMWHomeNameProperty =
          in.get("defaultFMWHomeName");
      // This is the fallback base name when the input has no defaultFMWHomeName item.
      defaultFMWHomeName = "middleware";
      if (defaultFMWHomeNameProperty != null)
      {
        defaultFMWHomeName = defaultFMWHomeNameProperty.getValue();
        // The value is traced only when the item is not marked secure.
        if (!defaultFMWHomeNameProperty.isSecure())
          logger.log(ODLLevel.TRACE,
                     "Default Home Name is : " + defaultFMWHomeName + "_");
      }
      else
        logger.info("Default Home Name value is not passed. Taking the default value: " +
                    "home");


      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "defaultWeblogicHomeName" }));
      GenericDataItem defaultWeblogicHomeNameProperty =
          in.get("defaultWeblogicHomeName");
      // This is the fallback WebLogic folder name when no defaultWeblogicHomeName item is
      // supplied.
      defaultWeblogicHomeName = "wlserver_10.3";
      if (defaultWeblogicHomeNameProperty != null)
      {
        defaultWeblogicHomeName = defaultWeblogicHomeNameProperty.getValue();
        if (!defaultWeblogicHomeNameProperty.isSecure())
          logger.log(ODLLevel.TRACE,
                     "Default Home pattern is : " + defaultWeblogicHomeName);
      }
      else
        logger.info("Default Home name pattern is not passed");

        String fmwHome = System.getenv("FMW_HOME");
        String weblogicHome = System.getenv("WLS_HOME");

        // A value that is only whitespace counts as unset. Example: FMW_HOME=/opt/fmw, no
        // WLS_HOME, WebLogic name "wlserver" gives /opt/fmw and /opt/fmw/wlserver.
        if ((fmwHome != null) && (fmwHome.trim().length() > 0))
        {
            logger.info("The computed value for FMW Home is .." + fmwHome);
            output.addSingleComputedValue("FMWHomeLocation",fmwHome);

            if (weblogicHome != null && weblogicHome.trim().length() > 0) {
                logger.info("The computed value for Weblogic Home is .." +weblogicHome);
                output.addSingleComputedValue("WeblogicHomeLocation",  weblogicHome);
            }
            else {
                logger.info("The computed value for Weblogic Home is .." +fmwHome+ File.separator + defaultWeblogicHomeName);
                output.addSingleComputedValue("WeblogicHomeLocation",  fmwHome+ File.separator + defaultWeblogicHomeName);
            }
            // Returns early with status 0. The ORACLE_BASE check, the numbered probing and the
            // Windows slash replacement are all skipped on this path.
            output.setStatus(0);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                            "LOG-EXIT-METHOD"),
                            new String[] { "executeHandler" }));

            return output ;
      }
      // If ORACLE_BASE is set, use that location instead
      String oracleBase = System.getenv("ORACLE_BASE");

      // Any os.name containing "Windows" takes this branch.
      if (osName.indexOf("Windows") != -1)
      {
        // Keeps the first two characters of user.home, so "C:\Users\dev" gives "C:". A user.home
        // shorter than two characters throws here and ends in the error output.
        startDir = userHome.substring(0, 2);
        if (defaultWeblogicHomeName != null)
        {
          // Turns forward slashes in the supplied WebLogic name into backslashes, so a value such
          // as "a/b" becomes "a\b" on Windows.
          defaultWeblogicHomeName =
              replaceFileSeparator(defaultWeblogicHomeName);
        }
      }
      else
      {
        startDir = userHome;
      }

      // Numbering starts at 1. Example: with prefix /home/dev/oracle/middleware_, if middleware_1
      // and middleware_2 exist, the loop stops at 3.
      int index = 1;
      String homeLocation = null;
      homeLocation =
          startDir + File.separator + "oracle" + File.separator + defaultFMWHomeName + "_";

      if ((oracleBase != null) && (oracleBase.trim().length() > 0))
      {
        // ORACLE_BASE replaces the whole startDir/oracle prefix, e.g. ORACLE_BASE=/u01/app gives
        // /u01/app/middleware_.
        homeLocation =
            oracleBase + File.separator + defaultFMWHomeName + "_";
      }

      logger.info("Derived home Location" + homeLocation);
      // Find the first numbered home directory that does not exist yet
      while (new File(homeLocation + index).exists())
      {
        // Any existing file or directory with that name counts as taken. The check only looks for
        // existence, so no directory is created or reserved.
        index++;
      }
      logger.info("The computed value for FMW Home is .." +
                  homeLocation + index);
      logger.info("The computed value for Weblogic Home is .." +
                  homeLocation + index + File.separator +defaultWeblogicHomeName);
      output.addSingleComputedValue("FMWHomeLocation",
                                    homeLocation + index);
      // The WebLogic home is always nested directly inside the chosen numbered home.
      output.addSingleComputedValue("WeblogicHomeLocation",
                                    homeLocation + index + File.separator +
                                    defaultWeblogicHomeName);

      output.setStatus(0);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
    }
    catch (Exception e)
    {
      // The logger is null only when the failure happened before it was taken from the input.
      if (logger != null)
      {
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      else
      {
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        // Stops records from also going to parent handlers, so each message is printed once on the
        // console.
        logger.setUseParentHandlers(false);
        if (in == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }

      // INST-07252 is used for every failure. Only its cause and action texts go into the error;
      // no text parameters are passed.
      setHandlerOutputError(output,
                            "INST-07252",
                            null, null, null);
      // The "home" parameter fills the message text. The literal string is shown instead if the
      // message cannot be loaded.
      setHandlerOutputHeader(output,
                             "INST-07252",
                             new String[] {
                             "home" }, null, null,
                             "Error in obtaining default home location");
      // Failures end with status 3, while both successful paths set status 0.
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
    }
    return output;
  }

  /**
     * This method will replace forward slashes with backslashes.
     *
     * @param defaultWeblogicHomeName
     * @return String
     */
  public String replaceFileSeparator(String defaultWeblogicHomeName)
  {
    // Replaces characters one by one in a copied char array. A null argument throws, which is why
    // the caller checks for null first.
    char[] temp = defaultWeblogicHomeName.toCharArray();
    for (int i = 0; i < temp.length; i++)
    {
      if ('/' == temp[i])
        temp[i] = '\\';
    }
    return new String(temp);
  }

  /**
   * Builds one HandlerError from the first cause and first action of the resolved message. If
   * anything fails, such as a missing message or empty arrays, only a warning is logged and no
   * error is added.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID,
                                     String[] txtParams,
                                     String[][] causeParams,
                                     String[][] actionParams)
  {
    try
    {
      logger.info("errID ====>>>>:" + errID);
      Message msg =
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      output.addError(err);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
    }
    catch (Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                      String[] txtParams,
                                      String[][] causeParams,
                                      String[][] actionParams,
                                      String defaultMsg)
  {
    try
    {
      Message msg =
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      // On success the resolved text is set; on failure the catch sets defaultMsg instead, so a
      // message is set either way.
      output.setMessage(msg.getMesgText());
    }
    catch (Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }
  }

  /**
   * No progress events are sent, so registering a listener has no effect.
   */
  public void addListener(HandlerProgressListener listener)
  {
  }

  public void removeListener(HandlerProgressListener listener)
  {
  }
}
