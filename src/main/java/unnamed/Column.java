/*
 * Contract for a table column that reads a cell value from a row object. It takes part in sorting
 * as a Comparator over row objects and offers an optional header, tooltip, panel, description and
 * formatter.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.JPanel;

public interface Column extends Comparator {

  public String getName();

  public Object getValue(Object object);

  public Class getValueClass();

  public boolean isSortable();

  public int getSortOrder();

  public void reverseSortOrder();

  public void setSortOrder(int order);

  public String getTooltip(Object object);

  public String getHeaderText();

  public JPanel getPanel(Object object);

  public String getDescription();

  public Converter getFormatter();

}
