package unnamed;

/**
 * An id (ifIndex, config number) with the name shown for it and a further
 * text (address) learnt with it. Two pairs are the same entry when their ids are.
 */
public class IdNamePair {
    private final Integer id;
    private final String name;
    private final String extra;

    public IdNamePair(Integer id, String name, String extra) {
        this.id = id;
        this.name = name;
        this.extra = extra;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public boolean equals(Object o) {
        return o instanceof IdNamePair && id != null && id.equals(((IdNamePair) o).id);
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return name != null ? name : String.valueOf(id);
    }
}
