/*
 * Click handling for the redundancy view that leaves at most one element selected.
 */
package unnamed;

import java.util.Vector;

public class RedundancySelectionHandler extends SelectionHandler {
	/**
	 * Clicking empty space clears the selection. Clicking a selected item clears it only with Ctrl
	 * held. Clicking another item selects just that item if it is a ModuleHolder its renderer
	 * shows; otherwise nothing stays selected.
	 */
	public void onToggle(ClickContext context) {
		SelectableCanvas canvas = context.getOwner();
		ElementView item = context.getItem();
		if (item == null) {
			canvas.getSelection().clear();
			return;
		}
		if (canvas.getSelection().getSelected().contains(item)) {
			if (context.isCtrlPressed()) {
				canvas.getSelection().clear();
			}
			return;
		} else {
			ImageProvider renderer = context.getOwner().rendererFor(item);
			Vector vector = new Vector();
			if (item instanceof ModuleHolder && renderer.isShown(item)) {
				vector.add(item);
			}
			canvas.getSelection().setSelected(vector);
			return;
		}
	}

	public void onSelect(ClickContext context) {
	}
}
