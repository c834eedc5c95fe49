/*
 * Checks that the OEPE home given as "homeLocation" in the installer handler input exists, is not
 * empty and holds a weblogic_1.8 feature, and returns a validation output with status 0 on success
 * or 3 on failure. executeHandler reads the input and passes a typical install that has no home
 * given. It then rejects a null or empty path and a missing or empty directory, and then calls
 * isValidOEPEHome, which scans the "features" subdirectory. That scan also sets the validDir and
 * versionFound fields, which executeHandler reads only after the call to choose between a version
 * error and a directory error. Error entries and the header text come from MessageUtil, using the
 * bundle loaded at the start of each run.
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

public class IsValidOEPEHome implements BaseHandler
{
  private Logger logger = null;
  /**
   * Set to true by isValidOEPEHome once any features entry starts with "oracle.eclipse.tools.", so
   * a wrong version can be told apart from a directory with no such entries at all.
   */
  private boolean validDir = false;
  /**
   * Version text taken from the last scanned entry that contains "weblogic_"; if no entry had it,
   * this stays empty and the error text ends in "found ".
   */
  private String versionFound = "";
  private String logResourceBundleName =
    "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

  public String getDescription()
  {
    String description = "Verifies if it a valid OEPE Home";
    return description;
  }

  @Override
  public HandlerOutput executeHandler(HandlerInput input,
			       HandlerOutputFactory outputFactory) throws HandlerException
  {
	HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
	// Loads the INST message bundle so that MessageUtil.getMessage in the two helper methods can
	// resolve error IDs such as INST-07246.
	MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
	                                                             this.getClass().getClassLoader());
	try
	{
	      boolean isHandlerPassed =  true;
		  // If input is null this call throws, and on a first run the catch block then finds
		  // logger still unset.
		  logger = input.getLogger();
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-ENTER-METHOD",
                                                                                       this.getClass().getClassLoader()),
		                                                new String[] {"executeHandler"}));
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-FETCH-VALUE"),
                                                        new String[] {"homeLocation"}));
		  
		  GenericDataItem property = input.get("homeLocation");
		  if (property != null)
		  {
		    // When the property is absent, homeLocation keeps its earlier value, which is "" on a
		    // fresh instance, so the empty check below rejects it.
		    this.homeLocation = property.getValue();
		    // The path is traced only when the data item is not marked secure.
		    if (!property.isSecure())
		    {
		      logger.log(ODLLevel.TRACE, "homeLocation: " + this.homeLocation);
		    }
		  }
		  //Variables for Home dir null or empty check
    	  String param1[] = new String[1];
          // "OEPE" is the substitution value for messages INST-07246 and INST-07406.
          param1[0] = "OEPE";

          String params[][] = new String[1][1];
          params[0][0] = "OEPE";
                    
          //Variables for Home dir version
          String param2[] = new String[1];
          // Filled with versionFound only when a version mismatch is reported.
          String params2[][] = new String[1][1];
           
		  //For a typical install with no OEPE home given,
		  //this handler is not applicable.
		  property = input.get("isTypicalInstall");
		  // A typical install with no home given passes at once with status 0; with a home given,
		  // it is checked like any other install.
		  if(property != null && property.getValue().trim().equals("true"))
		  {
		    if ( (homeLocation == null) || (homeLocation.length() == 0) )
		    {
		      // Status 0 marks a pass, and status 3 marks every failure path in this handler.
		      output.setStatus(0);
		      return output;
		    }
		  }
		  //Validation for OEPE Home directory
          //Checking for directory null (INST-07246) and empty (INST-07406)
          if( (homeLocation == null) || (homeLocation.length() == 0) )
          {
            setHandlerOutputError(output, "INST-07246", param1, params, params);
            setHandlerOutputHeader(output, "INST-07246", param1, params, params, "Error in validating OEPE home location");
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
		                                                  new String[] {"executeHandler"}));
            return output;
          }
          else
          {
            boolean isEmptyDirectory = false;
            // The path counts as empty when it does not exist, when list() returns null, when it
            // has no entries, or when any exception is thrown. For example, a regular file gives a
            // null listing and so leads to INST-07406.
            try
            { 
              File file = new File(homeLocation);
              if (file != null && file.exists()) 
              { 
                String[] contents = file.list();
                if (null != contents && contents.length > 0) 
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
            catch(Exception e)
            {
              isEmptyDirectory = true;
            }
            if( isEmptyDirectory )
            {
              setHandlerOutputError(output, "INST-07406", param1, params, params);
              setHandlerOutputHeader(output, "INST-07406", param1, params, params, "Error in validating OEPE home location");
              output.setStatus(3);
              logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                           "LOG-EXIT-METHOD"),
		                                                    new String[] {"executeHandler"}));
              return output;
            }            
          }
          // Besides returning the result, this call sets validDir and versionFound, which the
          // branch below depends on.
          if( !isValidOEPEHome(homeLocation) )
          {
            isHandlerPassed = false;
          } 
          
          if( isHandlerPassed )
		  {
		    output.setStatus(0);
		  }
		  else
		  {
            // Used only as the header fallback if INST-11502 cannot be loaded from the bundle.
            String errorMsg = "OEPE version isn't the correct OEPE for the OSB. Expected 1.8, found "+versionFound;
		    // validDir is true when a tools entry exists but none carries weblogic_1.8, so the
		    // found version is reported. Otherwise the home lacks a features directory or tools
		    // entries and gets INST-07406.
		    if( validDir )
            {
			  param2[0] = versionFound;
			  params2[0][0] = versionFound;
              setHandlerOutputError(output, "INST-11502", param2, params2, params2);
              setHandlerOutputHeader(output, "INST-11502", param2, params2, params2, errorMsg);  
            }
            else
            {
              setHandlerOutputError(output, "INST-07406", param1, params, params);
              setHandlerOutputHeader(output, "INST-07406", param1, params, params, "Error in validating OEPE home location");
            }
		    output.setStatus(3);
		  } 
		  logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                       "LOG-EXIT-METHOD"),
		                                                new String[] {"executeHandler"}));
		  return output;
	}
	catch (Exception e)
	{
	   // logger is null here only when the exception came before the assignment from input on an
	   // instance that has never run.
	   if (logger != null)
	   {
          logger.log(ODLLevel.SEVERE, "Exception",e);
       }
       else
       {
          // try and obtain another logger
          logger = Logger.getLogger("Exception");
          // A console handler, with parent handlers turned off, makes the severe log show once on
          // the console even without the installer's logging setup.
          logger.addHandler(new ConsoleHandler());
          logger.setUseParentHandlers(false);
          if (input == null)
          {
            logger.info("HandlerInput is null");
          }
          logger.log(ODLLevel.SEVERE, "Exception", e);
       }
	   // Any unexpected exception is reported as INST-07249 with "Middleware" as its substitution
	   // value.
	   String param[] = {"Middleware"};
      
       String params[][] = new String[1][1];
       params[0] = new String[]{"Middleware"};
	   setHandlerOutputError(output, "INST-07249", param, params, params);
       setHandlerOutputHeader(output, "INST-07249", param, params, params, "Error in validating OEPE home location");
      
       output.setStatus(3);
       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                    "LOG-EXIT-METHOD"),
                                                                                    new String[] {"executeHandler"}));
	   return output;
	}
  }

  private String homeLocation = "";
  /**
   * Resolves errID and adds a HandlerError whose message is "ID: cause" and whose fix is the
   * action text. If the message cannot be loaded, only a warning is logged, the output gets no
   * error entry, and the caller still sets status 3.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID,String[] param, String params[][],String params1[][])
   {
	  try
	  {
	    Message message = MessageUtil.getMessage(errID, param, params,params1);
        HandlerError error = new HandlerError();
        error.addErrorMessageAndFix(errID+": "+message.getMesgCause()[0], message.getMesgAction()[0]);
        error.setErrorCode(errID);
        logger.info("Error:"+message.getMesgText());
        logger.info("Cause:"+message.getMesgCause()[0]);
        logger.info("Action:"+message.getMesgAction()[0]);
        output.addError(error);
      }
      catch (Exception exec)
      {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", exec);
      }
   }

   /**
    * Sets the output's header to the resolved message text, or to defaultMsg when loading the
    * message throws.
    */
   private void setHandlerOutputHeader(HandlerOutput output, String errID,String[] param, String params[][],String params1[][],String defaultMsg)
   {
	  try
	  {
	    Message message = MessageUtil.getMessage(errID, param, params,params1);
        output.setMessage(message.getMesgText());
      }
      catch (Exception exec)
      {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", exec);
		output.setMessage(defaultMsg);
      }
   }
  
  /**
   * Listeners are not stored, so this handler sends no progress events.
   */
  @Override
  public void addListener(HandlerProgressListener listener) 
  {

  }

  @Override
  public void removeListener(HandlerProgressListener listener) 
  {
    
  }
  
  //Method for OEPE home
  private boolean isValidOEPEHome(String oepeHome)
  {
    try
    {
      File  oepeDir       = new File(oepeHome);
      // The prefix lengths are 21 and 9 characters and are used to cut each entry name in the loop
      // below.
      int   prefixLength  = "oracle.eclipse.tools.".length();
      int   prefixWebLogiclength = "weblogic_".length();
      
      if( oepeDir.isDirectory() )
      {
        // Only the "features" subdirectory of the home is scanned. The name is built from the
        // absolute path, so a relative home resolves against the working directory.
        File  plugins  = new File(oepeDir.getAbsolutePath()+File.separator+"features");
        
        if( plugins.isDirectory() )
        {
          File[]  xdataPlugins  = plugins.listFiles();
          
          // If listFiles returns null, reading its length throws. The catch at the end then turns
          // that into false.
          for( int i = 0; i < xdataPlugins.length; i++ )
          {
            if( xdataPlugins[i].getName().startsWith("oracle.eclipse.tools.") )
            {
              validDir = true;
              // Example: "oracle.eclipse.tools.foo.weblogic_1.8.1.v1" gives version
              // "foo.weblogic_1.8.1.v1" and cutSubstring "weblogic_1.8.1.v1". Because indexOf
              // returns -1 when there is no dot, a version without one is kept whole.
              String  version  = xdataPlugins[i].getName().substring(prefixLength);
              String  cutSubstring = version.substring(version.indexOf(".")+1);
              
              if( cutSubstring.contains("weblogic_") )
              {
				// Get the shiphome version
				versionFound = cutSubstring.substring(prefixWebLogiclength);
                // From "1.8.1.v1", the text after the prefix, this keeps "1.8.1". If that text has
                // no dot, substring(0, -1) throws, and the method returns false through the catch.
                versionFound = versionFound.substring(0,versionFound.lastIndexOf("."));
              }              
              // This is a substring test, so the first entry whose remainder contains
              // "weblogic_1.8" anywhere ends the scan with true.
              if( cutSubstring.contains("weblogic_1.8") )
              {
                // It has the proper version of osb
                return true;
              }
            }
          }       
          return false;
        }
        else
        {
          return false;
        }
      }
      else
      {
        // Not a directory
        return false;
      }
    }
    catch( Exception e )
    {
      // The stack trace goes to standard error rather than the handler's logger, and the home is
      // treated as invalid.
      e.printStackTrace();
    }
    return false;
  }
}
