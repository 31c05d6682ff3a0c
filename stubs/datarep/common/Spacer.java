/*
 * Stand-in for the Spacer of the datarep.common AWT helpers.
 */
package datarep.common;

import java.awt.Component;
import java.awt.Dimension;

/**
 * The class Spacer represents an empty component of a given size
 */
public class Spacer extends Component {

    public Spacer(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }
}
