/*
 * Runnable that refreshes the held form's lldpTable each time it runs.
 */
package unnamed;

public class DeferredRefresh implements Runnable
{
  private final LldpConfigForm task;

  public DeferredRefresh(LldpConfigForm task)
  {
    this.task = task;
  }

  public void run()
  {
    this.task.lldpTable.refresh();
  }
}
