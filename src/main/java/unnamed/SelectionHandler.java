package unnamed;

import java.util.Vector;

/**
 * The default tool of the chassis view: a click selects the element under
 * the mouse (with Ctrl it is added to or taken from the selection), a click
 * beside the elements clears the selection.
 */
public class SelectionHandler implements ToolEventListener {

    public void onToggle(ClickContext context) {
        SelectionModel selection = context.getOwner().getSelection();
        ElementView item = context.getItem();
        if (item == null) {
            if (!context.isCtrlPressed())
                selection.clear();
            return;
        }
        Vector items = context.isCtrlPressed() ? new Vector(selection.getItems()) : new Vector();
        if (!items.remove(item))
            items.add(item);
        selection.setItems(items);
    }

    public void onSelect(ClickContext context) {
    }

    public void onRelease(ClickContext context) {
    }

    public void onDrag(ClickContext context) {
    }

    public void onEnter(ClickContext context) {
    }

    public void onExit(ClickContext context) {
    }
}
