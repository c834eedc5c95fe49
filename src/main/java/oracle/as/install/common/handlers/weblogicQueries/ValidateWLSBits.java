/*
 * Checks that a 64-bit Linux or Windows machine will run a 64-bit JVM. executeHandler works out
 * the platform with getPlatform and reads the middleware and server home locations from the
 * handler input into fields. getJRockitBit then finds Java homes through getJavaHome, and through
 * getWLSHomes when no server home is given. It launches each java binary with a helper class on
 * this class's own classpath entry and reads the sun.arch.data.model property it prints. Commands
 * run through getOutput, failures add a catalog error and header message with status 3, and all
 * other paths return status 0.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;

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
import oracle.sysman.oii.oiix.OiixPlatform;

public class ValidateWLSBits implements BaseHandler {

  /**
   * Taken from the handler input in executeHandler, or replaced by a console logger in its catch
   * block; every helper logs through it, so they rely on executeHandler having set it first.
   */
  private Logger logger = null;

  /**
   * Bundle that supplies the LOG-EXIT-METHOD text logged before each error return.
   */
  private String logResourceBundleName =
            "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
  /**
   * Split on spaces into {"uname", "-a"} before it is run, since getOutput takes an argument
   * array.
   */
  private static final String cmdUname = "uname -a";
  private final String JVM_PROPERTIES_CLASS_NAME = "oracle.as.install.common.handlers.weblogicQueries.PrintJVMProperties";

  /**
   * Filled by executeHandler only when the input has the item, so a value from an earlier call on
   * the same instance stays if a later input lacks it.
   */
  private String middlewareHomeLocation = null;
  private String weblogicHomeLocation = null;

  protected JMXConnector jmx_connector = null;
  protected MBeanServerConnection mbeanserver_connection = null;

  public String getDescription() {
    return "This validates if it is a 64 bit machine with 32 bit WLS/JDK";
  }
  
  /**
   * Returns status 0 to pass on platforms other than linux64 and win64, or when the platform is
   * unknown. Returns status 3 with error INST-07407 when the middleware home is missing or no JVM
   * model can be read, and INST-07408 when only 32-bit JVMs were found.
   */
  public HandlerOutput executeHandler(HandlerInput handlerInput,
                                      HandlerOutputFactory handlerOutputFactory)
    throws HandlerException 
  {
    ComputationHandlerOutput output =
      HandlerOutputFactory.getOutputForComputationHandler();
   
    String platform = getPlatform();
    int JRockitBit = 0;
    
    try{
      try{
        // Saved into the parent field so the catch block can put the context class loader back.
        parent = Thread.currentThread().getContextClassLoader();
      }catch(Exception e){
        e.printStackTrace();
      }
      // Loads the catalog that setHandlerOutputError and setHandlerOutputHeader look the INST
      // codes up in; it must precede them.
      MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle", this.getClass().getClassLoader());

      logger = handlerInput.getLogger();
      logger.log(ODLLevel.INFO, "Platform: "+platform);

      //Only linux64 and win64 are checked
      if (platform != null && (!platform.equals("linux64") && 
                               !platform.equals("win64"))) 
      {
        output.setStatus(0);
        return output;
      } else if(platform == null) {
        logger.log(ODLLevel.INFO, 
                   "Could not determine the platform. Skipping WebLogic Server 64 bit check for linux64 and win64");
        output.setStatus(0);
        return output;
      }

      GenericDataItem middlewareHomeLocationProperty = handlerInput.get("middlewareHomeLocation");
      if (middlewareHomeLocationProperty != null) {
        middlewareHomeLocation = middlewareHomeLocationProperty.getValue();
        // Secure items have their value stored but not logged.
        if (!middlewareHomeLocationProperty.isSecure())
            logger.log(ODLLevel.INFO, "middlewareHomeLocation: " + middlewareHomeLocation);
      }

      GenericDataItem weblogicHomeLocationProperty=handlerInput.get("weblogicHomeLocation");
      if (weblogicHomeLocationProperty != null) {
        weblogicHomeLocation = weblogicHomeLocationProperty.getValue();
        if (!weblogicHomeLocationProperty.isSecure())
          logger.log(ODLLevel.INFO, "weblogicHomeLocation: " + weblogicHomeLocation);
      }
     
      // A missing middleware home fails the check even when a server home was supplied.
      if (null == platform || 
              platform.length() == 0 || 
              middlewareHomeLocation == null || 
              middlewareHomeLocation.length() == 0) 
      {
        setHandlerOutputError(output, 
                              "INST-07407", 
                              (String[])null, 
                              (String[][])null, 
                              (String[][])null);
        setHandlerOutputHeader(output, 
                               "INST-07407", 
                               (String[])null, 
                               (String[][])null, 
                               (String[][])null, 
                               "Error in detecting machine platform or JVM");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, 
                                                                                     "LOG-EXIT-METHOD"), 
                                                      new String[] { "executeHandler" }));
        return output;
      }

      if (platform.equals("linux64") || platform.equals("win64")) {
        /* Verify that the JVM is 64 bit on a 64 bit machine.
         * A 32 bit JVM on a 64 bit machine is not allowed.
         */
        JRockitBit = getJRockitBit(platform);

        // Zero means no Java home was found or none reported a 32 or 64 model.
        if (JRockitBit == 0) {
          setHandlerOutputError(output, 
                                "INST-07407", 
                                (String[])null, 
                                (String[][])null, 
                                (String[][])null);
          setHandlerOutputHeader(output, 
                                 "INST-07407", 
                                 (String[])null, 
                                 (String[][])null, 
                                 (String[][])null, 
                                 "Error in detecting machine platform or JVM");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, 
                                                                                       "LOG-EXIT-METHOD"), 
                                                        new String[] { "executeHandler" }));
          return output;
        } else if (JRockitBit == 32) {
          setHandlerOutputError(output, 
                                "INST-07408", 
                                (String[])null, 
                                (String[][])null, 
                                (String[][])null);

          setHandlerOutputHeader(output, 
                                 "INST-07408", 
                                 (String[])null, 
                                 (String[][])null, 
                                 (String[][])null, 
                                 "Cannot install or configure on a 32 bit JVM on a 64 bit machine");
          output.setStatus(3);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), 
                                          new String[] { "executeHandler" }));
          return output;
        }
      }
      output.setStatus(0);
      return output;
    }catch(Exception e){
      if(logger != null) { 
         logger.log(ODLLevel.SEVERE, "Exception", e);  
      } else{
        // No logger came from the input (for example handlerInput was null), so a console-only
        // logger is built and kept in the field for the error helpers below.
        logger = Logger.getLogger("Exception");
        logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (handlerInput == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }
      try{
        if(parent != null)
          Thread.currentThread().setContextClassLoader(parent);
      }catch(Exception ex){
        ex.printStackTrace();
      }
      setHandlerOutputError(output, 
                            "INST-07407", 
                            (String[])null, 
                            (String[][])null, 
                            (String[][])null);

      setHandlerOutputHeader(output, 
                             "INST-07407", 
                             (String[])null, 
                             (String[][])null, 
                             (String[][])null, 
                             "Error in detecting OS platform or JRockit bits");
      output.setStatus(3);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, 
                                                                                   "LOG-EXIT-METHOD"), 
                                                    new String[] { "executeHandler" }));
      return output;

    }
  }//end executeHandler
  
    /**
     * Context class loader captured at the start of executeHandler; restored only on the exception
     * path.
     */
    ClassLoader parent = null;
    /**
     * utility routine to get output out of a command
     * @param String commandArray array of string representing the
     * commandline
     * @param boolean getFromErrorStream do you want the
     * output from error stream of the command ?
     */
    private static String getOutput(String[] commandArray, 
            boolean getFromErrorStream) throws IOException, 
                                               InterruptedException {
        // Both pipes are drained on their own threads while waitFor blocks, so a child that fills
        // one pipe's buffer cannot stall. The joins make sure both buffers are complete before one
        // is returned.
        Runtime runtime = Runtime.getRuntime();
        Process process = runtime.exec(commandArray, null, null);
        StringBuffer outBuffer = new StringBuffer();
        StringBuffer errBuffer = new StringBuffer();
        Thread t_in = 
            new Thread(new InputStreamCleaner(process.getInputStream(), 
                                              outBuffer));
        Thread t_err = 
            new Thread(new InputStreamCleaner(process.getErrorStream(), 
                                              errBuffer));
        t_in.start();
        t_err.start();
        process.waitFor();
        // wait until both streams are fully read
        t_in.join();
        t_err.join();
        if (getFromErrorStream)
            return errBuffer.toString();
        else
            return outBuffer.toString();
    }

    /**
     * utility routine to get output out of a command
     * @param String[] command the program whose output is needed, and its arguments
     * @param boolean getFromErrorStream do you want the
     * output from error stream of the command ?
     */
    private static String getCommandOutput(String[] command, 
            boolean getFromErrorStream) {
        
        // Stays null when the process cannot start or the wait is interrupted; callers treat null
        // like empty output.
        String temp = null;
        try {
            temp = 
                    getOutput(command, getFromErrorStream);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Returns 64 as soon as any Java home reports model 64. Otherwise returns 32 if any reported
     * 32, else 0. For example, homes A giving 32 and B giving 64 yield 64, while A giving 32 and B
     * giving nothing yields 32.
     */
    private int getJRockitBit(String platform) 
    {
      ArrayList arlJavaLocation = null;
        
      arlJavaLocation = getJavaHome(middlewareHomeLocation, weblogicHomeLocation);

      logger.log(ODLLevel.INFO, "Java Locations: " + arlJavaLocation);
 
      if (arlJavaLocation == null || arlJavaLocation.isEmpty()) {
        logger.log(ODLLevel.SEVERE, "Cannot find Java");
        return 0;
      }

      boolean isWLS32Bit = false;

      for (int i = 0; i < arlJavaLocation.size(); i ++) {

        File javaLocation = new File(((String)arlJavaLocation.get(i)) + File.separator + "bin" + File.separator + "java");

        String javaLoc = javaLocation.toString();

        if (platform.equals("win64")) {
          // A properties-escaped Windows path is unescaped here, so C\:\\jdk\\bin\\java becomes
          // C:\jdk\bin\java.exe. The first call turns \: into a colon, the second halves doubled
          // backslashes, and the third adds .exe.
          javaLoc = javaLoc.replaceAll("\\\\:", ":");
          javaLoc = javaLoc.replaceAll("\\\\\\\\", "\\\\");
          javaLoc = javaLoc + ".exe";
        } 

        Properties properties = getAllJVMProperties(javaLoc);
        logger.log(ODLLevel.INFO, "java location: " + javaLoc);
        logger.log(ODLLevel.INFO, "All Jvm Properties: " + properties);

        // getAllJVMProperties never returns null, but an empty Properties has no model and the
        // home is skipped.
        if (properties != null) {
          String model = properties.getProperty("sun.arch.data.model");

          if (model != null) {
            if (model.trim().equalsIgnoreCase("64")) {
              return 64;
            } else if (model.trim().equalsIgnoreCase("32")) {
              isWLS32Bit = true;
            }
          }
        }
      }

      if(isWLS32Bit == true) {
        return 32;
      }

      return 0;
    }

    /**
     * A non-blank server home is used alone; otherwise every home listed in registry.xml is
     * scanned. Each home's .product.properties is read line by line, and the text after JAVA_HOME=
     * on every matching line is added, so JAVA_HOME=/opt/jdk yields /opt/jdk. Homes without that
     * file are skipped, and any exception stops the scan but keeps the locations already found.
     */
    private ArrayList getJavaHome(String middlewareHome, String weblogicHome) {

      ArrayList locations = new ArrayList<String>();

      try { 

        ArrayList wlsHomes = new ArrayList<String>();

        if (weblogicHome != null && weblogicHome.trim().length() != 0) {
          wlsHomes.add(weblogicHome);
        } else {
          wlsHomes = getWLSHomes(middlewareHome);
        }
        String searchStr = "JAVA_HOME=";

        for (int i = 0; i < wlsHomes.size(); i++) {
          File prdProperties = new File((String)wlsHomes.get(i) + File.separator + ".product.properties");
          if(!prdProperties.exists()) continue;
          BufferedReader br = new BufferedReader(new FileReader(prdProperties));

          String thisLine = br.readLine();
          while(thisLine!=null) {
            thisLine = thisLine.trim();
            if(thisLine.startsWith(searchStr)) {
              // indexOf is 0 here because of the startsWith check, so this is the rest of the line
              // after the key.
              String javaHome = thisLine.substring(thisLine.indexOf(searchStr)+searchStr.length(),thisLine.length());
              locations.add(javaHome);
            }
            thisLine = br.readLine();
          }
        }

      } catch (Exception e ) {
        e.printStackTrace();
      }

      logger.log(ODLLevel.INFO, "javaHomes: " + locations);
      return locations;
    }

    /**
     * Collects the InstallDir value from each registry.xml line that starts with the matched
     * component tag. For example, InstallDir="/u01/srv" adds /u01/srv. A missing file makes
     * FileReader throw, which is caught, and an empty list is returned.
     */
    private ArrayList getWLSHomes(String middlewareHome) {

      ArrayList wlsHomes = new ArrayList();

      try { 
          File registryFile = new File(middlewareHome + File.separator + "registry.xml");
          if(registryFile==null) {
            logger.log(ODLLevel.INFO, "Cannot find registry file");
            return wlsHomes;
          }

          String searchStr = "InstallDir=\"";
          BufferedReader br = new BufferedReader(new FileReader(registryFile));
          String thisLine = br.readLine();

          while(thisLine != null) {
            thisLine = thisLine.trim();
            if(thisLine.startsWith("<component name=\"WebLogic Server\"")) {
              String tempStr = thisLine.substring(thisLine.indexOf(searchStr)+searchStr.length(),thisLine.length());
              // Cuts at the first quote after InstallDir=", which is the closing quote of the
              // attribute value.
              String mwHome = tempStr.substring(0,tempStr.indexOf("\""));
              wlsHomes.add(mwHome);
            }
            thisLine = br.readLine();
          }

      } catch (Exception e) {
        e.printStackTrace();
      }
      logger.log(ODLLevel.INFO, "wlsHomes: " + wlsHomes);
      return wlsHomes;
    }

  /**
   * Maps os.name to a platform key; any OS not matched below yields null, which executeHandler
   * treats as a skip.
   */
  private String getPlatform() 
  {
    String platform = null;
    String os_name = System.getProperty("os.name");
    String temp = null;

    if (os_name != null) {
      if (os_name.indexOf("Windows") != -1) {
        // Platform id 233 gives win64; 912 and every other id give win.
        int platId = OiixPlatform.getCurrentPlatform();
        if (platId == 912)
          platform = "win";
        else if (platId == 233)
          platform = "win64";
        else
          platform = "win";
      } else if (os_name.indexOf("Linux") != -1) {
            temp = getCommandOutput(cmdUname.split(" "), false);

            // A null uname result counts as 32-bit Linux.
            if (temp != null && 
                temp.toLowerCase().indexOf("x86_64") != -1) {
                platform = "linux64";
            } else {
                platform = "linux";
            }
        } else if (os_name.indexOf("HP-UX") != -1) {
            platform = "hpunix";

            try {
                temp = getCommandOutput(cmdUname.split(" "), false);
            } catch (Exception e) {
                //Keep the default "hpunix" platform
            }
            // Stays hpunix unless uname output mentions ia64 in any letter case.
            if (temp != null && 
                temp.toLowerCase().indexOf("ia64") != -1) {
                platform = "hpia64";
            }
        } else if (os_name.indexOf("AIX") != -1) {
            platform = "aix";
        } else if (os_name.indexOf("Solaris") != -1) {
            platform = "solaris";
        } else if (os_name.indexOf("SunOS") != -1) {
            platform = "solaris";
        }
    }

    return platform;
  }
    /**
     * Reads one process stream to its end on its own thread, appending each line followed by a
     * newline, so the buffer's line endings are always \n.
     */
    static class InputStreamCleaner implements Runnable {
        private BufferedReader outputReader = null;
        private StringBuffer stBuff = null;
        public InputStreamCleaner(InputStream in, StringBuffer stBuff) {
            outputReader = new BufferedReader(new InputStreamReader(in));
            this.stBuff= stBuff;
        }
        public void run() {
            try {
                String sTemp = null;
                while ((sTemp = outputReader.readLine()) != null) {
                    stBuff.append(sTemp);
                    stBuff.append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

  /**
   * Only the first cause and first action of the catalog message are used. If the lookup fails, a
   * warning is logged and no error is added to the output.
   */
  private void setHandlerOutputError(HandlerOutput handlerOutput, 
                                    String errID, 
                                    String[] txtParams, 
                                    String[][] causeParams, 
                                    String[][] actionParams)
  {
    try {
      logger.info("errID ====>>>>:"+errID);
      Message msg = 
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      handlerOutput.addError(err);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /**
   * Falls back to defaultMsg when the catalog lookup throws, so the output always gets a header
   * message.
   */
  private void setHandlerOutputHeader(HandlerOutput handlerOutput, 
                                      String errID, 
                                      String[] txtParams, 
                                      String[][] causeParams, 
                                      String[][] actionParams, 
                                      String defaultMsg) 
  {
    try {
      Message msg = 
        MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      handlerOutput.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      handlerOutput.setMessage(defaultMsg);
    }
  }


  /**
   * Listeners are not kept; no progress is reported while the handler runs.
   */
  public void addListener(HandlerProgressListener handlerProgressListener) {
  }
  
  public void removeListener(HandlerProgressListener handlerProgressListener) {
  }
 
  /**
   * Runs the given java on the helper class and parses its stdout. An empty result is retried once
   * on stdout and then read from stderr. The text is split on commas and then on equals signs, and
   * only entries giving exactly a key and a value are kept, so a value holding a comma or an
   * equals sign is dropped.
   */
  private Properties getAllJVMProperties(String javaLoc) {

        String[] command = { javaLoc, "-cp", determineWebLogicQueriesJarLocation(), JVM_PROPERTIES_CLASS_NAME };

        System.out.println("Command Launched: "+String.join(" ", command));

        String allProp = null;
        allProp = getCommandOutput(command, false);
        if (allProp == null || allProp.trim().length() == 0) {
            allProp = getCommandOutput(command, false);
            if (allProp == null || allProp.trim().length() == 0) {
                allProp = getCommandOutput(command, true);
            }
        }

        Properties properties = new Properties();

        if (allProp != null && allProp.trim().length() != 0) {
            // Drops the first character and the last two. For a one-line result such as {a=1, b=2}
            // plus the newline added by InputStreamCleaner, that leaves a=1, b=2.
            allProp = allProp.substring(1, allProp.length() - 2);

            String propValArr[] = allProp.split(",");

            if (propValArr != null) {
                for (String s : propValArr) {
                    String splittedVal[] = s.trim().split("=");
                    if (splittedVal.length == 2) {
                        properties.put(splittedVal[0], splittedVal[1]);
                    }
                }
            }
        }

        return properties;
    }

  /**
   * Turns the URL of this class file into a path usable with -cp. For example,
   * jar:file:/opt/x/q.jar!/.../ValidateWLSBits.class becomes /opt/x/q.jar, and on Windows
   * jar:file:/C:/x/q.jar!/... becomes C:/x/q.jar.
   */
  private String determineWebLogicQueriesJarLocation() {
        
        java.net.URL url = this.getClass().getResource("/oracle/as/install/common/handlers/weblogicQueries/ValidateWLSBits.class");
        String bootstrap = "";
        
        if (url != null) {
            // the URL's text encodes characters such as spaces; the classpath takes the plain path
            bootstrap = java.net.URLDecoder.decode(url.toString().replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
            if (bootstrap != null) {
                bootstrap = bootstrap.replaceAll("/oracle/as/install/common/handlers/weblogicQueries/ValidateWLSBits.class", "");
                bootstrap = bootstrap.replaceAll("!", "");
                if (System.getProperty("os.name").toLowerCase().startsWith("win")) {
                    // On Windows the slash before the drive letter is removed along with file:,
                    // leaving a path that starts with the drive.
                    bootstrap = bootstrap.replaceAll("file:/", "");
                } else {
                    bootstrap = bootstrap.replaceAll("file:", "");
                }
                bootstrap = bootstrap.replaceAll("jar:", "");
                return bootstrap;
            }
        }
        
        return null;
    }
}
