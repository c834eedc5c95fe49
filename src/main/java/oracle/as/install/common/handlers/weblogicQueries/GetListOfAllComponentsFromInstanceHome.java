/*
 * Reads the component layout of an instance home and returns it to the handler engine.
 * executeHandler takes the instanceHomeLocation input and checks that the path is a non-empty
 * directory holding config/OPMN/opmn/opmn.xml and instance.properties. It then streams opmn.xml
 * through the inner SAX helper, which files each ias-component id under the id of each
 * process-type element that follows it. The resulting map goes out as the computed value
 * componentNames with status 0. Each of the three precondition checks, and a failed parse, adds an
 * error, sets the header, stores an empty map and returns status 3. The shared logger field must
 * be set by executeHandler before the helper or the error helpers run.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;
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
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

public class GetListOfAllComponentsFromInstanceHome implements
        BaseHandler {

   /**
    * Taken from the HandlerInput on each run; it stays null until then, which is why the outer
    * catch builds a console logger when it is still unset.
    */
   private Logger logger = null;
   /**
    * Bundle holding the log templates looked up for the entry, fetch and exit lines, such as
    * LOG-ENTER-METHOD and LOG-EXIT-METHOD.
    */
   private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

   /**
    * Constructor
    */
   public GetListOfAllComponentsFromInstanceHome()
   {
   }

   public String getDescription()
   {
      String description = "This handlers get the list of available component names given the component type";
      return description;
   }

   /**
    * Returns a ComputationHandlerOutput whose status is 0 only when opmn.xml was parsed; every
    * early return and failure sets 3. The f argument is not used, since the output comes from the
    * static factory method.
    */
   public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory f)
      throws HandlerException
   {
      ComputationHandlerOutput c = HandlerOutputFactory.getOutputForComputationHandler();
      String resourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle";
      // The message IDs used by the error helpers below resolve against this bundle, so it is
      // loaded before any of them can run.
      MessageUtil.loadResource(resourceBundleName, this.getClass().getClassLoader());
      // Empty map handed out as componentNames on the failure paths, so callers still find the key
      // when nothing was read.
      HashMap<String, Vector<String>> components = new HashMap<String, Vector<String>> ();

      try
      {
         boolean isHandlerPassed = true;
         logger = in.getLogger();
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] {"executeHandler"}));
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"instanceHomeLocation"}));

         GenericDataItem instanceHomeLocationProperty = in.get("instanceHomeLocation");

         // When the input has no instanceHomeLocation item, the field keeps its earlier value.
         // That value starts as the empty string, so a first run fails the check below.
         if (instanceHomeLocationProperty != null)
         {
            instanceHomeLocation = instanceHomeLocationProperty.getValue();
            // The path is traced only when the item is not marked secure.
            if (!instanceHomeLocationProperty.isSecure()) {
               logger.log(ODLLevel.TRACE, "instanceHomeLocation: " + instanceHomeLocation);
            }
         }

         // Single-element parameters filled into the message text, cause and action of the three
         // precondition errors.
         String arguments[] = {"Instance"};
         String paramValues[][] = new String[1][1];

         paramValues[0]  = (new String[] {"Instance"});

         // A null or zero-length path fails with INST-07246 before the file system is touched.
         if(instanceHomeLocation==null || instanceHomeLocation.length()==0)
         {
            setHandlerOutputError(c, "INST-07246", arguments, paramValues, paramValues);
            setHandlerOutputHeader(c, "INST-07246", arguments, paramValues, paramValues, "Error in validating Component name");
            c.addSingleComputedValue("componentNames", components);
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
            return c;
         }


         boolean isEmptyDirectory = false;
         try
         {
            File file = new File(instanceHomeLocation);
            // File.list returns null when the path is not a directory or cannot be read. So a
            // plain file at this path counts as empty, just like a missing path or a directory
            // with no entries. Any exception thrown during these checks is treated the same way.
            if (file !=null && file.exists())
            {
               String[] contents = file.list();
               if (null!=contents && contents.length > 0)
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
         catch (Exception e)
         {
            isEmptyDirectory = true;
         }

         if(isEmptyDirectory)
         {
            setHandlerOutputError(c, "INST-07247", arguments, paramValues, paramValues);
            setHandlerOutputHeader(c, "INST-07247", arguments, paramValues, paramValues, "Error in validating Component name");
            c.addSingleComputedValue("componentNames", components);
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
            return c;
         }


         // Both files must exist under config/OPMN/opmn. For a home of /data/inst1 that means
         // /data/inst1/config/OPMN/opmn/opmn.xml with instance.properties beside it; otherwise
         // INST-07248 is reported.
         File opmnXml =  new File(instanceHomeLocation + File.separator + "config" +File.separator + "OPMN" + File.separator + "opmn" + File.separator+ "opmn.xml");
         File instanceProps = new File(instanceHomeLocation + File.separator + "config" +File.separator + "OPMN" + File.separator + "opmn" + File.separator + "instance.properties");
         if(!(opmnXml.exists() && instanceProps.exists()))
         {
            setHandlerOutputError(c, "INST-07248", arguments, paramValues, paramValues);
            isHandlerPassed = false;
            setHandlerOutputHeader(c, "INST-07248", arguments, paramValues, paramValues, "Error in validating Component name");
            c.addSingleComputedValue("componentNames", components);
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
            return c;
         }


         try
         {
            // A fresh helper is built on each run, so components read in an earlier call are never
            // carried into this map.
            parseCompsXML parseXML = null;
            parseXML = new parseCompsXML();
            String opmnLoc = instanceHomeLocation + File.separator
                  + "config" +File.separator + "OPMN" + File.separator
                  + "opmn" + File.separator+ "opmn.xml";
            parseXML.parse(opmnLoc);
            // getData returns the helper's own map, which becomes the componentNames value. A file
            // with no process-type elements yields an empty map and still passes.
            HashMap<String, Vector<String>> obtainedComponents = (HashMap) parseXML.getData();
            logger.info("obtainedComponents: " + obtainedComponents);
            System.out.println("obtainedComponents:"+obtainedComponents);
            c.addSingleComputedValue("componentNames", obtainedComponents);
         }
         catch (ParseException e)
         {
            isHandlerPassed = false;
            logger.log(ODLLevel.SEVERE, "Exception", e);
            c.addSingleComputedValue("componentNames", components);
         }
         catch (Exception e)
         {
            isHandlerPassed = false;
            logger.log(ODLLevel.SEVERE, "Exception", e);
            c.addSingleComputedValue("componentNames", components);
         }

         if (!isHandlerPassed)
         {
            setHandlerOutputError(c, "INST-07272", null, null, null);
            setHandlerOutputHeader(c, "INST-07272", null, null, null, "Error in validating Component name");
         }
         // Status 0 marks success; 3 is the status every failure path in this handler sets.
         c.setStatus(isHandlerPassed ? 0 : 3);
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
         return c;
      }
      catch (Exception e)
      {
         // With no logger from the input, a console logger named Exception is built. This keeps
         // the failure reported and lets the error helpers, which log through this field, work.
         if (logger != null) {
            logger.log(ODLLevel.SEVERE, "Exception", e);
         } else {
            logger = Logger.getLogger("Exception");
            logger.addHandler(new ConsoleHandler());
            logger.setUseParentHandlers(false);
            if (in == null)
            {
               logger.info("HandlerInput is null");
            }
            logger.log(ODLLevel.SEVERE, "Exception", e);
         }

         setHandlerOutputError(c, "INST-07272", null, null, null);
         setHandlerOutputHeader(c, "INST-07272", null, null, null, "Error in validating Component name");
         c.setStatus(3);
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
         return c;
      }
   }


   /**
    * Kept on the instance across calls, which is why an absent input item leaves the previous path
    * in place.
    */
   private String instanceHomeLocation = "";

   /**
    * SAX content handler that turns opmn.xml into a map from process-type id to the ias-component
    * ids that declare it. It relies on the base class's reader and on the outer logger already
    * being set.
    */
   private class parseCompsXML extends EngineSAXParserHelper
   {
      /**
       * Built in the constructor and returned live by getData.
       */
      HashMap<String, Vector<String>> components = null;
      String componentType = "";
      /**
       * Id of the most recent ias-component start tag. process-type elements are filed under it,
       * and one met before any component gets the empty string.
       */
      String tempCompName = "";

      public parseCompsXML() throws Exception
      {
         super();
         components = new HashMap<String,Vector<String>>();
         this.componentType = "";
         this.tempCompName = "";
      }

      /**
       * Sets this object as the reader's content handler, opens the file, checks the stream with
       * available and hands it to the reader. Any failure, including a missing file, surfaces as a
       * ParseException wrapping the cause.
       */
      public void parse(String configFile) throws ParseException
      {
         try
         {
            logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
            reader.setContentHandler(this);
            InputStream inputStream = new FileInputStream(configFile);

            try
            {
               // A failure here is rethrown as FileNotFoundException, which the outer catch of
               // this method then wraps in ParseException.
               inputStream.available();
            }
            catch (Exception e)
            {
               logger.log(ODLLevel.SEVERE, "INST-2003", new Object[]
                  {configFile});
               FileNotFoundException f = new FileNotFoundException(configFile);
               logger.throwing(this.getClass().getName(), "parse", f);
               throw f;
            }

            reader.parse(new InputSource(inputStream));
            logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
         }
         catch (Exception x)
         {
            throw new ParseException(x);
         }
      }

      /**
       * Matches on localName, ignoring case. For example, ias-component id ohs1 with a
       * process-type id OHS, then ias-component id ohs2 with the same process type, gives
       * {OHS=[ohs1, ohs2]}. A repeated pair adds a duplicate name. A missing id attribute yields
       * null as the key or name, which HashMap and Vector both accept.
       */
      public void startElement(String uri, String localName, String qName, Attributes attrs)
      {
         /*Whenever Node ias-component is encountered
          *obtain a value of the ID
          */

         if ("ias-component".equalsIgnoreCase(localName))
         {
            this.tempCompName = attrs.getValue("id");
         }

         /*Obtain the processtype to which the above component is associated
          *If the processtype does not exist add it to componenets hashmap
          */

         else if ("process-type".equalsIgnoreCase(localName))
         {
            String compType = attrs.getValue("id");
            if (components.get(compType)==null)
            {
               Vector<String> v = new Vector<String>(2);
               v.add(tempCompName);
               components.put(compType, v);

            }
            else
            {
               /*If the processtype exists, get the corresponding vector
                *Add the component name and put it in components hashmap
                */
               Vector<String> v = components.get(compType);
               v.add(tempCompName);
               components.put(compType, v);
            }
         }
      }

      /**
       * Nothing happens at end tags, so tempCompName stays set after its ias-component closes. A
       * later process-type outside any component is filed under the last component seen.
       */
      public void endElement(String uri, String localName, String qName)
      {
      }

      public Object getData()
      {
         return components;
      }
   }



   /*
    * This is a helper method that sets the error details to the
    * HandlerOutput object.
    */
   private void setHandlerOutputError(HandlerOutput c, String errID,
      String[] txtParams, String[][] causeParams,
      String[][] actionParams)
   {
      // Looks up errID with its parameters and adds a HandlerError whose text is the ID plus the
      // first cause line and whose fix is the first action line. If the lookup fails or either
      // array is empty, a warning is logged and no error is added, and the caller goes on to set
      // its status.
      try
      {
         logger.info("errID ====>>>>:" + errID);
         Message msg =
            MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

         HandlerError err = new HandlerError();
         err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
            msg.getMesgAction()[0]);
         err.setErrorCode(errID);

         logger.info("Error:" + msg.getMesgText());
         logger.info("Cause:" + msg.getMesgCause()[0]);
         logger.info("Action:" + msg.getMesgAction()[0]);

         c.addError(err);
      }
      catch (Exception e)
      {
         logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      }
   }


   /*
    * This is a helper method that sets the error header message in the
    * HandlerOutput object.  If the message cannot be loaded, the given
    * default message is used.
    */
   private void setHandlerOutputHeader(HandlerOutput c, String errID,
      String[] txtParams, String[][] causeParams,
      String[][] actionParams,
      String defaultMsg)
   {
      try
      {
         // Sets only the output's header text and adds no error, which is why every caller pairs
         // it with setHandlerOutputError.
         Message msg =
            MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
         c.setMessage(msg.getMesgText());
      }
      catch (Exception e)
      {
         logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
         c.setMessage(defaultMsg);
      }
   }
   /**
    * @see BaseHandler#addListener(HandlerProgressListener)
    * @param l
    */
   public void addListener(HandlerProgressListener l)
   {
   }

   /**
    * @see BaseHandler#removeListener(HandlerProgressListener)
    * @param l
    */
   public void removeListener(HandlerProgressListener l)
   {
   }
}
