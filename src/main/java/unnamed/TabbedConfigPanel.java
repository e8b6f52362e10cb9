package unnamed;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Contains a tab bar with config from models.
 */

public abstract class TabbedConfigPanel extends ConfigFormModel2
{
    //fields
    public JTabbedPane tabbedPane = new StyledTabbedPane(JTabbedPane.TOP);
    public JPanel panel = new JPanel();
    public ConfigFormModel2 [] panels = null;
    public ConfigFormModel2 currentPanel = null;
    public boolean switching = false;
    public Hashtable panelsByComponent = new Hashtable();
    
    
    /**
	* constructor
	*/
    public TabbedConfigPanel(ConfigFormModel2 [] panels)
    {
        // panels must be non-empty, because panels[0] becomes the initial current panel.
        this.panels = panels;
        for(int i=0; i < this.panels.length; i++)
        {
            // getTabTitle is called from the constructor, so a subclass override runs before the
            // subclass's own fields are initialized.
            tabbedPane.addTab(getTabTitle(i), this.panels[i].getPanel());
            // Lets the listener map the selected tab component back to its model.
            panelsByComponent.put(this.panels[i].getPanel(), this.panels[i]);   //store model by container to retrieve model
        }
        
        panel.setLayout(new BorderLayout());
        
        //tabbed pane and panel are transparent
        tabbedPane.setOpaque(false);
        panel.setOpaque(false);
        
        //using a change listener to track whether the tab is being set.
        tabbedPane.addChangeListener(new ChangeListener()
        {
			public void stateChanged(ChangeEvent e)
			{
                //this when a panel is being changed
                if(isSwitching())
                {   
                    try
                    {
                        // currentPanel still refers to the tab being left here, because it is only
                        // updated below.
                        applyCurrentPanel();
                    }
                    catch(Exception e1)
                    {
                        //the listener is removed while the previous tab is selected again
                        //so that it is not notified of that change, then re-added
                        tabbedPane.removeChangeListener(this);
                        tabbedPane.setSelectedComponent(currentPanel.getPanel());
                        tabbedPane.addChangeListener(this);
                        // The error handler runs after the failed panel's tab is selected again.
                        onPanelError(currentPanel, e1);
                    }
                }
                // Runs after both success and failure. After a failure the old tab is selected
                // again, so currentPanel stays the same.
                currentPanel = (ConfigFormModel2)panelsByComponent.get(tabbedPane.getSelectedComponent());
            }
        });
        
        //at the first time, the current panel should be the first tab
        currentPanel = this.panels[0];
        //add the tabbedPane.
        panel.add(tabbedPane);
    }
    
    /**
	* returns the tab title of a certain index
	* derived classes may override this to return custom titles
	*/
    public String getTabTitle(int index)
    {
        return panels[index].getTitle();
    }
    
    
    /**
	* returns the panel
	*/	
    public JPanel getPanel()
    {
        return panel;
    }
    
    
    /**
     * sets switch flag
     */
     public void setSwitching(boolean switching)
     {
         this.switching = switching;
     }
              
              
    /**
     * returns whether the current panel is validated when the tab changes
     */
    public boolean isSwitching()
    {
        return switching;
    }
    
    
    /**
     * this method can be overriden in order to perform
	 * a certain action before switching to another panel
	 * for example validation of the current panels input
	 * throw an exception if the change is not allowed
	 */
	public void applyCurrentPanel() throws Exception
	{
		// By default only the current panel is validated.
		currentPanel.validate();
	}
          
    
    /**
     * this gets called in case the validation of the current panel fired an exception
	 * derived classes should override this to display error messages
	 * by default, this method does nothing
     */
    public void onPanelError(ConfigFormModel2 panelThatFailed, Exception e)
    {
        //base class
    }
    
    
    /**
	* validates by validating all panels
	*/
    public void validate() throws Exception
	{
		// Stops at the first panel that throws, and the exception propagates.
		for(int i=0; i < panels.length; i++)
		{
			panels[i].validate();
		}
	}
    
    /**
     * returns true if at least one panel has changed
	*/
    public boolean isChanged()
    {
        // Returns at the first changed panel without checking the rest.
        for(int i = 0; i < panels.length; i++)
        {
            if(panels[i].isChanged())
            {
                return true;
            }
        }
        return false;
    }
    
    /**
      * add change listener to all panels
    */
    public void addChangeListener(ChangeListener listener)
    {
        for(int i=0; i < panels.length; i++)
        {
            panels[i].addChangeListener(listener);
        }
    }
      

    /**
	* reset all panels
	*/
    public void reset()
    {
        for(int i=0; i < panels.length; i++)
        {
            panels[i].reset();
        }
    }

    
    /**
	* propagates the specified Value object to each panel
	*/
    public void setValue(Object value)
    {
        for(int i=0; i < panels.length; i++)
        {
            panels[i].setValue(value);
        }
    }
    
    /**
      * apply
    */
    public void applyTo(ExceptionHandler handler) throws Exception
    {
        // Panels are applied in tab order. An exception stops the remaining panels from being
        // applied.
        for(int i=0; i < panels.length; i++)
        {
            panels[i].applyTo(handler);
        }
    }

    
    /**
      * reload from device
    */
    public void reloadFrom(ExceptionHandler handler) throws Exception
    {
        for(int i=0; i < panels.length; i++)
        {
            panels[i].reloadFrom(handler);
        }
    }
    
    /**
      *  get all panels
    */
    public ConfigFormModel2[] getPanels()
    {
        // Returns the array itself. Callers such as DlciEditPanel read element 0.
        return panels;
    }
}
