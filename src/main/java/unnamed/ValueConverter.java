package unnamed;

/**
 * Converts single values back and forth between a model form and a
 * view form<p>
 *
 */
public abstract class ValueConverter {
  
  /**
   * Parses strings with {@link Integer#decode(String)} and formats
   * values with toString.
   */
  public static ValueConverter INTEGER = new ValueConverter() {
      public Object parse(Object obj) throws IllegalArgumentException {
          // Casts to String, so another view type throws ClassCastException. decode also reads 0x
          // or # hex and leading-zero octal, so "010" gives 8.
          return Integer.decode((String)obj);
      }
      public Object format(Object value) {
          // A null value throws NullPointerException.
          return value.toString();
      }
  };
  /**
   * Parses strings with {@link Long#decode(String)} and formats
   * values with toString.
   */
  public static ValueConverter LONG = new ValueConverter() {
      public Object parse(Object obj) throws IllegalArgumentException {
          // Same input rules as INTEGER, within long range.
          return Long.decode((String)obj);
      }
      public Object format(Object value) {
          return value.toString();
      }
  };
  /**
   * The identity converter returns values unchanged.
   */
  public static ValueConverter IDENTITY = new ValueConverter() {
      public Object parse(Object obj) throws IllegalArgumentException {
          // Values pass through unchanged in both directions, with null allowed.
          return obj;
      }
      public Object format(Object value) {
          return value;
      }
  };
  /**
   * The default converter is the identity converter.
   */
  public static ValueConverter DEFAULT = IDENTITY;
  /**
   * The text converter is the identity converter.
   */
  public static ValueConverter TEXT = IDENTITY;
  /**
   * Converts a view value to a model value.
   */

  public abstract Object parse(Object t) throws IllegalArgumentException;
  /**
   * Formats a model value for the view; the counterpart of {@link #parse(Object)}.
   */
  public abstract Object format(Object value);
}
