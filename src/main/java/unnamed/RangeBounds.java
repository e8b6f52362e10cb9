package unnamed;

/**
 * Provides the minimum and maximum allowed values which can store
 * an object.
 */

public interface RangeBounds 
{
    
    /**
     * Returns the maximum value in the range.
     * 
     * @return the maximum value in the range.
     */
    public int getMax();

    /**
     * Returns the minimum value in the range.
     * 
     * @return the minimum value in the range.
     */
    public int getMin();

}
