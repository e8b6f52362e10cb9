/*
 * Pairs of integer codes for two-way choices, each pair numbered 1 and 2, so a number only means
 * something within its own pair.
 */
package unnamed;

public
interface ToggleCodes {
    Integer off  = new Integer (1);
    Integer on = new Integer (2);

    Integer rx   = new Integer (1);
    Integer tx   = new Integer (2);

    Integer dsr  = new Integer (1);
    Integer dtr  = new Integer (2);

    Integer cts  = new Integer (1);
    Integer rts  = new Integer (2);

    Integer set    = new Integer (1);
    Integer clear  = new Integer (2);

    // PPP-IP-NCP-MIB pppIpOperStatus
    Integer opened    = new Integer (1);
    Integer notOpened = new Integer (2);
}
