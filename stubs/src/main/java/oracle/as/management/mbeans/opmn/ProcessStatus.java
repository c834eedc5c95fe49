/* Stand-in for OPMN's process status: canonical path (component/process type/process set), host and state, to and from CompositeData. */
package oracle.as.management.mbeans.opmn;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;

public class ProcessStatus {
    private static final String[] ITEMS = { "canonicalPath", "hostName", "state" };

    private final String canonicalPath;
    private final String hostName;
    private final ProcessState state;

    public ProcessStatus(String canonicalPath, String hostName, ProcessState state) {
        this.canonicalPath = canonicalPath;
        this.hostName = hostName;
        this.state = state;
    }

    public static ProcessStatus from(CompositeData data) {
        return new ProcessStatus((String) data.get("canonicalPath"), (String) data.get("hostName"),
                                 ProcessState.valueOf((String) data.get("state")));
    }

    public CompositeData toCompositeData() throws OpenDataException {
        CompositeType type = new CompositeType(ProcessStatus.class.getName(), "OPMN process status", ITEMS, ITEMS,
                                               new OpenType<?>[] { SimpleType.STRING, SimpleType.STRING, SimpleType.STRING });
        return new CompositeDataSupport(type, ITEMS, new Object[] { canonicalPath, hostName, state.name() });
    }

    public String getCanonicalPath() {
        return canonicalPath;
    }

    public String getHostName() {
        return hostName;
    }

    public ProcessState getState() {
        return state;
    }
}
