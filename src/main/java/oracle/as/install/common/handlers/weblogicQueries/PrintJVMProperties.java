/*
 * Run as a program, prints the JVM's system properties as one braced key=value line.
 */
package oracle.as.install.common.handlers.weblogicQueries;

public class PrintJVMProperties {
    public PrintJVMProperties() {
        super();
    }

    public static void main(String [] args) {
        System.out.println(System.getProperties());
    }
}
