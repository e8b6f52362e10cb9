package jaltatia.dm.redundancy;

import unnamed.ModuleHolder;
import unnamed.RedundancyRow;

/**
 * Logic for dealing with the redundancy rows.
 */

public interface RedundancyModel {
  public RedundancyRow[] getModels();

  /**
   * Declared to throw, so a caller must handle a rejected row.
   */
  public void addModel(RedundancyRow model) throws Exception;

  public boolean contains(ModuleHolder module);

  public boolean isRemovable(ModuleHolder module);
}
