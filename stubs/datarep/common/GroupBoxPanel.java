/*
 * Stand-in for the GroupBoxPanel of the datarep.common AWT helpers.
 */
package datarep.common;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * The class GroupBoxPanel represents a panel framed by a line with its title on it
 */
public class GroupBoxPanel extends Panel {
    private final String title;

    public GroupBoxPanel(String title, LayoutManager layout) {
        super(layout);
        this.title = title;
    }

    public Insets getInsets() {
        return new Insets(20, 10, 8, 8);
    }

    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int y = fm.getAscent() / 2 + 2;
        g.drawRect(2, y, getWidth() - 5, getHeight() - y - 3);
        g.clearRect(8, 0, fm.stringWidth(title) + 4, fm.getHeight());
        g.drawString(title, 10, fm.getAscent());
    }
}
