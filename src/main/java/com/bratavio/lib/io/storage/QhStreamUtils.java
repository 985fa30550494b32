package com.bratavio.lib.io.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <pre>
 * Utility to work with Streams.
 * </pre>
 * 
 */
public class QhStreamUtils
{
	private static final int MAX_BUFFER_SIZE = 8 * 1024 * 32;
	
	public static final void copy(InputStream from, OutputStream to) throws IOException
	{
		copy(from, to, MAX_BUFFER_SIZE);
	}

	/**
	 * <pre>
	 * Copies all the data from one stream to another,
	 * then closes both the streams.
	 * Caller should handle the corresponding exceptions.
	 * </pre>
	 * 
	 * @param from
	 *            : stream to read from
	 * @param to
	 *            : stream to write to.
	 * @throws IOException
	 *             : if anything fails
	 */
	public static final void copy(InputStream from, OutputStream to, int maxBufferSize) throws IOException
	{
		// available() is only an estimate. Zero or anything above the cap falls back to
		// maxBufferSize (default 8*1024*32 = 262144 bytes).
		int bufferSize = from.available();
		if (0 == bufferSize || bufferSize > maxBufferSize)
		{
			bufferSize = maxBufferSize;
		}
		byte[] buffer = new byte[bufferSize];
		int read = from.read(buffer);
		while (read != -1)
		{
			to.write(buffer, 0, read);
			read = from.read(buffer);
		}
		// Both streams are closed only after end of input is reached; an IOException leaves them
		// open.
		from.close();
		to.close();
	}
}
