/*
 * Stand-in for WebLogic's t3 JMX client: JMXConnectorFactory finds it for a "t3" JMXServiceURL when the
 * environment names the provider package weblogic.management.remote. It reaches the Administration Server
 * stand-in (weblogic.Server) at the URL's host and port through the JDK's RMI connector, logging in with
 * java.naming.security.principal and java.naming.security.credentials. Wrong credentials end in a SecurityException.
 */
package weblogic.management.remote.t3;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

public class ClientProvider implements JMXConnectorProvider {
    private static final String JNDI_ROOT = "/jndi/";

    public JMXConnector newJMXConnector(JMXServiceURL url, Map<String, ?> environment) throws IOException {
        String path = url.getURLPath();
        String name = path.startsWith(JNDI_ROOT) ? path.substring(JNDI_ROOT.length()) : path;
        JMXServiceURL rmiUrl = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + url.getHost() + ":" + url.getPort()
                                                 + "/" + name);
        Map<String, Object> env = new HashMap<String, Object>(environment);
        env.remove(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES);
        env.put(JMXConnector.CREDENTIALS, new String[] { (String) env.remove(Context.SECURITY_PRINCIPAL),
                                                         (String) env.remove(Context.SECURITY_CREDENTIALS) });
        return JMXConnectorFactory.newJMXConnector(rmiUrl, env);
    }
}
