package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** First page when port mirroring is configured: shows it, Next edits or deletes it. */
public class PortMirroringIntroPage extends PortMirroringTextPage {
	public JRadioButton editButton = new JRadioButton("Edit the Port Mirroring", true);
	public JRadioButton deleteButton = new JRadioButton("Delete the Port Mirroring");

	public PortMirroringIntroPage() {
		super("copy1.gif");
		ButtonGroup group = new ButtonGroup();
		group.add(editButton);
		group.add(deleteButton);
		JPanel choice = new JPanel();
		choice.setOpaque(false);
		editButton.setOpaque(false);
		deleteButton.setOpaque(false);
		choice.add(editButton);
		choice.add(deleteButton);
		setFooter(choice);
	}

	public String getTitle() {
		return "Port Mirroring";
	}

	public String getText() {
		return "The following Port Mirroring is configured:\n\n" + describeMirror();
	}

	public void next() {
		navigateToNamed(deleteButton.isSelected() ? "Confirm Port Mirroring Deletion" : "Edit Port Mirroring");
	}
}
