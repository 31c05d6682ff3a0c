/*
 * Stand-in for the plug-in base of Norman's configuration host API.
 */
package norman.nplg;

/**
 * The class NPlugin represents a plug-in that the host loads and shows as pages
 */
public abstract class NPlugin {
    public NHost myHost;

    private String name;
    private String iconFile;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }

    public String getIconFile() {
        return iconFile;
    }

    public abstract NPage createPage(int page);

    public abstract int getPluginType();

    public abstract int getLoadOrder();

    public abstract int getNumberOfPages();
}
