package unnamed;

  public interface HeaderCallback {
  }
