/*
 * Stacks three transparent sub-panels in one column with GridBagLayout and lets callers drop one
 * component into each.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Panel holding three component rows stacked vertically.
 */

public class ThreeRowPanel extends JPanel
{
	private JPanel panels[] = new JPanel[3];
	private GridBagLayout layout = new GridBagLayout();
	private GridBagConstraints constraints = new GridBagConstraints();

	public ThreeRowPanel()
	{
		
		// Layout failures are only printed, which can leave the panel partly built.
		try
		{
			buildLayout();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void buildLayout() throws Exception
	{
	this.setOpaque(false);
	this.setLayout(layout);
	 // Instantiate the panels
	for (int i = 0; i < panels.length; i++)
	{
		panels[i] = new JPanel();
		panels[i].setOpaque(false);
	}
	// add the panels
	
	constraints.gridy = constraints.gridx = 0;
	constraints.fill = constraints.BOTH;
	constraints.weightx = 1.00;
	// Row 0 keeps its preferred height; spare height is split 1 to 0.2 between rows 1 and 2, the
	// one constraints object being reused with only the changed fields updated.
	constraints.weighty = 0;
	constraints.gridheight = 1;
	constraints.gridwidth = 1;
	layout.setConstraints(panels[0],constraints);
	add(panels[0]);
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.weighty = 1;
	layout.setConstraints(panels[1],constraints);
	add(panels[1]);
	constraints.gridx = 0;
	constraints.gridy = 2;
	constraints.weighty = 0.2;
	layout.setConstraints(panels[2],constraints);
	add(panels[2]);
	}
	public void setComponents(Component components[] )
		{
		
		// Components past the third are ignored and fewer leave panels empty; each goes in its
		// panel's center.
		for (int i = 0 ; i < components.length && i < panels.length ; i++)
		{
			BorderLayout layout = new BorderLayout();
			panels[i].setLayout(layout);
			panels[i].add(BorderLayout.CENTER,components[i]);
			
		}
		
		}
}
