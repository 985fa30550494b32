package com.bratavio.messenger;

/**
 * Decodes a news record. The record cipher is not in the tree and the news server is not rebuilt:
 * records are handed on as plain data, in the layout parseNews reads, so this passes them through.
 */
class NewsDecoder {
    byte[] decrypt(byte[] data) {
        return data;
    }
}
