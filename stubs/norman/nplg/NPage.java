/*
 * Stand-in for the page base of Norman's configuration host API.
 */
package norman.nplg;

import java.awt.LayoutManager;
import java.awt.Panel;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The class NPage represents a page of a plug-in; a page that keeps
 * nothing does nothing on open and save and is never modified
 */
public class NPage extends Panel {

    public NPage(LayoutManager layout) {
        super(layout);
    }

    public void openFile(File file, InputStream stream) {
    }

    public void saveFile(File file, OutputStream stream) {
    }

    public boolean getModified() {
        return false;
    }
}
