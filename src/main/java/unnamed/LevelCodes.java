package unnamed;

/**
 * This interface defines integer code constants.
 */
public interface LevelCodes {

  public static final Integer constant1 = new Integer(1);
  public static final Integer constant2 = new Integer(2);
  public static final Integer constant3 = new Integer(1);
  public static final Integer constant4 = new Integer(2);

} /* End Class LevelCodes */
