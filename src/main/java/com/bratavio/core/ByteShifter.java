package com.bratavio.core;

/**
 * Shifts the bytes of a string or buffer by alternating offsets.
 * The last byte is left unchanged.
 */
public class ByteShifter {

    private byte[] buffer;

    /**
     * Decodes the string by subtracting the offsets from its bytes
     * @param inputString Input string containing byte values
     * @param firstShift value subtracted from bytes at even positions
     * @param secondShift value subtracted from bytes at odd positions
     * @return decoded string
     */
    public String decodeString(String inputString, int firstShift, int secondShift) {

        buffer= inputString.getBytes();

        // Shift every byte except the last one and return the string
        for (int i= 0; i < (buffer.length -  1); i++)
        {
            if( 0 == i % 2 )
            {
                buffer[i] -= firstShift;
            }
            else
            {
                buffer[i] -= secondShift;
            }
        }

        String retString = new String(buffer);
        return retString;
    }

    /**
     * Shifts the bytes in the buffer in place
     * @param buffer bytes to shift
     * @param firstShift value subtracted from bytes at even positions
     * @param secondShift value subtracted from bytes at odd positions
     * @return the shifted buffer
     */
    public byte[] shiftBytes (byte[] buffer, int firstShift, int secondShift)
    {

        for (int i= 0; i <  (buffer.length -  1); i++)
        {
            if( 0 == i % 2 )
            {
                buffer[i] -= firstShift;

            }
            else
            {
                buffer[i] -= secondShift;
            }
        }

        return buffer;
    }
}
