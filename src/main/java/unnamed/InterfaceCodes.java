package unnamed;

/**
 * Codes of a sub-interface: its operational status (ifTableXtndOperStatus,
 * as IntConstants) and its point-to-point type.
 */
public interface InterfaceCodes {
    Integer OPER_UP = IntConstants.operUp;
    Integer OPER_DOWN = IntConstants.operDown;
    Integer OPER_TESTING = IntConstants.operTesting;
    Integer OPER_PARTIALLY_DOWN = IntConstants.operPartialDown;
    Integer OPER_STATE_DOWN = IntConstants.operDisabled;
    Integer OPER_STANDBY = IntConstants.operStandby;
    Integer POINT_TO_POINT = IntConstants.pointToPoint;
}
