package com.bratavio.lib.network.http;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A server's answer as the communication managers hand it back: HTTP status, header fields, and
 * the body as text or, for stream requests, as the open stream.
 */
public class QhServerResponse {
    private String response;
    private int status;
    private Map<String, List<String>> header;
    private InputStream inputStream;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, List<String>> getHeader() {
        return header;
    }

    public void setHeader(Map<String, List<String>> header) {
        this.header = header;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
