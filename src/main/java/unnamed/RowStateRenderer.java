/*
 * Renders a cell for a SortableTableModel column. It shows the value as text, or an icon from
 * iconMap when the column has a description, uses the column's header text as the tooltip, and
 * puts an arrow on the right for the sort direction. One instance serves every cell, so each call
 * resets the content, the arrow and the size overrides left by the previous call.
 */
package unnamed;

import jaltatia.table.edit.EditableRowStateColumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import lucent.util.ViewUtils;

public class RowStateRenderer
   extends JPanel
   implements TableCellRenderer 
   {
   
   /**
    * Tracks whether arrowLabel is currently a child, so it is added at most once however many
    * sorted cells are drawn.
    */
   public boolean arrowShown = false;
   
   public JLabel arrowLabel = new JLabel(); //arrow
   
   public BorderLayout borderLayout = new BorderLayout();
   
   public ImageIcon upIcon = new ImageIcon(
      ViewUtils.getImage("upArrow.gif"));
      
   public ImageIcon downIcon = new ImageIcon(
      ViewUtils.getImage("downArrow.gif"));
   
   public SortableTableModel columnModel;
   public Map iconMap;
   
   public JTextArea textArea = new JTextArea();
   
   public JLabel iconLabel = new JLabel();

   public RowStateRenderer(SortableTableModel columnModel,
      Map iconMap)
   {
    this.columnModel = columnModel;
    this.iconMap = iconMap;
    // Layout failures are printed rather than thrown, leaving the renderer partly built.
    try { layoutComponents();} catch (Exception e) {e.printStackTrace();}
   }

   private void layoutComponents() 
      throws Exception
   {
    setLayout(borderLayout);
    // The arrow gets a fixed 12-pixel width; its height follows the layout.
    arrowLabel.setPreferredSize(new Dimension(12,0));
    setBorder(BorderFactory.createEtchedBorder());
    
    textArea.setOpaque(false);
    textArea.setEditable(false);
    
      iconLabel.setBackground(Color.lightGray);
      iconLabel.setForeground(Color.black);
      iconLabel.setOpaque(false);
         
    add(textArea, BorderLayout.CENTER); 
    
    add(iconLabel, BorderLayout.WEST);
   }
   
   public Component getTableCellRendererComponent(JTable table, 
     Object value, boolean isSelected, boolean hasFocus, int row, int column) 
   {
    int key = table.convertColumnIndexToModel(column);
    Column rowColumn = columnModel.getColumn(key);
    setToolTipText(rowColumn.getHeaderText());
        
    if (rowColumn.getDescription() == null) {
      // A null value with no description throws NullPointerException here.
      textArea.setText(value.toString());
      iconLabel.setIcon(null);
      
    } else
    {
      textArea.setText(null);
      // The description is the icon's key; a key missing from iconMap shows no icon.
      iconLabel.setIcon( (ImageIcon)iconMap.get(rowColumn.getDescription()) );
    }
    
   // Any order other than -1, 0 or 1 leaves the arrow as the previous call set it.
   switch (rowColumn.getSortOrder())
    {
     case -1: // descending
       arrowLabel.setIcon(downIcon);
      if (!arrowShown)
      {
       add(arrowLabel, BorderLayout.EAST);
       arrowShown = true;
      }
      break;
     
     case 0: // not sorted
      remove(arrowLabel);
      arrowShown = false;
      break;

     case 1: // ascending
       arrowLabel.setIcon(upIcon);
      if (!arrowShown)
      {
       add(arrowLabel, BorderLayout.EAST);
       arrowShown = true;
      }
      break;
    }

    // Clearing the overrides lets the preferred size be computed from the layout again; e.g. a
    // computed 15 by 18 becomes 22 by 18 for an EditableRowStateColumn, while a 30-wide one stays
    // 30.
    setMinimumSize(null);
        setPreferredSize(null);
        setMaximumSize(null);
        
    if (rowColumn instanceof EditableRowStateColumn) {
      Dimension size = new Dimension(Math.max(getPreferredSize().width, 22), getPreferredSize().height);
      setMinimumSize(size);
      setPreferredSize(size);
      setMaximumSize(size);
      
    }

    return this;
   }
   
}
