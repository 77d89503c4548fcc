/*
 * Parcelable ad request carrying five strings and two TagParcel values. writeToParcel writes them
 * as numbered fields inside a length-prefixed block, and the static CREATOR is the matching
 * reader.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;

import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdRequestParcel extends AbstractSafeParcelable
{
   public static final Parcelable.Creator<AdRequestParcel> CREATOR;
   public String packageName;
   public String adUnit;
   public String mediationKey;
   public String contentUrl;
   public String requestToken;
   public TagParcel primaryTag;
   public TagParcel secondaryTag;

   static {
		// The argument 12 selects which type this ParcelCreator builds.
		CREATOR = new ParcelCreator(12);
   }

   /**
    * Leaves every field null.
    */
   public AdRequestParcel() {
   }

   public AdRequestParcel(final String packageName, final String adUnit, final String mediationKey,
                   final String contentUrl, final String requestToken, final TagParcel primaryTag,
                   final TagParcel secondaryTag) {
      super();
      this.packageName = packageName;
      this.adUnit = adUnit;
      this.mediationKey = mediationKey;
      this.contentUrl = contentUrl;
      this.requestToken = requestToken;
      this.primaryTag = primaryTag;
      this.secondaryTag = secondaryTag;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      // The returned start offset must be handed to finishLengthPrefix after the last field, so
      // the prefix covers every field written in between.
      final int start = ParcelWriter.reserveLengthPrefix(parcel, 20293);
      // Field ids 2 through 8 identify each value in the serialized form; renumbering them changes
      // the layout a reader sees.
      ParcelWriter.writeString(parcel, 2, this.packageName);
      ParcelWriter.writeString(parcel, 3, this.adUnit);
      ParcelWriter.writeString(parcel, 4, this.mediationKey);
      ParcelWriter.writeString(parcel, 5, this.contentUrl);
      ParcelWriter.writeString(parcel, 6, this.requestToken);
      // The flags n are passed on to the nested TagParcel writes unchanged.
      ParcelWriter.writeParcelable(parcel, 7, this.primaryTag, n);
      ParcelWriter.writeParcelable(parcel, 8, this.secondaryTag, n);
      ParcelWriter.finishLengthPrefix(parcel, start);
   }
}
