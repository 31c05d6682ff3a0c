/*
 * Stand-in for the block of Norman's NDF settings file library: a block
 * keeps its access value and the public int fields of its subclass.
 */
package norman.ndf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * The class NDFBlock represents a named block of values in an NDF file
 */
public abstract class NDFBlock {
    public String name;

    protected NDFBlock() {
    }

    // Reads the block 'name' of the file into the int fields
    protected NDFBlock(NDFFile file, String name) throws IOException,
            IllegalAccessException, BlockNotFoundException {
        this.name = name;
        Properties values = file.load();
        if (values.getProperty(name + "/access") == null) {
            throw new BlockNotFoundException(name);
        }
        for (Field f : getClass().getFields()) {
            if (f.getType() == int.class) {
                f.setInt(this, Integer.parseInt(
                        values.getProperty(name + "/" + f.getName())));
            }
        }
    }

    // Adds or replaces this block in the file, keeping every other block
    public void writeToFile(NDFFile file, int access) throws IOException,
            IllegalAccessException {
        Properties values = file.load();
        values.keySet().removeIf(k -> ((String) k).startsWith(name + "/"));
        values.setProperty(name + "/access", String.valueOf(access));
        for (Field f : getClass().getFields()) {
            if (f.getType() == int.class) {
                values.setProperty(name + "/" + f.getName(),
                        String.valueOf(f.getInt(this)));
            }
        }
        file.store(values);
    }
}
