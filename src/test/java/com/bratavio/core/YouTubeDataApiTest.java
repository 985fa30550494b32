package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bratavio.platform.youtubesupervision.backend.controller.YouTubeDataController;
import com.bratavio.stubs.ytdapi.YtDataApiStubServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** YouTube supervision's channel and video look-ups, answered by the data API stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeDataApiTest {
    private YtDataApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = YtDataApiStubServer.start(YtDataApiStubServer.DEFAULT_DATA);
        System.setProperty("bratavio.ytdapi.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("bratavio.ytdapi.url");
        server.stop();
    }

    @Test
    public void channelSearchListsTheMatchingVideosWithTheirChannel() {
        List<YoutubeVideoDetails> found = YouTubeDataApiController.INSTANCE.searchChannels("chess");
        assertEquals(2, found.size());
        assertEquals("ch-chess", found.get(0).channelId);
        assertEquals("Chess Club", found.get(0).channelName);
        assertEquals("vid-chess-1", found.get(0).videoId);
    }

    @Test
    public void channelSearchDropsAnEntryTitledLikeItsChannel() {
        assertTrue(YouTubeDataApiController.INSTANCE.searchChannels("news").isEmpty());
    }

    @Test
    public void aWatchedVideoIsFoundByItsTitle() throws Exception {
        String response = YouTubeDataApiController.INSTANCE.searchVideos("endgame");
        YoutubeVideoDetails video = YouTubeDataApiController.INSTANCE.findMatchingVideo("Endgame puzzles", response);
        assertEquals("vid-chess-2", video.videoId);
        assertNull(YouTubeDataApiController.INSTANCE.findMatchingVideo("Other title", response).videoId);
    }

    @Test
    public void videoDataMarksANotFamilySafeVideoWithTheRestrictedRating() {
        VideoResponse video = YouTubeDataController.INSTANCE.fetchVideoData("vid-fight-1");
        assertEquals("vid-fight-1", video.getId());
        assertEquals(YouTubeDataController.INSTANCE.getRestrictedRating(), video.getStatus().getContentRating().getRating());
        VideoResponse safe = YouTubeDataController.INSTANCE.fetchVideoData("vid-chess-1");
        assertEquals("acbRating", safe.getStatus().getContentRating().getRating());
    }

    @Test
    public void anUnknownVideoGivesNoData() {
        assertNull(YouTubeDataApiController.INSTANCE.getVideoData("nope"));
    }
}
