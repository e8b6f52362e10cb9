/*
 * A Swing form bound to one or more Configuration objects. load stores the configurations, asks
 * the subclass for fields and a panel, then calls pushValue(true) on each field and hooks it to
 * the shared changeListener. A field change is re-sent to the form's own listeners on the event
 * thread, after which every field gets pushValue(false). reset, applyTo and reloadFrom walk the
 * stored configurations, and getFieldsFor caches which property ids each configuration owns. Every
 * method that reads fields or configurations needs load to have run first; before that those
 * fields are null.
 */
package jaltatia.config.form;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.ConfigFormModel2;
import unnamed.ExceptionHandler;
import unnamed.FormField;

public abstract class ConfigForm extends ConfigFormModel2
{

    private static final Log log = LogManager.getLogger(
	"jaltatia.config.form.ConfigForm");

    public FormField[] fields;
    public JPanel      panel;
    /**
     * Form-level listeners in registration order; duplicates are kept and each copy is notified.
     */
    public Vector      listeners  = new Vector();
    public Configuration[] configurations;


    public ConfigForm()
    {
    }

    /**
     * The order matters: fields are built from the configurations and the panel from the fields,
     * so each step needs the one before it.
     */
    public void load(Configuration[] i_configurations) throws Exception
    {
	this.configurations = i_configurations;
	fields = createFields(configurations);
	panel  = createPanel(fields);
	// Lets a click on the panel take keyboard focus away from a field.
	panel.setRequestFocusEnabled(true);
	panel.addMouseListener(new MouseAdapter()
	{
		public void mousePressed(MouseEvent event)
		{
		    panel.requestFocus();
		}
	    });
	for (int i = 0; i < fields.length; i++)
	{
	    fields[i].pushValue(true);
	    attachListener(fields[i]);
	}
    }

    public void loadConfiguration(Configuration i_configuration)
	throws Exception
    {
	// Same as load with a one-element array.
	load(new Configuration[] { i_configuration });
    }

    public abstract String getTitle();
    public abstract FormField[] createFields(Configuration[] i_ms);
    public abstract JPanel createPanel(FormField[] i_fields);

    /**
     * Delivery is always queued with invokeLater, even when called on the event thread, so
     * listeners run after the current event finishes. The listener list is read when the task
     * runs, not when it is queued.
     */
    public void fireChange(final ChangeEvent event)
    {
	SwingUtilities.invokeLater(new Runnable()
           {
		public void run()
		{
                    for (int i = 0; i < listeners.size(); i++)
                    {
			((ChangeListener)listeners.elementAt(i)).
			    stateChanged(event);
                    }
		}
	    });
    }

    public void notifyChanged()
    {
	fireChange(new ChangeEvent(this));
    }


    public void attachListener(FormField field)
    { field.addChangeListener(changeListener); }

    /**
     * One instance is shared by all fields. It is a field initializer, so it exists before load
     * calls attachListener.
     */
    public ChangeListener changeListener = new ChangeListener()
    {
        public void stateChanged(ChangeEvent event)
	{
	    fireChange(event);
	    setFieldsEnabled(false);
	}
    };

    public Configuration[] getConfigurations()
    {
	return configurations;
    }

    public JPanel getPanel()
    { return panel; }

    /**
     * Runs at once on the event thread, otherwise queues; fields is read when the task runs.
     */
    public void setFieldsEnabled(final boolean i_enabled)
    {
	Runnable run = new Runnable()
	    {
		public void run()
		{
		    for (int i = 0; i < fields.length; i++)
			fields[i].pushValue(i_enabled);
		}
	    };

	if (SwingUtilities.isEventDispatchThread())
	    run.run();
	else
	    SwingUtilities.invokeLater(run);
    }

    public void enableFields()
    { setFieldsEnabled(true); }

    /**
     * The value is ignored; the only effect is pushValue(false) on each field.
     */
    public void setValue(Object value)
    {
	setFieldsEnabled(false);
    }

    public void addChangeListener(ChangeListener listener)
    { listeners.addElement(listener); }

    /**
     * True as soon as one configuration reports hasSelected; an empty array gives false.
     */
    public boolean isChanged()
    {
	Configuration[] configs = configurations;

	for (int i = 0; i < configs.length; i++)
	    if (configs[i].hasSelected()) return true;

	return false;
    }

    public void reset()
    {
	Configuration[] configs = configurations;

	for (int i = 0; i < configs.length; i++)
	{
	    // Each configuration is refreshed before it is reset; afterwards fields get
	    // pushValue(true) and listeners are told.
	    configs[i].refreshComponents();
	    configs[i].resetComponents();
	}

	setFieldsEnabled(true);
	notifyChanged();
    }

    public void applyTo(ExceptionHandler handler) throws Exception
    {
	Configuration[] configs = configurations;

	// An exception from loadFrom ends the loop, so earlier configurations stay loaded and reset is
	// not reached.
	for (int i = 0; i < configs.length; i++)
	    configs[i].loadFrom(handler);

	reset();
    }

    public void validate() throws Exception
    {
	StringBuffer	error = new StringBuffer();
	boolean		fail  = false;
	// Every field is validated even after a failure, so all messages are gathered; two failures
	// "a" and "b" give "a\nb\n".
	for (int j = 0; j < fields.length; j++)
        {
	    try
            {
		fields[j].validate();
            }
	    catch (Exception e)
            {
		fail = true;
		error.append(e.getMessage() + "\n");
            }
        }

	if (fail)
	    throw new Exception(error.toString());
    }

    public void reloadFrom(ExceptionHandler i_handler) throws Exception
    {
	// Each configuration gets the property ids of its own fields, taken from the cache.
	for (int i = 0; i < configurations.length; i++)
	    configurations[i].loadNames(
		getFieldsFor(configurations[i]), i_handler);
    }

    /**
     * Filled on first request per configuration and kept for the form's lifetime.
     */
    public Hashtable propertyCache = new Hashtable();

    // Property ids of the fields bound to a configuration, cached per configuration
    public Vector getFieldsFor(Configuration configuration)
    {
	Vector list = (Vector)propertyCache.get(configuration);
	if (list != null) return list;

	list = new Vector();

	for (int i = 0; i < fields.length; i++)
	    if (fields[i].item.getConfiguration() == configuration)
		list.addElement(fields[i].item.getPropertyId());

	propertyCache.put(configuration, list);
	return list;
    }

    /**
     * Returns the first field whose configuration is c by identity and whose property id equals s.
     * Null input, or no match, is logged and gives null.
     */
    public FormField getField(Configuration c, String s)
    {
        if (c == null || s == null)
        {
            log.error("jaltatia.config.form.ConfigForm#getField propertyID: " + s + ", c: " + c);
            return null;
        }

	for (int i = 0; i < fields.length; i++)
	    if (c == fields[i].item.getConfiguration() &&
		s.equals(fields[i].item.getPropertyId()))
		return fields[i];

        log.error("jaltatia.config.form.ConfigForm#getField Couldn't find propertyID: " + s + " in configuration: " + c);
	return null;
    }

}
