/*
 * Looks up, for an instance home directory and a component type taken from the handler input, the
 * ids of the ias-component elements in config/OPMN/opmn/opmn.xml that contain a process-type with
 * that id. executeHandler runs its checks in a fixed order: instance home set, component type set,
 * directory not empty, then opmn.xml and instance.properties both present. The first failed check
 * records an error and header message from the message catalog, an empty componentNames vector and
 * status 3, then returns. When all checks pass, the nested SAX helper parses opmn.xml, and the
 * vector it collects becomes componentNames with status 0. A parse failure instead gives an empty
 * vector, error INST-07273 and status 3, and the two private helpers turn a message id into a
 * HandlerError and a headline message.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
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

/**
 * Handler that lists the names of the components of a given component type
 * found in the opmn.xml of an instance home.
 */
public class GetListOfComponentsGivenComponentTypeFromInstanceHome implements BaseHandler {

    /**
     * Assigned from the handler input at the start of executeHandler; both helpers and the nested
     * parser log through it, so they rely on that assignment having happened first.
     */
    private Logger logger = null;
    /**
     * Bundle supplying the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD templates used
     * for the entry, fetch and exit log lines.
     */
    private String logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";

    /**
     * Returns a short description for this handler.
     *
     * @return Handler description.
     */
    public String getDescription() {
        String description = "This handlers get the list of available component names given the component type";
        return description;
    }

    /**
     * Do the work for this handler. Takes input from the "in" object and returns the
     * output attributes and their values.
     *
     * @param in Container for the handler input variables
     * @param outputFactory
     * @return The output attributes from this handler's execution.
     * @throws HandlerException
     */
    public HandlerOutput executeHandler(HandlerInput in,
                                        HandlerOutputFactory outputFactory) throws HandlerException {
        // One output object collects the computed value, errors, message and status on every path,
        // and it is what the method returns.
        ComputationHandlerOutput c = HandlerOutputFactory.getOutputForComputationHandler();
        // Loaded before any check so that the helpers can resolve the INST message ids through
        // MessageUtil.
        MessageUtil.loadResource("oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
                getClass().getClassLoader());
        // Stored as componentNames on validation and parse failures, so callers receive an empty
        // list there.
        Vector emptyVector =  new Vector<>(1);

        try {
            boolean isHandlerPassed = true;
            // If in is null this throws, logger stays null, and the outer catch builds a console
            // logger instead.
            logger = in.getLogger();

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[]{"executeHandler"}));

            // Get the input values
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-FETCH-VALUE"), new String[]{"instanceHomeLocation"}));
            // A missing item leaves instanceHomeLocation unchanged; as a field it keeps its
            // initial empty string or the value from an earlier call on this instance.
            GenericDataItem instanceHomeLocationProperty = in.get("instanceHomeLocation");
            if (instanceHomeLocationProperty != null) {
                instanceHomeLocation =
                        instanceHomeLocationProperty.getValue();
                // Values flagged secure are kept out of the trace log.
                if (!instanceHomeLocationProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "instanceHomeLocation: " +
                            instanceHomeLocation);
            }
            //validate if instancehome location is valid or not
            String[] arguments = {"Instance"};
            // A single row holding "Instance", passed as both the cause and the action parameters
            // of the instance-home messages, while arguments fills the message text.
            String[][] params = new String[1][1];
            params[0] = new String[]{"Instance"};

            // A null or empty location fails with INST-07246 before the component type is even
            // read.
            if (instanceHomeLocation == null ||
                    instanceHomeLocation.length() == 0) {
                setHandlerOutputError(c, "INST-07246", arguments, params, params);
                setHandlerOutputHeader(c, "INST-07246", arguments, params, params, "Error in validating Component name");
                c.addSingleComputedValue("componentNames", emptyVector);
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                        "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
                return c;
            }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-FETCH-VALUE"), new String[]{"componentType"}));
            GenericDataItem componentTypeProperty = in.get("componentType");

            if (componentTypeProperty != null) {
                componentType = componentTypeProperty.getValue();
                if (!componentTypeProperty.isSecure())
                    logger.log(ODLLevel.TRACE, "componentType: " + componentType);
            }

            // Same early exit as the location check, but INST-07257 takes no parameters.
            if (componentType == null || componentType.length() == 0) {
                setHandlerOutputError(c, "INST-07257", null, (String[][])null, (String[][])null);
                setHandlerOutputHeader(c, "INST-07257", null, (String[][])null, (String[][])null,
                                       "Error in validating Component name");
                c.addSingleComputedValue("componentNames", emptyVector);
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                "LOG-EXIT-METHOD"),
                                                                 new String[] { "executeHandler" }));
                return c;
            }

            String [][] componentTypeParams= new String[1][1];
            componentTypeParams[0] = new String[] {componentType};

            // Counted as empty when the path does not exist, is not a directory (File.list returns
            // null), has no entries, or the check throws. For example, a path to an ordinary file
            // gives INST-07247.
            boolean isEmptyDirectory = false;
            try {
                File file = new File(instanceHomeLocation);
                if (file != null && file.exists()) {
                    String[] contents = file.list();
                    if ( null != contents &&
                            contents.length  > 0) {
                        //there are contents in the file
                        isEmptyDirectory = false;
                    } else {
                        isEmptyDirectory = true;
                    }
                } else {
                    isEmptyDirectory = true;
                }
            } catch (Exception e) {
                isEmptyDirectory = true;
            }

            if (isEmptyDirectory) {
                setHandlerOutputError(c, "INST-07247", arguments, params, params);
                setHandlerOutputHeader(c, "INST-07247", arguments, params, params, "Error in validating Component name");
                c.addSingleComputedValue("componentNames", emptyVector);
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                        "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
                return c;
            }

            //check for opmn.xml
            File opmnXml =
                new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" +
                         File.separator + "opmn" + File.separator + "opmn.xml");

            // Both files must exist, but only opmn.xml is read; instance.properties is checked for
            // presence alone.
            File instanceProps =
                new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" +
                         File.separator + "opmn" + File.separator +
                         "instance.properties");

            //  check if both instance.properties and opmn.xml file exist or not
            if (!opmnXml.exists() || !instanceProps.exists()) {
                setHandlerOutputError(c, "INST-07248", arguments, params, params);
                isHandlerPassed = false;
                setHandlerOutputHeader(c, "INST-07248", arguments, params, params, "Error in validating Component name");
                c.addSingleComputedValue("componentNames", emptyVector);
                c.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                        "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));
                return c;
            }

            // Parse opmn.xml to get the component names of the given type
            try {
                // A new parser for each call, so its vector holds only this run's matches.
                parseCompsXML parseXML = null;
                parseXML = new parseCompsXML(componentType);

                String opmnLoc =
                    instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" +
                    File.separator + "opmn" + File.separator + "opmn.xml";
                // Any failure inside parse, including a missing or unreadable file, arrives here
                // as ParseException.
                parseXML.parse(opmnLoc);

                // Ids appear in document order and repeat when one component holds more than one
                // process-type of the given type.
                Vector obtainedcomponentNames = (Vector)parseXML.getData();
                logger.info("obtainedcomponentNames: " + obtainedcomponentNames);
                System.out.println("obtainedcomponentNames:"+obtainedcomponentNames);
                if(obtainedcomponentNames!=null)
                {
                    c.addSingleComputedValue("componentNames", obtainedcomponentNames);
                }
                else
                {
                    c.addSingleComputedValue("componentNames", emptyVector);
                }

            } catch (ParseException e) {
                // Parse failures fall through to the shared INST-07273 error below instead of
                // returning at once.
                isHandlerPassed = false;
                logger.log(ODLLevel.SEVERE, "Exception" , e);
                c.addSingleComputedValue("componentNames", emptyVector);
            } catch (Exception e) {
                isHandlerPassed = false;
                logger.log(ODLLevel.SEVERE, "Exception" , e);
                c.addSingleComputedValue("componentNames", emptyVector);
            }

            if (!isHandlerPassed) {
                setHandlerOutputError(c, "INST-07273", null, (String[][])null, (String[][])null);
                setHandlerOutputHeader(c, "INST-07273", null, (String[][])null, (String[][])null, "Error in validating Component name");
            }
            // Status 0 marks success and 3 failure, matching the value set on each early return.
            c.setStatus(isHandlerPassed ? 0 : 3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                    "LOG-EXIT-METHOD"), new String[]{"executeHandler"}));

        } catch (Exception e) {
            // logger is null when the failure happened before in.getLogger returned, for example
            // when in itself is null.
            if (logger != null) {
                logger.log(ODLLevel.SEVERE, "Exception" , e);
            }
            else {
                // Fallback logger writes to the console only, bypassing parent handlers, so the
                // failure is still recorded.
                logger = Logger.getLogger("Exception");
                logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);

                if (in == null) {
                    logger.info("HandlerInput is null");
                }
                logger.log(ODLLevel.SEVERE, "Exception" , e);
            }
            // This catch adds no componentNames value itself; whether one is present depends on
            // how far the try block got.
            setHandlerOutputError(c, "INST-07273", null, (String[][])null, (String[][])null);
            setHandlerOutputHeader(c, "INST-07273", null, (String[][])null, (String[][])null,
            "Error in validating Component name");
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
                                                         new String[] { "executeHandler" }));

        }

        return c;
    }


    /**
     * Read from the input in executeHandler and used by its later checks; while empty they fail
     * validation.
     */
    private String componentType = "";
    private String instanceHomeLocation = "";


    /**
     * Adds an error built from the given message id and parameters to the handler output.
     * @param c
     * @param errID
     * @param txtParams
     * @param causeParams
     * @param actionParams
     */
    private void setHandlerOutputError(HandlerOutput c, String errID,
                                       String[] txtParams,
                                       String[][] causeParams,
                                       String[][] actionParams) {
        // Uses the catalog loaded in executeHandler. The first cause and action lines become the
        // error's message and fix, with the id prefixed, as in "INST-07248: " followed by the
        // cause.
        try {
            logger.info("errID ====>>>>:" + errID);
            Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            HandlerError err = new HandlerError();
            err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
            err.setErrorCode(errID);

            logger.info("Error:" + msg.getMesgText());
            logger.info("Cause:" + msg.getMesgCause()[0]);
            logger.info("Action:" + msg.getMesgAction()[0]);
            c.addError(err);
        } catch (Exception e) {
            // If the lookup fails or yields no cause or action, only a warning is logged and no
            // error is added, so the output can carry status 3 without an error entry.
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            return;
        }

        }


        /**
         * Sets the output's headline to the catalog text for errID, or to defaultMsg when the
         * lookup throws, so the output has a message even without the bundle.
         */
        private void setHandlerOutputHeader(HandlerOutput c, String errID, String[] txtParams,
                                            String[][] causeParams, String[][] actionParams,
                                            String defaultMsg) {
            try {
                Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
                c.setMessage(msg.getMesgText());
            } catch (Exception e) {
                logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
                c.setMessage(defaultMsg);
            }
            return;
        }


    /**
     * Listeners are ignored; this handler raises no progress events.
     */
    public void addListener(HandlerProgressListener listener) {

    }

    public void removeListener(HandlerProgressListener listener) {

    }

    /**
     * SAX content handler over opmn.xml that pairs each process-type with the ias-component opened
     * most recently before it.
     */
    private class parseCompsXML extends EngineSAXParserHelper {
        /**
         * Accumulates across parse calls on the same instance, and getData returns this same
         * vector.
         */
        private Vector componentName = null;
        String componentType = "";
        /**
         * Empty until the first ias-component, so a matching process-type that comes before any
         * ias-component adds an empty string.
         */
        String tempCompName = "";

        /**
         * Creates a parser with an empty component type.
         *
         */
        public parseCompsXML() throws Exception {
            super();
            componentName = new Vector();
            componentType = "";
            tempCompName = "";
        }

        /**
         * Creates a parser collecting the components of the given type.
         *
         */
        public parseCompsXML(String compType) throws Exception {
            super();
            componentName = new Vector();
            // Compared exactly and case-sensitively with each process-type id; a null value here
            // would make startElement throw at the first process-type.
            componentType = compType;
            tempCompName = "";
        }

        /**
         * @see oracle.as.install.engine.parsers.EngineSAXParserHelper#parse(java.lang.String)
         */
        @Override
        public void parse(String configFile) throws ParseException {
            try {
                logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
                // Registers this object so the reader's callbacks reach startElement and
                // endElement below.
                reader.setContentHandler(this);
                // A missing file throws FileNotFoundException here, and the outer catch wraps it
                // in ParseException.
                InputStream inputStream = new FileInputStream(configFile);

                try {
                    // Probes the stream before handing it to the reader; a failure is logged and
                    // rethrown as FileNotFoundException, then wrapped like any other error.
                    inputStream.available();
                } catch (Exception e) {
                    // Problem finding input stream - either it is null or an IOException
                    logger.log(ODLLevel.SEVERE, "INST-2003", new Object[]{configFile});
                    FileNotFoundException f = new FileNotFoundException(configFile);
                    logger.throwing(this.getClass().getName(), "parse", f);
                    throw f;
                }

                reader.parse(new InputSource(inputStream));
                logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
            } catch (Exception x) {
                throw new ParseException(x);
            }
        }

        @Override
        /**
         * @see oracle.as.install.engine.parsers.EngineSAXParserHelper#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         * @InheritDoc
         */
        public void startElement(String uri, String localName, String qName,
                                 Attributes attrs) {

            // Element names are matched ignoring case. Example: ias-component id "ohs1" followed
            // by process-type id "OHS", with componentType "OHS", adds "ohs1".
            if ("ias-component".equalsIgnoreCase(localName))
                tempCompName = attrs.getValue("id");
            else if ("process-type".equalsIgnoreCase(localName)) {
                String compType = attrs.getValue("id");
                if (componentType.equals(compType)) {
                    componentName.add(tempCompName);
                }
            }
        }

        /**
         * Nothing is reset when an element closes, so a process-type after an ias-component ends
         * still counts toward that component until the next one opens.
         */
        @Override
        /**
         * @see oracle.as.install.engine.parsers.EngineSAXParserHelper#endElement(java.lang.String, java.lang.String, java.lang.String)
         * @InheritDoc
         */
        public void endElement(String uri, String localName, String qName) {
        }


        /**
         * Never null after construction, because both constructors create the vector.
         */
        public Object getData() {
            return componentName;
        }
    }

}
