/*
 * Holds two objects and prints them as "first -> second"; for example, a pair of 1 and 2 prints as
 * 1 -> 2.
 */
package unnamed;

public class Pair2 {

  public Object[] slots = new Object[2];

  public Object first = slots[0];
  public Object second = slots[1];

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(first).append(" -> ").append(second);
    return sb.toString();
  }


}
