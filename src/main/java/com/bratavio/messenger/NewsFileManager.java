package com.bratavio.messenger;

import com.bratavio.fileio.FileIO;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

/**
 * Class NewsFileManager provides low level methods to manage message news files.
 */
class NewsFileManager {
    /**
     * Splits an int into four bytes, lowest first, the same little-endian order bytesToLong reads
     * back; e.g. 513 gives {0x01, 0x02, 0x00, 0x00}. The byte cast keeps only the low eight bits
     * of each shifted value, so sign extension from the top byte does not matter.
     */
    private byte[] intToBytes(int i) {
        return new byte[]{(byte)(i&0xff), (byte)((i&0xff00)>>8), (byte)((i&0xff0000)>>16), (byte)((i&0xff000000)>>24)};
    }

    /**
     * Takes the incoming single-record file, checks it, makes it the current news file, appends
     * its record to the news list and saves a copy of the message page for isMessageChanged.
     * filePath is used as a plain prefix, so it must end with a separator for the names to land
     * inside the directory. Returns true only when every step succeeded; a failure partway leaves
     * the files already rewritten in place. status must be non-null.
     */
    boolean migrateNews(String filePath, MessengerStatus status) {
        FileIO inFile = null;
        FileIO outFile = null;
        if(filePath == null) {
            status.code = 4;
            status.description = "Null news directory path.";
            return false;
        }

        String inFilePath = null;
        String outFilePath = null;
        // The output path is reassigned in the missing-input branch and again before copyFile, so
        // it names different files at different stages.
        outFilePath = filePath + "msnews.nws";

        try {
            inFilePath = filePath + "avnews.nws";
            // With no incoming file, msg32old.inf is removed, so the next isMessageChanged call
            // finds it missing and reports the message as changed.
            if(!FileIO.FileExists(inFilePath)) {
                // Delete the saved copy of the previous message
                outFilePath = filePath + "msg32old.inf";

                if(FileIO.FileExists(outFilePath)) {
                    FileIO.DeleteFile(outFilePath);
                }

                status.code = 5;
                status.description = "File " + inFilePath + " doesn't exist.";
                return false;
            }

            // Mode 1 is the mode this class uses for every file it only reads; mode 2 for every
            // file it creates and writes.
            inFile = new FileIO(inFilePath,  1);

            byte[] header;
            byte[] newsData;
            header  = inFile.ReadBytes(41);
            if(header == null) {
                status.code = 3;
                status.description = "Reading file header failed.";
                return false;
            }

            // A single-record file carries exactly one 885-byte record, so that record's checksum
            // alone must equal the one in the header.
            newsData = inFile.ReadBytes(885);
            if(newsData == null) {
                status.code = 3;
                status.description = "Reading news failed.";
                return false;
            }

            // verifyHeader has already set a specific code and reason; they are overwritten here
            // with a general message.
            if(!verifyHeader(header, checksum(newsData), status)) {
                status.code = 0;
                status.description = "Invalid news file header.";
                return false;
            }

            // Closed and nulled before writing, so the finally block does not close it a second
            // time.
            inFile.CloseFile();
            inFile = null;

            if(FileIO.FileExists(outFilePath)) {
                FileIO.DeleteFile(outFilePath);
            }

            outFile = new FileIO(outFilePath,  2);
            outFile.WriteBytes(header);
            outFile.WriteBytes(newsData);
            outFile.CloseFile();
            outFile = null;

            // Unlike importNews, this appends the record to the existing list, dropping the oldest
            // when ten are stored, instead of starting a new list.
            if(!writeNewsList(filePath, header, newsData, status)) {
                return false;
            }
            // The message page is copied to msg32old.inf so a later isMessageChanged call has
            // something to compare it with.
            inFilePath  = filePath + "msg32.htm";
            outFilePath = filePath + "msg32old.inf";

            if(!copyFile(inFilePath, outFilePath, status)) {
                return false;
            }
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Exception: " + ex;
            return false;
        }
        finally {
            // A return inside finally replaces any value already being returned, so a failing
            // close turns even the success path into false with an exception status.
            try {
                if(inFile != null) {
                    inFile.CloseFile();
                }
            }
            catch(Exception ex) {
                status.code = 0;
                status.description = "Exception: " + ex;
                return false;
            }
        }

        // Success is set again at the end because the helpers called above each reset status on
        // entry and may have left a different code.
        status.code = 1;
        status.description = "Success.";

        return true;
    }

    /**
     * Reports whether the message page differs from the copy saved by migrateNews; a missing page
     * or missing copy counts as changed. A false result means "unchanged" only when status.code is
     * 1, since read errors and exceptions also return false with another code.
     */
    boolean isMessageChanged(String filePath, MessengerStatus status) {
        FileIO msg32old = null;
        FileIO msg32htm = null;
        if(filePath == null) {
            status.code = 4;
            status.description = "Null news directory path.";
            return false;
        }

        String msg32htmPath = null;
        String msg32oldPath = null;
        // Preset to success because the normal and missing-file returns below do not set status
        // themselves.
        status.code = 1;
        status.description = "Success.";
        msg32htmPath = filePath + "msg32.htm";
        msg32oldPath = filePath + "msg32old.inf";

        boolean isChanged = false;
        try {
            if(!FileIO.FileExists(msg32htmPath) || !FileIO.FileExists(msg32oldPath)) {
                return true;
            }
            msg32htm = new FileIO(msg32htmPath,  1);
            msg32old = new FileIO(msg32oldPath,  1);

            byte[] msg32htmByte = null;
            // Only the first element of each ReadBytes(1) result is compared below, and a result
            // of any other length is treated as invalid data.
            msg32htmByte = msg32htm.ReadBytes(1);
            if(msg32htmByte == null || msg32htmByte.length != 1) {
                status.code = 3;
                status.description = "File " + msg32htmPath + " contains invalid data.";
                return false;
            }

            byte[]  msg32oldByte = null;
            msg32oldByte = msg32old.ReadBytes(1);
            if(msg32oldByte == null || msg32oldByte.length != 1) {
                status.code = 3;
                status.description = "File " + msg32oldPath + " contains invalid data.";
                return false;
            }

            // If msg32.htm and msg32old.inf differs then message has changed.
            isChanged = !(msg32htmByte[0] == msg32oldByte[0]);
            return isChanged;
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Exception: " + ex;
            return false;
        }
        finally {
            // An exception while closing replaces whatever result was being returned with false.
            try {
                if(msg32old != null) {
                    msg32old.CloseFile();
                }

                if(msg32htm != null) {
                    msg32htm.CloseFile();
                }
            }
            catch(Exception ex) {
                status.code = 0;
                status.description = "Exception: " + ex;
                return false;
            }
        }
    }

    /**
     * Reads the current-news file, checks its header against the record checksum, decrypts the
     * record and parses it into a News. Returns null with a failure status on any error; if
     * parseNews itself yields null, that null is returned with a success status.
     */
    News readNews(String filePath, MessengerStatus status) {
        FileIO inFile = null;
        if(filePath == null) {
            status.code = 4;
            status.description = "Null news directory path.";
            return null;
        }

        News news = null;
        String inFilePath = null;
        inFilePath = filePath + "msnews.nws";

        try {
            if(!FileIO.FileExists(inFilePath)) {
                status.code = 5;
                status.description = "File " + inFilePath + " doesn't exist.";
                return null;
            }

            inFile = new FileIO(inFilePath,  1);
            byte[] header;
            byte[] newsData;
            byte[] newsDecData;
            header  = inFile.ReadBytes(41);
            if(header == null) {
                status.code = 3;
                status.description = "Reading file header failed.";
                return null;
            }

            newsData = inFile.ReadBytes(885);
            if(newsData == null) {
                status.code = 3;
                status.description = "Reading news failed.";
                return null;
            }

            if(!verifyHeader(header, checksum(newsData), status)) {
                status.code = 0;
                status.description = "Invalid news file header.";
                return null;
            }

            // Decryption comes after the checksum check because the checksum covers the encrypted
            // bytes as stored.
            NewsDecoder decoder = new NewsDecoder();
            newsDecData = decoder.decrypt(newsData);
            if(newsDecData == null) {
                status.code = 0;
                status.description = "Decrypting news data failed.";
                return null;
            }

            news = parseNews(newsDecData);
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Exception: " + ex;
            return null;
        }
        finally {
            try {
                if(inFile != null) {
                    inFile.CloseFile();
                }
            }
            catch(Exception ex) {
                status.code = 0;
                status.description = "Exception: " + ex;
                return null;
            }
        }

        status.code = 1;
        status.description = "Success.";

        return news;
    }

    /**
     * Like migrateNews, copies an incoming single-record file into the current-news file, but then
     * deletes the news list and starts a new one holding only this record; the msg32 files are not
     * touched.
     */
    boolean importNews(String filePath, MessengerStatus status) {
        FileIO inFile = null;
        if(filePath == null) {
            status.code = 4;
            status.description = "Null news directory path.";
            return false;
        }

        String inFilePath = null;
        inFilePath = filePath + "avnews.nws";

        try {
            if(!FileIO.FileExists(inFilePath)) {
                status.code = 5;
                status.description = "File " + inFilePath + " doesn't exist.";
                return false;
            }
            inFile = new FileIO(inFilePath,  1);
            byte[] header;
            byte[] newsData;
            header  = inFile.ReadBytes(41);
            if(header == null) {
                status.code = 3;
                status.description = "Reading file header failed.";
                return false;
            }

            newsData = inFile.ReadBytes(885);
            if(newsData == null) {
                status.code = 3;
                status.description = "Reading news failed.";
                return false;
            }

            if(!verifyHeader(header, checksum(newsData), status)) {
                status.code = 0;
                status.description = "Invalid news file header.";
                return false;
            }

            inFile.CloseFile();
            inFile = null;

            FileIO outFile = new FileIO(filePath + "msnews.nws",  2);
            outFile.WriteBytes(header);
            outFile.WriteBytes(newsData);
            outFile.CloseFile();
            // replaceNewsFile removes the list file, so writeNewsList takes its empty-list branch
            // and writes this header and record as a list of one.
            if(!replaceNewsFile(filePath, header, newsData, status)) {
                return false;
            }
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Exception: " + ex;
            return false;
        }
        finally {
            try {
                if(inFile != null) {
                    inFile.CloseFile();
                }
            }
            catch(Exception ex) {
                status.code = 0;
                status.description = "Exception: " + ex;
                return false;
            }
        }

        status.code = 1;
        status.description = "Success.";

        return true;
    }

    /**
     * Reads every 885-byte record from the list file, decrypting and parsing each, then checks the
     * sum of all record checksums against the header. The result is trimmed to the number of
     * records read; a null status makes it return null without reporting anything.
     */
    News[] readNewsList(String filePath, MessengerStatus status) {
        FileIO inFile = null;
        if(status == null)
            return null;

        status.code = 1;
        status.description = "Success";

        // Unlike the other readers, a whitespace-only path is rejected too, not only null.
        if(isBlank(filePath)) {
            status.code = 4;
            status.description = "Invalid parameter directory path.";
            return null;
        }

        String inFilePath = filePath + "aavnews.nws";
        boolean bSuccess = false;
        try {
            if(!FileIO.FileExists(inFilePath)) {
                status.code = 5;
                status.description = "File " + inFilePath + " doesn't exist.";
                return null;
            }
            inFile = new FileIO(inFilePath,  1);
            byte[]  header;
            byte[]  newsData;
            News[]  newsList = null;
            int     listCount;
            header  = inFile.ReadBytes(41);
            if(header == null) {
                status.code = 3;
                status.description = "Reading file header failed.";
                return null;
            }
            long calculatedChecksum = 0;
            listCount = 0;
            // Room for ten records, the most writeNewsList keeps in the list.
            newsList  = new News[10];
            // Records are read until ReadBytes returns null, which this loop takes as the end of
            // the file.
            while((newsData = inFile.ReadBytes(885)) != null) {
                // Checksums add up across records; for three records summing to 1000, 2000 and
                // 3000, the header must hold 6000.
                calculatedChecksum += checksum(newsData);

                // Decode news data
                NewsDecoder decoder = new NewsDecoder();
                byte[] newsDecData  = decoder.decrypt(newsData);
                if(newsDecData == null) {
                    status.code = 0;
                    status.description = "Decrypting news data failed.";
                    return null;
                }

                // A record that fails to parse is stored as null rather than stopping the loop.
                newsList[listCount++] = parseNews(newsDecData);
            }
            inFile.CloseFile();
            inFile = null;
            // Verification runs after every record was decrypted, so a bad total still discards
            // the whole parsed list.
            bSuccess = verifyHeader(header, calculatedChecksum, status);
            if(!bSuccess) {
                status.code = 0;
                status.description = "News List File Header verification failed.";
                return null;
            }
            // Copies into an exact-size array so callers see no trailing empty slots; for four
            // records the result has length 4.
            News tmpNewsList[] = new News[listCount];
            for(int i = 0; i < listCount; i++) {
                tmpNewsList[i] = newsList[i];
            }

            return tmpNewsList;
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "News list file read/write failed. Exception: " + ex;
            return null;
        }
        finally {
            // Close failures are not caught here, so they propagate out of the method.
            if(inFile != null) {
                inFile.CloseFile();
            }
        }
    }
    /**
     * Maps the 885 bytes of a decrypted record onto a News. Numbers are unsigned little-endian: id
     * at 0-3, last id at 4-7, an important flag at 8 (any non-zero byte), eight two-byte date and
     * time fields at 9-24, UTF-16LE title, link and link description at 25, 105 and 617, and start
     * and end intervals at 877 and 881. Returns null for empty input, any exception such as a
     * shorter array, or an unsupported charset.
     */
    private News parseNews(byte[] bytes) {
        if(bytes == null || bytes.length <= 0)
            return null;

        News news = null;
        try {
            news = new News();

            /**********Extracting Data from the Decoded Byte Array**********/

            // Extracting News ID
            byte[] lmIdBuff = new byte[4];
            System.arraycopy(bytes, 0, lmIdBuff, 0, 4);
            news.setId(this.bytesToLong(lmIdBuff));

            // Extracting Last News ID
            lmIdBuff =  new byte[4];
            System.arraycopy(bytes, 4, lmIdBuff, 0, 4);
            news.setLastId(this.bytesToLong(lmIdBuff));

            // Extracting News Important Status
            news.setImportant((bytes[8] != 0x0) ?  true : false);

            // Exracting News Date
            byte[] yearBuff =  new byte[2];
            System.arraycopy(bytes, 9, yearBuff, 0, 2);
            // Two bytes give 0 to 65535; e.g. {0x0E, 0x00} reads as 14.
            int year = bytesToInt(yearBuff);
            byte[] monthBuff  =  new byte[2];
            System.arraycopy(bytes, 11, monthBuff, 0, 2);
            int month = bytesToInt(monthBuff);
            byte[] wodBuff    =  new byte[2];
            System.arraycopy(bytes, 13, wodBuff, 0, 2);
            // The day-of-week field is read but its value is discarded; Calendar derives the
            // weekday from the date fields.
            bytesToInt(wodBuff);
            byte[] domBuff    =  new byte[2];
            System.arraycopy(bytes, 15, domBuff, 0, 2);
            int dom = bytesToInt(domBuff);
            byte[] hourBuff   =  new byte[2];
            System.arraycopy(bytes, 17, hourBuff, 0, 2);
            int hour = bytesToInt(hourBuff);
            byte[] minuteBuff =  new byte[2];
            System.arraycopy(bytes, 19, minuteBuff, 0, 2);
            int minute = bytesToInt(minuteBuff);
            byte[] secondBuff =  new byte[2];
            System.arraycopy(bytes, 21, secondBuff, 0, 2);
            int second = bytesToInt(secondBuff);
            byte[] millisBuff =  new byte[2];
            System.arraycopy(bytes, 23, millisBuff, 0, 2);
            int millis = bytesToInt(millisBuff);

            // getInstance starts from the current time in the default time zone, and the set calls
            // below overwrite every field the record supplies, milliseconds included.
            Calendar news_cal = Calendar.getInstance();
            // Calendar months start at 0, so 1 is subtracted: a stored 12 becomes
            // Calendar.DECEMBER, which is 11.
            news_cal.set(year, month-1, dom, hour, minute, second);
            news_cal.set(Calendar.MILLISECOND, millis);

            news.setDate(news_cal);

            // Extracting News Title
            byte[] titleBuff = new byte[80];
            // 80 bytes of UTF-16LE hold at most 40 characters.
            System.arraycopy(bytes, 25, titleBuff, 0, 80);
            String title = "";
            try {
                // trim also strips NUL padding at both ends, since it removes every character up
                // to U+0020.
                title = new String(titleBuff, "UTF-16LE").trim();
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();

                return null;
            }

            // Text after an inner NUL is dropped; a decoded "Hi\0xy" becomes "Hi".
            int tincl = title.indexOf("\0");
            if (tincl != -1) {
                title = title.substring(0, tincl);
            }
            news.setTitle(title);

            // Extracting Link
            byte[] linkBuff = new byte[512];
            // 512 bytes hold up to 256 characters.
            System.arraycopy(bytes, 105, linkBuff, 0, 512);
            String link = "";
            try {
                link = new String(linkBuff, "UTF-16LE").trim();
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

            int lincl = link.indexOf("\0");
            if (lincl != -1) {
                link = link.substring(0, lincl);
            }

            // Each record carries one link, so the array always has length 1.
            String link_array[] = new String[1];
            link_array[0] = link;

            news.setLinks(link_array);

            // Extracting Link Description
            byte[] linkDescBuff = new byte[260];
            // 260 bytes hold up to 130 characters.
            System.arraycopy(bytes, 617, linkDescBuff, 0, 260);
            String linkDesc = "";
            try {
                linkDesc = new String(linkDescBuff, "UTF-16LE").trim();
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

            int linkDescIncl = linkDesc.indexOf("\0");
            if (linkDescIncl != -1) {
                linkDesc = linkDesc.substring(0, linkDescIncl);
            }
            news.setLinkDescription(linkDesc);

            // Extracting News Display Intervals
            byte[] startIntBuff = new byte[4];
            System.arraycopy(bytes, 877, startIntBuff, 0, 4);
            // Both intervals are read as unsigned 32-bit values, 0 to 4294967295.
            news.setStartInterval(this.bytesToLong(startIntBuff));

            byte[] endIntBuff = new byte[4];
            System.arraycopy(bytes, 881, endIntBuff, 0, 4);
            news.setEndInterval(this.bytesToLong(endIntBuff));
        }
        catch(Exception ex) {
            return null;
        }

        return news;
    }

    /**
     * Builds an unsigned little-endian value by walking from the last byte to the first, ORing
     * each masked byte in and shifting left by 8 except after index 0, so {0x01, 0x02, 0x00, 0x00}
     * gives 0x0201, or 513. Null gives -1; more than eight bytes would push the earliest ones out
     * of the long.
     */
    private long bytesToLong(byte[] bytes) {
        if(bytes == null)
            return -1;

        long retVal = 0;
        long tmpVal = 0;
        for(int i = bytes.length - 1; i >= 0; i--) {
            tmpVal = bytes[i];
            // Masking undoes Java's sign extension, so byte 0xFF adds 255 rather than -1.
            tmpVal = tmpVal & 0x000000FF;
            retVal |= tmpVal;
            if(i != 0)
                retVal <<= 8;
        }

        return retVal;
    }

    /**
     * Same little-endian assembly as bytesToLong but in an int, used here only for two-byte
     * fields, giving 0 to 65535.
     */
    private int bytesToInt(byte[] bytes) {
        if(bytes == null)
            return -1;

        int retVal = 0;
        int tmpVal = 0;
        for(int i = bytes.length - 1; i >= 0; i--) {
            tmpVal = bytes[i];
            tmpVal = tmpVal & 0xFF;
            retVal |= tmpVal;
            if(i != 0)
                retVal <<= 8;
        }

        return retVal;
    }

    /**
     * Deletes the news list file and lets writeNewsList create it again with only the given header
     * and record. All inputs are validated before anything is deleted; a null status returns false
     * unreported.
     */
    private boolean replaceNewsFile(String filePath, byte[] header, byte[] news, MessengerStatus status) {
        String tmpFilePath = null;
        if(status == null)
            return false;

        status.code = 1;
        status.description = "Success.";

        if(isBlank(filePath)) {
            status.code = 4;
            status.description = "Invalid input file path.";
            return false;
        }

        if(header == null || header.length <= 0) {
            status.code = 4;
            status.description = "Invalid input header.";
            return false;
        }

        if(news == null || news.length <= 0) {
            status.code = 4;
            status.description = "Invalid input news.";
            return false;
        }

        tmpFilePath = filePath + "aavnews.nws";
        if(FileIO.FileExists(tmpFilePath)) {
            FileIO.DeleteFile(tmpFilePath);
        }

        if(!writeNewsList(filePath, header, news, status)) {
            return false;
        }

        return true;
    }

    private boolean writeNewsList(String filePath, byte[] header, byte[] news, MessengerStatus status) {
        FileIO outFile = null;
        if(status == null)
            return false;

        status.code = 1;
        status.description = "Success.";

        if(isBlank(filePath)) {
            status.code = 4;
            status.description = "Invalid input file path.";
            return false;
        }

        if(header == null || header.length <= 0) {
            status.code = 4;
            status.description = "Invalid input header.";
            return false;
        }

        if(news == null || news.length <= 0) {
            status.code = 4;
            status.description = "Invalid input news.";
            return false;
        }
        String outFilePath = filePath + "aavnews.nws";
        boolean bSuccess = false;
        try {
            if(!FileIO.FileExists(outFilePath)) {
                outFile = new FileIO(outFilePath,  2);
                outFile.WriteBytes(header);
                outFile.WriteBytes(news);
                outFile.CloseFile();
                outFile = null;
                return true;
            }
            // Nothing is deleted until the stored header has been verified, so a list that fails
            // the check stays on disk unchanged.
            outFile = new FileIO(outFilePath,  1);

            byte[]  readHeader;
            byte[][] newsListArray;
            byte[] readNews;
            int listCount;

            readHeader = outFile.ReadBytes(41);
            if(readHeader == null) {
                status.code = 3;
                status.description = "Reading file header failed.";
                return false;
            }

            long calculatedChecksum = 0;
            listCount = 0;
            // Room for ten stored records, the list's maximum.
            newsListArray = new byte[10][];
            while ((readNews = outFile.ReadBytes(885)) != null) {
                newsListArray[listCount] = readNews;
                calculatedChecksum += checksum(readNews);
                listCount++;
            }
            outFile.CloseFile();
            outFile = null;

            // A failed check returns with the code and reason verifyHeader set, unlike its
            // callers, which replace them.
            bSuccess = verifyHeader(readHeader, calculatedChecksum, status);
            if(!bSuccess) {
                return false;
            }

            // The oldest news is dropped once the list is full
            if(listCount >= 10)
                calculatedChecksum -= checksum(newsListArray[0]);

            // The total is adjusted rather than recomputed; with ten records summing to 50000, an
            // oldest of 4000 and a new one of 4500, the header gets 50000 - 4000 + 4500 = 50500.
            calculatedChecksum += checksum(news);
            if(FileIO.FileExists(outFilePath)) {
                FileIO.DeleteFile(outFilePath);
            }

            outFile = new FileIO(outFilePath,  2);
            outFile.WriteBytes(new byte[] { header[0], header[1], header[2], header[3]} );

            byte [] copyright = new byte[33];
            System.arraycopy(header, 4, copyright, 0, copyright.length);
            outFile.WriteBytes(copyright);
            // The total fits in an int: ten records of 885 bytes at 255 each reach at most
            // 2256750.
            outFile.WriteBytes(intToBytes((int)calculatedChecksum));

            // Starting at 1 when the list is full skips the oldest record, so the rewritten list
            // again holds ten.
            int i = 0;
            if(listCount >= 10)
                i = 1;
            for(i = i; i < listCount; i++) {
                outFile.WriteBytes(newsListArray[i]);
            }

            // The new record is written last, so records stay in arrival order with the newest at
            // the end.
            outFile.WriteBytes(news);
            outFile.CloseFile();
            outFile = null;
            return true;
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Read/Write news list file failed. Exception: " + ex;
            return false;
        }
        finally {
            if(outFile != null) {
                outFile.CloseFile();
            }
        }
    }

    /**
     * Deletes any existing output, then writes to it whatever a single ReadBytes(1) call returns
     * from the input. Code 2 means the write reported failure and code 3 that nothing was read;
     * status must be non-null.
     */
    private boolean copyFile(String inFilePath, String outFilePath, MessengerStatus status) {
        FileIO inFile   = null;
        FileIO outFile  = null;
        byte[] buffer   = null;
        status.code = 1;
        status.description = "Success.";

        try  {
            if(FileIO.FileExists(outFilePath)) {
                FileIO.DeleteFile(outFilePath);
            }

            inFile  = new FileIO(inFilePath,  1);
            outFile = new FileIO(outFilePath, 2);

            buffer = inFile.ReadBytes(1);
            if(buffer != null) {
                if(!outFile.WriteBytes(buffer)) {
                    status.code = 2;
                    status.description = "Writing file " + outFilePath + " failed.";
                    return false;
                }
            }
            else {
                status.code = 3;
                status.description = "Reading file " + inFilePath + " failed.";
                return false;
            }
        }
        catch(Exception ex) {
            status.code = 0;
            status.description = "Exception: " + ex;
            return false;
        }
        finally {
            if(outFile != null) {
                outFile.CloseFile();
            }
            if(inFile != null) {
                inFile.CloseFile();
            }
        }
        return true;
    }

    private boolean verifyHeader(byte[] header, long clacChecksum, MessengerStatus status) {
        status.code = 1;
        status.description = "Success.";
        if(header == null) {
            status.code = 4;
            status.description = "Invalid parameter header.";
            return false;
        }

        byte[] fileSignature = new byte[]{header[0], header[1], header[2], header[3]};
        if(!(new String(fileSignature)).trim().equals("QHMS")) {
            status.code = 0;
            status.description = "Invalid file signature.";
            return false;
        }

        byte[] copyrightbuff = new byte[33];
        System.arraycopy(header, 4, copyrightbuff, 0, 33);
        String copyright = new String(copyrightbuff);
        if(!copyright.trim().equals("Example Software Corporation")) {
            status.code = 0;
            status.description = "Invalid copyright.";
            return false;
        }

        long readChecksum = 0;
        byte[] checksumBuff = new byte[4];
        System.arraycopy(header, 37, checksumBuff, 0, 4);
        readChecksum = bytesToLong(checksumBuff);
        // Both sides are non-negative longs, since bytesToLong yields 0 to 4294967295 and checksum
        // sums unsigned bytes.
        if(clacChecksum != readChecksum) {
            status.code = 0;
            status.description = "Invalid file checksum.";
            return false;
        }

        return true;
    }

    /**
     * Sums the unsigned value of every byte, so {0xFF, 0x01} gives 255 + 1 = 256; an empty array
     * gives 0 and null gives -1. Byte order does not affect the sum, so swapped bytes keep the
     * same checksum.
     */
    private long checksum(byte[] bytes) {
        if(bytes == null)
            return -1;

        long checksum = 0;
        for(int i = 0; i < bytes.length; i++) {
            checksum += bytesToLong(new byte[]{bytes[i]});
        }

        return checksum;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    private boolean isBlank(String str) {
        return ((str == null) || (str.trim().equals("")) ? true : false);
    }
}
