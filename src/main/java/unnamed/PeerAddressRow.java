/*
 * Free-value row under the peer address key, with no legal-value check of its own.
 */
package unnamed;

public class PeerAddressRow extends ConfigRow {
	public PeerAddressRow(final int index) {
		super(PppSessionStrings.peerAddressKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.2.").append(
				index).toString(), null, true, true);
	}
}
