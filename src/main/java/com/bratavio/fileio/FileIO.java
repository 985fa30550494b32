package com.bratavio.fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.RandomAccessFile;

/**
 * A file opened for reading (modes 1 and 4), for writing from empty (modes 2 and 5) or for
 * appending (mode 3), read and written as bytes, ints, chars, text records and serialized objects.
 * Failures are reported by the return value: false, null or 0.
 */
public class FileIO {
    private final RandomAccessFile file;

    public FileIO(String path, int mode) throws IOException {
        boolean read = mode == 1 || mode == 4;
        file = new RandomAccessFile(path, read ? "r" : "rw");
        if (mode == 3) {
            file.seek(file.length());
        } else if (!read) {
            file.setLength(0);
        }
    }

    public static boolean FileExists(String path) {
        return new File(path).exists();
    }

    public static boolean DeleteFile(String path) {
        return new File(path).delete();
    }

    public void CloseFile() {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    /** Up to count bytes from the current position; null at the end of the file or on failure. */
    public byte[] ReadBytes(int count) {
        try {
            byte[] buffer = new byte[count];
            int read = file.read(buffer);
            if (read <= 0) return null;
            if (read == count) return buffer;
            byte[] part = new byte[read];
            System.arraycopy(buffer, 0, part, 0, read);
            return part;
        } catch (IOException e) {
            return null;
        }
    }

    public boolean WriteBytes(byte[] data) {
        try {
            file.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int ReadInt() {
        try {
            return file.readInt();
        } catch (IOException e) {
            return 0;
        }
    }

    public boolean WriteInt(int value) {
        try {
            file.writeInt(value);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public char ReadChar() {
        try {
            return file.readChar();
        } catch (IOException e) {
            return 0;
        }
    }

    public boolean WriteChar(char value) {
        try {
            file.writeChar(value);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The next text record, or null at the end of the file or on failure. */
    public String ReadRecord() {
        try {
            return file.readUTF();
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes one text record; a null record is written empty. */
    public boolean WriteRecord(String record) {
        try {
            file.writeUTF(record == null ? "" : record);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The serialized object at the current position, or null. When the data there is no object,
     * the position is kept so other reads can follow, and the status is 2; on a read failure it is 1.
     */
    public Object ReadObject(FileIOStatus status) {
        long start = 0;
        try {
            start = file.getFilePointer();
            Object object = new ObjectInputStream(new FileInputStream(file.getFD())).readObject();
            status.iStatusCode = 0;
            return object;
        } catch (ObjectStreamException | ClassNotFoundException | ClassCastException e) {
            status.iStatusCode = 2;
        } catch (IOException e) {
            status.iStatusCode = 1;
        }
        try {
            file.seek(start);
        } catch (IOException e) {
            status.iStatusCode = 1;
        }
        return null;
    }

    public boolean WriteObject(Object object, FileIOStatus status) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file.getFD()));
            out.writeObject(object);
            out.flush();
            status.iStatusCode = 0;
            return true;
        } catch (IOException e) {
            status.iStatusCode = 1;
            return false;
        }
    }
}
