/*
 * Keeps a local news folder in step with a remote news service and hands back the latest News.
 * NewsAsyncTask calls fetchNews in the background. That call builds a fresh Messenger over the
 * news folder, downloads any files it reports, asks whether an update exists, then downloads and
 * applies the update files. It also appends a timestamp entry for the newest item to the shared
 * status list. All static fields (messenger, state, status, news) are shared by the static and
 * instance methods, and status is replaced with a fresh object before each messenger call.
 */
package com.bratavio.core;
import com.bratavio.lib.network.QhNetworkUtils;
import com.bratavio.lib.io.storage.QhStreamUtils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.bratavio.messenger.Messenger;
import com.bratavio.messenger.MessengerStatus;
import com.bratavio.messenger.MessengerStatusCode;
import com.bratavio.messenger.News;
import com.bratavio.messenger.State;
import com.bratavio.miscapi.LinkInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

class NewsHelper implements ServiceHandle, MessengerStatusCode {

	/**
	 * Created lazily by getInstance.
	 */
	static private NewsHelper instance;
	/**
	 * Holds the last News read by updateAndFetchNews or getLatestNews; both overwrite it.
	 */
	private static News news;
	private static MessengerStatus status;
	private static com.bratavio.messenger.State state;
	/**
	 * Replaced on every updateAndFetchNews run; getMessenger creates one only while this is still
	 * null.
	 */
	private static Messenger messenger;
	private static final String NEWS = "news";
	/**
	 * Resolved once when the class loads. copyAssetNewsFiles appends file names to it with no
	 * separator in between.
	 */
	private final static String NEWS_PATH = NewsController.getNewsPath(NEWS);
	private static final String LINKS_FILE_NAME = "links.dat";
	/**
	 * While true, updateAndFetchNews reads and returns news even when no update was applied, then
	 * clears the flag.
	 */
	static boolean checkingForFirstTime = false;

	/**
	 * Runs the whole update-and-fetch sequence off the UI thread and clears the pending flag once
	 * a News arrives.
	 */
	public static class NewsAsyncTask extends AsyncTask<Void, Integer, News> {
		@Override
		protected News doInBackground(Void... arg0) {

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 3,
						"NewsHelper -> NewsAsyncTask-> doInBackground()");
			}

			// When this check fails, the task returns null, so onPostExecute leaves the pending
			// flag set.
			if (AppController.getInstance().isServiceRunning(16)) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 3,
							"NewsHelper -> NewsAsyncTask-> News service is running. Downloading the com.bratavio.ui.news.");
				}
				return fetchNews();
			} else {

				return null;
			}
		}

		@Override
		protected void onPostExecute(News news) {
			// Any null result (service check failed, download failure, no update after the first
			// check) keeps news marked as pending for a later run.
			if (news != null) {
				NewsController.setNewsPending(false);
			}

		}

	}

	/**
	 * Copies the files of the news asset folder to the news data folder.
	 * */
	void copyAssetNewsFiles() {

		// Seeds the news data folder from the app's bundled assets.
		Context context = AppController.getAppContext();

		AssetManager assetManager = context.getAssets();

		InputStream is;

		OutputStream os;

		File file = new File(NEWS_PATH);

		// mkdir creates only the last folder of the path, and its result is not checked.
		if (!file.exists()) {
			file.mkdir();
		}

		String[] newsStatusFiles;
		try {
			newsStatusFiles = assetManager.list(NEWS);
		} catch (IOException ex) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("NEWS", 5, ex.getMessage(), ex);
			}
			newsStatusFiles = null;
		}

		// Each asset is opened through resolveLocalizedAsset, so a localized variant can replace
		// the default one. A failure on one file is logged and the loop continues with the next.
		for (String filename : newsStatusFiles) {
			try {

				is = assetManager.open(ResourceUtils2.resolveLocalizedAsset(NEWS + File.separator + filename));
				os = new FileOutputStream(NEWS_PATH + filename);

				copyStream(is, os);

				os.flush();
				os.close();
				is.close();
			} catch (Exception ex) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("NEWS", 5, ex.getMessage(), ex);
				}

			}
		}
	}

	/**
	 * Copies until read returns -1, writing only count bytes each time. A short final read of,
	 * say, 300 of 1024 bytes therefore writes no stale buffer bytes. Neither stream is closed
	 * here; the caller closes them.
	 */
	private void copyStream(InputStream is, OutputStream os) throws IOException {
		final int BUFFERSIZE = 1024;
		byte[] buffer = new byte[BUFFERSIZE];
		while (true) {
			int count = is.read(buffer);
			if (count == -1) {
				break;
			}
			os.write(buffer, 0, count);
		}
	}

	/**
	 * The ServiceHandle lifecycle hooks do nothing; all work starts from NewsAsyncTask.
	 */
	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	/**
	 * Singleton accessor.
	 * 
	 * @return A singleton instance of NewsHelper
	 */
	static NewsHelper getInstance() {
		if (instance == null) {
			instance = new NewsHelper();
		}
		return instance;
	}

	private NewsHelper() {
	}

	/*
	 * Checks for update
	 */
	private static News updateAndFetchNews() {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("NEWS", 3, "Checking whether any com.bratavio.ui.news update is available.");
		}
		boolean result = false;
		// State and Messenger are rebuilt on every run. updateNews, getNewsList and getLatestNews
		// then use these same static objects, so they depend on this assignment having happened.
		state = new State();
		status = new MessengerStatus();

		messenger = new Messenger(NEWS_PATH, HttpConstants.getEnginePath(), status);

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
		}
		status = new MessengerStatus();
		// this check will download if we don't have downloaded files present.
		String[] newsFiles = messenger.getFileNamesToDownload(state, status);

		// A null list means nothing is missing and the run goes on. A failed download aborts the
		// run with null.
		if (newsFiles == null) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 5, "No files found to be downloaded");
			}
		} else {
			if (!downloadFiles(newsFiles)) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 5, "Downloading messenger files failed.");
				}
				return null;
			}
		}
		status = new MessengerStatus();

		result = messenger.isNewsUpdateAvailable(state, status);

		if (result) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 3, "News update is available.");
			}
			status = new MessengerStatus();

			// Asked again after an update is detected, the messenger now lists the files that make
			// up the update.
			String[] updateFiles = messenger.getFileNamesToDownload(state, status);

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
			}
			if (updateFiles == null) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 5, "No files found to be downloaded");
				}
			} else {
				if (!downloadFiles(updateFiles)) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("NEWS", 5, "Downloading messenger files failed.");
					}
					return null;
				}
			}

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
			}

			// Applies the downloaded update using the shared state. Its result decides whether
			// news is read below.
			result = updateNews();

			if (result == false) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 5, "Failed to update new available com.bratavio.ui.news.");
				}
			} else {

				News[] newsList = getInstance().getNewsList();

				if (newsList != null && newsList.length > 0) {

					ArrayList<TimestampedItem> tsImap = NewsListHolder.getInstance().getNewsStatusList();
					if (tsImap != null) {
						// When both lists have at least 10 entries, only the oldest entry (index
						// 0) is dropped before one is appended. For example, 10 entries become 9
						// and then 10 again.
						if ((newsList.length >= 10) && tsImap.size() >= 10)
							tsImap.remove(0);

						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 1, "status list size : " + tsImap.size());
						}

					} else {
						tsImap = new ArrayList<TimestampedItem>();
					}
					News news = getInstance().getLatestNews();

					if (news != null) {
						TimestampedItem tsItem = new TimestampedItem();
						tsItem.pinned = false;
						// Each entry records the newest item's date in epoch milliseconds and
						// starts unpinned.
						tsItem.timestamp = news.getNewsDate().getTimeInMillis();

						tsImap.add(tsItem);
						NewsListHolder.getInstance().setNewsStatusList(tsImap);

						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 1, "status list size 2 : " + tsImap.size());
						}
					}
				}

			}
		} else {

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 3, "No com.bratavio.ui.news update available." + "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("NEWS", 3, "No com.bratavio.ui.news update available : result : " + result + ", isCheckingForFirstTime : " + isCheckingForFirstTime());
		}

		// At this point result is false unless updateNews succeeded. The run therefore returns
		// null unless an update was applied or this is the first check.
		if (result == false && isCheckingForFirstTime() == false) {

			return null;
		}

		// Clearing the flag means later runs return news only after an applied update.
		setCheckingForFirstTime(false);

		status = new MessengerStatus();

		news = messenger.getNews(status);

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
		}

		// A code of 1 is only logged as success; the News is returned whatever the code is.
		if (status.code == 1) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 3, "News downloaded successfully");
			}
		}

		// Listeners are notified only when there is actually a News to show.
		if (news != null) {
			NewsController.notifyNews();
		}
		return news;
	}

	/**
	 * The messenger will be fetched from here.
	 * 
	 * @return the shared messenger, created on first use
	 */
	private Messenger getMessenger() {
		// status is reset on every call. state is rebuilt only when a new Messenger is created.
		status = new MessengerStatus();
		if (messenger == null) {
			state = new State();

			messenger = new Messenger(NEWS_PATH, HttpConstants.getEnginePath(), status);

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
			}
			status = new MessengerStatus();
		}
		return messenger;
	}

	/**
	 * 
	 * Downloads files from server.
	 * 
	 * @param fileNames
	 *            A String array containing file names.
	 * @return true if files are downloaded, false if files are not downloaded.
	 */
	static private boolean downloadFiles(String[] fileNames) {

		HttpCommunicationManager httpClient = null;
		InputStream binaryData = null;

		try {
			// An empty list counts as failure, so an empty array from the messenger makes
			// updateAndFetchNews return null.
			if (fileNames == null || fileNames.length <= 0) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 5, "No messenger files to download.");
				}
				return false;
			} else {

				String language = Locale.getDefault().getLanguage();
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 5, "language " + language);
				}
				String[] urls = null;
				String path = HttpConstants.getEnginePath();

				if (language != null) {
					if (!language.equals(Locale.ENGLISH.getLanguage())) {
						// loadLocalizedLinks copies the language's links asset into the internal
						// files root and returns that root. LinkInfo reads its URLs from there,
						// and importLinksFile then deletes the copied file.
						path = loadLocalizedLinks(language);
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 5, "path ::::::::: " + path);
						}
						if (path != null) {

							LinkInfo linkInfo = new LinkInfo(path);
							urls = linkInfo.GetMessengerUrl();
							importLinksFile(path);
						}
					}
				}
				// Falls back to LinkInfo over the engine path. If that also yields no URLs,
				// nothing is downloaded.
				if (urls == null || urls.length <= 0) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("NEWS", 5, "LinkInfo.getMessengerUrls returned no valid links.");
					}
					LinkInfo defaultLinkInfo = new LinkInfo(HttpConstants.getEnginePath());
					urls = defaultLinkInfo.GetMessengerUrl();
					if (urls == null || urls.length <= 0) {
						return false;
					}
				}
				httpClient = new HttpCommunicationManager();

				// Each file is tried against the URLs in order, and the first URL that is
				// reachable, returns a stream and saves successfully wins. With mirrors A and B,
				// an unreachable A leads to B. If B also fails, the method returns false at once,
				// and files saved earlier stay on disk.
				for (int j = 0; j < fileNames.length; j++) {
					boolean isDownloaded = false;
					for (int i = 0; i < urls.length; i++) {
						try {
							// The base URL and file name are joined with no separator added.
							String completeUrl = urls[i] + fileNames[j];
							if (Logger2.loggingEnabled) {
								Logger2.logMessage("NEWS", 5, "messengerUrls[ " + i + "]:  " + urls[i] + ""
										+ " fileNames[" + j + "] " + fileNames[j]);
							}
							if (!isUrlReachable(completeUrl)) {
								if (Logger2.loggingEnabled) {
									Logger2.logMessage("NEWS", 5, "URL " + completeUrl + " is not reachable.");
								}
								continue;
							}

							binaryData = httpClient.getStreamWithoutHeaders(completeUrl, null);

							if (binaryData == null) {
								continue;
							}
						} catch (Exception e) {
							if (Logger2.loggingEnabled) {
								Logger2.logWithThrowable("NEWS", 5, " ", e);
							}
							continue;
						}
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 5, "URL binary data not null");
						}

						// saveNewsFile uses only the first array element, writes it into the news
						// folder and closes binaryData whether or not the save works.
						boolean issaved = saveNewsFile(binaryData, new String[] { fileNames[j] });

						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 5, "URL issaved: " + issaved);
						}

						if (issaved) {
							isDownloaded = true;
							break;
						}
					}
					if (isDownloaded == false) {
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("NEWS", 5, "Downloading file " + fileNames[j] + " failed.");
						}
						return false;
					}
				}
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("NEWS", 3, "Downloading all files succeeded.");
				}
				return true;
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("NEWS", 5, " ", e);
			}
			return false;
		}
	}

	private static boolean isUrlReachable(String completeUrl) {
		// With no network the URL counts as unreachable without any request being made. An
		// exception from the reachability check counts as unreachable too.
		boolean isConnected = QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext());
		if (isConnected) {
			try {
				return HttpCommunicationManager.isReachable(completeUrl, 30000);
			} catch(Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("NEWS", 5, "QhMessanger: ", e);
				}
			}
		}
		return false;
	}

	/**
	 * Saves downloaded file
	 * 
	 * @param binData
	 *            The input stream containing data.
	 * @param fileNames
	 *            The names of the file to be created.
	 * @return true if the file was written, false otherwise.
	 */
	private static boolean saveNewsFile(InputStream binData, String[] fileNames) {

		File outputFile = null;
		OutputStream outputStream = null;

		// Any existing file with the same name in the news folder is overwritten.
		String completeFilePath = NewsFile.joinPath(NEWS_PATH, fileNames[0]);
		outputFile = new File(completeFilePath);
		try {
			outputStream = new FileOutputStream(outputFile);

			// Success means the whole stream was copied. The finally block closes both streams on
			// every path, logging any close error.
			QhStreamUtils.copy(binData, outputStream);
			return true;

		} catch (IOException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("NEWS", 5, " ", e);
			}
			return false;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					if (Logger2.loggingEnabled) {
						Logger2.logWithThrowable("NEWS", 5, " ", e);
					}
				}
			}
			if (binData != null) {
				try {
					binData.close();
				} catch (IOException e) {
					if (Logger2.loggingEnabled) {
						Logger2.logWithThrowable("NEWS", 5, " ", e);
					}
				}
			}
		}
	}

	private static String loadLocalizedLinks(String language) {
		String path = null;
		InputStream inputStream = null;

		Context localContext = AppController.getAppContext();

		try {
			// The language code picks the asset folder; for example "fr" gives
			// locale-fr/engine/links.dat. A missing asset throws IOException, which yields null,
			// and downloadFiles then falls back to the engine-path links.
			String linksAssetPath = "locale-" + language + "/engine/links.dat";
			inputStream = localContext.getAssets().open(linksAssetPath);
			path = saveLinksFile(inputStream);
			inputStream.close();
			inputStream = null;
		} catch (IOException e1) {
			if (Logger2.loggingEnabled) {

				Logger2.logWithThrowable("NEWS", 5, "Exception : " + e1.getMessage(), e1);
			}
			path = null;
		}

		return path;
	}

	private static void importLinksFile(String folderPath) {

		// The folder path and file name are joined directly, so the folder path must end with a
		// separator for this to name the copied links file.
		String linksFile = folderPath + LINKS_FILE_NAME;

		NewsFile file = new NewsFile(linksFile);

		if (file.exists()) {
			try {
				file.delete(AppController.getAppContext());
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("NEWS", 5, "Exception : " + e.getMessage(), e);
				}
			}
		}

	}

	private static String saveLinksFile(InputStream inputStream) {

		// The returned value is this root path itself, not the file path, or null when writing
		// fails.
		String path = EnginePathProvider.getInternalFilesRoot(AppController.getAppContext());

		// Drops the root's final character before creating the folders; for example "/x/files/"
		// becomes "/x/files".
		File stringFilePath = new File(path.substring(0, path.length() - 1));

		stringFilePath.mkdirs();

		File linksFile = new File(stringFilePath, LINKS_FILE_NAME);

		try {
			FileOutputStream linksOutputStream = new FileOutputStream(linksFile);
			QhStreamUtils.copy(inputStream, linksOutputStream);
			linksOutputStream.close();
			linksOutputStream = null;

		} catch (FileNotFoundException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("NEWS", 5, "Exception : " + e.getMessage(), e);
			}
			path = null;
		} catch (IOException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("NEWS", 5, "Exception : " + e.getMessage(), e);
			}
			path = null;
		}

		return path;
	}

	/**
	 * Uses the messenger and state built by updateAndFetchNews, so it must only run after them.
	 */
	private static boolean updateNews() {
		status = new MessengerStatus();
		boolean result = messenger.updateNews(state, status);
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("NEWS", 1, "MessengerStatusCode : " + status.code + "" + "Description : " + status.description);
		}
		return result;
	}

	public News[] getNewsList() {
		status = new MessengerStatus();
		// getMessenger reuses the Messenger from the last update run, or creates one over the news
		// folder if none exists yet.
		News[] upadtesNews = getMessenger().getNewsList(status);
		status = new MessengerStatus();
		return upadtesNews;
	}

	News getLatestNews() {
		status = new MessengerStatus();
		// Besides returning the News, this overwrites the shared static news field.
		news = getMessenger().getNews(status);
		status = new MessengerStatus();
		return news;
	}
	private static boolean isCheckingForFirstTime() {
		return checkingForFirstTime;
	}
	/**
	 * The package-level entry point that NewsAsyncTask calls.
	 */
	static News fetchNews() {
		return updateAndFetchNews();
	}

	private static void setCheckingForFirstTime(boolean checkingForFirstTime) {
		NewsHelper.checkingForFirstTime = checkingForFirstTime;
	}

}
