/*
 * Group of toggle items, each added through the inherited addItem2.
 */
package unnamed;

public class ToggleField extends ItemGroup {
    public ToggleField(String title) {
        super(title);
    }
    public void addToggle(ToggleItem toggle) {
        addItem2(toggle);
    }
}
