/*
 * Declares one method that supplies an integer code.
 */
package com.bratavio.sdk.antivirus;

interface CodeProvider {
    public int getCode();
}
