/*
 * Stand-in for a WebLogic Administration Server, which is a host program and not part of this project.
 * It reads the domain from <domain home>/config/config.xml and serves the MBean servers the handlers ask,
 * weblogic.management.mbeanservers.edit, .runtime and .domainruntime, through the JDK's RMI connector on one
 * port, to clients that log in with the administrator's user name and password (see
 * weblogic.management.remote.t3.ClientProvider). The Fusion Middleware instances registered with the domain are
 * listed in <domain home>/registered-instances.txt, one "name,instance home,Oracle home,host" a line; the runtime
 * server serves their registration MBeans and, read from each instance home's config/OPMN/opmn/opmn.xml, the OPMN
 * processes of each. It starts no process, so each is DOWN. Without that file the domain has no registration MBeans.
 *
 * Start: java -Dweblogic.Name=AdminServer -Dweblogic.RootDirectory=<domain home> -Dweblogic.ListenAddress=127.0.0.1
 *        -Dweblogic.ListenPort=7001 -Dweblogic.management.username=<user> -Dweblogic.management.password=<password>
 *        -cp <classes> weblogic.Server
 * The domain home defaults to the working directory and the listen address to 127.0.0.1. It runs until stopped.
 */
package weblogic;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.as.management.mbeans.opmn.ProcessState;
import oracle.as.management.mbeans.opmn.ProcessStatus;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Server {
    private static final String MBEAN_SERVERS = "weblogic.management.mbeanservers.";

    private final File domainHome;
    private final String host;
    private final int port;
    private final String userName;
    private final String password;
    private Registry registry;
    private final List<JMXConnectorServer> connectorServers = new ArrayList<JMXConnectorServer>();

    public Server(File domainHome, String host, int port, String userName, String password) {
        this.domainHome = domainHome.getAbsoluteFile();
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public static void main(String[] args) throws Exception {
        String userName = System.getProperty("weblogic.management.username");
        String password = System.getProperty("weblogic.management.password");
        if (userName == null || password == null) {
            System.err.println("weblogic.management.username and weblogic.management.password must be set");
            System.exit(2);
        }
        Server server = new Server(new File(System.getProperty("weblogic.RootDirectory", System.getProperty("user.dir"))),
                                   System.getProperty("weblogic.ListenAddress", "127.0.0.1"),
                                   Integer.getInteger("weblogic.ListenPort", 7001), userName, password);
        server.start();
        System.out.println("Server " + System.getProperty("weblogic.Name", "AdminServer") + " of domain "
                           + server.domainHome + " RUNNING on t3://" + server.host + ":" + server.port);
        Thread.currentThread().join();
    }

    /** Reads the domain and serves the three MBean servers. */
    public void start() throws Exception {
        Element domain = parse(new File(domainHome, "config/config.xml"));
        System.setProperty("java.rmi.server.hostname", host);
        InetAddress address = InetAddress.getByName(host);
        RMIServerSocketFactory sockets = listenPort -> new ServerSocket(listenPort, 50, address);
        registry = LocateRegistry.createRegistry(port, null, sockets);
        Map<String, Object> env = new HashMap<String, Object>();
        env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, sockets);
        env.put(JMXConnectorServer.AUTHENTICATOR, (JMXAuthenticator) this::authenticate);
        serve("edit", editServer(domain), env);
        serve("runtime", runtimeServer(), env);
        // The domain runtime MBean server here is empty, unlike WebLogic's, which registers the
        // DomainRuntimeService MBean among many others.
        serve("domainruntime", MBeanServerFactory.newMBeanServer(), env);
    }

    public void stop() throws Exception {
        for (JMXConnectorServer connectorServer : connectorServers) {
            connectorServer.stop();
        }
        connectorServers.clear();
        if (registry != null) {
            UnicastRemoteObject.unexportObject(registry, true);
            registry = null;
        }
    }

    private void serve(String name, MBeanServer mbeanServer, Map<String, Object> env) throws Exception {
        String address = host + ":" + port;
        JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://" + address + "/jndi/rmi://" + address + "/"
                                              + MBEAN_SERVERS + name);
        JMXConnectorServer connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(url, env, mbeanServer);
        connectorServer.start();
        connectorServers.add(connectorServer);
    }

    private Subject authenticate(Object credentials) {
        String[] pair = credentials instanceof String[] ? (String[]) credentials : new String[0];
        // Only the one user name and password given at start are accepted, unlike WebLogic, which
        // checks logins against its security realm.
        if (pair.length != 2 || !userName.equals(pair[0]) || !password.equals(pair[1])) {
            throw new SecurityException("User failed to be authenticated.");
        }
        return new Subject(true, Collections.singleton(new JMXPrincipal(userName)), Collections.emptySet(),
                           Collections.emptySet());
    }

    /** The edit MBean server: the EditService, the domain, its servers, clusters and application deployments. */
    private MBeanServer editServer(Element domain) throws Exception {
        MBeanServer mbeanServer = MBeanServerFactory.newMBeanServer();
        Map<String, ObjectName> servers = new LinkedHashMap<String, ObjectName>();
        Map<String, ObjectName> clusters = new LinkedHashMap<String, ObjectName>();
        List<ObjectName> deployments = new ArrayList<ObjectName>();
        for (Element child : children(domain)) {
            String name = text(child, "name");
            if ("server".equals(child.getLocalName()) || "cluster".equals(child.getLocalName())) {
                boolean server = "server".equals(child.getLocalName());
                ObjectName objectName = beanName(server ? "Server" : "Cluster", name);
                // Server and Cluster beans here carry only a Name attribute, unlike WebLogic's
                // ServerMBean and ClusterMBean, which expose the full configuration such as listen
                // ports and members.
                mbeanServer.registerMBean(new Bean().attribute("Name", name), objectName);
                (server ? servers : clusters).put(name, objectName);
            }
        }
        for (Element child : children(domain)) {
            if ("app-deployment".equals(child.getLocalName())) {
                String name = text(child, "name");
                List<ObjectName> targets = new ArrayList<ObjectName>();
                for (String target : text(child, "target").split(",")) {
                    ObjectName objectName = servers.getOrDefault(target.trim(), clusters.get(target.trim()));
                    if (objectName != null) {
                        targets.add(objectName);
                    }
                }
                ObjectName objectName = beanName("AppDeployment", name);
                mbeanServer.registerMBean(new Bean().attribute("ApplicationName", name)
                                              .attribute("Targets", targets.toArray(new ObjectName[0])), objectName);
                deployments.add(objectName);
            }
        }
        String domainName = text(domain, "name");
        ObjectName domainBean = beanName("Domain", domainName);
        mbeanServer.registerMBean(new Bean().attribute("RootDirectory", domainHome.getPath())
                                      .attribute("AppDeployments", deployments.toArray(new ObjectName[0]))
                                      .operation("lookupServer", servers::get)
                                      .operation("lookupCluster", clusters::get), domainBean);
        // This EditService bean has only DomainConfiguration and no ConfigurationManager, so no
        // edit session can be started, unlike WebLogic's EditServiceMBean.
        mbeanServer.registerMBean(new Bean().attribute("DomainConfiguration", domainBean),
                                  new ObjectName("com.bea:Name=EditService,Type=" + MBEAN_SERVERS
                                                 + "edit.EditServiceMBean"));
        return mbeanServer;
    }

    /** The runtime MBean server: the registered instances and the OPMN processes of each. */
    private MBeanServer runtimeServer() throws Exception {
        MBeanServer mbeanServer = MBeanServerFactory.newMBeanServer();
        File registrations = new File(domainHome, "registered-instances.txt");
        if (!registrations.exists()) {
            return mbeanServer;
        }
        List<String> names = new ArrayList<String>();
        for (String line : Files.readAllLines(registrations.toPath())) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            String[] fields = line.split(",", 4);
            if (fields.length != 4) {
                throw new IllegalArgumentException(registrations + ": not name,instance home,Oracle home,host: " + line);
            }
            String name = fields[0].trim();
            String hostName = fields[3].trim();
            File instanceHome = new File(fields[1].trim());
            names.add(name);
            mbeanServer.registerMBean(new Bean().attribute("CanonicalPath", "/" + name)
                                          .attribute("OracleInstance", instanceHome.getPath())
                                          .attribute("OracleHome", fields[2].trim()).attribute("HostName", hostName),
                                      new ObjectName("oracle.as.management.mbeans.register:type=SystemComponent,name=/"
                                                     + name + ",instance=" + name + ",EMTargetType=oracle_ias"));
            mbeanServer.registerMBean(new Bean().operation("getStatus", path -> processes(name, instanceHome, hostName, path)),
                                      new ObjectName("oracle.as.management.mbeans.opmn:type=opmn,name=" + name));
        }
        mbeanServer.registerMBean(new Bean().attribute("RegisteredInstanceNames", names.toArray(new String[0])),
                                  new ObjectName("oracle.as.management.mbeans.register:type=register"));
        return mbeanServer;
    }

    /** The instance's OPMN processes under the canonical path (/instance[/component...]), one per process set. */
    private static CompositeData[] processes(String instance, File instanceHome, String hostName, String path)
        throws Exception {
        Element opmn = parse(new File(instanceHome, "config/OPMN/opmn/opmn.xml"));
        List<CompositeData> processes = new ArrayList<CompositeData>();
        NodeList sets = opmn.getElementsByTagNameNS("*", "process-set");
        for (int i = 0; i < sets.getLength(); i++) {
            Element set = (Element) sets.item(i);
            Element type = (Element) set.getParentNode();
            Element component = (Element) type.getParentNode();
            if (!"process-type".equals(type.getLocalName()) || !"ias-component".equals(component.getLocalName())) {
                continue;
            }
            String canonicalPath = component.getAttribute("id") + "/" + type.getAttribute("id") + "/"
                                   + set.getAttribute("id");
            String full = "/" + instance + "/" + canonicalPath;
            if (full.equals(path) || full.startsWith(path + "/")) {
                processes.add(new ProcessStatus(canonicalPath, hostName, ProcessState.DOWN).toCompositeData());
            }
        }
        return processes.toArray(new CompositeData[0]);
    }

    private static Element parse(File xml) throws Exception {
        return DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(xml).getDocumentElement();
    }

    private static ObjectName beanName(String type, String name) throws Exception {
        String value = name.matches("[^,=:\"*?\\n]*") ? name : ObjectName.quote(name);
        return new ObjectName("com.bea:Name=" + value + ",Type=" + type);
    }

    private static List<Element> children(Element parent) {
        List<Element> elements = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                elements.add((Element) node);
            }
        }
        return elements;
    }

    /** The text of the first child element of that name, or "". */
    private static String text(Element parent, String name) {
        for (Element child : children(parent)) {
            if (name.equals(child.getLocalName())) {
                return child.getTextContent().trim();
            }
        }
        return "";
    }

    /** An operation of one String argument. */
    interface Operation {
        Object invoke(String argument) throws Exception;
    }

    /** A read-only MBean made of named attribute values and operations of one String argument. */
    static final class Bean implements DynamicMBean {
        private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        private final Map<String, Operation> operations = new LinkedHashMap<String, Operation>();

        Bean attribute(String name, Object value) {
            attributes.put(name, value);
            return this;
        }

        Bean operation(String name, Operation operation) {
            operations.put(name, operation);
            return this;
        }

        public Object getAttribute(String name) throws AttributeNotFoundException {
            if (!attributes.containsKey(name)) {
                throw new AttributeNotFoundException(name);
            }
            return attributes.get(name);
        }

        /**
         * Every attribute is read-only in this stub, whereas WebLogic's edit MBeans accept
         * setAttribute inside an edit session.
         */
        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            throw new AttributeNotFoundException(attribute.getName() + " is read-only");
        }

        public AttributeList getAttributes(String[] names) {
            AttributeList list = new AttributeList();
            for (String name : names) {
                if (attributes.containsKey(name)) {
                    list.add(new Attribute(name, attributes.get(name)));
                }
            }
            return list;
        }

        /**
         * Setting several attributes is ignored here and gives an empty list rather than a
         * failure.
         */
        public AttributeList setAttributes(AttributeList list) {
            return new AttributeList();
        }

        public Object invoke(String name, Object[] params, String[] signature) throws MBeanException, ReflectionException {
            Operation operation = operations.get(name);
            if (operation == null || params == null || params.length != 1) {
                throw new ReflectionException(new NoSuchMethodException(name));
            }
            try {
                return operation.invoke((String) params[0]);
            } catch (Exception e) {
                throw new MBeanException(e);
            }
        }

        public MBeanInfo getMBeanInfo() {
            List<MBeanAttributeInfo> attributeInfos = new ArrayList<MBeanAttributeInfo>();
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                Object value = attribute.getValue();
                attributeInfos.add(new MBeanAttributeInfo(attribute.getKey(), value == null ? "java.lang.Object"
                                                          : value.getClass().getName(), attribute.getKey(), true, false, false));
            }
            List<MBeanOperationInfo> operationInfos = new ArrayList<MBeanOperationInfo>();
            for (String operation : operations.keySet()) {
                operationInfos.add(new MBeanOperationInfo(operation, operation, new MBeanParameterInfo[] {
                    new MBeanParameterInfo("name", "java.lang.String", "name") }, "java.lang.Object", MBeanOperationInfo.INFO));
            }
            return new MBeanInfo(getClass().getName(), "WebLogic stand-in MBean",
                                 attributeInfos.toArray(new MBeanAttributeInfo[0]), null,
                                 operationInfos.toArray(new MBeanOperationInfo[0]), null);
        }
    }
}
