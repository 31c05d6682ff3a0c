/*
 * Stand-in for the system services of Norman's configuration host API.
 */
package norman;

import java.awt.Component;

/**
 * The class NSystem represents the services that the host offers its plug-ins
 */
public class NSystem {

    // Reports an error on standard error
    public static void showError(Object host, Component component,
            String where, Exception e) {
        System.err.println("Error in " + component.getName() + "." + where
                + ": " + e);
    }
}
