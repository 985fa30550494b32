package com.bratavio.core;

import com.bratavio.lib.network.exception.QhCommunicationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Requests to a URL that can't be parsed (an unset server address). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HttpCommunicationManagerTest {

    @Test(expected = QhCommunicationException.class)
    public void postToAnUnsetUrlFailsWithACommunicationError() throws Exception {
        new HttpCommunicationManager().postData("", "data");
    }
}
