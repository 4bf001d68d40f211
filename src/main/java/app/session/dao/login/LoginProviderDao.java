package app.session.dao.login;

import android.os.Parcel;
import android.os.Parcelable;

import g.f.e.d0.c;
import n.w.c.i_2;

/**
 * Login result with a status flag and seven texts. All texts must be non-null at construction;
 * toString labels image_url as imageUrl.
 */
public final class LoginProviderDao implements Parcelable {



    @c("email")
    public String email;
    @c("facebook_id")
    public String facebookId;
    @c("google_id")
    public String googleId;
    @c("image_url")
    public String image_url;
    @c("message")
    public String message;
    @c("name")
    public String name;
    @c("provider")
    public String provider;
    @c("status")
    public boolean status;
    public static final Creator CREATOR = new LoginProviderDaoCreator();



    public static final class LoginProviderDaoCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Any nonzero int reads back as true; writeToParcel only writes 1 or 0. A string
                // written as null makes the constructor throw here.
                return new LoginProviderDao(in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),  in.readString());
            }
            i_2.a("in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new LoginProviderDao[size];
        }
    }


    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match createFromParcel: status as an int, then message, name, email,
     * provider, facebookId, googleId, image_url. A mismatch shifts every later field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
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
        i_2.a("parcel");
        throw null;
    }

    /**
     * Null checks run from message to image_url, and the first null found throws. The label passed
     * for image_url is "imageUrl".
     */
    public LoginProviderDao(boolean status, String message, String name, String email, String provider, String facebookId, String googleId, String image_url) {
        if (message != null) {
            if (name == null) {
                i_2.a("name");
                throw null;
            } else if (email == null) {
                i_2.a("email");
                throw null;
            } else if (provider == null) {
                i_2.a("provider");
                throw null;
            } else if (facebookId == null) {
                i_2.a("facebookId");
                throw null;
            } else if (googleId == null) {
                i_2.a("googleId");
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
                i_2.a("imageUrl");
                throw null;
            }
        }
        i_2.a("message");
        throw null;
    }
    /**
     * false and empty texts satisfy every null check.
     */
    public LoginProviderDao() {
       this(false, "", "", "", "", "", "", "");

    }

    /**
     * Compares the same fields as hashCode, so equal objects hash equally.
     */
    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof LoginProviderDao) {
                LoginProviderDao loginProviderDao = (LoginProviderDao) other;
                if (this.status == loginProviderDao.status && i_2.a((Object) this.message, (Object) loginProviderDao.message) && i_2.a((Object) this.name, (Object) loginProviderDao.name) && i_2.a((Object) this.email, (Object) loginProviderDao.email) && i_2.a((Object) this.provider, (Object) loginProviderDao.provider) && i_2.a((Object) this.facebookId, (Object) loginProviderDao.facebookId) && i_2.a((Object) this.googleId, (Object) loginProviderDao.googleId) && i_2.a((Object) this.image_url, (Object) loginProviderDao.image_url)) {

                    return true;
                }
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * status adds 1 or 0 before the first multiply, and the products wrap in int arithmetic. For
     * example, status true with every text null gives 31^7 = 27512614111, which wraps to
     * 1742810335.
     */
    public int hashCode() {
        int statusHash = this.status ? 1 : 0;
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
        return hashCode + i;
    }

    public String toString() {
        return g.c.b.a.a.a(g.c.b.a.a.a("LoginProviderDao(status=").append(this.status).append(", message=").append(this.message)
                .append(", name=").append(this.name).append(", email=").append(this.email).append(", provider=").append(this.provider)
                .append(", facebookId=").append(this.facebookId).append(", googleId=").append(this.googleId).append(", imageUrl="), this.image_url, ")");
    }


}
