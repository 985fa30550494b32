/*
 * Reports whether a feature is on and which Encryptor to use.
 */
package com.bratavio.core;

public interface ConfigProvider2 {

   public boolean isEnabled();
   public Encryptor getConfig();
   
}
