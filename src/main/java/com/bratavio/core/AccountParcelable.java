/*
 * Packs an Android account, an int flag value and a sign-in account into a safe-parcelable record,
 * together with a version number. writeToParcel lays the four values out inside one object header
 * through ParcelWriter, and CREATOR is the entry point Android uses to read instances back.
 */
package com.bratavio.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AccountParcelable> CREATOR = new AuthResultCreator();

   private final Account account;

   private final int flags;

   private final GoogleSignInAccount signInAccount;

   final int versionCode;

   /**
    * Takes the version explicitly; the public constructor below always passes 2.
    */
   AccountParcelable(
         int versionCode,
         Account account,
         int flags,
         GoogleSignInAccount signInAccount
   ) {
      this.versionCode = versionCode;
      this.account = account;
      this.flags = flags;
      this.signInAccount = signInAccount;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here is handed to finishObjectHeader after the last field. Each
      // field carries a fixed id from 1 to 4, and changing an id changes the written layout.
      int headerPosition = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.versionCode);
      // Here flags is the writeToParcel parameter, the Parcelable write flags, not the field
      // this.flags, which is written separately under id 3.
      ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
      ParcelWriter.writeInt(parcel, 3, this.flags);
      ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
      ParcelWriter.finishObjectHeader(parcel, headerPosition);
   }

   /**
    * Every instance built through this constructor gets versionCode 2.
    */
   public AccountParcelable(Account account, int firstPartyPropertiesFlag, GoogleSignInAccount signInAccount) {
      this(2, account, firstPartyPropertiesFlag, signInAccount);
   }
}
