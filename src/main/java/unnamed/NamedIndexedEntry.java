/*
 * Adds a name and a second index to an IndexProvider.
 */
package unnamed;

public interface NamedIndexedEntry extends IndexProvider {
	public String getName();
	public int getIndex2();
}
