/*
 * ConfigDialog whose getName returns the string passed to its constructor.
 */
package unnamed;

public class NamedConfigFormDialog extends ConfigDialog {

    public String name;

    public String getName() {
      return name;
    }

    public NamedConfigFormDialog(String newName) {
        this.name = newName;
    }
}
