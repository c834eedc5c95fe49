/*
 * Checks that a middleware home and a WebLogic home given as handler inputs belong together.
 * executeHandler reads both locations and canonicalizes them. It then scans registry.xml in the
 * middleware home for the InstallDir recorded after a "WebLogic Server" entry and compares it with
 * the given WebLogic home. Failure paths attach an error and a header message through the two
 * private helpers, which resolve INST message IDs from a resource bundle loaded at the start of
 * each call. The logger and the two location fields are instance state shared with those helpers,
 * and they keep their values between calls on the same instance.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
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

public class ValidateMiddlewareAndWeblogicHome implements BaseHandler {
    public String getDescription() {
        String description = "Verifies if it a valid Middleware Home";
        return description;
    }

	/**
	 * Set from the input on each call; the catch block in executeHandler creates a console logger
	 * when the failure came before this was assigned.
	 */
	private Logger logger = null;
	
	public ValidateMiddlewareAndWeblogicHome() {
	}

	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException {
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
        // This call sits outside the try, so a failure while loading the bundle reaches the caller
        // as an exception rather than as a failed output; the helpers need it loaded to resolve
        // the INST IDs.
        MessageUtil.loadResource(WEBLOGIC_QUERIES_RESOURCE_BUNDLE_NAME, getClass().getClassLoader());


        try {

        	boolean isHandlerPassed = true;

        	logger = input.getLogger();

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
				LOG_ENTER_METHOD, this.getClass().getClassLoader()), 
								           				  new String[] { "executeHandler" }));

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME,
           	    	    				  									LOG_FETCH_VALUE),
															new String[] { MIDDLEWARE_HOME_LOCATION_SP }));

            // If the property is absent, middlewareHomeLocation keeps whatever it held before: ""
            // on a new instance, otherwise the value from an earlier call.
            GenericDataItem middlewareHomeLocationProperty = input.get(MIDDLEWARE_HOME_LOCATION_SP);

			if(middlewareHomeLocationProperty != null){

				middlewareHomeLocation = middlewareHomeLocationProperty.getValue();
		
		        // The value is traced only for items not flagged secure, so secure values stay out
		        // of the log.
		        if(middlewareHomeLocationProperty.isSecure() == false)
		        	logger.log(ODLLevel.TRACE, MIDDLEWARE_HOME_LOCATION_SP + ": " + middlewareHomeLocation);
			}
            
            // "Middleware" fills the message placeholders for text, cause and action; the cause
            // and action parameters are a single row holding that word.
            String[] middlewareArguments      = new String[]{"Middleware"}; 
            String[][] middlewareParams = new String[1][1];
            middlewareParams[0]               = new String[]{"Middleware"};
            
            // A missing or empty location stops here with INST-07246 before any file system
            // access.
            if(  middlewareHomeLocation==null 
               ||middlewareHomeLocation.length()==0 ) {
                          
                setHandlerOutputError(output, WEBLOGIC_QUERIES_CHECK_ERROR_ERROR_CAUSE, middlewareArguments, middlewareParams, middlewareParams);
                setHandlerOutputHeader(output,WEBLOGIC_QUERIES_CHECK_ERROR_ERROR_CAUSE, middlewareArguments, middlewareParams, middlewareParams, "Error in validating Middleware home location");
	            
	            output.setStatus(STATUS_FAILED);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
							   					LOG_EXIT_METHOD), 
				   								new String[] { "executeHandler" }));
	            return output;
            }

            
            // resolve any symbolic link

            File fmwHome = new File(middlewareHomeLocation);
            // getCanonicalPath resolves symbolic links and relative segments, so registry.xml is
            // looked up in the real directory; an IOException here is handled by the outer catch
            // as INST-07249.
            middlewareHomeLocation = fmwHome.getCanonicalPath();
            System.out.println("middlewareHomeLocation:" + middlewareHomeLocation);

            
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME,
           	    	    				  									LOG_FETCH_VALUE),
															new String[] { WEBLOGIC_HOME_LOCATION_SP }));

            GenericDataItem weblogicHomeLocationProperty = input.get(WEBLOGIC_HOME_LOCATION_SP);

            if( weblogicHomeLocationProperty != null){

				// As with the middleware home, an absent property leaves the previous value of the
				// field in place.
				weblogicHomeLocation = weblogicHomeLocationProperty.getValue();
		
			    if(weblogicHomeLocationProperty.isSecure() == false)
			    	logger.log(ODLLevel.TRACE, WEBLOGIC_HOME_LOCATION_SP + ": " + weblogicHomeLocation);
            }
            
            String[] weblogicArguments      = new String[]{"Weblogic"}; 
            String[][] weblogicParams = new String[1][1];
            weblogicParams[0]               = new String[]{"Weblogic"};
            
            if( weblogicHomeLocation==null 
                ||weblogicHomeLocation.length()==0){

                            
	            setHandlerOutputError(output,WEBLOGIC_QUERIES_CHECK_ERROR_ERROR_CAUSE, weblogicArguments, weblogicParams,weblogicParams);
	            setHandlerOutputHeader(output,WEBLOGIC_QUERIES_CHECK_ERROR_ERROR_CAUSE, weblogicArguments, weblogicParams,weblogicParams, "Error in validating Middleware home location");
            
	            output.setStatus(STATUS_FAILED);
	            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
							   								LOG_EXIT_METHOD), 
															new String[] { "executeHandler" }));
	            return output;
            }

            // resolve any symbolic link
            File wlsHome = new File(weblogicHomeLocation);
            // Canonicalized so it can be compared as a plain string with the InstallDir read from
            // the registry, which is canonicalized the same way.
            weblogicHomeLocation = wlsHome.getCanonicalPath();
            System.out.println("weblogicHomeLocation:" + weblogicHomeLocation);
                                 
            File registryFile = new File(middlewareHomeLocation + File.separator + "registry.xml");
            // Without registry.xml the home cannot be checked, so the handler fails with
            // INST-07248, using the Weblogic parameters.
            if(registryFile.exists() != true){
            
                setHandlerOutputError(output, WEBLOGIC_QUERIES_CHECK_ERROR_NO_REGISTRY, weblogicArguments, weblogicParams, weblogicParams);
                setHandlerOutputHeader(output, WEBLOGIC_QUERIES_CHECK_ERROR_NO_REGISTRY, weblogicArguments, weblogicParams, weblogicParams, "Error in validating Middleware home location");
                output.setStatus(STATUS_FAILED);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
							   LOG_EXIT_METHOD),new String[] { "executeHandler" }));
                return output;
            }else{
                try (BufferedReader reader = new BufferedReader(new FileReader(registryFile))) {
                    String thisLine = reader.readLine();
                    String weblogicHome = null;
                    boolean weblogicHomeFound = false;
                    // look for the InstallDir attribute following the "WebLogic Server" entry
                    while((thisLine != null)&&(weblogicHomeFound == false)){


						// The pattern is a literal double quote, so quoted values land at odd
						// indexes. For example, name="WebLogic Server" InstallDir="/u01/wls" gives
						// ["name=", "WebLogic Server", " InstallDir=", "/u01/wls", ""].
						String[] words = thisLine.split("\\\"");
                        for (int i = 0; i < words.length; i++) {
                            if(words[i].equals("WebLogic Server")&&(weblogicHomeFound == false)){
                                // Skips past the name, then scans only later pieces on the same
                                // line; an InstallDir on a following line is not matched.
                                i = i+1;
                                while(i < words.length){
									if(words[i].trim().startsWith("InstallDir")&&(weblogicHomeFound == false)){
									    // The piece after "InstallDir=" is the quoted value; in
									    // the example above, words[3] is "/u01/wls".
									    weblogicHome = words[i+1];
									    weblogicHomeFound = true;
									}
									// The inner loop always runs i up to words.length, so the
									// outer for loop ends after the first "WebLogic Server" piece
									// on a line.
									i = i+1;
                                }
                            }
                        }
					thisLine = reader.readLine();
					}

			// resolve any symbolic link; without a WebLogic Server entry the homes are not associated
			if(weblogicHome == null) isHandlerPassed = false;
			else {
			File obtainedLocation = new File(weblogicHome);
			weblogicHome = obtainedLocation.getCanonicalPath();
			}
			System.out.println("weblogicHome:" + weblogicHome);
                        System.out.println("weblogicHomeLocation:" + weblogicHomeLocation);
                        if(weblogicHome != null){
                            // The comparison is an exact, case-sensitive string match of the two
                            // canonical paths; any difference fails with INST-07250.
                            if(weblogicHome.equals(weblogicHomeLocation) != true){
                                isHandlerPassed = false;
                            }
                        }
                   }catch (IOException e){
                       // A read error is reported as the generic mismatch INST-07250, not as the
                       // exception error INST-07249.
                       isHandlerPassed = false;
                   }  
            }

            if(isHandlerPassed){
            	output.setStatus(STATUS_PASSED);
            }
            else{
                // The error entry uses the Middleware parameters while the header uses the
                // Weblogic ones.
                setHandlerOutputError(output,WEBLOGIC_QUERIES_CHECK_ERROR_ERROR, middlewareArguments, middlewareParams,middlewareParams);
                setHandlerOutputHeader(output,WEBLOGIC_QUERIES_CHECK_ERROR_ERROR, weblogicArguments, weblogicParams,weblogicParams, "Error in validating Middleware home location");
                output.setStatus(STATUS_FAILED);
            }

	        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
							   					LOG_EXIT_METHOD), 
												new String[] { "executeHandler" }));

            return output;
            
        }
        catch (Exception e)
        {
			// The logger is still null only if the exception came before it was assigned from the
			// input, for example when input itself is null.
			if(logger != null)
				logger.log(ODLLevel.SEVERE, "Exception", e);
			else{
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
                // Keeps records from also going to the parent handlers, so each record is printed
                // once through the console handler added above.
                logger.setUseParentHandlers(false);

				if( input == null)
	                logger.info("HandlerInput is null");

        	    logger.log(ODLLevel.SEVERE,"Exception", e);
			}
            
			String[] arguments      = new String[]{"Middleware"}; 
            String[][] causeParams = new String[1][1];
            causeParams[0]               = new String[]{"Middleware"};
                            
            // Any unexpected exception in the try, including a canonicalization failure, ends as
            // INST-07249 with a failed status.
            setHandlerOutputError(output, WEBLOGIC_QUERIES_CHECK_ERROR_EXCEPTION, arguments, causeParams, causeParams);
            setHandlerOutputHeader(output, WEBLOGIC_QUERIES_CHECK_ERROR_EXCEPTION, arguments, causeParams, causeParams, "Error in validating Middleware home location");
            
            output.setStatus(STATUS_FAILED);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(LOG_RESOURCE_BUNDLE_NAME, 
							   					LOG_EXIT_METHOD), 
												new String[] { "executeHandler" }));

            return output;
        }
        
    }

	private static final String WEBLOGIC_QUERIES_RESOURCE_BUNDLE_NAME = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";
	private static final String LOG_RESOURCE_BUNDLE_NAME = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
	private static final String LOG_ENTER_METHOD = "LOG-ENTER-METHOD";
	private static final String LOG_FETCH_VALUE = "LOG-FETCH-VALUE";
	private static final String LOG_EXIT_METHOD = "LOG-EXIT-METHOD";
	private static final String WEBLOGIC_HOME_LOCATION_SP = "weblogicHomeLocation";
	private static final String MIDDLEWARE_HOME_LOCATION_SP = "middlewareHomeLocation";
	private static final String WEBLOGIC_QUERIES_CHECK_ERROR_ERROR_CAUSE = "INST-07246";
	private static final String WEBLOGIC_QUERIES_CHECK_ERROR_NO_REGISTRY = "INST-07248";
	private static final String WEBLOGIC_QUERIES_CHECK_ERROR_ERROR = "INST-07250";
	private static final String WEBLOGIC_QUERIES_CHECK_ERROR_EXCEPTION = "INST-07249";
	/**
	 * Numeric status codes passed to HandlerOutput.setStatus; only these two are used.
	 */
	private static final int STATUS_PASSED = 0;
	private static final int STATUS_FAILED = 3;
    
    
    
    /**
     * Start empty, so a first call without the matching property fails the empty check.
     */
    private String weblogicHomeLocation="";
    private String middlewareHomeLocation="";

	/**
	 * Builds the localized message for errID and adds one HandlerError whose text is the ID
	 * followed by the first cause line, paired with the first action line. If the lookup or any
	 * step fails, only a warning is logged and no error is added, while the caller still sets the
	 * failed status.
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
	{
		try
		{
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
		    HandlerError err = new HandlerError();
		    err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
		    err.setErrorCode(errID);
	        logger.info("Error:" + msg.getMesgText());
        	logger.info("Cause:" + msg.getMesgCause()[0]);
        	logger.info("Action:" + msg.getMesgAction()[0]);
		    output.addError(err);
		}
		catch(Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception",e );
		}
	}

	/**
	 * Sets the output's headline to the localized text for errID, and falls back to defaultMsg
	 * when the message cannot be resolved.
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
	{
		try
		{
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
        	output.setMessage(msg.getMesgText());
		}
		catch(Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception",e );
		    output.setMessage(defaultMsg);		    
		}
	}
	
    /**
     * Registration is ignored, so listeners receive no progress events from this handler.
     */
    public void addListener(HandlerProgressListener listener)
    {
    }
	
    public void removeListener(HandlerProgressListener listener)
    {
    }


}
