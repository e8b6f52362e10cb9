/*
 * Builds OID suffixes from a range as ".max.min", or as one packed index: max 2 and min 5 give
 * ".133".
 */
package unnamed;

public class OidSuffixes {
	public static String buildOidSuffix(RangeBounds d) {
		return new StringBuffer().append(".").append(d.getMax()).append(".").append(d.getMin()).toString();
	}

	public static String buildIndexSuffix(RangeBounds d) {
		return new StringBuffer().append(".").append(((d.getMax() - 1) * 128) + d.getMin()).toString();
	}
}
