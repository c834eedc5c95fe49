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

public class IsValidDomainHome implements BaseHandler
{
  //Logger
  private Logger logger = null;

  //log resource bundle path
  private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";


  public IsValidDomainHome()
  {
  }

  /**
   * Get Description method
  */
   public String getDescription()
   {
     String description = "Verifies if it is a valid Domain Home";
     return description;
   }

  /**
     *  @param  in The HandlerInput object encapsulating the handler input
     * @return HandlerOutput The HandlerOutput object encapsulating the output of the handler
     * @throws HandlerException
     */
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory outputFactory) throws HandlerException
  {
    //Get the HandlerOutput object
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();


    //Load the resoruce bundle for messag
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());

    try{
          //Validation status
          boolean isHandlerPassed = true;
      
          //Get logger from handler input
          this.logger = in.getLogger();

          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] {"executeHandler"}));

          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"domainName"}));
      
          String domainName = "";
      //Get the domain Name
      GenericDataItem domainNameProperty = in.get("domainName");
      if (domainNameProperty != null)
      {
        domainName = domainNameProperty.getValue();
        if(! domainNameProperty.isSecure())
          logger.log(ODLLevel.TRACE, "domainName: " + domainName);
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"wlHome"}));
      
      String wlHome = "";
  
      //Get the weblogic home
      GenericDataItem wlHomeProperty = in.get("wlHome");
      if (wlHomeProperty != null)
      {
        wlHome = wlHomeProperty.getValue();
        if(! wlHomeProperty.isSecure())
          logger.log(ODLLevel.TRACE, "wlHome: " + wlHome);
      }

      //Check if the domainName is present
      //Set error params
      String[] arguments = {"Domain" };
      String[][] params = new String[1][1];
      params[0] = new String[]{"Domain"};
      if(domainName == null || domainName.length() == 0)
      {
          //Only if domainname not found here return an error
          setHandlerOutputError(output, "INST-07276", arguments, params, params);
          setHandlerOutputHeader(output, "INST-07276", arguments, params, params, "Error in validating Domain home location");
          output.setStatus(3);

          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

          return output;
      }
      
      //If Domain already exists, it should be checked for being empty

      domainHome = wlHome + File.separator + "user_projects" + File.separator + "domains" + File.separator + domainName;
      //If the Domain Home exists and is not empty then return appropriate error
      boolean isEmptyDirectory = true;
      boolean isReadableDirectory = true;
      boolean isWritableDirectory= true;
      try
      {
         File file = new File(domainHome);
         if(file != null && file.isDirectory())
         {
//Check if the directory is readable and writable if found empty
            if(!file.canRead())
               isReadableDirectory = false;
            else 
               isReadableDirectory = true;
            String [] contents = file.list();
            if(null != contents && contents.length > 0 && isReadableDirectory)
               isEmptyDirectory = false; 
            else
            {
               isEmptyDirectory = true;
               if(!GenericFileUtils.canWrite(file))//It is not writable            
               {
                  isWritableDirectory = false;
               }   
               else
                  isWritableDirectory = true;
            }   
         }   
         else 
         {
            isEmptyDirectory = true;
         }   
      }
      catch(Exception e)
      {
          isEmptyDirectory = false;
      }
      if(!isEmptyDirectory) //Then only report an error
      {
          setHandlerOutputError(output, "INST-07277", arguments, params, params);
          setHandlerOutputHeader(output, "INST-07277", arguments, params, params, "Error in validating Domain home location");
          isHandlerPassed = false;
      }    
      if(!isReadableDirectory || !isWritableDirectory) //Then only report an error
      {
          setHandlerOutputError(output, "INST-07278", arguments, params, params);
          setHandlerOutputHeader(output, "INST-07278", arguments, params, params, "Error in validating Domain home location");
          isHandlerPassed = false;
      }    

      if(isHandlerPassed)
        output.setStatus(0);
      else
        output.setStatus(3);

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
           logger = Logger.getLogger("Exception"); // THIS IS VERY UNLIKELY SITUATION, BUT INCASE LOGGER IS LOST -- LOG TO CONSOLE.
           logger.addHandler( new ConsoleHandler());
           logger.setUseParentHandlers(false);
           if(in == null)
              logger.info("HandlerInput is null");
           logger.log(ODLLevel.SEVERE,"Exception", e);
        }
        String [] arguments = {"Domain"};
        String[][] causeParams = new String[1][1];
        causeParams[0] = new String[]{"Domain"};
        setHandlerOutputError(output, "INST-07279", arguments, causeParams, causeParams);
        setHandlerOutputHeader(output, "INST-07279", arguments, causeParams, causeParams, "Error in validating Domain home location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));

        return output;
       }


  }

  private String domainHome = "";

  /**
     * Adds the error for the given ID with its cause and action to the output.
     * If the message can't be loaded, only a warning is logged.
     */
    private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
    {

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
   /**
    * Progress listeners are not used by this handler
    */
   public void addListener(HandlerProgressListener listener)
   {

   }

   public void removeListener(HandlerProgressListener listener)
   {

   }
}
