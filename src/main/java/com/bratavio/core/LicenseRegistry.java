package com.bratavio.core;

import android.util.Base64;

import com.bratavio.cloudscanapi.exceptions.QHUnRecoverableException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class LicenseRegistry
{
    static private ByteShifter shifter = new ByteShifter();
    static private String mEncryptAlgo_en = new String ("Grt}koxh");

    private static SecretKeySpec encryptionKey, decryptionKey;
    private static boolean keySet;
    private Cipher cipher = null;
    private String mode = null;
    private String padding = null;
    private boolean useAlternateKey = false;

    public LicenseRegistry() {
        mode = new String ("ECB");
        padding = new String ("PKCS5Padding");
        try {
          cipher = Cipher.getInstance( shifter.decodeString (mEncryptAlgo_en, 5, 6)+ "/" + mode + "/" + padding);
        } catch (NoSuchPaddingException e) {
          System.out.println(e);
        } catch (NoSuchAlgorithmException e) {
          System.out.println(e);
        }
    }

    public static boolean setDecryptionKey(String key) {
        boolean retVal;
        byte[] keyArray = new byte[ key.length() ];
        keyArray = key.getBytes();

        try {
            decryptionKey = new SecretKeySpec ( keyArray , shifter.decodeString (mEncryptAlgo_en, 5, 6) );
            retVal = true;
        }
        catch ( IllegalArgumentException e )
        {
            System.out.println(e);
            retVal = false;
        }

        return retVal;
    }

    /**
     * Decodes URL-safe Base64 without line wrapping.
     */
    private byte[] stringToBytes (String input) {
        byte[] bytes = null;

        if(input == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::stringToBytes: Invalid params");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        try {
            bytes = Base64.decode( input , Base64.NO_WRAP|Base64.URL_SAFE );
        }
        catch(IllegalArgumentException e){
            System.out.println(e);
        }
        return bytes;
    }

    private String bytesToString (byte[] input) {
        if( input == null )
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::bytesToString: Invalid params");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        return Base64.encodeToString( input , Base64.NO_WRAP|Base64.URL_SAFE);
    }

    public static boolean setEncryptionKey(String key)
    {
        if(null == key) {
            keySet = false;
            return false;
        }

        boolean retVal = true;
        byte[] keyArray = new byte[ key.length() ];
        keyArray = key.getBytes();
        try {
            encryptionKey= new SecretKeySpec ( keyArray , shifter.decodeString (mEncryptAlgo_en, 5, 6) );
        }
        catch ( IllegalArgumentException e ) {
            retVal = false;
            System.out.println(e);
        }

        if (retVal) keySet = true;
        return retVal;
    }

    public byte[] encryptText (byte[] byteData) throws QHUnRecoverableException {

        if(false == keySet)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encryptText: Encryption Key is not set. Returning");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            QHUnRecoverableException qhError = new QHUnRecoverableException("encryptText", "Encryption Key", "Null value for Key", 14, null);
            throw qhError;
        }

        byte[] retVal = null;

        try {
            if( useAlternateKey == true ) {
                cipher.init (Cipher.ENCRYPT_MODE, decryptionKey);
            } else {
                cipher.init (Cipher.ENCRYPT_MODE, encryptionKey);
            }
            retVal = cipher.doFinal(byteData);

        } catch (IllegalBlockSizeException e) {
          System.out.println(e);
        } catch (BadPaddingException e) {
          System.out.println(e);
        } catch (InvalidKeyException e) {
            System.out.println(e);
        }

        return retVal;
    }

    public byte[] decryptText (byte[] byteData) throws QHUnRecoverableException {
        if(false == keySet)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encryptText: Encryption Key is not set. Returning");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            QHUnRecoverableException qhError = new QHUnRecoverableException("decryptText", "Encryption Key", "Null value for Key", 14, null);
            throw qhError;
        }

        byte[] retVal = null;

        try {
            if( useAlternateKey == true ) {
                cipher.init (Cipher.DECRYPT_MODE, decryptionKey);
            } else {
                cipher.init (Cipher.DECRYPT_MODE, encryptionKey);
            }

            retVal = cipher.doFinal(byteData);

            } catch (IllegalBlockSizeException e) {
              System.out.println(e);
            } catch (BadPaddingException e) {
              System.out.println(e);
            } catch (InvalidKeyException e) {
              System.out.println(e);
            }

        return retVal;
    }

    public byte[] decrypt(String input) throws QHUnRecoverableException {

        if(false == keySet)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::decrypt: Encryption Key is not set. Returning");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            QHUnRecoverableException qhError = new QHUnRecoverableException("decrypt", "Encryption Key", "Null value for Key", 14, null);
            throw qhError;
        }

        byte[] output = null;

        if (input == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::decrypt: Invalid params");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;

        }

        byte[] encrypted = stringToBytes (input);
        if(encrypted == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::decrypt: stringToBytes returned null");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        output = decryptText (encrypted);
        if(output == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::decrypt: decryptText returned null");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        return output;
    }

    public String encrypt (byte[] input) throws QHUnRecoverableException {

        if(false == keySet)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encrypt: Encryption Key is not set. Returning");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            QHUnRecoverableException qhError = new QHUnRecoverableException("encrypt", "Encryption Key", "Null value for Key", 14, null);
            throw qhError;
        }

        String output = null;
        if (input == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encrypt: Invalid params");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        byte[] encrypted = encryptText(input);
        if(encrypted == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encrypt: encryptText returned null");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        output = bytesToString (encrypted);
        if( output == null)
        {
            if(DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("BlowFish::encrypt: bytesToString returned null");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        return output;

    }

    public void setUseAlternateKey (boolean alternateKeyFlag) {
        this.useAlternateKey = alternateKeyFlag;
    }
}
