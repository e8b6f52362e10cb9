/*
 * Wizard step where the user picks the backup interface for the primary interface held in the
 * backup wizard context. onEnter refreshes the read-only primary field and rebuilds the combo from
 * the context's current target and available targets. Every combo action writes the selection back
 * to the context as the target entry and refreshes the buttons. prepare therefore does nothing,
 * since the context is already updated as the selection changes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * WanBackup wizard backup selection step
 */

public class WanBackupSelectStep extends WanBackupStep
{
	/**
	 * Reused backing list for the combo model; onEnter empties and refills it on each entry.
	 */
	public Vector candidates = new Vector();

	public JPanel panel4 = new JPanel();

	public GridBagLayout layout = new GridBagLayout();

	public JScrollPane scrollPane = new JScrollPane();

	public JTextArea textArea = new JTextArea();

	public String descriptionText = "Please select the backup interface.";

	public JLabel backupLabel = new JLabel();

	public JComboBox backupCombo = new JComboBox();

	public JLabel primaryLabel = new JLabel();

	public JTextField primaryField = new JTextField();

	public JPanel bottomPanel2 = new JPanel();

	public String getTitle()
	{
		return "Backup Interface Name";
	}

	
	public WanBackupSelectStep()
	{
		super();
		try
		{
			initComponents();
			setDescription();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
  
	private void initComponents() throws Exception
	{
		panel4.setOpaque(false);
		panel4.setLayout(layout);

		backupLabel.setText("Backup Interface:");
		backupCombo.setMinimumSize(new Dimension(200, 20));
		backupCombo.setOpaque(false);
		backupCombo.setPreferredSize(new Dimension(200, 20));
		backupCombo.addActionListener(new ActionListener() 
		{
			public void actionPerformed(
			ActionEvent e)
			{
				onBackupChanged(e);
			}
		});
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setOpaque(false);
		textArea.setEditable(false);
		scrollPane.setBorder(null);	
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		// Fixed 80-pixel height for the description area; its width comes from the grid cell's
		// weight and BOTH fill.
		scrollPane.setPreferredSize(new Dimension(0, 80));
		scrollPane.setMinimumSize(new Dimension(0, 80)); 

		primaryLabel.setText("Primary Interface:");
		primaryField.setOpaque(false);
		primaryField.setEditable(false);
		bottomPanel2.setOpaque(false);
		panel4.add(
			scrollPane,
			new GridBagConstraints(
				0, 0, 1, 1, 1.0d, 0.0d,
				GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		scrollPane.getViewport().add(textArea, null);
		panel4.add(
			primaryField,
			new GridBagConstraints(
				0, 4, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 263, 0));

		panel4.add(
			backupLabel,
			new GridBagConstraints(
				0, 5, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 6, 0), 166, 0));

		panel4.add(
			primaryLabel,
			new GridBagConstraints(
				0, 3, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 164, 0));

		panel4.add(
			backupCombo,
			new GridBagConstraints(
				0, 6, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 67, 0));

		// Empty filler in row 8 with weight 1.0 takes the spare height, keeping the rows above
		// packed at the top. Rows 3 to 6 hold the primary label, the primary field, the backup
		// label and the combo, each widened by its ipadx value.
		panel4.add(
			bottomPanel2,
			new GridBagConstraints(
				0, 8, 1, 1, 0.0d, 1.0d,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

	}

	public void setDescription()
	{
		textArea.setText(descriptionText);
	}

	public void onBackupChanged(ActionEvent e)
	{
		// The selection is null when the combo has no items; toStringOrNull then clears the
		// tooltip instead of throwing.
		WanBackupEntry entry = (WanBackupEntry)backupCombo.getSelectedItem();
		getWanContext().setTargetEntry(entry);
		backupCombo.setToolTipText(toStringOrNull(entry));
		updateButtons();
	}

	
	public void onEnter()
	{
		primaryField.setText(getWanContext().getSourceName());
		primaryField.setToolTipText(getWanContext().getSourceName());
		// Caret at 0 shows the start of a long name in the narrow field.
		primaryField.setCaretPosition(0);

		if (candidates.size() != 0)
		{
			candidates.clear();
		}

		//we want to start with the currently selected entry
		//and we ignore it in the available list
		if (getWanContext().getTargetEntry() != null
			&& !getWanContext().getTargetEntry().equals(
			getWanContext().getSourceEntry()))
		{
			candidates.add(getWanContext().getTargetEntry());
		}

		Vector alts = getWanContext().getAvailableTargets();
		if (alts != null)
		{
			// Removing the target from the alternatives keeps it from being listed twice.
			alts.remove(getWanContext().getTargetEntry());
			candidates.addAll(alts);
		}

		backupCombo.setModel(new DefaultComboBoxModel(candidates));

		// With no target yet, the first candidate, which the new model shows as selected, becomes
		// the target so the context matches the combo.
		if (getWanContext().getTargetEntry() == null
			&& !candidates.isEmpty())
		{
			getWanContext().setTargetEntry(
				(WanBackupEntry)candidates.elementAt(0));
		}

		backupCombo.setToolTipText(
			toStringOrNull(backupCombo.getSelectedItem()));

		updateButtons();
	}

	public void prepare()
	{
		//do nothing
	}

	
	public JPanel getContentPanelForStep()
	{
		return panel4;
	}

		
	public JPanel getImagePanelForStep()
	{
		return null;
	}

	
	public String getStepId()
	{
		return "bkp_wiz_select_backup";
	}

	public String getImageNameForStep()
	{
		return "WANwizard04.gif";
	}

}
