/*
 * Describes a sign-in result tied to a provider: a status flag, a message, profile details and the
 * provider account ids. Gson fills it from JSON, and it passes between Android components as a
 * Parcelable. writeToParcel and the nested creator share one fixed order: status first as an int,
 * then seven strings. The main constructor refuses any null string, and the no-argument
 * constructor supplies false and seven empty strings. equals and hashCode cover all eight fields.
 */
package app.session.dao.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LoginProviderDao implements Parcelable {



    @SerializedName("email")
    public String email;
    @SerializedName("facebook_id")
    public String facebookId;
    @SerializedName("google_id")
    public String googleId;
    @SerializedName("image_url")
    public String image_url;
    @SerializedName("message")
    public String message;
    @SerializedName("name")
    public String name;
    @SerializedName("provider")
    public String provider;
    /**
     * This is a primitive, so it crosses a Parcel as the int 1 or 0.
     */
    @SerializedName("status")
    public boolean status;
    public static final Creator CREATOR = new LoginProviderDaoCreator();



    public static final class LoginProviderDaoCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // The leading readInt turns the 1 or 0 written for status back into a boolean. The
                // seven strings then arrive in write order, which matches the constructor's
                // parameters from message to image_url. A null string among them makes the
                // constructor throw.
                return new LoginProviderDao(in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),  in.readString());
            }
            // Reached only for a null Parcel; the check throws, naming "in", before the throw
            // null.
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new LoginProviderDao[size];
        }
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // status is written first because the creator reads it first with readInt.
            parcel.writeInt(this.status ? 1 : 0);
            parcel.writeString(this.message);
            parcel.writeString(this.name);
            parcel.writeString(this.email);
            parcel.writeString(this.provider);
            parcel.writeString(this.facebookId);
            parcel.writeString(this.googleId);
            parcel.writeString(this.image_url);


            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    public LoginProviderDao(boolean status, String message, String name, String email, String provider, String facebookId, String googleId, String image_url) {
        // The checks run in parameter order from message to image_url, and the first null throws
        // before any field is assigned. The error for image_url names it imageUrl.
        if (message != null) {
            if (name == null) {
                Intrinsics.checkNotNullParameter(null, "name");
                throw null;
            } else if (email == null) {
                Intrinsics.checkNotNullParameter(null, "email");
                throw null;
            } else if (provider == null) {
                Intrinsics.checkNotNullParameter(null, "provider");
                throw null;
            } else if (facebookId == null) {
                Intrinsics.checkNotNullParameter(null, "facebookId");
                throw null;
            } else if (googleId == null) {
                Intrinsics.checkNotNullParameter(null, "googleId");
                throw null;
            } else if (image_url != null) {
                this.status = status;
                this.message = message;
                this.name = name;
                this.email = email;
                this.provider = provider;
                this.facebookId = facebookId;
                this.googleId = googleId;
                this.image_url = image_url;
                return;
            } else {
                Intrinsics.checkNotNullParameter(null, "imageUrl");
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter(null, "message");
        throw null;
    }
    public LoginProviderDao() {
       // Empty strings pass the null checks, giving a default instance with status false.
       this(false, "", "", "", "", "", "", "");

    }

    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof LoginProviderDao) {
                LoginProviderDao loginProviderDao = (LoginProviderDao) other;
                // status is compared first as a primitive, then the seven strings in field order;
                // the check stops at the first mismatch.
                if (this.status == loginProviderDao.status && Intrinsics.areEqual((Object) this.message, (Object) loginProviderDao.message) && Intrinsics.areEqual((Object) this.name, (Object) loginProviderDao.name) && Intrinsics.areEqual((Object) this.email, (Object) loginProviderDao.email) && Intrinsics.areEqual((Object) this.provider, (Object) loginProviderDao.provider) && Intrinsics.areEqual((Object) this.facebookId, (Object) loginProviderDao.facebookId) && Intrinsics.areEqual((Object) this.googleId, (Object) loginProviderDao.googleId) && Intrinsics.areEqual((Object) this.image_url, (Object) loginProviderDao.image_url)) {

                    return true;
                }
            }
            return false;
        } else {
            return true;
        }

    }

    public int hashCode() {
        int statusHash = this.status ? 1 : 0;
        // statusHash is already 0 or 1, so this step leaves it unchanged before the first multiply
        // by 31.
        int hashCode = (statusHash != 0 ? 1 : statusHash) * 31;
        String str = this.message;
        int i = 0;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;

        String str2 = this.name;
        hashCode = (hashCode  + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        hashCode = (hashCode  + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.provider;
        hashCode = (hashCode  + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.facebookId;
        hashCode = (hashCode  + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.googleId;
        hashCode = (hashCode  + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.image_url;
        if (str7 != null) {
            i = str7.hashCode();
        }
        // A default instance hashes to 0, because false and empty strings each add 0. With status
        // true, the 1 is multiplied by 31 seven times, and int overflow wraps the result.
        return hashCode + i;
    }

    public String toString() {
        return new StringBuilder("LoginProviderDao(status=").append(this.status).append(", message=").append(this.message)
                .append(", name=").append(this.name).append(", email=").append(this.email).append(", provider=").append(this.provider)
                .append(", facebookId=").append(this.facebookId).append(", googleId=").append(this.googleId).append(", imageUrl=").append(this.image_url).append(")").toString();
    }


}
