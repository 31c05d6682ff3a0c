/*
 * Stand-in for the file of Norman's NDF settings file library: a plain text
 * file with one "block/value=number" line a value.
 */
package norman.ndf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The class NDFFile represents an NDF settings file; one that does not
 * exist yet holds no blocks
 */
public class NDFFile {
    private final File file;

    // 'mode' is not used by this stand-in
    public NDFFile(int mode, String path) {
        file = new File(path);
    }

    Properties load() throws IOException {
        Properties values = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            }
        }
        return values;
    }

    void store(Properties values) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        }
    }
}
