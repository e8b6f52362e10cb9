/*
 * Combines several config forms into one ConfigFormModel2. The constructor gives each form a tab,
 * titled by getTabTitle, in its own tab pane and records which form owns each panel. Every other
 * operation runs the same call on each form in array order. isChanged stops at the first changed
 * form, while validate, applyTo and reloadFrom stop at the first exception, so later forms are not
 * reached.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public abstract class MultiFormPanel extends ConfigFormModel2 {
   
   public JTabbedPane tabs = new StyledTabbedPane(JTabbedPane.TOP);
   public JPanel panel = new JPanel();
   public ConfigFormModel2[] forms = null;
   public ConfigFormModel2 defaultForm = null;
   public boolean dirty = false;
   /**
    * Maps each form's panel to the form it belongs to.
    */
   public Hashtable formByPanel = new Hashtable();
   
   /**
    * At least one form is required: with an empty array, reading forms[0] throws
    * ArrayIndexOutOfBoundsException. getTabTitle is called during construction, so an override
    * runs before subclass fields are set.
    */
   public MultiFormPanel(ConfigFormModel2[] forms){
      super();
      this.forms = forms;
      for (int i = 0; i < this.forms.length; ++i) {
         tabs.addTab(getTabTitle(i), this.forms[i].getPanel());
         formByPanel.put(this.forms[i].getPanel(), this.forms[i]);
      }
      panel.setLayout(new BorderLayout());
      tabs.setOpaque(false);
      panel.setOpaque(false);
      defaultForm = this.forms[0];
      panel.add(tabs);
 
   }
   
   public String getTabTitle(int index) {
      return forms[index].getTitle();
   }
   
   public JPanel getPanel(){
      return panel;
   }
   
   public void validate() throws Exception{
      for (int i = 0,leni = forms.length; i<leni; ++i){
         forms[i].validate();
      }
   }
 
   public boolean isChanged(){
      for (int i = 0,lenform=forms.length; i<lenform; ++i){
         if (forms[i].isChanged()){
            return true;
         }
      }
      return false;
   }
   
   public void addChangeListener(ChangeListener listener){
      for (int i = 0,lenform = forms.length; i<lenform; ++i){
         forms[i].addChangeListener(listener);
      }
   }

   public void reset(){
      for (int i = 0,leni=forms.length; i<leni; ++i){
         forms[i].reset();
      }
   }
   
   public void setValue(Object value){
      for (int i = 0,leni=forms.length; i<leni; ++i){
         forms[i].setValue(value);
      }
   }   
   public void applyTo(ExceptionHandler h) throws Exception{
      for (int i = 0,leni = forms.length; i<leni; ++i){
         forms[i].applyTo(h);
      }
   }
   
   public void reloadFrom(ExceptionHandler h) throws Exception{
      for (int i = 0,leni = forms.length; i<leni; ++i){
         forms[i].reloadFrom(h);
      }
   }
   

   public ConfigFormModel2[] getForms(){
      return forms;
   }
   


}
