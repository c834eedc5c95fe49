/*
 * Validates an installer-supplied home directory and, when it holds a registry.xml, checks that a
 * named component's version is at least a required version. executeHandler reads its inputs into
 * instance fields, then runs a fixed chain of checks: non-empty path, existence, readability and
 * writability, emptiness, registry presence, then version. The inner SAX parser reads serverName
 * and mwReqVersion from those fields and writes the outer isValid flag, so the fields must be set
 * before parsing starts. Each failing check adds a message-bundle error and a header and sets
 * status 3; every passing path sets status 0.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Properties;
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
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * Holds per-call state in instance fields, so one instance should not run two executeHandler calls
 * at the same time.
 */
public class IsValidMiddlewareHomeWithVersion implements BaseHandler
{
  public IsValidMiddlewareHomeWithVersion()
  {
  }

  public String getDescription()
  {
    String description = "Verifies if it a valid Middleware Home";
    return description;
  }

  /**
   * Returns the same output object on every path; callers read the result from its status and its
   * errors rather than from exceptions, because nearly all failures are caught here.
   */
  public HandlerOutput executeHandler(HandlerInput in,
                                      HandlerOutputFactory f) throws HandlerException
  {
    // The validation output is created before the outer try so the catch block can still fill it
    // in and return it.
    HandlerOutput v = HandlerOutputFactory.getOutputForValidationHandler();
    // Loads the message bundle so that MessageUtil.getMessage can later resolve the INST error ids
    // used by the two output helpers.
    MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                             this.getClass().getClassLoader());
    // Sets a JVM-wide system property, so it is visible to all code running in the same JVM after
    // this call.
    System.setProperty("oracle.assistants.server.launchNETCA", "false");
    try
    {
      //  Initialize parameters
      boolean isHandlerPassed    = true;
      // Both flags stay false unless the matching input is present and parses as "true", case
      // ignored; Boolean.parseBoolean gives false for null or any other text.
      boolean allowEmptyDirectory = false;
      boolean needWritableDirectory = false;

      // -------------------------------------------------------
      // Get the resource bundle and load the log file messages
      // -------------------------------------------------------      
      logger = in.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-ENTER-METHOD",
                                                    this.getClass().getClassLoader()), new String[] { "executeHandler" }));
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"), new String[] {"homeLocation"}));
      // Each input is optional; when one is absent its field keeps its earlier value, so values
      // from a previous call on the same instance carry over.
      GenericDataItem homeLocationProperty = in.get("homeLocation");
      if (homeLocationProperty != null)
      {
        homeLocation = homeLocationProperty.getValue();
        // Secure inputs are still read, but their values are kept out of the trace log.
        if(!homeLocationProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "homeLocation: " + homeLocation);
           
        }        
      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"), new String[] {"mwHomeReqVersion"}));
      // The required version is read from the "reqVersion" key, although it is logged under the
      // name mwHomeReqVersion.
      GenericDataItem mwHomeReqVersionProperty = in.get("reqVersion");
      if (mwHomeReqVersionProperty != null)
      {
        mwReqVersion = mwHomeReqVersionProperty.getValue();
        if(!mwHomeReqVersionProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "mwHomeReqVersion: " + mwReqVersion);
           
        }        
      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"), new String[] {"serverName"}));
      // serverName must match a component's name attribute in registry.xml exactly, case included,
      // for the version check to apply.
      GenericDataItem serverNameProperty = in.get("serverName");
         
      if (serverNameProperty != null)
      {
         serverName = serverNameProperty.getValue();
         if(!serverNameProperty.isSecure())
         {
           logger.log(ODLLevel.TRACE, "serverName: " + serverName);
           
         }        
      }     

      String strErr = "INST-07060";
      
      // ----------------------------------------------------------------------------
      // Get the "allowEmptyDirectory" from the inputs if we have to.
      // ----------------------------------------------------------------------------
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"), new String[] {"allowEmptyDirectory"}));
      GenericDataItem allowEmptyDirectoryProperty = in.get("allowEmptyDirectory");
      if(allowEmptyDirectoryProperty != null)
      {
        String strAllowEmptyDirectory = allowEmptyDirectoryProperty.getValue();
        allowEmptyDirectory = Boolean.parseBoolean(strAllowEmptyDirectory);
        if(!allowEmptyDirectoryProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "Allow Empty Directory : " + strAllowEmptyDirectory);
          
        }
      }
      else
      {
        logger.info("allowEmptyDirectory value not passed. Taking the default value: false ");
      }
    boolean isWebSphere=false;
    // getAppServer never returns null: it returns either the trimmed APPSERVER_TYPE value or
    // "NONE", so this equalsIgnoreCase call is safe.
    String appServerType = getAppServer(homeLocation);
     if (appServerType.equalsIgnoreCase("WAS"))
    {
      isWebSphere=true;
    }
    else
    {
       // Boolean.getBoolean reads a JVM system property, not an input, and is true only when that
       // property equals "true" with case ignored; it lets WebSphere handling be forced on without
       // the properties file.
       boolean showWASScreen=  Boolean.getBoolean("SHOW_APPSERVER_TYPE_SCREEN");
       if(showWASScreen)
      {
        System.out.println("IS WAS");
        isWebSphere=true;
      }
        else
          System.out.println("Not WAS");
    }
         // For WebSphere an empty or missing home is always accepted, whatever the
         // allowEmptyDirectory input said, because this overrides the flag before any directory
         // check runs.
         if(isWebSphere) 
        {  
          allowEmptyDirectory=true;
          logger.info("This is an install against WebSphere");
        }  
      if(allowEmptyDirectory)
      {
        strErr = "INST-07073";
      }
      // ----------------------------------------------------------------------------
      // Get the "needWritable" from the inputs if we have to.
      // ----------------------------------------------------------------------------
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"), new String[] {"needWritable"}));
      GenericDataItem needWritableDirectoryProperty = in.get("needWritable");
      if(needWritableDirectoryProperty != null)
      {
        String strNeedWritableDirectory = needWritableDirectoryProperty.getValue();
        needWritableDirectory = Boolean.parseBoolean(strNeedWritableDirectory);
        if(!needWritableDirectoryProperty.isSecure())
        {
          logger.log(ODLLevel.TRACE, "Need Writable Directory : " + strNeedWritableDirectory);
           
        }
      }      
      
      
      System.out.println("needWritableDirectory: "+needWritableDirectory);

      // -------------------------------------------------------
      // Setup default error message details.
      // --------------------------------------------------------
      String[] arguments = { "Middleware" };
      // These default arguments fill the Middleware placeholder in every error message below; only
      // the version failure swaps in the required version instead.
      String[][] params = { { "Middleware" } };

      // -------------------------------------------------------
      // Check if middleware home is null or empty, if so, return a
      // failed status and set the appropriate error value.
      // --------------------------------------------------------      
      if (homeLocation == null || homeLocation.length()==0)
      {
        // Checked before any file access: a null or zero-length path fails with INST-07246 and
        // leaves before the file system is touched.
        setHandlerOutputError(v, "INST-07246", arguments, params, params);
        setHandlerOutputHeader(v, "INST-07246", arguments, params, params,
                               "Error in validating Middleware home location");
        v.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                      "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return v;
      }

      // -------------------------------------------------------
      // Check whether the location exists, is readable, writable
      // (if required) and whether it is empty.
      // -------------------------------------------------------
      
      boolean isEmptyDirectory = false;
      boolean isReadableDirectory = true;
      boolean isWritableDirectory = true;
 // The flags start optimistic (readable, writable, existing, not empty) and are only cleared by
 // what the file checks below find.
 boolean exists=true;
      try
      {
        File file = new File(homeLocation);
        if (file != null && file.exists())
        {
          if (!file.canRead())
          {
            isReadableDirectory = false;
          }       
           if(needWritableDirectory)
          {
             // The write test runs only when the needWritable input was "true"; otherwise
             // isWritableDirectory stays true.
             if (!GenericFileUtils.canWrite(file))
                  isWritableDirectory = false;
          }
  
        // File.list returns null for a path that is not a directory, so an existing plain file is
        // treated the same as an empty directory here.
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
        exists=false;
        }      
      }
      catch (Exception e)
      {
        // An exception here only clears isHandlerPassed; the other flags keep their starting
        // values, so control continues to the registry checks below.
        isHandlerPassed = false;
      }
      
    // A missing path passes at once when empty directories are allowed, returning status 0 without
    // adding an error or logging the method exit.
    if(!exists)
        {
          if(allowEmptyDirectory)
          {
            v.setStatus(0);
            return v;
          }
          else
          {
            setHandlerOutputError(v, "INST-07282", arguments, params, params);
            setHandlerOutputHeader(v, "INST-07282", arguments, params, params,  "Error in validating Middleware home location");
          v.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                      "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
          return v;
          }
        }
      // Unreadable, and unwritable when writing is required, share one error, INST-07275;
      // existence has already been settled above.
      if(!isReadableDirectory || !isWritableDirectory )
      {
        setHandlerOutputError(v, "INST-07275", arguments, params, params);
        setHandlerOutputHeader(v, "INST-07275", arguments, params, params,
                               "Error in validating Middleware home location");
        v.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                      "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
        return v;
    }
      // -------------------------------------------------------
      // An empty location passes only if empty directories are allowed.
      // -------------------------------------------------------
      if (isEmptyDirectory)
      {
        // An empty directory follows the same rule as a missing one: it is accepted only under
        // allowEmptyDirectory and is otherwise reported as INST-07247.
        if(allowEmptyDirectory)
        {
          v.setStatus(0);
          return v;
        }
        else
        {
          setHandlerOutputError(v, "INST-07247", arguments, params, params);
          setHandlerOutputHeader(v, "INST-07247", arguments, params, params,
                                 "Error in validating Middleware home location");
          v.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                        "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));      
          return v;
        }
      }
      else
      {
        // -------------------------------------------------------
        // The file is a directory. We check for a file called
        // "registry.xml". If it is not there OR a 0 file, we throw a error.
        // Else, the file exist, we get the version
        // -------------------------------------------------------
        File registry = new File(homeLocation + File.separator + "registry.xml");

        // Registry failures only record the error and clear the flag; the header and status are
        // set once, in the common block after this if-else.
        if (!registry.exists())
        {
           // Without registry.xml a non-empty directory still passes when empty directories are
           // allowed, for example a WebSphere home.
           if(allowEmptyDirectory)
           {
             isHandlerPassed = true;
           }
           else
           {
          setHandlerOutputError(v, "INST-07248", arguments, params, params);
             isHandlerPassed = false;
           }
        }
        else if (registry.length() == 0)
        {
          // A zero-length registry.xml fails whatever allowEmptyDirectory says, because only a
          // missing registry is forgiven above.
          setHandlerOutputError(v, "INST-07248", arguments, params, params);
          isHandlerPassed = false;
        }
        else
        {         
          try
          { 
            // -----------------------------------------------------
            // Initialize the custom parser and parse the registry.xml for the version string and value
            // -----------------------------------------------------          
            parseCompsXML  parseXML = null;           
            parseXML = new parseCompsXML();
            String registryFile = homeLocation + File.separator + "registry.xml";
            // Parsing resets isValid to false and then sets it from the matching component
            // element, so isValid() must be read only after parse returns.
            parseXML.parse(registryFile);
            // If no component element matches serverName with both version and InstallDir
            // attributes, isValid stays false and the version check fails.
            boolean valid = isValid();        
            if(!valid)
            {
                 // For the version error the placeholders carry the required version instead of
                 // "Middleware".
                 arguments = new String[] { mwReqVersion };
                 params = new String[][] { { mwReqVersion } };
              setHandlerOutputError(v, "INST-07286", arguments, params, params);
              isHandlerPassed = false;     
            }
            else
            {
               isHandlerPassed = true;   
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
            logger.info("Caught Exception");
            logger.log(ODLLevel.SEVERE, "Exception", e);
          }     
        }
      }

      // Any failure reaching this point gets the INST-07248 header, even when the error recorded
      // above is INST-07286.
      if (isHandlerPassed)
      {
        v.setStatus(0);
  }
  else
  {
    setHandlerOutputHeader(v, "INST-07248", arguments, params, params,
                           "Error in validating Middleware home location");
    v.setStatus(3);
  }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
  
      return v;

    }
    catch (Exception e)
    {
      // Reached for unexpected exceptions, including a null input, where in.getLogger throws
      // before logger is assigned on the first call.
      if (null != logger)
      {   
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      else
      {
        // With no installer logger available, a console logger is built so the exception is still
        // reported; parent handlers are turned off so each record prints only once.
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        // logging is not initialized yet, hence log to the console
        if (in == null)
        {
      logger.info("HandlerInput is null");
        }

  logger.log(ODLLevel.SEVERE, "Exception", e);
      }
    String[] arguments = { "Middleware" };
    String[][] causeParams = { { "Middleware" } };
      // Every unexpected exception is reported as INST-07249, replacing any errors or header set
      // before the exception.
      setHandlerOutputError(v, "INST-07249", arguments, causeParams,
                            causeParams);
      setHandlerOutputHeader(v, "INST-07249", arguments, causeParams,
                             causeParams,
                             "Error in validating Middleware home location");
      v.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
      return v;
    }     
  }

  // -------------------------------------------------------
  // Declare the needed global variables here.
  // -------------------------------------------------------
  private String homeLocation = "";
  /**
   * Filled from the reqVersion input and compared part by part, split on dots, against the
   * component version in registry.xml.
   */
  private String mwReqVersion = "";
  private String serverName = "";
   /**
    * Written by the inner parser during parse and read through isValid(); it holds only the result
    * of the latest parse.
    */
   private boolean isValid = false;
   /**
    * Set from the handler input at the start of each executeHandler call and shared with the inner
    * parser class.
    */
   private Logger logger = null; 
   /**
    * Bundle for the log-only messages such as LOG-ENTER-METHOD and LOG-FETCH-VALUE, apart from the
    * error-message bundle loaded in executeHandler.
    */
   private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
   	

  /**
   * Adds one HandlerError built from the resolved message; only the first cause line and the first
   * action line are used.
   */
  private void setHandlerOutputError(HandlerOutput v, String errID,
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
      // The error id is put in front of the cause text, so the text shown reads like "INST-07248:
      // " followed by the cause.
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
      v.addError(err);
    }
    catch (Exception e)
    {
      // If the id cannot be resolved or the message has no cause or action, the exception is
      // logged and no error is added, so the output carries only a status and a header.
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /**
   * Sets the output's top-level message from the bundle text for errID, falling back to defaultMsg
   * when the lookup throws.
   */
  private void setHandlerOutputHeader(HandlerOutput v, String errID,
                                      String[] txtParams,
                                      String[][] causeParams,
                                      String[][] actionParams,
                                      String defaultMsg)
  {
    try
    {
      Message msg =
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      v.setMessage(msg.getMesgText());
    }
    catch (Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      v.setMessage(defaultMsg);
    }
  }

    //HandlerProgressListener  methods
    public void addListener(HandlerProgressListener l) {
    
    }
    public void removeListener(HandlerProgressListener l) {
    
    }

    
    
    /**
     * An inner, non-static class, so it reads serverName, mwReqVersion and logger from the
     * enclosing handler and writes its isValid field.
     */
    private   class parseCompsXML extends EngineSAXParserHelper{
        private String componentName = null;
      
        public parseCompsXML()  throws Exception{
          super();
          componentName = "";
        }
      
        /**
         * Registers this object as the content handler on the inherited reader, so the
         * startElement callbacks below run during reader.parse.
         */
        public void parse(String configFile) throws ParseException{
          try {
             logger.log(ODLLevel.TRACE, "Begin parsing: " +configFile);
                    reader.setContentHandler(this);
            // do not resolve external entities
            try
            {
              // Turns off external entity resolution; if the reader rejects a feature, this is
              // only traced and parsing goes on with the reader's defaults.
              reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
              reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
            catch (Exception e)
            {
              logger.log(ODLLevel.TRACE, "Unable to disable external entities", e);
            }
            // Reset before reading, so a result from an earlier parse cannot leak into this one.
            isValid = false;
            InputStream inputStream = new FileInputStream(configFile);
            try
            {
              // A stream that throws on available() is reported as a FileNotFoundException naming
              // the file, which the outer catch then wraps.
              inputStream.available();
            }
            catch (Exception e)
            {
              logger.log(ODLLevel.SEVERE,"INST-2003", new Object[]{configFile});
              // report the unreadable file as not found: log, trace and throw it.
              FileNotFoundException f = new FileNotFoundException(configFile);
              logger.throwing(this.getClass().getName(),"parse",f);
              
             throw f;                              
            }  
            
            reader.parse(new InputSource(inputStream));                      
            logger.log(ODLLevel.TRACE, "Finished parsing: " +configFile);
               
          }  catch(Exception x) {
            // Every failure, including a missing file, reaches the caller as ParseException, which
            // executeHandler catches and treats as a failed check.
            throw new ParseException(x);
          }
        }
      
        /**
         * Runs once per element; for each component whose name equals serverName and which has
         * both version and InstallDir attributes, it sets isValid, so with several matches the
         * last one wins.
         */
        public void startElement(String uri, String localName, String qName, Attributes attrs){        
          logger.log(ODLLevel.TRACE, "parsing:startElement");            
          if("component".equalsIgnoreCase(localName)){
            componentName = attrs.getValue("name");
            if (componentName != null)
            { 
              if (serverName.equals(componentName))
              {
                  String ver = attrs.getValue("version");
                  String installDir = attrs.getValue("InstallDir");
                  if(ver != null && installDir != null)
                  {
                    // Both versions are split on a literal dot; for example "12.1.3" becomes the
                    // parts 12, 1 and 3.
                    String[] versionNumber =ver.split("\\."); 
                    String[] reqVersionNumber =mwReqVersion.split("\\."); 

                    //version check   
                          try 
                          {
                             // The leading parts decide first: installed 11 against required 12
                             // fails and 13 against 12 passes, with no further parts looked at.
                             if(Integer.parseInt(versionNumber[0]) < Integer.parseInt(reqVersionNumber[0]))
                            {
                                  isValid = false;
                                  return;
                             }
                              else if (Integer.parseInt(versionNumber[0]) > Integer.parseInt(reqVersionNumber[0]))
                              {
                                   isValid = true;
                                   return;
                              }
                              else
                              {
                                    // Lets start checking the digits after the first digit.  
                                     for(int i=1; i< reqVersionNumber.length; i++)
                                      {
                                         // a part the installed version lacks counts as 0
                                         int installedPart = i < versionNumber.length ? Integer.parseInt(versionNumber[i]) : 0;
                                         if(installedPart > Integer.parseInt(reqVersionNumber[i]))
                                          {
                                                isValid = true;
                                                return;
                                          }
                                          else if(installedPart < Integer.parseInt(reqVersionNumber[i]))
                                          {
                                                  isValid = false;
                                                  return;
                                          }
                                          
                                      }
                                    
                                   // if we still did not get any conclusion, assume valid.
                                   isValid = true;
                                   return;
                              }
                          }                    
                        catch (Exception e)
                        {
                            logger.log(ODLLevel.SEVERE, "Unable to parse registry.xml file. Exception",e);
                            // A part that is not a number makes Integer.parseInt throw, and the
                            // component is then treated as valid rather than failing the check.
                            isValid = true;
                        }
                  }
              }        
            }
          }
        }
      
        public void endElement(String uri, String localName, String qName){}
      
        /**
         * Returns the name of the last component element seen, which is null when that element had
         * no name attribute and "" before any component is parsed.
         */
        public Object getData(){
          return componentName;
        }
    }
    
      /**
       * Reflects only the latest parse; it is false before the first parse and whenever no
       * matching component was found.
       */
      public boolean isValid() {
        return isValid;
      }

      /**
       * Reads APPSERVER_TYPE from homeLocation/oracle_common/.product.properties, returning "NONE"
       * when the file is absent or when any step throws, including the trim when the key is
       * missing.
       */
      public String getAppServer(String homeLocation)
      {
        try
        {
          File f = new File(homeLocation+File.separator+"oracle_common"+File.separator+".product.properties");
          if(f.exists())
          {
            System.out.println("Found product.properties");
            Properties pro=new Properties();
            FileInputStream in = new FileInputStream(f);
            pro.load(in);
            in.close();
            
            System.out.println("All key are given: "+pro.keySet());
            // getProperty gives null for an absent key, so trim throws and the catch below turns
            // that case into "NONE".
            String p=pro.getProperty("APPSERVER_TYPE").trim();
            return p;
          }
          System.out.println("NOT FOUND product.properties");
          return "NONE";
        }
        catch(Exception exp)
        {
          exp.printStackTrace();
        }
        return "NONE";
      }
      /**
       * Same lookup as getAppServer but for APPSERVER_LOCATION, with the same "NONE" result for a
       * missing file, a missing key or a read error.
       */
      public String getAppServerLocation(String homeLocation)
      {
        try
        {
          File f = new File(homeLocation+File.separator+"oracle_common"+File.separator+".product.properties");
          if(!f.exists())
          {
            return "NONE";
          }
          Properties pro=new Properties();
          FileInputStream in = new FileInputStream(f);
          pro.load(in);
          in.close();
            
          System.out.println("All key are given: "+pro.keySet());
          String p=pro.getProperty("APPSERVER_LOCATION").trim();
          return p;
        }
        catch(Exception exp)
        {
          exp.printStackTrace();
        }
        return "NONE";
      }

}
