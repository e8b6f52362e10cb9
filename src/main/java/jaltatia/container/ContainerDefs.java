/*
 * Supplies the tab class names a container loads, in tab order.
 */
package jaltatia.container;

public interface ContainerDefs
{

    public String[] getClassNames();
}
