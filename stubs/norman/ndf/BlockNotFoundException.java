/*
 * Stand-in for the exception of Norman's NDF settings file library.
 */
package norman.ndf;

/**
 * The class BlockNotFoundException represents the error of reading a block
 * that the NDF file does not hold
 */
public class BlockNotFoundException extends Exception {

    public BlockNotFoundException(String name) {
        super(name);
    }
}
