package com.bratavio.core;

import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.junit.Test;

/** The zlib round trip that the cloud requests and responses go through. */
public class ZlibUtilTest {

    /** A response cut off in transit ends with an error instead of hanging the thread. */
    @Test(timeout = 10000, expected = DataFormatException.class)
    public void cutOffDataFailsInsteadOfHanging() throws Exception {
        byte[] whole = ZlibUtil.compress("{\"status\":\"ok\",\"items\":[1,2,3,4,5,6,7,8,9]}");
        ZlibUtil.decompress(Arrays.copyOf(whole, whole.length / 2));
    }
}
