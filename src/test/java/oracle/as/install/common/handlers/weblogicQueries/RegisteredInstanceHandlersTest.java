/*
 * Checks the handlers that ask a running admin server about the instances registered in a domain.
 * Before each test two instance homes are built under a temporary folder. A domain named webtier
 * gets a registered-instances.txt listing them with their Oracle homes and hosts, and
 * servers.start returns the connection inputs as key=value pairs. ask combines those with per-test
 * pairs and runs a handler; the assertions check status, INST error codes and computed values.
 * Some tests overwrite inputs in place (index 1 with a port, index 3 with a password), which stays
 * within the test because @Before builds a new array each time.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import static oracle.as.install.common.handlers.weblogicQueries.AdminServers.server;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.assertFails;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.codes;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.instanceHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.middlewareHome;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.run;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.runKeepingContextLoader;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.value;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.with;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;

/** The handlers that read the instances registered with a domain, and their OPMN processes. */
public class RegisteredInstanceHandlersTest {
    private final TemporaryFolder tmp = new TemporaryFolder();
    private final AdminServers servers = new AdminServers(tmp);

    /**
     * tmp is set up before servers and torn down after them, so the servers can use its folders
     * and are stopped before those are deleted.
     */
    @Rule
    public RuleChain rules = RuleChain.outerRule(tmp).around(servers);

    private File inst1;
    private File inst2;
    private String[] inputs;

    /** inst1 (Oracle home /oh1) runs two OHS and a WebCache with two process sets; inst2 (Oracle home /oh2) an OHS and an OID. */
    @Before
    public void startDomainWithTwoInstances() throws Exception {
        // wc1 has two processes, so it appears twice in the per-process results below.
        inst1 = instanceHome(tmp.newFolder("inst1"), "inst1", "ohs1:OHS:ohs1", "ohs2:OHS:ohs2",
                             "wc1:WebCache:WebCache,WebCacheAdmin");
        inst2 = instanceHome(tmp.newFolder("inst2"), "inst2", "ohs3:OHS:ohs3", "oid1:OID:oidldapd");
        File domain = servers.domain("webtier", server("AdminServer"));
        write(new File(domain, "registered-instances.txt"), "# name,instance home,Oracle home,host\n"
              + "inst1," + inst1 + ",/oh1,host1.example\ninst2," + inst2 + ",/oh2,host2.example\n");
        inputs = servers.start(domain);
    }

    /**
     * Runs handler with the domain's connection inputs combined with the given extra pairs.
     */
    private HandlerOutput ask(BaseHandler handler, String... more) throws Exception {
        return run(handler, with(inputs, more));
    }

    @Test
    public void checkIfAMbeanIsRegisteredIntheDomain() throws Exception {
        assertEquals(0, ask(new CheckIfAMbeanIsRegisteredIntheDomain(),
                            "mbeanName=oracle.as.management.mbeans.opmn:type=opmn,name=inst2").getStatus());
        HandlerOutput output = ask(new CheckIfAMbeanIsRegisteredIntheDomain(),
                                   "mbeanName=oracle.as.management.mbeans.opmn:type=opmn,name=inst3");
        assertFails(output, "INST-07281");
        String message = output.getErrors().get(0).getMessagesAndFixes().get(0)[0];
        // The expected text lists the keys as name then type, not in the order given in mbeanName.
        assertTrue(message, message.contains("oracle.as.management.mbeans.opmn:name=inst3,type=opmn is not set up"));
        // With mbeanDisplayName the message names that display text instead of the MBean name.
        assertTrue(ask(new CheckIfAMbeanIsRegisteredIntheDomain(), "mbeanName=a:type=b", "mbeanDisplayName=Forms")
                       .getErrors().get(0).getMessagesAndFixes().get(0)[0].contains("Forms is not set up"));
        assertEquals("INST-07280 has no action in the bundle, so only the status tells", 3,
                     ask(new CheckIfAMbeanIsRegisteredIntheDomain()).getStatus());
    }

    @Test
    public void checkIfComponentExistsInDomain() throws Exception {
        // wc1 is a WebCache of inst1 only; asking for it in inst2, or as an OHS, gives the same
        // code.
        assertEquals(0, ask(new CheckIfComponentExistsInDomain(), "instanceName=inst1", "componentType=WebCache",
                            "componentName=wc1").getStatus());
        assertFails(ask(new CheckIfComponentExistsInDomain(), "instanceName=inst2", "componentType=WebCache",
                        "componentName=wc1"), "INST-07268");
        assertFails(ask(new CheckIfComponentExistsInDomain(), "instanceName=inst1", "componentType=OHS",
                        "componentName=wc1"), "INST-07268");
        assertFails(ask(new CheckIfComponentExistsInDomain(), "instanceName=inst1", "componentType=OHS"), "INST-07256");
    }

    @Test
    public void getDeinstallRelatedInstanceDetails() throws Exception {
        HandlerOutput output = ask(new GetDeinstallRelatedInstanceDetails());
        assertEquals(0, output.getStatus());
        Map<String, Object> details = new HashMap<String, Object>();
        details.put("inst1", Arrays.asList("host1.example", inst1.getPath()));
        details.put("inst2", Arrays.asList("host2.example", inst2.getPath()));
        // instanceDetails maps each instance to its host and its instance home path, as written in
        // the registration file.
        assertEquals(details, value(output, "instanceDetails"));
        Map<String, Object> relations = new HashMap<String, Object>();
        // relationDetails has one name:type entry per OPMN process, so wc1:WebCache is listed once
        // for each of its two processes.
        relations.put("inst1", Arrays.asList("ohs1:OHS", "ohs2:OHS", "wc1:WebCache", "wc1:WebCache"));
        relations.put("inst2", Arrays.asList("ohs3:OHS", "oid1:OID"));
        assertEquals(relations, value(output, "relationDetails"));
    }

    @Test
    public void getListOfAllComponentsForAnInstance() throws Exception {
        HandlerOutput output = ask(new GetListOfAllComponentsForAnInstance(), "instanceName=inst1");
        assertEquals(0, output.getStatus());
        Map<String, Object> components = new HashMap<String, Object>();
        // Each entry is name:status:host:process; every process is expected to be DOWN here.
        components.put("OHS", Arrays.asList("ohs1:DOWN:host1.example:ohs1", "ohs2:DOWN:host1.example:ohs2"));
        components.put("WebCache", Arrays.asList("wc1:DOWN:host1.example:WebCache", "wc1:DOWN:host1.example:WebCacheAdmin"));
        assertEquals(components, value(output, "components"));
        Map<String, Object> simple = new HashMap<String, Object>();
        simple.put("OHS", Arrays.asList("ohs1", "ohs2"));
        // simpleComponents keeps only the names but keeps the duplicates, so wc1 is listed twice.
        simple.put("WebCache", Arrays.asList("wc1", "wc1"));
        assertEquals(simple, value(output, "simpleComponents"));

        // An instance that is not registered gives an empty map.
        assertEquals(Collections.emptyMap(), value(ask(new GetListOfAllComponentsForAnInstance(), "instanceName=inst9"),
                                                   "components"));
        assertFails(ask(new GetListOfAllComponentsForAnInstance()), "INST-07255");
    }

    @Test
    public void getListOfComponentsGivenComponentTypeForAnInstance() throws Exception {
        HandlerOutput output = ask(new GetListOfComponentsGivenComponentTypeForAnInstance(), "instanceName=inst2",
                                   "componentType=OHS");
        assertEquals(0, output.getStatus());
        // For one type the result is a map from component name to its entry, here only ohs3 of
        // inst2.
        assertEquals(Collections.singletonMap("ohs3", "ohs3:DOWN:host2.example:ohs3"), value(output, "components"));
        assertFails(ask(new GetListOfComponentsGivenComponentTypeForAnInstance(), "instanceName=inst2"), "INST-07257");
    }

    @Test
    public void getListOfInstancesFromADomain() throws Exception {
        HandlerOutput output = ask(new GetListOfInstancesFromADomain());
        assertEquals(0, output.getStatus());
        Map<String, Object> instances = new HashMap<String, Object>();
        instances.put("inst1", inst1.getPath());
        instances.put("inst2", inst2.getPath());
        // Each registered instance maps to its instance home path.
        assertEquals(instances, value(output, "instances"));
    }

    @Test
    public void isValidInstanceInTheDomainMatchesNameAndHome() throws Exception {
        assertEquals(0, ask(new IsValidInstanceInTheDomain(), "instanceName=inst2", "instanceHomeLocation=" + inst2)
                            .getStatus());
        // Name and home must match each other: inst1 is registered, but with another home.
        assertFails(ask(new IsValidInstanceInTheDomain(), "instanceName=inst1", "instanceHomeLocation=" + inst2),
                    "INST-07262");
        assertFails(ask(new IsValidInstanceInTheDomain(), "instanceName=inst1"), "INST-07246");
    }

    @Test
    public void isValidInstanceNameInTheDomain() throws Exception {
        assertEquals(0, ask(new IsValidInstanceNameInTheDomain(), "instanceName=inst1").getStatus());
        assertFails(ask(new IsValidInstanceNameInTheDomain(), "instanceName=inst3"), "INST-07263");
    }

    @Test
    public void getDefaultValueForNewInstanceNameInDomainSkipsRegisteredNamesAndExistingHomes() throws Exception {
        File oracleHome = tmp.newFolder("oh");
        // The handler takes the new home from the ORACLE_HOME system property; the finally block
        // clears it so no other test sees it.
        System.setProperty("ORACLE_HOME", oracleHome.getPath());
        try {
            HandlerOutput output = ask(new GetDefaultValueForNewInstanceNameInDomain(), "defaultInstanceName=inst");
            assertEquals(0, output.getStatus());
            // inst1 and inst2 are registered, so prefix inst counts up to inst3, and the home is
            // ORACLE_HOME/instances/inst3.
            assertEquals("inst3", value(output, "obtainedInstName"));
            String instances = oracleHome + File.separator + "instances" + File.separator;
            assertEquals(instances + "inst3", value(output, "obtainedInstHome"));

            // A folder alone, with no registration, is enough to skip a name: with the default
            // prefix instance, instance1 exists on disk, so instance2 is given.
            new File(instances + "instance1").mkdirs();
            assertEquals("instance2", value(ask(new GetDefaultValueForNewInstanceNameInDomain()), "obtainedInstName"));
        } finally {
            System.clearProperty("ORACLE_HOME");
        }
    }

    @Test
    public void isValidNameForANewComponentInDomain() throws Exception {
        // ohs3 is an OHS of inst2 yet free for inst1, so names are checked within the instance;
        // wc1, a WebCache of inst1, is refused as an OHS name.
        assertEquals(0, ask(new IsValidNameForANewComponentInDomain(), "instanceName=inst1", "componentType=OHS",
                            "componentName=ohs3").getStatus());
        assertFails(ask(new IsValidNameForANewComponentInDomain(), "instanceName=inst1", "componentType=OHS",
                        "componentName=wc1"), "INST-07266");
        assertFails(ask(new IsValidNameForANewComponentInDomain(), "instanceName=inst1", "componentType=OHS"),
                    "INST-07256");
    }

    @Test
    public void isValidNameForANewInstanceInDomainIgnoresCase() throws Exception {
        assertEquals(0, ask(new IsValidNameForANewInstanceInDomain(), "instanceName=inst3").getStatus());
        // INST2 clashes with the registered inst2 though the case differs.
        assertFails(ask(new IsValidNameForANewInstanceInDomain(), "instanceName=INST2"), "INST-07270");
        assertFails(runKeepingContextLoader(new IsValidNameForANewInstanceInDomain(), inputs), "INST-07255");
        // Changed only after the checks that need a good password; the wrong password is reported
        // even though inst3 is a valid new name.
        inputs[3] = "password=wrong";
        assertFails(runKeepingContextLoader(new IsValidNameForANewInstanceInDomain(), with(inputs, "instanceName=inst3")),
                    "INST-07242");
    }

    @Test
    public void isValidOracleHomeName() throws Exception {
        assertEquals(0, ask(new IsValidOracleHomeName(), "oracleHome=/oh1").getStatus());
        assertEquals("the home of the second registered instance", 0,
                     ask(new IsValidOracleHomeName(), "oracleHome=/oh2").getStatus());
        assertFails(ask(new IsValidOracleHomeName(), "oracleHome=/oh9"), "INST-07405");
        assertFails(ask(new IsValidOracleHomeName()), "INST-07404");
    }

    @Test
    public void isValidMiddlewareHomeForWebtierChecksTheHomeOnlyWithoutRegistrations() throws Exception {
        // With instances registered, the handler passes even for homeLocation /none.
        assertEquals(0, ask(new IsValidMiddlewareHomeForWebtier(), "homeLocation=/none").getStatus());

        // A second domain with no registered-instances.txt, where the middleware home is checked;
        // its own connection inputs come from this start.
        String[] bare = servers.start(servers.domain("bare", server("AdminServer")));
        File mw = middlewareHome(tmp.newFolder("mw"), "10.3.3.0", new File("/wl"));
        // One slot is added at the end for homeLocation and reassigned for each case.
        String[] withHome = Arrays.copyOf(bare, bare.length + 1);
        withHome[bare.length] = "homeLocation=" + mw;
        assertEquals(0, run(new IsValidMiddlewareHomeForWebtier(), withHome).getStatus());
        withHome[bare.length] = "homeLocation=" + new File(mw, "none");
        assertFails(runKeepingContextLoader(new IsValidMiddlewareHomeForWebtier(), withHome), "INST-07282");
        withHome[bare.length] = "homeLocation=" + tmp.newFolder("notmw");
        assertFails(run(new IsValidMiddlewareHomeForWebtier(), withHome), "INST-07247");

        // inputs still belong to the webtier domain; this handler reports the wrong password with
        // its own code instead of INST-07242.
        inputs[3] = "password=wrong";
        assertFails(ask(new IsValidMiddlewareHomeForWebtier(), "homeLocation=" + mw), "INST-07288");
        // The password is still wrong, yet the unreachable port gives a different code, so the
        // connection failure is reported ahead of the credentials.
        inputs[1] = "port=" + AdminServers.freePort();
        assertFails(ask(new IsValidMiddlewareHomeForWebtier(), "homeLocation=" + mw), "INST-07287");
    }

    @Test
    public void theInstanceHandlersRefuseMissingInputsWrongCredentialsAndNoServer() throws Exception {
        // A port from freePort, which the loop below expects to behave like no server at all.
        String nobody = "port=" + AdminServers.freePort();
        // Valid inputs for all these handlers at once, so the appended entry is the one expected
        // to cause the failure.
        String[] needed = { "mbeanName=a:type=b", "instanceName=inst1", "componentType=OHS", "componentName=ohs9",
                            "instanceHomeLocation=" + inst1, "oracleHome=/oh1" };
        // Constructor references let each ask get a new handler.
        for (Callable<BaseHandler> handler : Arrays.<Callable<BaseHandler>>asList(
                 CheckIfComponentExistsInDomain::new, GetDeinstallRelatedInstanceDetails::new,
                 GetListOfAllComponentsForAnInstance::new, GetListOfComponentsGivenComponentTypeForAnInstance::new,
                 GetListOfInstancesFromADomain::new, IsValidInstanceInTheDomain::new, IsValidInstanceNameInTheDomain::new,
                 GetDefaultValueForNewInstanceNameInDomain::new, IsValidNameForANewComponentInDomain::new,
                 IsValidNameForANewInstanceInDomain::new, IsValidOracleHomeName::new,
                 CheckIfAMbeanIsRegisteredIntheDomain::new, IsValidMiddlewareHomeForWebtier::new)) {
            // A throwaway instance, made only for its class name in the assertion messages.
            String name = handler.call().getClass().getSimpleName();
            String[] all = Arrays.copyOf(needed, needed.length + 1);
            // An empty host, port or userName must give exactly that one code; this relies on the
            // appended pair overriding the connection input of the same key.
            for (String[] change : new String[][] { { "host=", "INST-07243" }, { "port=", "INST-07244" },
                                                    { "userName=", "INST-07245" } }) {
                all[needed.length] = change[0];
                assertEquals(name, Arrays.asList(change[1]), codes(ask(handler.call(), all)));
            }
            // These two are left out of the wrong-password and no-server cases; the Webtier
            // handler uses other codes for them, as tested above.
            if (name.startsWith("CheckIfAMbean") || name.endsWith("Webtier")) {
                continue;
            }
            for (String broken : new String[] { "password=wrong", nobody }) {
                all[needed.length] = broken;
                HandlerOutput output = ask(handler.call(), all);
                // A wrong password and a port with no server both give status 3 with only
                // INST-07242.
                assertEquals(name + " " + broken, 3, output.getStatus());
                assertEquals(name + " " + broken, Arrays.asList("INST-07242"), codes(output));
            }
        }
    }
}
