/*
 * Plain mutable holder for the values of a share request, covering text, content type, filter
 * lists, target URIs, recipients, an extra Bundle and flags. Its only logic is a toString that
 * prints every field.
 */
package com.bratavio.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareInfo {
    public String subject;// 件名
    public String message;// テキスト
    public String title;// タイトル
    public String contentType;

    /**
     * Either list may be null; toString then prints null for it.
     */
    public ArrayList<String> exclusiveFilterList;// 除外リスト
    public ArrayList<String> inclusiveFilterList;// 包含リスト

    public String action;// 送信アクション
    public ArrayList<Uri> uriList;// 送信対象URI
    /**
     * Arrays are printed with Arrays.toString, which gives null for a null array instead of
     * throwing.
     */
    public String[] recipients;// 送り先

    public String keyBundleExtra;// バンドルキー

    public Bundle bundleExtra;// バンドル

    public boolean replaceFlags;
    public int[] flags;

    public Uri dataUri;

    @Override
    public String toString() {
        // The printed label is QhShareInfo, not the class name, so searches of log output must use
        // that prefix.
        return "QhShareInfo{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", contentType='" + contentType + '\'' +
                ", exclusiveFilterList=" + exclusiveFilterList +
                ", inclusiveFilterList=" + inclusiveFilterList +
                ", action='" + action + '\'' +
                ", uris=" + uriList +
                ", recipients=" + Arrays.toString(recipients) +
                ", keyBundleExtra='" + keyBundleExtra + '\'' +
                ", bundleExtra=" + bundleExtra +
                ", replaceFlags=" + replaceFlags +
                ", flags=" + Arrays.toString(flags) +
                ", dataUri=" + dataUri +
                '}';
    }
}
