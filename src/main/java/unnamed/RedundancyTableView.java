/*
 * Config panel that also exposes a RedundancyRow, which the renderer reads as its current row.
 */
package unnamed;

public interface RedundancyTableView extends ConfigPanel {
	public abstract RedundancyRow getRow();
}
