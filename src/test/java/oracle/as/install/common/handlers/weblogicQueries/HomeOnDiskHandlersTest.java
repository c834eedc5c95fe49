/*
 * Tests the handlers that inspect directories on disk. Middleware homes are recognised by
 * registry.xml, WebLogic homes by .product.properties and server/lib/weblogic.jar, OEPE homes by a
 * versioned xmlbeans feature folder, and domain homes by user_projects/domains; one more handler
 * picks a default home under user.home. Each test builds the layout in a TemporaryFolder with the
 * Homes helpers and runs a handler through Homes.run. It expects status 0, or through
 * Homes.assertFails status 3 with exactly one error code. Several tests change the layout step by
 * step, by deleting, renaming or adding a file, so each later assertion depends on the changes
 * made before it.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import static oracle.as.install.common.handlers.weblogicQueries.Homes.assertFails;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.codes;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.middlewareHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.run;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.value;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.weblogicHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The handlers that check Middleware, WebLogic, OEPE and domain homes on disk. */
public class HomeOnDiskHandlersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void isValidWeblogicHome() throws Exception {
        // A null javaHome writes an empty .product.properties, and weblogic.jar is an empty file,
        // yet the home passes.
        File wl = weblogicHome(tmp.newFolder("wl"), null);
        assertEquals(0, run(new IsValidWeblogicHome(), "homeLocation=" + wl).getStatus());

        // Removing the jar gives INST-07248. An empty folder gives INST-07289, and no homeLocation
        // gives INST-07246.
        new File(wl, "server/lib/weblogic.jar").delete();
        assertFails(run(new IsValidWeblogicHome(), "homeLocation=" + wl), "INST-07248");
        assertFails(run(new IsValidWeblogicHome(), "homeLocation=" + tmp.newFolder("empty")), "INST-07289");
        assertFails(run(new IsValidWeblogicHome()), "INST-07246");
    }

    @Test
    public void isValidMiddlewareHome() throws Exception {
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", new File("/wl"));
        // needWritable=true passes because the test user can write to the temporary home.
        assertEquals(0, run(new IsValidMiddlewareHome(), "homeLocation=" + mw, "needWritable=true").getStatus());

        // A path that does not exist gives INST-07282, and an existing empty folder gives
        // INST-07247.
        assertFails(run(new IsValidMiddlewareHome(), "homeLocation=" + new File(mw, "none")), "INST-07282");
        assertFails(run(new IsValidMiddlewareHome(), "homeLocation=" + tmp.newFolder("empty")), "INST-07247");
        // Renaming the file instead of deleting it keeps the folder non-empty, so the failure is
        // INST-07248 with the message checked below.
        new File(mw, "registry.xml").renameTo(new File(mw, "other.xml"));
        HandlerOutput noRegistry = run(new IsValidMiddlewareHome(), "homeLocation=" + mw);
        assertFails(noRegistry, "INST-07248");
        assertEquals("Error in validating Middleware home location", noRegistry.getMessage());
        // An empty homeLocation value is treated like a missing one.
        assertFails(run(new IsValidMiddlewareHome(), "homeLocation="), "INST-07246");
    }

    @Test
    public void isValidMiddlewareHomeWithVersionComparesEachPart() throws Exception {
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", new File("/wl"));
        for (String required : new String[] { "10.3.3.0", "10.3.2.9", "9.9.9.9" }) {
            assertEquals(required, 0, run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + mw,
                                          "reqVersion=" + required, "serverName=WebLogic Server").getStatus());
        }
        for (String required : new String[] { "10.3.4.0", "11.1.1.1" }) {
            assertFails(run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + mw, "reqVersion=" + required,
                            "serverName=WebLogic Server"), "INST-07286");
        }
        // The version matches, but registry.xml has no component named Coherence, which gives the
        // same code.
        assertFails(run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + mw, "reqVersion=10.3.3.0",
                        "serverName=Coherence"), "INST-07286");
    }

    @Test
    public void isValidMiddlewareHomeWithVersionEmptyAndMissingHomes() throws Exception {
        File empty = tmp.newFolder("empty");
        File none = new File(empty, "none");
        // An empty folder gives INST-07247 and a missing one INST-07282; allowEmptyDirectory=true
        // accepts both.
        assertFails(run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + empty), "INST-07247");
        assertFails(run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + none), "INST-07282");
        assertEquals(0, run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + empty,
                            "allowEmptyDirectory=true").getStatus());
        assertEquals(0, run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + none,
                            "allowEmptyDirectory=true").getStatus());

        // An empty registry.xml makes the folder non-empty but holds no registry, which gives
        // INST-07248.
        write(new File(empty, "registry.xml"), "");
        assertFails(run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + empty), "INST-07248");

        File was = tmp.newFolder("was");
        // APPSERVER_TYPE=WAS in oracle_common/.product.properties passes with no registry.xml at
        // all.
        write(new File(was, "oracle_common/.product.properties"), "APPSERVER_TYPE=WAS\n");
        assertEquals("a WebSphere home may lack registry.xml", 0,
                     run(new IsValidMiddlewareHomeWithVersion(), "homeLocation=" + was).getStatus());
    }

    @Test
    public void validateMiddlewareAndWeblogicHome() throws Exception {
        File wl = tmp.newFolder("wl");
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", wl);
        // The WebLogic home is passed through a symbolic link while registry.xml names the real
        // path, and status 0 is expected.
        File link = Files.createSymbolicLink(new File(tmp.getRoot(), "wl-link").toPath(), wl.toPath()).toFile();
        assertEquals(0, run(new ValidateMiddlewareAndWeblogicHome(), "middlewareHomeLocation=" + mw,
                            "weblogicHomeLocation=" + link).getStatus());

        // A WebLogic home other than the one registry.xml names gives INST-07250, and a Middleware
        // home without registry.xml gives INST-07248.
        assertFails(run(new ValidateMiddlewareAndWeblogicHome(), "middlewareHomeLocation=" + mw,
                        "weblogicHomeLocation=" + tmp.newFolder("other")), "INST-07250");
        assertFails(run(new ValidateMiddlewareAndWeblogicHome(), "middlewareHomeLocation=" + tmp.newFolder("bare"),
                        "weblogicHomeLocation=" + wl), "INST-07248");
        // Leaving out weblogicHomeLocation gives INST-07246.
        assertFails(run(new ValidateMiddlewareAndWeblogicHome(), "middlewareHomeLocation=" + mw), "INST-07246");
    }

    @Test
    public void checkIfSIPServer() throws Exception {
        File sip = middlewareHome(tmp.newFolder("sip"), "10.3.3.0", new File("/wl"));
        assertEquals(0, run(new CheckIfSIPServer(), "homeLocation=" + sip).getStatus());

        File other = middlewareHome(tmp.newFolder("other"), "10.3.5.0", new File("/wl"));
        assertFails(run(new CheckIfSIPServer(), "homeLocation=" + other), "INST-07286");
        // readme.txt keeps the folder non-empty, and the failure is INST-07248.
        write(new File(tmp.getRoot(), "noregistry/readme.txt"), "");
        assertFails(run(new CheckIfSIPServer(), "homeLocation=" + new File(tmp.getRoot(), "noregistry")), "INST-07248");
    }

    @Test
    public void isValidOEPEHome() throws Exception {
        File oepe = tmp.newFolder("oepe");
        // The feature folder's name carries version 1.8.0 before its .v suffix; an empty
        // feature.xml is enough to pass.
        write(new File(oepe, "features/oracle.eclipse.tools.xmlbeans.weblogic_1.8.0.v201006/feature.xml"), "");
        assertEquals(0, run(new IsValidOEPEHome(), "homeLocation=" + oepe).getStatus());

        File old = tmp.newFolder("old");
        write(new File(old, "features/oracle.eclipse.tools.xmlbeans.weblogic_1.7.2.v200910/feature.xml"), "");
        HandlerOutput wrongVersion = run(new IsValidOEPEHome(), "homeLocation=" + old);
        // The 1.7.2 folder fails with INST-11502, and the message names the version found.
        assertFails(wrongVersion, "INST-11502");
        assertTrue(wrongVersion.getMessage(), wrongVersion.getMessage().contains("found 1.7.2"));

        File noFeatures = tmp.newFolder("nofeatures");
        // Here features is a plain file rather than a folder; like an empty home, it gives
        // INST-07406.
        write(new File(noFeatures, "features"), "");
        assertFails(run(new IsValidOEPEHome(), "homeLocation=" + noFeatures), "INST-07406");
        assertFails(run(new IsValidOEPEHome(), "homeLocation=" + tmp.newFolder("empty")), "INST-07406");
        // Without homeLocation the code is INST-07246, but with isTypicalInstall=true the handler
        // passes with no home at all.
        assertFails(run(new IsValidOEPEHome()), "INST-07246");
        assertEquals(0, run(new IsValidOEPEHome(), "isTypicalInstall=true").getStatus());
    }

    @Test
    public void isValidDomainHome() throws Exception {
        File wl = tmp.newFolder("wl");
        // With no domain folder, and then with an empty one, the name is accepted.
        assertEquals(0, run(new IsValidDomainHome(), "domainName=base", "wlHome=" + wl).getStatus());
        new File(wl, "user_projects/domains/base").mkdirs();
        assertEquals(0, run(new IsValidDomainHome(), "domainName=base", "wlHome=" + wl).getStatus());

        // Once config/config.xml exists the domain is rejected with INST-07277; without domainName
        // the code is INST-07276.
        write(new File(wl, "user_projects/domains/base/config/config.xml"), "<domain/>");
        assertFails(run(new IsValidDomainHome(), "domainName=base", "wlHome=" + wl), "INST-07277");
        assertFails(run(new IsValidDomainHome(), "wlHome=" + wl), "INST-07276");
    }

    @Test
    public void getDefaultFMWAndWeblogicHomeLocationTakesTheFirstFreeNumber() throws Exception {
        // user.home is shared by the whole JVM, so it is saved here and restored in finally, which
        // keeps later tests from seeing the temporary home.
        String userHome = System.getProperty("user.home");
        File home = tmp.newFolder("home");
        // middleware_1 already exists, so the first free number is 2.
        new File(home, "oracle/middleware_1").mkdirs();
        System.setProperty("user.home", home.getPath());
        try {
            HandlerOutput output = run(new GetDefaultFMWAndWeblogicHomeLocation(), "defaultWeblogicHomeName=wls");
            assertEquals(0, output.getStatus());
            String expected = home + File.separator + "oracle" + File.separator + "middleware_2";
            assertEquals(expected, value(output, "FMWHomeLocation"));
            assertEquals(expected + File.separator + "wls", value(output, "WeblogicHomeLocation"));
            // Without defaultWeblogicHomeName, the WebLogic home name becomes wlserver_10.3.
            assertEquals(expected + File.separator + "wlserver_10.3",
                         value(run(new GetDefaultFMWAndWeblogicHomeLocation()), "WeblogicHomeLocation"));
        } finally {
            System.setProperty("user.home", userHome);
        }
        // With the real user.home restored, the handler still runs without errors.
        assertEquals(Collections.emptyList(), codes(run(new GetDefaultFMWAndWeblogicHomeLocation())));
    }
}
