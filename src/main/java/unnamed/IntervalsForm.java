package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class IntervalsForm extends FieldPanelForm {

	private final static Log log = LogManager.getLogger("jaltatia.dm.redundancy.ConfigFormIntervals");

	public FormField[] createFields(Configuration[] configurations) {
		return new FormField[] {
			// create a form field to pair with the switchover property
			// with the editor to display this property
			new FormField("Switch Over (sec)", 
			              configurations[0].getComponent(RedundancyStrings.switchOver), 
			              ValueConverter.INTEGER, 
			              new LabeledTextField()),

			// create a form field to pair with the switch back property
			// with the editor
			new FormField("Switch Back", 
		                  configurations[0].getComponent(RedundancyStrings.switchBack), 
		                  new SwitchBackPanel()),
	    	};
	}

	public String getTitle() {
		return "Intervals";
	}

	/**
	 * Lays the fields out in a scroll pane with spacers between them.
	 */
	public JPanel createPanel(final FormField[] fields) {
		// The panel returns this fixed 5-pixel margin on every side, whatever border is set on it.
		final Insets insets = new Insets(5, 5, 5, 5);
	
		JPanel panel = new JPanel() {
	 		public Insets getInsets() { return insets; }
		};
	
		JScrollPane pane = new JScrollPane();
	
		// The pane and its viewport are both transparent, so the form background shows behind the
		// fields.
		pane.setOpaque(false);
		pane.getViewport().setOpaque(false);
	
		JPanel contentPanel = layoutRows(panel, fields, SPACER_SIZE);
	
		setScrollView(pane, contentPanel);
	
		if (!bordered) {
			pane.setBorder(new EmptyBorder(0, 0, 0, 0));
		}
	
		// wrap the scroll pane without insets
		panel = wrapWithInsets(pane, new Insets(0, 0, 0, 0));
	
		return panel;
	}

	public JPanel layoutRows(JPanel panel, FormField[] fields, Dimension spacerSize) {
		// A null panel gets a fresh one, so callers may pass null.
		if(panel == null) {
			panel = new JPanel();	
		}
	
		Dimension size = null;
		panel.setOpaque(false);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));	
	 
		for (int i = 0; i < fields.length; i++) {
			JComponent editor = fields[i].getEditor();
	
			editor.setAlignmentX(0.5f);
	
			size = getRowSize(fields[i]);
	
			// Minimum, maximum and preferred sizes are all the same, so BoxLayout cannot stretch
			// or shrink the editor.
			editor.setMinimumSize(size);
			editor.setMaximumSize(size);
			editor.setPreferredSize(size);
	
			panel.add(editor);
	
			// add the spacing between the controls
			panel.add(new Box.Filler(spacerSize, spacerSize, spacerSize));
		}
	
		return panel;	
	}

	/**
	 * Returns the desired size for the editor of the field
	 */
	public Dimension getRowSize(FormField field) {
		// The switch back editor has its own size. Every other editor shares the form's panel
		// size.
		if(field.getEditor() instanceof SwitchBackPanel) {
			return SwitchBackPanel.SIZE;	
		}
	
		return super.getPanelSize();
	}

	public static ConfigForm createForm(SNMP_Session session) {
		try {
			// create the intervals form kernel
			SnmpConfigItem c = new IntervalsFormKernel();
			c.setSession(session);

			// create the configuration form
			ConfigForm intervalsForm = new IntervalsForm();
			intervalsForm.loadConfiguration(c);
			return intervalsForm;
		} catch(Exception e) {
			// On any failure the error is logged and null is returned, so callers must check for
			// null.
			log.error("Failed createIntervalsFormKernel()", e);	
		}
	
		return null;
	}


}
