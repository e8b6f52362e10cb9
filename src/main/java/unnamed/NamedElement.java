package unnamed;

/**
 * An element of the device with a name and a description.
 */
public interface NamedElement extends TreeNode {

    public String getName();

    public String getDescription();
}
