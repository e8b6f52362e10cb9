package unnamed;

/**
 * MARKER
 */

public interface Marker {
	
}
