package unnamed;

public interface RefreshListener {
   void onRefresh();
}
