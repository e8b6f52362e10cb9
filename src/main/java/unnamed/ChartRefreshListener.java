/*
 * Listener RmonPanel registers on its PeriodicTimer to poll and redraw charts.
 */
package unnamed;

public interface ChartRefreshListener {
    public void onRefresh(PeriodicTimer timer);
}
