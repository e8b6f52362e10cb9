package unnamed;

public interface NameProvider2 {

    public String[] getNames();

}
