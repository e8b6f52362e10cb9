/*
 * Keeps MenuButtonAction objects in a table keyed by each action's command string, so they can be
 * looked up by command and refreshed together. Registering also points each action back at this
 * registry through setGroup. defaultHandler is an ItemHandle whose methods report nothing: a null
 * label and type, not enabled, not visible, and a refresh that does nothing.
 */
package unnamed;

import java.util.Hashtable;

public class ActionRegistry
{
   public Hashtable items = new Hashtable();
   public ItemHandle defaultHandler = new ItemHandle() {
       public String getLabel()
       {
          return null;
       }
       
       public void refresh()
       {
       }
       
       public boolean isEnabled()
       {
          return false;
       }
       
       public boolean isVisible()
       {
          return false;
       }
       
       public ActionState getItemType()
       {
          return null;
       }
   };
   
   /**
    * A second action with the same command replaces the first in the table, but both still have
    * their group set to this registry. Hashtable rejects a null key, so an action whose command is
    * null makes put throw NullPointerException.
    */
   public void register (MenuButtonAction action)
   {
      items.put (action.getCommand(), action);
      action.setGroup (this);
   }
   
   public void registerAll (MenuButtonAction actions [])
   {
      for (int i = 0; i < actions.length; ++i) {
         // Null slots are skipped, because callers such as addToolItems use null entries to mark
         // separators.
         if (actions [i] != null)
            register (actions [i]);
      }
   }

   public void refreshAll()
   {
      // Refreshes a snapshot array rather than the live table, so a refresh that registers more
      // actions does not disturb this loop.
      MenuButtonAction actions [] = getItems();
      for (int i = 0; i < actions.length; ++i) {
         actions [i].refresh();
      }
   }
   
   public MenuButtonAction [] getItems()
   {
      return (MenuButtonAction []) items.values().toArray (new MenuButtonAction [0]);
   }

   public MenuButtonAction getItem (String command)
   {
      return (MenuButtonAction) items.get (command);
   }
}
