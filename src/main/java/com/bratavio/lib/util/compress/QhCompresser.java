package com.bratavio.lib.util.compress;

import android.content.Context;

import com.bratavio.lib.io.QhFile;
import com.bratavio.lib.io.QhFileException;
import com.bratavio.lib.logger.QhErrorLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * @class QhCompresser purpose of this class is to compress or decompress the
 *        file(s)/folder.
 */

public class QhCompresser {

	/**
	 * provides the buffer size
	 */
	public static final int BUFFER_SIZE = 1024;
	/**
	 * This is the constant for the algorithm type to be used for
	 * compression/decompression
	 */
	public static final short ALGORITHM_TYPE_ZIP = 1;

	/**
	 * Decompress the input file
	 * 
	 * @param context
	 *            This is the application context
	 * @param algorithmType
	 *            This defines the algorithm to be used for decompression
	 * @param inputFileName
	 *            This defines the file name to be decompressed
	 * @param outputDirectoryName
	 *            This defines the directory into which file(s) will be
	 *            decompressed.
	 * @return boolean true on success else false
	 * @throws QhCompressionException
	 * @throws QhFileException
	 */
	public static boolean decompressFile(Context context, short algorithmType,
			String inputFileName, String outputDirectoryName)
			throws QhFileException, QhCompressionException, IOException {
		boolean flagSuccess = false;
		// Blank or null names are logged and give false. An unknown algorithm type throws 4001
		// instead.
		if (null != inputFileName && !inputFileName.trim().equals("")
				&& null != outputDirectoryName
				&& !outputDirectoryName.trim().equals("")) {
			if (ALGORITHM_TYPE_ZIP == algorithmType) {
				flagSuccess = unzipFile(context, inputFileName,
						outputDirectoryName);
			} else {
				throw new QhCompressionException(
						"Invalid decompression algorithm type: "
								+ algorithmType, 4001);
			}
		} else {
			QhErrorLog.addEntry("COMPRESSION_SERVICE",
					5,
					"null or empty input/output file name.");
		}
		return flagSuccess;
	}

	/**
	 * Un-Zip/Decompress the input file
	 * 
	 * @param context
	 *            This is the application context
	 * @param inputZippedFileName
	 *            This defines the file name to be decompressed
	 * @param outputDirectoryName
	 *            This defines the directory into which file(s) will be
	 *            decompressed.
	 * @return boolean true on success else false
	 */
	public static final boolean unzipFile(Context context,
			String inputZippedFileName, String outputDirectoryName)
			throws QhFileException, IOException {

		// Extraction errors surface as exceptions, not as false. Only a close failure turns this
		// result to false.
		boolean flagSuccess = true;
		ZipInputStream zis = null;
		InputStream is = null;
		QhErrorLog
				.addEntry("COMPRESSION_SERVICE", 1,
						"QhCompresser::unzipFile:inputFile: "
								+ inputZippedFileName + ", outputFile: "
								+ outputDirectoryName);
		try {
			// Entry names are joined to this path by plain string concatenation, so it must end in
			// a separator. "out" + "a.txt" would otherwise give "outa.txt".
			if (!outputDirectoryName.endsWith(File.separator)) {
				outputDirectoryName = outputDirectoryName + File.separator;
			}
			File outputDir = new File(outputDirectoryName);
			// If the directory cannot be created, the outcome is only logged. The failure shows up
			// later when writing.
			if (!outputDir.exists()) {
				QhErrorLog
						.addEntry(
								"COMPRESSION_SERVICE",
								1,
								"unzipFile::outputDir.exists():isDirCreated: "
										+ new QhFile(outputDir)
												.createDir(context));
			}
			is = new FileInputStream(inputZippedFileName);
			zis = new ZipInputStream(is);
			ZipEntry zipEntry = null;
			while ((zipEntry = zis.getNextEntry()) != null) {
				String filename = zipEntry.getName();
				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						1, "unzipFile::filename: "
								+ filename);
				/*
				 * Create folder if not exist recursively
				 */

				File fileDirectory = resolveEntryFile(outputDirectoryName,
						filename);
				// The parent directory of every entry is created before anything is written. A
				// file entry can then be written even if the archive has no separate entry for its
				// folder.
				QhErrorLog
						.addEntry(
								"COMPRESSION_SERVICE",
								1,
								"unzipFile::is directory:isDirCreated: "
										+ new QhFile(
												fileDirectory.getParentFile())
												.createDir(context)
										+ ", zipEntry.isDirectory(): "
										+ zipEntry.isDirectory()
										+ ", fileDirectory.getParentFile(): "
										+ fileDirectory.getParentFile()
												.getAbsolutePath());

				// Directory entries carry no data. Only file entries are written out.
				if (!zipEntry.isDirectory()) {
					extractFile(context, zis, filename, outputDirectoryName);
				}
			}// end of while loop
		} finally {
			try {
				if (null != zis) {
					zis.close();
				}
				if (null != is) {
					is.close();
				}
			} catch (IOException e) {
				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						5,
						"IOException while closing zis or is stream.", e);
				// Returning from the finally block also discards any exception thrown while
				// extracting, so a close failure always gives false.
				return false;
			}
		}
		QhErrorLog
				.addEntry("COMPRESSION_SERVICE", 1,
						"Un-Zipping file successful");
		return flagSuccess;
	}

	/**
	 * Writes the current entry of the zip stream into a file.
	 * 
	 * @param context
	 *            This is the application context
	 * @param zis
	 *            Zip stream positioned at the entry to be extracted
	 * @param filename
	 *            Name of the entry, relative to the output directory
	 * @param outputDirectoryPath
	 *            Directory into which the entry is written
	 * @throws QhFileException
	 * @throws IOException
	 */
	public static final void extractFile(Context context, ZipInputStream zis,
			String filename, String outputDirectoryPath)
			throws QhFileException, IOException {
		QhErrorLog.addEntry("COMPRESSION_SERVICE",
				1,
				"QhCompresser::unzipFile:filename: " + filename
						+ ", outputDirectoryPath: " + outputDirectoryPath);

		int read;
		FileOutputStream fout = null;
		byte buffer[] = new byte[BUFFER_SIZE];
		File file = resolveEntryFile(outputDirectoryPath, filename);
		QhFile qhFile = new QhFile(file);
		fout = (FileOutputStream) qhFile.getOutputStream(context, false);
		// A null stream from QhFile is reported as error 5006 rather than returned as false.
		if (null == fout) {
			throw new QhFileException("Fail to get output stream", 5006);
		}
		// The stream reads only the current entry's data and returns -1 at its end. The copy stops
		// there, before the next entry.
		try {
			while ((read = zis.read(buffer)) > 0) {
				fout.write(buffer, 0, read);
			}
		} finally {
			fout.close();
		}
		// This releases the current entry before the caller's next getNextEntry call.
		zis.closeEntry();
	}

	/**
	 * Resolves a zip entry name against the output directory and makes sure
	 * the resulting file lies inside that directory.
	 */
	private static File resolveEntryFile(String outputDirectoryPath,
			String filename) throws IOException {
		// The entry name is appended to the output path as is, so a name with ".." or an absolute
		// form can point anywhere until it is canonicalised below.
		File file = new File(outputDirectoryPath + filename);
		String basePath = new File(outputDirectoryPath).getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The prefix ends in a separator so a sibling with a longer name does not pass. For
		// example, base "/out/dir" must not accept "/out/dir2/x", which starts with "/out/dir" but
		// not with "/out/dir/".
		String basePrefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		// An entry that resolves to a path outside the output directory aborts the whole
		// extraction with an IOException.
		if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix)) {
			throw new IOException("Zip entry outside of output directory: "
					+ filename);
		}
		return file;
	}

	/**
	 * Compress the file(s)
	 * 
	 * @param context
	 *            This is the application context
	 * @param algorithmType
	 *            This defines the algorithm to be used for compression
	 * @param arrListOfFilenames
	 *            Name of source file(s)/directory to be compressed
	 * @param outputFilename
	 *            Name of compressed file generated
	 * @return boolean true on success else false
	 * @throws QhCompressionException
	 */
	public static boolean compressFile(Context context, short algorithmType,
			ArrayList<String> arrListOfFilenames, String outputFilename)
			throws QhCompressionException, IOException {
		boolean flagSuccess = false;
		// An empty list is treated like a null one: logged, and false is returned without creating
		// an archive.
		if (null != arrListOfFilenames && arrListOfFilenames.size() > 0) {
			if (null != outputFilename && !outputFilename.trim().equals("")) {
				if (ALGORITHM_TYPE_ZIP == algorithmType) {
					flagSuccess = zipFile(context, arrListOfFilenames,
							outputFilename);
				} else {
					throw new QhCompressionException(
							"Invalid compression algorithm type: "
									+ algorithmType, 4001);
				}
			} else {
				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						5,
						"null or empty output file name.");
			}
		} else {
			QhErrorLog.addEntry("COMPRESSION_SERVICE",
					5,
					"null or empty input file list.");
		}
		return flagSuccess;
	}

	/**
	 * This method compress/zips files or directory.
	 * 
	 * @param context
	 *            This is the application context.
	 * @param fileList
	 *            Array list of source file(s)/folder to be compressed
	 * @param zipFile
	 *            Name of compressed file generated
	 * @return true if zipping is successful, false otherwise.
	 * @throws IOException
	 */
	public static boolean zipFile(Context context,
			ArrayList<String> fileList, String zipFile) throws IOException {

		ZipOutputStream zipout = null;
		boolean flagSuccess = false;
		QhErrorLog.addEntry("COMPRESSION_SERVICE",
				1,
				"zipFile::zipFile: " + zipFile + "fileList.size(): "
						+ +fileList.size());
		File file = new File(zipFile);
		QhFile qhFile = new QhFile(file);
		FileOutputStream dest = (FileOutputStream) qhFile.getOutputStream(
				context, false);
		// Without an output stream no archive is written and false is returned.
		if (null == dest) {
			return false;
		}
		zipout = new ZipOutputStream(dest);

		try {
			Iterator<String> iterator = fileList.iterator();

			while (iterator.hasNext()) {
				String str = iterator.next();
				File files = new File(str);
				if (files.isDirectory()) {
					// Top-level items are stored under their own name, not their full path. For
					// example, directory "/sdcard/logs" holding "a.txt" becomes entry
					// "logs/a.txt".
					addDirectory(files, zipout, files.getName());
				} else {
					addFile(files, zipout, files.getName());
				}
			}
			flagSuccess = true;
		} finally {
			try {
				zipout.close();
			} catch (IOException e) {
				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						5, e.getMessage(), e);
				// Returning here discards any exception from adding files and reports false.
				return false;
			}
		}
		QhErrorLog
				.addEntry("COMPRESSION_SERVICE", 1,
						"Zipping/Compressing file successful");
		return flagSuccess;
	}

	/**
	 * This will add directory structure to Zip entry with parent directory
	 * name.
	 * 
	 * @param dir
	 *            A directory which can be used to read the contents inside the
	 *            directory
	 * @param zipout
	 *            Zip stream the entries are written to
	 * @param parentDirectoryName
	 *            It is the name of parent directory if any. It can be null.
	 * @throws IOException
	 */
	public static void addDirectory(File dir, ZipOutputStream zipout,
			String parentDirectoryName) throws IOException {
		File[] files = dir.listFiles();

		// An empty or unlistable directory adds no entry, so it does not appear in the archive.
		if (files == null || files.length <= 0) {
		} else {
			String zipEntryPrefix = "";
			if (parentDirectoryName == null
					|| parentDirectoryName.trim().equals("")) {
			} else {
				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						1,
						"addDirectory::parentDirectoryName: "
								+ parentDirectoryName);
				// On Android File.separator is "/", which is the separator zip entry names use.
				zipEntryPrefix = parentDirectoryName + File.separator;
			}

			for (int i = 0; i < files.length; i++) {

				// Each level adds its own name, so nesting in the archive mirrors the source tree.
				String zipEntryName = zipEntryPrefix + files[i].getName();

				QhErrorLog.addEntry("COMPRESSION_SERVICE",
						1,
						"addDirectory::zipEntryName: " + zipEntryName);
				if (files[i].isDirectory()) {
					addDirectory(files[i], zipout, zipEntryName);
				} else {
					addFile(files[i], zipout, zipEntryName);
				}

			}

		}
	}

	public static void addFile(File file, ZipOutputStream zipout,
			String zipEntryName) throws IOException {

		QhErrorLog.addEntry("COMPRESSION_SERVICE",
				1, "addFile::zipEntryName: "
						+ zipEntryName);
		ZipEntry zipEntry = null;
		int len = -1;
		byte[] buf = new byte[1024];

		zipEntry = new ZipEntry(zipEntryName);
		// The entry must be opened before its bytes are written. Data written after it belongs to
		// this entry until closeEntry.
		zipout.putNextEntry(zipEntry);

		FileInputStream in = new FileInputStream(file.getAbsolutePath());
		try {
			/*
			 * read until in.read is returning the number of bytes more than Zero
			 */
			while ((len = in.read(buf)) > 0) {
				zipout.write(buf, 0, len);
			}
			/*
			 * if zip Entry is written in out stream then close the input stream
			 */
			zipout.closeEntry();
		} finally {
			in.close();
		}
	}
}
