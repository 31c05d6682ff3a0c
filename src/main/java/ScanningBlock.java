import java.io.IOException;

import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFBlock;
import norman.ndf.NDFFile;

/**
 * The class ScanningBlock represents the on demand scan settings, a block
 * of an NDF file
 */
public class ScanningBlock extends NDFBlock {
    // Bit 4: excludeFlags is set, bit 0x10: maxTime is set
    public int validFlags;
    /**
     * Example: validFlags 20 is 4 + 16, so both excludeFlags and maxTime count as set.
     */
    public int excludeFlags;
    public int maxTime;

    public ScanningBlock() {
    }

    public ScanningBlock(NDFFile file, String name) throws IOException,
            IllegalAccessException, BlockNotFoundException {
        super(file, name);
    }
}
