package unnamed;

public interface SelectionGuard {
   boolean canChange();
}
