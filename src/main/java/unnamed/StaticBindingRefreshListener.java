package unnamed;

public interface StaticBindingRefreshListener {
   void onRefresh();
}
