/*
 * Adds Undo, Delete and Insert buttons to a ConfigDialog. On show, it wires them, together with
 * the base refresh and apply buttons, into a TableOperationsCoordinator over the scheduler page's
 * table. Delete, undo and insert are allowed only while the scheduler tab is selected, and each
 * tab change re-evaluates every button. isDirty stops the form's status timer as soon as changes
 * are found. The model is cast to DialerConfigForm throughout, so the dialog must be shown with
 * one.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

public class DialerConfigRowForm extends ConfigDialog
{
	public JButton undoButton;
	public JButton deleteButton;
	public JButton insertButton;
	public TableOperationsCoordinator rowManager = null;

	public DialerConfigRowForm()
	{
		undoButton = new JButton("Undo");
		deleteButton = new JButton("Delete");
		insertButton = new JButton("Insert");
	}

	public void show(ConfigFormModel2 typhlosion)
	{
		super.show(typhlosion);
		undoButton.setToolTipText("Undo");
		deleteButton.setToolTipText("Delete Selected Row(s)");
		insertButton.setToolTipText("Insert New Row");

		undoButton.setOpaque(false);
		deleteButton.setOpaque(false);
		insertButton.setOpaque(false);

		// Created only after super.show, when super.model holds the form whose scheduler page the
		// coordinator binds to; until then updateButtons skips the null rowManager.
		rowManager = createRowManager();

		rowManager.setEditButton(super.refreshButton);
		rowManager.setApplyButton(this.applyButton);
		rowManager.setRevertButton(undoButton);
		rowManager.setRemoveButton(deleteButton);
		rowManager.setAddButton(insertButton);
		rowManager.updateButtons();
		// The pending-task callback only logs, exceptions as errors and anything else at debug
		// level, and always returns false.
		rowManager.setPendingTask(new ObjectPredicate() {
			public boolean accepts(Object contato)
			{
				if (contato instanceof Exception)
				{
					DialerConfigForm.getLog().error("Failed in: init ",(Exception)contato);
				}
				else
				{
					if (DialerConfigForm.getLog().isDebugEnabled())
					{
						DialerConfigForm.getLog().debug(contato);
					}
				}
				return false;
			} });
		((DialerConfigForm)super.model).addTabListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent ce)
				{
					updateButtons();
				}
			});
		updateButtons();
	}

	public JPanel createButtonPanel()
	{
		// Only refresh and apply go into this panel; the three row buttons are not added here.
		return ViewUtils.createButtonPanel(new JButton[] { super.refreshButton, this.applyButton });
	}

	private TableOperationsCoordinator createRowManager()
	{
		// Binds to the scheduler page whatever tab is selected; the per-action checks below use
		// currentScheduler(true) to gate on the selected tab.
		return new TableOperationsCoordinator(currentScheduler(false).getModel(),currentScheduler(false).getTable()) {
			public void applyChanges(Vector whatsThis, ObjectPredicate rassles)
			{
				// Applies nothing when no table row was modified.
				if (this.getModel().hasModifiedRows())
					super.applyChanges(whatsThis,rassles);
			}

			public boolean canDeleteRows(Vector hello)
			{
				return currentScheduler(true) != null ? super.canDeleteRows(hello) : false;
			}

			public boolean canRevert(Vector ocelot)
			{
				return currentScheduler(true) != null ? super.canRevert(ocelot) : false;
			}

			public boolean canApply(Vector cyndaquil)
			{
				// Apply is enabled when the coordinator allows it or, failing that, when the
				// dialog's input is valid.
				return super.canApply(cyndaquil) ? true : DialerConfigRowForm.isInputValidOf(DialerConfigRowForm.this);
			}

			public boolean alwaysEnabled(Vector typhlosion)
			{
				return true;
			}

			// At most four scheduler rows can be added
			public boolean canAdd(Vector feraligatr)
			{
				// For example, with the scheduler tab selected and 3 rows, 3 < 4 allows insert; at
				// 4 rows, or on the other tab, insert is off.
				return currentScheduler(true) != null ? currentScheduler(false).getModel().getRowCount() < 4 : false;
			}
		};
	}

	public void updateButtons()
	{
		super.updateButtons();

		// Null while show has not yet created the coordinator, for example when the base class
		// updates buttons during super.show.
		if (rowManager != null)
			rowManager.updateButtons();
	}

	public SchedulerConfigPage currentScheduler(boolean currentlySelected)
	{
		return ((DialerConfigForm)super.model).getScheduler(currentlySelected);
	}

	public boolean isDirty()
	{
		// Stopping the timer here keeps periodic status refreshes from interrupting pending edits.
		if (super.isDirty())
		{
			((DialerConfigForm)this.model).stopStatusTimer();
			return true;
		}

		return false;
	}

	public static boolean isInputValidOf(DialerConfigRowForm form)
	{
		return form.isInputValid();
	}
}
