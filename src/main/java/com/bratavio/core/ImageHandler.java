/*
 * Downloads images from URLs, decodes them to Bitmaps, caches them as PNG files in a ".QHOffer"
 * folder under the app's internal files root, and loads them back by name. downloadImage derives
 * the file name with createImageName and writes through saveImage. isImageExists rebuilds the same
 * path through getImagePath, so a name returned by downloadImage can be passed to it later.
 * downloadImage and saveImage log exceptions and report failure as null or false.
 */
package com.bratavio.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageHandler {
	/**
	 * Resolved once when the class loads, so every method shares this root.
	 */
	static final String folderPath = EnginePathProvider.getInternalFilesRoot(AppController.getAppContext());
	private static final String OFFER_FILE_NAME = ".QHOffer";
	private static final String LOG_TAG = "ImageHandler ";

	public static boolean saveImage(Bitmap bitmap, String imageName) {
		String file=imageName+".png";
		File imagesFolder = new File(folderPath, OFFER_FILE_NAME);
		// mkdir creates only the last folder level and its result is ignored; if the folder is
		// missing, the failure surfaces as an exception from the FileOutputStream below.
		imagesFolder.mkdir();
		File fileWithinMyDir = new File(imagesFolder.getAbsoluteFile(), file);
		if(Logger2.loggingEnabled)
			Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+"saveImage " + fileWithinMyDir.getAbsolutePath());
		// An existing file is never overwritten, so saving the same name again keeps the first
		// image and still reports success.
		if(fileWithinMyDir.exists()) 
			return true;
		boolean flag=false;
		FileOutputStream out=null;
		try {
			out = new FileOutputStream(fileWithinMyDir);
			flag=bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
		} catch (Exception e) {
			if(Logger2.loggingEnabled)
				Logger2.logWithThrowable("CAT_OFFERS", 5, LOG_TAG+"saveImage ",e);
		} finally {
			if(out!=null){
			   try {
				  out.flush();
				  out.close();
				} catch (Exception e) {
					// do nothing
				}
			}
		}
		// A failed or partial write is deleted, so a later lookup does not find a broken file.
		if(!flag)
			fileWithinMyDir.delete();
		return flag;
		
	}
	
	public static File getImagePath(String imgPath) {
		File newFile = null;
		try {

			File imagesFolder = new File(folderPath);
			// Returns null only when the root folder is missing; the image file itself is not
			// checked.
			if (!imagesFolder.exists())
				return null;

			newFile = new File(imagesFolder.getPath()
					+ "/" + OFFER_FILE_NAME + "/" + imgPath);
			if(Logger2.loggingEnabled)
				Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+"getImagePath " + newFile.getAbsolutePath());
		} catch (Exception e) {
			if(Logger2.loggingEnabled)
				Logger2.logWithThrowable("CAT_OFFERS", 5, LOG_TAG+"getImagePath ",e);
		}
		return newFile;
	}

	public static String createImageName(String imageLink){
		// Example: "a.b/img/banner.jpg" gives "banner", and so does "a.b/img/banner", because
		// there the last "." lies before the last "/". imageLink must be non-null, since these
		// calls sit outside the try.
		int beginIndex = imageLink.lastIndexOf("/");
		int endIndex = imageLink.lastIndexOf(".");
		if (endIndex <= beginIndex)
			endIndex = imageLink.length();
		String name="";
		try {
			// If there is no "." after the last "/", the name runs to the end of the link.
			name = imageLink.substring(beginIndex + 1, endIndex);
			if(Logger2.loggingEnabled)
				Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+"GetImages createImageName="+name);
		} catch (Exception e) {
			if(Logger2.loggingEnabled)
				Logger2.logWithThrowable("CAT_OFFERS", 5, LOG_TAG+"GetImages createImageName",e);
		}
		
		return name;
	}
	
	
	public static String downloadImage(String imageLink) {
		String imageName=null;
		try {
			URL imageURL = new URL(imageLink);
			URLConnection connection = imageURL.openConnection();
			// Only connecting is bounded, at 5000 ms; no read timeout is set for the body.
			connection.setConnectTimeout(5000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			imageName=createImageName(imageLink);
			// On success the bare name without extension is returned; an undecodable stream (null
			// Bitmap) or a failed save yields null.
			if(bitmap!=null && ImageHandler.saveImage(bitmap, imageName)){
				// Its downloaded successfully
			}else{
				imageName=null;
			}
		} catch (Exception e) {
			if(Logger2.loggingEnabled)
				Logger2.logWithThrowable("CAT_OFFERS", 5, LOG_TAG+"GetImages doInBackground = ",e);
			imageName=null;
	    }
		return imageName;
	}
	
	public static Bitmap isImageExists(String imageName) {
		Bitmap bitmap = null;
		// The leading "/" and ".png" match the names saveImage writes; decodeFile gives null for a
		// missing or undecodable file, and null is returned then.
		File f=getImagePath("/"+imageName+".png");
		 String path=f!=null ? f.getAbsolutePath() : null;
		 if(Logger2.loggingEnabled)
		     Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+"isImageExists " + path);
		 if(null != path){
			 bitmap = BitmapFactory.decodeFile(path);
			 if(Logger2.loggingEnabled)
				 Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+" isImageExists load from existing");
		 }
		 
		 if(null != bitmap && !bitmap.equals("")){
			 return bitmap;
		 }else{
			 if(Logger2.loggingEnabled)
				 Logger2.logMessage("CAT_OFFERS", 1, LOG_TAG+" isImageExists null");
			 return bitmap;
		 }
	}
}
