/*
 * Converts objects to and from Java serialization byte arrays using ObjectOutputStream and
 * ObjectInputStream. serialize writes one object and returns its bytes, or null on IOException.
 * deserializeObj reads back one object of any type, while deserialize casts the result to a
 * HashMap of strings. Read and write failures are swallowed rather than thrown: the methods return
 * null and either print a stack trace or log through Logger2 when logging is enabled.
 */
package com.bratavio.platform.backend

import android.util.Log
import com.bratavio.core.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

object SerializableInterface {
    /**
     * Method for binary object deserialization
     */
    @JvmStatic
    fun deserializeObj(bytes: ByteArray?): Any? {
        // ois stays null if the ObjectInputStream constructor throws, since that constructor reads
        // the stream header at once. For this reason the finally block checks ois before closing
        // it.
        var ois: ObjectInputStream? = null
        // The ByteArrayInputStream is built outside the try, so a null array raises
        // NullPointerException to the caller instead of returning null.
        val bis = ByteArrayInputStream(bytes)
        var result: Any? = null
        try {
            ois = ObjectInputStream(bis)
            result = ois.readObject()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bis.close()
            } catch (e: IOException) { /* ignore */
            }
            try {
                if (ois != null) {
                    ois.close()
                }
            } catch (e: IOException) { /* ignore */
            }
        }
        // The result is null both on failure and when the stream really held a null, so callers
        // cannot tell the two cases apart.
        return result
    }

    /**
     * Convert binary bytes into Hashmap using binary Stream
     */
    fun deserialize(dataInBytes: ByteArray?): Any? {
        var myHashMap: HashMap<String, String>? = null
        try {
            val inStream = ByteArrayInputStream(dataInBytes)
            val objIn = ObjectInputStream(inStream)
            // A stored object that is not a HashMap makes this cast throw ClassCastException. That
            // exception reaches the caller, because only StreamCorruptedException,
            // ClassNotFoundException and IOException are caught below.
            val readMap = objIn.readObject() as HashMap<String, String>
            objIn.close()
            inStream.close()
            myHashMap = readMap
        } catch (c: StreamCorruptedException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ACTIVITY_LOGS",
                    Log.WARN, "SerializableInterface -> deserialize() Exception: " + c
                )
            }
        } catch (c: ClassNotFoundException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ACTIVITY_LOGS",
                    Log.WARN, "SerializableInterface -> deserialize() Exception: " + c
                )
            }
        } catch (c: IOException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ACTIVITY_LOGS",
                    Log.WARN, "SerializableInterface -> deserialize() Exception: " + c
                )
            }
        }
        return myHashMap
    }

    /**
     * Convert object into binary bytes
     */
    fun serialize(obj: Any?): ByteArray? {
        var serializedArray: ByteArray?
        try {
            val outStream = ByteArrayOutputStream()
            val out = ObjectOutputStream(
                outStream
            )
            out.writeObject(obj)
            // Closing the ObjectOutputStream flushes its buffered block data into outStream.
            // toByteArray is read only after that, so the bytes are complete, and a
            // ByteArrayOutputStream stays readable after close.
            out.close()
            outStream.close()
            serializedArray = outStream.toByteArray()
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ACTIVITY_LOGS",
                    Log.WARN, "SerializableInterface -> DE() test: "
                )
            }
        } catch (c: IOException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ACTIVITY_LOGS",
                    Log.WARN, "SerializableInterface -> serialize() Exception: " + c
                )
            }
            serializedArray = null
        }
        return serializedArray
    }
}
