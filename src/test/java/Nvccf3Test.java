/*
 * Tests the scanning page of the Nvccf3 plug-in by driving its AWT controls directly, without
 * showing a window. Helpers write a Scanning|OD block into a file in a temporary folder, open a
 * page made by createPage(0) on that file, and deliver selection events straight to the page. Each
 * test then checks the page's checkboxes, its exclude flags and its scanning time index, or the
 * file it saves. The JUnit TemporaryFolder rule gives each test a fresh folder, so "new.ndf"
 * always names a file that does not exist.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import norman.nplg.NHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The class Nvccf3Test represents the tests of the On demand scan plug-in
 */
public class Nvccf3Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Always writes test.ndf, so a second call in the same test replaces the first file.
     */
    private File file(String text) throws Exception {
        File file = new File(folder.getRoot(), "test.ndf");
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /**
     * Values are passed as strings so that a test can also write a non-number such as "five"; the
     * access line is what marks the block as present.
     */
    private static String block(String valid, String exclude, String time) {
        return "Scanning|OD/access=4096\nScanning|OD/validFlags=" + valid
                + "\nScanning|OD/excludeFlags=" + exclude
                + "\nScanning|OD/maxTime=" + time + "\n";
    }

    /**
     * The null stream means the page has to read the settings through the file path.
     */
    private static Nvccf3.ScanningPage open(File file) {
        Nvccf3.ScanningPage page = (Nvccf3.ScanningPage) new Nvccf3().createPage(0);
        page.openFile(file, null);
        return page;
    }

    /**
     * The event reaches itemStateChanged without going through the AWT event queue, and it does
     * not change the box's own state.
     */
    private static void select(Nvccf3.ScanningPage page, Checkbox box) {
        page.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED,
                box, ItemEvent.SELECTED));
    }

    /**
     * The default exclude choice is expected to give flags 4 and to disable all three specific
     * checkboxes.
     */
    private static void assertDefaultExclude(Nvccf3.ScanningPage page) {
        assertTrue(page.excludeDefaultSettings.getState());
        assertEquals(4, page.getExcludeFlags());
        assertFalse(page.checkXFiles.isEnabled() || page.checkRemote.isEnabled()
                || page.checkExcludeList.isEnabled());
    }

    @Test
    public void hostShowsBothPages() throws Exception {
        // The frame adds the card deck before the button bar, so component 0 is the deck, and its
        // pages follow createPage order.
        NHost host = new NHost("Nvccf3", new File(folder.getRoot(), "new.ndf"));
        Container deck = (Container) host.getComponent(0);
        assertEquals("Scanning", deck.getComponent(0).getName());
        assertEquals("Options", deck.getComponent(1).getName());
        host.dispose();
    }

    @Test
    public void excludeChoiceEnablesCheckBoxes() {
        Nvccf3.ScanningPage page = open(new File(folder.getRoot(), "new.ndf"));
        select(page, page.excludeSpecify);
        assertTrue(page.checkXFiles.isEnabled() && page.checkRemote.isEnabled()
                && page.checkExcludeList.isEnabled());
        select(page, page.excludeDefaultSettings);
        assertDefaultExclude(page);
    }

    @Test
    public void openShowsTheBlock() throws Exception {
        // validFlags 20 is 16 + 4, so both maxTime and excludeFlags count as set.
        Nvccf3.ScanningPage page = open(file(block("20", "5", "1")));
        assertTrue(page.excludeSpecify.getState() && page.checkRemote.isEnabled());
        assertEquals(5, page.getExcludeFlags());
        assertEquals(1, page.scanningTime.getSelectedIndex());
        assertFalse(page.getModified());
    }

    @Test
    public void missingSettingsResetThePage() throws Exception {
        Nvccf3.ScanningPage page = open(new File(folder.getRoot(), "new.ndf"));
        assertDefaultExclude(page);
        assertEquals(2, page.scanningTime.getSelectedIndex());
        // 16 marks only maxTime, so the excludeFlags of 1 is ignored and the maxTime of 0 selects
        // index 0.
        page = open(file(block("16", "1", "0")));
        assertDefaultExclude(page);
        assertEquals(0, page.scanningTime.getSelectedIndex());
        // 4 marks only excludeFlags, so the flags of 1 are kept and the time falls back to index
        // 2.
        page = open(file(block("4", "1", "0")));
        assertEquals(1, page.getExcludeFlags());
        assertEquals(2, page.scanningTime.getSelectedIndex());
    }

    @Test
    public void saveWritesTheBlockAndKeepsOthers() throws Exception {
        // The unrelated block checks that saving rewrites only Scanning|OD.
        File file = file("Other|X/level=7\n" + block("20", "5", "1"));
        Nvccf3.ScanningPage page = open(file);
        // With remote cleared, flags 5 are expected to become 4 after the reload.
        page.checkRemote.setState(false);
        page.scanningTime.select(2);
        assertTrue(page.getModified());
        page.saveFile(file, null);
        assertFalse(page.getModified());

        String saved = new String(Files.readAllBytes(file.toPath()));
        assertTrue(saved.contains("Other|X/level=7"));
        assertTrue(saved.contains("Scanning|OD/access=4096"));
        page = open(file);
        assertEquals(4, page.getExcludeFlags());
        assertEquals(2, page.scanningTime.getSelectedIndex());
        assertFalse(page.getModified());
    }

    @Test
    public void badValuesAreReported() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        open(file(block("20", "five", "1")));
        open(file(block("20", "5", "3")));
        System.setErr(err);
        // A limit of -1 keeps trailing empty parts, so the number of parts minus 1 counts the
        // occurrences of "openFile": one report per bad file ("five" cannot be parsed, and a
        // maxTime of 3 is expected to be rejected).
        assertEquals(2, out.toString().split("openFile", -1).length - 1);
    }
}
