/*
 * Applies one named value to a set of port configurations, sends it to the device and reports any
 * failure in a dialog. The two entry points take node ids from either the view's selection or the
 * whole element tree. They keep the configurations that have a component named like the value and
 * pass them to runWithDialog. runWithDialog runs applyToConfigurations through ViewUtils.a and
 * shows any exception it captured. The looked-up class is resolved once and kept in a static field
 * that both entry points share.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class Dot1xActions
{
  private static final Log log = LogManager.getLogger("jaltatia.dm.ethernet.Dot1xActions");
  
  /**
   * Stays null until the first applyTo call resolves it.
   */
  public static Class configurationClass;
  
  public Dot1xActions()
  {
    super();
  }

  /**
   * Selects the Configurations of the passed nodes that have the named
   * component. The node ids are looked up through the passed lookup.
   */  
  public static Set selectConfigurations(
    List nodeIds,
    ConfigLookup configLookup,
    String componentName)
  {
    // A set, so a configuration reached through several node ids is kept once; ids with no
    // configuration, or whose configuration lacks the component, are skipped.
    HashSet configurations = new HashSet();
    Configuration c = null;
    for (Iterator iter = nodeIds.iterator(); iter.hasNext();)
    {
      c = (Configuration) configLookup.get(iter.next());
      if (c != null && c.hasComponent(componentName))
      {
        configurations.add(c);
      }
    }

    return configurations;
  }

  /**
   * Applies the NamedValue to the passed Configurations and sends it with an
   * indexed SNMP operation.
   */
  public static void applyToConfigurations(Set configurations, NamedValue value)
    throws Exception
  {
    Configuration c = null;
    for (Iterator iter = configurations.iterator(); iter.hasNext();)
    {
      c = (Configuration) iter.next();
      String name = value.getName();
      // Only configurations passing both checks get the value applied locally, but every
      // configuration in the set is passed to the SNMP operation below.
      if (!c.isPropertyLocked(name) && !c.isAvailable())
      {
          c.applyProperty(value);
      }
    }

    Vector oids = new Vector();
    oids.add(value.getName());
    // Errors are gathered in the bundle rather than thrown at once; if any were gathered, the
    // bundle itself is thrown.
    ErrorBundle errors = new ErrorBundle();
    SnmpExecutor.performIndexed(configurations,oids,5,true,false,errors);
    if(!errors.getExceptions().isEmpty())
    {
      throw errors;
    }
  }

  public static void runWithDialog(final Set configurations, final NamedValue value, Component parent, final String actionName)
  {
    // A one-element array lets the anonymous runnable hand its exception back, since it can only
    // capture final locals. The check below reads it once ViewUtils.a returns, so only an
    // exception stored by then leads to a dialog.
    final Exception[] passback = {null};
    Runnable runnable = new Runnable()
    {
      public void run()
      {
        try
        {
          applyToConfigurations(configurations, value);
        }
        catch (Exception e)
        {
          passback[0] = e;
          getLog().error("Failed performing Dot1xActions because... ",e);
        }
      }
    };
    
    ViewUtils.a(runnable, parent);
    
    if(passback[0] != null)
    {
      String message = "The Operation Could Not Be Completed";
      // For an SNMP failure the message gains the description of its error index, giving "The
      // Operation Could Not Be Completed, " followed by that text.
      if(passback[0] instanceof SnmpException)
      {
        message = message + ", " + SnmpException.describeError(((SnmpException)
          passback[0]).getErrorIndex());
      }
      
      // No dialog is shown when the parent exists but is no longer displayable.
      if(parent == null || parent.isDisplayable())
      {
        JOptionPane.showMessageDialog(parent,message,actionName,JOptionPane
          .ERROR_MESSAGE);
      }
    }
  }

  public static void applyToSelectedPorts(DmControllerView view, NamedValue value, String actionName)
  {
    if(configurationClass == null)
    {
      configurationClass = classForName("jaltatia.config.Configuration");
    }
    
    Set targets = selectConfigurations(view.getSelection().getItems(),
      view.lookupConfig(configurationClass), value.getName());
    // A selection with no matching configuration gets an error dialog and sends nothing.
    if (targets.isEmpty())
    {
      JOptionPane.showMessageDialog(view.getChassisPanel(),
        "No 802.1X Ports Have Been Selected", actionName, JOptionPane.ERROR_MESSAGE);
    }
    else
    {
      runWithDialog(targets, value, view.getChassisPanel(), actionName);
    }  
  }

  public static void applyToAllPorts (DmControllerView view, NamedValue value, String actionName)
  {
    if(configurationClass == null)
    {
      configurationClass = classForName("jaltatia.config.Configuration");
    }
    
    // Starts from the root element and its whole subtree, so every port in the view is a
    // candidate.
    Set targets = selectConfigurations(
      TreeUtils.selfAndDescendants(view.getRootElement()), view
        .lookupConfig(configurationClass), value.getName());
    
    if (targets.isEmpty())
    {
      JOptionPane.showMessageDialog(view.getChassisPanel(),
        "No 802.1X Ports Are Present", actionName, JOptionPane.ERROR_MESSAGE);
    }
    else
    {
      runWithDialog(targets,value, view.getChassisPanel(), actionName);
    }
  }

  /**
   * @return Returns the log.
   */
  public static Log getLog()
  {
    return log;
  }
  
  public static Class classForName(String aClassName)
  {
    try
    {
      return Class.forName(aClassName);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
