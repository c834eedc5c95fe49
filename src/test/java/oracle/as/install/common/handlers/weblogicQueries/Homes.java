/*
 * Shared helpers for the handler tests. run builds the installer's handler input from key=value
 * strings and executes a handler. Other helpers read error codes and computed values from the
 * output, or write home layouts to disk. The layout writers create parent folders as needed and
 * return the home they filled, so a test can pass that path straight into a homeLocation input. No
 * helper keeps state between calls, except that runKeepingContextLoader swaps the thread's context
 * class loader for the length of one run.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.as.install.engine.RunHandler;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;

import org.junit.Assert;

/** Runs handlers as the installer does, and lays out the homes they read. */
final class Homes {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Homes() {
    }

    static HandlerOutput run(BaseHandler handler, String... keyValues) throws Exception {
        // Every run shares this named logger at WARNING, so messages below that level stay out of
        // the test output.
        Logger logger = Logger.getLogger("handler-test");
        logger.setLevel(Level.WARNING);
        // RunHandler.input turns the key=value list and the logger into the handler's input, and a
        // new HandlerOutputFactory is used for each run.
        return handler.executeHandler(RunHandler.input(Arrays.asList(keyValues), logger), new HandlerOutputFactory());
    }

    /** Runs the handler on a thread whose context class loader is the installer's own, which it must hand back. */
    static HandlerOutput runKeepingContextLoader(BaseHandler handler, String... keyValues) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader before = thread.getContextClassLoader();
        // An empty URLClassLoader whose parent is the previous loader: it loads the same classes
        // but is a distinct object that assertSame can tell apart.
        ClassLoader installers = new URLClassLoader(new URL[0], before);
        thread.setContextClassLoader(installers);
        try {
            HandlerOutput output = run(handler, keyValues);
            // This check runs before finally restores the old loader, so a handler that changes
            // the loader and does not set it back fails here.
            Assert.assertSame("the thread's context class loader", installers, thread.getContextClassLoader());
            return output;
        } finally {
            // Restoring in finally keeps an exception or failed assertion from leaving the loader
            // on the test thread.
            thread.setContextClassLoader(before);
        }
    }

    static List<String> codes(HandlerOutput output) {
        List<String> codes = new ArrayList<String>();
        // Codes are kept in the order the handler reported them; the list is empty when there are
        // no errors.
        for (HandlerError error : output.getErrors()) {
            codes.add(error.getErrorCode());
        }
        return codes;
    }

    /** The output failed (status 3) with exactly these error codes. */
    static void assertFails(HandlerOutput output, String... codes) {
        // Comparing lists means the order and count of codes must match as well.
        Assert.assertEquals(3, output.getStatus());
        Assert.assertEquals(Arrays.asList(codes), codes(output));
    }

    static String[] with(String[] inputs, String... more) {
        // copyOf pads the array with nulls, and arraycopy then fills them. For example, [host=a,
        // port=1] with port= gives [host=a, port=1, port=].
        String[] all = Arrays.copyOf(inputs, inputs.length + more.length);
        System.arraycopy(more, 0, all, inputs.length, more.length);
        return all;
    }

    static Object value(HandlerOutput output, String name) {
        // The cast throws ClassCastException for any other output type; a name that was not
        // computed gives null.
        return ((ComputationHandlerOutput) output).getComputedValues().get(name);
    }

    static File write(File file, String text) throws IOException {
        // The file needs a parent path, since getParentFile returns null without one. Missing
        // folders are created first, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A Middleware home whose registry.xml names WebLogic Server of the given version, installed in weblogicHome. */
    static File middlewareHome(File home, String version, File weblogicHome) throws IOException {
        // Both paths are written into attributes without XML escaping, so they should not contain
        // quote or ampersand characters.
        write(new File(home, "registry.xml"),
              "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bea-product-information>\n"
              + "  <host home=\"" + home + "\" name=\"localhost\">\n"
              + "    <product format=\"1.0\" name=\"WebLogic Platform\">\n"
              + "      <release level=\"10.3\" InstallDir=\"" + weblogicHome + "\">\n"
              + "        <component name=\"WebLogic Server\" version=\"" + version + "\" InstallDir=\"" + weblogicHome + "\">\n"
              + "        </component>\n      </release>\n    </product>\n  </host>\n</bea-product-information>\n");
        return home;
    }

    /** A WebLogic home: .product.properties (naming javaHome, if any) and server/lib/weblogic.jar. */
    static File weblogicHome(File home, String javaHome) throws IOException {
        // With no javaHome, the properties file is left empty.
        write(new File(home, ".product.properties"), javaHome == null ? "" : "JAVA_HOME=" + javaHome + "\n");
        write(new File(home, "server/lib/weblogic.jar"), "");
        return home;
    }

    /**
     * An instance home: config/OPMN/opmn/opmn.xml and instance.properties. Each component is
     * "id:processType:processSet,processSet...".
     */
    static File instanceHome(File home, String instanceName, String... components) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<opmn xmlns=\"http://www.oracle.com/ias-instance\" version=\"11.1.1.1.0\">\n  <process-manager>\n"
            + "    <ias-instance id=\"" + instanceName + "\" name=\"" + instanceName + "\">\n");
        for (String component : components) {
            // Each component is split on colons. For example, "c1:T:s1,s2" gives component c1 with
            // process type T and process sets s1 and s2; fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = component.split(":");
            xml.append("      <ias-component id=\"").append(parts[0]).append("\">\n")
               .append("        <process-type id=\"").append(parts[1]).append("\" module-id=\"").append(parts[1]).append("\">\n");
            for (String set : parts[2].split(",")) {
                // Every process set is written with numprocs=1.
                xml.append("          <process-set id=\"").append(set).append("\" numprocs=\"1\"/>\n");
            }
            xml.append("        </process-type>\n      </ias-component>\n");
        }
        xml.append("    </ias-instance>\n  </process-manager>\n</opmn>\n");
        write(new File(home, "config/OPMN/opmn/opmn.xml"), xml.toString());
        // instance.properties repeats the instance name under oracle.instance.name.
        write(new File(home, "config/OPMN/opmn/instance.properties"), "oracle.instance.name=" + instanceName + "\n");
        return home;
    }
}
