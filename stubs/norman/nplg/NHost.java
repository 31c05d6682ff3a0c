/*
 * Stand-in for Norman's configuration host: only the part that loads one
 * plug-in, shows its pages, opens a settings file into them and saves them.
 */
package norman.nplg;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * The class NHost represents the host window of a plug-in
 */
public class NHost extends Frame {
    public NHost(String pluginClass, File file)
            throws ReflectiveOperationException {
        NPlugin plugin = (NPlugin) Class.forName(pluginClass)
                .getDeclaredConstructor().newInstance();
        plugin.myHost = this;

        setTitle(plugin.getName().replace('\n', ' '));
        setIconImage(Toolkit.getDefaultToolkit().getImage(
                plugin.getClass().getResource("/" + plugin.getIconFile())));

        CardLayout cards = new CardLayout();
        Panel deck = new Panel(cards);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.LEFT));
        NPage[] pages = new NPage[plugin.getNumberOfPages()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = plugin.createPage(i);
            pages[i].openFile(file, null);
            deck.add(pages[i], pages[i].getName());
            Button button = new Button(pages[i].getName());
            button.addActionListener(e -> cards.show(deck, e.getActionCommand()));
            buttons.add(button);
        }
        Button save = new Button("Save");
        save.addActionListener(e -> {
            for (NPage page : pages) {
                if (page.getModified()) {
                    page.saveFile(file, null);
                }
            }
        });
        buttons.add(save);

        add(deck, BorderLayout.CENTER);
        add(buttons, BorderLayout.NORTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        pack();
    }

    public static void main(String[] args) throws Exception {
        new NHost(args[0], new File(args[1])).setVisible(true);
    }
}
