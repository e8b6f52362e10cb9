package unnamed;

/**
 * Lannet genGroupType (.1.3.6.1.4.1.81.8.1.1.4) codes of the module types,
 * in ModuleTypeLabels.moduleType3..19 order: the SnmpConstants.TYPE_* values
 * and 10 for the G350 main board; analog, MM760 and MMtst were chosen here.
 */
public interface ModuleTypeCodes {
    Integer analogCode = new Integer(70);
    Integer mm312Code = SnmpConstants.TYPE_MM312;
    Integer moduleType3Code = SnmpConstants.TYPE_MM314;
    Integer moduleType4Code = SnmpConstants.TYPE_MM314CR;
    Integer moduleType5Code = SnmpConstants.TYPE_MM316;
    Integer moduleType6Code = SnmpConstants.TYPE_MM340;
    Integer moduleType7Code = SnmpConstants.TYPE_MM342;
    Integer moduleType8Code = SnmpConstants.TYPE_MM710;
    Integer moduleType9Code = SnmpConstants.TYPE_MM711;
    Integer moduleType10Code = SnmpConstants.TYPE_MM712;
    Integer moduleType11Code = SnmpConstants.TYPE_MM714;
    Integer moduleType12Code = SnmpConstants.TYPE_MM716;
    Integer moduleType13Code = SnmpConstants.TYPE_MM717;
    Integer moduleType14Code = SnmpConstants.TYPE_MM720;
    Integer moduleType15Code = SnmpConstants.TYPE_MM722;
    Integer moduleType16Code = new Integer(79);
    Integer moduleType17Code = SnmpConstants.TYPE_S8300;
    Integer moduleType18Code = new Integer(10);
    Integer moduleType19Code = new Integer(80);
}
