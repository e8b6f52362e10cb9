/*
 * Static bit-packing helpers that build integer port ids and addresses from shelf, slot, module,
 * port and channel fields, read fields back by mask and shift, and give top-byte ranges.
 */
package unnamed;

import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port_10_100_1000BaseT;

public class PortIdEncoder {
  public static int getTopByte(int low) {
    return low >> 24;
  }
  
  //
  // Port ID encoder
  //
  public static int encodePort(ModuleHolder moduleHolder, int slot, int port) {
    //
    // Calculate Board Type
    //
    int shelfField = 0;
    int boardType = 0;
    int boardTypeField = 0;

    //
    // Build the boardType
    //
    if (moduleHolder instanceof Port_10_100_1000BaseT) {
      // The board type code depends on the holder class: 0x0f, 0x0d, or 0x0e for any other holder,
      // null included. shelfField is 0, so the OR adds nothing.
      boardType = 0x0f | shelfField;
    }
    else if (moduleHolder instanceof Port10_100BaseTG250) {
      boardType = 0x0d | shelfField;
    }
    else {
      boardType = 0x0e | shelfField;
    }

    //
    // Build the physID
    //
    boardTypeField = boardType << 16;
    int slotField = ((int) slot & 0x0f);
    int portField = (int) port & 0xff;
    // Example: board 0x0f, slot 3, port 5 gives 0x0f0003, shifted to 0x0f000300, which with the
    // port ORed in is 0x0f000305.
    int uPhysID = (int) (((boardTypeField | slotField) << 8) | portField);
    return uPhysID;
  }

  /**
   * Example: shelf 1, module 2, port 3, channel 4 gives 0x12, then 0x1203, then 0x1203000 after
   * the 12-bit shift, and 0x1203004 with the channel.
   */
  public static int encodeAddress(int uShelfID, int uModuleID, int uPortID, int uChannelID) {
    //
    // Put them together
    //
    return (int) ((((((uShelfID << 4) | (uModuleID & 0x0F)) << 8) | (uPortID & 0xFF)) << 12) | (uChannelID & 0x1F));
  }

  public static int toTopByte(int high) {
    return high << 24;
  }

  public static int encodeFull(int shelf, int slot, int port, int sport,
    int subPort) {

    // Field widths from low to high: subPort 7 bits, sport 5, port 8, slot 4, and shelf above
    // them.
    return ((((((shelf << 4) | (slot & 0x0f)) << 8) | (port & 0xff)) << 5) | (sport & 0x1f)) << 7
      | (subPort & 0x7f);
  }

  public static int getShelf(int portID) {
    return (portID & 0x00f00000) >> 20;
  }

  public static int getModule(int portID) {
    return (portID & 0x00000f00) >> 8;
  }

  public static int getSlotField(int portID) {
    return (portID & 0xff000) >> 12;
  }

  public static int getPort(int portID) {
    return (portID & 0x0000001f);
  }

  public static int getSubPort(int portID) {
    return (portID & 0x000000ff);
  }

  public static int getChannelBits(int portID) {
    return (portID & 0x0000001f);
  }

  public static int getRangeStart(int portID) {
    return toTopByte(portID);
  }

  /**
   * Last int with the same top byte; for id 2 that is 0x03000000 - 1 = 0x02FFFFFF.
   */
  public static int getRangeEnd(int portID) {
    return toTopByte(portID + 1) - 1;
  }


}
