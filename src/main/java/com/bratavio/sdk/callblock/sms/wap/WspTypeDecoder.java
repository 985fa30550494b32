package com.bratavio.sdk.callblock.sms.wap;

import java.util.ArrayList;
import java.util.List;

public class WspTypeDecoder {

  public static class NotWspTypeException extends Exception {
    private static final long serialVersionUID = -910106100986595754L;

  }

  public static String decodeUrl(byte[] encodedmessage) throws NotWspTypeException {
    // The bytes are boxed into a list so that indexOf can find the marker byte.
    List<Byte> messageList = new ArrayList<Byte>(encodedmessage.length);

    for (int i = 0; i < encodedmessage.length; i++) {
      messageList.add(encodedmessage[i]);
    }
    int index;
    StringBuilder urlString = new StringBuilder();

    index = messageList.indexOf((byte) 0x0C);

    if (index == -1) {
      throw new NotWspTypeException();
    }

    urlString.append("http://");

    index++;

    // A marker that is the last byte reads as 0x00 here, fails the 0x03 test and throws.
    byte octet = index < messageList.size() ? messageList.get(index) : (byte) 0x00;

    if (octet == (byte) 0x03) {

      for (; index < messageList.size(); index++) {
        octet = messageList.get(index);
        if (octet == (byte) 0x03) {
          // copy bytes up to the next 0x00 terminator or the end of the message
          while (++index < messageList.size() && messageList.get(index) != (byte) 0x00) {

            urlString.append((char) Integer.parseInt(messageList.get(index).toString()));
          }
          urlString.append("\n");
        }

      }
      return urlString.toString();
    } else {
      throw new NotWspTypeException();
    }

  }

}
