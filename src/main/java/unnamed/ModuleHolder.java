/*
 * Pairs an int index with the Module an implementer holds.
 */
package unnamed;

import jaltatia.dm.element.Module;

public interface ModuleHolder {
    int getIndex();

    Module getModule();
}
