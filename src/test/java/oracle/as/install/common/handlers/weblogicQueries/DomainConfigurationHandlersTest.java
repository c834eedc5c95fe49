/*
 * Tests the handlers that query a domain through an Administration Server, which the AdminServers
 * rule starts in this JVM on a free loopback port from a generated config.xml. A test declares a
 * domain's servers, clusters and app deployments, starts a server on it, and passes the returned
 * host, port, userName and password inputs to a handler through Homes.run. It then checks the
 * status, the error codes or computed values such as clusters, servers and applications. Bad
 * inputs are made with Homes.with, which appends an entry after the valid ones. The tests expect
 * that later entry to take the place of the earlier value.
 */
package oracle.as.install.common.handlers.weblogicQueries;

import static oracle.as.install.common.handlers.weblogicQueries.AdminServers.app;
import static oracle.as.install.common.handlers.weblogicQueries.AdminServers.cluster;
import static oracle.as.install.common.handlers.weblogicQueries.AdminServers.server;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.assertFails;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.codes;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.run;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.value;
import static oracle.as.install.common.handlers.weblogicQueries.Homes.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;

/** The handlers that read a domain's configuration from a running Administration Server. */
public class DomainConfigurationHandlersTest {
    private final TemporaryFolder tmp = new TemporaryFolder();
    private final AdminServers servers = new AdminServers(tmp);

    /**
     * tmp is created before servers starts anything, and servers.after() runs before tmp is
     * deleted. This way each started server is stopped while its domain home still exists.
     */
    @Rule
    public RuleChain rules = RuleChain.outerRule(tmp).around(servers);

    /** Forms on a cluster and a server, reports on a server, and an application on the Administration Server. */
    private String[] formsAndReports() throws Exception {
        // formsapp has one comma-separated target naming both cluster_forms and WLS_FORMS, and
        // cluster_empty has no application at all.
        return servers.start(servers.domain("classic", server("AdminServer") + server("WLS_FORMS") + server("WLS_REPORTS")
            + cluster("cluster_forms") + cluster("cluster_empty") + app("em", "AdminServer")
            + app("formsapp", "cluster_forms, WLS_FORMS") + app("reports", "WLS_REPORTS")));
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key, and a repeated key keeps the later value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void getListOfClustersFromDomain() throws Exception {
        HandlerOutput output = run(new GetListOfClustersFromDomain(), formsAndReports());
        assertEquals(0, output.getStatus());
        // cluster_empty is absent, so the expected map holds only clusters that have an
        // application, each mapped to a list of them.
        assertEquals(map("cluster_forms", Arrays.asList("formsapp")), value(output, "clusters"));
    }

    @Test
    public void getListOfServersFromDomain() throws Exception {
        HandlerOutput output = run(new GetListOfServersFromDomain(), formsAndReports());
        assertEquals(0, output.getStatus());
        // Every server appears with its applications; formsapp counts on WLS_FORMS through its
        // direct target.
        assertEquals(map("AdminServer", Arrays.asList("em"), "WLS_FORMS", Arrays.asList("formsapp"),
                         "WLS_REPORTS", Arrays.asList("reports")), value(output, "servers"));
    }

    @Test
    public void getListofAppsDeployedinDomain() throws Exception {
        HandlerOutput output = run(new GetListofAppsDeployedinDomain(), formsAndReports());
        assertEquals(0, output.getStatus());
        // The expected order is both the config.xml order and alphabetical order.
        assertEquals(Arrays.asList("em", "formsapp", "reports"), value(output, "applications"));
    }

    @Test
    public void isExpandableDomainNeedsAnApplicationOnAProductCluster() throws Exception {
        assertEquals(0, run(new IsExpandableDomain(), formsAndReports()).getStatus());

        // This domain has cluster_reports with no application, and formsapp sits only on a server;
        // the handler is expected to fail with INST-07302.
        String[] bare = servers.start(servers.domain("bare", server("AdminServer") + server("wls_forms1")
            + cluster("cluster_reports") + app("em", "AdminServer") + app("formsapp", "wls_forms1")));
        HandlerOutput output = run(new IsExpandableDomain(), bare);
        assertFails(output, "INST-07302");
    }

    @Test
    public void isExtendableDomainNeedsSomeButNotAllProducts() throws Exception {
        assertEquals(0, run(new IsExtendableDomain(), formsAndReports()).getStatus());

        // A domain with only the Administration Server and em fails with INST-07303.
        String[] none = servers.start(servers.domain("none", server("AdminServer") + app("em", "AdminServer")));
        assertEquals(Arrays.asList("INST-07303"), codes(run(new IsExtendableDomain(), none)));

        // WLS_FORMS, wls_reports1, CLUSTER_PORTAL and cluster_disco each carry an application, in
        // mixed case and on both servers and clusters. This domain also fails with INST-07303,
        // while the partial domain above passes.
        String[] all = servers.start(servers.domain("all", server("WLS_FORMS") + server("wls_reports1")
            + cluster("CLUSTER_PORTAL") + cluster("cluster_disco") + app("f", "WLS_FORMS") + app("r", "wls_reports1")
            + app("p", "CLUSTER_PORTAL") + app("d", "cluster_disco")));
        HandlerOutput output = run(new IsExtendableDomain(), all);
        assertFails(output, "INST-07303");
    }

    @Test
    public void isValidConnection() throws Exception {
        String[] inputs = formsAndReports();
        assertEquals(0, run(new IsValidConnection(), inputs).getStatus());
        // inputs[1] is the port= entry, because of the order in AdminServers.start; the url form
        // is then checked in place of host and port.
        String port = inputs[1].substring("port=".length());
        assertEquals(0, run(new IsValidConnection(), "url=t3://127.0.0.1:" + port, "userName=" + AdminServers.USER,
                            "password=" + AdminServers.PASSWORD).getStatus());

        // The appended password gives INST-07288. A port from freePort gives INST-07242, because
        // freePort closes its socket before returning and nothing listens there.
        HandlerOutput wrongPassword = run(new IsValidConnection(), with(inputs, "password=wrong"));
        assertFails(wrongPassword, "INST-07288");
        HandlerOutput nobody = run(new IsValidConnection(), with(inputs, "port=" + AdminServers.freePort()));
        assertFails(nobody, "INST-07242");
    }

    @Test
    public void theDomainHandlersRefuseMissingInputsWrongCredentialsAndNoServer() throws Exception {
        String[] inputs = formsAndReports();
        String nobody = "port=" + AdminServers.freePort();
        // Each factory call gives a new handler instance, so nothing carries over from one failing
        // run to the next.
        for (Callable<BaseHandler> handler : Arrays.<Callable<BaseHandler>>asList(
                 GetListOfClustersFromDomain::new, GetListOfServersFromDomain::new, GetListofAppsDeployedinDomain::new,
                 IsExpandableDomain::new, IsExtendableDomain::new, IsValidConnection::new)) {
            String name = handler.call().getClass().getSimpleName();
            // Empty host, port and userName values each have their own code: INST-07243,
            // INST-07244 and INST-07245.
            assertEquals(name, Arrays.asList("INST-07243"), codes(run(handler.call(), with(inputs, "host="))));
            assertEquals(name, Arrays.asList("INST-07244"), codes(run(handler.call(), with(inputs, "port="))));
            assertEquals(name, Arrays.asList("INST-07245"), codes(run(handler.call(), with(inputs, "userName="))));
            HandlerOutput unreachable = run(handler.call(), with(inputs, nobody));
            assertEquals(name, 3, unreachable.getStatus());
            assertEquals(name, Arrays.asList("INST-07242"), codes(unreachable));
            // IsValidConnection reports a wrong password as INST-07288, as checked above; every
            // other handler here reports it as INST-07242, the same code as for no server.
            if (!name.equals("IsValidConnection")) {
                assertEquals(name, Arrays.asList("INST-07242"), codes(run(handler.call(), with(inputs, "password=wrong"))));
            }
        }
    }

    @Test
    public void isWLSRunningFindsAnAdministrationServerProcess() throws Exception {
        File home = tmp.newFolder("home");
        // Before any server process starts, the handler reports no errors.
        assertEquals(Collections.emptyList(), codes(run(new IsWLSRunning(), "homeLocation=" + home)));

        File domain = servers.domain("running", server("AdminServer"));
        // weblogic.Server is started in a separate JVM with these system properties. Its stderr is
        // merged into stdout so that a single readLine sees its first output.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dweblogic.Name=AdminServer",
            "-Dweblogic.RootDirectory=" + domain, "-Dweblogic.ListenPort=" + AdminServers.freePort(),
            "-Dweblogic.management.username=" + AdminServers.USER, "-Dweblogic.management.password=" + AdminServers.PASSWORD,
            "-cp", System.getProperty("java.class.path"), "weblogic.Server").redirectErrorStream(true).start();
        try {
            // Blocks until the child prints its first line, which must contain RUNNING, so the
            // handler runs only once the process is up; line is null if the child exits first.
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertTrue(line, line != null && line.contains("RUNNING"));
            HandlerOutput output = run(new IsWLSRunning(), "homeLocation=" + home);
            // While the process runs the handler fails with INST-07537, even though homeLocation
            // is an empty folder unrelated to the domain.
            assertFails(output, "INST-07537");
        } finally {
            // destroy followed by waitFor ends the child before the check is repeated. Being in
            // finally, it also runs when an assertion fails, so no JVM is left running.
            server.destroy();
            server.waitFor();
        }
        // Once the process has ended, the handler passes again with no errors.
        HandlerOutput stopped = run(new IsWLSRunning(), "homeLocation=" + home);
        assertEquals(0, stopped.getStatus());
        assertEquals(Collections.emptyList(), codes(stopped));
    }
}
