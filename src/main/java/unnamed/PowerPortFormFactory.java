package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

/**
 * The form of a PoE LAN port: the General and Advanced tabs of a LAN port and a PoE tab.
 */
public class PowerPortFormFactory {

  public static String titleOf(SnmpConfigItem item) {
    RangeBounds bounds = (RangeBounds) item.getBounds();
    return PortFieldLabels.formatPortKey(bounds.getMax(), bounds.getMin());
  }

  public static ConfigFormModel2 create(SnmpConfigItem item) {
    TabbedConfigPanel lanForms = (TabbedConfigPanel) GeneralTabsForm.create(item, titleOf(item));
    ConfigForm poeForm = new FieldPanelForm() {
      public String getTitle() {
        return ModuleFieldLabels.poe;
      }

      public FormField[] createFields(Configuration[] configs) {
        return new FormField[] {
          new FormField(PoeStrings.poeAdminStatusLabel, configs[0].getComponent(PoeStrings.poeAdminStatusLabel), new LabeledComboBox()),
          new FormField(PoeStrings.poePortDetectionStatusLabel, configs[0].getComponent(PoeStrings.poePortDetectionStatusLabel), new LabeledTextField()),
          new FormField(PoeStrings.powerPriorityLabel, configs[0].getComponent(PoeStrings.powerPriorityLabel), new LabeledComboBox()),
          new FormField(PoeStrings.portPowerConsumptionLabel, configs[0].getComponent(PoeStrings.portPowerConsumptionLabel), new LabeledTextField())
        };
      }
    };
    try {
      poeForm.loadConfiguration(item);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // the PoE tab joins the LAN port's tabs (a tab's panel moved to another tabbed pane would leave this one without a selection)
    lanForms.tabbedPane.addTab(poeForm.getTitle(), poeForm.getPanel());
    lanForms.panelsByComponent.put(poeForm.getPanel(), poeForm);
    lanForms.panels = new ConfigFormModel2[] { lanForms.panels[0], lanForms.panels[1], poeForm };
    return lanForms;
  }
}
