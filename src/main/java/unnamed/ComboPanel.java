/*
 * Wraps one combo box that shows a fixed heading with read-only entries under it. dispatch
 * rebuilds the model with the heading as entry 0 and the given items after it. The action listener
 * then snaps the selection back to that heading whenever anything is picked. The suppressEvents
 * flag is shared between the two: dispatch holds it false while it swaps models, and the listener
 * clears it around its own reset, so any action event that reset fires returns early.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ComboPanel extends BasePanel {

   public JComboBox combo;
   public ToggleComboBoxUI comboUi;
   
   public ComboPanel() {
      setLayout(new BorderLayout());
      setOpaque(false);
      setCombo(new JComboBox());
      
      add(combo, BorderLayout.CENTER);
  }
   
   public synchronized void setCombo(JComboBox comboBox) {
      combo = comboBox;
      
      comboUi = new ToggleComboBoxUI();
      combo.setUI(comboUi);
      comboUi.setArrowOpaque(false);
      combo.setOpaque(false);
      // Passing false for isSelected means no list row is ever drawn highlighted.
      combo.setRenderer(new OpaqueComboBoxRenderer() {
         public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
              return super.getListCellRendererComponent(list, value, index, 
                false, cellHasFocus);
         }
      });
      combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {   
            	// The listener acts only once dispatch has finished and set the flag back to true.
            	if (!suppressEvents) return;
               // keep the first entry shown whatever gets picked
               suppressEvents = false;
               // dispatch sets placeholder to the heading, so this restores entry 0.
               combo.getModel().setSelectedItem(placeholder);
              suppressEvents = true;
            }
      });
   }
   
   public String placeholder = "Uninitialized";   
   
   public String getSelectedText() {
      try { 
         // Entry 0 is the heading dispatch put first; an empty model or any failure yields null.
         return combo.getModel().getElementAt(0).toString();
      } catch (Exception e) {
         return null;
      }
   }
   
   public boolean suppressEvents = false;
   public void dispatch(String selectedText, Object statuses, Object[] selectedValues, boolean comboEnabled,
      boolean updateChart, boolean chartVisible) {
   
   	Vector result;

     suppressEvents = false;

     // statuses must be a Vector or null; any other type throws ClassCastException here.
     result = (Vector)statuses;
      
     if (result == null)
        result = new Vector();
         
     // Copying before the insert leaves the caller's Vector untouched; e.g. heading "2 faults"
     // with statuses [a, b] gives the model ["2 faults", a, b] and the tooltip "2 faults".
     result = new Vector(result);
     result.add(0, selectedText);
        	
   	combo.setEnabled(true);
   		
      DefaultComboBoxModel model = new DefaultComboBoxModel(result);
      	
   	placeholder = selectedText;
   	
  	   combo.setModel(model);
   	combo.getModel().setSelectedItem(selectedText);
      // The arrow is enabled only when at least one real entry sits beneath the heading.
      comboUi.setArrowEnabled(statuses != null && !((Vector)statuses).isEmpty());
      
   	if (updateChart)
   		combo.setEnabled(false);
        
      combo.setToolTipText(getSelectedText());
      suppressEvents = true;
   }

   
}
