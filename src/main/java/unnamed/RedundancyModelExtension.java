/*
 * Extends RedundancyModel and adds no members of its own.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

public interface RedundancyModelExtension extends RedundancyModel {
}
