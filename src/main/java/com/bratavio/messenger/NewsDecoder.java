package com.bratavio.messenger;

/**
 * Decrypts a news record. The record cipher is not in the tree, so it decodes nothing: readers
 * report "Decrypting news data failed.".
 */
class NewsDecoder {
    byte[] decrypt(byte[] data) {
        return null;
    }
}
