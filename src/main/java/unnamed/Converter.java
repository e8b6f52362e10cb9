/*
 * Declares an encode and a decode operation, each mapping one object to another object.
 */
package unnamed;

public interface Converter
{
    public Object encode (Object obj);

    public Object decode (Object obj);
}
