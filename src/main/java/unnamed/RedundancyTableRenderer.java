/*
 * Picks module images by role in the table's current redundancy row: primary, secondary, removable
 * module in the model, or anything else, each with its own image suffix. Non-module elements, and
 * every element when there is no row, fall back to the delegate.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

import java.awt.Image;

public class RedundancyTableRenderer extends DelegatingIconSource {
	public void init(RedundancyTableView table, RedundancyModel model) {
		this.table = table;
		this.model = model;
	}

	public Image getImage(ElementView element) {
		RedundancyRow row = currentRow();
		if (element instanceof ModuleHolder && row != null) {
			ModuleHolder module = (ModuleHolder) element;
			// Checks run in the order primary, secondary, removable. So the row's primary gets
			// "_b" even if it is also removable.
			return module == row.getPrimary() ? element.getContainerView().loadImage("_b")
					: module == row.getSecondary() ? element.getContainerView().loadImage("_c")
							: isRemovableModule(module) ? element.getContainerView().loadImage("_w")
									: element.getContainerView().loadImage("_flat");
		} else {
			return super.getImage(element);
		}
	}

	/**
	 * With a current row, an element counts as shown only if it gets the "_w" image.
	 */
	public boolean isShown(ElementView element) {
		if (currentRow() == null) {
			return super.isShown(element);
		} else {
			return getImage(element) == element.getContainerView().loadImage("_w");
		}
	}

	public RedundancyRow currentRow() {
		// the wizard's renderer has no table (init(null, model))
		return table == null ? null : table.getRow();
	}

	/**
	 * A module counts as removable only when model.isRemovable and model.contains both hold.
	 */
	public boolean isRemovableModule(ModuleHolder module) {
		return model.isRemovable(module) && model.contains(module);
	}

	public RedundancyModel model;
	public RedundancyTableView table;

	public RedundancyTableRenderer() {
		model = null;
		table = null;
	}
}
