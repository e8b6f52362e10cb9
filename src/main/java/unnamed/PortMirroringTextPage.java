package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * A port mirroring wizard page that shows a text, filled each time the page is entered.
 */
public abstract class PortMirroringTextPage extends PortMirrorWizardPanel {
	public JTextArea textArea = new JTextArea();
	public JPanel textPanel = new JPanel(new BorderLayout());

	public PortMirroringTextPage(String icon) {
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setOpaque(false);
		textArea.setEditable(false);
		textPanel.setOpaque(false);
		textPanel.add(textArea, BorderLayout.CENTER);
		setContent(textPanel);
		setIcon(icon);
	}

	public abstract String getText();

	public void prepare2() {
		textArea.setText(getText());
	}

	public String describeMirror() {
		return "Source Port:\n" + getSourceName() + "\n\nDestination Port:\n" + getDestinationName()
				+ "\n\nFrames Direction:\n" + PortMirrorEntry.describeFrames(getMirror().getFrameType());
	}
}
