/*
 * Sends a GET request to a URL string and wraps the connected HttpURLConnection in an
 * HttpResponse.
 */
package com.bratavio.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionOpener implements ConnectionOpener {

   @Override
   public Response openConnection3(String url) throws IOException {
      // A malformed URL string fails here with MalformedURLException, which is an IOException,
      // before any network access.
      URL connUrl = new URL(url);
      HttpURLConnection conn = (HttpURLConnection)connUrl.openConnection();
      conn.setRequestMethod("GET");
      conn.connect();
      return new HttpResponse(conn);
   }
}
