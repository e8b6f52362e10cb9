/*
 * Config row for one index that maps ten fault codes, from unknown error to no error since reset,
 * to display strings. FrameRelayInterfaceForm shows it as the last fault message under errTypeKey.
 */
package unnamed;

public class DlciRow extends ConfigRow {
	public DlciRow(final int index) {
		super(DlcmiStrings.errTypeKey, new StringBuffer().append(".1.3.6.1.2.1.10.32.3.1.2.").append(index).toString(),
				new Pair2[] { new Pair2(DlcmiStrings.errUnknown, ModeCodes.unknownError),
						new Pair2(DlcmiStrings.errReceiveShort, ModeCodes.receiveShort),
						new Pair2(DlcmiStrings.errReceiveLong, ModeCodes.receiveLong),
						new Pair2(DlcmiStrings.errIllegalAddress, ModeCodes.illegalAddress),
						new Pair2(DlcmiStrings.errUnknownAddress, ModeCodes.unknownAddress),
						new Pair2(DlcmiStrings.errDlcmiProtoErr, ModeCodes.dlcmiProtoErr),
						new Pair2(DlcmiStrings.errDlcmiUnknownIe, ModeCodes.dlcmiUnknownIe),
						new Pair2(DlcmiStrings.errDlcmiSequence, ModeCodes.dlcmiSequenceErr),
						new Pair2(DlcmiStrings.errDlcmiUnknownRpt, ModeCodes.dlcmiUnknownRpt),
						new Pair2(DlcmiStrings.errNoErrorSinceReset, ModeCodes.noErrorSinceReset) }, true, true);
	}
}
