/*
 * Stand-in for the LeftSideLayout of the datarep.common AWT helpers.
 */
package datarep.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The class LeftSideLayout represents a layout that stacks the components
 * top to bottom along the left side, as wide as the container with fill
 */
public class LeftSideLayout implements LayoutManager {
    private final int hgap;
    private final int vgap;
    private final boolean fill;

    public LeftSideLayout(int hgap, int vgap, boolean fill) {
        this.hgap = hgap;
        this.vgap = vgap;
        this.fill = fill;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int width = 0;
        int height = -vgap;
        for (Component c : parent.getComponents()) {
            Dimension d = c.getPreferredSize();
            width = Math.max(width, d.width);
            height += d.height + vgap;
        }
        return new Dimension(insets.left + hgap + width + insets.right,
                insets.top + Math.max(height, 0) + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int x = insets.left + hgap;
        int y = insets.top;
        for (Component c : parent.getComponents()) {
            Dimension d = c.getPreferredSize();
            int width = fill ? parent.getWidth() - x - insets.right : d.width;
            c.setBounds(x, y, width, d.height);
            y += d.height + vgap;
        }
    }
}
