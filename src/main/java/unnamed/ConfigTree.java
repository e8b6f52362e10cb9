/*
 * Shows a supplied TreeModel as a Swing tree, wrapped in a PathTreeModel and fully expanded from
 * the root. Its selection is linked to an external SelectionModel through a TreeSelectionHandler.
 * refreshAsync reruns the structure change, the full expansion and the selection sync on the event
 * dispatch thread. Selection is switched off by detaching the selection model, which is kept in a
 * field so it can be reattached later.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ConfigTree extends AutoscrollTree
{
	private PathTreeModel treeModel = null;

	private TreeDragHandler expansionHandler = null;
	private TreeSelectionHandler selectionHelper = null;
	public TreeSelectionModel selectionModel = null;
	public boolean selectionEnabled = true;

	public boolean isSelectionEnabled()
	{
		return selectionEnabled;
	}

	public void setSelectionEnabled(boolean enable)
	{
		// Passing null detaches selection, and enabling reattaches the model that the constructor
		// saved.
		setSelectionModel(enable ? selectionModel : null);
		selectionEnabled = enable;
	}

	public ConfigTree(TreeModel wrapped, SelectionModel externalSelection)
	{
		super();
		setUI(new BasicTreeUI());
		treeModel = new PathTreeModel(wrapped);
		setModel(treeModel);
		expandRoot();

		// The model is read after setModel so that the saved model is the one the tree actually
		// uses.
		selectionModel = getSelectionModel();
		selectionHelper = new TreeSelectionHandler(this, selectionModel, externalSelection);
		expansionHandler = new TreeDragHandler(this);
		setCellRenderer(new TreeNodeRenderer());
		setEditable(false);
	}

	public void refreshAsync()
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				// Listeners are told first so that expandRoot walks the new structure, and the
				// selection is synced only after the rows are rebuilt.
				treeModel.fireStructureChanged(this);
				expandRoot();
				selectionHelper.syncSelection();
			}
		};
		// On the event dispatch thread the work runs at once. From any other thread it is queued,
		// so this method may return before the tree is updated.
		if (SwingUtilities.isEventDispatchThread())
		{
			r.run();
		}
		else
		{
			SwingUtilities.invokeLater(r);
		}
	}

	public void expandAll(TreePath tp)
	{
		TreeModel tm = getModel();
		if (tm == null) return;
		// Leaves stop the recursion, and each non-leaf is expanded before its children, depth
		// first. Example: a root with two folders expands the root, then the first folder and its
		// subfolders, then the second.
		if (tm.isLeaf(tp.getLastPathComponent())) return;
		expandPath(tp);
		int count = tm.getChildCount(tp.getLastPathComponent());
		for (int i = 0; i < count; i++)
		{
			expandAll(tp.pathByAddingChild(tm.getChild(tp.getLastPathComponent(), i)));
		}
	}

	public void expandRoot()
	{
		TreeModel tm = getModel();
		if (tm == null) return;
		TreePath tp = new TreePath(new Object[]{tm.getRoot()});
		expandAll(tp);
	}
}
