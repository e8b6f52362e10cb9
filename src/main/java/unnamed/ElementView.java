package unnamed;

/**
 * An element drawn in the chassis view.
 */
public interface ElementView extends NamedElement {

    public IconView getContainerView();
}
