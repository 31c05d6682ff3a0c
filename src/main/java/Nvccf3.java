/*
 * Builds the configuration pages of an on-demand scan plug-in and moves their settings to and from
 * a block named "Scanning|OD" in an NDF file. The host obtains pages through createPage:
 * ScanningPage holds the scanning settings, and OptionsPage lays out three checkboxes.
 * ScanningPage.openFile reads the block into the widgets, getModified compares the widgets with
 * the last block read or written, and saveFile builds a new block from the widgets and writes it.
 * The bit values 4 and 0x10 in validFlags mark which setting groups a block carries, and the same
 * values pick the groups that reset restores.
 */
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.common.Spacer;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import norman.NSystem;
import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFBlock;
import norman.ndf.NDFFile;
import norman.nplg.NPage;
import norman.nplg.NPlugin;

/**
 * The class Nvccf3 represents the On Demand scan plug-in
 */
public class Nvccf3 extends NPlugin {

    static class ScanningPage extends NPage implements ItemListener {
        /**
         * Block last read by openFile or written by saveFile; it stays null until one of them
         * succeeds, and getModified treats null as modified.
         */
        ScanningBlock myBlock;

        private Nvccf3 plugin;

        CheckboxGroup excludeGroup;
        GroupBoxPanel excludeBox;
        Checkbox excludeDefaultSettings;
        Checkbox excludeSpecify;

        /**
         * Bits these three add in getExcludeFlags: checkXFiles 2, checkRemote 1, checkExcludeList
         * 4.
         */
        Checkbox checkXFiles;
        Checkbox checkRemote;
        Checkbox checkExcludeList;

        Panel checksPanel;
        Panel indentPanel;

        Panel timePanel;

        /**
         * Its selected index, 0 to 2, is stored directly as the block's maxTime.
         */
        Choice scanningTime;

        public ScanningPage(Nvccf3 plugin) {
            super(new LeftSideLayout(0, 5, true));
            this.plugin = plugin;

            // Create components
            excludeGroup = new CheckboxGroup();
            excludeBox = new GroupBoxPanel("Exclude from scan",
                    new LeftSideLayout(0, 0, false));
            excludeDefaultSettings =
                    new Checkbox("Use default values", true, excludeGroup);
            excludeSpecify = new Checkbox(
                    "Specify files to exclude from scan:", false, excludeGroup);
            checkXFiles =          new Checkbox("Files of indeterminate format", true);
            checkRemote =          new Checkbox("Files on network drives", false);
            checkExcludeList =     new Checkbox("Files in exclude list", false);

            checksPanel = new Panel(new LeftSideLayout(0, 0, false));
            indentPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 5));

            timePanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 5));
            scanningTime = new Choice();

            // Arrange components
            checksPanel.add(checkXFiles);
            checksPanel.add(checkRemote);
            checksPanel.add(checkExcludeList);
            // The spacer ahead of checksPanel in the left-aligned flow indents the three
            // checkboxes under the two radio buttons.
            indentPanel.add(new Spacer(10, 10));
            indentPanel.add(checksPanel);
            excludeBox.add(excludeDefaultSettings);
            excludeBox.add(excludeSpecify);
            excludeBox.add(indentPanel);

            scanningTime.add("Minimum");
            scanningTime.add("Medium");
            scanningTime.add("Maximum");

            timePanel.add(new Label("Maximum allowed scan time per file:"));
            timePanel.add(scanningTime);

            add(excludeBox);
            add(timePanel);

            // Set names
            setName("Scanning");

            // Set listeners
            excludeDefaultSettings.addItemListener(this);
            excludeSpecify.addItemListener(this);
        }

        /**
         * Enables the three checkboxes when the user picks specifying, and disables them for
         * default values. Only SELECTED events act, so a DESELECTED event from the other button
         * cannot undo the change. AWT fires no item event for setState calls, which is why reset
         * and openFile set the enabled state themselves.
         */
        public void itemStateChanged(ItemEvent e) {
            Object src = e.getSource();

            if (src == excludeSpecify
                    && e.getStateChange() == ItemEvent.SELECTED) {
                checkXFiles.setEnabled(true);
                checkRemote.setEnabled(true);
                checkExcludeList.setEnabled(true);
            } else if (src == excludeDefaultSettings
                    && e.getStateChange() == ItemEvent.SELECTED) {
                checkXFiles.setEnabled(false);
                checkRemote.setEnabled(false);
                checkExcludeList.setEnabled(false);
            }

        }

        // Bit 4: exclude settings, bit 0x10: maximum scan time
        public void reset(int options) {
            // Selecting the default radio button through setState fires no event, so the
            // checkboxes are disabled here by hand.
            if ((options & 4) != 0) {
                excludeDefaultSettings.setState(true);
                checkXFiles.setState(false);
                checkXFiles.setEnabled(false);
                checkRemote.setState(false);
                checkRemote.setEnabled(false);
                checkExcludeList.setState(true);
                checkExcludeList.setEnabled(false);
            }

            if ((options & 0x10) != 0) {
                // Picks the last entry; with three items that is index 2, Maximum.
                scanningTime.select(scanningTime.getItemCount() - 1);
            }
        }

        /**
         * Each group whose validFlags bit is clear falls back to reset for that bit. myBlock is
         * replaced only after every widget has been set, so an exception leaves the previous
         * baseline for getModified.
         */
        public void openFile(File file, InputStream stream) {
            // 'stream' is not used, we open the file ourselves
            NDFFile myNdf = new NDFFile(0, file
                    .getAbsolutePath());

            ScanningBlock s;

            try {
                s = new ScanningBlock(myNdf, "Scanning|OD");

                if ((s.validFlags & 4) == 0) {
                    reset(4);
                } else {
                    excludeSpecify.setState(true);
                    checkXFiles.setEnabled(true);
                    checkRemote.setEnabled(true);
                    checkExcludeList.setEnabled(true);
                    // Example: excludeFlags 6 checks checkXFiles (2) and checkExcludeList (4) and
                    // clears checkRemote (1).
                    checkXFiles
                            .setState((s.excludeFlags & 2) != 0);
                    checkRemote
                            .setState((s.excludeFlags & 1) != 0);
                    checkExcludeList
                            .setState((s.excludeFlags & 4) != 0);
                }

                if ((s.validFlags & 0x10) == 0) {
                    reset(0x10);
                } else {
                    // maxTime is used as a Choice index; a value outside 0 to 2 makes select throw
                    // IllegalArgumentException, which the general catch below reports.
                    scanningTime.select(s.maxTime);
                }

                myBlock = s;
            } catch (BlockNotFoundException e) {
                // ~0 has every bit set, so a file without the block resets both groups.
                reset(~0);
            } catch (Exception e) {
                NSystem.showError(plugin.myHost, this, "openFile", e);
            }

        }

        /**
         * Example: checkXFiles and checkExcludeList checked gives 2 + 4 = 6; checkRemote alone
         * gives 1. Each bit is added at most once, so the result lies in 0 to 7.
         */
        int getExcludeFlags() {
            int excludeFlags = 0;

            if (checkXFiles.getState()) {
                excludeFlags += 2;
            }

            if (checkRemote.getState()) {
                excludeFlags += 1;
            }

            if (checkExcludeList.getState()) {
                excludeFlags += 4;
            }

            return excludeFlags;
        }

        /**
         * Exclude flags are compared only when specifying is chosen, because saveFile stores them
         * only in that case.
         */
        public boolean getModified() {
            if (myBlock == null) {
                return true;
            }

            boolean bExclude = excludeSpecify.getState();

            // Exclude/Default(null) changed?
            if (bExclude != ((myBlock.validFlags & 4) != 0)) {
                return true;
            }

            // Excludeflags changed?
            if (bExclude && myBlock.excludeFlags != getExcludeFlags()) {
                return true;
            }

            // Timeindex changed?
            if (myBlock.maxTime != scanningTime.getSelectedIndex()) {
                return true;
            }

            return false;
        }

        /**
         * Writes a fresh block rather than editing myBlock: bit 4 and excludeFlags only when
         * specifying is chosen, bit 0x10 and maxTime always. On success the new block becomes the
         * getModified baseline; on failure the error is shown and myBlock keeps its previous
         * value.
         */
        public void saveFile(File file, OutputStream stream) {
            // 'stream' is not used, we open the file ourselves
            NDFFile myNdf = new NDFFile(0, file
                    .getAbsolutePath());

            ScanningBlock s = new ScanningBlock();
            int access = 4096;

            if (excludeSpecify.getState()) {
                s.excludeFlags = getExcludeFlags();
                s.validFlags |= 4;
            }

            s.maxTime = scanningTime.getSelectedIndex();
            s.validFlags |= 0x10;

            try {
                s.name = "Scanning|OD";
                s.writeToFile(myNdf, access);
                myBlock = s;
            } catch (Exception e) {
                NSystem.showError(plugin.myHost, this, "saveFile", e);
            }

        }
    }

    static class OptionsPage extends NPage {
        private Nvccf3 plugin;

        GroupBoxPanel uiGroup;
        Checkbox autoScan;
        Checkbox autoClean;
        Checkbox autoExit;

        public OptionsPage(Nvccf3 plugin) {
            super(new LeftSideLayout(0, 5, true));
            this.plugin = plugin;

            // Create components
            uiGroup = new GroupBoxPanel("User interface options", new LeftSideLayout(0, 5, true));
            autoScan =  new Checkbox("Start scanning automatically");
            autoClean = new Checkbox("Start cleaning automatically");
            autoExit =  new Checkbox("Exit automatically");

            // Set names
            setName("Options");

            // Arrange components
            uiGroup.add(autoScan);
            uiGroup.add(autoClean);
            uiGroup.add(autoExit);
            add(uiGroup);
        }
    }

    public Nvccf3() {
        setName("On demand\nscanner");
        setIconFile("On_demand.gif");
    }

    /**
     * Index 0 gives the scanning page and 1 the options page, matching the count from
     * getNumberOfPages; any other index yields null. Each call builds a new page.
     */
    public NPage createPage(int page) {
        switch (page) {
        case 0:
            return new ScanningPage(this);
        case 1:
            return new OptionsPage(this);
        }

        return null;
    }

    public int getPluginType() {
        return 2;
    }

    public int getLoadOrder() {
        return 1;
    }

    public int getNumberOfPages() {
        return 2;
    }
}
