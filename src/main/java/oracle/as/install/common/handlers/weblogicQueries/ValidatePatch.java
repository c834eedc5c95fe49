/*
 * Checks a WebLogic Middleware home before installation. It reads the home path, an expected
 * version, a server name and a comma-separated patch list from the handler input. It confirms
 * registry.xml exists and parses, then compares the required patch ids with those found in the
 * home's BSU report. executeHandler drives the whole flow: the nested SAX parser writes the
 * matched component version into wlsVersion, the stream thread collects the report lines, and
 * checkIfPatchesPresent builds the missingPatches text that becomes the error. Inputs, the logger
 * and missingPatches live in instance fields, so missingPatches must be set non-null before any
 * patch is added, as executeHandler does. The output gets status 3 for a bad home or an unexpected
 * exception, 2 when patches are missing, and 0 otherwise.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * Implements the installer's BaseHandler contract: getDescription returns null and both listener
 * methods do nothing, so all behaviour is in executeHandler and its helpers.
 */
public class ValidatePatch implements BaseHandler {
    public String getDescription() {
        return null;
    }

    /**
     * Validates that the required patches are applied to the WebLogic
     * installation in the Middleware home and reports errors through the
     * handler output.
     * @param in - Input
     * @param factory - factory to create output
     * @return HandlerOutput - return the output of return
     */
    public HandlerOutput executeHandler(HandlerInput in,
            HandlerOutputFactory factory) {
        /**
          * Invoke the factory to get the handler output, which currently returns
          * a HandlerOutValidation
          */
        HandlerOutput output =
            HandlerOutputFactory.getOutputForValidationHandler();

        // The bundle must be loaded before any INST message id is resolved, since
        // setHandlerOutputError and setHandlerOutputHeader look their ids up through MessageUtil.
        MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                this.getClass().getClassLoader());

        /**
           * Implement validate handler here and set the error details in HandlerOutput
           */
        try {
            // Turns false when registry.xml is missing, empty or fails to parse; a false value
            // ends the handler with status 3 before any patch work.
            boolean isHandlerPassed = true;

            // Stored in a field because the helpers and the nested parser log through it; if an
            // exception strikes before this line, the outer catch builds a console logger instead.
            logger = in.getLogger();
            /** initializing missingPatches */
            setMissingPatches("");

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-ENTER-METHOD",
                                                                                         this.getClass().getClassLoader()),
                                                          new String[] {
                                                              "executeHandler"
                                                          }));

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] {
                                                              "homeLocation"
                                                          }));

            GenericDataItem homeLocationProperty =
                in.get("homeLocation");

            // An absent item leaves the field as it was, which for a new handler is the empty
            // string it is declared with, so the emptiness test below rejects it.
            if (homeLocationProperty != null) {
                homeLocation = homeLocationProperty.getValue();
                if (!homeLocationProperty.isSecure()) {
                    /** log home path only when it is not secure */
                    logger.log(ODLLevel.TRACE, "Middleware Home : " +
                               homeLocation);
                }
            }
            // arguments fills the message text and params fills both the cause and the action, all
            // with the single word Middleware.
            String[] arguments = { "Middleware" };
            String[][] params = new String[1][1];
            params[0] = new String[] { "Middleware" };
            /** validating the middleware home path */
            if (homeLocation == null || homeLocation.length() == 0) {
                // A missing or empty home path fails at once with status 3, before any file is
                // touched.
                setHandlerOutputError(output, "INST-07247", arguments, params,
                                      params);
                setHandlerOutputHeader(output, "INST-07247", arguments, params,
                                       params,
                                       "Error in validating Middleware Home Location");
                output.setStatus(3);

                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] {
                                                                  "executeHandler"
                                                              }));
                return output;
            }
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] {
                                                              "mwHomeVersion"
                                                          }));

            GenericDataItem mwHomeVersionProperty =
                in.get("mwHomeVersion");

            if (mwHomeVersionProperty != null) {
                mwHomeVersion = mwHomeVersionProperty.getValue();
                if (!mwHomeVersionProperty.isSecure()) {
                    /** log version only when it is not secure */
                    logger.log(ODLLevel.TRACE, "mwHomeVersion: " +
                               mwHomeVersion);
                }
            }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] {
                                                              "serverName"
                                                          }));

            GenericDataItem serverNameProperty =
                in.get("serverName");

            if (serverNameProperty != null) {
                serverName = serverNameProperty.getValue();
                if (!serverNameProperty.isSecure()) {
                    /** Log Server Name only when it is not secure */
                    logger.log(ODLLevel.TRACE, "serverName: " + serverName);
                }
            }

            // The registry is expected directly under the home path, for example /u01/mw gives
            // /u01/mw/registry.xml on Unix.
            File registry =
                new File(homeLocation + File.separator + "registry.xml");
            /**
          * Validating the existance of registry xml. If the registry file exists, validating if it is valid or not.
          */
            if (!registry.exists()) {
                setHandlerOutputError(output, "INST-07248", arguments, params,
                                      params);
                isHandlerPassed = false;
            } else if (registry.length() == 0) {
                // A zero-length file gets the same INST-07248 error as a missing one, since
                // parsing it could not yield a version.
                setHandlerOutputError(output, "INST-07248", arguments, params,
                                      params);
                isHandlerPassed = false;
            } else {
                try {
                    parseCompsXML parseXML = null;
                    parseXML = new parseCompsXML();

                    String registryFile =
                        homeLocation + File.separator + "registry.xml";
                    // Parsing resets wlsVersion to an empty string and then fills it through
                    // startElement, so a registry with no matching component leaves it empty
                    // rather than null.
                    parseXML.parse(registryFile);
                } catch (ParseException e) {
                    isHandlerPassed = false;
                    logger.log(ODLLevel.SEVERE, "Exception", e);
                } catch (Exception e) {
                    // Any other failure, such as one from the parser's constructor, is treated
                    // exactly like a parse error.
                    isHandlerPassed = false;
                    logger.info("Caught Exception");
                    logger.log(ODLLevel.SEVERE, "Exception", e);
                }
            }


            if (!isHandlerPassed) {
                // The header reuses INST-07248; for a parse failure no error entry was added
                // above, so only this header and status 3 report it.
                setHandlerOutputHeader(output, "INST-07248", arguments, params,
                                       params,
                                       "Error in validating Middleware home location");
                output.setStatus(3);
                return output;
            }
            /** skip the patch check when the WebLogic version does not match */
            if (!(getWlsVersion().indexOf(mwHomeVersion) == 0)) {
                output.setStatus(0);
                return output;

            }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
                                                          new String[] {
                                                              "executeHandler"
                                                          }));
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] {
                                                              "patchList"
                                                          }));

            // Holds the required patch ids from the input, trimmed and in the order given.
            java.util.Vector patchList = new java.util.Vector(1);

            GenericDataItem patchListProperty =
                in.get("patchList");

            if (patchListProperty != null) {
                strPatchList = patchListProperty.getValue();
                if (!patchListProperty.isSecure()) {
                    logger.log(ODLLevel.TRACE, "Patch List : " + strPatchList);
                }
            }

            // A blank or absent patch list leaves nothing to verify, so the handler passes without
            // running the BSU report.
            if (strPatchList == null || strPatchList.trim().length() == 0) {
                output.setStatus(0);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] {
                                                                  "executeHandler"
                                                              }));
                return output;
            }
            /** spliting strPatchList with "," separator **/
            try {
                // For "A1, B2 ,C3" the split gives three entries, trimmed to A1, B2 and C3; a
                // trailing comma adds nothing because String.split drops trailing empty strings.
                String[] strArrayPatches = strPatchList.split(",");


                for (int i = 0; i < strArrayPatches.length; i++)
                    patchList.add(strArrayPatches[i].trim());
                logger.info(patchList.toString());
            } catch (Exception e) {
                logger.info("Exception " + e.getMessage());
            }


            // Collects the ids that the BSU report shows and that are also in patchList; these are
            // what checkIfPatchesPresent compares against.
            java.util.Vector Patches = new java.util.Vector(1);

            java.util.Vector bsuOutput = new java.util.Vector(1);
            /** Invoke BSU report to get list of patches */
            bsuOutput = getOutput(homeLocation);
            String line = "";
            String patchID = "";
            // Every report line is tested against every required id. A line counts only when it
            // ends with "... " followed by the id, and its last whitespace-separated token is
            // stored, so a line ending in "... XYZ1" adds XYZ1.
            for (int i = 0; i < bsuOutput.size(); i++) {
                line = bsuOutput.elementAt(i).toString();
                for (int j = 0; j < patchList.size(); j++) {
                    patchID = patchList.elementAt(j).toString();
                    if (line.endsWith("... " + patchID)) {
                        String[] patchArray = line.split("\\s+");
                        Patches.addElement(patchArray[patchArray.length - 1]);
                    }

                }
            }

            /** Method to check whether all the patches are present or not. **/
            boolean isAllPatchesPresent = true;

            // Returns false when any required id is absent from Patches, and appends each absent
            // id to missingPatches, which was reset to an empty string at the start of this call.
            isAllPatchesPresent = checkIfPatchesPresent(patchList, Patches);

            System.out.println("isAllPatchesPresent:" + isAllPatchesPresent);

            if (!isAllPatchesPresent) {
                String strMissingPatches = getMissingPatches();

                System.out.println("strMissingPatches:" + strMissingPatches);

                if (strMissingPatches != null &&
                    strMissingPatches.length() > 0) {
                    String[][] causeParam = new String[1][1];
                    causeParam[0] = new String[] { strMissingPatches };

                    // The comma in the joined text separates one missing patch from several: "A1"
                    // uses INST-07540 and "A1, B2" uses INST-07541, each with the list as its
                    // cause parameter.
                    if (strMissingPatches.indexOf(",") != -1) {
                        setHandlerOutputError(output, "INST-07541", null,
                                              causeParam, (String[][])null);
                    } else {
                        setHandlerOutputError(output, "INST-07540", null,
                                              causeParam, (String[][])null);
                    }
                }

                setHandlerOutputHeader(output, "INST-07247", arguments, params,
                                       params,
                                       "Error in validating Middleware Home Location");
                // Missing patches give status 2 rather than 3, and the header reuses the
                // Middleware home message INST-07247.
                output.setStatus(2);
            } else {
                output.setStatus(0);
            }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
                                                          new String[] {
                                                              "executeHandler"
                                                          }));

            return output;
        } catch (Exception e) {
            // Any unexpected exception above lands here. If it came before the logger field was
            // set, a console-only logger named Exception is created so the helpers below can still
            // log.
            if (null != logger) {
                logger.log(ODLLevel.SEVERE, "Exception", e);
            } else {
                logger = Logger.getLogger("Exception");
                logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (in == null)
                    logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE, "Exception", e);
            }
            // The generic INST-07058 error is reported with no parameters, and the handler ends
            // with status 3.
            setHandlerOutputError(output, "INST-07058", null,
                                  (String[][])null, (String[][])null);
            setHandlerOutputHeader(output, "INST-07058", null,
                                   (String[][])null, (String[][])null,
                                   "Error in validating Oracle Home Location");
            output.setStatus(3);

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
                                                          new String[] {
                                                              "executeHandler"
                                                          }));
            return output;
        }
    }

    /**
     * Method to check the patch list contained in availablePatchList vector.
     * @param requiredPatchList - Patchs provided for validation.
     * @param availablePatchList - Patchs available for the weblogic installation.
     * @return isAllPatchesPresent - flag which indicates whether all patchs are
     * present and valid or not.
     */


    public boolean checkIfPatchesPresent(java.util.Vector requiredPatchList,
                                         java.util.Vector availablePatchList) {
        // Logs through the logger field, so a caller must set it first; missingPatches must also
        // be non-null before a patch is added.
        logger.info("Entering checkIfPatchesPresent");

        logger.info("availablePatchList:" + availablePatchList);
        logger.info("requiredPatchList:" + requiredPatchList);

        /** if requiredPatchList is null or empty, return true to skip validation **/
        if (requiredPatchList == null || requiredPatchList.size() == 0) {
            // Nothing required means nothing can be missing, so missingPatches is left untouched.
            return true;
        } else if (availablePatchList == null || availablePatchList.size() == 0) {
            /**
           * if availablePatchList is empty or null, then all the patchs are missing.
           * hence return false.
           **/
            int size = requiredPatchList.size();
            // With no patches available, every required id is recorded as missing, in input order;
            // an id listed twice is recorded twice.
            for (int i = 0; i < size; i++) {
                String Patch = (String)requiredPatchList.get(i);
                addMissingPatch(Patch);
            }
            return false;
        } else {
            int size = requiredPatchList.size();

            boolean isAllPatchesPresent = true;

            for (int i = 0; i < size; i++) {
                String Patch = (String)requiredPatchList.get(i);
                // Vector.contains compares with equals, so matching is exact and case-sensitive:
                // abc does not match ABC.
                if (!availablePatchList.contains(Patch)) {
                    /** If patch is not found in the array, add it to list of missing patchs **/
                    addMissingPatch(Patch);
                    isAllPatchesPresent = false;
                }
            }
            // The loop keeps going after the first miss, so missingPatches ends up naming every
            // absent id, not just the first.
            return isAllPatchesPresent;
        }
    }

    /**
      * Set list of missing patches.
      * @param missingPatches - missing patches
      */
    public void setMissingPatches(String missingPatches) {
        this.missingPatches = missingPatches;
    }

    /**
     * Gets list of missing patches.
     * @return get list of missing patches
     */
    public String getMissingPatches() {
        return missingPatches;
    }

    /**
     *  Add the missing patch to the String. Based on the condition, add seperator(,).
     *  @param missingPatch - add missing patch in requiredPatchList.
     */
    public void addMissingPatch(String missingPatch) {
        // The separator is added only when text already exists: adding A1 and then B2 to an empty
        // string gives "A1, B2". The field starts null, so setMissingPatches must run before this
        // method.
        if (missingPatches.length() > 0) {
            missingPatches += ", ";
        }

        missingPatches += missingPatch;
    }

    /**
    * Adds/Sets the HandlerError object to HandlerOutput based upon the error
    * id, text parameters, string cause parameters and string action parameters.
    * @param output - handleroutput parameter
    * @param errID - messageID
    * @param txtParams - text parameters to a message
    * @param causeParams - cause paramters to a message
    * @param actionParams - action parameters to a message
    */
    private void setHandlerOutputError(HandlerOutput output, String errID,
                                       String[] txtParams,
                                       String[][] causeParams,
                                       String[][] actionParams) {
        try {
            Message msg =
                MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            HandlerError err = new HandlerError();
            // Only the first cause and the first action of the resolved message are used. The
            // shown text is the id, a colon and the cause, for example "INST-07540: " followed by
            // the cause.
            err.addErrorMessageAndFix(errID + ": " +
                                      msg.getMesgCause()[0],
                                      msg.getMesgAction()[0]);
            err.setErrorCode(errID);
            output.addError(err);

            logger.info("Error:" + msg.getMesgText());
            logger.info("Cause:" + msg.getMesgCause()[0]);
            logger.info("Action:" + msg.getMesgAction()[0]);

        } catch (Exception e) {
            // If the lookup fails, or the message has no cause or action, the warning is only
            // logged and no error entry is added to the output.
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        }
    }

    /**
     * Sets the output's message to the resolved text of errID, or to defaultMsg when the lookup
     * throws, so the output always gets a header.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                        String[] txtParams,
                                        String[][] causeParams,
                                        String[][] actionParams,
                                        String defaultMsg) {
        try {
            Message msg =
                MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            output.setMessage(msg.getMesgText());
        } catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            output.setMessage(defaultMsg);
        }
    }
    private Logger logger = null;
    private String logResourceBundleName =
        "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

    /**
     * The platform id and its group are computed once, when the class loads.
     */
    private
    static final int curPlatId = OiixPlatform.getCurrentPlatform();
    private
    static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

    private static String strPlatformGroup = null;

    static {

        // Group codes -3 and -2 map to WINDOWS and -1 maps to UNIX; any other group leaves
        // strPlatformGroup null.
        switch (curPlatGroup) {
        case -3:
        case -2:
            strPlatformGroup = "WINDOWS";
            break;
        case -1:
            strPlatformGroup = "UNIX";
            break;
        }
    }

    /**
     * Holds the missing ids joined by comma and space; it is built by addMissingPatch and read by
     * executeHandler to choose the error.
     */
    private String missingPatches = null;

    // Weblogic Home
    private String wlsVersion = null;
    private static final String BSU_PATH_UNIX =
        "utils/bsu/bsu.sh -report";

    private static final String BSU_PATH_WIN =
        "utils\\bsu\\bsu.cmd -report";

    /**
     * Filled from the handler input by executeHandler; an absent input item keeps the value
     * already held.
     */
    private String homeLocation = "";
    private String mwHomeVersion = "";
    private String serverName = "";

    private String strPatchList = null;
    

    public void addListener(HandlerProgressListener handlerProgressListener) {
    }

    public void removeListener(HandlerProgressListener handlerProgressListener) {
    }

    /** Runs the BSU report in the Middleware home and returns its output lines. */
    private Vector getOutput(String mwHome) throws IOException,
                                                   InterruptedException {


        String bsuScriptLocn = "";
        String bsuDir = "";


        // The bsu folder under the home is used as the working directory, so the script runs from
        // its own folder.
        bsuDir = mwHome + File.separator + "utils" + File.separator + "bsu";
        File workingDir = new File(bsuDir);
        Vector testReturn = new Vector();

        Process process;

        // The choice between sh and a direct .cmd call rests only on os.name, through isUnix.
        if (isUnix()) {
            bsuScriptLocn =
                    mwHome + File.separator + "utils/bsu/bsu.sh";
            // the script path is passed as $0 so the shell does not interpret it
            String cmd[] = { "sh", "-c", "\"$0\" -report", bsuScriptLocn };
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(cmd, null, workingDir);
        } else {
            bsuScriptLocn =
                    mwHome + File.separator + "utils\\bsu\\bsu.cmd";
            // On Windows the .cmd path and -report are passed as separate arguments to
            // Runtime.exec.
            String cmd[] = { bsuScriptLocn, "-report" };
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(cmd, null, workingDir);
        }
        // Standard output is drained on its own thread, so the report lines come back in the order
        // the script printed them.
        ProcessExecStream outputGobbler =
            new ProcessExecStream(process.getInputStream(), "OUTPUT");

        outputGobbler.start();
        // Waiting for the process and then joining the reader makes sure the vector is complete
        // and visible before it is returned; reading it earlier could give a partial list or null.
        process.waitFor();
        outputGobbler.join();
        testReturn = outputGobbler.returnProcOutput();
        return testReturn;
    }
    /** Returns true if os is Unix and false if no. */
    private boolean isUnix() {
        String os = System.getProperty("os.name");

        // Any os.name that contains windows, in any case, is treated as Windows; every other name,
        // such as Linux or Mac OS X, counts as Unix.
        if (os.toLowerCase().indexOf("windows") > -1) {
            return false;
        } else {
            return true;
        }
    }
    private String version = "";
    private OiiiInstallInventory inv = null;
    private OiicStandardInventorySession session = null;
    private String originalInvLoc = null;

    /**
     * A thread that reads one process stream to its end, line by line, into procOutput.
     */
    class ProcessExecStream extends Thread {
        InputStream is;
        String type;
        Vector procOutput;

        ProcessExecStream(InputStream is, String type) {
            this.is = is;
            this.type = type;
        }

        public Vector returnProcOutput() {
            return procOutput;
        }

        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                // The vector is created only once run starts, so returnProcOutput gives null until
                // then; callers must join the thread first.
                procOutput = new Vector();

                // Each line is echoed to the console as well as stored. An IOException stops the
                // loop but keeps the lines already read.
                while ((line = br.readLine()) != null) {
                    System.out.println(line);
                    procOutput.addElement(line);
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                System.out.println(ioe.getMessage());
            }
        }
    }

    public String getWlsVersion() {
        return wlsVersion;
    }
    /**
     * A SAX handler that scans registry.xml for the component whose name equals serverName and
     * stores its version in the outer wlsVersion field.
     */
    private class parseCompsXML extends EngineSAXParserHelper {

        // Component Name
        private String componentName = null;

        public parseCompsXML() throws Exception {
            super();
            componentName = "";

        }

        /**
         * Parses the given registry file and records the WebLogic version.
         *
         * @throws oracle.as.install.engine.parsers.exception.ParseException
         */
        public void parse(String configFile) throws ParseException {
            try {
                logger.log(ODLLevel.TRACE, "Begin parsing: " + configFile);

                // Registering this object as content handler on the inherited reader routes the
                // parse callbacks to startElement and endElement below.
                reader.setContentHandler(this);
                wlsVersion = "";
                InputStream inputStream = new FileInputStream(configFile);
                try {
                    // Serves only as a probe. If it throws, INST-2003 is logged and a
                    // FileNotFoundException is thrown, which the outer catch wraps in a
                    // ParseException like any other error.
                    inputStream.available();
                } catch (Exception e) {
                    logger.log(ODLLevel.SEVERE, "INST-2003",
                               new Object[] { configFile });
                    FileNotFoundException f =
                        new FileNotFoundException(configFile);
                    logger.throwing(this.getClass().getName(), "parse", f);
                    throw f;
                }

                reader.parse(new InputSource(inputStream));
                logger.log(ODLLevel.TRACE, "Finished parsing: " + configFile);
            } catch (Exception x) {
                // Every failure, including the probe's, reaches the caller as a ParseException,
                // which executeHandler treats as a failed registry check.
                throw new ParseException(x);
            }
        }

        /**
         * Records the version of the component whose name matches the server
         * name, if it also has an install directory.
         *
         * @param uri - String
         * @param localName - String
         * @param qName - String
         * @param attrs - Attributes
         */


        public void startElement(String uri, String localName, String qName,
                                 Attributes attrs) {
            logger.log(ODLLevel.TRACE, "parsing:startElement");

            // The tag test ignores case, but the name test against serverName does not. A match
            // also needs both version and InstallDir attributes, and a later match overwrites an
            // earlier one.
            if ("component".equalsIgnoreCase(localName)) {
                componentName = attrs.getValue("name");
                if (null != componentName &&
                    serverName.equals(componentName)) {
                    String ver =
                        attrs.getValue("version");
                    String installDir =
                        attrs.getValue("InstallDir");
                    if (null != ver && null != installDir) {
                        wlsVersion = ver;
                    }

                }

            }
        }

        public void endElement(String uri, String localName, String qName) {

        }

        /**
         * Get the last parsed component name
         *
         * @return - String
         */
        public Object getData() {
            // componentName is replaced for every component element, matched or not, so this gives
            // the last component seen rather than the matched one.
            return componentName;
        }

    }
}
