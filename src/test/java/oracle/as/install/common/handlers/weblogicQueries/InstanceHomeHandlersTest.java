/*
 * Checks the instance-home handlers against a real folder tree built under a JUnit temporary
 * folder. Before each test, inst1 is built with two OHS components and one WebCache. Each test
 * runs a handler through Homes.run with key=value inputs, then checks the status, the INST error
 * codes or the computed values. Deleting instance.properties is kept to the end of a test, because
 * after it the handlers report INST-07248; the next test gets a freshly built home.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import static oracle.as.install.common.handlers.weblogicQueries.Homes.assertFails;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.codes;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.instanceHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.run;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.value;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.write;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The handlers that read an instance home's config/OPMN/opmn files. */
public class InstanceHomeHandlersTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so files a test deletes or
     * adds never reach the next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File inst;

    @Before
    public void makeInstance() throws Exception {
        // Per the expected values below, each spec is component name, type and comma-separated
        // process names: inst1 gets OHS ohs1 and ohs2, and WebCache webcache1 with two processes.
        inst = instanceHome(tmp.newFolder("inst1"), "inst1", "ohs1:OHS:ohs1", "ohs2:OHS:ohs2",
                            "webcache1:WebCache:WebCache,WebCacheAdmin");
    }

    private void removeInstanceProperties() {
        // The result of delete is not checked; the INST-07248 expectations after each call show
        // the file was there and is gone.
        new File(inst, "config/OPMN/opmn/instance.properties").delete();
    }

    @Test
    public void isValidInstanceHome() throws Exception {
        assertEquals(0, run(new IsValidInstanceHome(), "homeLocation=" + inst).getStatus());
        // An existing folder that is not an instance home and an empty homeLocation value, checked
        // next, fail with different codes.
        assertFails(run(new IsValidInstanceHome(), "homeLocation=" + tmp.newFolder("empty")), "INST-07247");
        assertFails(run(new IsValidInstanceHome(), "homeLocation="), "INST-07246");
        removeInstanceProperties();
        assertFails(run(new IsValidInstanceHome(), "homeLocation=" + inst), "INST-07248");
    }

    @Test
    public void isValidInstanceName() throws Exception {
        assertEquals(0, run(new IsValidInstanceName(), "instanceHomeLocation=" + inst, "instanceName=inst1").getStatus());
        assertFails(run(new IsValidInstanceName(), "instanceHomeLocation=" + inst, "instanceName=inst2"), "INST-07253");
        // A missing instanceName key and a missing instanceHomeLocation key give different codes;
        // the latter is the code IsValidInstanceHome gives for an empty homeLocation.
        assertFails(run(new IsValidInstanceName(), "instanceHomeLocation=" + inst), "INST-07255");
        assertFails(run(new IsValidInstanceName(), "instanceName=inst1"), "INST-07246");
        // A path that does not exist gets the same code as the empty folder in the test above.
        assertFails(run(new IsValidInstanceName(), "instanceHomeLocation=" + new File(inst, "none"),
                        "instanceName=inst1"), "INST-07247");
    }

    @Test
    public void isValidInstanceNameFailsWithoutInstanceProperties() throws Exception {
        removeInstanceProperties();
        // Both codes are expected: without instance.properties the handler also reports that inst1
        // is not the instance's name.
        assertFails(run(new IsValidInstanceName(), "instanceHomeLocation=" + inst, "instanceName=inst1"),
                    "INST-07248", "INST-07253");
    }

    @Test
    public void isValidComponentName() throws Exception {
        String home = "instanceHomeLocation=" + inst;
        // ohs3 is not used by any component of inst1, so it passes.
        assertEquals(0, run(new IsValidComponentName(), home, "componentType=OHS", "componentName=ohs3").getStatus());
        // webcache1 belongs to a WebCache, yet it is refused as an OHS name, so names clash across
        // component types.
        assertFails(run(new IsValidComponentName(), home, "componentType=OHS", "componentName=webcache1"), "INST-07259");
        // Only a config/OHS/ohs3 folder is made, with no OPMN entry, and ohs3 is then refused with
        // another code, so the handler checks the config folders too.
        new File(inst, "config/OHS/ohs3").mkdirs();
        assertFails(run(new IsValidComponentName(), home, "componentType=OHS", "componentName=ohs3"), "INST-07260");
        assertFails(run(new IsValidComponentName(), home, "componentName=ohs3"), "INST-07257");
        assertFails(run(new IsValidComponentName(), home, "componentType=OHS"), "INST-07256");
        removeInstanceProperties();
        // ohs4 is used because ohs3 now has a config folder; only the missing properties file can
        // fail here.
        assertFails(run(new IsValidComponentName(), home, "componentType=OHS", "componentName=ohs4"), "INST-07248");
    }

    @Test
    public void getDefaultComponentNameSkipsTheNamesOfThatType() throws Exception {
        String home = "instanceHomeLocation=" + inst;
        // With prefix ohs and ohs1, ohs2 already OHS names, counting from 1 gives ohs3 as the
        // first free name.
        HandlerOutput output = run(new GetDefaultComponentName(), home, "componentType=OHS", "defaultComponentName=ohs");
        assertEquals(0, output.getStatus());
        assertEquals("ohs3", value(output, "componentName"));
        // Without defaultComponentName the prefix comp is used, giving comp1.
        assertEquals("comp1", value(run(new GetDefaultComponentName(), home, "componentType=OHS"), "componentName"));

        HandlerOutput noType = run(new GetDefaultComponentName(), home);
        assertFails(noType, "INST-07257");
        // Even on failure the output carries componentName, as the empty string.
        assertEquals("", value(noType, "componentName"));
        removeInstanceProperties();
        assertFails(run(new GetDefaultComponentName(), home, "componentType=OHS"), "INST-07248");
    }

    @Test
    public void getListOfAllComponentsFromInstanceHome() throws Exception {
        HandlerOutput output = run(new GetListOfAllComponentsFromInstanceHome(), "instanceHomeLocation=" + inst);
        assertEquals(0, output.getStatus());
        Map<String, Object> expected = new HashMap<String, Object>();
        expected.put("OHS", Arrays.asList("ohs1", "ohs2"));
        expected.put("WebCache", Arrays.asList("webcache1"));
        // Names are grouped by type, in order; webcache1 appears once though it has two processes.
        assertEquals(expected, value(output, "componentNames"));

        HandlerOutput empty = run(new GetListOfAllComponentsFromInstanceHome(), "instanceHomeLocation=" + tmp.newFolder("e"));
        assertFails(empty, "INST-07247");
        // A folder that is not an instance home still yields componentNames, as an empty map.
        assertEquals(new HashMap<String, Object>(), value(empty, "componentNames"));

        // Overwriting opmn.xml with unclosed elements makes it unparsable, which gives INST-07272.
        write(new File(inst, "config/OPMN/opmn/opmn.xml"), "<opmn><ias-component id=\"ohs1\">");
        assertFails(run(new GetListOfAllComponentsFromInstanceHome(), "instanceHomeLocation=" + inst), "INST-07272");
    }

    @Test
    public void getListOfComponentsGivenComponentTypeFromInstanceHome() throws Exception {
        String home = "instanceHomeLocation=" + inst;
        HandlerOutput output = run(new GetListOfComponentsGivenComponentTypeFromInstanceHome(), home, "componentType=OHS");
        assertEquals(0, output.getStatus());
        assertEquals(Arrays.asList("ohs1", "ohs2"), value(output, "componentNames"));
        // A type with no components in the instance yields an empty list.
        assertEquals(Arrays.asList(), value(run(new GetListOfComponentsGivenComponentTypeFromInstanceHome(), home,
                                                "componentType=OID"), "componentNames"));
        assertFails(run(new GetListOfComponentsGivenComponentTypeFromInstanceHome(), home), "INST-07257");
        removeInstanceProperties();
        assertFails(run(new GetListOfComponentsGivenComponentTypeFromInstanceHome(), home, "componentType=OHS"),
                    "INST-07248");
    }
}
