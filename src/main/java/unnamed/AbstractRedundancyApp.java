/*
 * Base for a redundancy view. init finds the RedundancyModel for the controller, asks the subclass
 * for the table, then builds a PropertyView from that table. It ends by setting the help id on the
 * table's panel. The order matters: createView reads redundancyModel, and the subclass table is
 * built before the view wraps it.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

public abstract class AbstractRedundancyApp implements GetSetItem {
	public void init(DmControllerView controller) {
		this.controller = controller;
		// May be null, since RedundancyModels.find returns null when the lookup throws.
		redundancyModel = RedundancyModels.find(controller);
		table = createTable(controller, redundancyModel);
		view = createView(table);
		HelpLauncher.setHelpId(table.getPanel(), "Software_Redundancy_Table");
	}

	public ConfigPanel getState() {
		return table;
	}

	public boolean isOn() {
		return false;
	}

	public boolean isEnabled() {
		return true;
	}

	public void refresh() {
	}

	public PropertyView getStatusView() {
		return view;
	}

	public abstract RedundancyTableView createTable(DmControllerView dmcontrollerview, RedundancyModel redundancymodel);

	/**
	 * Pairs a RedundancySelectionHandler editor with a renderer tied to this table and model.
	 * Elements the renderer does not handle fall back to the controller's default view, and the
	 * view reports isReady as false.
	 */
	public PropertyView createView(RedundancyTableView table) {
		final RedundancySelectionHandler selectionHandler = new RedundancySelectionHandler();
		final RedundancyTableRenderer tableRenderer = new RedundancyTableRenderer() {
			public ImageProvider getDelegate(ElementView element) {
				return controller.getDefaultView();
			}
		};
		tableRenderer.init(table, redundancyModel);
		return new PropertyView() {
			public ToolEventListener getEditor() {
				return selectionHandler;
			}

			public ImageProvider getRenderer() {
				return tableRenderer;
			}

			public boolean isReady() {
				return false;
			}
		};
	}

	public RedundancyTableView table;
	public PropertyView view;
	public RedundancyModel redundancyModel;
	public DmControllerView controller;

	public AbstractRedundancyApp() {
		table = null;
		view = null;
		redundancyModel = null;
	}
}
