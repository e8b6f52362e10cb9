/*
 * Keeps a toolbar button and a menu item in step as two views of one command: text, icons,
 * tooltip, enabled state and selected state are pushed to both, and both report clicks to this
 * listener. State comes from an optional ItemHandle. refresh enables both controls when the handle
 * is visible, and selects them when the handle's item type value equals its label, or when it is
 * enabled if it has no item type. A click refreshes the handle, then refreshes either the
 * registered ActionRegistry or just this action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import lucent.util.ViewUtils;

/**
 * AbstractAction + AbstractButton + JMenuItem
 */
public class MenuButtonAction implements ActionListener {

  public JMenuItem menuItem = new JMenuItem();
  public AbstractButton button;

  public String command;
  public String toolTip;

  public Icon rolloverIcon = null;
  public Icon icon = null;
  public Icon menuIcon = null;

  public ItemHandle model = null;
  public ActionRegistry group = null;

  /**
   * Icon paths go through loadIcon; a null path gives a null icon, which the main constructor then
   * fills from its fallbacks.
   */
  public MenuButtonAction(String text, String iconCommand, String rollover,
                          String toolTip, boolean asCheckItem) {
    this(text,
         MenuButtonAction.loadIcon(iconCommand),
         MenuButtonAction.loadIcon(rollover),
         toolTip,
         asCheckItem
      );
  }

  /**
   * The same icon serves as both the normal and the rollover image, and through the fallback chain
   * also as the menu icon.
   */
  public MenuButtonAction(String text, ImageIcon icon, String toolTip) {
    this(text, icon, icon, toolTip, false);
  }

  public MenuButtonAction(String text, ImageIcon icon, ImageIcon rollover, String toolTip,
                          boolean asCheckItem) {
    this(text, icon, rollover, rollover, toolTip, asCheckItem);
  }
  
  /**
   * Fallbacks chain: the tooltip comes from the text, the rollover icon from the icon, and the
   * menu icon from the rollover icon, so with only an icon given all three images are that icon. A
   * check item puts a JCheckBoxMenuItem in place first, because every later step configures
   * menuItem.
   */
  public MenuButtonAction(String text, ImageIcon icon, ImageIcon rollover, ImageIcon menu, String toolTip,
    boolean asCheckItem) {
    if (asCheckItem) {
      menuItem = new JCheckBoxMenuItem();
    }
    if (toolTip == null) {
      toolTip = text;
    }

    if (rollover == null) {
      rollover = icon;
    }

    if (menu == null) {
      menu = rollover;
    }

    menuItem.setHorizontalTextPosition(JLabel.RIGHT);
    menuItem.setRolloverEnabled(true);
    menuItem.addActionListener(this);

    // createButton can be overridden; the button must exist before the setters below, which all
    // write to it.
    button = createButton(text, icon, rollover);

    setCommand(text);
    setText(text);
    setIcon(icon);
    setMenuIcon(menu);
    setRolloverIcon(rollover);
    setToolTip(toolTip);

    button.addActionListener(this);
    setSelectedAll(false);
  }

  public void setToolTip(String txt) {
    toolTip = txt;

    button.setToolTipText(txt);
    menuItem.setToolTipText(txt);
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    button.setIcon(icon);
  }

  public void setMenuIcon(Icon menu) {
    this.menuIcon = menu;
    menuItem.setIcon(menu);
  }

  public void setRolloverIcon(Icon icon) {
    rolloverIcon = icon;
    button.setRolloverIcon(icon);
  }

  public void setText(String text) {
    button.setText(text);
    menuItem.setText(text);
  }
  
  public void setCommand(String cmd) {
    this.command = cmd;
  }

  public static ImageIcon loadIcon(String path) {
    if (path == null) {
      return null;
    }
    return new ImageIcon(ViewUtils.loadImage(path));
  }

  public AbstractButton createButton(String text, Icon icon, Icon rollover) {
    return new ToolbarButton(text, icon, rollover);
  }

  public AbstractButton getButton() {
    return button;
  }

  public JMenuItem getMenuItem() {
    return menuItem;
  }

  public void setEnabledAll(boolean state) {
    if (menuItem != null) {
      menuItem.setEnabled(state);
    }
    if (button != null) {
      button.setEnabled(state);
    }
  }

  public void setSelectedAll(boolean state) {
    if (menuItem != null) {
      menuItem.setSelected(state);
    }
    if (button != null) {
      button.setSelected(state);
    }
  }

  /**
   * Assigning the same group again does nothing. Otherwise the action registers itself unless the
   * group already maps its command to this instance.
   */
  public void setGroup(ActionRegistry group) {
    if (this.group == group) {
      return;
    }

    this.group = group;
    if (group.getItem(getCommand()) != this) {
      group.register(this);
    }
  }

  /**
   * Setting a model syncs both controls at once; a null model disables and deselects them.
   */
  public void setModel(ItemHandle model) {
    this.model = model;
    refresh();
  }

  public ItemHandle getModel() {
    return model;
  }

  public void refresh() {
    if (model == null) {
      setEnabledAll(false);
      setSelectedAll(false);
    }
    else {
      setEnabledAll(model.isVisible());

      boolean someSelected = false;

      if (model.getItemType() != null) {
        someSelected = model.getItemType().getValue().equals(model.getLabel());
      }
      else {
        someSelected = model.isEnabled();
      }
      setSelectedAll(someSelected);

    }
  }

  public String getCommand() {
    return command;
  }
  
  /**
   * Clicks with no model are ignored. When a group is set, its refreshAll is used in place of this
   * action's own refresh.
   */
  public void actionPerformed(ActionEvent ev) {
    if (model != null) {
      model.refresh();
      if (group != null) {
        group.refreshAll();
      }
      else {
        refresh();
      }
    }
  }
}
