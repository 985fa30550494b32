package com.bratavio.websec;

import com.bratavio.core.Logger2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * WSUtil loads and saves the web security data files: the anti-phishing database, the browsing
 * protection URL database, the white lists, the parental control settings and the category map.
 * The current per-user parental control settings are cached in m_objWSParentalControlPerUser, and
 * SetCategory and SetDefaultPCSettings replace them. Methods that take a directory either add a
 * '/' themselves (ReadAPSettings, ReadBPSettings) or append the file name directly, in which case
 * the path must already end with a separator.
 */
class WSUtil
{
	//DECLARATIONS

	private static final String CLASS_LOG_TAG="WSUtil";

	/**File names of the data files*/
	private static final String FILE_APSH_SETTING="apshdata.dat";
	private static final String FILE_BP_SETTINGS="sigphsu.inx";
	private static final String FILE_BPWL="bpintwl.dat";
	private static final String FILE_QHWL="pcintwl.dat";
	private static final String FILE_PCTL="pctl.dat";
	private static final String FILE_DEF_PCTL="def_pctl.dat";
	/**
	 * Staging file. WritePCSettings writes the complete new content here and then renames it over
	 * pctl.dat.
	 */
	private static final String FILE_NEW_PCTL="new_pctl.dat";
	private static final String FILE_WCMAP="wcmap.dat";

	/** An integer representing white-list of type Browsing Protection */
	private static final int BP_WHITE_LIST=1;
	/** An integer representing the internal white-list type */
	private static final int QH_WHITE_LIST=3;

	/** The per-user PC object that will contain the settings for parental control */
	private WSParentalControlPerUser m_objWSParentalControlPerUser=null;

	//DECLARATIONS

	/*
	This method decrypts the Buffer passed by the caller
	
	Input		:byte array to be decrypted
	Output		:byte array which is decrypted
	*/
	private byte[] APDBDecrypt(byte byarrBuffer[])
	{
		// Swaps the high and low 4 bits of every byte in place and returns the same array.
		// Example: 0xA5 becomes 0x5A. The swap is its own inverse, so applying it twice restores
		// the input.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::APDBDecrypt");
		}

		/*null denotes invalid input parameter*/
		if(null == byarrBuffer)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return null;
		}

		/*Decrypt the provided Buffer.
		Encryption algorithm: We swap the last 4 bits with the first 4 most significant bits of each byte.
		*/
		for (int iTemp=0; iTemp<byarrBuffer.length; iTemp++)
		{
			byte byOriginal = byarrBuffer[iTemp];
			byarrBuffer[iTemp] =(byte)(byOriginal << 4);
			// Masking with 0xF0 before the shift removes the sign bits that byte-to-int promotion
			// adds. Without it, a negative byte would fill the result with ones.
			byarrBuffer[iTemp] =(byte)(byarrBuffer[iTemp] | ((byOriginal & 0xF0) >> 4) );
		}

		return byarrBuffer;
	}

	/*
	This method verifies signature of AP Phishing Database signature. 
	*/
	private boolean APDBVerifySignature(byte[] byarrBuffer)
	{
		// Checks a 4-byte signature. A null buffer or any other length is accepted without a
		// check. ReadAPSettings always passes exactly 4 bytes.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::APDBVerifySignature");
		}

		/*Only a 4 byte signature is verified, any other input is accepted*/
		if( (null !=byarrBuffer) && (4 == byarrBuffer.length))
		{
			if (byarrBuffer [0] != 'Q')
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid signature.");
				}

				return false;
			}

			if (byarrBuffer [1] != 'H')
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid signature.");
				}

				return false;
			}

			if (byarrBuffer [2] != 'A')
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid signature.");
				}

				return false;
			}

			if (byarrBuffer [3] != 'P')
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid signature.");
				}

				return false;
			}
				
			else
			{
				return true;
			}
		}

		else
		{
			return true;
		}
	}

	/*
	This method generates Anti-Phishing Domain Index structure having domainname and its checksum and
	corresponding partial URLs list of the domain.

	Input		:LinkedList<WSAntiPhishingUrlEntry>:	Linked list containing inetaddress and
														boolean value indicating whether entry belongs
														to domain or partial URL.
				:AntiPhishingDomainIndexEntry []	:	Array to contain URLs jumbled by checksum.
	Output		:int								:	0 in case of error or number of valid entries
														in Anti-Phishing Domain Index structure.
	*/
	private int CreateAPIndexEntry(LinkedList<WSAntiPhishingUrlEntry> i_objAPUrlList, AntiPhishingDomainIndexEntry[] i_objAPDomainIndexEntry)
	{
		// Collapses the URL list into one entry per distinct domain. Each entry holds its partial
		// paths in list order. Returns how many entries were filled. The array needs at least as
		// many slots as the list has entries; ReadAPSettings sizes it to the list length. Any
		// failure returns 0 and throws away the entries already made.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"PrepareAPChecksumAndURLMasterList");
		}

		if( (null == i_objAPUrlList) || (0 == i_objAPUrlList.size()) || (null == i_objAPDomainIndexEntry) || (0 == i_objAPDomainIndexEntry.length))
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return 0;
		}

		QHCrc32 objQHCrc32 = new QHCrc32();

		int iDomainCount = 0;
		long lChecksum;
		int iIsDomainChecksumEntryPresent = 0;
		String strPreviousURLPath = null;
		String strDomain;
		String strPreviousDomain = null;
		
		WSAntiPhishingUrlEntry	objAPUrlEntry;

		Iterator<WSAntiPhishingUrlEntry> itrAPEntry = i_objAPUrlList.iterator ();
		
		while (itrAPEntry.hasNext() )
		{
			objAPUrlEntry = (WSAntiPhishingUrlEntry) itrAPEntry.next (); 

			// A fresh entry goes into the next free slot on every pass, even when the domain turns
			// out to exist already. That slot is reused on the next pass, so at most one blank
			// slot remains past the count.
			i_objAPDomainIndexEntry [iDomainCount] = new AntiPhishingDomainIndexEntry ();
			
			//If current URL list or domain is not coming in a particular list then
			//using previous (non null) one.
			String strCurrentURLPath = objAPUrlEntry.m_strURLPath;
			// A null path or domain falls back to the previous entry's value, so such an entry
			// attaches to the preceding domain.
			if (strCurrentURLPath == null)	strCurrentURLPath = strPreviousURLPath;

			strDomain = objAPUrlEntry.m_strDomainName;
			if (strDomain == null)	strDomain = strPreviousDomain;

			lChecksum = objQHCrc32.GetStringCrc32 (strDomain);
		
			// A match needs both the checksum and the domain text, so two domains with the same
			// CRC get separate entries.
			iIsDomainChecksumEntryPresent = IsAPDomainChecksumEntryPresent (strDomain, lChecksum, i_objAPDomainIndexEntry, iDomainCount);
			
			if (-1 == iIsDomainChecksumEntryPresent)
			{
				//Calculate crc32 of domain name
				i_objAPDomainIndexEntry [iDomainCount].m_lChecksum = lChecksum;
				i_objAPDomainIndexEntry [iDomainCount].m_strDomain = strDomain;
				i_objAPDomainIndexEntry [iDomainCount].m_bIsDomain = objAPUrlEntry.m_bIsDomain;
				
				if (!AddPhishingURLToList (strCurrentURLPath, i_objAPDomainIndexEntry, iDomainCount) )
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"AddPhishingURLToList() method failed.");
					}

					return 0;
				}
				++iDomainCount;
			}
			else
			{
				// When a domain repeats, its flag is only ever raised, never cleared.
				if (true == objAPUrlEntry.m_bIsDomain)
				{
					i_objAPDomainIndexEntry [iIsDomainChecksumEntryPresent].m_bIsDomain = true;
				}

				if (!AddPhishingURLToList (strCurrentURLPath, i_objAPDomainIndexEntry, iIsDomainChecksumEntryPresent) )
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"AddPhishingURLToList() method failed.");
					}

					return 0;
				}
			}

			strPreviousURLPath = strCurrentURLPath;
			strPreviousDomain = strDomain;
		}

		return iDomainCount;
	}

	/* 
	   This function fills the Browsing Protection domains index and partial URLs list structures.
	   
	   Input		: WSBrowsingProtectionEntry [] i_objBPURLEntry			: Array of virus signature.
					  BrowsingProtectionIndexEntry [] i_objBPDomainIndexEntry: Empty Browsing Protection index structure.
	   Output		: 0 in case of error or number of valid entries in the index structure.
	*/
	private int CreateBPIndexEntry(WSBrowsingProtectionEntry[] i_objBPURLEntry, BrowsingProtectionIndexEntry [] i_objBPDomainIndexEntry)
	{
		// Builds one index entry per distinct domain from the URL records. Returns the number of
		// entries filled, which sit at indexes 0..count-1. Returns 0 on bad input. It also returns
		// 0, discarding the work done so far, if any URL fails to parse or any node cannot be
		// added. The output array must be at least as long as the input array.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::CreateBPIndexEntry");
		}

		/* 0 denotes invalid input parameter*/
		if((null == i_objBPURLEntry) || (0 == i_objBPURLEntry.length) || (null == i_objBPDomainIndexEntry) || (0 == i_objBPDomainIndexEntry.length) )
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return 0;
		}

		QHCrc32 objQHcrc32 = new QHCrc32();
		long lChecksum;
		int iDomainCount=0;
		String strDomain;
		String strTempURL;
		String strURLPath;
		int iIsDomain=0;

		for(int iCounter = 0; iCounter < i_objBPURLEntry.length; iCounter++)
		{
			// Slots are allocated by input index, not by domain index, so every slot up to the
			// input length holds an object. iDomainCount never exceeds iCounter, so the slot
			// written for a new domain has always been allocated already. Slots past the count
			// stay blank.
			i_objBPDomainIndexEntry [iCounter] = new BrowsingProtectionIndexEntry ();
			
			if((null == i_objBPURLEntry [iCounter].m_strVirusSignature) || (true == (i_objBPURLEntry [iCounter].m_strVirusSignature).trim ().equals("")))
			{
				// Null or blank signatures are skipped and add nothing to the count.
				continue;
			}
			strTempURL = i_objBPURLEntry [iCounter].m_strVirusSignature.trim ();

			//Separate domain name and url path
			try
			{
				QHURL objQHURL = new QHURL (strTempURL);
				strDomain = objQHURL.m_strDomainName;
				strURLPath = objQHURL.m_strURLPath;
			}
			catch (Exception e)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while separating URL into domain name and urlpath. "+e);
				}

				return 0;
			}

			//Calculate crc32 of domain name
			lChecksum = objQHcrc32.GetStringCrc32 (strDomain);

			// Returns the index of an earlier entry with the same checksum and domain text, or -1.
			// On the first record the count is 0, so the lookup returns -1 and a new entry is
			// made.
			iIsDomain = IsDomainAlreadyPresent (strDomain, lChecksum, i_objBPDomainIndexEntry, iDomainCount);
			
			if (-1 == iIsDomain)
			{	
				//Write AV name for associated domain
				if ( (true == strURLPath.equals ("") ) || (true == strURLPath.equals ("/") ) )
				{					
					// A path of "" or "/" marks the entry as a whole-domain entry. The path is
					// still added to the list.
					i_objBPDomainIndexEntry [iDomainCount].m_bIsDomain	=	true;			
				}
				else
				{
					i_objBPDomainIndexEntry [iDomainCount].m_bIsDomain	=	false;		
				}
				i_objBPDomainIndexEntry [iDomainCount].m_lChecksum = lChecksum;
				i_objBPDomainIndexEntry [iDomainCount].m_strDomain = strDomain;
				
				if (!AddURLToList (strURLPath,i_objBPURLEntry [iCounter].m_strVirusName,i_objBPDomainIndexEntry,iDomainCount) )
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"AddURLToList() method failed.");
					}

					return 0;
				}	
				iDomainCount++;
			}
			else
			{
				if (!AddURLToList (strURLPath,i_objBPURLEntry [iCounter].m_strVirusName,i_objBPDomainIndexEntry,iIsDomain) )
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"AddURLToList() method failed.");
					}

					return 0;
				}
				// Once any record for a domain is a whole-domain URL, the flag stays true. Later
				// partial URLs never clear it.
				if ( (true == strURLPath.equals ("") ) || (true == strURLPath.equals ("/") ) )
				{
					if (false == i_objBPDomainIndexEntry [iIsDomain].m_bIsDomain)
					{
						i_objBPDomainIndexEntry [iIsDomain].m_bIsDomain	=	true;			
					}
				}
			}	
		}
		return iDomainCount;
	}

	/*
	   This function dynamically allocates memory to the node pointer and assigns
	   url and virusname to that pointer.
	   Then return the pointer
	   
	   Input		: 	String url			: URL to store.
					   String virusname	: Virus name corresponding to URL.
	   Output		:	BrowsingProtectionPartialUrlList : Node pointer. In case of error return null.
	*/
	private BrowsingProtectionPartialUrlList CreatePartialURLNode(String i_strURL, String i_strVirusName)
	{
		// Builds a BP list node holding the virus name and the path with one trailing '/' removed.
		// Examples: "/a/b/" becomes "/a/b", "/a//" becomes "/a/", and "/" stays "/". An empty path
		// is kept as is. Null arguments return null.
		String strTempURL;
		if( (null == i_strURL) || (null == i_strVirusName) )
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter in CreatePartialURLNode.");
			}

			return null;
		}
		else
		{
			BrowsingProtectionPartialUrlList objBPPartialURLList = new BrowsingProtectionPartialUrlList ();

			try
			{
				/*	Removing last '/' if exists. 
					return null in case of exception. 
				*/
				if(1 >= i_strURL.length())
				{
					// A single character is kept as is, so "/" is never reduced to an empty path.
					strTempURL = i_strURL;
				}
				else if ('/' == i_strURL.charAt(i_strURL.length()-1))
				{
					strTempURL = i_strURL.substring (0,i_strURL.length () -1);
				}
				else
				{
					strTempURL = i_strURL;
				}
			}
			catch(IndexOutOfBoundsException e)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"IndexOutOfBoundsException occurred by string operation. "+e);
				}

				return null;
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred. "+e);
				}

				return null;
			}

			objBPPartialURLList.m_strURLPath = strTempURL;
			objBPPartialURLList.m_strVirusName = i_strVirusName;
			
			return objBPPartialURLList;
		}

	}

	/*
	   This function creates a phishing partial URL node for the given URL path.
	   A trailing '/' is removed from the path.

	   Input		: 	String url			: URL path to store.
	   Output		:	AntiPhishingPartialUrlList : Node. In case of error return null.
	*/
	private AntiPhishingPartialUrlList CreatePhishingPartialURLNode(String i_strURL)
	{
		// Same trimming rule as CreatePartialURLNode. One trailing '/' is removed unless the path
		// is at most one character long, so an empty path is kept as is.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::CreatePhishingPartialURLNode");
		}

		if(null == i_strURL)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return null;
		}

		AntiPhishingPartialUrlList objAPPartialURLList = new AntiPhishingPartialUrlList ();
		String strTempURL;

		try
		{
			if(1 >= i_strURL.length())
			{
				strTempURL = i_strURL;
			}
			else if ('/' == i_strURL.charAt(i_strURL.length()-1))
			{
				strTempURL = i_strURL.substring (0,i_strURL.length () -1);
			}
			else
			{
				strTempURL = i_strURL;
			}
		}
		catch(IndexOutOfBoundsException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"IndexOutOfBoundsException occurred by string operation. "+e);
			}

			return null;
		}

		objAPPartialURLList.m_strURLPath = strTempURL;

		return objAPPartialURLList;
	}

	/*
	This function tries to separate URL into domain name and path. If it contains only '/' in
	path then such URL is identified as domain.

	Input		:String : String representation of URL.
	Output		:AntiPhishingUrlEntry : In case of invalid input parameter or any other error it will 
										return null.
	*/
	private WSAntiPhishingUrlEntry SeparateUrl(String i_strUrl)
	{
		// A URL whose path has at most one character, such as "" or "/", is flagged as a whole
		// domain. Any exception, including one from a null path, returns null, and ReadAPSettings
		// then drops that record.
		if(null == i_strUrl)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. URL: "+i_strUrl);
			}

			return null;
		}

		WSAntiPhishingUrlEntry objAntiPhishingUrlEntry = new WSAntiPhishingUrlEntry ();

		try
		{
			QHURL obQHURL = new QHURL (i_strUrl);
			objAntiPhishingUrlEntry.m_strDomainName = obQHURL.m_strDomainName;
			objAntiPhishingUrlEntry.m_strURLPath = obQHURL.m_strURLPath;

			if(1 >= objAntiPhishingUrlEntry.m_strURLPath.length())
			{
				objAntiPhishingUrlEntry.m_bIsDomain = true;
			}
			else
			{
				objAntiPhishingUrlEntry.m_bIsDomain = false;		
			}
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while separating URL. "+e);
			}

			return null;
		}

		return objAntiPhishingUrlEntry;
	}

	/*
	   This function add phishing URL at the end of the linked list

	   Input  : String str		:	URL path which will be added in the list.
				AntiPhishingDomainIndexEntry DomainEntry :	Anti-Phishing Database index structure.
															This structure contains linked list to store 
															URL path.
				int domain_index:	Index of the entry in Anti-Phishing Database index structure where 
									URL has to be connected.
	   Output :true,false in case of success or failure
	*/
	private boolean AddPhishingURLToList(String str,AntiPhishingDomainIndexEntry DomainEntry [],int domain_index)
	{
		// Appends a phishing node to the entry's list, creating the list on first use, so paths
		// keep the order in which they were added. Fails if the index is not below the array
		// length or the node cannot be made.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "WSUtil::AddPhishingURLToList");
		}

		if ( (null == str) || (null == DomainEntry) || ( (0 == DomainEntry.length) ) || (domain_index >= DomainEntry.length) )
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Invalid input parameters.");
			}

			return false;
		}

		AntiPhishingPartialUrlList objAPPartialURLList = CreatePhishingPartialURLNode(str);
		if(null == objAPPartialURLList)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"CreatePhishingPartialURLNode() method failed.");
			}

			return false;
		}
		
		AntiPhishingDomainIndexEntry objAPDomainIndexEntry = DomainEntry [domain_index];
		//Append in the list
		if ( (objAPDomainIndexEntry != null ) && (objAPDomainIndexEntry.m_objAPPartialUrlList != null) )
		{
			DomainEntry [domain_index].m_objAPPartialUrlList.add (objAPPartialURLList);
		}
		else
		{
			DomainEntry [domain_index].m_objAPPartialUrlList = new LinkedList<AntiPhishingPartialUrlList> ();
			DomainEntry [domain_index].m_objAPPartialUrlList.add (objAPPartialURLList);
		}
		
		return true;
	}	

	/*
	   This function adds a new URL at the end of the BrowsingProtectionPartialUrlList.
	   	   
	   Input  		: 	String				i_strUrl		:	URL path to store.
						String				i_strVirusName	:	Virus name of the corresponding URL.
						BrowsingProtectionIndexEntry [] 	i_objArray	:	Browsing Protection index structure.
						int					i_iDomainIndex	:	Index of the entry in Browsing Protection Database
																having root node of the list.
	   Output		:	true,false in case of success or failure
	*/
	private boolean AddURLToList(String i_strUrl,String i_strVirusName,BrowsingProtectionIndexEntry i_objArray [],int i_iDomainIndex)
	{
		// Same as AddPhishingURLToList, for the BP list. The list is created on first use and
		// nodes keep insertion order.
		if( (null == i_strUrl)		|| (null == i_objArray)
			|| (0 == i_objArray.length )|| (i_iDomainIndex >= i_objArray.length) )
		{
			if (Logger2.loggingEnabled)	
			{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return false;
		}

		/* Create new BrowsingProtectionPartialUrlList node*/
		BrowsingProtectionPartialUrlList objBPPartialURLList = CreatePartialURLNode(i_strUrl,i_strVirusName);
		if (null == objBPPartialURLList)
		{
			if (Logger2.loggingEnabled)	
			{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"CreatePartialURLNode() method failed.");
			}
			
			return false;
		}
		
		BrowsingProtectionIndexEntry objBPIndexEntry = i_objArray [i_iDomainIndex];
		//Append in the list
		if ( (objBPIndexEntry != null ) && (objBPIndexEntry.m_objBPPartialUrlList != null) )
		{
			i_objArray [i_iDomainIndex].m_objBPPartialUrlList.add (objBPPartialURLList);
		}
		else
		{
			i_objArray [i_iDomainIndex].m_objBPPartialUrlList = new LinkedList<BrowsingProtectionPartialUrlList> ();
			i_objArray [i_iDomainIndex].m_objBPPartialUrlList.add (objBPPartialURLList);
		}
		
		return true;
	}			
	
	/* 
	This function sorts BrowsingProtectionIndexEntry array according to domain name checksum.
	
	Input		: BrowsingProtectionIndexEntry i_objBPDomainIndexEntry[] : Browser Protection Domain index structure.
				  int i_iDomainCount									 : Number of URLs in browser protection
																			url list. 
	Output		: Sorted BrowsingProtectionIndexEntry array.				                                                         
	*/

	private BrowsingProtectionIndexEntry[] HeapSort(BrowsingProtectionIndexEntry i_objBPDomainIndexEntry[], int i_iDomainCount)
	{
		// Sorts by m_lChecksum with a heap whose root holds the smallest checksum. Each extraction
		// parks the current minimum in the last free slot, so the returned array is in descending
		// checksum order. Example: checksums 3,1,2 come back as 3,2,1. Only the first
		// i_iDomainCount entries are copied, into a new array of exactly that length. Blank slots
		// past the count are dropped and the input array is not reordered.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::HeapSort");
		}

		if( (null == i_objBPDomainIndexEntry) || (0 == i_objBPDomainIndexEntry.length) || (i_iDomainCount <= 0) )
		{				
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			// Invalid input returns the argument itself, which is null when null was passed. The
			// callers' null checks rely on this.
			return i_objBPDomainIndexEntry;
		}

		int iNum = i_iDomainCount;
		int r = iNum/2;
		int parent = 0;
		int iSubChildIndex = 0;
		int next = 0;
		
		BrowsingProtectionIndexEntry key = null;
		BrowsingProtectionIndexEntry objBPDomainIndexEntryTemp[] = new BrowsingProtectionIndexEntry [i_iDomainCount];

		for(int iCnt=0;iCnt<i_iDomainCount;iCnt++)
		{
			objBPDomainIndexEntryTemp[iCnt] = i_objBPDomainIndexEntry[iCnt];
		}
		// First phase: r walks from iNum/2 - 1 down to 0 and sifts each parent down, which builds
		// the heap. Second phase: once r is 0, each pass shrinks iNum by one and moves the root
		// into the freed last slot.
		while (true)
		{
			if (r > 0)
			{
				parent = --r;
				key = objBPDomainIndexEntryTemp[parent];
			}
			else
			{
				iNum--;
				if (iNum == 0)
				{
					return objBPDomainIndexEntryTemp;
				}
				parent = 0;
				key = objBPDomainIndexEntryTemp[iNum];
				objBPDomainIndexEntryTemp[iNum] = objBPDomainIndexEntryTemp[parent];
			}

			// In the first phase r equals parent, and in the second phase both are 0, so r*2 + 1
			// is always the left child of the node being sifted.
			next = r*2 + 1;
			
			while (next < iNum)
			{
				iSubChildIndex = next + 1;
				// Picks the child with the smaller checksum. A null child is never chosen and a
				// null key is never displaced, so null slots stay where they are.
				if ( (iSubChildIndex < iNum) && (null != objBPDomainIndexEntryTemp[iSubChildIndex]) && (null != objBPDomainIndexEntryTemp[next]) && (objBPDomainIndexEntryTemp[iSubChildIndex].m_lChecksum < objBPDomainIndexEntryTemp[next].m_lChecksum) )
				{	
					next++;
				}
				// Strict less-than means equal checksums are not swapped. The sort is not stable,
				// so domains with colliding checksums come out in no defined order.
				if ( (null != objBPDomainIndexEntryTemp[next]) && (null != key) && (objBPDomainIndexEntryTemp[next].m_lChecksum < key.m_lChecksum) )
				{
					objBPDomainIndexEntryTemp[parent] = objBPDomainIndexEntryTemp[next] ;
					parent = next;
					next = parent*2 + 1;
				}
				else
				{
					break;
				}
			}
			// The sifted key lands in the last vacated slot, so every slot keeps exactly one of
			// the original entries.
			objBPDomainIndexEntryTemp[parent] = key;
		}
	}	

	/* 
	This function sorts AntiPhishingDomainIndexEntry array according to domain name checksum.
	
	Input		: AntiPhishingDomainIndexEntry i_objAPDomainIndexEntry[] : Anti Phishing Domain index structure.
				  int i_iDomainCount		  							 : Number of Anti Phishing domains
				  																 in Anti Phishing Domain index. 
	Output		: Sorted AntiPhishingDomainIndexEntry array.				                                                         
	*/

	private AntiPhishingDomainIndexEntry [] HeapSortAPDomainIndex (AntiPhishingDomainIndexEntry i_objAPDomainIndexEntry[], int i_iDomainCount)
	{
		// Same heap sort as HeapSort, applied to the anti-phishing entries. The result is likewise
		// in descending checksum order and holds exactly i_iDomainCount entries.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::HeapSortAPDomainIndex");
		}

		if( (null == i_objAPDomainIndexEntry) || (0 == i_objAPDomainIndexEntry.length) || (i_iDomainCount <= 0) )
		{				
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return i_objAPDomainIndexEntry;
		}

		int iNum=i_iDomainCount;
		int r=iNum/2;
		int parent=0;
		int iSubChildIndex = 0;
		int next=0;
		
		AntiPhishingDomainIndexEntry key = null;
		AntiPhishingDomainIndexEntry objAPDomainIndexEntryTemp [] = new AntiPhishingDomainIndexEntry [i_iDomainCount];

		for(int iCnt=0;iCnt<i_iDomainCount;iCnt++)
		{
			objAPDomainIndexEntryTemp [iCnt] = i_objAPDomainIndexEntry [iCnt];
		}
		
		while (true)
		{
			if (r > 0)
			{
				parent = --r;
				key = objAPDomainIndexEntryTemp [parent];
			}
			else
			{
				iNum--;
				if (iNum == 0)
				{
					return objAPDomainIndexEntryTemp;
				}
				parent = 0;
				key=objAPDomainIndexEntryTemp[iNum];
				objAPDomainIndexEntryTemp[iNum]=objAPDomainIndexEntryTemp[parent];
			}

			next = r*2 + 1;
			
			while (next < iNum)
			{
				iSubChildIndex = next + 1;
				if ( (iSubChildIndex < iNum) && (null != objAPDomainIndexEntryTemp[iSubChildIndex]) && (null != objAPDomainIndexEntryTemp[next]) && (objAPDomainIndexEntryTemp[iSubChildIndex].m_lChecksum < objAPDomainIndexEntryTemp[next].m_lChecksum) )
				{	
					next++;
				}
				if ( (null != objAPDomainIndexEntryTemp[next]) && (null != key) && (objAPDomainIndexEntryTemp[next].m_lChecksum < key.m_lChecksum) )
				{
					objAPDomainIndexEntryTemp[parent] = objAPDomainIndexEntryTemp[next] ;
					parent = next;
					next = parent*2 + 1;
				}
				else
				{
					break;
				}
			}
			objAPDomainIndexEntryTemp[parent] = key;
		}
	}	
	
	/* 
	   Checks whether domain is already existing in the Anti-Phishing Domain index or not on base of checksum.
	   
	   Input		: 	String strDomainName 						: Domain Name
						long lChecksum     					 		: Checksum of Domain Name
						AntiPhishingDomainIndexEntry objAPDomainIndexEntry[] 	: Array against which checking is performed.
						int i_iArrayCount   						: Number of elements in the array till 
				  		   	                                      	  which search has to be performed.
	   Output		: 	-1 : In case of domain not found.
						other index value of the array where related data can be found.			
	*/

	private int IsAPDomainChecksumEntryPresent(String strDomainName, long lChecksum, AntiPhishingDomainIndexEntry objAPDomainIndexEntry[], int i_iArrayCount)
	{		
		// Linear scan of the first i_iArrayCount entries, from the last one backward. The checksum
		// is compared first as a cheap filter and then the text, so CRC collisions are not taken
		// as matches. A count of 0 or a null domain returns -1, the same value as "not found".
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::IsAPDomainChecksumEntryPresent");
		}

		if((null == strDomainName) || (null == objAPDomainIndexEntry) || (0 == objAPDomainIndexEntry.length) || (0 == i_iArrayCount))
		{				
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter.");
			}

			return -1;
		}

		i_iArrayCount = i_iArrayCount-1;
		while(i_iArrayCount >= 0)
		{
			if( (null != objAPDomainIndexEntry [i_iArrayCount])&& (lChecksum ==objAPDomainIndexEntry [i_iArrayCount].m_lChecksum)&&(null != objAPDomainIndexEntry [i_iArrayCount].m_strDomain) &&(true == strDomainName.equals(objAPDomainIndexEntry [i_iArrayCount].m_strDomain)) )
			{
				break;
			}
			i_iArrayCount--;
		}

		// After a full scan without a match the counter ends at -1, which is the not-found value.
		return i_iArrayCount;
	}

	/* 
	   Checks whether domain is already existing in the url list or not on base of checksum.
	   
	   Input		: 	String i_strDomain 						: Domain Name
						long i_lChecksum     					: Checksum of Domain Name
						BrowsingProtectionIndexEntry i_objArray[] : Array against which checking is performed.
						int i_iArrayCount   					: Number of elements in the array till 
				  			   	                                  which search has to be performed.
	   Output		: -1					: In case of domain not found.
					   other index value	: where url is already exist.			
	*/

	private int IsDomainAlreadyPresent(String i_strDomain, long i_lChecksum, BrowsingProtectionIndexEntry i_objArray[], int i_iArrayCount)
	{			
		// Same scan as IsAPDomainChecksumEntryPresent, over the BP entries. -1 means either not
		// found or invalid input.
		if( (null == i_strDomain)||(null == i_objArray) || (0 == i_objArray.length) || (0 == i_iArrayCount))
		{				
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter in IsDomainAlreadyPresent.");
			}

			return -1;
		}

		i_iArrayCount	=	i_iArrayCount-1;
		while(i_iArrayCount >= 0)
		{
			if( (null != i_objArray[i_iArrayCount])&& (i_lChecksum ==i_objArray[i_iArrayCount].m_lChecksum)&&(null != i_objArray[i_iArrayCount].m_strDomain) && (true == i_strDomain.equals(i_objArray[i_iArrayCount].m_strDomain)) )
			{
				break;
			}
			i_iArrayCount--;
		}
		return i_iArrayCount;
	}

	/*
	This function reads Web browsing protection url file i.e. sigphsu.inx. This file contains
	malicious urls.
	*/	
	private WSBrowsingProtectionEntry [] ReadBrowsingProtectionUrl(String i_strFilePath)
	{
		// Reads the BP URL file at the full path given. Layout: an 8-byte header (4-byte checksum,
		// then 4-byte record count) followed by 252-byte records. Each record holds a 50-byte
		// name, a 200-byte URL, and 2 bytes that are not read. Records are read ten at a time
		// (2520 bytes).
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadBrowsingProtectionUrl");
		}

		if(null == i_strFilePath)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. FilePath: "+i_strFilePath);
			}

			return null;
		}

		FileInputStream	objFileInputStream 	= 	null;
		DataInputStream objDataInput 	= 	null;
		long lChecksum = 0;
		long checksumActual = 0;
		long lRecordCount = 0;

		WSBrowsingProtectionEntry objBPURLEntry [] =	null;
		
		try
		{
			objFileInputStream = new FileInputStream (i_strFilePath);			
			objDataInput= new DataInputStream(objFileInputStream);
		
			byte byarrBuffer[]=new byte[8];
			int iRet = 0;
			byte byarrChecksum[]=new byte[4];
			byte byarrCount[]=new byte[4];

			iRet = objDataInput.read (byarrBuffer, 0, 8);  //Read header of file
			if (iRet != 8) {

				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading header from sigphsu.inx file failed. iRet: "+iRet);
				}
				return null;
			}

			//Read checksum and record count value

			// Place the checksum in the buffer.
			byarrChecksum[0]=byarrBuffer [0];
			byarrChecksum[1]=byarrBuffer [1];
			byarrChecksum[2]=byarrBuffer [2];
			byarrChecksum[3]=byarrBuffer [3];

			lChecksum =Converter.BytearrayToLong(byarrChecksum);

			// Place the record count in the buffer.
			byarrCount[0]=byarrBuffer [4];
			byarrCount[1]=byarrBuffer [5];
			byarrCount[2]=byarrBuffer [6];
			byarrCount[3]=byarrBuffer [7];
			lRecordCount =Converter.BytearrayToLong(byarrCount);
			
			// A zero or negative count rejects the file. The count is cast to int for the array
			// size.
			if(0 >= lRecordCount)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting URL count to long failed. Record Count: "+lRecordCount);
				}

				return null;
			}

			objBPURLEntry  = new WSBrowsingProtectionEntry[(int)lRecordCount]; 
			int iRecordPosition	=	0;
			int itRecIndex		=	0;
			
			//Reads URL records, 10 records of 252 bytes per call
			do 
			{
				byte byarrBuffer2 [] = new byte[2520];
				int iBytesRead = objDataInput.read(byarrBuffer2, 0, 2520);
				if (-1 == iBytesRead)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"End of file. iBytesread: "+iBytesRead);
					}

					break;
				}		
				// Each read is expected to return whole records. Bytes past the last full 252-byte
				// record in a chunk are not carried into the next read.
				for(int iCounter=0;iCounter<iBytesRead/252;iCounter++)
				{	
					objBPURLEntry [itRecIndex] = new WSBrowsingProtectionEntry ();
					// Only bytes before the first zero are shifted, so zero padding stays zero.
					// trim() later strips it, because trim removes every char up to U+0020,
					// including U+0000.
					for(int i=iRecordPosition;(i<iRecordPosition+50)&&(0 != byarrBuffer2[i]);i++)
					{
						byarrBuffer2[i] = (byte)(byarrBuffer2[i]-60);
					}
					
					objBPURLEntry [itRecIndex].m_strVirusName = (new String (byarrBuffer2, iRecordPosition, 50)).trim ();
					
					//It will fill checksum
					byte tempbyarr [] = new byte[1];
					// The checksum is the sum of all 200 raw URL bytes, padding included, taken
					// before the decode loop below; the name field is not part of it. Moving this
					// after the decode would change every sum.
					for (int countBit=iRecordPosition + 50;countBit<iRecordPosition + 50+200;countBit++)
					{				
						tempbyarr [0] =  byarrBuffer2[countBit];
						checksumActual += Converter.BytearrayToLong(tempbyarr);
					}					
					for(int i=iRecordPosition+50;(i<iRecordPosition+50+200)&&(0 != byarrBuffer2[i]);i++)
					{
						byarrBuffer2[i] = (byte)(byarrBuffer2[i]-3);
					}
					objBPURLEntry [itRecIndex].m_strVirusSignature = (new String(byarrBuffer2, iRecordPosition+50, 200)).trim ();
					// Offsets restart at 0 for each new chunk, through the reset at the end of the
					// loop.
					iRecordPosition += 252;
					itRecIndex++;	
				}	

				// Reading stops once the header's count is reached. If the last chunk holds more
				// whole records than the count allows, the array overruns and the catch returns
				// null.
				if( itRecIndex >= lRecordCount)
				{
					break;
				}
				iRecordPosition=0;		
			}while(true);		

			// Comparing checksum		
			if (checksumActual != lChecksum)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Calculated checksum is not matching with read checksum. Read checksum: "+lChecksum+", Calculated checksum: "+checksumActual);
				}

				return	null;
			}
		}
		catch(Exception exp)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Exception occurred while performing file operations. "+exp);
			}

			return null;
		}
		finally
		{	
			try
			{
				if(null != objDataInput)
				{
					objDataInput.close ();
				}
				if(null != objFileInputStream)
				{
					objFileInputStream.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while closing file. "+e);
				}

				// A return inside finally replaces the method's normal result. A failure while
				// closing therefore returns null even after a successful read.
				return null;
			}
		}

		return objBPURLEntry;
	}
	
		/* 	
	   Input		: 	String strFilePath         :	Containing the path(without filename)
													of the file pctl.dat and def_pctl.dat.
						boolean bReadDefaultFlag   :	TRUE if we have to read default parental 
											 			control settings, else FALSE.
	   Output		: 	WSParentalControlPerUser	: The pointer to structure contains parental
										  				control per user information.
	*/

	private WSParentalControlPerUser ReadPCSettings(String i_strFilePath, boolean i_bReadDefaultFlag)
	{
		// Reads pctl.dat, or def_pctl.dat when i_bReadDefaultFlag is true. The file name is
		// appended directly to i_strFilePath, so the path must end with a separator. Layout: an
		// 88-byte header, a 10-byte block, a 254-byte per-user block, then the category ID lists.
		// The three counts sit at offset 71 of the per-user block, which is file offset 88 + 10 +
		// 71 = 169. The ID lists start at 88 + 10 + 254 = 352. WritePCSettings patches the same
		// two offsets.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadPCSettings");			
		}

		if (null == i_strFilePath)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. Filepath: "+i_strFilePath);
			}

			return null;
		}

		FileInputStream objFileInputStream = null;
		DataInputStream objDataInput = null;

		//Object of parental control per user structure
		WSParentalControlPerUser objWSParentalControlPerUser = null;

		//All temp variables are used as a dummy variable
		byte[] byarrFileHeader;
		byte[] byarrTempPerUser;
		byte[] byarrTempWC;
		byte[] byarrAllWC;
		QHCrc32 objQHCrc32;
		byte[] byarrDecTempWC;

		try 
		{			
			//Check to read the default parental control settings.
			if(true == i_bReadDefaultFlag)
			{
				//Open the default parental control file.
				objFileInputStream = new FileInputStream (i_strFilePath + FILE_DEF_PCTL);
			}
			else
			{
				//Open the current parental control file
				objFileInputStream = new FileInputStream(i_strFilePath + FILE_PCTL);
			}
			objDataInput = new DataInputStream(objFileInputStream);

			// Now, read per user settings.
			objWSParentalControlPerUser = new WSParentalControlPerUser ();

			//Read parental control file header.
			byarrFileHeader = new byte[88];
			// read() may return fewer bytes than asked. Any short read of a fixed-size block is
			// treated as a damaged file.
			int iBytesRead = objDataInput.read (byarrFileHeader, 0, 88);
			if (iBytesRead != 88)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading header of file pctl.dat failed. iRet: "+iBytesRead );
				}

				return null;
			}

			objQHCrc32 = new QHCrc32 ();

			//Now read WSParentalControl structure.
			//Size of WSParentalControl is 10 bytes
			byarrTempPerUser = new byte[10];

			iBytesRead = objDataInput.read (byarrTempPerUser, 0, byarrTempPerUser.length);
			if (byarrTempPerUser.length != iBytesRead)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading WS_PARENTAL_CONTROL struct from file pctl.dat failed. iRet: "+iBytesRead);
				}

				return null;
			}

			//Calculate crc of readed WSParentalControl structure.
			long lChecksum = objQHCrc32.GetBuffCrc32Ex (byarrTempPerUser, iBytesRead,0xffffffffL);
			
			//Size of WSParentalControlPerUser is 254 bytes.
			byarrTempPerUser = new byte[254];

			iBytesRead = objDataInput.read (byarrTempPerUser, 0, byarrTempPerUser.length);
			if (byarrTempPerUser.length != iBytesRead)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading WS_PARENTAL_CONTROL_PER_USER struct from file pctl.dat failed. iRet: "+iBytesRead);
				}

				return null;
			}
			// The CRC is chained from 0xffffffff over the raw bytes of the 10-byte block and then
			// the per-user block, exactly as read. The category bytes are added next. Each block
			// must be fed to the CRC before any decryption of it.
			lChecksum = objQHCrc32.GetBuffCrc32Ex (byarrTempPerUser, iBytesRead,lChecksum);

			//Temporary buffer to store only WC information.
			byarrTempWC = new byte[6];

			// Only the six count bytes are copied out and decrypted. The rest of the per-user
			// block is hashed but not parsed.
			System.arraycopy (byarrTempPerUser,71,byarrTempWC,0,byarrTempWC.length);

			//*IMPORTANT * We have to decrypt web categories data part of file
			byarrDecTempWC=QHEncDec.DecryptBuffer(byarrTempWC,167);

			//Assign values to web categories member variables

			//Allowed web categories count.
			objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt =Converter.BytearrayToInt(new byte []{byarrDecTempWC [0],byarrDecTempWC [1]});
			// Each count is two bytes. A value of -1 or below is treated as a failed conversion.
			if (-1 >= objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Conversion of m_iAllowedWebCategoriesCnt to int failed. iRet: "+objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt);
				}

				return null;
			}

			//Blocked web categories count.
			objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt =Converter.BytearrayToInt(new byte []{byarrDecTempWC [2],byarrDecTempWC [3]});
			if (-1 >= objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Conversion of m_iBlockedWebCategoriesCnt to int failed. iRet: "+objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt);
				}

				return null;
			}

			//Hide web categories count.
			objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt = Converter.BytearrayToInt(new byte[] {byarrDecTempWC [4],byarrDecTempWC [5]});
			if (-1 >= objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Conversion of m_iDontShowWebCategoriesCnt to int failed. iRet: "+objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt);
				}

				return null;
			}
			
			// Add Particular Blocked/Allowed categories lists to this variable

			iBytesRead = (objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt+objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt+objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt)*2;  //2 as sizeof(short)is 2.

			// Three counts times 2 bytes per ID. Example: 3 allowed, 2 blocked and 1 hidden give
			// 12 bytes: allowed IDs at 0..5, blocked at 6..9, hidden at 10..11. A total of zero
			// gives an empty buffer, and the zero-byte read still matches its length.
			byarrAllWC = new byte [iBytesRead];

			iBytesRead = objDataInput.read (byarrAllWC, 0, byarrAllWC.length);
			if (iBytesRead != byarrAllWC.length )
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Error in reading categories from file pctl.dat");
				}

				return null;
			}	

			// The CRC now covers the file from byte 88 to the end of the ID lists. It is compared
			// with the header only after every field is parsed, and a mismatch still discards the
			// parsed object and returns null.
			lChecksum = objQHCrc32.GetBuffCrc32Ex (byarrAllWC, iBytesRead, lChecksum);			
			
			//*IMPORTANT * We have to decrypt web categories data part of file.
			byarrDecTempWC=QHEncDec.DecryptBuffer(byarrAllWC, 167);
			
			// iBytesRead is reused as the running offset into the decrypted ID buffer. The three
			// lists are read back to back in allowed, blocked, hidden order, matching the counts
			// above.
			iBytesRead = 0;
			
			// A zero count leaves the array null rather than empty. Readers test the array for
			// null before looping over the count.
			if(0 >= objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt)	
			{
				objWSParentalControlPerUser.m_iarrAllowedWebCategories = null;
			}
			else
			{
				objWSParentalControlPerUser.m_iarrAllowedWebCategories = new int[objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt];
				//Now, assign allowed web categories to the variable.
				int iCounter = 0;
				for(; iCounter < objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt; iCounter++)
				{
					objWSParentalControlPerUser.m_iarrAllowedWebCategories[iCounter] = Converter.BytearrayToInt(new byte[]{byarrDecTempWC [iBytesRead],byarrDecTempWC [iBytesRead+1]});
					iBytesRead += 2;
				}
			}
			
			if(0 >= objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt)
			{
				objWSParentalControlPerUser.m_iarrBlockedWebCategories = null;
			}
			else
			{
				objWSParentalControlPerUser.m_iarrBlockedWebCategories = new int[objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt];

				//Now, assign blocked web categories to the variable.
				int iCounter = 0;
				for(; iCounter < objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt; iCounter++)
				{
					objWSParentalControlPerUser.m_iarrBlockedWebCategories[iCounter] =Converter.BytearrayToInt(new byte[]{byarrDecTempWC [iBytesRead],byarrDecTempWC [iBytesRead + 1]});
					iBytesRead += 2;
				}
			}
			
			if(0 >= objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt)
			{
				objWSParentalControlPerUser.m_iarrDontShowWebCategories = null;
			}
			else
			{
				objWSParentalControlPerUser.m_iarrDontShowWebCategories = new int[objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt];

				//Now, assign hidden web categories to the variable.
				int iCounter = 0;
				for(; iCounter < objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt; iCounter++)
				{
					objWSParentalControlPerUser.m_iarrDontShowWebCategories[iCounter] =Converter.BytearrayToInt(new byte[]{byarrDecTempWC [iBytesRead],byarrDecTempWC [iBytesRead + 1]});
					iBytesRead += 2;
				}
			}

			// Parental control settings are successfully read, now verify the header.
			if(false == QHFileConstants.VerifyWSHeader (byarrFileHeader, lChecksum ^ 0xffffffffL))
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Verifying header of file pctl.dat failed.");
				}

				return null;
			}
		} 
		catch (Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception in file operations. "+e);
			}

			return null;
		}
		finally
		{			
			// Close failures are only logged here, so a successfully parsed object is still
			// returned.
			try
			{
				if(null != objDataInput)
				{
					objDataInput.close ();
				}
				if(null != objFileInputStream)
				{
					objFileInputStream.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception in closing pctl.dat file. "+e);
				}
			}
		}

		return objWSParentalControlPerUser;
	}
	/*
	This method reads white list file i.e. bpintwl.dat, pcintwl.dat
	
	Input		: WSWhiteList	:	A pointer to the structure which will contain the set of white list URL strings
									Must not be NULL. Memory is assumed to be allocated in calling function. 
				  String i_strFilePath:	White list file path, which is to be read.
	Output		: true,false in case of success or failure
	*/	
	private boolean ReadWhiteList(String i_strFilePath, int i_iWhiteListType, WSWhiteList i_objWSWhiteList)
	{
		// Reads a white-list file at the full path given. Layout: an 88-byte header, a 4-byte
		// encrypted URL count, then 256-byte encrypted URL records read ten at a time (2560
		// bytes). The type and the count are stored into i_objWSWhiteList before validation, so
		// after a failure the object may be partly filled.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadWhiteList");
		}
		
		if( (null == i_objWSWhiteList) || (null == i_strFilePath) )
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. WL object: "+i_objWSWhiteList+", Filepath: "+i_strFilePath);
			}

			return false;
		}


		i_objWSWhiteList.m_iWhiteListType = i_iWhiteListType;
		long lRecordCount;

		FileInputStream	objFileInputStream	=	null;
		DataInputStream objDataInput 	= 	null;

		try
		{
			objFileInputStream = new FileInputStream (i_strFilePath);						
			objDataInput	=	new DataInputStream(objFileInputStream);
	
			//Read header
			byte byarrBuffer [] = new byte[88];
			int iRet = objDataInput.read (byarrBuffer, 0, 88);
			if (iRet != 88)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading header of white list file failed. iRet: "+iRet);
				}

				return false;
			}

			//Read record count to copy into total number of url in WL structure.
			byte[] byarrCount=new byte[4];
			iRet = objDataInput.read (byarrCount, 0, 4);
			if (iRet != 4)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading white list url count of white list file failed. iRet: "+iRet);
				}

				return false;
			}

			QHCrc32  objQHCrc32=new QHCrc32();
			// The CRC chain starts at 0xffffffff on the raw count bytes and continues over each
			// raw chunk. Each block must be fed to it before DecryptBuffer replaces the data.
			long lChecksum = objQHCrc32.GetBuffCrc32Ex (byarrCount,iRet,0xffffffffL);
			
			byarrCount = QHEncDec.DecryptBuffer (byarrCount, 167);
			lRecordCount = Converter.BytearrayToLong(byarrCount);
			i_objWSWhiteList.m_lURLCount = lRecordCount;

			// Only -1 is checked here. Any other negative count fails at the array allocation, and
			// the catch returns false.
			if(-1 == lRecordCount)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Conversion of url count to long failed.");
				}

				return false;
			}

			i_objWSWhiteList.m_strarrURL = new String [(int)lRecordCount];
			int iRecordPosition	=	0;
			int itRecIndex = 0;
			do
			{
				byte byarrBuffer2 [] = new byte[2560];
				iRet = objDataInput.read (byarrBuffer2, 0, 2560);			
				if (-1 == iRet)
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"End of file "+i_strFilePath+" reached.");
					}

					break;	
				}
				
				// Number of whole records in this chunk. Bytes past them are hashed but not
				// parsed.
				int iOffset = iRet/256;
				lChecksum = objQHCrc32.GetBuffCrc32Ex(byarrBuffer2,iRet,lChecksum);

				byarrBuffer2 = QHEncDec.DecryptBuffer (byarrBuffer2,167);

				for(int iCnt = 0; iCnt < iOffset;iCnt++)
				{
					String temp = new String (byarrBuffer2, iRecordPosition,256).trim ();
					iRecordPosition = iRecordPosition + 256;
					// trim() already strips trailing U+0000 padding. Cutting at the first '\0'
					// also drops anything after an embedded zero; for example, "a.com\0xyz" gives
					// "a.com". The record is decoded with the platform default charset.
					int iPos = temp.indexOf("\0");
					if(-1 != iPos)
					{
						i_objWSWhiteList.m_strarrURL [itRecIndex] = temp.substring (0,iPos);
					}
					else
					{
						i_objWSWhiteList.m_strarrURL [itRecIndex] = temp;
					}
					itRecIndex++;
				}
				
				// Reading stops once the stored count is reached, so the CRC covers only the
				// chunks read up to that point.
				if( itRecIndex >= i_objWSWhiteList.m_lURLCount)
				{
					break;
				}

				iRecordPosition	=	0;
			}while(true);
			
			// The XOR with 0xffffffff finalizes the CRC before it is compared with the header. On
			// a mismatch false is returned, although the URL array has already been filled.
			if(false == QHFileConstants.VerifyWSHeader (byarrBuffer, 0xffffffffL ^ lChecksum))
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Verifying header of file "+i_strFilePath+" failed.");
				}

				return false;
			}
		}
		catch (Exception e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Exception occurred while performing file handling operations. "+e);
			}

			return false;
		}
		finally
		{		
			try
			{
				if(null != objDataInput)
				{
					objDataInput.close ();
				}
				if(null != objFileInputStream)
				{
					objFileInputStream.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Exception occurred while closing file. "+e);
				}
			}
		}
		return true;
	}

	/*
	This function writes per user parental control settings into pctl.dat file.
	
	Input		: WSParentalControlPerUser	: Parental control per user object to write.
				  String i_strFilePath	:	Path of the directory where pctl.dat file located.
	Output		: true,false in case of success or failure
	*/
	private boolean WritePCSettings(WSParentalControlPerUser i_objWSParentalControlPerUser, String i_strFilePath)
	{		
		// Rewrites pctl.dat in several steps. The whole file is loaded and the encrypted counts
		// are patched at 169, 171 and 173, with the encrypted ID lists from 352. The CRC over
		// bytes 88 to the end is then stored at offset 84. Finally the result is written to
		// new_pctl.dat before it replaces pctl.dat. The path is joined to the file names directly
		// and must end with a separator.
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::WritePCSettings");
		}

		if( (null == i_objWSParentalControlPerUser) || (null == i_strFilePath) )
		{		
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. PC per user: "+i_objWSParentalControlPerUser+", Filepath: "+i_strFilePath);
			}

			return false;
		}

		DataOutputStream objDataOutputStream = null;
		RandomAccessFile objRandomAccessFile=	null;
		byte[] byarrTemp;
		FileOutputStream objFileOutputStream = null;  //New file.
		
		try
		{ 
			// Mode "rw" creates an empty pctl.dat if none exists. An empty or short file then
			// fails at the first copy into the buffer, and the method returns false.
			objRandomAccessFile	= new RandomAccessFile(i_strFilePath + FILE_PCTL, "rw");
			int iFileLen = (int) objRandomAccessFile.length ();
			
			byte []byarrBuffer=new byte[iFileLen];

			//Read complete file here
			int iRet = objRandomAccessFile.read (byarrBuffer,0,iFileLen);
			if (iFileLen != iRet)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading pctl.dat file failed. iRet: "+iRet);
				}

				return false;
			}
			objRandomAccessFile.close ();

			//We will recalculate crc but after updating data.

			//Write allowed web category count.
			byarrTemp = Converter.ShortToByteArray((short) i_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt);
			if (null == byarrTemp)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting allowed web categories count from short to byte array failed. byarrTemp: "+byarrTemp);
				}

				return false;
			}

			//Cast it as short because we need only 2 bytes, but not 4.

			//Now, encrypt it.
			byarrTemp = QHEncDec.EncryptBuffer (byarrTemp,167);

			//Copy allowed category count to buffer.
			System.arraycopy (byarrTemp,0, byarrBuffer,169, byarrTemp.length);

			//Now, same process for the blocked web category count.
			byarrTemp = Converter.ShortToByteArray( (short)i_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt);
			if (null == byarrTemp)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting blocked web categories count from short to byte array failed. byarrTemp: "+byarrTemp);
				}

				return false;
			}

			byarrTemp = QHEncDec.EncryptBuffer (byarrTemp,167);

			//Copy blocked category count to buffer.
			System.arraycopy (byarrTemp,0, byarrBuffer, 171,byarrTemp.length);

			//Now, same process for the hidden web category count.
			byarrTemp = Converter.ShortToByteArray( (short)i_objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt);
			if (null == byarrTemp)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting hidden web categories count from short to byte array failed. byarrTemp: "+byarrTemp);
				}

				return false;
			}

			byarrTemp = QHEncDec.EncryptBuffer (byarrTemp,167);

			//Copy hidden category count to buffer.
			System.arraycopy(byarrTemp,0, byarrBuffer, 173,byarrTemp.length);
			
			// Total size of the three ID lists, at 2 bytes each. The lists are written from offset
			// 352, and the file is cut or grown to end right after them.
			int iAllWebCategoryBufferSize = (i_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt+ i_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt + i_objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt)* 2;
			// With no categories at all nothing is written and false is returned.
			if(iAllWebCategoryBufferSize <= 0)
			{				
				//No web categories found.
				return false;
			}
			else
			{
				//Special processing for web categories.
				byarrTemp = new byte [iAllWebCategoryBufferSize];

				// Each ID is narrowed to a short and written as 2 bytes, and the counts are
				// narrowed the same way. Values above 32767 wrap; for example, 40000 is stored as
				// -25536.
				int iOffSet = 0;                             //Short is 2 bytes;
												
				//Assign all allowed web categories to this new buffer.
				int iCounter = 0;
				int iCount = i_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt;
				for(; iCounter < iCount; iCounter++)
				{
					//Convert this into short.
					byte[] byarrWebCategoryID = Converter.ShortToByteArray( (short) i_objWSParentalControlPerUser.m_iarrAllowedWebCategories[iCounter]);
					if (null == byarrWebCategoryID)
					{
						if (Logger2.loggingEnabled)	
						{
							Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting allowed web categories ID from short to byte array failed. byarrTemp: "+byarrWebCategoryID);
						}

						return false;
					}

					//Now, copy it into rest bytearray.
					System.arraycopy(byarrWebCategoryID,0, byarrTemp, iOffSet,2);  
				
					//Increment offset
					iOffSet += 2;
				}

				//Append blocked web categories.
				iCounter = 0;
				iCount = i_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt;	
	
				for(; iCounter < iCount; iCounter++)
				{
					//Convert this into short.
					byte[] byarrWebCategoryID = Converter.ShortToByteArray((short) i_objWSParentalControlPerUser.m_iarrBlockedWebCategories[iCounter]);
					if (null == byarrWebCategoryID)
					{
						if (Logger2.loggingEnabled)
						{
							Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Converting blocked web categories ID from short to byte array failed. byarrTemp: "+byarrWebCategoryID);
						}

						return false;
					}
					
					//Now, copy it into rest bytearray.
					System.arraycopy (byarrWebCategoryID, 0, byarrTemp,iOffSet,2);

					//Increment offset
					iOffSet +=2;
				}

				//Append hidden web categories.
				iCounter = 0;
				iCount = i_objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt;
				for(; iCounter < iCount; iCounter++)
				{
					//Convert this into short.
					byte[] byarrWebCategoryID = Converter.ShortToByteArray((short) i_objWSParentalControlPerUser.m_iarrDontShowWebCategories [iCounter]);
					if (null == byarrWebCategoryID)
					{
						if (Logger2.loggingEnabled)	
						{
							Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"Converting don't show web categories ID from short to byte array failed. byarrTemp: "+byarrWebCategoryID);
						}

						return false;
					}
					
					//Now, copy it into rest bytearray.
					System.arraycopy(byarrWebCategoryID,0, byarrTemp,iOffSet,2);

					//Increment offset
					iOffSet +=2;
				}

				//Now encrypt this buffer.
				byarrTemp = QHEncDec.EncryptBuffer(byarrTemp,167);
			}
			// Buffer is now ready to write back in the file.		
			//The file ends right after the ID lists, so they may grow or shrink it.
			iFileLen = 352 + byarrTemp.length;
			byarrBuffer = Arrays.copyOf(byarrBuffer, iFileLen);
			//Copy category buffer to actual buffer.
			System.arraycopy(byarrTemp,0, byarrBuffer,352,byarrTemp.length);
			
			//Recalculate CRC.
			QHCrc32 objQHCrc32=new QHCrc32();
			// Every byte after the 88-byte header is hashed, which is up to the end of the ID
			// lists, as ReadPCSettings hashes.
			int iCRCLength = iFileLen - 88 ;
			byarrTemp = new byte [iCRCLength];
			
			//Copy rest file from buffer to temp.
			System.arraycopy(byarrBuffer, 88, byarrTemp, 0,iCRCLength );
			long lChecksum = objQHCrc32.GetBuffCrc32Ex (byarrTemp, iCRCLength, 0xffffffffL);
			// The final XOR matches the reader, which passes lChecksum ^ 0xffffffff to
			// VerifyWSHeader.
			lChecksum ^= 0xffffffffL;

			// The CRC is stored as a 4-byte int at header offset 84, which is the last four bytes
			// of the 88-byte header.
			byarrTemp=Converter.IntToByteArray(( (int)lChecksum));

			//Copy recalculated checksum to buffer.
			System.arraycopy(byarrTemp,0, byarrBuffer,84,4);

			//Write the file.
			objFileOutputStream = new FileOutputStream (i_strFilePath+FILE_NEW_PCTL);
			// The new content is fully written to new_pctl.dat and closed before pctl.dat is
			// removed. A failure before this point therefore leaves pctl.dat unchanged.
			objDataOutputStream = new DataOutputStream(objFileOutputStream);

			objDataOutputStream.write (byarrBuffer,0,iFileLen);
			
			objDataOutputStream.close ();
			objFileOutputStream.close ();

			// File.renameTo is platform dependent and may not replace an existing file, so the old
			// pctl.dat is deleted first.
			File objFile = new File (i_strFilePath + FILE_PCTL);
			
			if(objFile.exists())
			{
				objFile.delete();
			}
			
			File f = new File (i_strFilePath+FILE_NEW_PCTL);
			objFile = new File (i_strFilePath+FILE_PCTL);
			if(true == f.exists())
			{
				f.renameTo(objFile);
			}
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Exception occurred while performing file operations. "+e);
			}

			return false;
		}
		finally
		{
			try	
			{		
				if(null != objDataOutputStream)
				{
					objDataOutputStream.close();
				}
				if(null != objFileOutputStream)
				{
					objFileOutputStream.close ();
				}
				if(null != objRandomAccessFile)
				{
					objRandomAccessFile.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while closing files. "+e);
				}
			}
		}
		return true;
	}

	//CONSTRUCTOR

	WSUtil(String i_strDirPath)
	{
		// Loads the current pctl.dat. i_strDirPath must end with a separator because
		// ReadPCSettings appends the file name directly. A failed read leaves the cached settings
		// null, and ReadWCCategories and SetCategory try again on first use.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::WSUtil");
		}
	
		//Read user PC settings
		m_objWSParentalControlPerUser = ReadPCSettings(i_strDirPath, false);
	}

	/**
	 * Leaves the cached settings null. ReadWCCategories or SetCategory loads them on first use.
	 */
	WSUtil()
	{
	}

	//CONSTRUCTOR

	/*
	This function reads Anti-Phishing Data base and fills Anti-Phishing Domain index structure accordingly.
	
	Input		: String	:	Directory path where Anti-Phishing DB(apshdata.dat) resides.
	Output		:AntiPhishingDomainIndexEntry [] :Array of Anti-Phishing Domain index. each index has
												the 32-bit domain Name checksum and the URL linked list
												associated with the domain.
	*/
	AntiPhishingDomainIndexEntry[]	ReadAPSettings(String i_strFilePath)
	{		
		// Reads apshdata.dat from the given directory, adding a '/' when the path does not end
		// with one. The file starts with a 20-byte nibble-swapped header: a 4-byte signature, a
		// 4-byte item count, and bytes not used here. Then come 528-byte records whose first 256
		// bytes hold the URL, read ten at a time (5280 bytes). Returns the domain index sorted by
		// descending checksum, or null on any failure.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadAPSettings");
		}

		if (null == i_strFilePath)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. FilePath: "+i_strFilePath);
			}

			return null;
		}
		
		//Append '/' end up of the string
		if( (i_strFilePath.length() == 0) || ('/'!=i_strFilePath.charAt (i_strFilePath.length () - 1)) )
		{
			i_strFilePath= i_strFilePath + "/";
		}
		i_strFilePath	=	i_strFilePath + FILE_APSH_SETTING;
		
		FileInputStream	objFileInputStream 	= 	null;
		DataInputStream objDataInput		=	null;
		long	lNoOfItems		= 0;

		AntiPhishingDomainIndexEntry[] 	objAPDomainIndexEntry = null;
		LinkedList<WSAntiPhishingUrlEntry>	objAPUrlList = null;

		try
		{		
			objFileInputStream = new FileInputStream (i_strFilePath);						
			objDataInput	=	new DataInputStream(objFileInputStream);

			byte byarrBuffer [] = new byte [20];

			int iRet =  objDataInput.read (byarrBuffer, 0, 20);

			//Check whether header read successfully or not.
			if (iRet != 20)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading header of file apshdata.dat failed. iRet: "+iRet);
				}

				return null;
			}

			// The nibble swap works on the buffer in place, and its return value is the same
			// array.
			byarrBuffer = APDBDecrypt (byarrBuffer);
			if(null == byarrBuffer)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"APDBDecrypt() method failed to decrypt header of file apshdata.dat.");
				}

				return null;
			}

			byte byarrSignature [] = new byte [4];
			System.arraycopy (byarrBuffer,0,byarrSignature,0,4);
			
			//Verification of signature
			if (false == APDBVerifySignature (byarrSignature) )
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"APDBVerifySignature() method failed.");
				}

				return null;
			}

			//Read number of items
			byte[] byarrTempBuffer = new byte [4];		
			System.arraycopy (byarrBuffer, 4, byarrTempBuffer, 0, 4);

			lNoOfItems = Converter.BytearrayToLong(byarrTempBuffer);
			if(0 >= lNoOfItems)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Conversion of count of items to int failed. NoOfItems: "+lNoOfItems);
				}

				return null;
			}
			
			//Read records of type PHISHINGURL struct
			//Read 10 records of 528 bytes in one call.
			objAPUrlList = new LinkedList<WSAntiPhishingUrlEntry> ();
			int iBufferOffset = 0;
			int iCounter;
			WSAntiPhishingUrlEntry objAntiPhishingUrlEntry;

			for(int i =  0; i < lNoOfItems;)
			{
				byarrTempBuffer = new byte[5280];
				iRet = objDataInput.read (byarrTempBuffer, 0, 5280);
				if(-1 == iRet)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading records of PHISHINGURL struct failed or end of file is reached. iBytesread: "+iRet);
					}

					break;
				}

				byarrTempBuffer = APDBDecrypt (byarrTempBuffer) ;
				if(null == byarrTempBuffer)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"APDBDecrypt() method failed to decrypt records of type PHISHINGURL struct.");
					}

					return null;
				}

				// Each read is expected to return whole records. Leftover bytes in a chunk are
				// dropped.
				for(iCounter = 0; iCounter < iRet/528;iCounter++)
				{
					// Separate domain name and url path
					objAntiPhishingUrlEntry = SeparateUrl (new String (byarrTempBuffer, iBufferOffset,256).trim ());
					// Records that fail SeparateUrl are dropped but still count toward lNoOfItems
					// through the i++ below. The loop therefore ends after the header's count of
					// records, not after that many valid URLs.
					if(null != objAntiPhishingUrlEntry)
					{
						objAPUrlList.add (objAntiPhishingUrlEntry);
					}
					iBufferOffset += 528;
					i++;
				}
				
				if( i >= lNoOfItems)
				{
					break;
				}
				iBufferOffset = 0;
			}
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while performing file operations. "+e);
			}

			return null;
		}
		finally
		{		
			try
			{
				if(null != objDataInput)
				{
					objDataInput.close ();
				}
				if(null != objFileInputStream)
				{
					objFileInputStream.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while closing file. "+e);
				}

				// This return replaces the normal result, so a failure while closing returns null
				// even after a complete read.
				return null;
			}
		}

		//Read PHISHINGURL records here
		objAPDomainIndexEntry = new AntiPhishingDomainIndexEntry [objAPUrlList.size ()];

		// The array is sized to the number of parsed URLs, which is at least the number of
		// distinct domains. If every record was dropped the list is empty, CreateAPIndexEntry
		// returns 0, and null is returned.
		int iParsedEntry = CreateAPIndexEntry (objAPUrlList,objAPDomainIndexEntry);		
		if(0 == iParsedEntry)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"CreateAPIndexEntry() method failed.");
			}

			return null;
		}
		
		//Sort domain index structure according to checksum of domain name.
		objAPDomainIndexEntry = HeapSortAPDomainIndex (objAPDomainIndexEntry,iParsedEntry);
		if(null == objAPDomainIndexEntry)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"HeapSortAPDomainIndex() method failed.");
			}

			return null;
		}

		return objAPDomainIndexEntry;
	}

	/*
	This function reads Web browsing protection Database and fills BrowsingProtectionIndexEntry array
	accordingly.
	
	Input		: String	:	Path of the directory where sigphsu.inx file resides.
	Output		:BrowsingProtectionIndexEntry [] : Browser Domain index structure. 
	*/	
	BrowsingProtectionIndexEntry[] ReadBPSettings(String i_strFilePath)
	{
		// Reads sigphsu.inx from the given directory, appending '/' when needed. Builds the domain
		// index and returns it sorted by descending checksum, holding exactly the parsed domain
		// count.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadBPSettings");
		}

		if (null ==  i_strFilePath)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. Filepath: "+i_strFilePath);
			}

			return null;
		}
		
		//Append '/' end up of the string
		if((i_strFilePath.trim().length()==0)|| ('/'!=i_strFilePath.charAt (i_strFilePath.length () - 1)) )
		{
			i_strFilePath= i_strFilePath+"/";
		}

		i_strFilePath= i_strFilePath + FILE_BP_SETTINGS;
	
		WSBrowsingProtectionEntry objBPURLEntry [] = ReadBrowsingProtectionUrl (i_strFilePath);
		
		if(null  == objBPURLEntry || (0 == objBPURLEntry.length))
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading browsing protection url failed.");
			}

			return null;
		}

		BrowsingProtectionIndexEntry objBPDomainIndexEntry[] = new BrowsingProtectionIndexEntry [objBPURLEntry.length];

		int iParsedEntry = CreateBPIndexEntry (objBPURLEntry,objBPDomainIndexEntry);
		// On success the source records are cleared, so only the index keeps references to the
		// strings.
		if(0 != iParsedEntry)
		{
			//Release not required object.
			for(int iCounter = 0; iCounter < objBPURLEntry.length; iCounter++)
			{
				if(objBPURLEntry[iCounter] != null)
				{
					objBPURLEntry[iCounter].m_strVirusName = null;
					objBPURLEntry[iCounter].m_strVirusSignature = null;
					objBPURLEntry[iCounter] = null;
				}
			}
		}
		else
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"CreateBPIndexEntry() method failed.");
			}

			return null;
		}
		
		//Sort domain index structure according to checksum of domain name.
		objBPDomainIndexEntry = HeapSort (objBPDomainIndexEntry,iParsedEntry);
		if(null == objBPDomainIndexEntry)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"HeapSort() method failed.");
			}

			return null;
		}
		return objBPDomainIndexEntry;
	}

	/*
	This method reads white list file i.e. bpintwl.dat
	
	Input		: WSWhiteList 			:	A pointer to the structure which will contain the set of white list URL strings
											Must not be NULL. Memory is assumed to be allocated in calling function
				  String 				: White list file path, which is to be read.
	Output		: True, false in case of success or failure.
	*/	
	boolean ReadBPWhiteList(String i_strFilePath, WSWhiteList i_objWSWhiteList)
	{
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadBPWhiteList");
		}

		if( (null == i_objWSWhiteList) || (null == i_strFilePath) )
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. WL object: "+i_objWSWhiteList+", Filepath: "+i_strFilePath);
			}

			return false;
		}

		// The file name is appended directly, so i_strFilePath must end with a separator.
		i_strFilePath=i_strFilePath+FILE_BPWL;
		return ReadWhiteList(i_strFilePath,BP_WHITE_LIST,i_objWSWhiteList);
	}

/*	
	This method reads white list file i.e. pcintwl.dat

	Input		: WSWhiteList	:	A pointer to the structure which will contain the set of white list URL strings
									Must not be NULL. Memory is assumed to be allocated in calling function
				  String 			: 	White list file path, which is to be read.
	Output		: True, false in case of success or failure
*/	
	boolean ReadQHWhiteList(String i_strFilePath, WSWhiteList i_objWSWhiteList)
	{
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadQHWhiteList");
		}

		if((null == i_objWSWhiteList) || (null == i_strFilePath) )
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. WL object: "+i_objWSWhiteList+", Filepath: "+i_strFilePath);
			}

			return false;
		}

		// The file name is appended directly, so i_strFilePath must end with a separator.
		i_strFilePath=i_strFilePath+FILE_QHWL;
		return ReadWhiteList(i_strFilePath,QH_WHITE_LIST,i_objWSWhiteList);
	}

	/*
		This function reads Web categories supported with the given database and pctl.dat file to display,
		which categories are allowed, which are blocked and which are to be hided from display.
	
		Input  		: 	String							: Path of the directory where pctl.dat and wcmap.dat file resides.
		Output		:	WSCategory[] : 	Array of items indicating category ID and the default,blocked,
											Allowed status for that category.
	*/		
	WSCategory[] ReadWCCategories(String i_strFilePath)
	{
		// Lists the visible categories from wcmap.dat. m_bAllow comes from the current pctl.dat
		// allowed list and m_bDefault from the def_pctl.dat allowed list. A category missing from
		// the allowed list reads as not allowed; the blocked list is not consulted. The path must
		// end with a separator.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"WSUtil::ReadWCCategories");
		}

		if (null == i_strFilePath)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. FilePath: "+i_strFilePath);
			}

			return null;
		}

		//Read the wcmap.dat file.
		WebcatMapping objWebcatMapping;

		try
		{
			objWebcatMapping = ReadWcmap (i_strFilePath);
			if (null == objWebcatMapping)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"ReadWcmap() method failed.");
				}

				return null;
			}

			//Note the category count.
			int iLogicalCount = objWebcatMapping.m_iCategoriesCnt;

			//Now, read current parental control settings, i.e. pctl.dat file
			if (null == m_objWSParentalControlPerUser)
			{
				//Now we have to read that file.
				m_objWSParentalControlPerUser = ReadPCSettings (i_strFilePath, false);

				// The current settings are read once and cached in the field. Later calls reuse
				// them instead of rereading pctl.dat.
				if (null == m_objWSParentalControlPerUser)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading parental control settings(pctl.dat file) failed.");
					}

					return null;
				}
			}
			//Update the actual category count.
			
			int iActualCategoryCount = iLogicalCount -  m_objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt;

			// Visible count is the wcmap count minus the hidden count; for example, 40 mapped and
			// 5 hidden give 35. This assumes each hidden ID matches exactly one wcmap.dat entry.
			// Otherwise the fill loop either overruns the array or leaves null slots that the
			// default pass dereferences, and the catch returns null.
			if(0 >= iActualCategoryCount)
			{
				//Invalid category count.
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid category count.");
				}

				return null;
			}

			WSCategory objWSCategory[] = new WSCategory[iActualCategoryCount];

			int iOffsetToActualCategory = 0;
			
			for(int iCounter = 0; iCounter <iLogicalCount; iCounter++)
			{
				//Check whether it is there or not.
				if(null == objWebcatMapping.m_objarrWebcatMappingInfo [iCounter])
				{
					continue;
				}

				//Check whether category is real or virtual.
				boolean bIsVirtual = false;

				//Now, we have to dig all hidden categories and exclude them.
				if(null != m_objWSParentalControlPerUser.m_iarrDontShowWebCategories)
				{
					for(int iCount = 0; iCount < m_objWSParentalControlPerUser.m_iDontShowWebCategoriesCnt; iCount++)
					{
						//Check the category.
						if(objWebcatMapping.m_objarrWebcatMappingInfo [iCounter].m_iCatId == m_objWSParentalControlPerUser.m_iarrDontShowWebCategories [iCount])
						{
							//This category is to be excluded from the actual list.
							bIsVirtual = true;
							break;
						}
					}
				}
	
				if(false == bIsVirtual)
				{
					objWSCategory[iOffsetToActualCategory] = new WSCategory();
					//We can include this category in the list.
					objWSCategory[iOffsetToActualCategory].m_iCategoryID =objWebcatMapping.m_objarrWebcatMappingInfo [iCounter].m_iCatId;
					
					//Get category name from the mapping structure.
					if(null != objWebcatMapping.m_objarrWebcatMappingInfo [iCounter].m_strCategoryName)
					{
						objWSCategory[iOffsetToActualCategory].m_strCategoryname = objWebcatMapping.m_objarrWebcatMappingInfo [iCounter].m_strCategoryName.trim();
					}
					objWSCategory[iOffsetToActualCategory].m_bAllow = false; //We will change this definitely

					if(null != m_objWSParentalControlPerUser.m_iarrAllowedWebCategories)
					{
						for(int iCount = 0; iCount < m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt; iCount++)
						{
							if(objWSCategory[iOffsetToActualCategory].m_iCategoryID == m_objWSParentalControlPerUser.m_iarrAllowedWebCategories [iCount])
							{
								//This category is ALLOWED category.
								objWSCategory[iOffsetToActualCategory].m_bAllow = true;
								break;
							}
						}
					}
					//We have to increase iOffsetToActualCategory.
					iOffsetToActualCategory++;
				}
			}
			
			//Now, we will read default file(i.e def_pctl.dat).
			WSParentalControlPerUser objWSParentalControlPerUser = ReadPCSettings (i_strFilePath,true);
			// The default file is reread on every call. If it cannot be read or has no allowed
			// categories, the whole result is discarded and null is returned.
			if(null != objWSParentalControlPerUser)
			{
				//Default file has been read successfully now dig out default categories.
				if(null != objWSParentalControlPerUser.m_iarrAllowedWebCategories)
				{
					for(int iCount2 = 0; iCount2 < iActualCategoryCount; iCount2++)
					{
						objWSCategory[iCount2].m_bDefault =false;  //We will change this definitely
						for( int iCount = 0; iCount <objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt ; iCount++)
						{
							if(objWSCategory[iCount2].m_iCategoryID == objWSParentalControlPerUser.m_iarrAllowedWebCategories [iCount])
							{
								//This category is ALLOWED category.
								objWSCategory[iCount2].m_bDefault = true;
								break;
							}
						}
					}
					return objWSCategory;
				}
				else
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading default categories failed.");
					}

					return null;
				}
			}
			else
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading default categories failed.");
				}

				return null;
			}
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception occurred while performing file operations on wcmap.dat file. "+e);
			}

			return null;
		}
	}

	/*
	This function reads Web categories mappings database file i.e. wcmap.dat, which provides category
	mapping information.
	
	Input		: String				: Path of the directory where wcmap.dat file resides.
	Output		:WebcatMapping : 		A pointer to the structure which will contain the set of site categories.
									In case of invalid input parameter it will return null.
	*/		

	WebcatMapping ReadWcmap(String i_strFilePath)
	{
		// Reads wcmap.dat from the directory, whose path must end with a separator. Layout: an
		// 88-byte header and a 2-byte encrypted category count. Then, per category, a 604-byte
		// encrypted record (2-byte ID, 200-byte UTF-16LE name, 400-byte UTF-16LE description,
		// 2-byte real-ID count; 2 + 200 + 400 + 2 = 604) followed by that many 2-byte real IDs.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::ReadWcmap");
		}

		if (null == i_strFilePath)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. Filepath: "+i_strFilePath);
			}

			return null;
		}

		FileInputStream	objFileInputStream 	=	null;
		DataInputStream objDataInput 	= null;
		WebcatMapping objWebcatMapping = null;
		
		try
		{
			objFileInputStream = new FileInputStream(i_strFilePath+FILE_WCMAP);
			objDataInput = new DataInputStream(objFileInputStream);
			
			byte byarrBuffer[] = new byte [88];
			int iRet = objDataInput.read (byarrBuffer,0,88);
			if (iRet !=88)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading header from wcmap.dat file failed. iRet: "+iRet);
				}

				return null;
			}

			QHCrc32 objQHCrc32 = new QHCrc32();

			//Read WebcatMapping count.
			byte [] byarrTemp = new byte[2];
			iRet = objDataInput.read (byarrTemp,0,2);
			if(iRet != 2)	
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading logical category count from wcmap.dat failed. iRet: "+iRet);
				}

				return null;
			}

			// The CRC chain starts at 0xffffffff and takes each block's raw bytes before
			// decryption, in file order: count, then record, real IDs, next record.
			long lCRCTemp = objQHCrc32.GetBuffCrc32Ex (byarrTemp,iRet,0xffffffffL);
			byarrTemp = QHEncDec.DecryptBuffer (byarrTemp,167);
			objWebcatMapping = new WebcatMapping ();

			objWebcatMapping.m_iCategoriesCnt =Converter.BytearrayToInt(byarrTemp);

			if(0 >= objWebcatMapping.m_iCategoriesCnt)	
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid logical category count.");
				}

				return null;
			}

			//Now, read records into array.
			objWebcatMapping.m_objarrWebcatMappingInfo = new WebcatMappingInfo[objWebcatMapping.m_iCategoriesCnt ];

			int iOffSetToArrCat = 0;
			for(int i = 0; i < objWebcatMapping.m_iCategoriesCnt; i++)
			{
				objWebcatMapping.m_objarrWebcatMappingInfo [i] = new WebcatMappingInfo();
				byte [] byarrTempWC = new byte [604];

				iRet = objDataInput.read (byarrTempWC,0,604);

				if(iRet != 604)
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading record from wcmap.dat file failed. iRet: "+iRet);
					}

					return null;
				}
				lCRCTemp = objQHCrc32.GetBuffCrc32Ex (byarrTempWC,iRet,lCRCTemp);
				byarrTempWC = QHEncDec.DecryptBuffer (byarrTempWC,167);

				if (null == byarrTempWC)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Decrypting read record failed.");
					}

					return null;
				}

				//First 2 bytes is the category ID.
				objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iCatId = Converter.BytearrayToInt(new byte[]{byarrTempWC[0], byarrTempWC[1]});
					
				//Category name is 200 bytes of UTF-16LE text.
				objWebcatMapping.m_objarrWebcatMappingInfo [i].m_strCategoryName = new String(byarrTempWC, 2,200,"UTF-16LE").trim();
				// The name ends at byte 2 + 200 = 202, where the description starts. The real-ID
				// count follows at 202 + 400 = 602. trim() strips trailing U+0000 padding from
				// both texts.
				iOffSetToArrCat = 202;
				//Description is 400 bytes of UTF-16LE text.
				objWebcatMapping.m_objarrWebcatMappingInfo [i].m_strDescription = (new String(byarrTempWC, iOffSetToArrCat ,400,"UTF-16LE")).trim();
				iOffSetToArrCat = iOffSetToArrCat + 400;
				objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt = Converter.BytearrayToInt(new byte[]{byarrTempWC[iOffSetToArrCat] , byarrTempWC[iOffSetToArrCat+1]});
					
				// A category with no real IDs rejects the whole file, not just that record.
				if(0 >= objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt)
				{
					if (Logger2.loggingEnabled)	
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid real category count.");
					}

					return null;
				}
				
				//Read real category structure.
				//2 Refers to short.
				objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iarrRealCatIds =new int[objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt ];
				byte [] byarrTempReal = new byte [objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt*2];
									
				iRet = objDataInput.read (byarrTempReal,0,objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt*2);
									
				if(iRet != objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt*2)	
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading real category IDs of corresponding ExampleVendor category "+objWebcatMapping.m_objarrWebcatMappingInfo [i].m_strCategoryName+" from wcmap.dat failed. iRet: "+iRet);
					}

					return null;
				}

				lCRCTemp = objQHCrc32.GetBuffCrc32Ex (byarrTempReal,iRet,lCRCTemp);	
				byarrTempReal = QHEncDec.DecryptBuffer (byarrTempReal,167);

				int iOffSetToRealCat = 0;

				
				for(int iReal = 0; iReal < objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iRealCategoriesCnt; iReal++)
				{
					objWebcatMapping.m_objarrWebcatMappingInfo [i].m_iarrRealCatIds [iReal] = Converter.BytearrayToInt(new byte[]{byarrTempReal[iOffSetToRealCat],byarrTempReal[iOffSetToRealCat+1]});
					iOffSetToRealCat = iOffSetToRealCat + 2;  //2 for short.
				}

			}	
						
			//For checking header verification; a failure is only logged.
			if(false ==QHFileConstants.VerifyWSHeader (byarrBuffer, 0xffffffffL ^ lCRCTemp))
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Verifying header of file wcmap.dat failed.");
				}
			}
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception in performing file operations. "+e);
			}

			return null;
		}
		finally
		{			
			try
			{
				if(null != objDataInput)
				{
					objDataInput.close ();
				}
				if(null != objFileInputStream)
				{
					objFileInputStream.close();
				}
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception in closing file. "+e);
				}
			}
		}

		return objWebcatMapping;
	}

	/*
	This function sets per user parental control setting for the web category.
	
	Input  		:	int							Web category ID.
				  	boolean								TRUE if the category is to be
										allowed, FALSE if it is to be blocked.
					String 								Path of the directory where pctl.dat resides.
	Output		:	Success status.
	*/		
	boolean SetCategory(int iCategoryID, boolean bStatus , String i_strFilePath)
	{
		// Moves iCategoryID into the allowed list (bStatus true) or the blocked list, removes it
		// from the other list, and saves pctl.dat. The hidden list is left alone. If the ID is
		// already in the target list, nothing is written and true is returned. Each ID is expected
		// to appear at most once per list.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::SetCategory");
		}	

		if (null ==i_strFilePath)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Invalid input parameter. "+i_strFilePath);
			}

			return false;
		}	

		//Anyhow read PC settings, if it is not filled.
		if (null == m_objWSParentalControlPerUser)
		{
			m_objWSParentalControlPerUser = ReadPCSettings (i_strFilePath,false);
			if (null == m_objWSParentalControlPerUser)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Reading parental control settings(pctl.dat file) failed.");
				}

				return false;
			}
		}	
		
		//Create 2 arrays for Allowed category and Blocked category array.
		int [] iarrNewAllowedArray ;
		int [] iarrNewBlockedArray ;

		//Check for the value
		if( true== bStatus)
		{
			//Check whether it is already allowed.
			if(null != m_objWSParentalControlPerUser.m_iarrAllowedWebCategories)
			{
				for(int iAlow = 0; iAlow < m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt; iAlow++)
				{
					if(iCategoryID == m_objWSParentalControlPerUser.m_iarrAllowedWebCategories [iAlow])
					{
						//No need of making any change.
						return true;
					}
				}
			}
			//Check whether it was in blocked
			boolean bWasBlocked = false;
			if(null != m_objWSParentalControlPerUser.m_iarrBlockedWebCategories)
			{
				for(int iAlow = 0; iAlow < m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt; iAlow++)
				{
					if(iCategoryID == m_objWSParentalControlPerUser.m_iarrBlockedWebCategories [iAlow])
					{
						bWasBlocked = true;
						break;
					}
				}
			}
			
			//First increase the allowed category.
			iarrNewAllowedArray = new int [m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt + 1];
			// The new list is one longer than the old count. The loop copies exactly count
			// entries, so a null array with count 0 copies nothing.
			int iCounter = 0;
			for(; iCounter < m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt; iCounter++)
			{
				iarrNewAllowedArray [iCounter] = m_objWSParentalControlPerUser.m_iarrAllowedWebCategories [iCounter];
			}

			//Add this element
			iarrNewAllowedArray [iCounter] = iCategoryID;

			m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt ++;

			//Now delete from the Blocked category array.
			//Allocate this array dynamically
			if(true == bWasBlocked)
			{
				// The list shrinks by one only when the ID was found. The copy loop below drops
				// every matching entry.
				iarrNewBlockedArray = new int [m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt-1];
			}
			else
			{
				iarrNewBlockedArray = new int [m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt];
			}
			
			iCounter = 0;
			for(int iStart = 0; iStart < m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt ; iStart++)
			{
				if(iCategoryID != m_objWSParentalControlPerUser.m_iarrBlockedWebCategories [iStart])
				{
					iarrNewBlockedArray [iCounter] = m_objWSParentalControlPerUser.m_iarrBlockedWebCategories [iStart];
					iCounter ++;
				}
			}	

			if(true== bWasBlocked)	
			{
				m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt --;
			}	
		}
		else  
		{
			//Check whether it is already blocked.
			if(null != m_objWSParentalControlPerUser.m_iarrBlockedWebCategories)
			{
				for(int iAlow = 0; iAlow < m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt; iAlow++)
				{
					if(iCategoryID == m_objWSParentalControlPerUser.m_iarrBlockedWebCategories [iAlow])
					{
						//No need of making any change.
						return true;
					}
				}
			}
			//Check whether it was in Allowed
			boolean bWasAllowed = false;
			if(null != m_objWSParentalControlPerUser.m_iarrAllowedWebCategories)
			{
				for(int iAlow = 0; iAlow < m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt; iAlow++)
				{
					if(iCategoryID == m_objWSParentalControlPerUser.m_iarrAllowedWebCategories[iAlow])
					{
						bWasAllowed = true;
						break;
					}
				}
			}
			
			//First increase the Blocked category array.
			iarrNewBlockedArray = new int [m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt +1];
			int iCounter = 0;
			for(; iCounter < m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt; iCounter++)
			{
				iarrNewBlockedArray [iCounter] = m_objWSParentalControlPerUser.m_iarrBlockedWebCategories[iCounter];
			}
		
			//Add this element in Blocked category list
			iarrNewBlockedArray [iCounter] = iCategoryID;
			m_objWSParentalControlPerUser.m_iBlockedWebCategoriesCnt ++;

			//Now delete from the Allowed category array.
			//Allocate this array dynamically
			if(true == bWasAllowed)
			{
				iarrNewAllowedArray = new int [m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt-1];
			}
			else
			{
				iarrNewAllowedArray = new int [m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt];
			}
			
			iCounter = 0;
			for(int iStart = 0; iStart < m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt ; iStart++)
			{
				if(iCategoryID != m_objWSParentalControlPerUser.m_iarrAllowedWebCategories[iStart])
				{
					iarrNewAllowedArray [iCounter] = m_objWSParentalControlPerUser.m_iarrAllowedWebCategories [iStart];
					iCounter ++;
				}
			}	

			if(true== bWasAllowed)	
			{
				m_objWSParentalControlPerUser.m_iAllowedWebCategoriesCnt --;
			}			
		}

		//Delete old categories from the structure and add new categories.
		m_objWSParentalControlPerUser.m_iarrAllowedWebCategories = iarrNewAllowedArray;
		// The cached settings are replaced before writing, so after a failed write they no longer
		// match pctl.dat.
		m_objWSParentalControlPerUser.m_iarrBlockedWebCategories = iarrNewBlockedArray;

		// An ID that was in neither list adds two bytes to the stored lists, and pctl.dat grows
		// by them.
		boolean bCategRead = WritePCSettings (m_objWSParentalControlPerUser,i_strFilePath);
		if(false == bCategRead)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+"Writing pctl.dat file failed.");
			}
		}
		return bCategRead;
	}

	/*
	This function sets default parental control settings.
	
	Input		:String 					Path of the directory where pctl.dat and def_pctl.dat resides.
	Output		:Success status
	*/

	boolean SetDefaultPCSettings(String i_strFilePath)
	{		
		// Overwrites pctl.dat with a copy of def_pctl.dat and reloads the cached settings from it.
		// The path is joined to the file names directly and must end with a separator. A null path
		// throws in concat, and the catch returns false.
		if (Logger2.loggingEnabled)	
		{
			Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG+"WSUtil::SetDefaultPCSettings");
		}

		FileChannel objFileChannelSource =null;
		FileChannel objFileChannelDestination=null;
		FileInputStream	objFileInputStream =	null;
		FileOutputStream objFileOutputStream=	null;

		File objDefaultFile, objPCFile;		
		
		try
		{
			objDefaultFile = new File (i_strFilePath.concat(FILE_DEF_PCTL));
			objPCFile = new File (i_strFilePath.concat(FILE_PCTL));
			
			objFileInputStream = new FileInputStream(objDefaultFile);
			objFileChannelSource = objFileInputStream.getChannel();
			// Opening the output stream truncates pctl.dat before any byte is copied, so a failure
			// during the copy leaves it partly written.
			objFileOutputStream = new FileOutputStream(objPCFile);
			objFileChannelDestination = objFileOutputStream.getChannel();
						
			long size = objFileChannelSource.size();
						
			//Copy from File Source channel to File destination channel
			long bytesTransferred = 0;
			// transferFrom may move fewer bytes than requested, so it is repeated from the current
			// position until the whole source size has been copied.
			do 
			{
				bytesTransferred = bytesTransferred + objFileChannelDestination.transferFrom(objFileChannelSource,bytesTransferred,size-bytesTransferred);
			} 
			while (bytesTransferred < size);
		}
		catch(Exception e)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception. "+e);
			}
			return false;
		}
		finally
		{
			try	
			{					
				if(null != objFileChannelDestination)
				{
					objFileChannelDestination.close();
				}
				if(null != objFileChannelSource)
				{
					objFileChannelSource.close();
				}		
			}
			catch(Exception e)
			{
				if (Logger2.loggingEnabled)	
				{
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Exception. "+e);
				}

				return false;
			}
		}
		// If the reload fails, the cached settings become null, and the next ReadWCCategories or
		// SetCategory reads the file again.
		m_objWSParentalControlPerUser = ReadPCSettings (i_strFilePath, false );

		if (null == m_objWSParentalControlPerUser)
		{
			if (Logger2.loggingEnabled)	
			{
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG+"Reading updated parental control settings failed.");
			}

			return false;
		}
		
		return true;
	}
}
