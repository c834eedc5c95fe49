/* Stand-in for OPMN's process states; the Administration Server stand-in starts no process, so it reports DOWN. */
package oracle.as.management.mbeans.opmn;

public enum ProcessState {
    DOWN
}
