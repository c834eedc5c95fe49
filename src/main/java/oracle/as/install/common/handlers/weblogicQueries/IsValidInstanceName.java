/*
 * Checks that a requested instance name matches an existing instance home. executeHandler reads
 * instanceHomeLocation and instanceName from the handler input and fails if either is empty or if
 * the home is missing or has no entries. Otherwise it parses config/OPMN/opmn/opmn.xml with the
 * inner SAX helper and passes only when that file and instance.properties exist and the
 * ias-instance name attribute equals the requested name. Each failure adds an error built from a
 * message ID, sets the output message and returns status 3, while success returns status 0. The
 * logger set at the start of executeHandler is shared with the helper methods and the parser.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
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
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

public class IsValidInstanceName implements BaseHandler {
	
	/**
	 * Stays null until executeHandler takes the input's logger; setHandlerOutputError and
	 * parseCompsXML.parse log through it, so they rely on that call having happened first.
	 */
	private Logger logger = null;
	private String logResourceBundleName;

	public IsValidInstanceName() {
		super();
		this.logResourceBundleName = "oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesLogResourceBundle";
	}

	public String getDescription() {
		String description = "Verifies if it is a valid Instance Name";
		return description;
	}

	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException {
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();

		// The INST message IDs used by the two output helpers are resolved from this bundle. The
		// call sits outside the try, so an exception here is not turned into an error output.
		MessageUtil.loadResource(
				"oracle.as.install.common.handlers.weblogicQueries.resources.WeblogicQueriesResourceBundle",
				getClass().getClassLoader());
		try {
			boolean isHandlerPassed = true;
			logger = input.getLogger();

			logger.info(GenericResourceUtil
					.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", getClass()
									.getClassLoader()), new String[] { "executeHandler" }));

			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
					new String[] { "instanceHomeLocation" }));

			GenericDataItem instanceHomeLocationProperty = input.get("instanceHomeLocation");
			if (instanceHomeLocationProperty != null) {
				// When the input lacks this item, the field keeps whatever value it already held,
				// which is an empty string for a new handler.
				instanceHomeLocation = instanceHomeLocationProperty.getValue();
				// The value is traced only when the item is not marked secure.
				if (!instanceHomeLocationProperty.isSecure()) {
					logger.log(ODLLevel.TRACE, "instanceHomeLocation: " + instanceHomeLocation);
				}
			}
			// The same single "Instance" value fills the text, cause and action placeholders of
			// every message below.
			String[] arguments = {"Instance"};
			String[][] params = {{"Instance"}};
			//Warning Code: INST-07246
			if ((instanceHomeLocation == null) || (instanceHomeLocation.length() == 0)) {
				setHandlerOutputError(output, "INST-07246", arguments, params, params);
				setHandlerOutputHeader(output, "INST-07246", arguments, params, params, "Error in validating instance name");
				// This method uses status 3 for every failure and 0 for success.
				output.setStatus(3);
				
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
						new String[] { "executeHandler" }));
				return output;
			}

			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"),
					new String[] { "instanceName" }));

			GenericDataItem instanceNameProperty = input.get("instanceName");
			if (instanceNameProperty != null) {
				// Like the home location, this keeps its earlier value when the input has no such
				// item.
				instanceName = instanceNameProperty.getValue();
				if (!instanceNameProperty.isSecure()) {
					logger.log(ODLLevel.TRACE, "instanceName: " + instanceName);
				}
			}
			//Warning Code: INST-07255
			if ((instanceName == null) || (instanceName.length() == 0)) {
				setHandlerOutputError(output, "INST-07255", arguments, params,params);
				setHandlerOutputHeader(output, "INST-07255", arguments, params,params, "Error in validating instance name");
				output.setStatus(3);
				
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
						new String[] { "executeHandler" }));
				return output;
			}

			boolean isEmptyDirectory = false;
			
			// a missing or unreadable instance home counts as empty
			try {
				// File.list() returns null for a plain file or on an I/O error. A home path that
				// names a regular file therefore also counts as empty and ends with INST-07247.
				File file = new File(instanceHomeLocation);
				if((file != null) && (file.exists())) {
					String[] contents = file.list();
					if(null != contents && contents.length > 0) {
						isEmptyDirectory = false;
					}
					else {
						isEmptyDirectory = true;
					}
				}
				else {
					isEmptyDirectory = true;
				}
			} catch (Exception ex) {
				isEmptyDirectory = true;
			}

			if(isEmptyDirectory) {
				//Warning Code: INST-07247
				setHandlerOutputError(output, "INST-07247", arguments, params,params);
				setHandlerOutputHeader(output, "INST-07247", arguments, params,params, "Error in validating instance name");
				output.setStatus(3);
				
				logger.info(GenericResourceUtil.replaceString(
						GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
						new String[] { "executeHandler" }));
				return output;
			}
			
			File opmnXml = new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" + File.separator + "opmn" + File.separator +  "opmn.xml");
			File instanceProps = new File(instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" + File.separator + "opmn" + File.separator +  "instance.properties");
			
			// This case does not return. Parsing still runs, but isHandlerPassed is already false,
			// so INST-07253 is added as a second error and its text becomes the output message.
			if (!opmnXml.exists() || !instanceProps.exists()) {
				setHandlerOutputError(output, "INST-07248", arguments, params,params);
				isHandlerPassed = false;
			}

			try {
				parseCompsXML parseXML = null;
				// A missing opmn.xml surfaces here as a ParseException wrapping the
				// FileNotFoundException from the parser, and it fails the check.
				parseXML = new parseCompsXML();
				
				String opmnLoc = instanceHomeLocation + File.separator + "config" + File.separator + "OPMN" + File.separator + "opmn" + File.separator +  "opmn.xml";
				parseXML.parse(opmnLoc);
				String obtainedInstanceName = (String) parseXML.getData();
				
				logger.info("obtainedInstanceName: "+obtainedInstanceName);
				
				System.out.println("obtainedInstanceName:"+obtainedInstanceName);
				
				// The comparison is case-sensitive, so "inst1" against "Inst1" fails. If the file
				// has no ias-instance element, the parser returns "", which can never match
				// because an empty requested name was rejected above. A missing name attribute
				// yields null and also fails.
				if(isHandlerPassed && (obtainedInstanceName != null) && (obtainedInstanceName.equals(instanceName))) {
					isHandlerPassed = true;
				}
				else {
					isHandlerPassed = false;
				}
			} catch (ParseException pe) {
				isHandlerPassed = false;
				logger.log(ODLLevel.SEVERE, "Exception", pe);
			}
			catch (Exception e) {
				isHandlerPassed = false;
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			
			if (isHandlerPassed) {
				output.setStatus(0);
			}
			else {
				setHandlerOutputError(output, "INST-07253", arguments, params,params);
				setHandlerOutputHeader(output, "INST-07253", arguments, params,params, "Error in validating instance name");
				output.setStatus(3);
			}

			logger.info(GenericResourceUtil
					.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
							new String[] { "executeHandler" }));
			return output;
		
		} catch (Exception e) {
			if (logger != null) {
				logger.log(ODLLevel.SEVERE, "Exception", e);
			} else {
				logger = Logger.getLogger("Exception");
				logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if (input == null) {
					logger.info("HandlerInput is null");
				}
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			String[] arguments = {"Instance"};
			String[][] causeParams = {{"Instance"}};
			setHandlerOutputError(output, "INST-07254", arguments, causeParams,causeParams);
			setHandlerOutputHeader(output, "INST-07254", arguments, causeParams, causeParams, "Error in validating instance name");
			output.setStatus(3);
			logger.info(GenericResourceUtil
					.replaceString(
							GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
							new String[] { "executeHandler" }));
			
			return output;
		}
		
	}

	/**
	 * These are instance fields, so one handler object carries the values of its last call into
	 * the next.
	 */
	private String instanceName = "";
	private String instanceHomeLocation = "";
	
	/**
	 * Builds a HandlerError from the first cause and first action of the message, with the cause
	 * prefixed by the ID, for example "INST-07247: <cause>". Any exception, such as an
	 * unresolvable ID or empty cause array, is logged as a warning and no error is added.
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,String[][] actionParams) {
		try {
			logger.info("errID ====>>>>:" + errID);
			Message msg = MessageUtil.getMessage(errID, txtParams,
					causeParams, actionParams);
			HandlerError err = new HandlerError();

			err.addErrorMessageAndFix(
					errID + ": " + msg.getMesgCause()[0],
					msg.getMesgAction()[0]);
			err.setErrorCode(errID);
			logger.info("Error:" + msg.getMesgText());

			logger.info("Cause:" + msg.getMesgCause()[0]);
			logger.info("Action:" + msg.getMesgAction()[0]);

			output.addError(err);
		} catch (Exception e) {
			logger.log(ODLLevel.WARNING,
					"Resource Loading Exception", e);
		}
	}

	/**
	 * Sets the output's message to the resolved message text, falling back to defaultMsg when the
	 * lookup throws.
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams,String[][] actionParams, String defaultMsg) {
		try {
			Message msg = MessageUtil.getMessage(errID, txtParams,
					causeParams, actionParams);

			output.setMessage(msg.getMesgText());
		} catch (Exception e) {
			logger.log(ODLLevel.WARNING,
					"Resource Loading Exception", e);

			output.setMessage(defaultMsg);
		}
	}
	
	/**
	 * Listeners are not stored, so this handler sends no progress events.
	 */
	public void addListener (HandlerProgressListener listener) {
		
	}
	
	public void removeListener(HandlerProgressListener listener) {

	}
	
	/**
	 * Being a non-static inner class, it logs through the enclosing handler's logger field and
	 * needs that field set before parse is called.
	 */
	private class parseCompsXML extends EngineSAXParserHelper {
		
		/**
		 * Starts empty so that a file without an ias-instance element yields "" rather than null.
		 */
		private String instanceName = null;

		public parseCompsXML() throws Exception{
			instanceName = "";
		}

		public void parse(String configFile) throws ParseException {
			try {
				logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
				// Registering this object as content handler routes SAX events to startElement
				// below; reader is supplied by EngineSAXParserHelper.
				reader.setContentHandler(this);
				// keep external entities from being resolved
				try {
					// If the reader rejects either feature, the exception is swallowed and parsing
					// continues with the reader's default entity handling.
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception featureEx) {
					// parser does not support these features
				}

				java.io.InputStream inputStream = new FileInputStream(
						configFile);
				try {
					// Used as a readability probe: if it throws, the file is reported as not found
					// and that exception is later wrapped by the outer catch.
					inputStream.available();
				} catch (Exception ex) {
					logger.log(ODLLevel.SEVERE, "INST-2003", new Object[] { configFile });
					FileNotFoundException fnfEx = new FileNotFoundException(
							configFile);
					logger.throwing(this.getClass().getName(), "parse", fnfEx);
					throw fnfEx;
				}
				try {
					reader.parse(new InputSource(inputStream));
				} finally {
					// Closing in finally releases the file even when the SAX parse throws.
					inputStream.close();
				}
				logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
			} catch (Exception x) {
				// Every failure, including the not-found case, leaves this method as a
				// ParseException.
				throw new ParseException(x);
			}
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attrs) {

			// The element name is matched ignoring case. When several ias-instance elements occur,
			// the last one's name attribute wins, and attrs.getValue gives null when that
			// attribute is absent.
			if ("ias-instance".equalsIgnoreCase(localName)) {
				 this.instanceName = attrs.getValue("name");
			}
		}

		public void endElement(String uri, String localName, String qName) {
			

		}

		/**
		 * Meaningful only after parse has completed; before that it returns the initial empty
		 * string.
		 */
		public Object getData() {
			return instanceName;
		}
	}
}
