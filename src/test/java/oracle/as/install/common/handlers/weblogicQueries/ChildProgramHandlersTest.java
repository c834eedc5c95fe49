/*
 * Tests the handlers that start other programs: ValidatePatch reads the patches listed for a
 * Middleware home through a bsu.sh copied into it, ValidateWLSBits runs the java named in a
 * WebLogic home's .product.properties, and PrintJVMProperties is started here as its own child
 * JVM. Each test lays out homes under a fresh TemporaryFolder with Homes.middlewareHome and
 * Homes.weblogicHome. It then runs a handler through Homes.run with key=value inputs and checks
 * the status and error codes. Status 0 is the passing result; the failing runs expect 2 or 3.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import static oracle.as.install.common.handlers.weblogicQueries.Homes.codes;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.middlewareHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.run;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.weblogicHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;

import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The handlers that run other programs: Smart Update's report, and a JVM printing its properties. */
public class ChildProgramHandlersTest {
    /**
     * The running JVM's home serves two purposes: it is a real Java home for the WebLogic homes
     * built here, and it is the text PrintJVMProperties must print.
     */
    private static final String JAVA_HOME = System.getProperty("java.home");

    /**
     * A new folder for each test method, deleted afterwards, so names such as mw can be reused in
     * every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A Middleware home with WebLogic Server 10.3.3.0, the Smart Update stand-in and the given patches applied. */
    private File patchedHome(String... applied) throws Exception {
        // /wl is only named in registry.xml and is never created on disk.
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", new File("/wl"));
        File bsu = new File(mw, "utils/bsu/bsu.sh");
        bsu.getParentFile().mkdirs();
        // The source path is relative, so it resolves against the working directory.
        // COPY_ATTRIBUTES carries the source's permissions over to the copy, so the copy stays
        // executable if the source is.
        Files.copy(new File("stubs/bsu/bsu.sh").toPath(), bsu.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        // Writes one patch id per line with a trailing newline; with no ids it writes a single
        // newline, which is how a home with nothing applied is made.
        write(new File(mw, "utils/bsu/applied-patches"), String.join("\n", applied) + "\n");
        return mw;
    }

    /**
     * mwHomeVersion=10.3 equals the release level that Homes.middlewareHome writes into
     * registry.xml.
     */
    private static HandlerOutput validatePatch(File mw, String patchList) throws Exception {
        return run(new ValidatePatch(), "homeLocation=" + mw, "mwHomeVersion=10.3", "serverName=WebLogic Server",
                   "patchList=" + patchList);
    }

    @Test
    public void validatePatchNamesTheMissingPatch() throws Exception {
        // Status 0 is expected even though the first list has a space after its comma.
        File mw = patchedHome("4D53", "XLXA", "NIXN");
        assertEquals(0, validatePatch(mw, "4D53, XLXA").getStatus());

        // 8FBX is not applied, so the run gives status 2 and the single code INST-07540, with a
        // message naming 8FBX.
        HandlerOutput oneMissing = validatePatch(mw, "4D53,XLXA,8FBX");
        assertEquals(2, oneMissing.getStatus());
        assertEquals(Arrays.asList("INST-07540"), codes(oneMissing));
        assertTrue(oneMissing.getErrors().get(0).getMessagesAndFixes().get(0)[0].contains("8FBX"));

        // With two ids missing the code becomes INST-07541, and the message joins them with comma
        // and space in list order while leaving out the applied 4D53.
        HandlerOutput twoMissing = validatePatch(mw, "8FBX,4D53,ABCD");
        assertEquals(2, twoMissing.getStatus());
        assertEquals(Arrays.asList("INST-07541"), codes(twoMissing));
        assertTrue(twoMissing.getErrors().get(0).getMessagesAndFixes().get(0)[0].contains("8FBX, ABCD"));
    }

    @Test
    public void validatePatchSkipsOtherVersionsAndChecksTheRegistry() throws Exception {
        // Nothing is applied here. With mwHomeVersion=10.3.5 the run still gives status 0, while
        // 10.3 makes the absent 8FBX fail with status 2.
        File mw = patchedHome();
        assertEquals(0, run(new ValidatePatch(), "homeLocation=" + mw, "mwHomeVersion=10.3.5",
                            "serverName=WebLogic Server", "patchList=8FBX").getStatus());
        assertEquals(2, validatePatch(mw, "8FBX").getStatus());

        // Once registry.xml is gone, the failure turns to status 3 with INST-07248; with no
        // homeLocation input at all, the code is INST-07247.
        new File(mw, "registry.xml").delete();
        HandlerOutput noRegistry = validatePatch(mw, "8FBX");
        assertEquals(3, noRegistry.getStatus());
        assertEquals(Arrays.asList("INST-07248"), codes(noRegistry));
        assertEquals(Arrays.asList("INST-07247"), codes(run(new ValidatePatch(), "patchList=8FBX")));
    }

    @Test
    public void validateWLSBitsRunsTheWeblogicJvm() throws Exception {
        // The WebLogic home names this test's own JVM as its JAVA_HOME.
        File wl = weblogicHome(tmp.newFolder("wl"), JAVA_HOME);
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", wl);
        HandlerOutput viaWeblogicHome = run(new ValidateWLSBits(), "middlewareHomeLocation=" + mw,
                                            "weblogicHomeLocation=" + wl);
        assertEquals(Collections.emptyList(), codes(viaWeblogicHome));
        assertEquals(0, viaWeblogicHome.getStatus());
        // Leaving out weblogicHomeLocation still gives status 0, with mw's registry pointing at
        // wl.
        assertEquals(0, run(new ValidateWLSBits(), "middlewareHomeLocation=" + mw).getStatus());

        // A symbolic link whose name contains a space points at the same JVM, so this run checks a
        // JAVA_HOME path that has a space in it. Creating the link needs a file system that
        // supports symbolic links.
        File spaced = Files.createSymbolicLink(new File(tmp.getRoot(), "java home").toPath(), new File(JAVA_HOME).toPath()).toFile();
        File wlSpaced = weblogicHome(tmp.newFolder("wl spaced"), spaced.getPath());
        assertEquals(0, run(new ValidateWLSBits(), "middlewareHomeLocation=" + mw, "weblogicHomeLocation=" + wlSpaced)
                            .getStatus());
    }

    @Test
    public void validateWLSBitsRejectsA32BitOrMissingJvm() throws Exception {
        File jdk32 = tmp.newFolder("jdk32");
        // bin/java here is a shell script that prints a braced property map declaring
        // sun.arch.data.model=32.
        File java = write(new File(jdk32, "bin/java"), "#!/bin/sh\necho '{java.version=1.6.0, sun.arch.data.model=32}'\n");
        // Without the execute bit the script could not be started.
        java.setExecutable(true);
        File wl32 = weblogicHome(tmp.newFolder("wl32"), jdk32.getPath());
        HandlerOutput bits32 = run(new ValidateWLSBits(), "middlewareHomeLocation=/mw", "weblogicHomeLocation=" + wl32);
        // The 32-bit JVM gives status 3 and INST-07408.
        assertEquals(3, bits32.getStatus());
        assertEquals(Arrays.asList("INST-07408"), codes(bits32));

        // JAVA_HOME names a path that is never created, which gives INST-07407, also when
        // middlewareHomeLocation is left out.
        File noJvm = weblogicHome(tmp.newFolder("nojvm"), new File(tmp.getRoot(), "none").getPath());
        HandlerOutput missing = run(new ValidateWLSBits(), "middlewareHomeLocation=/mw", "weblogicHomeLocation=" + noJvm);
        assertEquals(3, missing.getStatus());
        assertEquals(Arrays.asList("INST-07407"), codes(missing));
        assertEquals(Arrays.asList("INST-07407"), codes(run(new ValidateWLSBits(), "weblogicHomeLocation=" + noJvm)));
    }

    @Test
    public void printJVMPropertiesPrintsThisJvmsProperties() throws Exception {
        // PrintJVMProperties runs in a separate JVM on this test's class path, and the test reads
        // the child's standard output.
        Process process = new ProcessBuilder(JAVA_HOME + "/bin/java", "-cp", System.getProperty("java.class.path"),
                                             PrintJVMProperties.class.getName()).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        // The output must be one map wrapped in braces. Because the match needs a comma after
        // java.home's value, that entry must not be the last one.
        assertTrue(printed, printed.startsWith("{") && printed.trim().endsWith("}"));
        assertTrue(printed, printed.contains("java.home=" + JAVA_HOME + ","));
    }
}
