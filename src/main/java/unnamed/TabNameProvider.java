/*
 * Supplies a String array of names through one getter method.
 */
package unnamed;

public interface TabNameProvider {

    public String[] getNames();

}
