package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.snmp.SNMP_Session;

/**
 * The chassis dialog of a G350: the tabs of the G250's (ChassisFormModule) over
 * the G350's device information, as FactoryConfigurationG350DM configures a
 * ChassisG350.
 */
public class ChassisDialogFactory {

    public static ConfigFormDialog createDialog(SNMP_Session session, String title) {
        return ChassisFormModule.createDialog(new SnmpDeviceInfo(true), session, title);
    }
}
