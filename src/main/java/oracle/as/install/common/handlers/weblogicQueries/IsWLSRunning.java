/*
 * Checks whether server Java processes already run on this machine and fails the validation if any
 * are found. executeHandler first runs "jps -l" (on Windows, the jps under homeLocation's jdk\bin
 * through cmd /c), drains its output on a StreamReader thread, and fails on any line containing
 * "weblogic". If jps finds nothing or cannot start, a fallback runs: on Windows it scans "tasklist
 * /m" output for two module names; elsewhere it writes two one-line shell scripts into
 * homeLocation that filter the PS listing into files, runs them, and fails if either file is
 * non-empty. Each failure adds INST-07537 as error and header with status 3 and returns at once;
 * otherwise status is 0.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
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
import oracle.as.install.engine.modules.util.CommandInvokationUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

public class IsWLSRunning implements BaseHandler {

    private Logger logger = null;
    private String logResourceBundleName =
     "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
    private ClassLoader parent = null;
    /**
     * Chosen once, when the class loads, by the static block from os.name. It is used only in the
     * generated shell scripts, so the Windows value "tasklist.exe" is never placed in one.
     */
    private static String PS = "/bin/ps -ef";
    private static String osName;

    static {

        // Matching is done on the upper-cased name, so "SunOS" style names fall through to
        // "/bin/ps -ef", while Solaris, AIX and HP-UX each get their own path.
        osName = System.getProperty("os.name");
        if (osName.toUpperCase().startsWith("SOLARIS")) {
            PS = "/usr/local/bin/ps -ef";
        } else if (osName.toUpperCase().startsWith("AIX"))
            PS = "/usr/bin/ps -ef";
        else if (osName.toUpperCase().startsWith("HP-UX"))
            PS = "/usr/bin/ps -ef";
        else if (System.getProperty("os.name").startsWith("Windows"))
            PS = "tasklist.exe";
        else
            PS = "/bin/ps -ef";

    }

    public IsWLSRunning() {
        super();
    }

    public String getDescription() {
        String description =
            "Verifies if the weblogic server processes are running on the machine";
        return description;
    }

    /**
     * Reads every line of one process stream into stringList, echoes each to standard output, and
     * sets isStarted once a line contains "RUNNING". The list is filled on the reader thread, so a
     * caller must join that thread before reading getStringList.
     */
    static class StreamReader implements Runnable {
        InputStream inputStream;
        BufferedReader buffReader;
        List<String> stringList = new ArrayList<String>();
        private boolean isStarted = false;

        public StreamReader(InputStream genericStream) {
            inputStream = genericStream;
        }

        public void run() {
            try {
                String strTemp = null;
                buffReader =
                        new BufferedReader(new InputStreamReader(inputStream));
                while ((strTemp = buffReader.readLine()) != null) {
                    stringList.add(strTemp);
                    System.out.println(strTemp);
                    if (strTemp.indexOf("RUNNING") != -1) {
                        this.setStarted(true);
                    }
                }
                // The stream is closed after end-of-stream is reached, which happens once the
                // process closes its output.
                inputStream.close();
                inputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean isStarted() {
            return isStarted;
        }

        public void setStarted(boolean started) {
            isStarted = started;
        }

        public List<String> getStringList() {
            return stringList;
        }
    }

    public HandlerOutput executeHandler(HandlerInput input,
                                        HandlerOutputFactory outputFactory) {

        boolean isHandlerPassed = true;
        // The context class loader is captured at the start so it can be put back on the current
        // thread just before the normal exit.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
        MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                                 this.getClass().getClassLoader());
        try {
            try {
                parent = Thread.currentThread().getContextClassLoader();             
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger = input.getLogger();
            String homeLocation = null;
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-ENTER-METHOD",
                                                                                         this.getClass().getClassLoader()),
                                                                                 new String[] { "executeHandler" }));

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                                                  new String[] { "homeLocation" }));

            // Stays null when the item is absent; string concatenation then turns it into "null"
            // in the Windows jps path and in the script paths below.
            GenericDataItem homeLocationProperty = input.get("homeLocation");
           
            if (homeLocationProperty != null) {
                homeLocation = homeLocationProperty.getValue();
                if (!homeLocationProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "homeLocation: " + homeLocation);
            }

                Runtime runtime = Runtime.getRuntime();
                StreamReader procStreamReader = null;
                // By default jps is taken from the PATH. On Windows with homeLocation C:\mw the
                // command becomes cmd /c "C:\mw\jdk\bin\jps -l".
                String[] cmds =  { "jps", "-l" };
                if (System.getProperty("os.name").startsWith("Windows")) {
                    String[] wincmds = {"cmd", "/c", homeLocation + File.separator + "jdk"+ File.separator + "bin" + File.separator + "jps -l"};
                    cmds = wincmds;
                }
                logger.log(ODLLevel.TRACE, "About to try JPS command");
                int retVal = 0;
                try {
                    // Standard output is drained on its own thread while waitFor blocks, because a
                    // child whose output pipe fills can stall and never exit.
                    Process proc = runtime.exec(cmds);

                    procStreamReader = new StreamReader(proc.getInputStream());
                    Thread inThread = new Thread(procStreamReader);
                    inThread.start();
                    retVal = proc.waitFor();
                    // wait until the reader has consumed all of the output
                    inThread.join();
                } catch (IOException e) {
                    // When jps cannot be started or waiting fails, retVal -1 skips the scan
                    // (procStreamReader may still be null) and control moves to the fallback
                    // instead of failing the check.
                    retVal = -1;
                    isHandlerPassed = true;
                    logger.log(ODLLevel.TRACE, "", e);
                } catch(Exception e) {
                    retVal = -1;
                    isHandlerPassed = true;
                    logger.log(ODLLevel.TRACE, "", e);
                }
                // Any exit code other than -1, including a nonzero one, still scans whatever lines
                // were captured.
                if (retVal != -1) {
                        logger.log(ODLLevel.TRACE, "jps returned:");
                        List<String> procStrings = procStreamReader.getStringList();
                            for(String line: procStrings) {
                                    logger.log(ODLLevel.TRACE, line);
                                    // This is a case-sensitive substring test: a line with
                                    // "weblogic.Server" matches but one with only "WebLogic" does
                                    // not. The first match returns, so later lines are not logged.
                                    if (line.indexOf("weblogic") != -1) {
                                                    logger.log(ODLLevel.TRACE, "There is a weblogic java process running");
                                                    isHandlerPassed = false;
                                                    setHandlerOutputError(output, "INST-07537", null, (String [][])null, (String [][])null);
                                    setHandlerOutputHeader(output, "INST-07537", null, (String [][])null, (String [][])null, "Error WebLogic Server processes running");
                                                    output.setStatus(3);
                                                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                                                 "LOG-EXIT-METHOD"),
                                                                                                                         new String[] { "executeHandler" }));
                                                    return output;
                                    }
                            }
               } //end jps returned
                //If jps failed or found nothing, check the local process list
                      System.out.println("JPS command did not find weblogic trying local");
                      // On Windows, the fallback scans the module list of each running process.
                      if (System.getProperty("os.name").startsWith("Windows")) {
                           try {
                                  //list the modules loaded by each process
                                  String[] taskcmds = {"cmd", "/c", "tasklist.exe /m"};
                                  String processName = "";
                                  String line = "";
                                   Process proc = runtime.exec(taskcmds);

                                   BufferedReader input2 = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                                   while ((line = input2.readLine()) != null) {
                                       // Blank lines are skipped before matching.
                                       if (!line.trim().equals("")) {
                                          System.out.println("got tasklist " + line); 
                                          // A line naming either module fails the check and
                                          // returns immediately.
                                          if (line.indexOf("wlfileio3") != -1 || line.indexOf("wlntio") != -1) {

                                                        logger.log(ODLLevel.TRACE, "There is a weblogic java process running");
                                                                        isHandlerPassed = false;
                                                                        setHandlerOutputError(output, "INST-07537", null, (String [][])null, (String [][])null);
                                                        setHandlerOutputHeader(output, "INST-07537", null, (String [][])null, (String [][])null, "Error WebLogic Server processes running");
                                                                        output.setStatus(3);
                                                                        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                                                                     "LOG-EXIT-METHOD"),
                                                                                                                                             new String[] { "executeHandler" }));
                                                                        return output;
                                                                        
                                          }  else {
             
                                             line = line.substring(1);
                                             processName = line.substring(0, line.indexOf(""));
                                           }
                                       }
                                    }            
                                    input2.close();
                         } catch(Exception err) {
                                   // Any failure to run or read tasklist is only traced, and the
                                   // check then falls through as if nothing were found.
                                   logger.log(ODLLevel.TRACE, "Could not get process names");
                              }
                      } else {

                      // home location quoted for the shell
                      String quotedHome = "'" + String.valueOf(homeLocation).replace("'", "'\\''") + "'";
                      // With PS "/bin/ps -ef" and home /u01/mw, the script line is: /bin/ps -ef |
                      // grep java | grep weblogic.Name > '/u01/mw'/weblogic_procs. The file is
                      // therefore non-empty only when some java command line contains
                      // weblogic.Name.
                      String[] scriptLines = { PS + " | grep java | grep weblogic.Name > " +  
                                               quotedHome + File.separator + "weblogic_procs" };
                      writeScript(scriptLines, homeLocation + File.separator + "weblogicps.sh");

                      // The script's exit code is stored, but the decision below rests only on the
                      // length of the output file.
                      retVal =
                            new CommandInvokationUtil().executeCommand(homeLocation + File.separator +
                                                                       "weblogicps.sh", null, logger,
                                                                       false);
                      // A second script does the same for NodeManager command lines, writing
                      // nodemanager_procs.
                      String[] scriptLines2 = { PS + " | grep java | grep weblogic.NodeManager > " +  
                                               quotedHome + File.separator + "nodemanager_procs" };
                      writeScript(scriptLines2, homeLocation + File.separator + "nodemanagerps.sh");

                      retVal =
                            new CommandInvokationUtil().executeCommand(homeLocation + File.separator +
                                                                       "nodemanagerps.sh", null, logger,
                                                                       false);
                      // File.length returns 0 for a missing file, so a script that never produced
                      // its output file counts as finding no process.
                      File weblogicFile = new File(homeLocation + File.separator + "weblogic_procs");
                      File weblogicScript = new File(homeLocation + File.separator + "weblogicps.sh");
                      File nodemanagerFile = new File(homeLocation + File.separator + "nodemanager_procs");
                      File nodemanagerScript = new File(homeLocation + File.separator + "nodemanagerps.sh");

                      // On a hit, the server output file and its script are removed before the
                      // failure is reported.
                      if (weblogicFile.length() > 0) {
                                    logger.log(ODLLevel.TRACE, "weblogic java process running");
                                    weblogicFile.delete();
                                    weblogicScript.delete();
                                            isHandlerPassed = false;
                                            setHandlerOutputError(output, "INST-07537", null, (String [][])null, (String [][])null);
                            setHandlerOutputHeader(output, "INST-07537", null, (String [][])null, (String [][])null, "Error WebLogic Server processes running");
                                            output.setStatus(3);
                                            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                                         "LOG-EXIT-METHOD"),
                                                                                                                 new String[] { "executeHandler" }));
                                            return output;
                      }
                      // When no server process was found, both server temp files are removed
                      // before the NodeManager result is checked.
                      weblogicFile.delete();
                      weblogicScript.delete();
                      if (nodemanagerFile.length() > 0) {
                                    logger.log(ODLLevel.TRACE, "nodemanager process running");
                                    nodemanagerFile.delete();
                                    nodemanagerScript.delete();
                                            isHandlerPassed = false;
                                            setHandlerOutputError(output, "INST-07537", null, (String [][])null, (String [][])null);
                            setHandlerOutputHeader(output, "INST-07537", null, (String [][])null, (String [][])null, "Error WebLogic Server processes running");
                                            output.setStatus(3);
                                            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                                         "LOG-EXIT-METHOD"),
                                                                                                                 new String[] { "executeHandler" }));
                                            return output;
                      }
                      nodemanagerFile.delete();
                      nodemanagerScript.delete();
               }
                // Every failure path has already returned, so reaching here with isHandlerPassed
                // true marks the check as passed.
                if (isHandlerPassed) {
                        output.setStatus(0);
                }
                try {
                  // Restores the loader captured at the start of the call.
                  if (parent != null) {
                    Thread.currentThread().setContextClassLoader(parent);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                 "LOG-EXIT-METHOD"),
                                                                                         new String[] { "executeHandler" }));
        }
        catch (Exception e) {
            // Any exception in the main flow is logged, and the status is set to 0, so an error
            // during the check does not fail the validation.
            output.setStatus(0);
            if (logger != null)
                logger.log(ODLLevel.SEVERE, "Exception", e);
            else {
                // If input was null, input.getLogger threw before logger was assigned, so a
                // console-only logger named "Exception" is created to record the exception.
                logger = Logger.getLogger("Exception");
                   
                logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (input == null)
                    logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE, "Exception", e);
            }
        }
        return output;
    }

    /**
     * Writes only scriptTxt[0], with no trailing newline, then runs chmod 750 on the file and
     * waits for chmod to finish. Write and chmod IOExceptions are printed, not thrown. The close
     * in finally matters when write fails partway; on an already closed BufferedWriter it has no
     * effect.
     */
    private void writeScript(String[] scriptTxt, String scriptName) throws IOException, InterruptedException {
          Writer output = null;
          File file = new File(scriptName);
          try {
               output = new BufferedWriter(new FileWriter(file));
               output.write(scriptTxt[0]);
               output.close();
               Runtime.getRuntime().exec(new String[] { "chmod", "750", scriptName }).waitFor();
              System.out.println("Wrote script to " + scriptName);

          } catch (FileNotFoundException e) {
            System.out.println("Unable to create. File not found " + scriptName);
          } catch (IOException e) {
              System.out.println("Error writing to file " + scriptName);
          } finally {
              try {
                  if(output != null)
                     output.close();
              } catch(IOException e) {
                 System.out.println("Error closing file " + scriptName);
              } 
         }
  }

    /**
     * Same as the lookup in IsValidWeblogicHome, plus a log of the ID. The handler passes null
     * text, cause and action params, so the messages are used without substitution. Lookup
     * failures, including empty cause or action arrays, are logged and add no error.
     */
    private void setHandlerOutputError(HandlerOutput output, String errID,
                                       String[] txtParams, String[][] causeParams,
                                       String[][] actionParams) {
        try {
            logger.info("errID ====>>>>:" + errID);
            Message msg =
                MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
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

    /**
     * Sets the resolved INST text as the output header, or defaultMsg when the lookup throws.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                        String[] txtParams, String[][] causeParams,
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

    /**
     * Listeners are ignored, so no progress events are sent.
     */
    public void addListener(HandlerProgressListener listener) {
    }

    public void removeListener(HandlerProgressListener listener) {
    }
}
