package unnamed;

/**
 * An id with its name and address, shown by its name.
 */
public class IdNamePair {

  public Integer id;
  public String name;
  public String address;

  public IdNamePair(Integer id, String name, String address) {
    this.id = id;
    this.name = name;
    this.address = address;
  }

  public Integer getId() { return id; }

  public String getName() { return name; }

  public String getAddress() { return address; }

  public String toString() { return name; }

  public boolean equals(Object o) {
    return (o instanceof IdNamePair) && id != null && id.equals(((IdNamePair) o).id);
  }

  public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
