/*
 * Parcelable creator that rebuilds a ResultParcel from a Parcel with SafeParcelReader.
 * createFromParcel reads tagged fields until the data position passes the object's end. It routes
 * field ids 1 to 4 into an id string, an error-code string, a ResponseDataInfo and an ErrorInfo,
 * then builds the parcel from them.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator3 implements
		Parcelable.Creator<ResultParcel> {
	
	@Override
	public ResultParcel createFromParcel(Parcel source) {
		// Fields absent from the parcel keep these null defaults and reach the ResultParcel
		// constructor as null.
		String sValidId = null;
		String sErrorCode = null;
		ResponseDataInfo cResponseDataInfo = null;
		ErrorInfo cErrorInfo = null;
		// end position of the parcelled object
		int iLevel1End = SafeParcelReader.liliilillijjiiili(
				source);
		int iFieldId = -1;
		while (source.dataPosition() < iLevel1End) {
			int iParam = SafeParcelReader.ii11jjljjiill1lli(source);
			iFieldId = SafeParcelReader.ljljljililiililii(iParam);
			switch (iFieldId) {
			case 1:
				sValidId = SafeParcelReader.ijiijjliiiliijiil(
						source, iParam);
				break;
			case 2:
				sErrorCode = SafeParcelReader.ijiijjliiiliijiil(
						source, iParam);
				break;
			case 3:
				cResponseDataInfo = SafeParcelReader
						.iiiliijjjiiijljij(
								source, iParam,
								ResponseDataInfo.CREATOR);

				break;
			case 4:
				cErrorInfo = SafeParcelReader
						.iiiliijjjiiijljij(
								source, iParam,
								ErrorInfo.CREATOR);
				break;
			// Any other field id is passed to a separate reader call and sets no field.
			default:

				SafeParcelReader
						.llijjiijjlij1llil(
								source, iParam);
				break;
			}
		}

		SafeParcelReader.liliilijijijijljl(source,
				iLevel1End);

		return new ResultParcel(sValidId, sErrorCode,
				cResponseDataInfo, cErrorInfo);
	}

	@Override
	public ResultParcel[] newArray(int size) {
		// Returns an array of the requested size filled with nulls, as Parcelable.Creator
		// requires.
		return new ResultParcel[size];
	}
}
