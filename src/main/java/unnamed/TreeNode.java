package unnamed;

/**
 * A node of the element tree.
 */
public interface TreeNode {
}
